/*
 * Schedules one wake-up alarm for the earliest pending item in the EPG manager's bespeak list. The
 * alarm fires a broadcast to BespeakAlarmReceiver at the item's start time minus a per-item lead
 * time taken from Settings. orderNextHasFilter first drops items whose start has passed,
 * cancelling them in the manager, and then schedules from the remaining list. orderNext(Context)
 * schedules from the full list without filtering. All paths use the static manager captured when
 * the class loads.
 */
package com.huawei.android.remotecontroller.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.epg.BespeakAlarmReceiver;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.util.Iterator;
import java.util.List;
import com.huawei.remotecontroller.appfeature.Constant;

/**
 * alarm util
 */
public class AlarmUtils {
    /**
     * Read once when the class initializes. If it is null then, orderNext(Context),
     * orderNextHasFilter and removeBespeakList all return without doing anything.
     */
    public static IEpgManager sEpgManager = RemoteControllerApplication.getEpgManager();

    /**
     * remove overtime bespeak items, then orderNext
     * @param context context
     */
    public static void orderNextHasFilter(Context context) {
        if (sEpgManager == null || context == null) {
            return;
        }

        List<EpgItem> bespeakList = sEpgManager.getAllBespeakEpgItems();
        // Filters the same list in place, so orderNext only sees items whose start time is not yet
        // past.
        removeBespeakList(bespeakList);

        orderNext(context, bespeakList);
    }

    /**
     * orderNext
     * @param context context
     */
    public static void orderNext(Context context) {
        if (sEpgManager == null || context == null) {
            return;
        }

        List<EpgItem> bespeakList = sEpgManager.getAllBespeakEpgItems();

        orderNext(context, bespeakList);
    }

    /**
     * orderNext
     * @param bespeakList bespeakList
     */
    public static void orderNext(Context context, List<EpgItem> bespeakList) {
        if (bespeakList == null || bespeakList.isEmpty() || context == null) {
            LogUtils.w("AlarmUtils", "orderNext fail");
            return;
        }

        // This is a minimum search. The index stays -1 when every item is null or skipped, and
        // then no alarm is set.
        int nextItemIndex = -1;
        long nextItemStartTime = Long.MAX_VALUE;
        for (int index = 0, size = bespeakList.size(); index < size; index++) {
            EpgItem item = bespeakList.get(index);
            if (item == null) {
                LogUtils.i("AlarmUtils", "orderNext: index : ",  index, " , item null");
                continue;
            }
            // Items already in bespeak state 1 are skipped unless Settings holds a lead-time entry
            // for their id; items with such an entry stay candidates.
            if (item.getBespeakState() == 1 && !Settings.containsPretimeToNotifiyMap(item.getId())) {
                LogUtils.i("AlarmUtils", "orderNext: has bespeaked item = ",  item.getId());
                continue;
            }
            // The candidate time is the start time minus the lead time. For example, a start of
            // 1,000,000 ms with a 300,000 ms lead gives 700,000. Because the test is strict, a tie
            // keeps the earlier index.
            long startTime = item.getStartTime() - Settings.getPreTimeToNotify(item.getId());
            if (startTime < nextItemStartTime) {
                nextItemStartTime = startTime;
                nextItemIndex = index;
            }
        }
        if (nextItemIndex == -1) {
            LogUtils.i("AlarmUtils", "orderNext: no suitable nextItemIndex, bespeakList = ",  bespeakList);
            return;
        }
        EpgItem nextItem = bespeakList.get(nextItemIndex);
        Intent intent = new Intent("com.huawei.android.remotecontroller.bespeak");
        intent.setComponent(new ComponentName(context, BespeakAlarmReceiver.class));
        intent.setFlags(Constant.INTENT_FLAG_RECEIVER_INCLUDE_BACKGROUND);
        intent.putExtra("epgitem_alarm", nextItem.getId());
        intent.putExtra("bespeak_verification", "A17E48907E272BA8A1586CE78F02D002");
        LogUtils.i("AlarmUtils", "orderNext: ", nextItem.getProgram().getName(), ",id = ", nextItem.getId());
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent
        // before creating a new one, so each call replaces the alarm scheduled by the previous
        // call.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The trigger time is recomputed and equals nextItemStartTime. RTC_WAKEUP uses wall-clock
        // time and wakes the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextItem.getStartTime() - Settings.getPreTimeToNotify(nextItem.getId()),
                pendingIntent);
    }

    /**
     * removeBespeakList
     * @param bespeakList bespeakList
     */
    public static void removeBespeakList(List<EpgItem> bespeakList) {
        if (bespeakList == null || bespeakList.isEmpty() || sEpgManager == null) {
            LogUtils.w("AlarmUtils", "removeBespeakList error");
            return;
        }
        long currentTime = System.currentTimeMillis();
        Iterator<EpgItem> itemIterator = bespeakList.iterator();
        while (itemIterator.hasNext()) {
            EpgItem item = itemIterator.next();
            // Compares the raw start time, not the start minus the lead time. An item starting
            // exactly at currentTime is kept.
            if (item.getStartTime() < currentTime) {
                LogUtils.i("AlarmUtils", "removeBespeakList: overtime, id = ",  item.getId());
                sEpgManager.cancelBespeak(item);
                // Removing through the iterator lets the list shrink during the loop; the list
                // passed in must support removal.
                itemIterator.remove();
            }
        }
    }
}
