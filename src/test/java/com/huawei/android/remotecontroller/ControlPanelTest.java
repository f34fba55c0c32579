package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.ControlPanelActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;

import host.ConsumerIrEmitter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Operate a saved remote from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {

    @Test
    public void tvPowerSendsStoredFrame() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHomeWithConsent().get();
        String name = "Living TV " + System.nanoTime();
        Host.saveRemote(0, "1", name);
        ControlPanelActivity panel = Host.openPanelFromGrid(home, name);

        ConsumerIrEmitter.FRAMES.clear();
        panel.findViewById(R.id.btn_power_toggle).performClick();
        Host.awaitFrames(1);
        // Remote 1001 (system code 04FB): power is data code 0x01.
        assertEquals(38000, ConsumerIrEmitter.FRAMES.get(0).carrierHz);
        assertEquals(Arrays.toString(Host.necFrame(0x04, 0xFB, 0x01)),
            Arrays.toString(ConsumerIrEmitter.FRAMES.get(0).pattern));
    }

    @Test
    public void airConditionerTemperatureKeySendsNewState() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHomeWithConsent().get();
        String name = "Bedroom AC " + System.nanoTime();
        Host.saveRemote(4, "2", name);
        ControlPanelActivity panel = Host.openPanelFromGrid(home, name);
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
        // This remote has no swing keys: no swing state shows.
        assertEquals(View.GONE, panel.findViewById(R.id.air_condition_swing_vertical).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.air_condition_swing_horizontal).getVisibility());
    }

    @Test
    public void airConditionerTemperatureStopsAtTheModesBoundAndPowerOffHidesState() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHomeWithConsent().get();
        String name = "Study AC " + System.nanoTime();
        Host.saveRemote(4, "2", name);
        ControlPanelActivity panel = Host.openPanelFromGrid(home, name);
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
        RemoteControllerActivity home = Host.startHomeWithConsent().get();
        String tv = "Den TV " + System.nanoTime();
        String stb = "Den box " + System.nanoTime();
        Host.saveRemote(0, "1", tv);
        Host.saveRemote(1, "200", stb);
        ControlPanelActivity panel = Host.openPanelFromGrid(home, stb);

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
        Host.awaitFrames(1);
        assertEquals(Arrays.toString(Host.necFrame(0x04, 0xFB, 0x01)),
            Arrays.toString(ConsumerIrEmitter.FRAMES.get(0).pattern));
    }

    // ---- helpers ----

    /** Presses a key and returns the one frame it sent. */
    private static int[] press(ControlPanelActivity panel, int id) throws InterruptedException {
        ConsumerIrEmitter.FRAMES.clear();
        panel.findViewById(id).performClick();
        Host.awaitFrames(1);
        // The state comes back from the command thread through runOnUiThread.
        Thread.sleep(100);
        Host.idle();
        assertEquals(1, ConsumerIrEmitter.FRAMES.size());
        return ConsumerIrEmitter.FRAMES.get(0).pattern;
    }

    /** The AC state survives in the SDK between tests: bring it to on, mode Cool. */
    private static void switchOnInCool(ControlPanelActivity panel) throws InterruptedException {
        if (panel.findViewById(R.id.air_condition_temperature).getVisibility() != View.VISIBLE) {
            press(panel, R.id.btn_power_toggle);
        }
        TextView mode = panel.findViewById(R.id.air_condition_mode);
        for (int i = 0; i < 5 && !panel.getString(R.string.air_condition_mode_cool).contentEquals(mode.getText()); i++) {
            press(panel, R.id.btn_air_condition_mode);
        }
        assertEquals(panel.getString(R.string.air_condition_mode_cool), mode.getText().toString());
    }

    private static int shownTemperature(TextView view) {
        assertEquals(View.VISIBLE, view.getVisibility());
        return Integer.parseInt(view.getText().toString().replace("°C", ""));
    }

    /** Byte j of an NEC-style frame: 8 bits LSB first after the lead. */
    private static int frameByte(int[] p, int j) {
        int v = 0;
        for (int k = 0; k < 8; k++) {
            if (p[2 + 2 * (j * 8 + k) + 1] == 1690) {
                v |= 1 << k;
            }
        }
        return v;
    }
}
