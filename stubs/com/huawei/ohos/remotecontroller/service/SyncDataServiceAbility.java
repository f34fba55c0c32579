// Stand-in for the card host's sync service: logs and records each controller delete/update request.
package com.huawei.ohos.remotecontroller.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyncDataServiceAbility extends Service {
    private static final String TAG = "SyncDataServiceAbility";

    /** Every request, oldest first: "<action> <deviceId> <deviceName>". */
    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String request = intent.getAction() + " " + intent.getStringExtra("deviceId") + " "
                    + intent.getStringExtra("deviceName");
            Log.i(TAG, request);
            REQUESTS.add(request);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
