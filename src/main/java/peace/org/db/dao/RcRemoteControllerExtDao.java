/*
 * Declares a single paged query that returns RcRemoteControllerExt rows; any failure surfaces as a
 * checked Exception.
 */
package peace.org.db.dao;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.RcRemoteControllerExt;

public interface RcRemoteControllerExtDao {

	public RcRemoteControllerExt[] find(DbUtils dbUtils, String whereClause, Object objects, String orderBy, int offset, int limit) throws Exception;


}
