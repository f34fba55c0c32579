/*
 * Reads rows of the CityArea table through xUtils DbUtils and turns each row into a CityArea
 * object. find appends optional WHERE, ordering and LIMIT text to SQL_SELECT, binds the arguments
 * in placeholder order, runs the query and passes the cursor to fetchMultiResults.
 * fetchMultiResults fills one object per row through populateDto and closes the cursor.
 * findByPrimaryKey is find on area_id without paging.
 */
package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.CityAreaDao;
import peace.org.db.dto.CityArea;

public class CityAreaDaoImpl implements CityAreaDao {
	/**
	 * Cursor indexes of the columns in SQL_SELECT; they must follow its column order, because
	 * populateDto reads by position.
	 */
	public static final int COLUMN_AREA_ID = 0;
	public static final int COLUMN_AREA_NAME = 1;
	public static final int COLUMN_PROVINCE_ID = 2;
	public static final int COLUMN_CITY_ID = 3;

	public final String SQL_SELECT;

	public CityAreaDaoImpl() {
		this.SQL_SELECT = "SELECT area_id, area_name, province_id, city_id FROM " + getTableName();
	}

	@Override
	public CityArea findByPrimaryKey(DbUtils db, String areaId) throws Exception {
		CityArea _groups[] = find(db, "area_id = ?", areaId, null, 0, 0);
		// No matching row gives null; if several rows share the id, only the first is returned.
		return _groups.length == 0 ? null : _groups[0];
	}

	@Override
	public CityArea[] find(DbUtils db, String whereClause, Object whereParam, String orderBy,
			int offset, int limit) throws Exception {
		StringBuilder _sqlBuilder = new StringBuilder(64);
		_sqlBuilder.append(SQL_SELECT);
		if (whereClause != null) {
			_sqlBuilder.append(" WHERE ");
			_sqlBuilder.append(whereClause).append(" ");
		}
		if (orderBy != null)
			_sqlBuilder.append(whereClause == null ? " " : "").append(orderBy);
		// A limit of zero or less adds no LIMIT, and offset is then ignored.
		if (limit > 0)
			_sqlBuilder.append(" LIMIT ? , ?");

		SqlInfo _sqlInfo = new SqlInfo();
		if (whereParam != null) {
			if (whereParam.getClass().isArray()) {
				_sqlInfo.addBindArgs((Object[]) whereParam);
			} else {
				_sqlInfo.addBindArgs(whereParam);
			}
		}
		if (limit > 0)
			_sqlInfo.addBindArgs(offset, limit);
		_sqlInfo.setSql(_sqlBuilder.toString());

		return fetchMultiResults(db.execQuery(_sqlInfo));
	}

	/*
	 * Fetch multiple results from the resultset
	 */
	public CityArea[] fetchMultiResults(Cursor _rs) throws Exception {
		Collection _ar = new ArrayList();
		try {
			while (_rs.moveToNext()) {
				CityArea _dto = new CityArea();
				populateDto(_dto, _rs);
				_ar.add(_dto);
			}
		} catch (Exception _e) {
			throw _e;
		} finally {
			// The cursor is closed whether the loop ends or throws; a cursor with no rows yields
			// an empty array, not null.
			IOUtils.closeQuietly(_rs);
		}
		CityArea _ret[] = new CityArea[_ar.size()];
		_ar.toArray(_ret);
		return _ret;
	}

	/*
	 * Populate the DTO with the rs
	 */
	public void populateDto(CityArea _dto, Cursor _rs) throws SQLException {
		_dto.setAreaId((_rs.getString(COLUMN_AREA_ID)));
		_dto.setAreaName(_rs.getString(COLUMN_AREA_NAME));
		_dto.setProvinceId(_rs.getString(COLUMN_PROVINCE_ID));
		_dto.setCityId(_rs.getString(COLUMN_CITY_ID));
	}

	/*
	 * Get table name
	 */
	public String getTableName() {
		return "CityArea";
	}

}
