package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.RcRemoteKeyExtDao;
import peace.org.db.dto.RcRemoteKeyExt;

/**
 * This class encapsulates all the basic database operations for the <code>RcRemoteKeyExt</code> table. 
 */
public class RcRemoteKeyExtDaoImpl implements RcRemoteKeyExtDao {

	/**
	 * The column order here must match the COLUMN_* offsets below.
	 */
	public final String SQL_SELECT = "SELECT remote_key_id, tag, value FROM " + getTableName();

	/** The cached column offset number for <code>REMOTE_KEY_ID</code> */
	public static final int COLUMN_REMOTE_KEY_ID = 0;

	/** The cached column offset number for <code>TAG</code> */
	public static final int COLUMN_TAG = 1;

	/** The cached column offset number for <code>VALUE</code> */
	public static final int COLUMN_VALUE = 2;

	/** 
	 * Returns the name of the table.
	 * @return The name of the table.
	 */
	public String getTableName() {
		// SQL_SELECT calls this during field initialisation, so it must stay a constant.
		return "RcRemoteKeyExt";
	}

  /**
   * Reads every remaining row into a DTO and returns them as an array, empty rather than null when
   * there are no rows.
   */
  public RcRemoteKeyExt[] fetchMultiResults(Cursor cursor) throws Exception {

    Collection<RcRemoteKeyExt> resultList = new ArrayList<RcRemoteKeyExt>();
    
		try {
			while (cursor.moveToNext()) {
				RcRemoteKeyExt dto = new RcRemoteKeyExt();
				populateDto(dto, cursor);
				resultList.add(dto);
			}

		} catch (Exception e) {
			throw e;
		} finally {
			// The cursor is closed on both success and failure.
			IOUtils.closeQuietly(cursor);
		}	

    final RcRemoteKeyExt ret[] = new RcRemoteKeyExt[resultList.size()];
    resultList.toArray(ret);
    return ret;
  }

	/**
	 * Reads by fixed offset, so this depends on the column order in SQL_SELECT.
	 */
	public void populateDto(RcRemoteKeyExt dto, Cursor rset) throws SQLException {

		dto.setRemoteKeyId( rset.getInt(COLUMN_REMOTE_KEY_ID) );

		dto.setTag( rset.getInt(COLUMN_TAG) );

		dto.setValue( rset.getString(COLUMN_VALUE) );

  }

	/** 
	 * Finds table records.
	 * @param db
	 *     The <code>DbUtils</code> used to find the objects.
	 * @param whereClause
	 *			The where clause that will be used in executing the query. <code>null</code> means no condition is specified.
	 * @param whereValues
	 *			The value (or an array of values) used for "?" placeholders in the whereClause.
	 * @param orderByClause
	 *			The orderBy clause that will be used in executing the query. <code>null</code> means no condition is specified.
	 * @param offset
	 *			The retrieval offset number of the objects.
	 * @param maxRows
	 *			The maximum number of results to be retrieved; 0 or less means no limit.
	 * @return The found objects. It returns an empty array if no object was found.
	 */	
	@Override
	public RcRemoteKeyExt[] find(DbUtils db, String whereClause, Object whereValues, String orderByClause, int offset, int maxRows) throws Exception
	{

		StringBuilder sql = new StringBuilder(64);
		sql.append(SQL_SELECT);
		if (whereClause != null) {
			// The trailing space lets an order-by clause follow the condition.
			sql.append(" WHERE ").append(whereClause).append(" ");
		}
		if (orderByClause != null) {
			// The caller supplies the ORDER BY keyword and, when there is no WHERE clause, a
			// leading space.
			sql.append(orderByClause);
		}
		if (maxRows > 0) {
			// Offset comes first, then the row count; offset 0 with maxRows 1 returns one row.
			sql.append(" LIMIT ? , ?");
		}

		SqlInfo sqlInfo = new SqlInfo();
		if (whereValues != null) {
			// Each element of an Object array fills one "?", in order.
			if (whereValues.getClass().isArray())
				sqlInfo.addBindArgs((Object[]) whereValues);
			else
				sqlInfo.addBindArgs(whereValues);
		}
		
		if (maxRows > 0) {
			// Bound after the WHERE values to match the placeholder order.
			sqlInfo.addBindArgs(offset, maxRows);
		}
		
		sqlInfo.setSql(sql.toString());
		return fetchMultiResults( db.execQuery(sqlInfo) );

	}	

}
