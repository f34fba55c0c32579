/*
 * Gives every create() caller the one SpRemoteMapDaoImpl instance built at class load.
 */
package peace.org.db.factory;

import peace.org.db.dao.SpRemoteMapDao;
import peace.org.db.jdbc.SpRemoteMapDaoImpl;

public class SpRemoteMapDaoFactory {
	public static SpRemoteMapDao implDao = new SpRemoteMapDaoImpl();

	public static SpRemoteMapDao create() {
		return implDao;
	}
}
