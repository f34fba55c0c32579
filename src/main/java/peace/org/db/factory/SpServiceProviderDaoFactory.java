/*
 * Returns, from each create() call, the single SpServiceProviderDaoImpl built at class load and
 * stored in implDao.
 */
package peace.org.db.factory;

import peace.org.db.dao.SpServiceProviderDao;
import peace.org.db.jdbc.SpServiceProviderDaoImpl;

public class SpServiceProviderDaoFactory {
	public static SpServiceProviderDao implDao = new SpServiceProviderDaoImpl();

	public static SpServiceProviderDao create() {
		return implDao;
	}
}
