/*
 * Reads rows of the Province table through xUtils DbUtils and maps each row to a Province object.
 * find builds the query from SQL_SELECT plus optional WHERE, ordering and LIMIT text and binds the
 * arguments in order. fetchMultiResults then fills one Province per row through populateDto and
 * closes the cursor.
 */
package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.ProvinceDao;
import peace.org.db.dto.Province;

public class ProvinceDaoImpl implements ProvinceDao {
	/**
	 * Cursor indexes that follow the column order of SQL_SELECT.
	 */
	public static final int COLUMN_PROVINCE_ID = 0;
	public static final int COLUMN_PROVINCE_NAME = 1;

	public final String SQL_SELECT;

	public ProvinceDaoImpl() {
		this.SQL_SELECT = "SELECT province_id, province_name FROM " + getTableName();
	}

	@Override
	public Province[] find(DbUtils db, String whereClause, Object whereParam, String orderBy,
			int offset, int limit) throws Exception {

		StringBuilder _sqlBuilder = new StringBuilder(64);
		_sqlBuilder.append(SQL_SELECT);
		if (whereClause != null) {
			_sqlBuilder.append(" WHERE ");
			_sqlBuilder.append(whereClause).append(" ");
		}
		// orderBy must carry its own ORDER BY keyword, because it is appended unchanged.
		if (orderBy != null)
			_sqlBuilder.append(" ").append(orderBy);
		if (limit > 0)
			_sqlBuilder.append(" LIMIT ? , ?");

		SqlInfo _sqlInfo = new SqlInfo();
		if (whereParam != null) {
			// An array becomes one bind value per element; any other non-null value becomes a
			// single bind value.
			if (whereParam.getClass().isArray()) {
				_sqlInfo.addBindArgs((Object[]) whereParam);
			} else {
				_sqlInfo.addBindArgs(whereParam);
			}
		}
		// LIMIT arguments follow the WHERE arguments; a limit of zero or less turns paging off and
		// ignores offset.
		if (limit > 0)
			_sqlInfo.addBindArgs(offset, limit);
		_sqlInfo.setSql(_sqlBuilder.toString());

		return fetchMultiResults(db.execQuery(_sqlInfo));
	}

	/*
	 * Fetch multiple results from the resultset
	 */
	public Province[] fetchMultiResults(Cursor _rs) throws Exception {
		Collection _ar = new ArrayList();
		try {
			while (_rs.moveToNext()) {
				Province _dto = new Province();
				populateDto(_dto, _rs);
				_ar.add(_dto);
			}
		} catch (Exception _e) {
			throw _e;
		} finally {
			// Runs after success or failure, so the cursor never stays open.
			IOUtils.closeQuietly(_rs);
		}
		Province _ret[] = new Province[_ar.size()];
		_ar.toArray(_ret);
		return _ret;
	}

	/*
	 * Populate the DTO with the rs
	 */
	public void populateDto(Province _dto, Cursor rs) throws SQLException {
		_dto.setProvinceId(rs.getString(COLUMN_PROVINCE_ID));
		_dto.setProvinceName(rs.getString(COLUMN_PROVINCE_NAME));
	}

	public String getTableName() {
		return "Province";
	}

}
