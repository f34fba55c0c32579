/*
 * Holds a shared, publicly reassignable RemoteDao, by default a RemoteControllerDao.
 */
package com.seldeno.sdk.ir;

public class RemoteDaoProvider {

    public static RemoteDao remoteDao = new RemoteControllerDao();

    public static RemoteDao getRemoteDao() {
        return remoteDao;
    }
}
