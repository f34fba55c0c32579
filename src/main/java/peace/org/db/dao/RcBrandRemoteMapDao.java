/*
 * Declares one query that fetches RcBrandRemoteMap rows by where clause, order, offset and limit.
 */
package peace.org.db.dao;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.RcBrandRemoteMap;

public interface RcBrandRemoteMapDao {

	public RcBrandRemoteMap[] find(DbUtils dbUtils, String whereClause, Object objects, String orderBy, int offset, int limit) throws Exception;


}
