/*
 * Callback that MySQLiteHelper invokes with DbUtils when the schema version rises.
 */
package com.hzy.tvmao.model.db.util;

/**
 * 数据库升级监听器
 */

public interface DbUpgradeListener {
    void onUpgrade(DbUtils db, int oldVersion, int newVersion);
}
