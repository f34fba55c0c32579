package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.SpRemoteMapDao;
import peace.org.db.dto.SpRemoteMap;

/**
 * This class encapsulates all the basic database operations for the <code>SpRemoteMap</code> table. 
 */
public class SpRemoteMapDaoImpl implements SpRemoteMapDao {

	/**
	 * The column order here must match the COLUMN_* offsets below, since populateDto reads by
	 * position.
	 */
	public final String SQL_SELECT = "SELECT sp_id, city_id, area_id, remote_id, rank FROM " + getTableName();

	/** The cached column offset number for <code>SP_ID</code> */
	public static final int COLUMN_SP_ID = 0;

	/** The cached column offset number for <code>CITY_ID</code> */
	public static final int COLUMN_CITY_ID = 1;

	/** The cached column offset number for <code>AREA_ID</code> */
	public static final int COLUMN_AREA_ID = 2;

	/** The cached column offset number for <code>REMOTE_ID</code> */
	public static final int COLUMN_REMOTE_ID = 3;

	/** The cached column offset number for <code>rank</code> */
	public static final int COLUMN_RANK = 4;

	/** 
	 * Returns the name of the table.
	 * @return The name of the table.
	 */
	public String getTableName() {
		// SQL_SELECT calls this during field initialisation, so it must stay a constant.
		return "SpRemoteMap";
	}

  /**
   * Reads every remaining row into a DTO and returns them as an array, empty rather than null when
   * there are no rows.
   */
  public SpRemoteMap[] fetchMultiResults(Cursor cursor) throws Exception {

    Collection<SpRemoteMap> resultList = new ArrayList<SpRemoteMap>();
    
		try {
			while (cursor.moveToNext()) {
				SpRemoteMap dto = new SpRemoteMap();
				populateDto(dto, cursor);
				resultList.add(dto);
			}

		} catch (Exception e) {
			throw e;
		} finally {
			// The cursor is closed on both success and failure, so callers must not reuse it.
			IOUtils.closeQuietly(cursor);
		}	

    final SpRemoteMap ret[] = new SpRemoteMap[resultList.size()];
    resultList.toArray(ret);
    return ret;
  }

	/**
	 * The id columns are read as Strings and rank as an int.
	 */
	public void populateDto(SpRemoteMap dto, Cursor rset) throws SQLException {

		dto.setSpId( rset.getString(COLUMN_SP_ID) );

		dto.setCityId( rset.getString(COLUMN_CITY_ID) );

		dto.setAreaId( rset.getString(COLUMN_AREA_ID) );

		dto.setRemoteId( rset.getString(COLUMN_REMOTE_ID) );

		dto.setRank( rset.getInt(COLUMN_RANK) );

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
	public SpRemoteMap[] find(DbUtils db, String whereClause, Object whereValues, String orderByClause, int offset, int maxRows) throws Exception
	{

		StringBuilder sql = new StringBuilder(64);
		sql.append(SQL_SELECT);
		if (whereClause != null) {
			// The trailing space lets an order-by clause, such as one on rank, follow the
			// condition.
			sql.append(" WHERE ").append(whereClause).append(" ");
		}
		if (orderByClause != null) {
			// The caller supplies the ORDER BY keyword and, when there is no WHERE clause, a
			// leading space.
			sql.append(orderByClause);
		}
		if (maxRows > 0) {
			// SQLite reads this as offset then count; offset 5 with maxRows 5 returns rows 6 to
			// 10.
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
