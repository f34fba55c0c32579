/*
 * Gives every create() caller the one RcRemoteKeyDaoImpl instance built at class load.
 */
package peace.org.db.factory;

import peace.org.db.dao.RcRemoteKeyDao;
import peace.org.db.jdbc.RcRemoteKeyDaoImpl;

public class RcRemoteKeyDaoFactory {
	public static RcRemoteKeyDao implDao = new RcRemoteKeyDaoImpl();

	public static RcRemoteKeyDao create() {
		return implDao;
	}
}
