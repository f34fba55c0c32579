package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.android.remotecontroller.epg.EpgListActivity;
import com.huawei.android.remotecontroller.epg.EpgListFragment;
import com.huawei.remotecontroller.appfeature.EpgItem;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    @After
    public void cancelBookings() {
        Host.cancelAllBookings();
    }

    @Test
    public void channelScheduleBooksAReminderWithTheChosenLead() throws Exception {
        Host.start();
        EpgListActivity schedule = Host.openFirstChannelSchedule();
        assertEquals(3, ((ViewGroup) schedule.findViewById(R.id.subTab_layout_01)).getChildCount());

        // the day after tomorrow (its first programme is a day or more ahead at any hour): long-press
        // that programme, "Remind me", allow notifications, 1 minute ahead
        Host.layout(schedule);
        ((ViewGroup) schedule.findViewById(R.id.subTab_layout_01)).getChildAt(2).performClick();
        Host.settleScroll(schedule);
        EpgListFragment dayAfter = (EpgListFragment) schedule.mSubTabFragmentPagerAdapter.getItem(2);
        Host.await(() -> !dayAfter.mEpgItemListDatas.isEmpty());
        Host.layout(schedule);
        ListView list = dayAfter.getListView();
        EpgItem first = dayAfter.mEpgItemListDatas.get(0);
        assertTrue(list.getChildAt(0).performLongClick());
        Host.clickDialogMenuItem(schedule.getString(R.string.bespeak));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(schedule).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        schedule.onRequestPermissionsResult(102, new String[] {Manifest.permission.POST_NOTIFICATIONS},
            new int[] {PackageManager.PERMISSION_GRANTED});
        Host.idle();
        AlertDialog lead = (AlertDialog) ShadowDialog.getLatestDialog();
        lead.getListView().performItemClick(null, 0, 0);
        Host.await(() -> first.getBespeakState() == 1);

        AlarmManager alarms = (AlarmManager) schedule.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(first.getStartTime() - 60000L, alarm.getTriggerAtMs());
        List<EpgItem> booked = RemoteControllerApplication.getEpgManager().getAllBespeakEpgItems();
        assertEquals(1, booked.size());
        assertEquals(first.getId(), booked.get(0).getId());
        Host.layout(schedule);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.epg_item_bespeak_tag).getVisibility());
    }

    @Test
    public void programmeAlreadyStartedCannotBeBooked() throws Exception {
        Host.start();
        EpgListActivity schedule = Host.openFirstChannelSchedule();
        EpgListFragment today = (EpgListFragment) schedule.mSubTabFragmentPagerAdapter.getItem(0);
        Host.await(() -> !today.mEpgItemListDatas.isEmpty());
        Host.layout(schedule);
        ListView list = today.getListView();
        list.setSelection(0);
        Host.layout(schedule);
        // today's first programme began at midnight: its long-press offers no "Remind me"
        assertTrue(today.mEpgItemListDatas.get(0).getStartTime() <= System.currentTimeMillis());
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(0).performLongClick();
        Host.idle();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu == before || !menu.isShowing());
        assertTrue(RemoteControllerApplication.getEpgManager().getAllBespeakEpgItems().isEmpty());
    }
}
