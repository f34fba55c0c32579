package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.huawei.android.remotecontroller.epg.ChannelActivity;
import com.huawei.android.remotecontroller.epg.ChannelAdapter;
import com.huawei.android.remotecontroller.epg.CityPickActivity;
import com.huawei.android.remotecontroller.epg.ProviderPickActivity;
import com.huawei.android.remotecontroller.epg.ProviderPreferenceActivity;
import com.huawei.android.remotecontroller.epg.ProvincePickActivity;
import com.huawei.android.remotecontroller.epg.RemotePickActivity;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.remotecontroller.appfeature.City;
import com.huawei.remotecontroller.appfeature.EpgProvider;
import com.huawei.remotecontroller.appfeature.Province;

import host.ConsumerIrEmitter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderSetupTest {
    @Test
    public void regionProviderAndStbRemoteChooseTheGuideLineup() throws Exception {
        Host.start();
        ChannelActivity guide = Host.openTvGuide();
        String stbId = Host.saveRemote(1, "200", "Living room box");
        ExpandableListView list = guide.findViewById(android.R.id.list);
        ChannelAdapter adapter = (ChannelAdapter) list.getExpandableListAdapter();
        Host.await(() -> adapter.getGroupCount() > 0 && adapter.mPlayingItems != null);
        list.expandGroup(0);
        Host.layout(guide);

        // a channel logo without an STB remote: warning, OK opens the EPG settings
        Host.firstChannelLogo(list).performClick();
        Host.clickPositiveButton();
        Intent settingsIntent = shadowOf(guide).getNextStartedActivity();
        ProviderPreferenceActivity settings =
            Robolectric.buildActivity(ProviderPreferenceActivity.class, settingsIntent).setup().get();
        Host.await(() -> settings.mProvince != null);

        pick(settings, 0, ProvincePickActivity.class, "广东省");
        pick(settings, 1, CityPickActivity.class, "深圳市");
        pick(settings, 2, ProviderPickActivity.class, "Lineup C");
        pick(settings, 3, RemotePickActivity.class, "Living room box");
        settings.findViewById(R.id.set).performClick();
        Host.await(settings::isFinishing);

        SharedPreferences prefs = Host.settingsPreferences();
        assertEquals(440000, prefs.getInt("prefer_province", -1));
        assertEquals(440300, prefs.getInt("prefer_city", -1));
        assertEquals(70464, prefs.getInt("prefer_provider", -1));
        assertEquals(stbId, prefs.getString("prefer_remote", ""));
        assertTrue(prefs.getString("prefer_remote_create_time", "").length() > 0);
        JSONObject numbers = new JSONObject(prefs.getString("channel_num_map", "{}"));
        assertEquals(4, numbers.length());
        assertEquals(3, numbers.getInt("30"));

        // another box picked, then the stored one again: the save is still offered
        Host.saveRemote(1, "200", "Bedroom box");
        ProviderPreferenceActivity settings2 =
            Robolectric.buildActivity(ProviderPreferenceActivity.class, settingsIntent).setup().get();
        Host.await(() -> settings2.mProvince != null);
        pick(settings2, 3, RemotePickActivity.class, "Bedroom box");
        pick(settings2, 3, RemotePickActivity.class, "Living room box");
        assertTrue(settings2.findViewById(R.id.set).isShown());

        // the guide now shows that lineup; a logo sends the channel number from the STB remote
        ChannelActivity again = Robolectric.buildActivity(ChannelActivity.class, new Intent(guide, ChannelActivity.class))
            .setup().get();
        ExpandableListView list2 = again.findViewById(android.R.id.list);
        ChannelAdapter adapter2 = (ChannelAdapter) list2.getExpandableListAdapter();
        Host.await(() -> adapter2.getGroupCount() > 0 && adapter2.mPlayingItems != null);
        list2.expandGroup(2);
        Host.layout(again);
        ConsumerIrEmitter.FRAMES.clear();
        Host.firstChannelLogo(list2).performClick();
        Host.await(() -> ConsumerIrEmitter.FRAMES.size() >= 1);
        Thread.sleep(700);
        // channel 3 is number 3: one frame, the STB remote's "3" key (NEC 0AF5, command = function 71)
        assertEquals(1, ConsumerIrEmitter.FRAMES.size());
        assertArrayEquals(new int[] {0x0A, 0xF5, 71, 0xFF ^ 71}, necBytes(ConsumerIrEmitter.FRAMES.get(0).pattern));
    }

    /** The four bytes of an NEC frame (bits LSB first, a long space is a 1). */
    private static int[] necBytes(int[] pattern) {
        int[] bytes = new int[4];
        for (int bit = 0; bit < 32; bit++) {
            if (pattern[3 + 2 * bit] > 1000) {
                bytes[bit / 8] |= 1 << (bit % 8);
            }
        }
        return bytes;
    }

    /** Opens a row of the EPG settings, picks the entry named {@code name} and hands the result back. */
    private static void pick(ProviderPreferenceActivity settings, int row, Class<? extends Activity> picker,
                             String name) throws Exception {
        ListView headers = settings.findViewById(android.R.id.list);
        Host.layout(settings);
        headers.performItemClick(headers.getChildAt(row), row, row);
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), request.getComponent().getClassName());
        Activity pickActivity = Robolectric.buildActivity(picker, request).setup().get();
        ListView list = pickActivity.findViewById(android.R.id.list);
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && hasRow(list, name));
        int row2 = rowOf(list, name);
        list.setSelection(row2);
        Host.layout(pickActivity);
        list.performItemClick(list.getChildAt(row2 - list.getFirstVisiblePosition()), row2, row2);
        assertTrue(pickActivity.isFinishing());
        shadowOf(settings).receiveResult(request, shadowOf(pickActivity).getResultCode(),
            shadowOf(pickActivity).getResultIntent());
        Host.idle();
    }

    private static boolean hasRow(ListView list, String name) {
        return rowOf(list, name) >= 0;
    }

    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            String itemName = item instanceof Province ? ((Province) item).getName()
                : item instanceof City ? ((City) item).getName()
                : item instanceof EpgProvider ? ((EpgProvider) item).getName()
                : item instanceof RemoteController ? ((RemoteController) item).getName() : null;
            if (name.equals(itemName)) {
                return i;
            }
        }
        return -1;
    }
}
