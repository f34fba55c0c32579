package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.epg.ChannelActivity;
import com.huawei.android.remotecontroller.epg.ChannelAdapter;
import com.huawei.android.remotecontroller.epg.ProgramFragment;
import com.huawei.android.remotecontroller.epg.ProviderPreferenceActivity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.ListView;
import host.ConsumerIrEmitter;
import org.robolectric.shadows.ShadowDialog;
import com.huawei.remotecontroller.appfeature.Channel;
import com.huawei.remotecontroller.appfeature.ChannelType;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TvGuideTest {
    @Test
    public void guideShowsChannelsPlayingNowCategoriesSearchAndFavourites() throws Exception {
        Host.start();
        ChannelActivity guide = openGuide();
        ExpandableListView list = guide.findViewById(android.R.id.list);
        ChannelAdapter adapter = (ChannelAdapter) list.getExpandableListAdapter();
        waitFor(() -> adapter.getGroupCount() > 0 && adapter.mPlayingItems != null);
        // the first-run lineup's channel groups, the first one open with what each channel plays now
        list.expandGroup(0);
        layout(guide);
        View row = list.getChildAt(1);
        assertEquals("Channel 1", text(row, R.id.channel_name));
        String playing = text(row, R.id.channel_list_program_name);
        assertTrue(playing, playing.matches("\\d\\d:\\d\\d .+"));
        String nowShowing = playing.substring(6);

        // long-press a channel, "add to favourites": stored and shown as the first group
        assertTrue(row.performLongClick());
        clickMenuItem(guide.getString(R.string.channel_my_favorites));
        assertEquals("[10]", prefs().getString("my_favorites_channel", ""));
        assertEquals(guide.getString(R.string.channel_type_favorite), ((ChannelType) adapter.getGroup(0)).getName());

        // programme categories, then a search for the programme playing now
        ViewGroup subTabs = guide.findViewById(R.id.subTab_layout);
        subTabs.getChildAt(1).performClick();
        ProgramFragment programmes = guide.getProgramFragment();
        ExpandableListView categories = programmes.getView().findViewById(R.id.program_list);
        waitFor(() -> categories.getExpandableListAdapter() != null
            && categories.getExpandableListAdapter().getGroupCount() > 0);
        programmes.getView().findViewById(R.id.searchview).performClick();
        programmes.mActionBarSearchView.setQuery(nowShowing, false);
        ListView tips = programmes.getView().findViewById(R.id.search_tip_list);
        waitFor(() -> tips.getVisibility() == View.VISIBLE && tips.getAdapter() != null);
        assertEquals(nowShowing, tips.getAdapter().getItem(0).toString());
        programmes.onBackPressed();

        // no STB remote chosen yet: a channel logo asks to set one up, OK opens the provider setup
        subTabs.getChildAt(0).performClick();
        layout(guide);
        channelLogo(list).performClick();
        Host.idle();
        AlertDialog warning = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(ProviderPreferenceActivity.class.getName(),
            shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ConsumerIrEmitter.FRAMES.isEmpty());
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
    }

    /** The logo of the first channel row on screen. */
    static View channelLogo(ExpandableListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View logo = list.getChildAt(i).findViewById(R.id.channel_logo);
            if (logo != null) {
                return logo;
            }
        }
        throw new AssertionError("no channel row shown");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks an entry of the context menu the long-press opened. */
    static void clickMenuItem(String title) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Home, bottom tab 2, network consent OK: the TV guide the app starts. */
    static ChannelActivity openGuide() throws Exception {
        RemoteControllerActivity home = Robolectric.buildActivity(RemoteControllerActivity.class).setup().get();
        Host.idle();
        ViewGroup tabs = home.findViewById(R.id.bottom_tab);
        tabs.getChildAt(1).performClick();
        Host.idle();
        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(consent);
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ChannelActivity.class, started).setup().get();
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        Host.idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Host.idle();
            Thread.sleep(20);
        }
        Host.idle();
    }
}
