/*
 * Stores infrared remote codesets in the irkey table and per-device replacement codesets in
 * irkey_badkey, with one row per key and the codeset fields (remoteId, fre, type, exts) repeated
 * on every row. Writers first delete all rows for the codeset, then insert one row per key inside
 * a transaction, or a single key-less row when there are no keys. Readers decode the enc_* blobs
 * with EncryptDataUtil and parse the exts JSON back into integer-keyed maps. encryptWhenUpgrade
 * reads every row's plaintext columns, moves the non-empty ones into their enc_* columns and
 * rewrites the whole table. All statements go through getDb() from BaseDao.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.IRKeyTable;
import com.hzy.tvmao.model.legacy.api.EncryptDataUtil;
import com.hzy.tvmao.utils.CursorUtil;
import com.hzy.tvmao.utils.JSONUtil;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.IrData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 遥控码数据库操作类
 */
public class IRKeyDao extends BaseDao implements IRKeyTable {

    /**
     * Shared instance, created by the first getInstance call and reused after that.
     */
    private static IRKeyDao mIRKeyDao = null;

    public static final IRKeyDao getInstance() {
        if (mIRKeyDao == null) {
            mIRKeyDao = new IRKeyDao();
        }

        return mIRKeyDao;
    }



    /**
     * True when at least one irkey row has this remoteId, because moveToFirst returns false on an
     * empty result; a codeset saved with no keys still counts, since addKeyData stores one
     * key-less row for it.
     */
    public boolean isCodesetExist(int remoteId) {
        String sql = "select * from irkey where remoteId=?";
        Cursor cursor = getDb().rawQuery(sql, new String[]{String.valueOf(remoteId)});
        boolean reault = cursor.moveToFirst();
        closeCursor(cursor);
        return reault;
    }




    //获取链接替换码
    public List<IrData> getReplacedIrData(int deviceId, int targetRemoteId) {
        // Each matching irkey_badkey row becomes its own IrData with at most one key, unlike
        // getIrData, which merges all rows of a codeset into one IrData; a row stored without keys
        // yields an IrData with an empty key list.
        List<IrData> irDataList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String sql = "select * from irkey_badkey where target_remoteId=?" +
                    " AND device_id=?";
            cursor = getDb().rawQuery(sql, new String[]{String.valueOf(targetRemoteId), String.valueOf(deviceId)});
            while (cursor != null && cursor.moveToNext()) {
                //ir
                IrData irData = new IrData();
                // The IrData is added before its fields are filled, so if decoding a row throws,
                // that partly filled entry stays in the list; the catch ends the loop and the rows
                // read so far are returned.
                irDataList.add(irData);
                irData.keys = new ArrayList<IrData.IrKey>();
                irData.rid = CursorUtil.getInt(cursor, cursor.getColumnIndex("remoteId"));
                irData.fre = CursorUtil.getInt(cursor, cursor.getColumnIndex("fre"));
                irData.type = CursorUtil.getShort(cursor, cursor.getColumnIndex("type"));
                // enc_exts holds the encoded JSON of the codeset-level exts map; it is decoded
                // back to text and parsed into a HashMap<Integer, String>.
                String irDataStr = EncryptDataUtil.decToString(CursorUtil.getBlob(cursor, cursor.getColumnIndex("enc_exts")));
                irData.exts = JSONUtil.readValue(new TypeToken<HashMap<Integer, String>>() {
                }, irDataStr);

                //keys
                IrData.IrKey key = new IrData.IrKey();
                key.fid = CursorUtil.getInt(cursor, cursor.getColumnIndex("fid"));
                key.fkey = CursorUtil.getString(cursor, cursor.getColumnIndex("fkey"));
                key.fname = CursorUtil.getString(cursor, cursor.getColumnIndex("fname"));
                key.format = CursorUtil.getInt(cursor, cursor.getColumnIndex("format"));
                key.scode = EncryptDataUtil.decToString(CursorUtil.getBlob(cursor, cursor.getColumnIndex("enc_scode")));
                key.dcode = EncryptDataUtil.decToString(CursorUtil.getBlob(cursor, cursor.getColumnIndex("enc_dcode")));
                key.pulse = EncryptDataUtil.decToString(CursorUtil.getBlob(cursor, cursor.getColumnIndex("enc_pulse")));
                String keyExtsStr = EncryptDataUtil.decToString(CursorUtil.getBlob(cursor, cursor.getColumnIndex("enc_keyexts")));
                key.exts = JSONUtil.readValue(new TypeToken<HashMap<Integer, String>>() {
                }, keyExtsStr);
                // The key-less row written for a codeset without keys has no fkey value, so it
                // adds only the codeset fields and no key.
                if (!TextUtils.isEmpty(key.fkey)) {
                    irData.keys.add(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called after the try/catch so the cursor is also closed when reading stops on an
        // exception.
        closeCursor(cursor);

        return irDataList;
    }

    /**
     * 创建或将替换码更新到数据库
     */
    public void saveBadKeyReplace(int deviceId, int targetRemoteId,
                                  IrData irData) {
        // A null codeset returns before the delete, so existing replacement rows stay as they are.
        if (irData == null) {
            return;
        }

        // Deletes every replacement row for this target remote and device first, so saving
        // replaces instead of appending; for example, saving a 3-key codeset twice leaves 3 rows,
        // not 6.
        getDb().delete("irkey_badkey",
                "target_remoteId=? AND device_id=?",
                new String[]{String.valueOf(targetRemoteId), String.valueOf(deviceId)});

        ArrayList<IrData.IrKey> keys = irData.keys;
        // With no keys, one row still keeps rid, fre, type and exts so getReplacedIrData can
        // rebuild the codeset.
        if (keys == null || keys.isEmpty()) {
            LogUtil.d("Just inserting irdata exts .. ");

            ContentValues irDataValues = new ContentValues();
            irDataValues.put("target_remoteId", targetRemoteId);
            irDataValues.put("device_id", deviceId);

            irDataValues.put("remoteId", irData.rid);
            irDataValues.put("fre", irData.fre);
            irDataValues.put("type", irData.type);


            irDataValues.put("enc_exts", EncryptDataUtil.encString(JSONUtil.writeValueAsString(irData.exts)));

            getDb().insert("irkey_badkey", null, irDataValues);




        } else {
            // Only the per-key inserts share this transaction; the delete above has already run
            // outside it.
            getDb().beginTransaction();//启动事务

            LogUtil.d("Inserting irdata keys .. ");
            for (int i = 0, lenI = irData.keys.size(); i < lenI; i++) {
                IrData.IrKey key = irData.keys.get(i);

                ContentValues values = new ContentValues();
                values.put("target_remoteId", targetRemoteId);
                values.put("device_id", deviceId);

                values.put("remoteId", irData.rid);
                values.put("fre", irData.fre);
                values.put("type", irData.type);

                values.put("fid", key.fid);
                values.put("fkey", key.fkey);
                values.put("fname", key.fname);
                values.put("format", key.format);


                values.put("enc_scode", EncryptDataUtil.encString(key.scode));
                values.put("enc_dcode", EncryptDataUtil.encString(key.dcode));
                values.put("enc_pulse", EncryptDataUtil.encString(key.pulse));

                // The codeset exts are written onto every key row, so any row can rebuild them;
                // the readers keep the value from the last row they read.
                values.put("enc_exts", EncryptDataUtil.encString(JSONUtil.writeValueAsString(irData.exts)));
                values.put("enc_keyexts", EncryptDataUtil.encString(JSONUtil.writeValueAsString(key.exts)));

                getDb().insert("irkey_badkey", null, values);
            }

            getDb().setTransactionSuccessful();//事务成功
            getDb().endTransaction();//结束事务
        }
    }



    /**
     * Merges every irkey row for remoteId into one IrData: rid, fre, type and exts are overwritten
     * by each row (addKeyData writes the same values on all rows), and each row with a non-empty
     * fkey adds one key. With no matching rows, the result has an empty key list and none of these
     * fields is set.
     */
    public IrData getIrData(int remoteId) {

        IrData irData = new IrData();
        irData.keys = new ArrayList<IrData.IrKey>();

        Cursor cursor = null;
        try {
            String sql = "select * from irkey where remoteId=?";
            String[] selectionArgs = new String[]{String.valueOf(remoteId)};

            cursor = getDb().rawQuery(sql, selectionArgs);
            while (cursor != null && cursor.moveToNext()) {
                //ir
                irData.rid = remoteId;
                irData.fre = CursorUtil.getInt(cursor, cursor.getColumnIndex("fre"));
                irData.type = CursorUtil.getShort(cursor, cursor.getColumnIndex("type"));


                String irDataStr = EncryptDataUtil.decToString(CursorUtil.getBlob(cursor, cursor.getColumnIndex("enc_exts")));
                irData.exts = JSONUtil.readValue(new TypeToken<HashMap<Integer, String>>() {
                }, irDataStr);

                //keys
                IrData.IrKey key = new IrData.IrKey();
                key.fid = CursorUtil.getInt(cursor, cursor.getColumnIndex("fid"));
                key.fkey = CursorUtil.getString(cursor, cursor.getColumnIndex("fkey"));
                key.fname = CursorUtil.getString(cursor, cursor.getColumnIndex("fname"));
                key.format = CursorUtil.getInt(cursor, cursor.getColumnIndex("format"));
                key.scode = EncryptDataUtil.decToString(CursorUtil.getBlob(cursor, cursor.getColumnIndex("enc_scode")));
                key.dcode = EncryptDataUtil.decToString(CursorUtil.getBlob(cursor, cursor.getColumnIndex("enc_dcode")));
                key.pulse = EncryptDataUtil.decToString(CursorUtil.getBlob(cursor, cursor.getColumnIndex("enc_pulse")));
                String keyExtsStr = EncryptDataUtil.decToString(CursorUtil.getBlob(cursor, cursor.getColumnIndex("enc_keyexts")));
                key.exts = JSONUtil.readValue(new TypeToken<HashMap<Integer, String>>() {
                }, keyExtsStr);
                if (!TextUtils.isEmpty(key.fkey)) {
                    irData.keys.add(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeCursor(cursor);

        return irData;
    }

    public int getFidByFkey(int remoteId, String fkey) {
        return 0;
    }


    /**
     * Counts all irkey rows, key rows and key-less rows alike, not distinct codesets; count(*)
     * always yields exactly one row.
     */
    public int getCount() {
        Cursor cursor = getDb().rawQuery("select count(*) from irkey", null);
        int count = 0;
        if (cursor != null) {
            cursor.moveToFirst();//游标移到cursor首条
            count = CursorUtil.getInt(cursor, 0);
        }
        return count;
    }

    //读取全部遥控码，供升级加密使用
    private List<ContentValues> getAllIrData() {

        // Copies each irkey row's plaintext columns (scode, dcode, pulse, exts, keyexts) into
        // ContentValues for encryptWhenUpgrade; no enc_* column is read, so the rewritten rows get
        // their enc_* values only from encoding these.
        List<ContentValues> valuesList = new ArrayList<ContentValues>();

        try {
            LogUtil.d("encryptWhenUpgrade getAll keys .. ");

            Cursor cursor = getDb().rawQuery("select * from irkey", null);
            while (cursor != null && cursor.moveToNext()) {
                ContentValues values = new ContentValues();

                values.put("remoteId", CursorUtil.getInt(cursor, cursor.getColumnIndex("remoteId")));
                values.put("fre", CursorUtil.getInt(cursor, cursor.getColumnIndex("fre")));
                values.put("type", CursorUtil.getShort(cursor, cursor.getColumnIndex("type")));


                values.put("fid", CursorUtil.getInt(cursor, cursor.getColumnIndex("fid")));
                values.put("fkey", CursorUtil.getString(cursor, cursor.getColumnIndex("fkey")));
                values.put("fname", CursorUtil.getString(cursor, cursor.getColumnIndex("fname")));
                values.put("format", CursorUtil.getString(cursor, cursor.getColumnIndex("format")));
                values.put("scode", CursorUtil.getString(cursor, cursor.getColumnIndex("scode")));
                values.put("dcode", CursorUtil.getString(cursor, cursor.getColumnIndex("dcode")));
                values.put("pulse", CursorUtil.getString(cursor, cursor.getColumnIndex("pulse")));

                values.put("exts", CursorUtil.getString(cursor, cursor.getColumnIndex("exts")));
                values.put("keyexts", CursorUtil.getString(cursor, cursor.getColumnIndex("keyexts")));
                valuesList.add(values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valuesList;
    }


    /**
     * Replaces the stored codeset for irData.rid using the same row layout as saveBadKeyReplace,
     * without target_remoteId and device_id. The transaction is ended in finally, so an exception
     * escaping the loop ends it without success and the key inserts are rolled back.
     */
    public void addKeyData(IrData irData) {
        if (irData == null) {
            return;
        }


        // The delete runs before the transaction starts, so it stays in effect even if the key
        // inserts roll back.
        getDb().delete("irkey", "remoteId = ? ", new String[]{"" + irData.rid});



        ArrayList<IrData.IrKey> keys = irData.keys;
        if (keys == null || keys.isEmpty()) {
            LogUtil.d("Just inserting irdata exts .. ");

            ContentValues irDataValues = new ContentValues();
            irDataValues.put("remoteId", irData.rid);
            irDataValues.put("fre", irData.fre);
            irDataValues.put("type", irData.type);
            irDataValues.put("enc_exts", EncryptDataUtil.encString(JSONUtil.writeValueAsString(irData.exts)));

            getDb().insert("irkey", null, irDataValues);

        } else {
            getDb().beginTransaction();//启动事务
            try {
                LogUtil.d("Inserting irdata keys .. ");
                for (int i = 0, lenI = irData.keys.size(); i < lenI; i++) {
                    IrData.IrKey key = irData.keys.get(i);
                    ContentValues values = new ContentValues();

                    values.put("remoteId", irData.rid);
                    values.put("fre", irData.fre);
                    values.put("type", irData.type);

                    values.put("fid", key.fid);
                    values.put("fkey", key.fkey);
                    values.put("fname", key.fname);
                    values.put("format", key.format);


                    values.put("enc_scode", EncryptDataUtil.encString(key.scode));
                    values.put("enc_dcode", EncryptDataUtil.encString(key.dcode));
                    values.put("enc_pulse", EncryptDataUtil.encString(key.pulse));
                    values.put("enc_exts", EncryptDataUtil.encString(JSONUtil.writeValueAsString(irData.exts)));
                    values.put("enc_keyexts", EncryptDataUtil.encString(JSONUtil.writeValueAsString(key.exts)));

                    getDb().insert("irkey", null, values);
                }
                getDb().setTransactionSuccessful();//事务成功
            } finally {
                getDb().endTransaction();//结束事务
            }
        }
    }

    /**
     * Bulk re-insert for encryptWhenUpgrade: inserts the prepared rows unchanged, in a transaction
     * nested inside the caller's; on Android, a nested transaction that ends without success makes
     * the outer one roll back too.
     */
    private void addKeyData(List<ContentValues> valuesList) {

        getDb().beginTransaction();//启动事务

        LogUtil.d("encryptWhenUpgrade insert keys .. ");
        ContentValues values = null;
        for (int i = 0, lenI = valuesList.size(); i < lenI; i++) {
            values = valuesList.get(i);
            getDb().insert("irkey", null, values);
        }

        getDb().setTransactionSuccessful();//事务成功
        getDb().endTransaction();//结束事务
    }

    /**
     * Returns the number of rows deleted.
     */
    public long deleteIRData(long remoteId) {
        // Removes every row of the codeset, including a key-less row; a result of 0 means nothing
        // was stored for remoteId.
        String sql = "remoteId = ? ";
        String[] selectionArgs = new String[]{String.valueOf(remoteId)};
        return getDb().delete("irkey", sql, selectionArgs);
    }


    /**
     * Migrates plaintext code columns to encoded ones. Each non-empty scode, dcode, pulse, keyexts
     * and exts value is encoded into its enc_* column and its plaintext column is set to an empty
     * string. Empty or null values are left unchanged, with no enc_* value added. Errors are only
     * printed.
     */
    public void encryptWhenUpgrade() {
        LogUtil.d("----------encryptWhenUpgrade--------------------");
        try {
            List<ContentValues> valuesList = getAllIrData();

            // Returning here skips the delete and re-insert, so an empty table is left untouched.
            if (valuesList.size() == 0) {
                LogUtil.d("empty irkey");
                return;
            }

            LogUtil.d("irkey data count is " + valuesList.size());

            ContentValues values;
            for (int i = 0, lenI = valuesList.size(); i < lenI; i++) {

                values = valuesList.get(i);
                // For example, a row with scode "A" and an empty dcode gets enc_scode =
                // encString("A") and scode = "", while dcode stays empty and enc_dcode is absent
                // from the values, so the insert leaves that column at its default.
                if (!TextUtils.isEmpty(values.getAsString("scode"))) {
                    values.put("enc_scode", EncryptDataUtil.encString(values.getAsString("scode")));
                    values.put("scode", "");
                }

                if (!TextUtils.isEmpty(values.getAsString("dcode"))) {
                    values.put("enc_dcode", EncryptDataUtil.encString(values.getAsString("dcode")));
                    values.put("dcode", "");
                }

                if (!TextUtils.isEmpty(values.getAsString("pulse"))) {
                    values.put("enc_pulse", EncryptDataUtil.encString(values.getAsString("pulse")));
                    values.put("pulse", "");
                }

                if (!TextUtils.isEmpty(values.getAsString("keyexts"))) {
                    values.put("enc_keyexts", EncryptDataUtil.encString(values.getAsString("keyexts")));
                    values.put("keyexts", "");
                }

                if (!TextUtils.isEmpty(values.getAsString("exts"))) {
                    values.put("enc_exts", EncryptDataUtil.encString(values.getAsString("exts")));
                    values.put("exts", "");
                }

            }

            // The delete and the re-insert run in one transaction, so a failure keeps the old rows.
            getDb().beginTransaction();
            try {
                DBWrapper.i().getDbUtils().execNonQuery("delete from irkey");
                // Rows go back in the order getAllIrData read them, after the delete above has
                // cleared the table within the same transaction.
                addKeyData(valuesList);
                getDb().setTransactionSuccessful();
            } finally {
                getDb().endTransaction();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
