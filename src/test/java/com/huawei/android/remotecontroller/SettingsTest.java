package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.Switch;

import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.app.SettingsActivity;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.hzy.tvmao.ir.dataloader.IRDataBaseLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings from the home menu; the ring, vibrate and online-data switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void freshProcessState() throws Exception {
        // a new process: no ICP link in memory; the SDK's preferences are this app's, not an earlier test's
        HelpUtils.setIcpUrl("");
    }

    @Test
    public void switchesStoreSettingsAndOnlineDataDrivesTheSdk() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHome().get();
        SettingsActivity settings = openSettings(home);
        Switch ring = settings.findViewById(R.id.switch_ring);
        Switch vibrate = settings.findViewById(R.id.switch_vibrate);
        Switch online = settings.findViewById(R.id.online_setting);
        assertTrue(ring.isChecked());
        assertTrue(vibrate.isChecked());
        // the network consent is still pending: online data reads off
        assertFalse(online.isChecked());

        ring.performClick();
        vibrate.performClick();
        SharedPreferences prefs = Host.settingsPreferences();
        assertEquals(0, prefs.getInt("ring", -1));
        assertEquals(0, prefs.getInt("vibrate", -1));

        // on: consent recorded, SDK online, the ICP link fetched
        online.performClick();
        assertTrue(online.isChecked());
        assertEquals(1, prefs.getInt("is_use_online_data", -1));
        assertEquals(0, prefs.getInt("data_usage_warning_status", -1));
        assertTrue(IRDataBaseLoader.isOnlineMode(IRDataBaseLoader.getLoader()));
        Host.await(() -> !prefs.getString("domain_remote_controller_icp_check", "").isEmpty());
        assertEquals("http://127.0.0.1:18080/icp/record", prefs.getString("domain_remote_controller_icp_check", ""));

        // off: stored, SDK offline
        online.performClick();
        assertEquals(0, prefs.getInt("is_use_online_data", -1));
        assertFalse(IRDataBaseLoader.isOnlineMode(IRDataBaseLoader.getLoader()));

        // a second visit shows what was stored
        SettingsActivity again = openSettings(home);
        assertFalse(((Switch) again.findViewById(R.id.switch_ring)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switch_vibrate)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.online_setting)).isChecked());
        assertFalse(IRDataBaseLoader.isOnlineMode(IRDataBaseLoader.getLoader()));
    }

    @Test
    public void withOnlineDataOffAddingARemoteLeadsToSettings() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHome().get();
        SettingsActivity settings = openSettings(home);
        Switch online = settings.findViewById(R.id.online_setting);
        online.performClick();
        online.performClick();
        assertFalse(online.isChecked());

        // add asks for online data instead of opening the wizard; its OK opens Settings again
        Host.tapAdd(home);
        Host.clickPositiveButton();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        // turning it back on there puts the SDK online again
        SettingsActivity fromDialog = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        Switch online2 = fromDialog.findViewById(R.id.online_setting);
        assertFalse(online2.isChecked());
        online2.performClick();
        assertEquals(1, Host.settingsPreferences().getInt("is_use_online_data", -1));
        assertTrue(IRDataBaseLoader.isOnlineMode(IRDataBaseLoader.getLoader()));
    }

    private static SettingsActivity openSettings(RemoteControllerActivity home) {
        shadowOf(home).clickMenuItem(Menu.FIRST + 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        Host.idle();
        return settings;
    }
}
