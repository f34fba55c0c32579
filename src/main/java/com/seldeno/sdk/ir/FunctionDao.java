package com.seldeno.sdk.ir;

import android.database.Cursor;

/**
 * Reads key functions from the RcFunctions table; the column order in selectSql must match the
 * indices in getFunction.
 */
public class FunctionDao {

    private static final FunctionDao instance = new FunctionDao();

    public final String selectSql = "SELECT function_id, function_name FROM " + getTableName();

    public static FunctionDao getInstance() {
        return instance;
    }

    /**
     * Returns null when no row has this function id. The cursor is always closed.
     */
    public FunctionRecord getFunction(IrDatabase db, int functionId) throws Exception {
        SqlQuery query = new SqlQuery();
        query.setSql(selectSql + " WHERE function_id = ?");
        query.addArgs(functionId);
        Cursor c = db.runQuery(query);
        try {
            if (!c.moveToNext()) {
                return null;
            }
            FunctionRecord record = new FunctionRecord();
            record.setId(c.getInt(0));
            record.setName(c.getString(1));
            return record;
        } finally {
            CursorUtils.closeQuietly(c);
        }
    }

    public String getTableName() {
        return "RcFunctions";
    }
}
