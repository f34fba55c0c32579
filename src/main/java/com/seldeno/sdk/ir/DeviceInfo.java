/*
 * Static fields hold the app's package name and version plus device build values. initialize fills
 * them from a Context and obtains a device id from DeviceUtils.
 */
package com.seldeno.sdk.ir;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceInfo {

    public static String packageName;
    public static String versionName;
    public static int versionCode;

    /**
     * Build values are already set when the class loads and are read again by initialize.
     */
    public static String osRelease = Build.VERSION.RELEASE;
    public static int sdkInt = Build.VERSION.SDK_INT;
    public static String model = Build.MODEL;
    public static String manufacturer = Build.MANUFACTURER;

    public static String deviceId = null;

    public static void initialize(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);

            versionName = pinfo.versionName;
            versionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, versionName and versionCode keep their previous
            // values and initialization continues with the remaining fields.
            e.printStackTrace();
        }

        packageName = context.getPackageName();
        osRelease = Build.VERSION.RELEASE;
        model = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        sdkInt = Build.VERSION.SDK_INT;

        // deviceId stays null until initialize has run.
        deviceId = DeviceUtils.getOrCreateUuid();
    }
}
