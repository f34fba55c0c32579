/*
 * Reads rows of the CountryInternational table through xUtils DbUtils and maps each row to a
 * CountryInternational object. find builds a query from SQL_SELECT with optional WHERE, ordering
 * and LIMIT parts and binds their arguments. It then passes the cursor to fetchMultiResults, which
 * fills one object per row through populateDto and closes the cursor.
 */
package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.CountryInternationalDao;
import peace.org.db.dto.CountryInternational;

/**
 * 数据库表对应持久层
 * 
 */
public class CountryInternationalDaoImpl implements CountryInternationalDao {
	/**
	 * Indexes of lang_code, country_code and country_name in SQL_SELECT; they must match the
	 * select order.
	 */
	public static final int COLUMN_LANG_CODE = 0;
	public static final int COLUMN_COUNTRY_CODE = 1;
	public static final int COLUMN_COUNTRY_NAME = 2;

	public final String SQL_SELECT;

	public CountryInternationalDaoImpl() {
		this.SQL_SELECT = "SELECT lang_code, country_code, country_name FROM " + getTableName();
	}

	@Override
	public CountryInternational[] find(DbUtils db, String whereClause, Object whereParam,
			String orderBy, int offset, int limit) throws Exception {

		StringBuilder _sqlBuilder = new StringBuilder(64);
		_sqlBuilder.append(SQL_SELECT);
		if (whereClause != null) {
			_sqlBuilder.append(" WHERE ");
			_sqlBuilder.append(whereClause).append(" ");
		}
		// orderBy is inserted as given and must contain its own ORDER BY keyword.
		if (orderBy != null)
			_sqlBuilder.append(" ").append(orderBy);
		if (limit > 0)
			_sqlBuilder.append(" LIMIT ? , ?");

		SqlInfo _sqlInfo = new SqlInfo();
		if (whereParam != null) {
			// An array argument supplies one bind value per element; this must equal the number of
			// ? marks in whereClause.
			if (whereParam.getClass().isArray()) {
				_sqlInfo.addBindArgs((Object[]) whereParam);
			} else {
				_sqlInfo.addBindArgs(whereParam);
			}
		}
		// Bound last so they fill LIMIT ?, ?; SQLite treats the first as offset, so offset 0 and
		// limit 5 return the first five rows.
		if (limit > 0)
			_sqlInfo.addBindArgs(offset, limit);
		_sqlInfo.setSql(_sqlBuilder.toString());

		return fetchMultiResults(db.execQuery(_sqlInfo));
	}

	/*
	 * Fetch multiple results from the resultset
	 */
	public CountryInternational[] fetchMultiResults(Cursor _rs) throws Exception {
		Collection _ar = new ArrayList();
		try {
			while (_rs.moveToNext()) {
				CountryInternational _dto = new CountryInternational();
				populateDto(_dto, _rs);
				_ar.add(_dto);
			}
		} catch (Exception _e) {
			throw _e;
		} finally {
			// The cursor is closed in every case; no rows gives an empty array.
			IOUtils.closeQuietly(_rs);
		}
		CountryInternational _ret[] = new CountryInternational[_ar.size()];
		_ar.toArray(_ret);
		return _ret;
	}

	/*
	 * Populate the DTO with the rs
	 */
	public void populateDto(CountryInternational _dto, Cursor rs) throws SQLException {
		// All three columns are read as strings.
		_dto.setLangCode(rs.getString(COLUMN_LANG_CODE));
		_dto.setCountryCode(rs.getString(COLUMN_COUNTRY_CODE));
		_dto.setCountryName(rs.getString(COLUMN_COUNTRY_NAME));
	}

	public String getTableName() {
		return "CountryInternational";
	}

}
