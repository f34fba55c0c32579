package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Reads rows from the SpServiceProvider table into RemoteInfo objects.
 */
public class SpProviderDaoImpl implements RemoteDao2 {

    /**
     * Columns are read by position, so the order must match the SELECT list in selectSql. The last
     * read uses pos without incrementing it.
     */
    public void fillEntity(RemoteInfo entity, Cursor cursor) throws SQLException {
        int pos = 0;
        entity.setId(cursor.getString(pos++));
        entity.setType(cursor.getShort(pos++));
        entity.setName(cursor.getString(pos++));
        entity.setLetter(cursor.getString(pos++));
        entity.setPinyin(cursor.getString(pos));
    }

    /**
     * Built during field initialization by calling getTableName(). A subclass override would run
     * before the subclass's own fields are set.
     */
    public final String selectSql = "SELECT id, type, name, letter, pinyin FROM "
            + getTableName();

    /**
     * Always closes the cursor, even when filling a row throws. An empty cursor gives an empty
     * array, never null.
     */
    public RemoteInfo[] readAll(Cursor res) throws Exception {
        ArrayList<RemoteInfo> readAll = new ArrayList<RemoteInfo>();
        try {
            while (res.moveToNext()) {
                RemoteInfo data = new RemoteInfo();
                fillEntity(data, res);
                readAll.add(data);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            CursorUtils.closeQuietly(res);
        }
        RemoteInfo[] arr = new RemoteInfo[readAll.size()];
        readAll.toArray(arr);
        return arr;
    }

    /**
     * where is appended as raw SQL and its values go in as bound '?' parameters. orderBy is
     * appended with no separator before it, so it must carry its own "ORDER BY" keyword. When
     * limit <= 0 there is no LIMIT clause and offset is ignored.
     */
    @Override
    public RemoteInfo[] findRemotes(IrDatabase db, String where, Object whereParam, String orderBy,
            int offset, int limit) throws Exception {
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
		// An array whereParam is spread into one argument per '?'. Any other object counts as a
		// single argument.
		if (whereParam != null) {
			if (whereParam.getClass().isArray()) {
				query.addArgs((Object[]) whereParam);
			} else {
				query.addArgs(whereParam);
			}
		}
        // These are added after the where arguments, which matches the position of the LIMIT
        // placeholders at the end of the SQL.
        if (limit > 0) {
            query.addArgs(offset, limit);
        }

        query.setSql(builder.toString());
        Cursor cursor = db.runQuery(query);
        return readAll(cursor);
    }

    /**
     * Returns the first match, or null when no row has this id.
     */
    @Override
    public RemoteInfo findRemote(IrDatabase db, String id) throws Exception {
        RemoteInfo[] bs = findRemotes(db, "id = ?", id, null, 0, 0);
        return bs.length==0 ? null:bs[0];
    }

    public String getTableName() {
        return "SpServiceProvider";
    }

}
