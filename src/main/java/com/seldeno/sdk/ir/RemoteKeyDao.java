/*
 * Loads IR code records from the RcRemoteKey table. queryIrData builds the SELECT from an optional
 * WHERE clause, an ORDER BY fragment and a LIMIT, and binds the arguments. readAll then turns the
 * cursor into an IrCodeRecord array by calling readRow for each row, and closes the cursor when it
 * finishes or fails.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class RemoteKeyDao implements IrDataDao {
	
	/**
	 * The order of these seven columns defines the indices 0 to 6 that readRow reads.
	 */
	public final String selectQuery = "SELECT remote_key_id,remote_id,function_id,format_id,system_code,data_code,pulse_data from " + getTableName();

	public IrCodeRecord[] readAll(final Cursor cursor) throws Exception {
		final Collection<IrCodeRecord> all = new ArrayList<IrCodeRecord>();
		try {
			while (cursor.moveToNext()) {
				final IrCodeRecord remoteKey = new IrCodeRecord();
				readRow(remoteKey, cursor);
				all.add(remoteKey);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			CursorUtils.closeQuietly(cursor);
		}
		final IrCodeRecord[] remoteKeys = new IrCodeRecord[all.size()];
		all.toArray(remoteKeys);
		return remoteKeys;
	}

	/**
	 * Column 6 is read as a blob for the pulse data; the other columns are read as ints or strings
	 * by position.
	 */
	public void readRow(final IrCodeRecord remoteKey, final Cursor cursor) throws SQLException {
		remoteKey.setRemoteKeyId(cursor.getInt(0));
		remoteKey.setRemoteId(cursor.getString(1));
		remoteKey.setFunctionId(cursor.getInt(2));
		remoteKey.setFormatId(cursor.getString(3));
		remoteKey.setSystemCode(cursor.getString(4));
		remoteKey.setDataCode(cursor.getString(5));
		remoteKey.setPulseData(cursor.getBlob(6));
	}

	/**
	 * orderBy must carry its own ORDER BY keyword. When limit is 0 or less, no LIMIT is added and
	 * offset is ignored.
	 */
	@Override
	public IrCodeRecord[] queryIrData(IrDatabase db, String where, Object params,
			String orderBy, int offset, int limit) throws Exception {
		final StringBuilder builder = new StringBuilder(64);
		builder.append(selectQuery);

		if (where != null) {
			builder.append(" WHERE ");
			builder.append(where);
			builder.append(" ");
		}
		if (orderBy != null) {
			builder.append(" ").append(orderBy);
		}

		if (limit > 0) {
			builder.append(" LIMIT ? , ?");
		}

		SqlQuery query = new SqlQuery();
		if (params != null) {
			if (params.getClass().isArray())
				query.addArgs((Object[]) params);
			else
				query.addArgs(params);
		}
		// offset is bound before limit, so "LIMIT ? , ?" becomes LIMIT offset, limit.
		if (limit > 0)
			query.addArgs(offset, limit);

		query.setSql(builder.toString());
		return readAll(db.runQuery(query));
	
	}

	public String getTableName() {
		return "RcRemoteKey";
	}

}
