/*
 * Serializable holder for a located position: province, city and district names plus longitude and
 * latitude, with a toString that prints all five fields.
 */
package com.hzy.tvmao.utils;

import java.io.Serializable;

/**
 * 定位的位置数据
 */
public class KKLocation implements Serializable {


    private static final long serialVersionUID = 1L;
    public String pro; // --- 省
    public String city; // --- 市
    public String dis; // --- 区县
    public double lng; // -- 经度
    public double lat; // -- 纬度

    @Override
    public String toString() {
        return "KKLocation [pro=" + pro + ", city=" + city + ", dis=" + dis + ", lng=" + lng +
                ", lat=" + lat + "]";
    }

}
