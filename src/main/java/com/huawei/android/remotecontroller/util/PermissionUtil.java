/*
 * Requests the notification permission from an Activity. Once the stored settings report that the
 * system dialog was already shown, it opens the app's own dialog through DialogHelper instead.
 */
package com.huawei.android.remotecontroller.util;

import android.app.Activity;

import com.huawei.android.remotecontroller.data.Settings;

import java.util.ArrayList;

/**
 * 动态权限
 *
 */
public class PermissionUtil {
    /**
     * REQUEST NOTIFICATION PERMISSION CODE
     */
    private static final int REQUEST_NOTIFICATION_PERMISSION_CODE = 102;

    /**
     * 待申请权限的List
     */
    public static final ArrayList<String> UN_GRANTED_PERMISSION_LIST = new ArrayList<>(2);

    /**
     * 请求通知权限
     *
     * @param activity activity
     */
    public static void requestNotificaitonPermissions(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Settings.isShowedSystemNoticeDialog()) {
            DialogHelper.showOpenNotificationDialog(activity);
        } else {
            String[] permissions = {
                "android.permission.POST_NOTIFICATIONS"
            };
            // REQUEST_NOTIFICATION_PERMISSION_CODE comes back in the Activity's permission result
            // callback to identify this request.
            activity.requestPermissions(permissions, REQUEST_NOTIFICATION_PERMISSION_CODE);
        }
    }
}
