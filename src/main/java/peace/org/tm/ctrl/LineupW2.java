/*
 * Singleton reached through i() that loads one service-provider row by its primary key from the
 * given DbUtils database.
 */
package peace.org.tm.ctrl;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.SpServiceProvider;
import peace.org.db.factory.SpServiceProviderDaoFactory;

public class LineupW2 {

    private static final LineupW2 inst = new LineupW2();

    public static LineupW2 i() {
        return inst;
    }

    private LineupW2() {
    }

    public SpServiceProvider getServiceProvider(DbUtils aUtils, String aProviderId) throws Exception {
        return SpServiceProviderDaoFactory.create().findByPrimaryKey(aUtils, aProviderId);
    }
}
