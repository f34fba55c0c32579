package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.backup.RemoteControllerBackupProvider;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.android.remotecontroller.wrapper.SetupResult;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.ohos.remotecontroller.service.RemoteControllerRefreshService;
import com.huawei.remotecontroller.appfeature.DeviceIrMark;
import com.huawei.remotecontroller.appfeature.KeyFunction;
import com.huawei.remotecontroller.appfeature.TestKeyResult;
import com.hzy.tvmao.model.db.dao.ACRemoteStateDao;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J16: the backup app saves the remotes through the provider and restores them on a cleared phone. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private static final String AUTHORITY = "com.huawei.android.remotecontroller.data.RemoteControllerDb";
    private static final Uri BASE = Uri.parse("content://" + AUTHORITY);
    private static final long FORM_ID = 7001L;


    @Test
    public void backupThenRestoreRemapsIdsAndRefreshesCards() throws Exception {
        Host.start();
        ActivityController<RemoteControllerActivity> homeCtl = startHome();
        long tag = System.nanoTime();
        String tvName = "Backup TV " + tag;
        String acName = "Backup AC " + tag;
        String oldTv = saveRemote(0, "1", tvName);
        String oldAc = saveRemote(4, "2", acName);
        String acState = ACRemoteStateDao.i().findStateByDeviceId(Integer.parseInt(oldAc)).getState();

        // Backup: the app names its three URIs, the backup app reads each of them.
        ContentResolver resolver = newProvider();
        Bundle query = resolver.call(BASE, "backup_query", null, null);
        List<String> uris = query.getStringArrayList("uri_list");
        assertEquals(Arrays.asList(BASE + "/seldeno", BASE + "/remoteinfoFunctions", BASE + "/remotekeysFunctions"),
            uris);
        Map<String, List<ContentValues>> backup = new LinkedHashMap<>();
        for (String uri : uris) {
            backup.put(uri, rows(resolver.query(Uri.parse(uri), null, null, null, null)));
        }
        assertTrue(backup.get(uris.get(0)).get(0).get("SELDENO") instanceof byte[]);

        // The new phone: no remotes; the card host's preferences come back into files/.
        DevicesCache.removeDevices(new ArrayList<>(DevicesCache.getDevices()));
        Application app = RuntimeEnvironment.getApplication();
        writeFile(new File(app.getFilesDir(), "SINGLE_DEVICE_FORM_data"), "<preferences><string key=\"" + FORM_ID
            + "\">{\"deviceId\":\"" + oldTv + "\",\"name\":\"" + tvName + "\",\"deviceType\":\"0\"}</string></preferences>");
        writeFile(new File(app.getFilesDir(), "device_form_info_data"),
            "<preferences><string key=\"" + FORM_ID + "\">remote_card_2x2</string></preferences>");
        bindRefreshService();

        resolver = newProvider();
        Bundle extras = new Bundle();
        extras.putInt("version", 1);
        Bundle start = resolver.call(BASE, "backup_recover_start", null, extras);
        assertTrue(start.getBoolean("permit"));
        for (String uri : start.getStringArrayList("uri_list")) {
            for (ContentValues row : backup.get(uri)) {
                resolver.insert(Uri.parse(uri), row);
            }
        }
        resolver.call(BASE, "backup_recover_complete", null, null);
        Host.idle();

        String newTv = deviceIdOf(tvName);
        String newAc = deviceIdOf(acName);
        assertNotEquals(oldTv, newTv);
        assertNotEquals(oldAc, newAc);
        assertEquals(0, count(RemoteControllerDb.getUriOfRemoteKeys(), oldTv));
        assertTrue(count(RemoteControllerDb.getUriOfRemoteKeys(), newTv) > 0);
        assertTrue(count(RemoteControllerDb.getUriOfRemoteKeys(), newAc) > 0);
        homeCtl.pause().resume();
        assertEquals(Arrays.asList(tvName, acName), gridNames(homeCtl.get()));

        List<String> calls = RemoteControllerRefreshService.CALLS;
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("refreshCardByClone [" + FORM_ID + "] [{")
            && calls.get(0).contains("\"deviceId\":\"" + newTv + "\""));
        assertEquals("refreshFormInfoByClone [" + FORM_ID + "] [remote_card_2x2]", calls.get(1));
        // The restored state of the first AC is rebuilt by one power key (1111) on its new id.
        assertEquals(acState.replace("\"power\":1", "\"power\":0"),
            ACRemoteStateDao.i().findStateByDeviceId(Integer.parseInt(newAc)).getState());
        assertFalse("clone files removed", new File(app.getFilesDir(), "SINGLE_DEVICE_FORM_data").exists());
    }

    @Test
    public void aNewerVersionOrACorruptedBlobRestoresNothing() throws Exception {
        Host.start();
        ActivityController<RemoteControllerActivity> homeCtl = startHome();
        String tvName = "Kept TV " + System.nanoTime();
        String tv = saveRemote(0, "1", tvName);
        ContentResolver resolver = newProvider();
        Uri seldeno = Uri.parse(BASE + "/seldeno");
        byte[] blob = rows(resolver.query(seldeno, null, null, null, null)).get(0).getAsByteArray("SELDENO");
        bindRefreshService();

        Bundle extras = new Bundle();
        extras.putInt("version", 2);
        Bundle start = resolver.call(BASE, "backup_recover_start", null, extras);
        assertFalse(start.getBoolean("permit"));
        assertTrue(start.getStringArrayList("uri_list").isEmpty());

        // A transfer cut in half: the SDK rows are not restored and no card is refreshed.
        resolver = newProvider();
        extras.putInt("version", 1);
        assertTrue(resolver.call(BASE, "backup_recover_start", null, extras).getBoolean("permit"));
        ContentValues cut = new ContentValues();
        cut.put("SELDENO", Arrays.copyOf(blob, blob.length / 2));
        resolver.insert(seldeno, cut);
        resolver.call(BASE, "backup_recover_complete", null, null);
        Host.idle();

        assertTrue(RemoteControllerRefreshService.CALLS.toString(), RemoteControllerRefreshService.CALLS.isEmpty());
        assertArrayEquals("the SDK tables are unchanged", blob,
            rows(resolver.query(seldeno, null, null, null, null)).get(0).getAsByteArray("SELDENO"));
        homeCtl.pause().resume();
        assertEquals(Arrays.asList(tvName), gridNames(homeCtl.get()));
        assertEquals(tv, deviceIdOf(tvName));
    }

    // ---- helpers ----

    private static ContentResolver newProvider() {
        Robolectric.buildContentProvider(RemoteControllerBackupProvider.class).create(AUTHORITY);
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    static void bindRefreshService() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName("com.huawei.android.remotecontroller",
            "com.huawei.ohos.remotecontroller.service.RemoteControllerRefreshService");
        Intent intent = new Intent().setComponent(name);
        RemoteControllerRefreshService service = Robolectric.buildService(RemoteControllerRefreshService.class, intent)
            .create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
        RemoteControllerRefreshService.CALLS.clear();
    }

    private static List<ContentValues> rows(Cursor cursor) {
        List<ContentValues> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            ContentValues values = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, values);
            list.add(values);
        }
        cursor.close();
        return list;
    }

    private static String deviceIdOf(String name) {
        try (Cursor c = DbOperationUtil.getInstance().query(RemoteControllerDb.getUriOfRemoteInfo(),
            new String[] {"device_id"}, "device_name = ?", new String[] {name})) {
            assertEquals(name, 1, c.getCount());
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static int count(Uri uri, String deviceId) {
        try (Cursor c = DbOperationUtil.getInstance().query(uri, null, "device_id = ?", new String[] {deviceId})) {
            return c.getCount();
        }
    }

    private static void writeFile(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> gridNames(RemoteControllerActivity home) {
        GridView grid = home.findViewById(R.id.device_list);
        ListAdapter adapter = grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView text = adapter.getView(i, null, grid).findViewById(R.id.item_text);
            names.add(text.getText().toString());
        }
        return names;
    }

    static ActivityController<RemoteControllerActivity> startHome() {
        ActivityController<RemoteControllerActivity> ctl = Robolectric.buildActivity(RemoteControllerActivity.class)
            .setup();
        Host.idle();
        // The add button asks for network consent first; the user accepts it.
        ctl.get().findViewById(R.id.btn_add).performClick();
        Host.idle();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.idle();
        }
        return ctl;
    }

    /** The add flow's own calls, as TestKeyActivity makes them: key-test rounds answered "works", then save. */
    static String saveRemote(int type, String brandId, String name) throws Exception {
        SetupResult[] out = new SetupResult[1];
        Thread worker = new Thread(() -> {
            SetupWizard wizard = SetupWizard.getInstance();
            wizard.getBrands(type);
            DeviceIrMark mark = new DeviceIrMark();
            TestKeyResult result = wizard.getTestKey(type, brandId, mark, false);
            for (int i = 0; i < 10 && result != null && result.getResult() == 501; i++) {
                KeyFunction key = result.getNextKeyFunction();
                mark.setKeyType(key.getId());
                mark.setIrMark(key.getMark());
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
        assertNotNull("saved " + name, out[0]);
        assertEquals(0, out[0].getResult());
        return out[0].getDeviceId();
    }
}
