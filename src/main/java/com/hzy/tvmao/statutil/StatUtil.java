/*
 * Reports a user action off the caller's path: stat wraps the work in a Runnable given to
 * TmAppThread.bkgdPost, which builds a "longitude,latitude" string from stored preferences (each
 * part empty if unset), sends action, params and that location through
 * ObjectDataHelper.postUserSDKAction and logs whether the result was ok.
 */
package com.hzy.tvmao.statutil;

import com.hzy.tvmao.TmAppThread;
import com.hzy.tvmao.common.SpKeys;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.hzy.tvmao.utils.LogUtil;

public class StatUtil {
    public static final String SDK_CLIENT = "huawei";

    public static void stat(final String action, final String params) {
        TmAppThread.bkgdPost(new Runnable() {
            @Override
            public void run() {
                String location = DataStoreUtil.i().getString(SpKeys.KEY_LOCATION_LNG, "") + "," + DataStoreUtil.i().getString(SpKeys.KEY_LOCATION_LAT, "");
                LogUtil.d("statistical result is " + ObjectDataHelper.postUserSDKAction(action,
                        params, location).isOk());
            }
        });
    }
}
