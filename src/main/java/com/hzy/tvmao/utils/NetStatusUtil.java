/*
 * Classifies the device's current network connection and adjusts the network preference on
 * Android. Every query fetches the active NetworkInfo anew through getNetworkInfo, using the
 * SDK-wide context from KKSDK, so each result reflects the moment of that call rather than a
 * cached snapshot. isConnected also records its answer in the static isNetAvaliable flag.
 * getConnectType chains the checks (connected, then wifi, then mobile, then subtype speed) into
 * one NetWorkType. isWifiAlwaysConnect reads the system wifi sleep setting, and tryToConnectMobile
 * polls all networks for up to about eleven seconds to switch the preference to mobile when a wap
 * APN is connected.
 */
package com.hzy.tvmao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.seldeno.sdk.KKSDK;

public class NetStatusUtil {

    /**
     * NETWORKTYPE_OTHER is reported for a connected active network that is neither wifi nor
     * mobile, and NETWORKTYPE_3G stands for any mobile subtype that isConnectionFast accepts, LTE
     * included.
     */
    public enum NetWorkType {
        NETWORKTYPE_INVALID,    //无链接
        NETWORKTYPE_WIFI,   //wifi链接
        NETWORKTYPE_2G, //2g
        NETWORKTYPE_3G, //3g
        NETWORKTYPE_OTHER   //其他链接类型
    }

    /**
     * Written only by isConnected, and therefore also by getConnectType; it holds the result of
     * the most recent such call and does not change on its own when the network changes.
     */
    public static boolean isNetAvaliable;

    public static boolean isConnected() {
        Context context = KKSDK.getContext();
        NetworkInfo info = getNetworkInfo(context);
        // When there is no active network the info is null, which counts as disconnected.
        boolean connected = info != null && info.isConnected();
        isNetAvaliable = connected;
        return connected;
    }

    /**
     * Wifi is checked before mobile. Any mobile subtype that isConnectionFast rejects is reported
     * as 2G.
     */
    public static NetWorkType getConnectType() {
        // Each nested check queries the active network again instead of reusing one NetworkInfo.
        if (isConnected()) {
            if (isConnectedWifi()){
                return NetWorkType.NETWORKTYPE_WIFI;
            }else {
                if (isConnectedMobile()) {
                    // For a mobile network this comes down to the subtype table in
                    // isConnectionFast: for example, subtype LTE returns true and yields
                    // NETWORKTYPE_3G, while EDGE yields NETWORKTYPE_2G.
                    if (isConnectedFast()){
                        return NetWorkType.NETWORKTYPE_3G;
                    }else {
                        return NetWorkType.NETWORKTYPE_2G;
                    }
                } else {
                    return NetWorkType.NETWORKTYPE_OTHER;
                }
            }
        } else {
            return NetWorkType.NETWORKTYPE_INVALID;
        }
    }

    /**
     * Returns null both when the connectivity service is unavailable and when there is no active
     * network; callers treat null as not connected.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = null;
        if (cm != null)
            ni = cm.getActiveNetworkInfo();
        return ni;
    }

    public static boolean isConnectedWifi() {
        Context context = KKSDK.getContext();
        NetworkInfo ni = getNetworkInfo(context);
        return ni != null && ni.isConnected()
                && ni.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isConnectedMobile() {
        Context context = KKSDK.getContext();
        NetworkInfo ni = getNetworkInfo(context);
        return ni != null && ni.isConnected()
                && ni.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isConnectedFast() {
        Context context = KKSDK.getContext();
        NetworkInfo ni = getNetworkInfo(context);
        return (ni != null && ni.isConnected() && isConnectionFast(
                ni.getType(), ni.getSubtype()));
    }

    /**
     * Only the boolean results decide the 2G/3G split, not the speed comments.
     */
    public static boolean isConnectionFast(int type, int subType) {
        // Wifi counts as fast whatever its subtype.
        if (type == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return false; // ~ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return false; // ~ 14-64 kbps
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return false; // ~ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true; // ~ 400-1000 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true; // ~ 600-1400 kbps
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false; // ~ 100 kbps
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return true; // ~ 2-14 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true; // ~ 700-1700 kbps
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true; // ~ 1-23 Mbps
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true; // ~ 400-7000 kbps
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true; // ~ 1-2 Mbps
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true; // ~ 5 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true; // ~ 10-20 Mbps
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return false; // ~25 kbps
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true; // ~ 10+ Mbps
                // Unknown subtypes, and any subtype not listed above (such as NR), fall to false
                // and are therefore classed as 2G.
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return false;
                default:
                    return false;
            }
        } else {
            // Other connection types, ethernet for example, are never considered fast.
            return false;
        }
    }

    /**
     * Returns true when the active network is not wifi or there is none; only on wifi does the
     * answer depend on the sleep policy.
     */
    public static boolean isWifiAlwaysConnect(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // The setting falls back to WIFI_SLEEP_POLICY_DEFAULT when absent; that value is not
            // NEVER, so the result is false.
            int sleepPolicy = Settings.System.getInt(
                    context.getContentResolver(),
                    Settings.System.WIFI_SLEEP_POLICY,
                    Settings.System.WIFI_SLEEP_POLICY_DEFAULT);

            return sleepPolicy == Settings.System.WIFI_SLEEP_POLICY_NEVER;
        }
        return true;
    }

    /**
     * 设置使用WiFi的时候默认不走wap网络，包含Mobile的连接都走默认的移动网络
     *
     */
    public static void tryToConnectMobile(Context context) {
        // Blocks the calling thread with one-second sleeps for up to eleven passes, so it must not
        // run on the main thread.
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // failCount rises once per pass, including a pass that found a wap network; after the
        // eleventh pass it reaches 11 and the loop stops.
        int failCount = 0;
        boolean isNotFinished = true;
        while (isNotFinished) {
            try {
                // An interrupt is only printed, and the loop keeps polling.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            NetworkInfo[] infos = manager.getAllNetworkInfo();
            // Getting no network info at all just leads to another pass after the next sleep.
            if (null == infos || infos.length <= 0) {
                isNotFinished = true;
            } else {
                for (int i = 0; i < infos.length; i++) {
                    // Only connected networks whose extra info (APN) contains "wap" switch the preference
                    // to mobile and end the loop early.
                    if (infos[i].getState().compareTo(
                            NetworkInfo.State.CONNECTED) == 0) {
                        String typeName = infos[i].getExtraInfo();
                        if (!TextUtils.isEmpty(typeName)
                                && typeName.contains("wap")) {
                            // The preference is changed at most once, right before the loop exits.
                            manager.setNetworkPreference(ConnectivityManager.TYPE_MOBILE);
                            isNotFinished = false;
                            break;
                        }
                    }
                }
            }
            failCount++;
            if (failCount > 10){
                isNotFinished = false;
            }
        }
    }
}
