/*
 * Gives every create() caller the one ProvinceDaoImpl instance kept in the static field.
 */
package peace.org.db.factory;

import peace.org.db.dao.ProvinceDao;
import peace.org.db.jdbc.ProvinceDaoImpl;

public class ProvinceDaoFactory {
	public static ProvinceDao implDao = new ProvinceDaoImpl();

	public static ProvinceDao create() {
		return implDao;
	}
}
