/*
 * Reads and writes custom remote key rows through DbUtils, scoped by deviceid, via one lazily
 * created instance; errors are printed and swallowed.
 */
package com.hzy.tvmao.model.db.dao;

import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.bean.CustomRemoteKey;
import com.hzy.tvmao.model.db.util.DbException;
import com.hzy.tvmao.model.db.util.DbUtils;
import com.hzy.tvmao.model.db.util.Selector;
import com.hzy.tvmao.model.db.util.WhereBuilder;

import java.util.List;

public class CustomRemoteKeyDao {

	private static CustomRemoteKeyDao sCustomRemoteKeyDao;
	private DbUtils mDbUtils;

	public static CustomRemoteKeyDao i() {
		if (sCustomRemoteKeyDao == null) {
			sCustomRemoteKeyDao = new CustomRemoteKeyDao();
		}
		return sCustomRemoteKeyDao;
	}

	private CustomRemoteKeyDao() {
		mDbUtils = DBWrapper.i().getDbUtils();
	}

	/**
	 * Returns the rows for one device, or null when the query throws.
	 */
	public List<CustomRemoteKey> findAll(int deviceId) {
		try {
			return mDbUtils.findAll(Selector.from(CustomRemoteKey.class).where(WhereBuilder.b("deviceid", "=", deviceId)));
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The row is chosen by key.getKeyposition() together with deviceId, then overwritten from key.
	 */
	public void update(CustomRemoteKey key, String keyposition, int deviceId) {
		try {
			mDbUtils.update(key, WhereBuilder.b("keyposition", "=", key.getKeyposition()).and("deviceid", "=", deviceId), null);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the whole list to saveAll; a failure is printed and not reported to the caller.
	 */
	public void insertAll(List<CustomRemoteKey> keys) {
		try {
			mDbUtils.saveAll(keys);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void insert(CustomRemoteKey key) {
		try {
			mDbUtils.save(key);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes every key of the device in one call.
	 */
	public void delete(int deviceId) {
		try {
			mDbUtils.delete(CustomRemoteKey.class, WhereBuilder.b("deviceid", "=", deviceId));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
