/*
 * Receives the broadcast behind a booked reminder and hands context and intent unchanged to
 * RemoteControllerService.dealNotification, logging before and after so each delivery shows in the
 * log.
 */
package com.huawei.android.remotecontroller.epg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.android.remotecontroller.wrapper.RemoteControllerService;
import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * The reservation receiver for clock reminders
 */
public class BespeakAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i("BespeakAlarmReceiver", "Begin onReceive");
        RemoteControllerService.dealNotification(context, intent);
        LogUtils.i("BespeakAlarmReceiver", "End onReceive");
    }
}
