/*
 * Declares one paged query for RcDeviceTypeBrandMap rows, given a where clause, its bound values
 * and an ordering.
 */
package peace.org.db.dao;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.RcDeviceTypeBrandMap;

public interface RcDeviceTypeBrandMapDao {

	public RcDeviceTypeBrandMap[] find(DbUtils dbUtils, String whereClause, Object objects, String orderBy, int offset, int limit) throws Exception;


}
