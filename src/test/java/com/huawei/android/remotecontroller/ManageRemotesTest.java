package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.ohos.remotecontroller.service.SyncDataServiceAbility;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J4: long-press a remote on the home grid, then delete, rename or move it to the top. */
@RunWith(RobolectricTestRunner.class)
public class ManageRemotesTest {

    @Test
    public void longPressMenuRenamesMovesToTopAndDeletes() throws Exception {
        Host.start();
        restoreRemote("7001", "Bedroom TV", "1700000000001");
        restoreRemote("7002", "Hall TV", "1700000000002");
        RemoteControllerActivity home = Robolectric.buildActivity(RemoteControllerActivity.class)
            .setup().get();
        Host.idle();
        assertEquals(Arrays.asList("Bedroom TV", "Hall TV"), gridNames(home));

        // Rename the second remote.
        longPress(home, 1);
        choose("Rename");
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_text_save_name)).setText("Kitchen TV");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> gridNames(home).contains("Kitchen TV"));
        assertEquals(Arrays.asList("Bedroom TV", "Kitchen TV"), gridNames(home));
        assertEquals(1, count(RemoteControllerDb.getUriOfRemoteInfo(), "device_id = ? and device_name = ?",
            "7002", "Kitchen TV"));
        assertCardHostTold("com.huawei.ohos.remotecontroller.action.UPDATE_CONTROLLER", "7002", "Kitchen TV");

        // Move it to the top: the order is kept in prefs DevicesCache.
        longPress(home, 1);
        choose("Move to top");
        Host.idle();
        assertEquals(Arrays.asList("Kitchen TV", "Bedroom TV"), gridNames(home));
        assertEquals("1700000000002", order().getString("0", null));
        assertEquals("1700000000001", order().getString("1", null));

        // Delete the other one after confirming.
        longPress(home, 1);
        choose("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> gridNames(home).size() == 1);
        assertEquals(Arrays.asList("Kitchen TV"), gridNames(home));
        assertEquals(0, count(RemoteControllerDb.getUriOfRemoteInfo(), "device_id = ?", "7001"));
        assertEquals(0, count(RemoteControllerDb.getUriOfRemoteKeys(), "device_id = ?", "7001"));
        assertEquals(1, count(RemoteControllerDb.getUriOfRemoteKeys(), "device_id = ?", "7002"));
        assertCardHostTold("com.huawei.ohos.remotecontroller.action.DELETE_CONTROLLER", "7001", "Bedroom TV");
    }

    @Test
    public void aBlankNewNameIsRefused() throws Exception {
        Host.start();
        restoreRemote("7001", "Bedroom TV", "1700000000001");
        RemoteControllerActivity home = Robolectric.buildActivity(RemoteControllerActivity.class)
            .setup().get();
        Host.idle();

        longPress(home, 0);
        choose("Rename");
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_text_save_name)).setText("  ");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(Duration.ofSeconds(1));

        assertEquals(home.getString(R.string.msg_input_nothing), ShadowToast.getTextOfLatestToast());
        assertTrue("dialog stays on screen", rename.getWindow().getDecorView().isAttachedToWindow());
        assertEquals(Arrays.asList("Bedroom TV"), gridNames(home));
        assertEquals(1, count(RemoteControllerDb.getUriOfRemoteInfo(), "device_name = ?", "Bedroom TV"));
        assertEquals(new ArrayList<String>(), syncRequests());
    }

    @Test
    public void theFirstRemoteOffersNoMoveToTop() throws Exception {
        Host.start();
        restoreRemote("7001", "Bedroom TV", "1700000000001");
        restoreRemote("7002", "Hall TV", "1700000000002");
        RemoteControllerActivity home = Robolectric.buildActivity(RemoteControllerActivity.class)
            .setup().get();
        Host.idle();

        longPress(home, 0);
        assertEquals(Arrays.asList("Bedroom TV", "Delete", "Rename", "Edit"), menuTexts());
        closeMenu();
        longPress(home, 1);
        assertEquals(Arrays.asList("Hall TV", "Delete", "Rename", "Move to top", "Edit"), menuTexts());
    }

    private static void assertCardHostTold(String action, String deviceId, String deviceName) {
        assertEquals(Arrays.asList(action + " " + deviceId + " " + deviceName), syncRequests());
    }

    /** Requests the app started on the card host's sync ability since the last call. */
    private static List<String> syncRequests() {
        List<String> requests = new ArrayList<>();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (SyncDataServiceAbility.class.getName().equals(started.getComponent().getClassName())) {
                requests.add(started.getAction() + " " + started.getStringExtra("deviceId") + " "
                    + started.getStringExtra("deviceName"));
            }
        }
        return requests;
    }

    private static SharedPreferences order() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DevicesCache", Context.MODE_PRIVATE);
    }

    /** The long-press menu on screen: its header, then its visible items. */
    private static ListView menu() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("long-press menu", popup);
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView();
    }

    private static List<String> menuTexts() {
        ListView list = menu();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(firstText(list.getChildAt(i)));
        }
        return texts;
    }

    private static void choose(String title) {
        ListView list = menu();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(firstText(list.getChildAt(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                Host.idle();
                return;
            }
        }
        fail("no menu item " + title);
    }

    private static void closeMenu() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Host.idle();
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static void longPress(RemoteControllerActivity home, int position) {
        GridView grid = home.findViewById(R.id.device_list);
        View child = grid.getChildAt(position - grid.getFirstVisiblePosition());
        assertNotNull("grid item on screen", child);
        grid.getOnItemLongClickListener().onItemLongClick(grid, child, position, position);
        Host.idle();
    }

    private static void restoreRemote(String id, String name, String createTime) {
        ContentValues info = new ContentValues();
        info.put("device_id", id);
        info.put("device_type", "0");
        info.put("device_name", name);
        info.put("brand_id", 1L);
        info.put("create_time", createTime);
        resolver().insert(RemoteControllerDb.getUriOfRemoteInfo(), info);
        ContentValues key = new ContentValues();
        key.put("device_create_time", createTime);
        key.put("device_id", id);
        key.put("key_id", 1);
        key.put("key_type", 1);
        key.put("key_freq", 38000);
        resolver().insert(RemoteControllerDb.getUriOfRemoteKeys(), key);
    }

    private static int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = DbOperationUtil.getInstance().query(uri, new String[] {"device_id"}, selection, args)) {
            return cursor.getCount();
        }
    }

    private static List<String> gridNames(Activity home) {
        GridView grid = home.findViewById(R.id.device_list);
        ListAdapter adapter = grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, grid);
            names.add(((TextView) item.findViewById(R.id.item_text)).getText().toString());
        }
        return names;
    }

    private static void waitFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static android.content.ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }
}
