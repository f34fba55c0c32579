/*
 * Gives every create() caller the one CityDaoImpl instance kept in the static field.
 */
package peace.org.db.factory;

import peace.org.db.dao.CityDao;
import peace.org.db.jdbc.CityDaoImpl;

public class CityDaoFactory {
	public static CityDao implDao = new CityDaoImpl();

	public static CityDao create() {
		return implDao;
	}
}
