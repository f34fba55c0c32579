package peace.org.db.dao;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.RcFunctions;

/**
 * Lookups for RcFunctions rows; unlike the other DAOs shown, the primary key is an int.
 */
public interface RcFunctionsDao {

	/**
	 * Find by primary key.
	 * @param functionId primary key
	 * @return object corresponding to the primary key
	 */
	public RcFunctions findByPrimaryKey(DbUtils dbUtils, int functionId) throws Exception;

	/**
	 * Filtered, paged query with the same parameter order as the other DAOs.
	 */
	public RcFunctions[] find(DbUtils dbUtils, String whereClause, Object objects, String orderBy, int offset, int limit) throws Exception;


}
