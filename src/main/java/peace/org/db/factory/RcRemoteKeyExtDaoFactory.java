/*
 * Returns, from each create() call, the single RcRemoteKeyExtDaoImpl built at class load and
 * stored in implDao.
 */
package peace.org.db.factory;

import peace.org.db.dao.RcRemoteKeyExtDao;
import peace.org.db.jdbc.RcRemoteKeyExtDaoImpl;

public class RcRemoteKeyExtDaoFactory {
	public static RcRemoteKeyExtDao implDao = new RcRemoteKeyExtDaoImpl();

	public static RcRemoteKeyExtDao create() {
		return implDao;
	}
}
