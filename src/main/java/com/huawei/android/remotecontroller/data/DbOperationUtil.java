/*
 * Routes insert, delete, update and query calls, identified by content URIs, to the tables of one
 * SQLite database through a process-wide singleton. Each call maps its URI to a table name, opens
 * the database through the shared DbHelper and labels the file. It then runs the operation,
 * catching SQLite errors and returning an empty URI, zero or null in their place. The opened
 * handles are kept in fields so closeRemoteDb can close them. destroyDbUtil clears the singleton,
 * so the next getInstance builds a fresh instance.
 */
package com.huawei.android.remotecontroller.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * database ingress class
 *
 */
public class DbOperationUtil {
    private static final String TAG = "DbOperationUtil";

    /**
     * object lock
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so the unlocked read in getInstance sees a fully constructed instance.
     */
    public static volatile DbOperationUtil sDbUtil;

    /**
     * Holds the handle from the most recent write call; closeRemoteDb closes it.
     */
    public SQLiteDatabase writableDatabase;

    public SQLiteDatabase readableDatabase;

    /**
     * Created once in initDbHelper and reused for every open.
     */
    public DbHelper dbHelper = null;

    /**
     * uses the application context
     */
    public DbOperationUtil() {
        this(RemoteControllerApplication.getRemoteControllerApplication());
    }

    public DbOperationUtil(Context context) {
        initDbHelper(context);
    }

    /**
     * getInstance of DbOperationUtil
     *
     * @return instance of DbOperationUtil
     */
    public static DbOperationUtil getInstance() {
        return getInstance(RemoteControllerApplication.getRemoteControllerApplication());
    }

    /**
     * getInstance of DbOperationUtil
     *
     * @param context Application context
     * @return instance of DbOperationUtil
     */
    public static DbOperationUtil getInstance(Context context) {
        // Double-checked: the outer check skips locking once the instance exists, and the inner
        // check stops two threads from both constructing one.
        if (sDbUtil == null) {
            synchronized (DbOperationUtil.class) {
                if (sDbUtil == null) {
                    // A null context falls back to the application; once the instance exists,
                    // later context arguments are ignored.
                    sDbUtil = context == null ? new DbOperationUtil() : new DbOperationUtil(context);
                }
            }
        }
        return sDbUtil;
    }

    /**
     * Each field is set to null after closing, so a repeated call finds nothing left to close.
     */
    public final void closeRemoteDb() {
        if (writableDatabase != null) {
            writableDatabase.close();
            writableDatabase = null;
        }
        if (readableDatabase != null) {
            readableDatabase.close();
            readableDatabase = null;
        }
    }

    /**
     * destroyDbUtil
     */
    public static void destroyDbUtil() {
        synchronized (LOCK) {
            LogUtils.i(TAG, "destroyDbUtil");
            if (sDbUtil != null) {
                sDbUtil.closeRemoteDb();
                sDbUtil = null;
            }
        }
    }

    /**
     * insert record to database
     *
     * @param uri  Uri
     * @param contentValues ContentValues
     * @return uri of the inserted row, or an empty uri on failure
     */
    public Uri insert(Uri uri, ContentValues contentValues) {
        if (uri == null || contentValues == null) {
            LogUtils.e(TAG, "insert, uri or values is null");
            // Failure is signalled by an empty URI, not null, so callers must check for it.
            return Uri.parse("");
        }
        long rowNumber = -1;
        String tartgetTable = getTartgetTable(uri);
        try {
            writableDatabase = getWritableDb();
            rowNumber = writableDatabase.insert(tartgetTable, null, contentValues);
            // SQLiteDatabase.insert returns -1 on error. A positive row id such as 5 yields the
            // caller's URI with /5 appended.
            if (rowNumber > 0) {
                return ContentUris.withAppendedId(uri, rowNumber);
            }
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "insert failed");
        }
        return Uri.parse("");
    }

    /**
     * delete record from database
     *
     * @param uri  Uri
     * @param whereArg String
     * @param whereArgs String[]
     * @return rowNum
     */
    public int delete(Uri uri, String whereArg, String[] whereArgs) {
        if (uri == null) {
            LogUtils.e(TAG, "delete, uri is null");
            return 0;
        }
        int rowNum = 0;
        String tartgetTable = getTartgetTable(uri);
        try {
            writableDatabase = getWritableDb();
            // As with SQLiteDatabase.delete, a null whereArg removes every row of the target
            // table.
            rowNum = writableDatabase.delete(tartgetTable, whereArg, whereArgs);
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "delete failed");
        }
        // Zero means either nothing matched or the delete failed.
        return rowNum;
    }

    /**
     * update record for database
     *
     * @param uri  Uri
     * @param contentValues ContentValues
     * @param whereArg String
     * @param whereArgs String[]
     * @return rowNum
     */
    public int update(Uri uri, ContentValues contentValues, String whereArg, String[] whereArgs) {
        if (uri == null || contentValues == null) {
            LogUtils.e(TAG, "update,uri or values is null");
            return 0;
        }
        int rowNum = 0;
        String tartgetTable = getTartgetTable(uri);
        try {
            writableDatabase = getWritableDb();
            rowNum = writableDatabase.update(tartgetTable, contentValues, whereArg, whereArgs);
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "update failed");
        }
        return rowNum;
    }

    /**
     * query record for database
     *
     * @param uri   Uri
     * @param projection  String[]
     * @param selection String
     * @param selectionArgs String[]
     * @return cursor of the query, or null on failure
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs) {
        if (uri == null) {
            LogUtils.e(TAG, "query,uri is null");
            return null;
        }
        // The returned cursor is open and belongs to the caller, who must close it; null means the
        // URI was null or the query failed.
        Cursor query = null;
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // Specifies the database table to query.
        String tartgetTable = getTartgetTable(uri);
        builder.setTables(tartgetTable);
        try {
            readableDatabase = getReadableDb();
            query = builder.query(readableDatabase, projection, selection, selectionArgs, null, null, null);
        } catch (SQLiteException | IllegalArgumentException | SecurityException e) {
            LogUtils.e(TAG, "query failed");
        } catch (Exception e) {
            // Any other exception is also logged and turned into a null result.
            LogUtils.e(TAG, "query error");
        }
        return query;
    }

    public static String getTartgetTable(Uri uri) {
        if (uri == null) {
            return "";
        }
        String tartgetTable = "";
        // Uri.equals requires an exact match with one of the four registered URIs; anything else
        // yields the empty table name.
        if (uri.equals(RemoteControllerDb.getUriOfExpand())) {
            tartgetTable = RemoteControllerDb.getExpandTableName();
        } else if (uri.equals(RemoteControllerDb.getUriOfLearned())) {
            tartgetTable = RemoteControllerDb.getLearnedTableName();
        } else if (uri.equals(RemoteControllerDb.getUriOfRemoteInfo())) {
            tartgetTable = RemoteControllerDb.getRemoteInfoTableName();
        } else if (uri.equals(RemoteControllerDb.getUriOfRemoteKeys())) {
            tartgetTable = RemoteControllerDb.getRemoteKeysTableName();
        } else {
            LogUtils.e(TAG, "getTargetTable uri is invalid");
        }
        return tartgetTable;
    }

    public final SQLiteDatabase getWritableDb() {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Labelling comes after the open, since opening creates the database file when it does not
        // exist yet.
        dbHelper.setDatabaseLabel();
        return database;
    }

    public final SQLiteDatabase getReadableDb() {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        dbHelper.setDatabaseLabel();
        return database;
    }

    public final void initDbHelper(Context context) {
        // Both constructors call this; the check keeps a single helper per instance.
        if (dbHelper == null) {
            dbHelper = new DbHelper(context, RemoteControllerDb.getDbName(), RemoteControllerDb.getDbVersion());
        }
    }
}
