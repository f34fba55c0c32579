/*
 * Hands every create() caller the same CityAreaDaoImpl instance held in the static field.
 */
package peace.org.db.factory;

import peace.org.db.dao.CityAreaDao;
import peace.org.db.jdbc.CityAreaDaoImpl;

public class CityAreaDaoFactory {
	public static CityAreaDao implDao = new CityAreaDaoImpl();

	public static CityAreaDao create() {
		return implDao;
	}
}
