package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class BrandList {

    public List<Brand> brandList = new ArrayList<>();
    public int hotCount;

    public static class Brand {
        public int brandId;
        public String initial;
        public String cname;
        public String ename;
        public String pinyin;
    }
}
