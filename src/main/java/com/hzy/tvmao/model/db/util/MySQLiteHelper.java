package com.hzy.tvmao.model.db.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.ref.WeakReference;

public class MySQLiteHelper extends SQLiteOpenHelper {

    private final DbUpgradeListener listener;
    /**
     * Weak so the helper does not keep its DbUtils alive; get() may return null.
     */
    private final WeakReference<DbUtils> dbUtils;

    public MySQLiteHelper(Context context, String db_name, SQLiteDatabase.CursorFactory factory, int version, DbUpgradeListener listener, DbUtils utils) {
        super(context, db_name, factory, version);
        this.listener = listener;
        dbUtils = new WeakReference<>(utils);
    }

    /**
     * Empty on purpose: tables come from DbUtils.createTableIfNotExist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A null listener throws here when the version goes up. The database is still opening, so
        // DbUtils works on the one given here instead of asking the helper for it again.
        DbUtils utils = dbUtils.get();
        utils.writeDatabase = db;
        listener.onUpgrade(utils, oldVersion, newVersion);
    }
}
