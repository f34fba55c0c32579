package com.hzy.tvmao.utils;

import com.hzy.tvmao.SeldenoSDK;
import com.hzy.tvmao.common.SpKeys;

/**
 * The country chosen for matching, kept in the SDK settings; unset, it is the phone's country.
 */
public class GlobalUtil {

    public static String getSettingCountryCode() {
        String code = DataStoreUtil.i().getString(SpKeys.KEY_SELECT_COUNTRY, null);
        if (StringUtil.isNull(code)) {
            code = SystemUtil.getCoutryCode(SeldenoSDK.getContext());
        }
        return code;
    }

    public static void setSettingCountryCode(String countryCode) {
        DataStoreUtil.i().putString(SpKeys.KEY_SELECT_COUNTRY, countryCode);
    }
}
