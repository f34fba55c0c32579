/*
 * Declares a single paged query for CountryInternational rows over a caller-supplied DbUtils
 * handle.
 */
package peace.org.db.dao;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.CountryInternational;

public interface CountryInternationalDao {

	public CountryInternational[] find(DbUtils dbUtils, String whereClause, Object objects, String orderBy, int offset, int limit) throws Exception;


}
