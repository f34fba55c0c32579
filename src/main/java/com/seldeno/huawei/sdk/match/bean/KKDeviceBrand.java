/*
 * Holds one brand as an id plus five name variants (plain, en, cn, tw, pinyin), which are set once
 * through the six-argument constructor and read back through getters. It is Serializable, which
 * lets a KKRemote that holds one be serialized.
 */
package com.seldeno.huawei.sdk.match.bean;

import java.io.Serializable;

/**
 * Summary SeldenoSDK's brand bean (to match huawei)
 */
public class KKDeviceBrand implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    private String brand_name;

    private String brand_name_en;

    private String brand_name_cn;

    private String brand_name_tw;

    private String brand_name_pinyin;

    /**
     * The no-argument constructor leaves id at 0 and every name null, and the class has no
     * setters, so such an instance stays empty.
     */
    public KKDeviceBrand() {
        // do nothing
    }

    public KKDeviceBrand(int id, String brand_name, String brand_name_en, String brand_name_cn,
            String brand_name_tw, String brand_name_pinyin) {

        this.id = id;
        this.brand_name = brand_name;
        this.brand_name_en = brand_name_en;
        this.brand_name_cn = brand_name_cn;
        this.brand_name_tw = brand_name_tw;
        this.brand_name_pinyin = brand_name_pinyin;
    }

    public int getId() {
        return id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_name_en() {
        return brand_name_en;
    }

    public String getBrand_name_cn() {
        return brand_name_cn;
    }

    public String getBrand_name_tw() {
        return brand_name_tw;
    }

    public String getBrand_name_pinyin() {
        return brand_name_pinyin;
    }

}
