package peace.org.db.dao;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.RcRemoteController;

/**
 * Lookups for RcRemoteController rows, keyed by a String remote id, through the caller's DbUtils.
 */
public interface RcRemoteControllerDao {

	/**
	 * Find by primary key.
	 * @param remoteId primary key
	 * @return object corresponding to the primary key
	 */
	public RcRemoteController findByPrimaryKey(DbUtils dbUtils, String remoteId) throws Exception;

	/**
	 * Filtered, paged query with the same parameter order as the other DAOs.
	 */
	public RcRemoteController[] find(DbUtils dbUtils, String whereClause, Object objects, String orderBy, int offset, int limit) throws Exception;


}
