package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.android.remotecontroller.epg.EpgItemDetailActivity;
import com.huawei.android.remotecontroller.epg.EpgListActivity;
import com.huawei.android.remotecontroller.epg.EpgListFragment;
import com.huawei.remotecontroller.appfeature.EpgItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProgrammeDetailTest {
    @After
    public void cancelBookings() {
        Host.cancelAllBookings();
    }

    @Test
    public void detailShowsTheProgrammeAndBooksAndCancels() throws Exception {
        Host.start();
        EpgListActivity schedule = Host.openFirstChannelSchedule();
        Host.layout(schedule);
        // the day after tomorrow: its first programme is a day or more ahead at any hour
        ((ViewGroup) schedule.findViewById(R.id.subTab_layout_01)).getChildAt(2).performClick();
        Host.settleScroll(schedule);
        EpgListFragment dayAfter = (EpgListFragment) schedule.mSubTabFragmentPagerAdapter.getItem(2);
        Host.await(() -> !dayAfter.mEpgItemListDatas.isEmpty());
        Host.layout(schedule);
        ListView list = dayAfter.getListView();
        EpgItem first = dayAfter.mEpgItemListDatas.get(0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult request = shadowOf(schedule).getNextStartedActivityForResult();
        assertEquals(EpgItemDetailActivity.class.getName(), request.intent.getComponent().getClassName());

        EpgItemDetailActivity detail = Robolectric.buildActivity(EpgItemDetailActivity.class, request.intent)
            .setup().get();
        GridView similar = detail.findViewById(R.id.recommend_gridview);
        Button book = detail.findViewById(R.id.bt_watch_now);
        Host.await(() -> book.getVisibility() == View.VISIBLE && detail.findViewById(R.id.recommend_tag)
            .getVisibility() == (detail.mRecommends.isEmpty() ? View.INVISIBLE : View.VISIBLE));
        // name, description (E10, HTML to text), picture, similar programmes playing now (at most 3, not itself)
        assertEquals("Night Talk", detail.getTitle().toString());
        assertEquals("Late-night conversation with guests.",
            ((TextView) detail.findViewById(R.id.epg_introduction)).getText().toString().trim());
        ImageView picture = detail.findViewById(R.id.tv_picture);
        Host.await(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertTrue(detail.mRecommends.size() <= 3);
        for (EpgItem other : detail.mRecommends) {
            assertTrue(!other.getId().equals(first.getId()));
        }

        // a future programme: book with notifications allowed, 1 minute ahead
        assertEquals(detail.getString(R.string.bespeak), book.getText().toString());
        book.performClick();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
            shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        detail.onRequestPermissionsResult(102, new String[] {Manifest.permission.POST_NOTIFICATIONS},
            new int[] {PackageManager.PERMISSION_GRANTED});
        Host.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Host.idle();
        assertEquals(detail.getString(R.string.cancel_bespeak), book.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("result", -1));
        assertEquals(first.getId(), RemoteControllerApplication.getEpgManager().getAllBespeakEpgItems().get(0).getId());
        // the schedule takes the result: its row is booked
        shadowOf(schedule).receiveResult(request.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(1, first.getBespeakState());

        // and cancel again
        book.performClick();
        assertEquals(detail.getString(R.string.bespeak), book.getText().toString());
        assertEquals(0, shadowOf(detail).getResultIntent().getIntExtra("result", -1));
        assertTrue(RemoteControllerApplication.getEpgManager().getAllBespeakEpgItems().isEmpty());
    }
}
