/*
 * Keeps one saved state string per device in the ac_remotestate table through DbUtils, reached via
 * a lazily created shared instance. saveOrUpdateState looks a row up by deviceid and then either
 * inserts a new one or updates the found one. Every method prints and swallows database errors,
 * reporting them only as false or null.
 */
package com.hzy.tvmao.model.db.dao;

import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.bean.ACRemoteState;
import com.hzy.tvmao.model.db.util.DbException;
import com.hzy.tvmao.model.db.util.DbUtils;
import com.hzy.tvmao.model.db.util.Selector;
import com.hzy.tvmao.model.db.util.WhereBuilder;

import java.util.List;

public class ACRemoteStateDao {
	private DbUtils mDbUtils;
	private static ACRemoteStateDao sStateDao;

	/**
	 * Creates the instance on the first call and returns the same one afterwards; the DbUtils
	 * handle is fetched once, in the constructor.
	 */
	public static ACRemoteStateDao i() {
		if (sStateDao == null) {
			sStateDao = new ACRemoteStateDao();
		}
		return sStateDao;
	}

	private ACRemoteStateDao() {
		mDbUtils = DBWrapper.i().getDbUtils();
	}

	public boolean insert(int deviceId, String state) {
		try {
			mDbUtils.save(new ACRemoteState(deviceId, state));
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns the first row whose deviceid matches, or null when none exists or the query throws,
	 * so a caller cannot tell a failure from a missing row.
	 */
	public ACRemoteState findStateByDeviceId(int deviceId) {
		List<ACRemoteState> acRemoteStates = null;
		try {
			acRemoteStates = mDbUtils.findAll(Selector.from(ACRemoteState.class).where(WhereBuilder.b("deviceid", "=", deviceId)));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (acRemoteStates != null && acRemoteStates.size() > 0)
			return acRemoteStates.get(0);
		else
			return null;

	}

	public boolean delete(int deviceId) {
		try {
			mDbUtils.delete(ACRemoteState.class, WhereBuilder.b("deviceid", "=", deviceId));
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean updateState(ACRemoteState acRemoteState, int deviceId) {
		try {
			mDbUtils.update(acRemoteState, WhereBuilder.b("deviceid", "=", deviceId), null);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * A null from the lookup, whether from no row or a failed query, leads to an insert; otherwise
	 * the found object gets the new state and is written back by deviceid.
	 */
	public boolean saveOrUpdateState(int deviceId, String state) {
		ACRemoteState acRemoteState = findStateByDeviceId(deviceId);
		if (acRemoteState == null) {
			return insert(deviceId, state);
		} else {
			acRemoteState.setState(state);
			return updateState(acRemoteState, deviceId);
		}
	}

	/**
	 * Updates state directly with bound parameters, without reading the row first; it returns true
	 * even when no row has that deviceid.
	 */
	public boolean updateState(int deviceId, String state) {
		String sql = "update ac_remotestate set state=? where deviceid=?";
		try {
			mDbUtils.getDatabase().execSQL(sql, new Object[] { state, deviceId });
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
