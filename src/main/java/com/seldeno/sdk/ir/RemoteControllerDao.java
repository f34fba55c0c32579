/*
 * Loads RcRemoteController rows into RemoteRecord arrays. findRemote asks query for rows with a
 * given remote_id and returns the first one or null. query builds the SELECT from optional WHERE,
 * order and LIMIT parts, binds the arguments, and runs it on the IrDatabase. readRemotes turns the
 * cursor into an array through readRemote and closes it.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class RemoteControllerDao implements RemoteDao {
    public final String selectSql;

    public RemoteControllerDao() {
        this.selectSql = "SELECT remote_id, frequency, type, param FROM " + this.getTableName();
    }

    @Override
    public RemoteRecord findRemote(IrDatabase db, String remoteId) throws Exception {
        // When several rows share the id, the first row the database returns wins; no row gives
        // null.
        RemoteRecord[] infos = this.query(db, "remote_id = ?", remoteId, null, 0, 0);
        return infos.length == 0?null:infos[0];
    }

    /**
     * The finally block closes the cursor even if reading a row throws, and the exception is
     * rethrown as is; an empty cursor gives a zero-length array.
     */
    public RemoteRecord[] readRemotes(Cursor c) throws Exception {
        Collection<RemoteRecord> data = new ArrayList<>();

        try {
            while(c.moveToNext()) {
                RemoteRecord record = new RemoteRecord();
                this.readRemote(record, c);
                data.add(record);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            CursorUtils.closeQuietly(c);
        }

        RemoteRecord[] ret = new RemoteRecord[data.size()];
        data.toArray(ret);
        return ret;
    }

    /**
     * Column indexes follow selectSql: remote_id as string, frequency as int, type as short, and
     * param as raw blob bytes.
     */
    public void readRemote(RemoteRecord record, Cursor c) throws SQLException {
        record.setRemoteId(c.getString(0));
        record.setFrequency(c.getInt(1));
        record.setType(c.getShort(2));
        byte[] param = c.getBlob(3);
        record.setParam(param);
    }

    /**
     * where is inserted as raw SQL, and orderBy must carry its own ORDER BY keywords. The values
     * from matchObj fill where's placeholders before the LIMIT offset and row count.
     */
    public RemoteRecord[] query(IrDatabase db, String where, Object matchObj, String orderBy, int start, int count) throws Exception {
        StringBuilder builder = new StringBuilder(64);
        builder.append(this.selectSql);
        if(where != null) {
            builder.append(" WHERE ");
            builder.append(where);
            builder.append(" ");
        }

        if(orderBy != null) {
            builder.append(" ").append(orderBy);
        }

        // A count of 0 or less adds no LIMIT, and start is then ignored.
        if(count > 0) {
            builder.append(" LIMIT ? , ?");
        }

        SqlQuery query = new SqlQuery();
        if(matchObj != null) {
            // A single value and an Object[] are told apart at run time, so a lone String binds as
            // one argument.
            if (matchObj.getClass().isArray()) {
                query.addArgs((Object[]) matchObj);
            } else {
                query.addArgs(matchObj);
            }
        }

        if(count > 0) {
            query.addArgs(start,count);
        }

        query.setSql(builder.toString());
        return this.readRemotes(db.runQuery(query));
    }

    public String getTableName() {
        return "RcRemoteController";
    }
}
