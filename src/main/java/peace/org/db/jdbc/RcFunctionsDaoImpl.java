package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.RcFunctionsDao;
import peace.org.db.dto.RcFunctions;

/**
 * This class encapsulates all the basic database operations for the <code>RcFunctions</code> table. 
 */
public class RcFunctionsDaoImpl implements RcFunctionsDao {

	/**
	 * Built once per instance from getTableName(); the column order here must match the COLUMN_*
	 * offsets below, since populateDto reads by position.
	 */
	public final String SQL_SELECT = "SELECT function_id, function_name FROM " + getTableName();

	/** The cached column offset number for <code>FUNCTION_ID</code> */
	public static final int COLUMN_FUNCTION_ID = 0;

	/** The cached column offset number for <code>FUNCTION_NAME</code> */
	public static final int COLUMN_FUNCTION_NAME = 1;

	/** 
	 * Returns the name of the table.
	 * @return The name of the table.
	 */
	public String getTableName() {
		// SQL_SELECT calls this during field initialisation, so it must return a constant and not
		// depend on instance state.
		return "RcFunctions";
	}

	/** 
	 * Finds a record by its primary key.
	 * @param db
	 *     The <code>DbUtils</code> used to find the object.
	 * @param functionId
	 * @return The found object; it returns <code>null</code> if the object could not be found via its primary key.
	 */
	@Override
	public RcFunctions findByPrimaryKey(DbUtils db, int functionId) throws Exception {
		// The int is boxed so it binds as the single "?" value. Passing 0 for maxRows means no
		// LIMIT is added, so every matching row is read and only the first is kept.
		RcFunctions[] rcFunctions = find(db, "function_id = ?", new Integer(functionId), null, 0, 0);
		return rcFunctions.length == 0 ? null : rcFunctions[0];
	}

  /**
   * Reads every remaining row into a DTO and returns them as an array, empty rather than null when
   * there are no rows.
   */
  public RcFunctions[] fetchMultiResults(Cursor cursor) throws Exception {

    Collection<RcFunctions> resultList = new ArrayList<RcFunctions>();
    
		try {
			while (cursor.moveToNext()) {
				RcFunctions dto = new RcFunctions();
				populateDto(dto, cursor);
				resultList.add(dto);
			}

		} catch (Exception e) {
			throw e;
		} finally {
			// The cursor is closed on both success and failure, so callers must not use it after
			// this returns.
			IOUtils.closeQuietly(cursor);
		}	

    final RcFunctions ret[] = new RcFunctions[resultList.size()];
    resultList.toArray(ret);
    return ret;
  }

	/**
	 * Reads by fixed offset, so this depends on the column order in SQL_SELECT.
	 */
	public void populateDto(RcFunctions dto, Cursor rset) throws SQLException {

		dto.setFunctionId( rset.getInt(COLUMN_FUNCTION_ID) );

		dto.setFunctionName( rset.getString(COLUMN_FUNCTION_NAME) );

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
	public RcFunctions[] find(DbUtils db, String whereClause, Object whereValues, String orderByClause, int offset, int maxRows) throws Exception
	{

		StringBuilder sql = new StringBuilder(64);
		sql.append(SQL_SELECT);
		if (whereClause != null) {
			// The trailing space lets an order-by clause follow directly after the condition.
			sql.append(" WHERE ").append(whereClause).append(" ");
		}
		if (orderByClause != null) {
			// Appended as given, so the caller supplies the ORDER BY keyword; with no WHERE clause
			// nothing separates it from the table name, so it needs its own leading space.
			sql.append(orderByClause);
		}
		if (maxRows > 0) {
			// SQLite reads "LIMIT a, b" as offset a and count b; offset 20 with maxRows 10 returns
			// rows 21 to 30.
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
			// Bound after the WHERE values because the LIMIT placeholders come last in the SQL.
			// The offset is ignored whenever maxRows is 0 or less.
			sqlInfo.addBindArgs(offset, maxRows);
		}
		
		sqlInfo.setSql(sql.toString());
		return fetchMultiResults( db.execQuery(sqlInfo) );

	}	

}
