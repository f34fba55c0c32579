/*
 * Turns a province, city and optional district name into one integer area id, looking names up
 * through DAO factories over a DbUtils database. Each level first tries an exact match on the name
 * passed through EncryptionUtil.enc2Str. If that fails, it strips a trailing administrative suffix
 * and takes the first candidate whose name contains what is left. Each level is searched only
 * inside the one matched above it. The result is 0 when the province or city cannot be resolved.
 * It falls back to the city id when no district is given or matched.
 */
package com.seldeno.app.service;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.City;
import peace.org.db.dto.CityArea;
import peace.org.db.dto.Province;
import peace.org.db.factory.CityAreaDaoFactory;
import peace.org.db.factory.CityDaoFactory;
import peace.org.db.factory.ProvinceDaoFactory;
import peace.org.tools.EncryptionUtil;

public class AddressServlet {
    
    /**
     * A null or empty province or city returns 0 before any query runs.
     */
    public int serviceImpl(DbUtils db, String provinceName, String cityName, String cityArea) throws Exception {
        if(provinceName == null || provinceName.length() == 0 || cityName == null || cityName.length() == 0) {
            return 0;
        }
        
        Province province = null;
        {
            Province[] ps = ProvinceDaoFactory.create().find(db, "province_name= ? ", EncryptionUtil.enc2Str(provinceName), null, 0, 0);
            if(ps.length > 0)
                province = ps[0];
            else {
                // Removes one trailing suffix, so "广东省" becomes "广东" and "新疆维吾尔自治区" becomes "新疆".
                // The shortened text is then searched as a substring across all provinces.
                provinceName = provinceName.replaceAll("(省|市|维吾尔自治区|壮族自治区|回族自治区|自治区|特别行政区)$", "");
                ps = ProvinceDaoFactory.create().find(db, null, null, null, 0, 0);
                for(Province p:ps) {
                    // The first province in query order whose name contains the stripped text
                    // wins. A name that strips to "" (such as "省" alone) matches the first row,
                    // because indexOf("") is 0.
                    if(p.getProvinceName().indexOf(provinceName) != -1) {
                        province = p;
                        break;
                    }
                }
            }
        }
        if(province == null) return 0;
        
        City city = null;
        {
            City[] cs = CityDaoFactory.create().find(db, "province_id= ?  and city_name= ? ", new Object[]{province.getProvinceId(), EncryptionUtil.enc2Str(cityName)}, null, 0, 0);
            if(cs.length > 0)
                city = cs[0];
            else {
                // For example, "恩施土家族苗族自治州" becomes "恩施" and "杭州市" becomes "杭州". The fallback only
                // searches cities with the already matched province id.
                cityName = cityName.replaceAll("(土家族苗族自治州|藏族羌族自治州|朝鲜族自治州|藏族自治州|彝族自治州|布依族苗族自治州|苗族侗族自治州|哈尼族彝族自治州|壮族苗族自治州|傣族自治州|白族自治州|傣族景颇族自治州|傈僳族自治州|回族自治州|蒙古族藏族自治州|蒙古自治州|自治州|市|地区|盟)$", "");
                cs = CityDaoFactory.create().find(db, "province_id= ? ", province.getProvinceId(), null, 0, 0);
                for(City c:cs) {
                    if(c.getCityName().indexOf(cityName) != -1) {
                        city = c;
                        break;
                    }
                }
            }
        }
        if(city == null) return 0;
        if(cityArea == null) return city.getCityIdInt();
  
        CityArea area = null;
        {
            // A null cityArea has already returned the city id above, so it never reaches the
            // encryption call or the replaceAll call.
            CityArea[] as = CityAreaDaoFactory.create().find(db, "city_id= ?  and area_name= ? ", new Object[]{city.getCityId(), EncryptionUtil.enc2Str(cityArea)}, null, 0, 0);
            if(as.length > 0)
                area = as[0];
            else {
                // For example, "海淀区" becomes "海淀" and "某某自治县" becomes "某某". Candidates are limited
                // to the matched city.
                cityArea = cityArea.replaceAll("(自治)?(区|县|市|镇)$", "");
                as = CityAreaDaoFactory.create().find(db, "city_id= ? ", city.getCityId(), null, 0, 0);
                for(CityArea a:as) {
                    if(a.getAreaName().indexOf(cityArea) != -1) {
                        area = a;
                        break;
                    }
                }
            }
        }
        // An unmatched district still yields the city id, so the caller gets a non-zero result
        // whenever the city was found.
        if(area != null)
            return area.getAreaIdInt();
        else
            return city.getCityIdInt();
    }
}
