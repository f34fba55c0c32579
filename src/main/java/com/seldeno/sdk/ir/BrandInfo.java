package com.seldeno.sdk.ir;

/**
 * One brand merged from its language rows of RcCountryBrand.
 */
public class BrandInfo {

    public int brandId;
    public String name;
    public String englishName;
    public String initial;
    public String pinyin;

    public int getBrandId() {
        return brandId;
    }

    public String getInitial() {
        return initial;
    }

    public String getCname() {
        return name;
    }

    public String getEname() {
        return englishName;
    }

    public String getPinyin() {
        return pinyin;
    }
}
