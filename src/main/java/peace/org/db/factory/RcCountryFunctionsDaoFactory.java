/*
 * Returns, from each create() call, the single RcCountryFunctionsDaoImpl built when the class
 * loads and stored in implDao.
 */
package peace.org.db.factory;

import peace.org.db.dao.RcCountryFunctionsDao;
import peace.org.db.jdbc.RcCountryFunctionsDaoImpl;

public class RcCountryFunctionsDaoFactory {
	public static RcCountryFunctionsDao implDao = new RcCountryFunctionsDaoImpl();

	public static RcCountryFunctionsDao create() {
		return implDao;
	}
}
