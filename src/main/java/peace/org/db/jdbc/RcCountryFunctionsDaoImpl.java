/*
 * Reads rows of the RcCountryFunctions table through xUtils DbUtils and maps each row to an
 * RcCountryFunctions object. find builds the query from SQL_SELECT with optional WHERE, ordering
 * and LIMIT parts and binds the arguments. It passes the cursor to fetchMultiResults, which fills
 * one object per row through populateDto and closes the cursor.
 */
package peace.org.db.jdbc;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.util.IOUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import peace.org.db.dao.RcCountryFunctionsDao;
import peace.org.db.dto.RcCountryFunctions;

public class RcCountryFunctionsDaoImpl implements RcCountryFunctionsDao {
	/**
	 * Indexes into the SQL_SELECT column list; populateDto relies on this order.
	 */
	public static final int COLUMN_FUNCTION_ID = 0;
	public static final int COLUMN_LANG_CODE = 1;
	public static final int COLUMN_DISPLAY_NAME = 2;

	public final String SQL_SELECT;

	public RcCountryFunctionsDaoImpl() {
		this.SQL_SELECT = "SELECT function_id, lang_code, display_name FROM " + getTableName();
	}

	@Override
	public RcCountryFunctions[] find(DbUtils db, String whereClause, Object whereParam,
			String orderBy, int offset, int limit) throws Exception {

		StringBuilder _sqlBuilder = new StringBuilder(64);
		_sqlBuilder.append(SQL_SELECT);
		if (whereClause != null) {
			_sqlBuilder.append(" WHERE ");
			_sqlBuilder.append(whereClause).append(" ");
		}
		// orderBy is appended unchanged and must include its own ORDER BY keyword.
		if (orderBy != null)
			_sqlBuilder.append(" ").append(orderBy);
		if (limit > 0)
			_sqlBuilder.append(" LIMIT ? , ?");

		SqlInfo _sqlInfo = new SqlInfo();
		if (whereParam != null) {
			if (whereParam.getClass().isArray()) {
				// Each array element binds one ? in whereClause, in order.
				_sqlInfo.addBindArgs((Object[]) whereParam);
			} else {
				_sqlInfo.addBindArgs(whereParam);
			}
		}
		// Added only when limit is positive; a zero limit returns all matching rows and ignores
		// offset.
		if (limit > 0)
			_sqlInfo.addBindArgs(offset, limit);
		_sqlInfo.setSql(_sqlBuilder.toString());

		return fetchMultiResults(db.execQuery(_sqlInfo));
	}

	/*
	 * Fetch multiple results from the resultset
	 */
	public RcCountryFunctions[] fetchMultiResults(Cursor _rs) throws Exception {
		Collection _ar = new ArrayList();
		try {
			while (_rs.moveToNext()) {
				RcCountryFunctions _dto = new RcCountryFunctions();
				populateDto(_dto, _rs);
				_ar.add(_dto);
			}
		} catch (Exception _e) {
			throw _e;
		} finally {
			// The cursor is closed on both the normal and the error path.
			IOUtils.closeQuietly(_rs);
		}
		RcCountryFunctions _ret[] = new RcCountryFunctions[_ar.size()];
		_ar.toArray(_ret);
		return _ret;
	}

	/*
	 * Populate the DTO with the rs
	 */
	public void populateDto(RcCountryFunctions _dto, Cursor rs) throws SQLException {
		// function_id is read as int; the language code and display name are read as strings.
		_dto.setFunctionId(rs.getInt(COLUMN_FUNCTION_ID));
		_dto.setLangCode(rs.getString(COLUMN_LANG_CODE));
		_dto.setDisplayName(rs.getString(COLUMN_DISPLAY_NAME));
	}

	public String getTableName() {
		return "RcCountryFunctions";
	}

}
