/*
 * Maps GB to UK case-insensitively; any other code, null included, is returned unchanged.
 */
package com.seldeno.sdk.ir;

public class CountryCodeUtil {
    public static String mapCountryCode(String countryCode) {
        return "GB".equalsIgnoreCase(countryCode)?"UK":countryCode;
    }
}
