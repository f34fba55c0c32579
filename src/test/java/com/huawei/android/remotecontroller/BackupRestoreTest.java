package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;

import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.backup.RemoteControllerBackupProvider;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.ohos.remotecontroller.service.RemoteControllerRefreshService;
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

/** The backup app saves the remotes through the provider and restores them on a cleared phone. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private static final String AUTHORITY = "com.huawei.android.remotecontroller.data.RemoteControllerDb";
    private static final Uri BASE = Uri.parse("content://" + AUTHORITY);
    private static final long FORM_ID = 7001L;

    @Test
    public void backupThenRestoreRemapsIdsAndRefreshesCards() throws Exception {
        Host.start();
        ActivityController<RemoteControllerActivity> homeCtl = Host.startHomeWithConsent();
        long tag = System.nanoTime();
        String tvName = "Backup TV " + tag;
        String acName = "Backup AC " + tag;
        String oldTv = Host.saveRemote(0, "1", tvName);
        String oldAc = Host.saveRemote(4, "2", acName);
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
        Host.bindRefreshService();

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
        assertEquals(0, Host.countRows(RemoteControllerDb.getUriOfRemoteKeys(), "device_id = ?", oldTv));
        assertTrue(Host.countRows(RemoteControllerDb.getUriOfRemoteKeys(), "device_id = ?", newTv) > 0);
        assertTrue(Host.countRows(RemoteControllerDb.getUriOfRemoteKeys(), "device_id = ?", newAc) > 0);
        homeCtl.pause().resume();
        assertEquals(Arrays.asList(tvName, acName), Host.gridNames(homeCtl.get()));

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
        ActivityController<RemoteControllerActivity> homeCtl = Host.startHomeWithConsent();
        String tvName = "Kept TV " + System.nanoTime();
        String tv = Host.saveRemote(0, "1", tvName);
        ContentResolver resolver = newProvider();
        Uri seldeno = Uri.parse(BASE + "/seldeno");
        byte[] blob = rows(resolver.query(seldeno, null, null, null, null)).get(0).getAsByteArray("SELDENO");
        Host.bindRefreshService();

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
        assertEquals(Arrays.asList(tvName), Host.gridNames(homeCtl.get()));
        assertEquals(tv, deviceIdOf(tvName));
    }

    // ---- helpers ----

    private static ContentResolver newProvider() {
        Robolectric.buildContentProvider(RemoteControllerBackupProvider.class).create(AUTHORITY);
        return RuntimeEnvironment.getApplication().getContentResolver();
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

    private static void writeFile(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
