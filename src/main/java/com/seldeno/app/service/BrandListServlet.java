/*
 * Builds one flat brand list for a device type. Country-plus-language brands come first, then any
 * extra language-only brands unless the country is "CN". Brand ids seen in the first pass are
 * skipped in the second.
 */
package com.seldeno.app.service;

import com.seldeno.app.data.BrandList;
import com.lidroid.xutils.DbUtils;

import java.util.HashSet;
import java.util.List;

import peace.org.struct.RcBrand;
import peace.org.tm.ctrl.RcW2;

public class BrandListServlet {
    
    public BrandList serviceImpl(DbUtils db, int deviceType, String ipCountryCode, String langCode) throws Exception {
        HashSet<Integer> brandSet = new HashSet<Integer>();
        BrandList data = new BrandList();
        List<RcBrand> bs = RcW2.i().getBrandByDeviceTypeCountryLangCode(db, deviceType, ipCountryCode, langCode, 0, 0);
        addBrand2List(bs, data.brandList, brandSet);
        // Computed before the language-only brands are appended, so the hot entries are only the
        // leading country-specific brands. For example, 4 brands give 4 and 25 give 10.
        data.hotCount = Math.min(10, data.brandList.size());
        
        if(!"CN".equals(ipCountryCode)) {
            List<RcBrand> bs2 = RcW2.i().getBrandByDeviceTypeLangCode(db, deviceType, langCode);
            addBrand2List(bs2, data.brandList, brandSet);
        }
        
        return data;
    }
    
    public BrandList serviceImpl(DbUtils db, int deviceType) throws Exception {
        // The "CN" default means the language-only pass never runs for this overload.
        return serviceImpl(db, deviceType, "CN", "zh_CN");
    }
    
    private void addBrand2List(List<RcBrand> src, List<BrandList.Brand> target, HashSet<Integer> set) {
        for(RcBrand b:src) {
            if(set.add(b.brandId)) {
                target.add(rcBrand2Brand(b));
            }
        }
    }
    
    /**
     * Unlike the global list conversion, this keeps the stored initial unchanged.
     */
    public static BrandList.Brand rcBrand2Brand(RcBrand rb) {
        BrandList.Brand b = new BrandList.Brand();
        b.brandId = rb.getBrandId();
        b.initial = rb.getInitial();
        b.cname = rb.getLocalName();
        b.ename = rb.getEnglishName();
        return b;
    }
}
