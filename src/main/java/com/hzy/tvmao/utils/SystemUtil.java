/*
 * Gathers app and device facts: package version data, the channel from manifest metadata, a
 * persistent device id, install checks, language and country codes, and external storage state.
 * Package info is fetched once into the static sPackageInfo, which getVersionName and
 * getVersionCode read after getPackageInfo succeeds. Several methods use the SDK-wide context from
 * KKSDK rather than their argument.
 */
package com.hzy.tvmao.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.hzy.tvmao.common.SpKeys;
import com.seldeno.sdk.KKSDK;

import java.util.Locale;
import java.util.UUID;

public class SystemUtil {


    /**
     * Filled on the first successful lookup and reused afterward; a failed lookup leaves it null,
     * so the next call tries again.
     */
    private static PackageInfo sPackageInfo;

    public static PackageInfo getPackageInfo(Context context){
        if (sPackageInfo == null){
            try {
                // The package name is taken from the KKSDK context, not from the argument, so the
                // cached info describes the SDK context's package.
                sPackageInfo = context.getPackageManager()
                        .getPackageInfo(KKSDK.getContext().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return sPackageInfo;
    }


    /**
     * 获取应用版本名
     *
     * @return 如果没获取成功，那么返回null
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        if (getPackageInfo(context) != null) {
            // sPackageInfo is read directly because the call just before has ensured it is
            // non-null.
            versionName = sPackageInfo.versionName;
        }
        return versionName;
    }


    /**
     * 获取应用版本号
     *
     * @return 整型 如果没获取成功，那么返回0
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        if (getPackageInfo(context) != null) {
            versionCode = sPackageInfo.versionCode;
        }
        return versionCode;
    }

    /**
     * 获取应用程序包名
     *
     * @return 字符串包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getChannelId() {
        // Default when the metadata entry is absent. A missing metaData bundle makes
        // appInfo.metaData null, which also leaves the default in place.
        String channelId = "1008";
        try {
            Context context = KKSDK.getContext();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(KKSDK.getContext().getPackageName(),
                    PackageManager.GET_META_DATA);
            Object info = appInfo.metaData == null ? null : appInfo.metaData.get("UMENG_CHANNEL");
            if (info!=null){
                channelId = info.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelId;
    }

    /**
     * 获取设备ID
     *
     * @return 字符创设备ID
     */
    public static String getDeviceId(Context context) {
        // A stored value is returned as is; a null or empty one is replaced by a new id, so once
        // saved the id stays stable across calls.
        String deviceId = DataStoreUtil.i().getString(SpKeys.KEY_DEVICE_ID, null);
        if (!TextUtils.isEmpty(deviceId)){
            return deviceId;
        }
        // A random UUID in its standard 36-character text form, not derived from the hardware.
        String uuid = UUID.randomUUID().toString();
        deviceId = uuid;
        DataStoreUtil.i().putString(SpKeys.KEY_DEVICE_ID, deviceId);
        return deviceId;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // A found package returns non-null, while an absent one throws NameNotFoundException,
            // which maps to false.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                installed = true;
            } else {
                installed = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
            e.printStackTrace();
        }
        return installed;
    }

    public static String getLanCode() {
        // Stays empty if reading the locale fails. Examples: language zh with country CN gives
        // zh_CN, a language alone gives just the language, and an empty language gives an empty
        // string even when a country is set.
        String lan = "";
        try {
            Context context = KKSDK.getContext();
            Locale locale = context.getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            String country = locale.getCountry();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(language)) {
                sb.append(language);
                if (!TextUtils.isEmpty(country)) {
                    sb.append("_");
                    sb.append(country);
                }
            }
            lan = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lan;
    }

    public static String getCoutryCode(Context context) {
        String code = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // No cell location, or any exception such as a missing permission, skips the network
            // country and moves on to the locale fallback.
            if (telephonyManager.getCellLocation() == null) {
                throw new Exception("获取基站信息失败");
            }
            // The network country ISO code comes back in lower case, such as cn, and is
            // upper-cased to match Locale country codes.
            code = telephonyManager.getNetworkCountryIso().toUpperCase();
            LogUtil.d("通过基站获取到：" + code);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fallback order: cell network country first, then the default locale's country, then US.
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
            LogUtil.d("通过Local获取到：" + code);
        }

        if (TextUtils.isEmpty(code)) {
            code = "US";
            LogUtil.d("使用默认地区：" + "US");
        }

        return code;
    }

    public static String getESDString() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean getExternalStorageCard() {
        // A read-only mount reports a different state, so it returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
