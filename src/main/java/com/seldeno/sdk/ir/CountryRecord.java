package com.seldeno.sdk.ir;

import java.io.Serializable;

/**
 * One plain-text row of the CountryInternational table.
 */
public class CountryRecord implements Serializable, Cloneable {

    public String langCode;
    public String countryCode;
    public String countryName;

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
