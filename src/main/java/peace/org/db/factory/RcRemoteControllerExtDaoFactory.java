/*
 * Returns, from each create() call, the single RcRemoteControllerExtDaoImpl built when the class
 * loads and kept in implDao.
 */
package peace.org.db.factory;

import peace.org.db.dao.RcRemoteControllerExtDao;
import peace.org.db.jdbc.RcRemoteControllerExtDaoImpl;

public class RcRemoteControllerExtDaoFactory {
	public static RcRemoteControllerExtDao implDao = new RcRemoteControllerExtDaoImpl();

	public static RcRemoteControllerExtDao create() {
		return implDao;
	}
}
