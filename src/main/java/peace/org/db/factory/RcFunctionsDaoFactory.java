/*
 * Gives every create() caller the one RcFunctionsDaoImpl instance built at class load.
 */
package peace.org.db.factory;

import peace.org.db.dao.RcFunctionsDao;
import peace.org.db.jdbc.RcFunctionsDaoImpl;

public class RcFunctionsDaoFactory {
	public static RcFunctionsDao implDao = new RcFunctionsDaoImpl();

	public static RcFunctionsDao create() {
		return implDao;
	}
}
