/*
 * Keeps one process-wide DbUtils for the TvMaoDb database at version 4, created lazily by i().
 * Creating it registers this object as the upgrade listener, which hands migrations to
 * DBUpdateHelper.updateDb, and then makes sure the tables exist. The accessors re-run init if the
 * field is null before using it.
 */
package com.hzy.tvmao.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.model.db.util.DbUpgradeListener;
import com.hzy.tvmao.model.db.util.DbUtils;
import com.seldeno.sdk.KKSDK;

/**
 * 数据库管理类
 * */
public class DBWrapper implements DbUpgradeListener {

    private DbUtils mDbUtils;
    private final static int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "TvMaoDb";

    private static DBWrapper mDbWrapper;

    private DBWrapper() {
        init();
    }

    /**
     * Synchronized so that concurrent first callers all get the same instance.
     */
    public static synchronized DBWrapper i() {
        if (null == mDbWrapper) {
            mDbWrapper = new DBWrapper();
        }
        return mDbWrapper;
    }

    /*
     * 初始化数据库
     */
    private void init() {

        mDbUtils = DbUtils.create(KKSDK.getContext(), DATABASE_NAME, DATABASE_VERSION, this);
        DBUpdateHelper.createTablesIfNotExist(mDbUtils);
    }

    @Override
    public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
        // updateDb has no case for 4, so moving from 3 to 4 applies no column changes here.
        DBUpdateHelper.updateDb(db, oldVersion, newVersion);
    }

    /*
     * 获取SqlDateBase对象进行增删改查
     */
    public SQLiteDatabase getSqlDateBase() {
        checkNull();
        return mDbUtils.getDatabase();
    }

    /*
     * 获取DbUtils对象进行增删改查
     */
    public DbUtils getDbUtils() {
        checkNull();
        return mDbUtils;
    }

    /**
     * 关闭
     */
    public void close() {
        checkNull();
        mDbUtils.close();
    }

    public void closeCursor(Cursor mCursor) {
        if (mCursor != null) {
            mCursor.close();
        }
    }

    /**
     * 检查是否对空
     */
    private void checkNull() {
        if (mDbUtils == null) {
            init();
        }
    }

}
