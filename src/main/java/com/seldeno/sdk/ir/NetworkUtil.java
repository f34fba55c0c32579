/*
 * Reports whether the active network is connected, using the context held by SeldenoSDK, and
 * stores the latest answer in the public static connected flag.
 */
package com.seldeno.sdk.ir;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hzy.tvmao.SeldenoSDK;

public class NetworkUtil {
    public static boolean connected;

    private static NetworkInfo getActiveNetworkInfo() {
        Context context = SeldenoSDK.getContext();
        // Before the SDK is initialised there is no context, so an error is logged and the check
        // reports not connected.
        if (context == null) {

            SdkLog.logError("SeldenoSDK未正确初始化：context为null");
            return null;
        }

        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            return cm.getActiveNetworkInfo();
        }
        return null;
    }

    public static boolean isNetworkConnected() {
        // connected changes only when this method runs, so anyone reading the field sees the
        // result of the last check.
        NetworkInfo info = getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            connected = true;
        } else {
            connected = false;
        }
        return connected;
    }
}
