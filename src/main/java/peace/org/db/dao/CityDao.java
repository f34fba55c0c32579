package peace.org.db.dao;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.City;

/**
 * Lookups for City rows, made through the caller's DbUtils instance.
 */
public interface CityDao {

	/**
	 * Find by primary key.
	 * @param cityId primary key
	 * @return object corresponding to the primary key
	 */
	public City findByPrimaryKey(DbUtils dbUtils, String cityId) throws Exception;

	/**
	 * Same query shape as the other DAOs: where clause, values, order, offset, limit.
	 */
	public City[] find(DbUtils dbUtils, String whereClause, Object objects, String orderBy, int offset, int limit) throws Exception;


}
