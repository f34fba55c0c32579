package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.epg.ChannelActivity;
import com.huawei.android.remotecontroller.epg.ChannelAdapter;
import com.huawei.android.remotecontroller.epg.ProgramFragment;
import com.huawei.android.remotecontroller.epg.ProviderPreferenceActivity;
import android.widget.ListView;
import host.ConsumerIrEmitter;
import com.huawei.remotecontroller.appfeature.Channel;
import com.huawei.remotecontroller.appfeature.ChannelType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TvGuideTest {
    @Test
    public void guideShowsChannelsPlayingNowCategoriesSearchAndFavourites() throws Exception {
        Host.start();
        ChannelActivity guide = Host.openTvGuide();
        ExpandableListView list = guide.findViewById(android.R.id.list);
        ChannelAdapter adapter = (ChannelAdapter) list.getExpandableListAdapter();
        Host.await(() -> adapter.getGroupCount() > 0 && adapter.mPlayingItems != null);
        // the first-run lineup's channel groups, the first one open with what each channel plays now
        list.expandGroup(0);
        Host.layout(guide);
        View row = list.getChildAt(1);
        assertEquals("Channel 1", text(row, R.id.channel_name));
        String playing = text(row, R.id.channel_list_program_name);
        assertTrue(playing, playing.matches("\\d\\d:\\d\\d .+"));
        String nowShowing = playing.substring(6);

        // long-press a channel, "add to favourites": stored and shown as the first group
        assertTrue(row.performLongClick());
        Host.clickDialogMenuItem(guide.getString(R.string.channel_my_favorites));
        assertEquals("[10]", Host.settingsPreferences().getString("my_favorites_channel", ""));
        assertEquals(guide.getString(R.string.channel_type_favorite), ((ChannelType) adapter.getGroup(0)).getName());

        // programme categories, then a search for the programme playing now
        ViewGroup subTabs = guide.findViewById(R.id.subTab_layout);
        subTabs.getChildAt(1).performClick();
        ProgramFragment programmes = guide.getProgramFragment();
        ExpandableListView categories = programmes.getView().findViewById(R.id.program_list);
        Host.await(() -> categories.getExpandableListAdapter() != null
            && categories.getExpandableListAdapter().getGroupCount() > 0);
        programmes.getView().findViewById(R.id.searchview).performClick();
        programmes.mActionBarSearchView.setQuery(nowShowing, false);
        ListView tips = programmes.getView().findViewById(R.id.search_tip_list);
        Host.await(() -> tips.getVisibility() == View.VISIBLE && tips.getAdapter() != null);
        assertEquals(nowShowing, tips.getAdapter().getItem(0).toString());
        programmes.onBackPressed();

        // no STB remote chosen yet: a channel logo asks to set one up, OK opens the provider setup
        subTabs.getChildAt(0).performClick();
        Host.layout(guide);
        Host.firstChannelLogo(list).performClick();
        Host.clickPositiveButton();
        assertEquals(ProviderPreferenceActivity.class.getName(),
            shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ConsumerIrEmitter.FRAMES.isEmpty());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void consentOnTheGuideTabOpensTheGuideAfterTheAddButtonsDialogWasLeft() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHome().get();
        Host.tapAdd(home);
        Host.idle();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        consent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle();

        ((ViewGroup) home.findViewById(R.id.bottom_tab)).getChildAt(1).performClick();
        Host.clickPositiveButton();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), started.getComponent().getClassName());
    }
}
