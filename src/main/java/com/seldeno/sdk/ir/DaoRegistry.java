/*
 * Holds one static IR code DAO, RemoteControllerExtDaoImpl by default, which callers can reassign.
 */
package com.seldeno.sdk.ir;

public class DaoRegistry {
    public static IrCodeDao codeDao = new RemoteControllerExtDaoImpl();

    public static IrCodeDao getCodeDao() {
        return codeDao;
    }
}
