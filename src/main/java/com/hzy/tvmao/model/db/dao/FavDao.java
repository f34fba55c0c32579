/*
 * Lazily creates one shared FavDao that holds the SQLite database handle obtained from DBWrapper
 * when constructed; it declares no data methods of its own.
 */
package com.hzy.tvmao.model.db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.FavTable;

public class FavDao implements FavTable {

	private static FavDao mFavDao;
	private SQLiteDatabase mDb;

	private FavDao() {
		mDb = DBWrapper.i().getSqlDateBase();
	}

	public static final FavDao getInstance() {
		if (mFavDao == null) {
			mFavDao = new FavDao();
		}
		return mFavDao;
	}

}
