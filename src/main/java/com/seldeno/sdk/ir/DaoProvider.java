/*
 * Holds the shared remote DAO as a public static, set to SpProviderDaoImpl at class load.
 */
package com.seldeno.sdk.ir;

public class DaoProvider {

    public static RemoteDao2 remoteDao = new SpProviderDaoImpl();

    public static RemoteDao2 getRemoteDao() {
        return remoteDao;
    }
}
