package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.ControlPanelActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.DeviceIrMark;
import com.huawei.remotecontroller.appfeature.KeyFunction;
import com.huawei.remotecontroller.appfeature.TestKeyResult;

import host.ConsumerIrEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J3: operate a saved remote from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {

    @Test
    public void tvPowerSendsStoredFrame() throws Exception {
        Host.start();
        RemoteControllerActivity home = startHome();
        String name = "Living TV " + System.nanoTime();
        saveRemote(0, "1", name);
        ControlPanelActivity panel = openFromGrid(home, name);

        ConsumerIrEmitter.FRAMES.clear();
        panel.findViewById(R.id.btn_power_toggle).performClick();
        awaitFrames(1);
        // Remote 1001 (system code 04FB): power is data code 0x01.
        assertEquals(38000, ConsumerIrEmitter.FRAMES.get(0).carrierHz);
        assertEquals(Arrays.toString(nec(0x04, 0xFB, 0x01)),
            Arrays.toString(ConsumerIrEmitter.FRAMES.get(0).pattern));
    }

    @Test
    public void airConditionerTemperatureKeySendsNewState() throws Exception {
        Host.start();
        RemoteControllerActivity home = startHome();
        String name = "Bedroom AC " + System.nanoTime();
        saveRemote(4, "2", name);
        ControlPanelActivity panel = openFromGrid(home, name);
        TextView temperature = panel.findViewById(R.id.air_condition_temperature);
        switchOnInCool(panel);
        int before = shownTemperature(temperature);

        int key = before > 24 ? R.id.btn_temperature_down : R.id.btn_temperature_up;
        int expected = before > 24 ? before - 1 : before + 1;
        int[] frame = press(panel, key);
        assertEquals(expected + "°C", temperature.getText().toString());
        // Key-named AC 3001: A5, power|mode|speed, temperature - 16, checksum.
        assertEquals(0xA5, frameByte(frame, 0));
        assertEquals(0x80, frameByte(frame, 1) & 0xF0);
        assertEquals(expected - 16, frameByte(frame, 2));
    }

    @Test
    public void airConditionerTemperatureStopsAtTheModesBoundAndPowerOffHidesState() throws Exception {
        Host.start();
        RemoteControllerActivity home = startHome();
        String name = "Study AC " + System.nanoTime();
        saveRemote(4, "2", name);
        ControlPanelActivity panel = openFromGrid(home, name);
        TextView temperature = panel.findViewById(R.id.air_condition_temperature);
        switchOnInCool(panel);

        // Cool allows 24-26 on this remote: the lowest stays, and its frame is sent again.
        int[] frame = null;
        for (int i = 0; i < 4; i++) {
            frame = press(panel, R.id.btn_temperature_down);
        }
        assertEquals("24°C", temperature.getText().toString());
        assertEquals(24 - 16, frameByte(frame, 2));

        frame = press(panel, R.id.btn_power_toggle);
        assertEquals(0x00, frameByte(frame, 1) & 0x80);
        assertEquals(View.GONE, temperature.getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.air_condition_mode).getVisibility());
    }

    @Test
    public void setTopBoxTvPowerSendsPairedTvPower() throws Exception {
        Host.start();
        RemoteControllerActivity home = startHome();
        String tv = "Den TV " + System.nanoTime();
        String stb = "Den box " + System.nanoTime();
        saveRemote(0, "1", tv);
        saveRemote(1, "200", stb);
        ControlPanelActivity panel = openFromGrid(home, stb);

        ConsumerIrEmitter.FRAMES.clear();
        panel.findViewById(R.id.btn_tvpower_toggle).performClick();
        Host.idle();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = choose.getListView();
        int pick = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (tv.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                pick = i;
            }
        }
        assertTrue("TV offered", pick >= 0);
        shadowOf(list).performItemClick(pick);
        awaitFrames(1);
        assertEquals(Arrays.toString(nec(0x04, 0xFB, 0x01)),
            Arrays.toString(ConsumerIrEmitter.FRAMES.get(0).pattern));
    }

    // ---- helpers ----

    static RemoteControllerActivity startHome() {
        RemoteControllerActivity home = Robolectric.buildActivity(RemoteControllerActivity.class).setup().get();
        Host.idle();
        // The add button asks for network consent first; the user accepts it.
        home.findViewById(R.id.btn_add).performClick();
        Host.idle();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.idle();
        }
        return home;
    }

    /** The add flow's own calls: brand list, key-test rounds answered "works", save (as TestKeyActivity). */
    static void saveRemote(final int type, final String brandId, final String name) throws Exception {
        final Object[] out = new Object[1];
        Thread worker = new Thread(() -> {
            SetupWizard wizard = SetupWizard.getInstance();
            wizard.getBrands(type);
            DeviceIrMark mark = new DeviceIrMark();
            TestKeyResult result = wizard.getTestKey(type, brandId, mark, false);
            for (int i = 0; i < 10 && result != null && result.getResult() == 501; i++) {
                KeyFunction kf = result.getNextKeyFunction();
                mark.setKeyType(kf.getId());
                mark.setIrMark(kf.getMark());
                mark.setIsWork(true);
                result = wizard.getTestKey(type, brandId, mark, true);
            }
            out[0] = wizard.saveDevice(result, name);
        });
        worker.start();
        long end = System.currentTimeMillis() + 20000;
        while (worker.isAlive() && System.currentTimeMillis() < end) {
            Host.idle();
            Thread.sleep(10);
        }
        assertNotNull("saved", out[0]);
    }

    static ControlPanelActivity openFromGrid(RemoteControllerActivity home, String name) {
        // Back on the home screen the grid reloads.
        home.onResume();
        Host.idle();
        List<RemoteController> devices = DevicesCache.getDevices();
        int index = -1;
        for (int i = 0; i < devices.size(); i++) {
            if (name.equals(devices.get(i).getName())) {
                index = i;
            }
        }
        assertTrue("in the grid", index >= 0);
        GridView grid = home.findViewById(R.id.device_list);
        grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
        Intent intent = shadowOf(home).getNextStartedActivity();
        while (intent != null && !ControlPanelActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull(intent);
        ControlPanelActivity panel = Robolectric.buildActivity(ControlPanelActivity.class, intent).setup().get();
        Host.idle();
        return panel;
    }

    static void awaitFrames(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (ConsumerIrEmitter.FRAMES.size() < count && System.currentTimeMillis() < end) {
            Host.idle();
            Thread.sleep(10);
        }
        assertTrue("frames " + ConsumerIrEmitter.FRAMES.size(), ConsumerIrEmitter.FRAMES.size() >= count);
    }

    /** Presses a key and returns the one frame it sent. */
    static int[] press(ControlPanelActivity panel, int id) throws InterruptedException {
        ConsumerIrEmitter.FRAMES.clear();
        panel.findViewById(id).performClick();
        awaitFrames(1);
        // The state comes back from the command thread through runOnUiThread.
        Thread.sleep(100);
        Host.idle();
        assertEquals(1, ConsumerIrEmitter.FRAMES.size());
        return ConsumerIrEmitter.FRAMES.get(0).pattern;
    }

    /** The AC state survives in the SDK between tests: bring it to on, mode Cool. */
    static void switchOnInCool(ControlPanelActivity panel) throws InterruptedException {
        if (panel.findViewById(R.id.air_condition_temperature).getVisibility() != View.VISIBLE) {
            press(panel, R.id.btn_power_toggle);
        }
        TextView mode = panel.findViewById(R.id.air_condition_mode);
        for (int i = 0; i < 5 && !panel.getString(R.string.air_condition_mode_cool).contentEquals(mode.getText()); i++) {
            press(panel, R.id.btn_air_condition_mode);
        }
        assertEquals(panel.getString(R.string.air_condition_mode_cool), mode.getText().toString());
    }

    static int shownTemperature(TextView view) {
        assertEquals(View.VISIBLE, view.getVisibility());
        return Integer.parseInt(view.getText().toString().replace("°C", ""));
    }

    /** Byte j of an NEC-style frame: 8 bits LSB first after the lead. */
    static int frameByte(int[] p, int j) {
        int v = 0;
        for (int k = 0; k < 8; k++) {
            if (p[2 + 2 * (j * 8 + k) + 1] == 1690) {
                v |= 1 << k;
            }
        }
        return v;
    }

    /** NEC frame as the offline DB writes it: lead, 4 bytes LSB first, tail. */
    static int[] nec(int s1, int s2, int c) {
        List<Integer> t = new ArrayList<>(Arrays.asList(9000, 4500));
        for (int b : new int[] {s1, s2, c, c ^ 0xFF}) {
            for (int bit = 0; bit < 8; bit++) {
                t.add(560);
                t.add(((b >> bit) & 1) != 0 ? 1690 : 560);
            }
        }
        t.add(560);
        t.add(40000);
        return t.stream().mapToInt(Integer::intValue).toArray();
    }
}
