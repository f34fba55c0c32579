/*
 * Reads rows of the City table through xUtils DbUtils and maps each row to a City object. find
 * builds the query from SQL_SELECT with an optional WHERE, ordering and LIMIT part, binds its
 * arguments and hands the cursor to fetchMultiResults. That method fills one City per row through
 * populateDto and closes the cursor. findByPrimaryKey runs find on city_id and keeps the first
 * row.
 */
package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.CityDao;
import peace.org.db.dto.City;

public class CityDaoImpl implements CityDao {
	/**
	 * Positions of the columns in SQL_SELECT; populateDto reads by these indexes, so they must
	 * match the select order.
	 */
	public static final int COLUMN_CITY_ID = 0;
	public static final int COLUMN_CITY_NAME = 1;
	public static final int COLUMN_PROVINCE_ID = 2;

	public final String SQL_SELECT;

	public CityDaoImpl() {
		this.SQL_SELECT = "SELECT city_id, city_name, province_id FROM " + getTableName();
	}

	@Override
	public City findByPrimaryKey(DbUtils db, String cityId) throws Exception {
		City _groups[] = find(db, "city_id = ?", cityId, null, 0, 0);
		// An empty result gives null rather than an exception.
		return _groups.length == 0 ? null : _groups[0];
	}

	@Override
	public City[] find(DbUtils db, String whereClause, Object whereParam, String orderBy,
			int offset, int limit) throws Exception {
		StringBuilder _sqlBuilder = new StringBuilder(64);
		_sqlBuilder.append(SQL_SELECT);
		if (whereClause != null) {
			_sqlBuilder.append(" WHERE ");
			_sqlBuilder.append(whereClause).append(" ");
		}
		if (orderBy != null)
			_sqlBuilder.append(" ").append(orderBy);
		if (limit > 0)
			_sqlBuilder.append(" LIMIT ? , ?");

		SqlInfo _sqlInfo = new SqlInfo();
		if (whereParam != null) {
			// An Object array is spread into one bind argument per element, in order; a single
			// value becomes one argument.
			if (whereParam.getClass().isArray()) {
				_sqlInfo.addBindArgs((Object[]) whereParam);
			} else {
				_sqlInfo.addBindArgs(whereParam);
			}
		}
		// offset and limit go after the WHERE arguments to match the two trailing placeholders;
		// with limit 0, neither the LIMIT text nor these arguments are added.
		if (limit > 0)
			_sqlInfo.addBindArgs(offset, limit);
		_sqlInfo.setSql(_sqlBuilder.toString());

		return fetchMultiResults(db.execQuery(_sqlInfo));
	}

	/*
	 * Fetch multiple results from the resultset
	 */
	public City[] fetchMultiResults(Cursor _rs) throws Exception {
		Collection _ar = new ArrayList();
		try {
			while (_rs.moveToNext()) {
				City _dto = new City();
				populateDto(_dto, _rs);
				_ar.add(_dto);
			}
		} catch (Exception _e) {
			throw _e;
		} finally {
			// Closing in finally releases the cursor even when populateDto throws.
			IOUtils.closeQuietly(_rs);
		}
		City _ret[] = new City[_ar.size()];
		_ar.toArray(_ret);
		return _ret;
	}

	/*
	 * Populate the DTO with the rs
	 */
	public void populateDto(City _dto, Cursor _rs) throws SQLException {
		_dto.setCityId((_rs.getString(COLUMN_CITY_ID)));
		_dto.setCityName(_rs.getString(COLUMN_CITY_NAME));
		_dto.setProvinceId(_rs.getString(COLUMN_PROVINCE_ID));
	}

	/*
	 * Get table name
	 */
	public String getTableName() {
		return "City";
	}

}
