// Stand-in for the ability launcher: abilities are plain services of this app.
package com.huawei.ohos.localability;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class AbilityUtils {
    public static void startAbility(Context context, Intent intent) {
        context.startService(intent);
    }

    public static void connectAbility(Context context, Intent intent, ServiceConnection connection) {
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public static void disconnectAbility(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
