/*
 * Queries the RcRemoteKeyExt table and maps each row into a KeyCode2 that holds a remote key id,
 * an integer tag and a value stored as read. queryKeys assembles the SQL from optional WHERE,
 * ORDER BY and LIMIT parts and binds arguments in placeholder order. readAll drains the cursor and
 * closes it.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class RemoteKeyExtDaoImpl implements RemoteKeyQuery {

    /**
     * The column order must match readRow's indexes: remote_key_id, tag, value.
     */
    public final String baseQuery = "SELECT remote_key_id, tag, value FROM " + getTableName();

    /**
     * The finally block closes the cursor whether every row was read or an exception is being
     * rethrown.
     */
    public KeyCode2[] readAll(Cursor c) throws 
        Exception {
        Collection<KeyCode2> results = new ArrayList<KeyCode2>();
        try {
            while (c.moveToNext()) {
                KeyCode2 inst = new KeyCode2();
                readRow(inst, c);
                results.add(inst);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            CursorUtils.closeQuietly(c);
        }

        KeyCode2[] array = new KeyCode2[results.size()];
        results.toArray(array);
        return array;
    }

    public void readRow(KeyCode2 inst, Cursor c) throws SQLException {
        int i = 0;
        inst.setRemoteKeyId(c.getInt(i++));
        inst.setTag(c.getInt(i++));
        // The value column is stored as read, without decryption.
        inst.setEncryptedValue(c.getString(i++));
    }

    @Override
    public KeyCode2[] queryKeys(IrDatabase db, String where,
            Object whereArgs, String orderBy,
            int start, int limit) throws Exception {
        StringBuilder sb = new StringBuilder(64);
        sb.append(baseQuery);
        // where is inserted as written, so literal values should be passed through whereArgs.
        if (where != null) {
            sb.append(" WHERE ");
            sb.append(where);
            sb.append(" ");
        }

        // orderBy is appended without a keyword, so the caller must include "ORDER BY".
        if (orderBy != null) {
            sb.append(" ");
            sb.append(orderBy);
        }

        if (limit > 0) {
            sb.append(" LIMIT ? , ?");
        }

        SqlQuery q = new SqlQuery();
        if (whereArgs != null) {
            // An array binds element by element, and any other object binds as one value.
            if (whereArgs.getClass().isArray()) {
                q.addArgs((Object[]) whereArgs);
            } else {
                q.addArgs(whereArgs);
            }
        }
        // Paging arguments are added after the where arguments because the LIMIT placeholders come
        // last in the SQL. start 0 with limit 50 returns the first 50 rows.
        if (limit > 0) {
            q.addArgs(start, limit);
        }

        q.setSql(sb.toString());
        Cursor c = db.runQuery(q);
        return readAll(c);
    }

    public String getTableName() {
        return "RcRemoteKeyExt";
    }

}
