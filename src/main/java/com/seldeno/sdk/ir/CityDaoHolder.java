/*
 * Shares one CityDao through a reassignable static field that getCityDao returns.
 */
package com.seldeno.sdk.ir;

public class CityDaoHolder {
    public static RemoteKeyLookup cityDao = new CityDao();

    public static RemoteKeyLookup getCityDao() {
        return cityDao;
    }
}
