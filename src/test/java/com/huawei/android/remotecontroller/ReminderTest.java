package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.huawei.android.remotecontroller.epg.EpgItemDetailActivity;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.IEpgManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @After
    public void cancelBookings() {
        Host.cancelAllBookings();
    }

    @Test
    public void alarmShowsTheReminderAndArmsTheNext() throws Exception {
        Host.start();
        List<EpgItem> booked = bookFirstTwoOfDayAfterTomorrow();
        EpgItem first = booked.get(0);
        EpgItem second = booked.get(1);

        // the alarm the booking set goes off
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(first.getStartTime() - 60000L, alarm.getTriggerAtMs());
        alarm.operation.send();
        NotificationManager notifications = notificationManager();
        Host.await(() -> {
            ShadowAlarmManager.ScheduledAlarm next = alarms().peekNextScheduledAlarm();
            return shadowOf(notifications).size() == 1 && next != null
                && next.getTriggerAtMs() == second.getStartTime() - 60000L;
        });

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(first.getStartTime())) + " Programme reminder",
            shadowOf(shown).getContentTitle().toString());
        assertEquals(first.getName(), shadowOf(shown).getContentText().toString());
        assertEquals("RemoteController", shown.getChannelId());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(EpgItemDetailActivity.class.getName(), tap.getComponent().getClassName());
        // the reminded programme left the bookings; the next alarm is the other one's
        List<EpgItem> left = RemoteControllerApplication.getEpgManager().getAllBespeakEpgItems();
        assertEquals(1, left.size());
        assertEquals(second.getId(), left.get(0).getId());
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    @Test
    public void reminderWithAWrongKeyIsDropped() throws Exception {
        Host.start();
        EpgItem first = bookFirstTwoOfDayAfterTomorrow().get(0);
        Intent forged = new Intent("com.huawei.android.remotecontroller.bespeak")
            .setClassName(RuntimeEnvironment.getApplication(), "com.huawei.android.remotecontroller.epg.BespeakAlarmReceiver")
            .putExtra("epgitem_alarm", first.getId())
            .putExtra("bespeak_verification", "0000");
        RuntimeEnvironment.getApplication().sendBroadcast(forged);
        Host.idle();
        Thread.sleep(300);
        Host.idle();
        assertEquals(0, shadowOf(notificationManager()).size());
        assertEquals(2, RemoteControllerApplication.getEpgManager().getAllBespeakEpgItems().size());
    }

    /**
     * Opens the guide (network consent) and books the first two programmes of channel 1 the day after
     * tomorrow (a day or more ahead at any hour), 1 minute ahead.
     */
    private static List<EpgItem> bookFirstTwoOfDayAfterTomorrow() throws Exception {
        Host.openTvGuide();
        IEpgManager epg = RemoteControllerApplication.getEpgManager();
        return Host.callOffMainThread(() -> {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_YEAR, 2);
            List<EpgItem> list = epg.getEpgItems(day.getTime(), 10);
            epg.bespeak(list.get(0), 60000L);
            epg.bespeak(list.get(1), 60000L);
            return list;
        });
    }

    private static ShadowAlarmManager alarms() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
