/*
 * Returns, from each create() call, the single CountryInternationalDaoImpl built when the class
 * loads and stored in implDao.
 */
package peace.org.db.factory;

import peace.org.db.dao.CountryInternationalDao;
import peace.org.db.jdbc.CountryInternationalDaoImpl;

public class CountryInternationalDaoFactory {
	public static CountryInternationalDao implDao = new CountryInternationalDaoImpl();

	public static CountryInternationalDao create() {
		return implDao;
	}

}
