/*
 * Derives city and province ids arithmetically from six-digit area ids, and loads international
 * country rows for a language code through a DAO; the one shared instance is reached via i().
 */
package peace.org.tm.ctrl;

import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.CountryInternational;
import peace.org.db.factory.CountryInternationalDaoFactory;

// 依赖到一些中国的内容
public class AddressW2 {

    // 区域Id为6位. 城市Id的结尾为00. 省份Id的结尾为0000
    // 北京市辖区区域 的前两位是11,上海市辖区区域的前两位是31,天津市辖区区域的前两位是12,重庆市辖区区域的前两位是50

    private static final AddressW2 inst = new AddressW2();

    public static AddressW2 i() {
        return inst;
    }

    private AddressW2() {
    }

    public static int getCityIdByAreaId(int aAreaId) {
        // Integer division drops the last two digits: area 110105 gives 110100, area 110228 gives
        // 110200.
        int cityId = aAreaId / 100 * 100;
        // The listed second-level codes of the four municipalities fold into their first city id,
        // e.g. 500300 becomes 500100; any other id passes through unchanged.
        switch (cityId) {
            // 北京市辖区区域 的城市ID为110100,天津市辖区区域的城市ID为120100,上海市辖区区域的城市ID为310100,重庆市辖区区域的城市ID为500100
            case 110200:
                cityId = 110100;
                break;
            case 120200:
                cityId = 120100;
                break;
            case 310200:
                cityId = 310100;
                break;
            case 500200:
                cityId = 500100;
                break;
            case 500300:
                cityId = 500100;
                break;
        }
        return cityId;
    }

    public static int getProvinceIdByArea(int aAreaId) {
        // Drops the last four digits, so area 110105 gives province 110000.
        return aAreaId / 10000 * 10000;
    }

    public CountryInternational[] getCountryInternationals(DbUtils aUtils, String lang) throws Exception {
        return CountryInternationalDaoFactory.create().find(
                aUtils, "lang_code= ? ", lang, null, 0, 0);
    }
}
