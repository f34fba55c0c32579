/*
 * Reads rows of the RcBrandRemoteMap table into RemoteKeyInfo objects. query builds the SELECT
 * text and its positional arguments into an SqlQuery and runs it through IrDatabase.runQuery. It
 * then passes the cursor to readBrandMaps, which fills one RemoteKeyInfo per row with readBrandMap
 * and hands the cursor to CursorUtils.closeQuietly in a finally block.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class BrandRemoteMapDao implements RemoteKeyQuery2 {
    /**
     * This column order fixes the indexes that readBrandMap uses, so reordering the list means
     * changing both.
     */
    public final String sql = "SELECT device_type_id, brand_id, remote_id, rank, country FROM " + getTableName();

    public RemoteKeyInfo[] readBrandMaps(Cursor cursor) throws Exception {
        Collection items = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                RemoteKeyInfo brandRemoteMap = new RemoteKeyInfo();
                readBrandMap(brandRemoteMap, cursor);
                items.add(brandRemoteMap);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            CursorUtils.closeQuietly(cursor);
        }
        // An empty cursor yields a zero-length array rather than null.
        RemoteKeyInfo[] arr = new RemoteKeyInfo[items.size()];
        items.toArray(arr);
        return arr;
    }

    public void readBrandMap(RemoteKeyInfo item, Cursor cursor) throws SQLException {
        item.setDeviceTypeId(cursor.getInt(0));
        item.setBrandId(cursor.getString(1));
        item.setEncryptedRemoteId(cursor.getString(2));
        item.setRank(cursor.getInt(3));
        item.setCountry(cursor.getString(4));
    }

    @Override
    public RemoteKeyInfo[] query(IrDatabase db, String whereClause, Object whereArgs, String orderBy, int pageOffset, int pageSize) throws Exception {
        StringBuilder sb = new StringBuilder(64);
        sb.append(this.sql);
        // Example: whereClause "brand_id = ?" with pageOffset 20 and pageSize 10 gives "... WHERE
        // brand_id = ?  LIMIT ? , ?" with the arguments whereArgs, 20, 10.
        if (whereClause != null) {
            sb.append(" WHERE ");
            sb.append(whereClause);
            sb.append(" ");
        }
        // orderBy is appended after a space with no keyword added, so it must carry its own ORDER
        // BY.
        if (orderBy != null) {
            sb.append(" ");
            sb.append(orderBy);
        }
        if (pageSize > 0) {
            sb.append(" LIMIT ? , ?");
        }
        SqlQuery query = new SqlQuery();
        if (whereArgs != null) {
            // An Object[] is spread into one argument per placeholder; any other object counts as
            // a single argument.
            if (whereArgs.getClass().isArray()) {
                query.addArgs((Object[]) whereArgs);
            } else {
                query.addArgs(whereArgs);
            }
        }
        if (pageSize > 0) {
            // Offset is added before size, matching the order of the two LIMIT placeholders.
            query.addArgs(Integer.valueOf(pageOffset), Integer.valueOf(pageSize));
        }
        query.setSql(sb.toString());
        Cursor cursor = db.runQuery(query);
        return readBrandMaps(cursor);
    }

    public String getTableName() {
        return "RcBrandRemoteMap";
    }
}
