package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.RcRemoteKeyDao;
import peace.org.db.dto.RcRemoteKey;

/**
 * This class encapsulates all the basic database operations for the <code>RcRemoteKey</code> table. 
 */
public class RcRemoteKeyDaoImpl implements RcRemoteKeyDao {

	/**
	 * The column order here must match the COLUMN_* offsets below, since populateDto reads by
	 * position. The keyword case differs, but SQLite ignores it.
	 */
	public final String SQL_SELECT = "SELECT remote_key_id,remote_id,function_id,format_id,system_code,data_code,pulse_data from " + getTableName();

	/** The cached column offset number for <code>REMOTE_KEY_ID</code> */
	public static final int COLUMN_REMOTE_KEY_ID = 0;

	/** The cached column offset number for <code>REMOTE_ID</code> */
	public static final int COLUMN_REMOTE_ID = 1;

	/** The cached column offset number for <code>FUNCTION_ID</code> */
	public static final int COLUMN_FUNCTION_ID = 2;

	/** The cached column offset number for <code>FORMAT_ID</code> */
	public static final int COLUMN_FORMAT_ID = 3;

	/** The cached column offset number for <code>SYSTEM_CODE</code> */
	public static final int COLUMN_SYSTEM_CODE = 4;

	/** The cached column offset number for <code>DATA_CODE</code> */
	public static final int COLUMN_DATA_CODE = 5;

	/** The cached column offset number for <code>PULSE_DATA</code> */
	public static final int COLUMN_PULSE_DATA = 6;

	/** 
	 * Returns the name of the table.
	 * @return The name of the table.
	 */
	public String getTableName() {
		// SQL_SELECT calls this during field initialisation, so it must stay a constant.
		return "RcRemoteKey";
	}

  /**
   * Reads every remaining row into a DTO and returns them as an array, empty rather than null when
   * there are no rows.
   */
  public RcRemoteKey[] fetchMultiResults(Cursor cursor) throws Exception {

    Collection<RcRemoteKey> resultList = new ArrayList<RcRemoteKey>();
    
		try {
			while (cursor.moveToNext()) {
				RcRemoteKey dto = new RcRemoteKey();
				populateDto(dto, cursor);
				resultList.add(dto);
			}

		} catch (Exception e) {
			throw e;
		} finally {
			// The cursor is closed on both success and failure, so callers must not reuse it.
			IOUtils.closeQuietly(cursor);
		}	

    final RcRemoteKey ret[] = new RcRemoteKey[resultList.size()];
    resultList.toArray(ret);
    return ret;
  }

	/**
	 * The seven reads follow the SELECT order; pulse_data is copied out as a raw blob.
	 */
	public void populateDto(RcRemoteKey dto, Cursor rset) throws SQLException {

		dto.setRemoteKeyId( rset.getInt(COLUMN_REMOTE_KEY_ID) );

		dto.setRemoteId( rset.getString(COLUMN_REMOTE_ID) );

		dto.setFunctionId( rset.getInt(COLUMN_FUNCTION_ID) );

		dto.setFormatId( rset.getString(COLUMN_FORMAT_ID) );

		dto.setSystemCode( rset.getString(COLUMN_SYSTEM_CODE) );

		dto.setDataCode( rset.getString(COLUMN_DATA_CODE) );

		dto.setPulseData( rset.getBlob(COLUMN_PULSE_DATA) );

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
	public RcRemoteKey[] find(DbUtils db, String whereClause, Object whereValues, String orderByClause, int offset, int maxRows) throws Exception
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
			// SQLite reads this as offset then count; offset 30 with maxRows 15 returns rows 31 to
			// 45.
			sql.append(" LIMIT ? , ?");
		}

		SqlInfo sqlInfo = new SqlInfo();
		if (whereValues != null) {
			// An array is spread into one bind value per "?"; it must be an Object array to pass
			// this cast.
			if (whereValues.getClass().isArray())
				sqlInfo.addBindArgs((Object[]) whereValues);
			else
				sqlInfo.addBindArgs(whereValues);
		}
		
		if (maxRows > 0) {
			// Bound last to match the placeholder order. The offset is ignored unless maxRows is
			// positive.
			sqlInfo.addBindArgs(offset, maxRows);
		}
		
		sqlInfo.setSql(sql.toString());
		return fetchMultiResults( db.execQuery(sqlInfo) );

	}	

}
