/*
 * Reads rows from the Province table as EncryptedKeyValue pairs of province id and encrypted name.
 * queryKeyValues builds the SQL from an optional WHERE clause, an ORDER BY fragment and a LIMIT,
 * and binds the arguments in order. It runs the query through IrDatabase and passes the cursor to
 * readAll, which maps each row with readRow and always closes the cursor.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class ProvinceDao implements KeyValueDao {
	
	/**
	 * The column order here must match the indices 0 and 1 in readRow.
	 */
	public final String selectQuery = "SELECT province_id, province_name FROM " + getTableName();

	/**
	 * The cursor is closed in finally, whether reading succeeds or throws, so callers must not
	 * reuse it.
	 */
	public EncryptedKeyValue[] readAll(final Cursor cursor) throws Exception {
		final Collection<EncryptedKeyValue> all = new ArrayList<EncryptedKeyValue>();
		try {
			while (cursor.moveToNext()) {
				final EncryptedKeyValue province = new EncryptedKeyValue();
				readRow(province, cursor);
				all.add(province);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			CursorUtils.closeQuietly(cursor);
		}
		final EncryptedKeyValue[] provinces = new EncryptedKeyValue[all.size()];
		all.toArray(provinces);
		return provinces;
	}

	public void readRow(final EncryptedKeyValue province, final Cursor cursor) throws SQLException {
		province.setKey(cursor.getString(0));
		province.setEncryptedValue(cursor.getString(1));
	}

    /**
     * where is inserted as given and orderBy is appended verbatim, so it must include the words
     * ORDER BY. For example, where "province_id = ?", params "3", offset 20 and limit 10 give "...
     * WHERE province_id = ?  LIMIT ? , ?" with arguments 3, 20, 10.
     */
    @Override
    public EncryptedKeyValue[] queryKeyValues(IrDatabase db, String where, final Object params, String orderBy, int offset, int limit)
            throws Exception {
        final StringBuilder builder = new StringBuilder(64);
        builder.append(selectQuery);

        if (where != null) {
            builder.append(" WHERE ");
            builder.append(where);
            builder.append(" ");
        }
        if (orderBy != null) {
            builder.append(" ");
            builder.append(orderBy);
        }

        if (limit > 0) {
            builder.append(" LIMIT ? , ?");
        }

        SqlQuery query = new SqlQuery();
        // An Object array is spread into separate arguments, while any other value is bound as a
        // single argument.
        if (params != null) {
            if (params.getClass().isArray())
                query.addArgs((Object[]) params);
            else
                query.addArgs(params);
        }
        // offset and limit are added after the WHERE arguments, matching the order of the
        // placeholders.
        if (limit > 0)
            query.addArgs(offset, limit);

        query.setSql(builder.toString());
        return readAll(db.runQuery(query));
    }

	public String getTableName() {
		return "Province";
	}
}
