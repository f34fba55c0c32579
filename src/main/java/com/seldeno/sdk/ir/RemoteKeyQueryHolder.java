/*
 * Holds a shared RemoteKeyQuery2, initially a BrandRemoteMapDao, and returns it from the static
 * getter.
 */
package com.seldeno.sdk.ir;

public class RemoteKeyQueryHolder {
    
    public static RemoteKeyQuery2 remoteKeyQuery = new BrandRemoteMapDao();
    
    public static RemoteKeyQuery2 getRemoteKeyQuery(){
        return remoteKeyQuery;
    }
}
