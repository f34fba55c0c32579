/*
 * Reads rows of the City table as RemoteCode2 objects. queryOne asks query for rows whose city_id
 * equals the given code. query builds the SQL and argument list, runs it through
 * IrDatabase.runQuery, and passes the cursor to readCities. readCities fills one RemoteCode2 per
 * row through readCity, then hands the cursor to CursorUtils.closeQuietly in a finally block.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class CityDao implements RemoteKeyLookup {
    public final String selectSql = "SELECT city_id, city_name, province_id FROM " + getTableName();

    @Override
    public RemoteCode2 queryOne(IrDatabase db, String encodedCode) throws Exception {
        // A page size of 0 adds no LIMIT, so every matching row is read and only the first is
        // kept.
        RemoteCode2[] items = query(db, "city_id = ?", encodedCode, null, 0, 0);
        // No matching row is reported as null, not as an empty result.
        if (items.length == 0) {
            return null;
        }
        return items[0];
    }

    public RemoteCode2[] readCities(Cursor cursor) throws Exception {
        Collection items = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                RemoteCode2 city = new RemoteCode2();
                readCity(city, cursor);
                items.add(city);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            CursorUtils.closeQuietly(cursor);
        }
        // An empty cursor gives a zero-length array, which queryOne turns into null.
        RemoteCode2[] arr = new RemoteCode2[items.size()];
        items.toArray(arr);
        return arr;
    }

    public void readCity(RemoteCode2 city, Cursor cursor) throws SQLException {
        // Fields are read by column position from selectSql: id, name, then province_id.
        city.setEncryptedCityId(cursor.getString(0));
        city.setEncryptedCityName(cursor.getString(1));
        city.setProvinceId(cursor.getString(2));
    }

    @Override
    public RemoteCode2[] query(IrDatabase db, String whereClause, Object whereArgs, String orderBy, int pageOffset, int pageSize) throws Exception {
        StringBuilder sb = new StringBuilder(64);
        sb.append(this.selectSql);
        if (whereClause != null) {
            sb.append(" WHERE ");
            sb.append(whereClause);
            sb.append(" ");
        }
        if (orderBy != null) {
            // orderBy gets no keyword added here, so it must include ORDER BY itself.
            sb.append(" ").append(orderBy);
        }
        if (pageSize > 0) {
            sb.append(" LIMIT ? , ?");
        }
        SqlQuery query = new SqlQuery();
        if (whereArgs != null) {
            // An array is bound one element per placeholder, while a single value, such as the
            // code from queryOne, is bound once. Paging values follow, in offset then size order,
            // to fill " LIMIT ? , ?".
            if (whereArgs.getClass().isArray()) {
                query.addArgs((Object[]) whereArgs);
            } else {
                query.addArgs(whereArgs);
            }
        }
        if (pageSize > 0) {
            query.addArgs(Integer.valueOf(pageOffset), Integer.valueOf(pageSize));
        }
        query.setSql(sb.toString());
        Cursor cursor = db.runQuery(query);
        return readCities(cursor);
    }


    public String getTableName() {
        return "City";
    }
}
