/*
 * Runs SQL against the IR database and reads the cursor into a string collection, an int array or
 * a per-row callback. Arguments may be a single object or an Object[] whose elements become
 * separate bind values. Each method closes its cursor in a finally block, including when reading
 * throws.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.util.Collection;

public class QueryUtil {
    public static void queryStrings(IrDatabase db, String sql, Object args, Collection<String> out) throws Exception {
        final Cursor cursor = db.runQuery(buildStatement(sql, args));
        try {
            while (cursor.moveToNext()) {
                out.add(cursor.getString(0));
            }
        } catch (Exception e) {
            throw e;
        } finally {
            CursorUtils.closeQuietly(cursor);
        }
    }

    /**
     * A non-array args becomes one bind value, and an array is cast to Object[]; a primitive array
     * such as int[] would therefore fail the cast.
     */
    private static SqlQuery buildStatement(String sql, Object args) {
        SqlQuery stmt = new SqlQuery();
        if (args != null) {
            if (args.getClass().isArray()) {
                stmt.addArgs((Object[]) args);
            } else {
                stmt.addArgs(args);
            }
        }
        stmt.setSql(sql);
        return stmt;
    }

    public static int[] queryInts(IrDatabase db, String sql, Object args) throws Exception {
        final Cursor cursor = db.runQuery(buildStatement(sql, args));
        try {
            // The array is sized from getCount before iterating, so each row's first column fills
            // one slot; an empty result gives a zero-length array.
            int[] ret = new int[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                ret[index] = cursor.getInt(0);
                ++index;
            }
            return ret;
        } catch (Exception e) {
            throw e;
        } finally {
            CursorUtils.closeQuietly(cursor);
        }
    }

    /**
     * Subclasses supply readRow, which is called once per row with the cursor positioned on that
     * row; forEachRow binds arguments the same way buildStatement does.
     */
    public static abstract class CursorReader {
        public void forEachRow(IrDatabase db, String sql, Object args) throws Exception {
            SqlQuery stmt = new SqlQuery();
            if (args != null) {
                if (args.getClass().isArray()) {
                    stmt.addArgs((Object[]) args);
                } else {
                    stmt.addArgs(args);
                }
            }
            stmt.setSql(sql);
            Cursor cursor = db.runQuery(stmt);
            try {
                while (cursor.moveToNext()) {
                    // An exception from readRow ends the loop and is rethrown after the cursor is
                    // closed.
                    readRow(cursor);
                }
            } catch (Exception e) {
                throw e;
            } finally {
                CursorUtils.closeQuietly(cursor);
            }
        }

        public abstract void readRow(Cursor cursor) throws Exception;
    }
}
