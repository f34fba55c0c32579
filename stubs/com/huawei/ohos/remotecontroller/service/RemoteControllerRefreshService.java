// Stand-in for the card host's refresh service: logs and records every card refresh.
package com.huawei.ohos.remotecontroller.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.huawei.ohos.remotecontroller.aidl.ICardRefreshService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteControllerRefreshService extends Service {
    private static final String TAG = "RemoteControllerRefreshService";

    /** Every call, oldest first: "refreshCard <formId> <json>", "refreshCardByClone ..." or "refreshFormInfoByClone ...". */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    private final ICardRefreshService.Stub mBinder = new ICardRefreshService.Stub() {
        @Override
        public void refreshCard(String json, long formId) {
            record("refreshCard " + formId + " " + json);
        }

        @Override
        public void refreshCardByClone(List<String> oldIds, List<String> newIds) {
            record("refreshCardByClone " + oldIds + " " + newIds);
        }

        @Override
        public void refreshFormInfoByClone(List<String> oldIds, List<String> newIds) {
            record("refreshFormInfoByClone " + oldIds + " " + newIds);
        }
    };

    private static void record(String call) {
        Log.i(TAG, call);
        CALLS.add(call);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
