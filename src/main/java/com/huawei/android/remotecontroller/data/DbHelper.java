/*
 * Creates and upgrades the SQLite schema for stored remote controllers and their keys, and labels
 * the database file. onCreate builds the remote-info and remote-keys tables. onUpgrade rebuilds
 * both tables only when the old version is 1. setDatabaseLabel is called by DbOperationUtil after
 * every open, and it writes a label only when the file lacks one.
 */
package com.huawei.android.remotecontroller.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.huawei.remotecontroller.appfeature.LogUtils;

import java.io.File;

/**
 * database helper
 *
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String TAG = "DbHelper";

    /**
     * Kept so setDatabaseLabel can resolve the database file path later.
     */
    public Context tempContext;

    public String dbName;

    /**
     * constructor method
     *
     * @param context Context
     * @param name String
     * @param version int
     */
    public DbHelper(Context context, String name, int version) {
        super(context, name, null, version);
        tempContext = context;
        dbName = name;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        if (sqLiteDatabase == null) {
            return;
        }
        LogUtils.i(TAG, "onCreate");
        createRemoteInfoTable(sqLiteDatabase);
        createRemoteKeysTable(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (sqLiteDatabase == null) {
            return;
        }
        int lowestVersion = 1;
        // Only version 1 is migrated; any other old version leaves the schema untouched.
        if (oldVersion == lowestVersion) {
            try {
                // update the remote_info table
                sqLiteDatabase.execSQL("alter table " + RemoteControllerDb.getRemoteInfoTableName()
                        + " rename to temp_" + RemoteControllerDb.getRemoteInfoTableName());
                // The recreated table starts empty: no rows are copied out of the temp table
                // before it is dropped.
                createRemoteInfoTable(sqLiteDatabase);
                sqLiteDatabase.execSQL("drop table temp_" + RemoteControllerDb.getRemoteInfoTableName());
                // update the remote_keys table
                sqLiteDatabase.execSQL("alter table " + RemoteControllerDb.getRemoteKeysTableName()
                        + " rename to temp_" + RemoteControllerDb.getRemoteKeysTableName());
                createRemoteKeysTable(sqLiteDatabase);
                sqLiteDatabase.execSQL("drop table temp_" + RemoteControllerDb.getRemoteKeysTableName());
            } catch (SQLException e) {
                // A failing statement skips the remaining steps and is only logged. The create
                // helpers catch their own SQLException, so a failed create does not stop the
                // sequence.
                LogUtils.e(TAG, "onUpgrade: upgrade database failed");
            }
        }
    }

    /**
     * An SQLException is logged and swallowed, so callers cannot tell that the table was not
     * created.
     */
    public final void createRemoteInfoTable(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL("create table " + RemoteControllerDb.getRemoteInfoTableName()
                    + "(device_id text,"
                    + "device_type text,"
                    + "device_name text,"
                    + "brand_id long,"
                    + "create_time text)");
        } catch (SQLException e) {
            LogUtils.e(TAG, "createRemoteInfoTable failed");
        }
    }

    /**
     * Same log-and-swallow pattern, applied to the remote-keys table.
     */
    public final void createRemoteKeysTable(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL("create table " + RemoteControllerDb.getRemoteKeysTableName()
                    + "(device_create_time text,"
                    + "device_id text,"
                    + "key_id integer,"
                    + "key_type integer,"
                    + "key_name text,"
                    + "key_expandlearn text,"
                    + "select_status boolean,"
                    + "key_freq integer,"
                    + "key_data blob,"
                    + "key_mark text,"
                    + "key_irmark text,"
                    + "key_protocol text)");
        } catch (SQLException e) {
            LogUtils.e(TAG, "createRemoteKeysTablefailed");
        }
    }

    /**
     * sets the security label on the database file if it has none yet
     */
    public void setDatabaseLabel() {
        // Returns quietly when there is no context or name to resolve a path from.
        if (tempContext == null || TextUtils.isEmpty(dbName)) {
            LogUtils.e(TAG, "tempContext or dbName is null");
            return;
        }
        File dbFile = null;
        try {
            // An IllegalArgumentException from the lookup is logged, and the method then treats
            // the file as missing.
            dbFile = tempContext.getDatabasePath(dbName);
        } catch (IllegalArgumentException iae) {
            LogUtils.e(TAG, "file open Exception");
        }
        if (dbFile == null) {
            LogUtils.e(TAG, "dbFile is null");
            return;
        }
        String path = dbFile.getPath();
        if (TextUtils.isEmpty(path)) {
            LogUtils.i(TAG, "dbPath is null");
            return;
        }
        // Checking first means the label is written once, on the first open after the file exists,
        // and later opens skip the write.
        if (!SecurityLabelHelper.hasSecurityLabel(tempContext, path)) {
            SecurityLabelHelper.setSecurityLabel(tempContext, path);
        }
    }
}
