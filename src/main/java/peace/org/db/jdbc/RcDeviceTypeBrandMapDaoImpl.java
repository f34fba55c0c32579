/*
 * Reads rows of the RcDeviceTypeBrandMap table through xUtils DbUtils and maps each row to an
 * RcDeviceTypeBrandMap object. find adds optional WHERE, ordering and LIMIT text to SQL_SELECT,
 * binds the arguments in placeholder order and runs the query. fetchMultiResults builds the array
 * through populateDto and closes the cursor.
 */
package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.RcDeviceTypeBrandMapDao;
import peace.org.db.dto.RcDeviceTypeBrandMap;

public class RcDeviceTypeBrandMapDaoImpl implements RcDeviceTypeBrandMapDao {
	/**
	 * Positions of the four columns in SQL_SELECT, in its select order.
	 */
	public static final int COLUMN_DEVICE_TYPE_ID = 0;
	public static final int COLUMN_BRAND_ID = 1;
	public static final int COLUMN_RANK = 2;
	public static final int COLUMN_COUNTRY = 3;

	public final String SQL_SELECT;

	public RcDeviceTypeBrandMapDaoImpl() {
		this.SQL_SELECT = "SELECT device_type_id, brand_id, rank, country FROM " + getTableName();
	}

	@Override
	public RcDeviceTypeBrandMap[] find(DbUtils db, String whereClause, Object whereParam,
			String orderBy, int offset, int limit) throws Exception {
		StringBuilder _sqlBuilder = new StringBuilder(64);
		_sqlBuilder.append(SQL_SELECT);
		if (whereClause != null) {
			_sqlBuilder.append(" WHERE ");
			_sqlBuilder.append(whereClause).append(" ");
		}
		// orderBy is copied in as given, so it must contain ORDER BY itself.
		if (orderBy != null)
			_sqlBuilder.append(" ").append(orderBy);
		if (limit > 0)
			_sqlBuilder.append(" LIMIT ? , ?");

		SqlInfo _sqlInfo = new SqlInfo();
		if (whereParam != null) {
			if (whereParam.getClass().isArray()) {
				// An array binds one value per element; a single value binds once; null binds
				// nothing, so whereClause must then have no ? marks.
				_sqlInfo.addBindArgs((Object[]) whereParam);
			} else {
				_sqlInfo.addBindArgs(whereParam);
			}
		}
		// Bound after the WHERE arguments; SQLite reads LIMIT a, b as offset a and count b.
		if (limit > 0)
			_sqlInfo.addBindArgs(offset, limit);
		_sqlInfo.setSql(_sqlBuilder.toString());

		return fetchMultiResults(db.execQuery(_sqlInfo));
	}

	/*
	 * Fetch multiple results from the resultset
	 */
	public RcDeviceTypeBrandMap[] fetchMultiResults(Cursor _rs) throws Exception {
		Collection _ar = new ArrayList();
		try {
			while (_rs.moveToNext()) {
				RcDeviceTypeBrandMap _dto = new RcDeviceTypeBrandMap();
				populateDto(_dto, _rs);
				_ar.add(_dto);
			}
		} catch (Exception _e) {
			throw _e;
		} finally {
			// The cursor is closed whether or not the loop throws; no rows gives an empty array.
			IOUtils.closeQuietly(_rs);
		}
		RcDeviceTypeBrandMap _ret[] = new RcDeviceTypeBrandMap[_ar.size()];
		_ar.toArray(_ret);
		return _ret;
	}

	/*
	 * Populate the DTO with the rs
	 */
	public void populateDto(RcDeviceTypeBrandMap _dto, Cursor _rs) throws SQLException {
		// device_type_id and rank are read as int, and brand_id and country as strings.
		_dto.setDeviceTypeId(_rs.getInt(COLUMN_DEVICE_TYPE_ID));
		_dto.setBrandId(_rs.getString(COLUMN_BRAND_ID));
		_dto.setRank(_rs.getInt(COLUMN_RANK));
		_dto.setCountry(_rs.getString(COLUMN_COUNTRY));
	}

	public String getTableName() {
		return "RcDeviceTypeBrandMap";
	}

}
