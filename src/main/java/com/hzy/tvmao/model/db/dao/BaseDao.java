package com.hzy.tvmao.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.model.db.DBWrapper;

/**
 * Shared database access of the DAOs.
 */
public abstract class BaseDao {

	protected SQLiteDatabase getDb() {
		return DBWrapper.i().getSqlDateBase();
	}

	protected void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}
}
