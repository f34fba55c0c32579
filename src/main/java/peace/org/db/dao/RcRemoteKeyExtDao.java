/*
 * Declares a single paged query over RcRemoteKeyExt rows through a caller-supplied DbUtils handle.
 */
package peace.org.db.dao;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.RcRemoteKeyExt;

public interface RcRemoteKeyExtDao {

	public RcRemoteKeyExt[] find(DbUtils dbUtils, String whereClause, Object objects, String orderBy, int offset, int limit) throws Exception;


}
