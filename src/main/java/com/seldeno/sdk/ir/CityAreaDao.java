/*
 * Builds a SELECT over the CityArea table from optional WHERE, ORDER BY and LIMIT parts and runs
 * it through IrDatabase with positional arguments. query assembles the SQL and the arguments,
 * readAll drains and closes the cursor, and readRow maps the four columns into a ControlInfo.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class CityAreaDao implements AreaDao {

    /**
     * The column order here must match the indexes readRow reads.
     */
    public final String baseQuery = "SELECT area_id, area_name, province_id, city_id FROM " + getTableName();

    /**
     * The finally block closes the cursor whether reading completes or throws; the exception is
     * rethrown unchanged.
     */
    public ControlInfo[] readAll(Cursor c) throws Exception {
        Collection<ControlInfo> results = new ArrayList<ControlInfo>();
        try {
            while (c.moveToNext()) {
                ControlInfo inst = new ControlInfo();
                readRow(inst, c);
                results.add(inst);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            CursorUtils.closeQuietly(c);
        }

        ControlInfo[] array = new ControlInfo[results.size()];
        results.toArray(array);
        return array;
    }

    public void readRow(ControlInfo inst, Cursor c) throws SQLException {
        int i = 0;
        inst.setEncodedId(c.getString(i++));
        inst.setEncodedName(c.getString(i++));
        inst.setProvinceId(c.getString(i++));
        inst.setCityId(c.getString(i++));
    }

    @Override
    public ControlInfo[] query(IrDatabase db, String where,
                               Object whereArgs, String orderBy,
                               int start, int limit) throws Exception {
        StringBuilder sb = new StringBuilder(64);
        sb.append(baseQuery);
        // where is inserted as written, so values belong in whereArgs as ? placeholders.
        if (where != null) {
            sb.append(" WHERE ");
            sb.append(where);
            sb.append(" ");
        }

        // orderBy must carry its own "ORDER BY".
        if (orderBy != null) {
            sb.append(" ").append(orderBy);
        }

        // The two paging placeholders are bound after the where arguments. start 20 with limit 10
        // skips 20 rows and returns at most 10. A limit of 0 or less ignores start.
        if (limit > 0) {
            sb.append(" LIMIT ? , ?");
        }

        SqlQuery q = new SqlQuery();
        if (whereArgs != null) {
            // An array is spread into one value per placeholder, and any other object binds as a
            // single value.
            if (whereArgs.getClass().isArray()) {
                q.addArgs((Object[]) whereArgs);
            } else {
                q.addArgs(whereArgs);
            }
        }
        if (limit > 0) {
            q.addArgs(start, limit);
        }

        q.setSql(sb.toString());
        Cursor c = db.runQuery(q);
        return readAll(c);
    }

    public String getTableName() {
        return "CityArea";
    }
}
