/*
 * Builds the brand list shown for a device type, country and language. For China set-top boxes,
 * type-0 service providers come first with ids offset by 3000000, then a fixed entry with id
 * 1000000, then the country brands, with brand 157 moved in right after the first two groups.
 * RemoteListHuaWeiServlet splits these id ranges by dividing by 1000000. Other cases list country
 * brands by rank with hotCount capped at 10, and non-China lists then append device-wide brands
 * not yet listed. Both queries return one row per brand and language, which compoundRcBrandHuawei
 * merges into a single Brand per run of equal ids.
 */
package com.seldeno.app.service.huawei;

import android.database.Cursor;

import com.seldeno.app.data.BrandHuaWeiList;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import peace.org.db.dto.SpServiceProvider;
import peace.org.db.factory.SpServiceProviderDaoFactory;
import peace.org.tools.BatchDb;
import peace.org.tools.EncryptionUtil;
import peace.org.tools.StringUtils;

public class BrandListHuaWeiServlet{
	
	public BrandHuaWeiList serviceImpl(final DbUtils db, final int deviceTypeId, final String country, final String lang) throws Exception{
        BrandHuaWeiList brandList = new BrandHuaWeiList();
        
        if ("CN".equals(country)) {
            if (deviceTypeId == 1) {
                SpServiceProvider[] sps = getAllServiceProviderNormal(db);
                for(SpServiceProvider sp:sps) {
                    BrandHuaWeiList.Brand bsp = new BrandHuaWeiList.Brand();
                    // For example, provider 12 becomes 3000012; the remote lookup recovers 12
                    // because 3000012 / 1000000 is 3 and subtracting 3000000 gives 12.
                    bsp.brandId = EncryptionUtil.dec2Int(sp.getId())+3000000;
                    bsp.name = EncryptionUtil.dec2Str(sp.getName());
                    bsp.simName = bsp.name;
                    bsp.engName = "";
                    bsp.traName = "";
                    bsp.pinyin = EncryptionUtil.dec2Str(sp.getPinyin());
                    bsp.initial = sp.getLetter();
                    brandList.brandList.add(bsp);
                }
                
                BrandHuaWeiList.Brand hu = new BrandHuaWeiList.Brand();
                // 1000000 / 1000000 is 1, the value the remote lookup uses to pick the DVB-S
                // remotes.
                hu.brandId = 1000000;
                hu.name = "户户通卫星机顶盒";
                hu.simName = "户户通卫星机顶盒";
                hu.engName = "";
                hu.traName = "";
                hu.pinyin = "hu hu tong wei xing ji ding he";
                hu.initial = "H";
                brandList.brandList.add(hu);
                
                // Read before any country brand is appended, so inserting at this index places an
                // entry ahead of every country brand.
                int hot = brandList.brandList.size();
                {
                    // Offset 0 and count 0 put no limit on the merged result.
                    List<BrandHuaWeiList.Brand> zhws = getBrandByDeviceTypeCountryHuawei(db, 1, "CN", lang, 0, 0);
                    for(BrandHuaWeiList.Brand zhw:zhws) {
                        if (zhw.brandId != 157) {
                            brandList.brandList.add(zhw);
                        } else {
                            brandList.brandList.add(hot, zhw); //品牌157排在运营商和户户通之后
                        }
                    }
                }
            } else {
                List<BrandHuaWeiList.Brand> brands = getBrandByDeviceTypeCountryHuawei(db, deviceTypeId, "CN", lang, 0, 0);
                for(BrandHuaWeiList.Brand brand:brands) {
                    brandList.brandList.add(brand);
                }
                
                // The first brands, in rank order, count as hot; 4 brands give 4 and 25 give 10.
                brandList.hotCount = Math.min(10, brandList.brandList.size());
            }
        } else {
        	//非中国
        	
            HashSet<Integer> set = new HashSet<Integer>();
            // The set records ids already listed, so the device-wide query below adds only new
            // brands and the country brands keep their ranked lead.
            List<BrandHuaWeiList.Brand> brands = getBrandByDeviceTypeCountryHuawei(db, deviceTypeId, country, lang, 0, 0);
            for(BrandHuaWeiList.Brand brand:brands) {
                brandList.brandList.add(brand);
                set.add(brand.brandId);
            }
            
            brandList.hotCount = Math.min(10, brandList.brandList.size());
            
            brands = getBrandByDeviceTypeHuawei(db, deviceTypeId, lang);
            for(BrandHuaWeiList.Brand brand:brands) {
                // set.add returns false for an id already seen, which drops that duplicate.
                if(set.add(brand.brandId))
                brandList.brandList.add(brand);
            }
        }
        
        return brandList;
    }
	
	/**
     * 一次排序
     */
    private List<BrandHuaWeiList.Brand> getBrandByDeviceTypeCountryHuawei(DbUtils db, int deviceTypeId, String country, String lang, final int offset, final int count) throws Exception {
        List<BrandHuaWeiList.Brand> ret = new ArrayList<BrandHuaWeiList.Brand>();
        
        final List<Object[]> retList = new ArrayList<Object[]>();

        // The IN list always holds zh, en and zh_TW plus the requested lang, and gets one more
        // placeholder when lang has an underscore. For example, "fr_CA" queries zh, en, zh_TW,
        // fr_CA and fr, while "de" queries zh, en, zh_TW and de.
        String queryStr = " select r.brand_id , r.lang_code , r.initial , r.name , m.rank , r.pinyin" +
        		" from RcCountryBrand r , RcDeviceTypeBrandMap m where r.brand_id=m.brand_id" +
        		" and  m.device_type_id= ? " +
        		" and  m.country= ? " +
        		" and  r.lang_code in  (  ? " +
        		" ,  ? " +
        		" ,  ? " +
        		" ,  ? ";
        
        Object[] params = null;
        // i > 0 needs at least one character before the underscore, so a leading "_" adds no base
        // code; lang must be non-null.
        int i = lang.indexOf("_");
        if (i > 0) {
            queryStr += " ,  ? ";
            params = new Object[]{deviceTypeId, country, "zh", "en", "zh_TW", lang, lang.substring(0, i)};
        } else {
            params = new Object[]{deviceTypeId, country, "zh", "en", "zh_TW", lang};
        }
        
        queryStr += " )  order by m.rank";

        // Each row becomes {brand id, lang code, initial, name, rank, pinyin}, with the id,
        // initial, name and pinyin decrypted; the device-wide query uses the same layout.
        BatchDb.Query q = new BatchDb.Query() {
            @Override
            public void op(Cursor c) throws Exception {
                retList.add(new Object[]{EncryptionUtil.dec2Int(c.getString(0)), c.getString(1), EncryptionUtil
                        .dec2Str(c.getString(2)), EncryptionUtil.dec2Str(c.getString(3)), c.getInt(4), EncryptionUtil.dec2Str(c
                        .getString(5))});
            }
        };

        q.exec(db, queryStr, params);

        if (retList.size() > 0) {
            
            // Sorts by rank, then brand id. The id tiebreak keeps all rows of one brand adjacent,
            // which merging needs because a new Brand starts whenever the id changes;
            // Collections.sort is stable, so rows of one brand keep query order.
            Collections.sort(retList, new Comparator<Object[]>() {
                @Override
                public int compare(Object[] lhs, Object[] rhs) {
                    int r1 = (Integer)lhs[4];
                    int r2 = (Integer)rhs[4];
                    
                    if (r1 == r2) {
                        return (Integer)lhs[0] - (Integer)rhs[0];
                    } else {
                    	//one column sort
                        return r1 - r2;
                    }
                }
            });
            
            // Reached only when rows exist; otherwise the empty list is returned.
            compoundRcBrandHuawei(lang, retList, ret, offset, count);
        }
        
        return ret;
    }
    
    /**
     * 二次排序
     */
    public List<BrandHuaWeiList.Brand> getBrandByDeviceTypeHuawei(DbUtils db, int deviceTypeId, final String lang) throws Exception {
        final List<Object[]> retList = new ArrayList<Object[]>();

        // The distinct subquery yields each brand once for the device type, across all countries,
        // so the join returns one row per language. The rows are not sorted afterwards, so the
        // merge produces one entry per brand only when the database returns each brand's rows
        // together.
        String queryStr = " select r.brand_id , r.lang_code , r.initial , r.name , r.pinyin" +
        		" from RcCountryBrand r , " +
        		" (  select  distinct a.brand_id from RcDeviceTypeBrandMap a where  a.device_type_id= ?  )  m where r.brand_id=m.brand_id and  r.lang_code in  (  ? " +
        		" ,  ? " +
        		" ,  ? " +
        		" ,  ? ";
        
        Object[] params = null;
        int i = lang.indexOf("_");
        if (i > 0) {
            queryStr += " ,  ? ";
            params = new Object[]{deviceTypeId, "zh", "en", "zh_TW", lang, lang.substring(0, i)};
        } else {
            params = new Object[]{deviceTypeId, "zh", "en", "zh_TW", lang};
        }
        
        queryStr += " ) ";
        BatchDb.Query q = new BatchDb.Query() {
            @Override
            public void op(Cursor c) throws Exception {
                // 0 fills the rank slot to keep the shared row layout; merging never reads index
                // 4.
                retList.add(new Object[]{EncryptionUtil.dec2Int(c.getString(0)), c.getString(1), EncryptionUtil
                        .dec2Str(c.getString(2)), EncryptionUtil.dec2Str(c.getString(3)), 0, EncryptionUtil.dec2Str(c.getString(4))});
            }
        };

        q.exec(db, queryStr, params);
        List<BrandHuaWeiList.Brand> ret = new ArrayList<BrandHuaWeiList.Brand>();
        if (retList.size() > 0) {
            compoundRcBrandHuawei(lang, retList, ret, 0, 0);
        }

        return ret;
    }

    /**
     * Walks rows in order and starts a new Brand whenever the id differs from the previous row's.
     * When switching, it fills the finished brand's empty fields: engName from simName, name and
     * simName from engName, traName from simName, pinyin from engName, and initial with "".
     */
    private void compoundRcBrandHuawei(String lang, List<Object[]> retList, List<BrandHuaWeiList.Brand> ret, int offset, int count) {
        int id = 0;
        BrandHuaWeiList.Brand brand = null;
        for(Object[] obj:retList) {
            int bid = (Integer)obj[0];
            String langCode = (String)obj[1];
            String initial = (String)obj[2];
            String name = (String)obj[3];
            String pinyin = (String)obj[5];
            
            if (bid != id) {
                id = bid;
                if (brand != null) {
                    if (StringUtils.isEmpty(brand.engName))
                        brand.engName = brand.simName;
                    if (StringUtils.isEmpty(brand.name))
                        brand.name = brand.engName;
                    if (StringUtils.isEmpty(brand.simName))
                        brand.simName = brand.engName;
                    if (StringUtils.isEmpty(brand.traName))
                        brand.traName = brand.simName;
                    if (StringUtils.isEmpty(brand.pinyin))
                        brand.pinyin = brand.engName;
                    if (StringUtils.isEmpty(brand.initial))
                        brand.initial = "";
                }
                
                // A positive count stops before creating brand count+1, so exactly count brands
                // remain, and the last of them has already been filled in above.
                if (count > 0) {
                    if (ret.size() == count) {
                        break;
                    }
                }
                
                brand = new BrandHuaWeiList.Brand();
                ret.add(brand);
            }
            
            //lang code
            if (langCode.equalsIgnoreCase("zh")) {
                // zh always sets pinyin, while en only fills pinyin and initial when they are
                // empty, so zh pinyin wins whatever the row order.
                brand.simName = name;
                brand.pinyin = pinyin;
            } else if (langCode.equalsIgnoreCase("en")) {
                brand.engName = name;
                if (StringUtils.isEmpty(brand.initial))
                    brand.initial = initial;
                if (StringUtils.isEmpty(brand.pinyin))
                    brand.pinyin = pinyin;
            } else if (langCode.equalsIgnoreCase("zh_TW")) {
                brand.traName = name;
            }
            
            // An exact match of the requested lang sets name and initial over anything earlier. A
            // code contained in lang fills them only while name is empty. With lang "zh_TW", a zh
            // row sets the name first and a later zh_TW row overrides it.
            if (lang.equals(langCode)) {
                brand.name = name;
                brand.initial = initial;
            } else if (lang.indexOf(langCode) > -1) {
                if (StringUtils.isEmpty(brand.name)) {
                    brand.name = name;
                    brand.initial = initial;
                }
            }
            
            // Set from the first row of the run; every row in the run carries the same id.
            if (brand.brandId == 0) {
                brand.brandId = bid;
            }
        }
        
        // The last brand never meets an id change, so it is filled here; after a count break this
        // repeats the fill on an already completed brand, which changes nothing.
        if (brand != null) {
            if (StringUtils.isEmpty(brand.engName))
                brand.engName = brand.simName;
            if (StringUtils.isEmpty(brand.name))
                brand.name = brand.engName;
            if (StringUtils.isEmpty(brand.simName))
                brand.simName = brand.engName;
            if (StringUtils.isEmpty(brand.traName))
                brand.traName = brand.simName;
            if (StringUtils.isEmpty(brand.pinyin))
                brand.pinyin = brand.engName;
            if (StringUtils.isEmpty(brand.initial))
                brand.initial = "";
        }
    }
	
    /**
     * Selects providers whose type column is 0; they lead the China set-top box list.
     */
    public SpServiceProvider[] getAllServiceProviderNormal(DbUtils db) throws Exception{
        return SpServiceProviderDaoFactory.create().find(db, "type=0", null, null, 0, 0);
    }
}
