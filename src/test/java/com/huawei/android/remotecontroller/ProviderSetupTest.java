package com.huawei.android.remotecontroller;

import static com.huawei.android.remotecontroller.TvGuideTest.channelLogo;
import static com.huawei.android.remotecontroller.TvGuideTest.layout;
import static com.huawei.android.remotecontroller.TvGuideTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.huawei.android.remotecontroller.wrapper.SetupResult;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.remotecontroller.appfeature.City;
import com.huawei.remotecontroller.appfeature.DeviceIrMark;
import com.huawei.remotecontroller.appfeature.EpgProvider;
import com.huawei.remotecontroller.appfeature.Province;
import com.huawei.remotecontroller.appfeature.KeyFunction;
import com.huawei.remotecontroller.appfeature.TestKeyResult;

import host.ConsumerIrEmitter;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProviderSetupTest {
    @Test
    public void regionProviderAndStbRemoteChooseTheGuideLineup() throws Exception {
        Host.start();
        ChannelActivity guide = TvGuideTest.openGuide();
        String stbId = saveStbRemote("Living room box");
        ExpandableListView list = guide.findViewById(android.R.id.list);
        ChannelAdapter adapter = (ChannelAdapter) list.getExpandableListAdapter();
        waitFor(() -> adapter.getGroupCount() > 0 && adapter.mPlayingItems != null);
        list.expandGroup(0);
        layout(guide);

        // a channel logo without an STB remote: warning, OK opens the EPG settings
        channelLogo(list).performClick();
        Host.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settingsIntent = shadowOf(guide).getNextStartedActivity();
        ProviderPreferenceActivity settings =
            Robolectric.buildActivity(ProviderPreferenceActivity.class, settingsIntent).setup().get();
        waitFor(() -> settings.mProvince != null);

        pick(settings, 0, ProvincePickActivity.class, "广东省");
        pick(settings, 1, CityPickActivity.class, "深圳市");
        pick(settings, 2, ProviderPickActivity.class, "Lineup C");
        pick(settings, 3, RemotePickActivity.class, "Living room box");
        settings.findViewById(R.id.set).performClick();
        waitFor(settings::isFinishing);

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
        assertEquals(440000, prefs.getInt("prefer_province", -1));
        assertEquals(440300, prefs.getInt("prefer_city", -1));
        assertEquals(70464, prefs.getInt("prefer_provider", -1));
        assertEquals(stbId, prefs.getString("prefer_remote", ""));
        assertTrue(prefs.getString("prefer_remote_create_time", "").length() > 0);
        JSONObject numbers = new JSONObject(prefs.getString("channel_num_map", "{}"));
        assertEquals(4, numbers.length());
        assertEquals(3, numbers.getInt("30"));

        // the guide now shows that lineup; a logo sends the channel number from the STB remote
        ChannelActivity again = Robolectric.buildActivity(ChannelActivity.class, new Intent(guide, ChannelActivity.class))
            .setup().get();
        ExpandableListView list2 = again.findViewById(android.R.id.list);
        ChannelAdapter adapter2 = (ChannelAdapter) list2.getExpandableListAdapter();
        waitFor(() -> adapter2.getGroupCount() > 0 && adapter2.mPlayingItems != null);
        list2.expandGroup(2);
        layout(again);
        ConsumerIrEmitter.FRAMES.clear();
        channelLogo(list2).performClick();
        waitFor(() -> ConsumerIrEmitter.FRAMES.size() >= 1);
        Thread.sleep(700);
        // channel 3 is number 3: one frame, the STB remote's "3" key (NEC 0AF5, command = function 71)
        assertEquals(1, ConsumerIrEmitter.FRAMES.size());
        assertArrayEquals(new int[] {0x0A, 0xF5, 71, 0xFF ^ 71}, necBytes(ConsumerIrEmitter.FRAMES.get(0).pattern));
    }

    /** The four bytes of an NEC frame (bits LSB first, a long space is a 1). */
    static int[] necBytes(int[] pattern) {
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
        layout(settings);
        headers.performItemClick(headers.getChildAt(row), row, row);
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), request.getComponent().getClassName());
        Activity pickActivity = Robolectric.buildActivity(picker, request).setup().get();
        ListView list = pickActivity.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && hasRow(list, name));
        int row2 = rowOf(list, name);
        list.setSelection(row2);
        layout(pickActivity);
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

    /**
     * Saves an STB remote of brand 200 the way TestKeyActivity does: test-key rounds answered "works",
     * then SetupWizard.saveDevice, on a worker while the main looper runs the SDK callbacks.
     */
    static String saveStbRemote(String name) throws Exception {
        AtomicReference<Object> saved = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                SetupWizard wizard = SetupWizard.getInstance();
                wizard.getBrands(1);
                DeviceIrMark mark = new DeviceIrMark();
                TestKeyResult result = wizard.getTestKey(1, "200", mark, false);
                for (int round = 0; round < 10 && result.getResult() == 501; round++) {
                    KeyFunction key = result.getNextKeyFunction();
                    mark.setKeyType(key.getId());
                    mark.setIrMark(key.getMark());
                    mark.setIsWork(true);
                    result = wizard.getTestKey(1, "200", mark, true);
                }
                SetupResult setup = wizard.saveDevice(result, name);
                saved.set(setup);
            } catch (Throwable t) {
                saved.set(t);
            }
        });
        worker.start();
        waitFor(() -> saved.get() != null);
        assertTrue(String.valueOf(saved.get()), saved.get() instanceof SetupResult);
        SetupResult setup = (SetupResult) saved.get();
        assertEquals(0, setup.getResult());
        assertNotNull(setup.getDeviceId());
        return setup.getDeviceId();
    }
}
