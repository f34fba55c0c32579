/*
 * Holds a shared RemoteKeyQuery, initially a RemoteKeyExtDaoImpl, and returns it from the static
 * getter.
 */
package com.seldeno.sdk.ir;

public class RemoteKeyExtHolder {
    
    public static RemoteKeyQuery extDao = new RemoteKeyExtDaoImpl();
    
    public static RemoteKeyQuery getExtDao(){
        return extDao;
    }

}
