/*
 * Holds a shared AreaDao, initially a CityAreaDao, and returns it from the static getter.
 */
package com.seldeno.sdk.ir;

public class AreaDaoHolder {
    
    public static AreaDao areaDao = new CityAreaDao();
    
    public static AreaDao getAreaDao(){
        return areaDao;
    }

}
