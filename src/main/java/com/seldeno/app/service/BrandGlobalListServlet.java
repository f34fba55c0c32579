/*
 * Builds a two-part brand list for a device type. Recommended brands come from a
 * country-plus-language query, and other brands come from a language-only query. The second query
 * is skipped when the country code is "CN". A shared set of brand ids keeps each brand in at most
 * one list, with the first list taking priority.
 */
package com.seldeno.app.service;

import com.seldeno.app.data.BrandGlobalList;
import com.seldeno.app.data.BrandList;
import com.lidroid.xutils.DbUtils;

import java.util.HashSet;
import java.util.List;

import peace.org.struct.RcBrand;
import peace.org.tm.ctrl.RcW2;
import peace.org.tools.StringUtils;

public class BrandGlobalListServlet {
    
    public BrandGlobalList serviceImpl(DbUtils db, int deviceType, String ipCountryCode, String langCode) throws Exception {
        HashSet<Integer> brandSet = new HashSet<Integer>();
        BrandGlobalList data = new BrandGlobalList();
        
        List<RcBrand> bs = RcW2.i().getBrandByDeviceTypeCountryLangCode(db, deviceType, ipCountryCode, langCode, 0, 0);
        // Must run before the second pass, so that a brand returned by both queries stays in the
        // recommended list.
        addBrand2List(bs, data.recommendBrandList, brandSet);
        
        if(!"CN".equals(ipCountryCode)) {
            List<RcBrand> bs2 = RcW2.i().getBrandByDeviceTypeLangCode(db, deviceType, langCode);
            addBrand2List(bs2, data.otherBrandList, brandSet);
        }
        
        return data;
    }
    
    /**
     * HashSet.add returns false for an id already seen, so later duplicates are dropped and the
     * first occurrence is kept.
     */
    private void addBrand2List(List<RcBrand> src, List<BrandList.Brand> target, HashSet<Integer> set) {
        for(RcBrand b:src) {
            if(set.add(b.brandId)) {
                target.add(rcBrand2BrandGlobal(b));
            }
        }
    }
    
    private static BrandList.Brand rcBrand2BrandGlobal(RcBrand rb) {
        BrandList.Brand b = new BrandList.Brand();
        b.brandId = rb.getBrandId();
        b.cname = rb.getLocalName();
        b.ename = rb.getEnglishName();
        b.initial = rb.getInitial();
        
        // A non-empty English name overrides the stored initial with its uppercased first letter,
        // e.g. "sony" gives "S". Otherwise the stored initial is kept.
        if(StringUtils.isNotEmpty(b.ename) && b.ename.length() >= 1) {
            b.initial = b.ename.substring(0, 1).toUpperCase();
        }
        
        return b;
    }
    
}
