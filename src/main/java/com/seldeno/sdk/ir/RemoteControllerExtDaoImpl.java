package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Reads (remote_id, tag, value) rows from RcRemoteControllerExt into RemoteCode objects.
 */
public class RemoteControllerExtDaoImpl implements IrCodeDao {

    public String getTableName() {
        return "RcRemoteControllerExt";
    }

    /**
     * Positional reads: remote_id goes to remoteId, tag to tag, value to encryptedValue. Keep these
     * in step with selectSql.
     */
    public void fillEntity(RemoteCode entity, Cursor cursor) throws SQLException {
        int pos = 0;
        entity.setRemoteId(cursor.getInt(pos++));
        entity.setTag(cursor.getInt(pos++));
        entity.setEncryptedValue(cursor.getString(pos));
    }

    /**
     * Depends on getTableName() during field initialization.
     */
    public final String selectSql = "SELECT remote_id, tag, value FROM "
            + getTableName();

    /**
     * Closes the cursor in all cases and returns an empty array when there are no rows.
     */
    public RemoteCode[] readAll(Cursor res) throws Exception {
        ArrayList<RemoteCode> readAll = new ArrayList<RemoteCode>();
        try {
            while (res.moveToNext()) {
                RemoteCode data = new RemoteCode();
                fillEntity(data, res);
                readAll.add(data);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            CursorUtils.closeQuietly(res);
        }
        RemoteCode[] arr = new RemoteCode[readAll.size()];
        readAll.toArray(arr);
        return arr;
    }

    /**
     * orderBy is appended with no separator and must include "ORDER BY". A where value that is an
     * array binds one element per '?'. The offset and limit arguments go last, matching the
     * trailing "LIMIT ? , ?".
     */
    @Override
    public RemoteCode[] findCodes(IrDatabase db, String where, Object whereParam,
            String orderBy, int offset, int limit)
            throws Exception {
        StringBuilder builder = new StringBuilder(64);
        builder.append(selectSql);
        if (where != null) {
            builder.append(" WHERE ").append(where).append(" ");
        }
        if (orderBy != null) {
            builder.append(" ").append(orderBy);
        }
        if (limit > 0) {
            builder.append(" LIMIT ? , ?");
        }

        SqlQuery query = new SqlQuery();
		if (whereParam != null) {
			if (whereParam.getClass().isArray()) {
				query.addArgs((Object[]) whereParam);
			} else {
				query.addArgs(whereParam);
			}
		}
        if (limit > 0) {
            query.addArgs(offset, limit);
        }

        query.setSql(builder.toString());
        Cursor cursor = db.runQuery(query);
        return readAll(cursor);
    }

}
