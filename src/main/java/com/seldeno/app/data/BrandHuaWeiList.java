package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class BrandHuaWeiList {

    public List<Brand> brandList = new ArrayList<>();
    public int hotCount;

    /**
     * Names start empty, never null: callers test them with isEmpty().
     */
    public static class Brand {
        public int brandId;
        public String name = "";
        public String simName = "";
        public String engName = "";
        public String traName = "";
        public String pinyin = "";
        public String initial = "";
    }
}
