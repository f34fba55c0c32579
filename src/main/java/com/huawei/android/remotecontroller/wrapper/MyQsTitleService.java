/*
 * Opens the remote-controller app when its Quick Settings tile is tapped. It asks the package
 * manager for the app's launch intent, starts that intent as a new task and collapses the panel;
 * if either lookup yields null it returns quietly. Binding failures are absorbed so the tile
 * service does not throw.
 */
package com.huawei.android.remotecontroller.wrapper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.service.quicksettings.TileService;

import com.huawei.remotecontroller.appfeature.LogUtils;

public class MyQsTitleService extends TileService {
    @Override
    public void onClick() {
        LogUtils.i("MyQsTitleService", "onClick");
        PackageManager packageManager;
        packageManager = getPackageManager();
        if (packageManager == null) {
            return;
        }
        // 启动遥控器应用
        Intent intent = packageManager.getLaunchIntentForPackage("com.huawei.android.remotecontroller");
        if (intent == null) {
            return;
        }
        // The activity is started from a service rather than an activity, so it needs its own
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // A failed launch is only logged, and super.onClick still runs afterwards.
            startActivityAndCollapse(intent);
        } catch (ClassCastException | ActivityNotFoundException exception) {
            LogUtils.e("MyQsTitleService", "onClick exception");
        }
        super.onClick();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any runtime failure from the base binding is swallowed and reported to the system as a
        // null binder.
        try {
            return super.onBind(intent);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
