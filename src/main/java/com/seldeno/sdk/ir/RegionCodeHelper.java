/*
 * Singleton combining static arithmetic on numeric region codes with an instance lookup of
 * countries by language through the shared CountryDao.
 */
package com.seldeno.sdk.ir;

public class RegionCodeHelper {

    private static final RegionCodeHelper instance = new RegionCodeHelper();

    private RegionCodeHelper() {
    }

    public static RegionCodeHelper getInstance() {
        return RegionCodeHelper.instance;
    }

    /**
     *
     * @param regionCode 区域Code
     * @return 省的code,如：230000
     */
    public static int roundToTenThousand(int regionCode) {
        // Integer division drops the last four digits, so 230123 becomes 230000.
        return regionCode/10000*10000;
    }

    // 按百位取整，并把部分编码映射到对应的市级编码
    public static int normalizeCityCode(int cityCode) {
        // 110228 rounds to 110200, which the switch maps to 110100; 500345 rounds to 500300 and
        // maps to 500100; unlisted codes keep their rounded value.
        int roundedCode = cityCode / 100 * 100;
        switch (roundedCode) {
            case 110200:
                return 110100;
            case 120200:
                return 120100;
            case 310200:
                return 310100;
            case 500200:
            case 500300:
                return 500100;
            default:
                return roundedCode;
        }
    }

    public CountryRecord[] findCountriesByLang(IrDatabase db, String langCode) throws Exception {
        // The match on lang_code is exact, and no match gives a zero-length array.
        return CountryDaoProvider.getCountryDao().query(db, "lang_code= ? ", langCode, null, 0, 0);
    }
}
