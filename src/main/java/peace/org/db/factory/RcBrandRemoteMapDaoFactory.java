/*
 * Returns, from each create() call, the single RcBrandRemoteMapDaoImpl built at class load and
 * stored in implDao.
 */
package peace.org.db.factory;

import peace.org.db.dao.RcBrandRemoteMapDao;
import peace.org.db.jdbc.RcBrandRemoteMapDaoImpl;

public class RcBrandRemoteMapDaoFactory {
	public static RcBrandRemoteMapDao implDao = new RcBrandRemoteMapDaoImpl();

	public static RcBrandRemoteMapDao create() {
		return implDao;
	}
}
