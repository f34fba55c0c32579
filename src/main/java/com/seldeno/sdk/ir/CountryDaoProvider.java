/*
 * Holds a shared, publicly reassignable CountryDao, by default a CountryInternationalDao.
 */
package com.seldeno.sdk.ir;

public class CountryDaoProvider {

    public static CountryDao countryDao = new CountryInternationalDao();

    public static CountryDao getCountryDao() {
        return countryDao;
    }
}
