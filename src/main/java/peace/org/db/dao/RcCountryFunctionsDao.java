/*
 * Declares one filtered, ordered, offset-and-limit query that returns RcCountryFunctions rows
 * through DbUtils.
 */
package peace.org.db.dao;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.RcCountryFunctions;

public interface RcCountryFunctionsDao {

	public RcCountryFunctions[] find(DbUtils dbUtils, String whereClause, Object objects, String orderBy, int offset, int limit) throws Exception;


}
