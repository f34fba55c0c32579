/*
 * Stores member data in a single-row SQLite table named user and passes each written bean to
 * UserControl.refreshCachedUser. getInstance lazily creates one shared instance, which takes its
 * database handle from DBWrapper at construction. saveUser replaces the row, and it reads the old
 * row through getUser first so that a missing registration id is carried over. updateUser rewrites
 * some columns of whatever row is stored, and getUser rebuilds a bean from the first row. The
 * three data methods catch exceptions and print them instead of passing them on.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.control.UserControl;
import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.UserTable;
import com.hzy.tvmao.model.db.bean.ChinaUser;
import com.hzy.tvmao.utils.CursorUtil;
import com.hzy.tvmao.utils.LogUtil;

/**
 * 会员信息类
 */

public class UserDao extends BaseDao implements UserTable {

    private static UserDao mUserDao;

    /**
     * Fetched once in the constructor; every query and write in this class goes through it.
     */
    private SQLiteDatabase mDb;

    private UserDao() {
        mDb = DBWrapper.i().getSqlDateBase();
    }

    public static final UserDao getInstance() {
        if (mUserDao == null) {
            mUserDao = new UserDao();
        }
        return mUserDao;
    }


    /**
     * A null where clause updates every row, which under saveUser's one-row rule means the stored
     * user. user_id and cookie are not written, so they keep their stored values. registration_id
     * is also left unchanged when the bean has none. If the update throws, the cache refresh is
     * skipped.
     */
    public void updateUser(ChinaUser user) {
        try {
            ContentValues values = new ContentValues();
            values.put("user_name", user.name);
            String uid = user.registration_id;
            if (uid != null)
                values.put("registration_id", uid);
            // Sex is stored as text, and getUser reads back only its first character.
            values.put("sex", String.valueOf(user.sex));
            values.put("photourl", user.photo);
            mDb.update("user", values, null, null);
            UserControl.refreshCachedUser(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存一个用户，会先删除之前的数据，确保只有一个用户
     */
    public void saveUser(ChinaUser user) {
        try {
            // Deleting all rows first keeps the table at one user; registration_id is carried
            // over from the bean or, when the bean has none, from the stored row.
            String uid = user.registration_id;
            if (uid == null) {
                ChinaUser old = getUser();
                if (old != null)
                    uid = old.registration_id;
            }
            // The old row has to be read above before this delete, or its registration id would be
            // lost.
            mDb.execSQL("delete from user");
            ContentValues values = new ContentValues();
            values.put("user_id", user.id);
            values.put("user_name", user.name);
            values.put("photourl", user.photo);
            values.put("cookie", user.cookie);
            values.put("sex", String.valueOf(user.sex));
            if (uid != null)
                values.put("registration_id", uid);
            mDb.insert("user", null, values);
            //更新缓存
            UserControl.refreshCachedUser(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得user
     */
    public ChinaUser getUser() {
        ChinaUser user = null;
        Cursor cursor = null;
        try {
            String sql = "select * from user";
            cursor = mDb.rawQuery(sql, null);
            // Only the first row is read; an empty table or a failed query leaves the result null.
            if (cursor != null && cursor.moveToNext()) {
                user = new ChinaUser();
                user.id = CursorUtil.getInt(cursor,
                        cursor.getColumnIndex("user_id"));
                user.name = CursorUtil.getString(cursor,
                        cursor.getColumnIndex("user_name"));
                user.cookie = CursorUtil.getString(cursor,
                        cursor.getColumnIndex("cookie"));
                user.photo = CursorUtil.getString(cursor,
                        cursor.getColumnIndex("photourl"));
                user.sex = CursorUtil.getString(cursor,
                        cursor.getColumnIndex("sex")).charAt(0);
                user.registration_id = CursorUtil.getString(cursor, cursor.getColumnIndex("registration_id"));
                LogUtil.i("获得的user的数据：" + user.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // Runs in finally, so the cursor is released through DBWrapper even when reading a
                // column throws.
                DBWrapper.i().closeCursor(cursor);
            }
        }
        return user;
    }

}
