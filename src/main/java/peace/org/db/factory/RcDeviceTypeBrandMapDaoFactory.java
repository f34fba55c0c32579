/*
 * Returns, from each create() call, the single RcDeviceTypeBrandMapDaoImpl built when the class
 * loads and stored in implDao.
 */
package peace.org.db.factory;

import peace.org.db.dao.RcDeviceTypeBrandMapDao;
import peace.org.db.jdbc.RcDeviceTypeBrandMapDaoImpl;

public class RcDeviceTypeBrandMapDaoFactory {
	public static RcDeviceTypeBrandMapDao implDao = new RcDeviceTypeBrandMapDaoImpl();

	public static RcDeviceTypeBrandMapDao create() {
		return implDao;
	}
}
