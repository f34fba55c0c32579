/*
 * Reads SpRemoteMap rows, each linking sp_id, city_id and area_id to a remote_id with a rank, into
 * SpRemoteMapRecord arrays. query composes the SELECT from optional WHERE, order and LIMIT parts
 * and runs it on the IrDatabase. readSpRemoteMaps maps every cursor row through readSpRemoteMap
 * and then closes the cursor.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class SpRemoteMapDao implements SpRemoteMapDao2 {
    public final String selectSql;

    public SpRemoteMapDao() {
        this.selectSql = "SELECT sp_id, city_id, area_id, remote_id, rank FROM " + this.getTableName();
    }

    /**
     * Rows come back in cursor order, and no rows gives a zero-length array; the cursor is closed
     * in every case, and a read error propagates after closing.
     */
    public SpRemoteMapRecord[] readSpRemoteMaps(Cursor c) throws Exception {
        Collection<SpRemoteMapRecord> data = new ArrayList<>();

        try {
            while (c.moveToNext()) {
                SpRemoteMapRecord record = new SpRemoteMapRecord();
                readSpRemoteMap(record, c);
                data.add(record);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            CursorUtils.closeQuietly(c);
        }

        SpRemoteMapRecord[] retVal = new SpRemoteMapRecord[data.size()];
        data.toArray(retVal);
        return retVal;
    }

    /**
     * The three ids and remote_id are read as strings and rank as an int, in selectSql's column
     * order.
     */
    public void readSpRemoteMap(SpRemoteMapRecord record, Cursor c) throws SQLException {
        record.setSpId(c.getString(0));
        record.setCityId(c.getString(1));
        record.setAreaId(c.getString(2));
        record.setRemoteId(c.getString(3));
        record.setRank(c.getInt(4));
    }

    /**
     * No order is applied unless orderby supplies a full clause such as ORDER BY rank. With start
     * 0 and count 5 the SQL ends in LIMIT ? , ? bound to 0 and 5, returning at most the first five
     * rows.
     */
    @Override
    public SpRemoteMapRecord[] query(IrDatabase db, String where, Object matchObj, String orderby, int start, int count) throws Exception {
        StringBuilder builder = new StringBuilder(64);
        builder.append(this.selectSql);
        if (where != null) {
            builder.append(" WHERE ");
            builder.append(where);
            builder.append(" ");
        }

        if (orderby != null) {
            builder.append(" ");
            builder.append(orderby);
        }

        if (count > 0) {
            builder.append(" LIMIT ? , ?");
        }

        SqlQuery query = new SqlQuery();
        // Arguments are bound in placeholder order: the values from matchObj for where come first,
        // then start and count.
        if (matchObj != null) {
            if (matchObj.getClass().isArray()) {
                query.addArgs((Object[]) matchObj);
            } else {
                query.addArgs(matchObj);
            }
        }

        if (count > 0) {
            query.addArgs(start, count);
        }

        query.setSql(builder.toString());
        return this.readSpRemoteMaps(db.runQuery(query));
    }

    public String getTableName() {
        return "SpRemoteMap";
    }
}
