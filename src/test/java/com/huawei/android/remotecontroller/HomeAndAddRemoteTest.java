package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.huawei.android.remotecontroller.app.BrandListActivity;
import com.huawei.android.remotecontroller.app.ControlPanelActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.app.SetupWizardActivity;
import com.huawei.android.remotecontroller.app.TestKeyActivity;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.wrapper.MyQsTitleService;
import com.hzy.tvmao.model.db.DBWrapper;

import host.ConsumerIrEmitter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** See saved remotes, and add a remote by brand and key test, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndAddRemoteTest {
    private static final String DB_NAME = "Living room TV";

    @Test
    public void launcherShowsRestoredRemotesWithoutIrWarning() throws Exception {
        Host.start();
        Host.restoreRemote("7001", 0, "Bedroom TV", "1700000000001");
        Host.restoreRemote("7002", 1, "Cable box", "1700000000002");
        RemoteControllerActivity home = Host.startHome().get();

        assertEquals(View.GONE, home.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.body_layout).getVisibility());
        assertEquals(Arrays.asList("Bedroom TV", "Cable box"), Host.gridNames(home));
        assertNull("no 'IR not supported' dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void quickSettingsTileOpensTheEmptyLauncher() throws Exception {
        Host.start();
        MyQsTitleService tile = Robolectric.buildService(MyQsTitleService.class).create().get();
        tile.onClick();
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(launch);
        assertEquals(RemoteControllerActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        RemoteControllerActivity home = Robolectric.buildActivity(RemoteControllerActivity.class, launch)
            .setup().get();
        Host.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_layout).getVisibility());
        assertTrue(home.findViewById(R.id.btn_add).isShown());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cardClickWithSourceBoundsGrowsTheLauncherIntoView() throws Exception {
        Host.start();
        Intent card = new Intent(RuntimeEnvironment.getApplication(), RemoteControllerActivity.class)
            .putExtra("isClick", true);
        card.setSourceBounds(new android.graphics.Rect(40, 600, 400, 900));
        ActivityController<RemoteControllerActivity> ctl =
            Robolectric.buildActivity(RemoteControllerActivity.class, card).create();
        RemoteControllerActivity home = ctl.get();
        View content = home.findViewById(android.R.id.content);
        assertEquals("hidden until the enter animation runs", View.INVISIBLE, content.getVisibility());

        ctl.start().postCreate(null).resume().visible();
        Host.idleFor(Duration.ofMillis(400));

        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_layout).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentStartsTheSdkOnTheDatabaseOfAnOlderVersion() throws Exception {
        Host.start();
        File file = RuntimeEnvironment.getApplication().getDatabasePath("TvMaoDb");
        file.getParentFile().mkdirs();
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            old.execSQL("CREATE TABLE lineup(_id INTEGER PRIMARY KEY, channel_num VARCHAR, fee TINYINT, device_id INT)");
            old.execSQL("CREATE TABLE irkey(remoteId INT, fre INT, type INT, fid INT, fkey VARCHAR, fname VARCHAR,"
                + " format INT, pulse VARCHAR)");
            old.setVersion(2);
        }
        Host.startHomeWithConsent();
        SQLiteDatabase db = DBWrapper.i().getSqlDateBase();
        assertEquals(4, db.getVersion());
        try (Cursor keys = db.rawQuery("SELECT enc_pulse FROM irkey", null)) {
            assertEquals(0, keys.getCount());
        }
    }

    @Test
    public void addTvByBrandAndKeyTest() throws Exception {
        Host.start();
        ActivityController<RemoteControllerActivity> homeCtl = Host.startHome();
        RemoteControllerActivity home = homeCtl.get();
        List<Object[]> flow = new ArrayList<>();
        TestKeyActivity testKey = openTestKeyForFirstTvBrand(home, flow);

        // Round 1: power (the same on both candidates), round 2: channel + of the first candidate.
        List<int[]> expected = Arrays.asList(Host.necFrame(0x04, 0xFB, 1), Host.necFrame(0x04, 0xFB, 43));
        for (int[] frame : expected) {
            int before = ConsumerIrEmitter.FRAMES.size();
            testKey.findViewById(R.id.btn_test).performClick();
            Host.awaitAdvancingClock(() -> ConsumerIrEmitter.FRAMES.size() > before);
            assertEquals(38000, ConsumerIrEmitter.FRAMES.get(before).carrierHz);
            assertArrayEquals(frame, ConsumerIrEmitter.FRAMES.get(before).pattern);
            answer(testKey, R.id.btn_yes);
        }
        AlertDialog save = testKey.mSaveDialog;
        assertNotNull("save dialog after the last yes", save);
        ((EditText) save.findViewById(R.id.edit_text_save_name)).setText(DB_NAME);
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.awaitAdvancingClock(testKey::isFinishing);

        ShadowActivity shadowTestKey = shadowOf(testKey);
        assertEquals(5002, shadowTestKey.getResultCode());
        String deviceId = shadowTestKey.getResultIntent().getStringExtra("device_id");
        assertNotNull(deviceId);
        assertEquals(1, Host.countRows(RemoteControllerDb.getUriOfRemoteInfo(), "device_id = ? and device_name = ?",
            deviceId, DB_NAME));
        assertTrue(Host.countRows(RemoteControllerDb.getUriOfRemoteKeys(), "device_id = ?", deviceId) > 0);

        // 5002 travels back through the brand list and the wizard to home, which opens the panel.
        Activity child = testKey;
        for (int i = flow.size() - 1; i >= 0; i--) {
            Activity parent = i == 0 ? home : (Activity) flow.get(i - 1)[1];
            shadowOf(parent).receiveResult((Intent) flow.get(i)[0], shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
            if (i > 0) {
                assertEquals(5002, shadowOf(parent).getResultCode());
            }
            child = parent;
        }
        Intent panel = shadowOf(home).getNextStartedActivity();
        assertEquals(ControlPanelActivity.class.getName(), panel.getComponent().getClassName());
        homeCtl.pause().resume();
        assertEquals(Arrays.asList(DB_NAME), Host.gridNames(home));
    }

    @Test
    public void answeringNoUntilNoCandidateIsLeftShowsTheFailPage() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHome().get();
        TestKeyActivity testKey = openTestKeyForFirstTvBrand(home, new ArrayList<>());

        answer(testKey, R.id.btn_no);

        assertEquals(View.VISIBLE, testKey.findViewById(R.id.scroll_view_fail_layout).getVisibility());
        assertEquals(View.GONE, testKey.findViewById(R.id.scroll_view_normal).getVisibility());
        assertNull(testKey.mSaveDialog);
        assertEquals(0, Host.countRows(RemoteControllerDb.getUriOfRemoteInfo(), null));
    }

    @Test
    public void anEmptyRemoteNameIsRefused() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHome().get();
        TestKeyActivity testKey = openTestKeyForFirstTvBrand(home, new ArrayList<>());
        answer(testKey, R.id.btn_yes);
        answer(testKey, R.id.btn_yes);
        AlertDialog save = testKey.mSaveDialog;
        assertNotNull(save);

        ((EditText) save.findViewById(R.id.edit_text_save_name)).setText("   ");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleFor(Duration.ofSeconds(1));

        assertEquals(testKey.getString(R.string.msg_input_nothing), ShadowToast.getTextOfLatestToast());
        assertTrue("dialog stays on screen", save.getWindow().getDecorView().isAttachedToWindow());
        assertFalse(testKey.isFinishing());
        assertEquals(0, Host.countRows(RemoteControllerDb.getUriOfRemoteInfo(), null));
    }

    @Test
    public void theEleventhRemoteIsRefused() throws Exception {
        Host.start();
        for (int i = 0; i < 10; i++) {
            Host.restoreRemote("80" + i, 0, "TV " + i, "17000000001" + i);
        }
        RemoteControllerActivity home = Host.startHome().get();
        assertEquals(10, Host.gridNames(home).size());

        Host.tapAdd(home);
        Host.clickPositiveButton();

        assertEquals(home.getString(R.string.max_device_prompt), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    /**
     * Home add button, network consent OK, type TV, the first brand: the key test screen. Adds
     * {intent, activity} of the wizard, the brand list and the key test to {@code flow}.
     */
    private static TestKeyActivity openTestKeyForFirstTvBrand(RemoteControllerActivity home,
        List<Object[]> flow) throws InterruptedException {
        Host.tapAdd(home);
        Host.clickPositiveButton(); // network consent

        Intent intent = Host.nextStartedForResult(home);
        SetupWizardActivity wizard = Robolectric.buildActivity(SetupWizardActivity.class, intent)
            .setup().get();
        flow.add(new Object[] {intent, wizard});
        ((GridView) wizard.findViewById(R.id.device_types)).performItemClick(null, 0, 0);

        intent = Host.nextStartedForResult(wizard);
        BrandListActivity brands = Robolectric.buildActivity(BrandListActivity.class, intent)
            .setup().get();
        flow.add(new Object[] {intent, brands});
        Host.awaitAdvancingClock(() -> brands.mBrandListAdapter != null);
        @SuppressWarnings("unchecked")
        Map<String, String> first = (Map<String, String>) brands.mBrandListAdapter.getItem(0);
        assertEquals("Alpha", first.get("brandEn"));
        brands.mBrandList.performItemClick(null, 0, 0);

        intent = Host.nextStartedForResult(brands);
        TestKeyActivity testKey = Robolectric.buildActivity(TestKeyActivity.class, intent)
            .setup().get();
        flow.add(new Object[] {intent, testKey});
        Host.awaitAdvancingClock(() -> testKey.mLoadingDialog == null && testKey.findViewById(R.id.btn_test).getTag() != null);
        return testKey;
    }

    /**
     * The user thinks a moment (the app drops a tap within 600 ms of the last one, by the wall
     * clock), answers, and waits for the next key, the save dialog or the fail page.
     */
    private static void answer(TestKeyActivity testKey, int button) throws InterruptedException {
        while (System.currentTimeMillis() - UiUtil.lastClickTime <= 600) {
            Thread.sleep(20);
        }
        Object key = testKey.findViewById(R.id.btn_test).getTag();
        testKey.findViewById(button).performClick();
        Host.awaitAdvancingClock(() -> testKey.mSaveDialog != null
            || testKey.findViewById(R.id.scroll_view_fail_layout).getVisibility() == View.VISIBLE
            || !key.equals(testKey.findViewById(R.id.btn_test).getTag()));
        Host.idleFor(Duration.ofMillis(1200));
    }
}
