package peace.org.db.dao;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.CityArea;

/**
 * Lookups for CityArea rows; every call runs against the DbUtils instance the caller passes in.
 */
public interface CityAreaDao {

	/**
	 * Find by primary key.
	 * @param areaId primary key
	 * @return object corresponding to the primary key
	 */
	public CityArea findByPrimaryKey(DbUtils dbUtils, String areaId) throws Exception;

	/**
	 * Shared query shape: where clause with its bound values, order, then an offset and limit page.
	 */
	public CityArea[] find(DbUtils dbUtils, String whereClause, Object objects, String orderBy, int offset, int limit) throws Exception;


}
