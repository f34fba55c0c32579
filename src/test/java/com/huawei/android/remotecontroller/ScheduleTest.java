package com.huawei.android.remotecontroller;

import static com.huawei.android.remotecontroller.TvGuideTest.clickMenuItem;
import static com.huawei.android.remotecontroller.TvGuideTest.layout;
import static com.huawei.android.remotecontroller.TvGuideTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.huawei.android.remotecontroller.epg.ChannelActivity;
import com.huawei.android.remotecontroller.epg.ChannelAdapter;
import com.huawei.android.remotecontroller.epg.EpgListActivity;
import com.huawei.android.remotecontroller.epg.EpgListFragment;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.IEpgManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    @After
    public void cancelBookings() {
        cancelAllBookings();
    }

    @Test
    public void channelScheduleBooksAReminderWithTheChosenLead() throws Exception {
        Host.start();
        EpgListActivity schedule = openSchedule();
        assertEquals(3, ((ViewGroup) schedule.findViewById(R.id.subTab_layout_01)).getChildCount());

        // tomorrow's tab: long-press its first programme, "Remind me", allow notifications, 1 minute ahead
        layout(schedule);
        ((ViewGroup) schedule.findViewById(R.id.subTab_layout_01)).getChildAt(1).performClick();
        settle(schedule);
        EpgListFragment tomorrow = (EpgListFragment) schedule.mSubTabFragmentPagerAdapter.getItem(1);
        waitFor(() -> !tomorrow.mEpgItemListDatas.isEmpty());
        layout(schedule);
        ListView list = tomorrow.getListView();
        EpgItem first = tomorrow.mEpgItemListDatas.get(0);
        assertTrue(list.getChildAt(0).performLongClick());
        clickMenuItem(schedule.getString(R.string.bespeak));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(schedule).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        schedule.onRequestPermissionsResult(102, new String[] {Manifest.permission.POST_NOTIFICATIONS},
            new int[] {PackageManager.PERMISSION_GRANTED});
        Host.idle();
        AlertDialog lead = (AlertDialog) ShadowDialog.getLatestDialog();
        lead.getListView().performItemClick(null, 0, 0);
        waitFor(() -> first.getBespeakState() == 1);

        AlarmManager alarms = (AlarmManager) schedule.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(first.getStartTime() - 60000L, alarm.getTriggerAtMs());
        List<EpgItem> booked = RemoteControllerApplication.getEpgManager().getAllBespeakEpgItems();
        assertEquals(1, booked.size());
        assertEquals(first.getId(), booked.get(0).getId());
        layout(schedule);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.epg_item_bespeak_tag).getVisibility());
    }

    @Test
    public void programmeAlreadyStartedCannotBeBooked() throws Exception {
        Host.start();
        EpgListActivity schedule = openSchedule();
        EpgListFragment today = (EpgListFragment) schedule.mSubTabFragmentPagerAdapter.getItem(0);
        waitFor(() -> !today.mEpgItemListDatas.isEmpty());
        layout(schedule);
        ListView list = today.getListView();
        list.setSelection(0);
        layout(schedule);
        // today's first programme began at midnight: its long-press offers no "Remind me"
        assertTrue(today.mEpgItemListDatas.get(0).getStartTime() <= System.currentTimeMillis());
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(0).performLongClick();
        Host.idle();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu == before || !menu.isShowing());
        assertTrue(RemoteControllerApplication.getEpgManager().getAllBespeakEpgItems().isEmpty());
    }

    /** Lets the pager's page scroll run to its end, frame by frame as the screen draws. */
    static void settle(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
            android.graphics.Bitmap.createBitmap(1080, 2340, android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(canvas);
        }
        layout(activity);
    }

    /** TV guide, first channel of the first group: its three-day schedule. */
    static EpgListActivity openSchedule() throws Exception {
        ChannelActivity guide = TvGuideTest.openGuide();
        ExpandableListView list = guide.findViewById(android.R.id.list);
        ChannelAdapter adapter = (ChannelAdapter) list.getExpandableListAdapter();
        waitFor(() -> adapter.getGroupCount() > 0 && adapter.mPlayingItems != null);
        list.expandGroup(0);
        layout(guide);
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent started = shadowOf(guide).getNextStartedActivity();
        assertEquals(EpgListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(EpgListActivity.class, started).setup().get();
    }

    /** Bookings live in the app's static EPG cache, so each test that books cancels them again. */
    static void cancelAllBookings() {
        IEpgManager epg = RemoteControllerApplication.getEpgManager();
        if (epg != null) {
            for (EpgItem item : epg.getAllBespeakEpgItems()) {
                epg.cancelBespeak(item);
            }
        }
    }
}
