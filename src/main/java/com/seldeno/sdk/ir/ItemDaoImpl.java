package com.seldeno.sdk.ir;

import android.database.Cursor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Reads function display names from the RcCountryFunctions table into RemoteMeta (functionId,
 * langCode, displayName); the column order in selectSql must match the indices in readItem.
 */
public class ItemDaoImpl implements ItemDao {
    public final String selectSql = "SELECT function_id, lang_code, display_name FROM " + getTableName();

    /**
     * The cursor is always closed in finally, whether reading succeeds or fails.
     */
    public RemoteMeta[] readItems(Cursor c) throws Exception {
        Collection<RemoteMeta> data = new ArrayList<>();

        try {
            while (c.moveToNext()) {
                RemoteMeta item = new RemoteMeta();
                readItem(item, c);
                data.add(item);
            }
        } finally {
            CursorUtils.closeQuietly(c);
        }

        RemoteMeta[] ret = new RemoteMeta[data.size()];
        data.toArray(ret);
        return ret;
    }

    public void readItem(RemoteMeta item, Cursor c) throws SQLException {
        item.setFunctionId(c.getInt(0));
        item.setLangCode(c.getString(1));
        item.setDisplayName(c.getString(2));
    }

    @Override
    public RemoteMeta[] queryItems(IrDatabase db, String whereClause, Object whereArgs, String orderBy, int pageOffset, int pageSize) throws Exception {
        StringBuilder builder = new StringBuilder(64);
        builder.append(selectSql);
        if (whereClause != null) {
            builder.append(" WHERE ");
            builder.append(whereClause);
            builder.append(" ");
        }

        if (orderBy != null) {
            builder.append(" ");
            builder.append(orderBy);
        }

        // pageSize <= 0 means no limit, and pageOffset is then ignored.
        if (pageSize > 0) {
            builder.append(" LIMIT ? , ?");
        }

        SqlQuery query = new SqlQuery();
        // The where values bind before the LIMIT values, matching the placeholder order.
        if (whereArgs != null) {
            if (whereArgs.getClass().isArray()) {
                query.addArgs((Object[]) whereArgs);
            } else {
                query.addArgs(whereArgs);
            }
        }

        if (pageSize > 0) {
            query.addArgs(pageOffset, pageSize);
        }

        query.setSql(builder.toString());
        return readItems(db.runQuery(query));
    }

    public String getTableName() {
        return "RcCountryFunctions";
    }
}
