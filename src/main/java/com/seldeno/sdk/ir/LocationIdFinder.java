/*
 * Resolves province, city and optional area names to a numeric region id. At each level it first
 * tries an exact match on the encrypted name, then a substring match after stripping
 * administrative suffixes. Each level is narrowed by the key found at the level above. The area id
 * is returned when an area matches, otherwise the city id; the result is 0 when province or city
 * is blank or is not found.
 */
package com.seldeno.sdk.ir;

public class LocationIdFinder {
    public LocationIdFinder() {
    }

    public int resolveRegionCode(IrDatabase db, String province, String city, String area) throws Exception {
        // 先查询默认的归属地，精准查，不得行的话，模糊查
        // 先找省份
        // 省或市为空时返回0；区域可传null，表示只按省、市查找
        if (province == null || province.length() == 0 || city == null || city.length() == 0) {
            return 0;
        }
        EncryptedKeyValue provinceKV = null;
        // The exact lookup compares the encrypted province name against the stored column, and
        // only the first hit is used.
        EncryptedKeyValue[] encKeyVals = KeyValueDaoHolder.getKeyValueDao().queryKeyValues(db, "province_name= ? ", CryptoUtil.encryptString(province), null, 0, 0);
        if (encKeyVals.length > 0) {
            provinceKV = encKeyVals[0];
        } else {
            // 模糊查询
            String fuzzyName = province.replaceAll("(省|市|维吾尔自治区|壮族自治区|回族自治区|自治区|特别行政区)$", "");
            // 全表扫描后按名称匹配
            encKeyVals = KeyValueDaoHolder.getKeyValueDao().queryKeyValues(db, null, null, null, 0, 0);
            // Every key-value row is scanned, and the first whose value contains the stripped name
            // wins; 新疆维吾尔自治区 becomes 新疆. If stripping leaves an empty string, indexOf returns 0
            // and the first row matches.
            for (EncryptedKeyValue kv : encKeyVals) {
                if (kv.getValue().indexOf(fuzzyName) != -1) {
                    provinceKV = kv;
                    break;
                }
            }
        }
        // A province not found by either pass ends the search with 0.
        if (provinceKV == null) {
            return 0;
        }

        // 接下再找城市
        RemoteCode2 cityInfo = null;
        // The province key and the encrypted city name fill the two placeholders in that order.
        RemoteCode2[] infos = CityDaoHolder.getCityDao().query(db, "province_id= ?  and city_name= ? ", new Object[] { provinceKV.getKey(), CryptoUtil.encryptString(city) }, null, 0, 0);
        if (infos.length > 0) {
            cityInfo = infos[0];
        } else {
            // The anchored suffix is cut at its leftmost possible start, so 恩施土家族苗族自治州 becomes 恩施
            // and 苏州市 becomes 苏州.
            String fuzzyName = city.replaceAll("(土家族苗族自治州|藏族羌族自治州|朝鲜族自治州|藏族自治州|彝族自治州|布依族苗族自治州|苗族侗族自治州|哈尼族彝族自治州|壮族苗族自治州|傣族自治州|白族自治州|傣族景颇族自治州|傈僳族自治州|回族自治州|蒙古族藏族自治州|蒙古自治州|自治州|市|地区|盟)$", "");
            // 在该省的所有城市中模糊匹配
            infos = CityDaoHolder.getCityDao().query(db, "province_id= ? ", provinceKV.getKey(), null, 0, 0);
            // Only cities of the found province are searched, using their decoded names, and the
            // first containing the stripped name wins.
            for (RemoteCode2 val : infos) {
                if (val.decodeCityName().indexOf(fuzzyName) != -1) {
                    cityInfo = val;
                    break;
                }
            }
        }

        // A city that is not found returns 0 even when an area was given.
        if(cityInfo == null) {
            return 0;
        }

        // 最后找区域
        ControlInfo areaInfo = null;
        // A null or empty area skips this step, and the city id is returned.
        if (area != null && area.length() > 0) {
            // Area rows are keyed by the city's encrypted id, not its decoded id.
            ControlInfo[] areaInfos = AreaDaoHolder.getAreaDao().query(db, "city_id= ?  and area_name= ? ",
                    new Object[] { cityInfo.getEncryptedCityId(), CryptoUtil.encryptString(area) }, null, 0, 0);
            if (areaInfos.length > 0) {
                areaInfo = areaInfos[0];
            } else {
                // Cuts a trailing 区, 县, 市 or 镇 with an optional 自治 before it, so 海淀区 becomes 海淀.
                String fuzzyName = area.replaceAll("(自治)?(区|县|市|镇)$", "");
                areaInfos = AreaDaoHolder.getAreaDao().query(db, "city_id= ? ", cityInfo.getEncryptedCityId(), null, 0, 0);
                for (ControlInfo val : areaInfos) {
                    if (val.decodeName().indexOf(fuzzyName) != -1) {
                        areaInfo = val;
                        break;
                    }
                }
            }
        }


        // An area given but matched neither way falls back to the city id rather than 0.
        if (areaInfo != null) {
            return areaInfo.decodeId();
        } else {
            return cityInfo.decodeCityId();
        }

    }

}
