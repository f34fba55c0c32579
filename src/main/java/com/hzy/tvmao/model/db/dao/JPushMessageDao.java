/*
 * Keeps received push messages in the jpushmessage table. Each insert adds an unread row (islook
 * false) with the message's type and data, setLooked sets islook to 1 for one message_id, and the
 * readers return all rows or only the unread ones as MessageBean lists, or the unread count. The
 * database handle is taken once, in the private constructor of the shared instance, so DBWrapper
 * must be ready before the first getInstance call. Write errors are printed and ignored; the list
 * readers return null on error instead of an empty list, and the count returns 0.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.JPushMessageTable;
import com.hzy.tvmao.model.db.bean.MessageBean;
import com.hzy.tvmao.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息数据库操作类
 */
public class JPushMessageDao implements JPushMessageTable {

    private SQLiteDatabase mDb;

    private static JPushMessageDao mJPushMessageDao = null;

    private JPushMessageDao() {
        mDb = DBWrapper.i().getSqlDateBase();
    }

    public static final JPushMessageDao getInstance() {
        if (mJPushMessageDao == null) {
            mJPushMessageDao = new JPushMessageDao();
        }

        return mJPushMessageDao;
    }


    public void insertMessageData(String data, int type) {
        try {
            ContentValues values = new ContentValues();
            // SQLite stores false as 0, which matches the islook=0 filter used by the unread
            // queries.
            values.put("islook", false);
            values.put("type", type);
            values.put("data", data);
            mDb.insert("jpushmessage", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearData() {
        try {
            // A null where clause deletes every message, read or unread.
            mDb.delete("jpushmessage", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLooked(int messageID) {
        Cursor cursor = null;
        try {
            String sql = "select  *  from jpushmessage where  message_id=?";
            String[] selectionArgs = new String[]{String.valueOf(messageID)};
            cursor = mDb.rawQuery(sql, selectionArgs);
            // The update runs whenever the cursor is non-null, and that does not depend on a row
            // matching; an unknown messageID simply updates zero rows.
            if (cursor != null) {
                ContentValues values = new ContentValues();
                values.put("islook", 1);
                mDb.update("jpushmessage", values, "message_id=?", selectionArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBWrapper.i().closeCursor(cursor);
        }

    }

    public List<MessageBean> getAllData() {
        Cursor cursor = null;
        List<MessageBean> msgList = new ArrayList<MessageBean>();
        try {
            String sql = "select * from jpushmessage";
            cursor = mDb.rawQuery(sql, null);
            while (cursor != null && cursor.moveToNext()) {
                MessageBean bean = new MessageBean();
                // insertMessageData never sets message_id, so its value comes from the table
                // itself.
                bean.messageid = CursorUtil.getInt(cursor, cursor.getColumnIndex("message_id"));
                bean.data = CursorUtil.getString(cursor, cursor.getColumnIndex("data"));
                bean.type = CursorUtil.getInt(cursor, cursor.getColumnIndex("type"));
                msgList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null instead of the rows read so far, so callers must handle null.
            return null;
        } finally {
            DBWrapper.i().closeCursor(cursor);
        }
        return msgList;
    }

    public List<MessageBean> getUnLookdata() {
        Cursor cursor = null;
        List<MessageBean> msgList = new ArrayList<MessageBean>();
        try {
            String sql =
                    "select * from jpushmessage where islook =?";
            // Uses the same filter as getUnLookDataCount, so the list size and the count agree for
            // the same table state.
            cursor = mDb.rawQuery(sql, new String[]{String.valueOf(0)});
            while (cursor != null && cursor.moveToNext()) {
                MessageBean bean = new MessageBean();
                bean.messageid =
                        CursorUtil.getInt(cursor, cursor.getColumnIndex("message_id"));
                bean.data =
                        CursorUtil.getString(cursor, cursor.getColumnIndex("data"));
                bean.type =
                        CursorUtil.getInt(cursor, cursor.getColumnIndex("type"));
                msgList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DBWrapper.i().closeCursor(cursor);
        }
        return msgList;
    }

    public long getUnLookDataCount() {
        Cursor cursor = null;
        try {
            String sql = "select count(*) from jpushmessage where islook =?";
            cursor = mDb.rawQuery(sql, new String[]{String.valueOf(0)});
            // count(*) always returns exactly one row, so moveToFirst succeeds here; on error the
            // method returns 0, which looks the same as having no unread messages.
            cursor.moveToFirst();
            return cursor.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            DBWrapper.i().closeCursor(cursor);
        }
    }

}
