/*
 * Reads rows of the RcBrandRemoteMap table through xUtils DbUtils and maps each row to an
 * RcBrandRemoteMap object. find adds optional WHERE, ordering and LIMIT text to SQL_SELECT, binds
 * the arguments in placeholder order and runs the query. fetchMultiResults turns the cursor into
 * an array through populateDto and closes the cursor.
 */
package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.RcBrandRemoteMapDao;
import peace.org.db.dto.RcBrandRemoteMap;

public class RcBrandRemoteMapDaoImpl implements RcBrandRemoteMapDao {
	/**
	 * Positions of the five columns in SQL_SELECT; they must follow its column order.
	 */
	public static final int COLUMN_DEVICE_TYPE_ID = 0;
	public static final int COLUMN_BRAND_ID = 1;
	public static final int COLUMN_REMOTE_ID = 2;
	public static final int COLUMN_RANK = 3;
	public static final int COLUMN_COUNTRY = 4;

	public final String SQL_SELECT;

	public RcBrandRemoteMapDaoImpl() {
		this.SQL_SELECT = "SELECT device_type_id, brand_id, remote_id, rank, country FROM "
				+ getTableName();
	}

	@Override
	public RcBrandRemoteMap[] find(DbUtils db, String whereClause, Object whereParam,
			String orderBy, int offset, int limit) throws Exception {
		StringBuilder _sqlBuilder = new StringBuilder(64);
		_sqlBuilder.append(SQL_SELECT);
		if (whereClause != null) {
			_sqlBuilder.append(" WHERE ");
			_sqlBuilder.append(whereClause).append(" ");
		}
		// orderBy is appended as given, so it must start with ORDER BY.
		if (orderBy != null)
			_sqlBuilder.append(" ").append(orderBy);
		if (limit > 0)
			_sqlBuilder.append(" LIMIT ? , ?");

		SqlInfo _sqlInfo = new SqlInfo();
		if (whereParam != null) {
			if (whereParam.getClass().isArray()) {
				// Array elements are bound one per placeholder in order; a non-array value binds
				// once.
				_sqlInfo.addBindArgs((Object[]) whereParam);
			} else {
				_sqlInfo.addBindArgs(whereParam);
			}
		}
		// offset and limit fill the LIMIT ?, ? placeholders after the WHERE arguments; offset 10
		// and limit 10 return the second page of ten.
		if (limit > 0)
			_sqlInfo.addBindArgs(offset, limit);
		_sqlInfo.setSql(_sqlBuilder.toString());

		return fetchMultiResults(db.execQuery(_sqlInfo));
	}

	/*
	 * Fetch multiple results from the resultset
	 */
	public RcBrandRemoteMap[] fetchMultiResults(Cursor _rs) throws Exception {
		Collection _ar = new ArrayList();
		try {
			while (_rs.moveToNext()) {
				RcBrandRemoteMap _dto = new RcBrandRemoteMap();
				populateDto(_dto, _rs);
				_ar.add(_dto);
			}
		} catch (Exception _e) {
			throw _e;
		} finally {
			// The cursor is closed even if a read fails; no rows gives an empty array.
			IOUtils.closeQuietly(_rs);
		}
		RcBrandRemoteMap _ret[] = new RcBrandRemoteMap[_ar.size()];
		_ar.toArray(_ret);
		return _ret;
	}

	/*
	 * Populate the DTO with the rs
	 */
	public void populateDto(RcBrandRemoteMap _dto, Cursor _rs) throws SQLException {
		// device_type_id and rank are read as int, while the brand, remote and country columns are
		// read as strings.
		_dto.setDeviceTypeId(_rs.getInt(COLUMN_DEVICE_TYPE_ID));
		_dto.setBrandId(_rs.getString(COLUMN_BRAND_ID));
		_dto.setRemoteId(_rs.getString(COLUMN_REMOTE_ID));
		_dto.setRank(_rs.getInt(COLUMN_RANK));
		_dto.setCountry(_rs.getString(COLUMN_COUNTRY));

	}

	public String getTableName() {
		return "RcBrandRemoteMap";
	}

}
