package peace.org.db.dao;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.SpServiceProvider;

/**
 * Lookups for SpServiceProvider rows, keyed by a String sp id, through the caller's DbUtils.
 */
public interface SpServiceProviderDao {

	/**
	 * Find by primary key.
	 * @param spId primary key
	 * @return object corresponding to the primary key
	 */
	public SpServiceProvider findByPrimaryKey(DbUtils dbUtils, String spId) throws Exception;

	/**
	 * Filtered, paged query with the same parameter order as the other DAOs.
	 */
	public SpServiceProvider[] find(DbUtils dbUtils, String whereClause, Object objects, String orderBy, int offset, int limit) throws Exception;


}
