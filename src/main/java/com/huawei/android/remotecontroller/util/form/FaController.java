/*
 * Sends delete and update requests for a remote controller to a sync data service ability in the
 * same package. Each request is an explicit intent with a fixed component and an action naming the
 * operation, started through AbilityUtils with the stored context. The instance methods add the
 * controller id and name as "deviceId" and "deviceName" extras. Security, state and argument
 * exceptions from the start are logged and swallowed, so callers get no signal when a request is
 * not delivered.
 */
package com.huawei.android.remotecontroller.util.form;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.ohos.localability.AbilityUtils;
import com.huawei.remotecontroller.appfeature.LogUtils;

public class FaController {
    public static final String TAG = "FaController";

    /**
     * Context used to start the ability; set only by the constructor.
     */
    public Context mContext;

    public FaController(Context context) {
        this.mContext = context;
    }

    /**
     * Asks the sync data service ability to delete the given controller.
     *
     * @param controller controller
     */
    public void deleteControllerEvent(RemoteController controller) {
        LogUtils.i(TAG, "deleteContactEvent");
        // A new intent is built on every call, so extras from an earlier request never carry over.
        Intent intent = getDeleteIntent();
        intent.putExtra("deviceId", controller.getId());
        intent.putExtra("deviceName", controller.getName());
        try {
            AbilityUtils.startAbility(mContext, intent);
            LogUtils.i(TAG, "start Z service.");
        } catch (SecurityException | IllegalStateException | IllegalArgumentException exception) {
            LogUtils.w(TAG, "start Z service failed.");
        }
    }

    /**
     * Asks the sync data service ability to update the given controller.
     *
     * @param controllerId controller id
     * @param controllerName controller name
     */
    public void updateControllerEvent(String controllerId, String controllerName) {
        LogUtils.i(TAG, "updateControllerEvent");
        Intent intent = getUpdateIntent();
        intent.putExtra("deviceId", controllerId);
        intent.putExtra("deviceName", controllerName);
        try {
            AbilityUtils.startAbility(mContext, intent);
            LogUtils.i(TAG, "start Z service.");
        } catch (SecurityException | IllegalStateException | IllegalArgumentException exception) {
            LogUtils.w(TAG, "start Z service failed.");
        }
    }

    /**
     * The receiving service tells delete from update only by the action string; component and
     * extras keys are the same for both.
     */
    public static Intent getDeleteIntent() {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.huawei.android.remotecontroller",
            "com.huawei.ohos.remotecontroller.service.SyncDataServiceAbility");
        intent.setComponent(componentName);
        intent.setAction("com.huawei.ohos.remotecontroller.action.DELETE_CONTROLLER");
        return intent;
    }

    /**
     * Same component as the delete intent; only the action differs.
     */
    public static Intent getUpdateIntent() {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.huawei.android.remotecontroller",
            "com.huawei.ohos.remotecontroller.service.SyncDataServiceAbility");
        intent.setComponent(componentName);
        intent.setAction("com.huawei.ohos.remotecontroller.action.UPDATE_CONTROLLER");
        return intent;
    }
}
