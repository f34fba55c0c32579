package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.SpServiceProviderDao;
import peace.org.db.dto.SpServiceProvider;

/**
 * This class encapsulates all the basic database operations for the <code>SpServiceProvider</code> table. 
 */
public class SpServiceProviderDaoImpl implements SpServiceProviderDao {

	/**
	 * The column order here must match the COLUMN_* offsets below, since populateDto reads by
	 * position.
	 */
	public final String SQL_SELECT = "SELECT id, type, name, letter, pinyin FROM " + getTableName();

	/** The cached column offset number for <code>ID</code> */
	public static final int COLUMN_ID = 0;

	/** The cached column offset number for <code>TYPE</code> */
	public static final int COLUMN_TYPE = 1;

	/** The cached column offset number for <code>NAME</code> */
	public static final int COLUMN_NAME = 2;

	/** The cached column offset number for <code>LETTER</code> */
	public static final int COLUMN_LETTER = 3;

	/** The cached column offset number for <code>PINYIN</code> */
	public static final int COLUMN_PINYIN = 4;

	/** 
	 * Returns the name of the table.
	 * @return The name of the table.
	 */
	public String getTableName() {
		// SQL_SELECT calls this during field initialisation, so it must return a constant.
		return "SpServiceProvider";
	}

	/** 
	 * Finds a record by its primary key.
	 * @param db
	 *     The <code>DbUtils</code> used to find the object.
	 * @param id
	 * @return The found object; it returns <code>null</code> if the object could not be found via its primary key.
	 */
	@Override
	public SpServiceProvider findByPrimaryKey(DbUtils db, String id) throws Exception {
		// The id binds as the single "?" value. maxRows 0 adds no LIMIT, so all matches are read
		// and only the first is returned.
		SpServiceProvider[] spServiceProviders = find(db, "id = ?", id, null, 0, 0);
		return spServiceProviders.length == 0 ? null : spServiceProviders[0];
	}

  /**
   * Reads every remaining row into a DTO and returns them as an array, empty rather than null when
   * there are no rows.
   */
  public SpServiceProvider[] fetchMultiResults(Cursor cursor) throws Exception {

    Collection<SpServiceProvider> resultList = new ArrayList<SpServiceProvider>();
    
		try {
			while (cursor.moveToNext()) {
				SpServiceProvider dto = new SpServiceProvider();
				populateDto(dto, cursor);
				resultList.add(dto);
			}

		} catch (Exception e) {
			throw e;
		} finally {
			// The cursor is closed on both success and failure, so callers must not reuse it.
			IOUtils.closeQuietly(cursor);
		}	

    final SpServiceProvider ret[] = new SpServiceProvider[resultList.size()];
    resultList.toArray(ret);
    return ret;
  }

	/**
	 * Reads by fixed offset: type is narrowed to a short, and the rest are read as Strings.
	 */
	public void populateDto(SpServiceProvider dto, Cursor rset) throws SQLException {

		dto.setId( rset.getString(COLUMN_ID) );

		dto.setType( rset.getShort(COLUMN_TYPE) );

		dto.setName( rset.getString(COLUMN_NAME) );

		dto.setLetter( rset.getString(COLUMN_LETTER) );

		dto.setPinyin( rset.getString(COLUMN_PINYIN) );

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
	public SpServiceProvider[] find(DbUtils db, String whereClause, Object whereValues, String orderByClause, int offset, int maxRows) throws Exception
	{

		StringBuilder sql = new StringBuilder(64);
		sql.append(SQL_SELECT);
		if (whereClause != null) {
			// The trailing space lets an order-by clause, such as one on pinyin or letter, follow
			// the condition.
			sql.append(" WHERE ").append(whereClause).append(" ");
		}
		if (orderByClause != null) {
			// The caller supplies the ORDER BY keyword; without a WHERE clause it needs its own
			// leading space.
			sql.append(orderByClause);
		}
		if (maxRows > 0) {
			// SQLite reads "LIMIT a, b" as offset then count; offset 40 with maxRows 20 returns
			// rows 41 to 60.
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
			// Bound after the WHERE values because the LIMIT placeholders come last. The offset
			// has no effect unless maxRows is positive.
			sqlInfo.addBindArgs(offset, maxRows);
		}
		
		sqlInfo.setSql(sql.toString());
		return fetchMultiResults( db.execQuery(sqlInfo) );

	}	

}
