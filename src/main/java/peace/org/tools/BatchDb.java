/*
 * Helpers that run a raw SQL query through DbUtils with optional bind arguments and read the rows
 * from the resulting cursor into a string collection, an int array or a per-row callback. Each one
 * closes its cursor in a finally block and rethrows any failure.
 */
package peace.org.tools;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.util.Collection;

// 一些处理批量 sql 的辅助函数
public class BatchDb {

    /**
     * Appends column 0 of each row as a string to aOut without clearing it first, so entries
     * already in the collection stay.
     */
    public static void query1Field(DbUtils aDb, String aSql, Object aBindArgs, Collection<String> aOut)
            throws Exception {
        Cursor cursor = aDb.execQuery(getSqlInfo(aSql, aBindArgs));
        try {
            while (cursor.moveToNext()) {
                aOut.add(cursor.getString(0));
            }
        } catch (Exception e) {
            throw e;
        } finally {
            IOUtils.closeQuietly(cursor);
        }
    }

    /**
     * An array argument is spread into separate bind args, any other non-null value becomes one
     * arg, and null binds nothing.
     */
    private static SqlInfo getSqlInfo(String aSql, Object aBindArgs) {
        SqlInfo sqlInfo = new SqlInfo();
        if (aBindArgs != null) {
            if (aBindArgs.getClass().isArray()) {
                sqlInfo.addBindArgs((Object[]) aBindArgs);
            } else {
                sqlInfo.addBindArgs(aBindArgs);
            }
        }
        sqlInfo.setSql(aSql);
        return sqlInfo;
    }

    public static int[] queryIntField(DbUtils aDb, String aSql, Object aBindArgs) throws Exception {
        Cursor cursor = aDb.execQuery(getSqlInfo(aSql, aBindArgs));
        try {
            // Sized from the row count up front, so the array holds exactly one int per row, read
            // from column 0.
            int[] ret = new int[cursor.getCount()];
            int idx = 0;
            while (cursor.moveToNext()) {
                ret[idx++] = cursor.getInt(0);
            }
            return ret;
        } catch (Exception e) {
            throw e;
        } finally {
            IOUtils.closeQuietly(cursor);
        }
    }

    /**
     * Subclasses supply op, which exec calls once per row in cursor order; exec builds its SqlInfo
     * the same way getSqlInfo does.
     */
    public static abstract class Query {
        // 这个函数是执行cursor的
        public void exec(DbUtils aDb, String aSql, Object aBindArgs) throws Exception {
            SqlInfo sqlInfo = new SqlInfo();
            if (aBindArgs != null) {
                if (aBindArgs.getClass().isArray()) {
                    sqlInfo.addBindArgs((Object[]) aBindArgs);
                } else {
                    sqlInfo.addBindArgs(aBindArgs);
                }
            }
            sqlInfo.setSql(aSql);
            Cursor cursor = aDb.execQuery(sqlInfo);
            try {
                while (cursor.moveToNext()) {
                    op(cursor);
                }
            } catch (Exception e) {
                throw e;
            } finally {
                IOUtils.closeQuietly(cursor);
            }
        }

        public abstract void op(Cursor cursor) throws Exception;
    }
}
