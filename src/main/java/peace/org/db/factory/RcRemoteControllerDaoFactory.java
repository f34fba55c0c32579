/*
 * Returns, from each create() call, the single RcRemoteControllerDaoImpl built when the class
 * loads and stored in implDao.
 */
package peace.org.db.factory;

import peace.org.db.dao.RcRemoteControllerDao;
import peace.org.db.jdbc.RcRemoteControllerDaoImpl;

public class RcRemoteControllerDaoFactory {
	public static RcRemoteControllerDao implDao = new RcRemoteControllerDaoImpl();

	public static RcRemoteControllerDao create() {
		return implDao;
	}
}
