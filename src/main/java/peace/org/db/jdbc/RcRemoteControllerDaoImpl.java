package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.RcRemoteControllerDao;
import peace.org.db.dto.RcRemoteController;

/**
 * This class encapsulates all the basic database operations for the <code>RcRemoteController</code> table. 
 */
public class RcRemoteControllerDaoImpl implements RcRemoteControllerDao {

	/**
	 * The column order here must match the COLUMN_* offsets below, since populateDto reads by
	 * position.
	 */
	public final String SQL_SELECT = "SELECT remote_id, frequency, type, param FROM " + getTableName();

	/** The cached column offset number for <code>REMOTE_ID</code> */
	public static final int COLUMN_REMOTE_ID = 0;

	/** The cached column offset number for <code>FREQUENCY</code> */
	public static final int COLUMN_FREQUENCY = 1;

	/** The cached column offset number for <code>TYPE</code> */
	public static final int COLUMN_TYPE = 2;

	/** The cached column offset number for <code>param</code> */
	public static final int COLUMN_PARAM = 3;

	/** 
	 * Returns the name of the table.
	 * @return The name of the table.
	 */
	public String getTableName() {
		// SQL_SELECT calls this during field initialisation, so it must return a constant and not
		// depend on instance state.
		return "RcRemoteController";
	}

	/** 
	 * Finds a record by its primary key.
	 * @param db
	 *     The <code>DbUtils</code> used to find the object.
	 * @param remoteId
	 * @return The found object; it returns <code>null</code> if the object could not be found via its primary key.
	 */
	@Override
	public RcRemoteController findByPrimaryKey(DbUtils db, String remoteId) throws Exception {
		// The key is a String and binds as the single "?" value. maxRows 0 adds no LIMIT, so all
		// matches are read and only the first is returned.
		RcRemoteController[] rcRemoteControllers = find(db, "remote_id = ?", remoteId, null, 0, 0);
		return rcRemoteControllers.length == 0 ? null : rcRemoteControllers[0];
	}

  /**
   * Reads every remaining row into a DTO and returns them as an array, empty rather than null when
   * there are no rows.
   */
  public RcRemoteController[] fetchMultiResults(Cursor cursor) throws Exception {

    Collection<RcRemoteController> resultList = new ArrayList<RcRemoteController>();
    
		try {
			while (cursor.moveToNext()) {
				RcRemoteController dto = new RcRemoteController();
				populateDto(dto, cursor);
				resultList.add(dto);
			}

		} catch (Exception e) {
			throw e;
		} finally {
			// The cursor is closed on both success and failure, so callers must not reuse it.
			IOUtils.closeQuietly(cursor);
		}	

    final RcRemoteController ret[] = new RcRemoteController[resultList.size()];
    resultList.toArray(ret);
    return ret;
  }

	/**
	 * Reads by fixed offset: type is narrowed to a short, and param is read as a raw blob.
	 */
	public void populateDto(RcRemoteController dto, Cursor rset) throws SQLException {

		dto.setRemoteId( rset.getString(COLUMN_REMOTE_ID) );

		dto.setFrequency( rset.getInt(COLUMN_FREQUENCY) );

		dto.setType( rset.getShort(COLUMN_TYPE) );

		dto.setParam( rset.getBlob(COLUMN_PARAM) );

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
	public RcRemoteController[] find(DbUtils db, String whereClause, Object whereValues, String orderByClause, int offset, int maxRows) throws Exception
	{

		StringBuilder sql = new StringBuilder(64);
		sql.append(SQL_SELECT);
		if (whereClause != null) {
			// The trailing space lets an order-by clause follow directly after the condition.
			sql.append(" WHERE ").append(whereClause).append(" ");
		}
		if (orderByClause != null) {
			// The caller supplies the ORDER BY keyword; without a WHERE clause this needs its own
			// leading space.
			sql.append(orderByClause);
		}
		if (maxRows > 0) {
			// SQLite reads "LIMIT a, b" as offset then count; offset 0 with maxRows 5 returns the
			// first five rows.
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
			// Bound last to match the placeholder order. The offset has no effect unless maxRows
			// is positive.
			sqlInfo.addBindArgs(offset, maxRows);
		}
		
		sqlInfo.setSql(sql.toString());
		return fetchMultiResults( db.execQuery(sqlInfo) );

	}	

}
