package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.ohos.remotecontroller.service.SyncDataServiceAbility;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Long-press a remote on the home grid, then delete, rename or move it to the top. */
@RunWith(RobolectricTestRunner.class)
public class ManageRemotesTest {

    @Test
    public void longPressMenuRenamesMovesToTopAndDeletes() throws Exception {
        Host.start();
        Host.restoreRemote("7001", 0, "Bedroom TV", "1700000000001");
        Host.restoreRemote("7002", 0, "Hall TV", "1700000000002");
        RemoteControllerActivity home = Host.startHome().get();
        assertEquals(Arrays.asList("Bedroom TV", "Hall TV"), Host.gridNames(home));

        // Rename the second remote.
        longPress(home, 1);
        choose("Rename");
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_text_save_name)).setText("Kitchen TV");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.awaitAdvancingClock(() -> Host.gridNames(home).contains("Kitchen TV"));
        assertEquals(Arrays.asList("Bedroom TV", "Kitchen TV"), Host.gridNames(home));
        assertEquals(1, Host.countRows(RemoteControllerDb.getUriOfRemoteInfo(), "device_id = ? and device_name = ?",
            "7002", "Kitchen TV"));
        assertCardHostTold("com.huawei.ohos.remotecontroller.action.UPDATE_CONTROLLER", "7002", "Kitchen TV");

        // Move it to the top: the order is kept in prefs DevicesCache.
        longPress(home, 1);
        choose("Move to top");
        Host.idle();
        assertEquals(Arrays.asList("Kitchen TV", "Bedroom TV"), Host.gridNames(home));
        assertEquals("1700000000002", order().getString("0", null));
        assertEquals("1700000000001", order().getString("1", null));

        // Delete the other one after confirming.
        longPress(home, 1);
        choose("Delete");
        Host.clickPositiveButton();
        Host.awaitAdvancingClock(() -> Host.gridNames(home).size() == 1);
        assertEquals(Arrays.asList("Kitchen TV"), Host.gridNames(home));
        assertEquals(0, Host.countRows(RemoteControllerDb.getUriOfRemoteInfo(), "device_id = ?", "7001"));
        assertEquals(0, Host.countRows(RemoteControllerDb.getUriOfRemoteKeys(), "device_id = ?", "7001"));
        assertEquals(1, Host.countRows(RemoteControllerDb.getUriOfRemoteKeys(), "device_id = ?", "7002"));
        assertCardHostTold("com.huawei.ohos.remotecontroller.action.DELETE_CONTROLLER", "7001", "Bedroom TV");
    }

    @Test
    public void aBlankNewNameIsRefused() throws Exception {
        Host.start();
        Host.restoreRemote("7001", 0, "Bedroom TV", "1700000000001");
        RemoteControllerActivity home = Host.startHome().get();

        longPress(home, 0);
        choose("Rename");
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_text_save_name)).setText("  ");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleFor(Duration.ofSeconds(1));

        assertEquals(home.getString(R.string.msg_input_nothing), ShadowToast.getTextOfLatestToast());
        assertTrue("dialog stays on screen", rename.getWindow().getDecorView().isAttachedToWindow());
        assertEquals(Arrays.asList("Bedroom TV"), Host.gridNames(home));
        assertEquals(1, Host.countRows(RemoteControllerDb.getUriOfRemoteInfo(), "device_name = ?", "Bedroom TV"));
        assertEquals(new ArrayList<String>(), syncRequests());
    }

    @Test
    public void theFirstRemoteOffersNoMoveToTop() throws Exception {
        Host.start();
        Host.restoreRemote("7001", 0, "Bedroom TV", "1700000000001");
        Host.restoreRemote("7002", 0, "Hall TV", "1700000000002");
        RemoteControllerActivity home = Host.startHome().get();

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
}
