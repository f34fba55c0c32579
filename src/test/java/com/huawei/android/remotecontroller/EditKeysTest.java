package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.huawei.android.remotecontroller.app.EditControllerActivity;
import com.huawei.android.remotecontroller.app.LearnKeyActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.wrapper.RemoteController;

import android.irself.IrSelfLearningManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Relearn, then restore a key of a saved remote from the home edit menu. */
@RunWith(RobolectricTestRunner.class)
public class EditKeysTest {

    @Test
    public void relearnThenRestoreVolumeUp() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHomeWithConsent().get();
        String name = "Edit TV " + System.nanoTime();
        Host.saveRemote(0, "1", name);
        RemoteController remote = find(name);

        EditControllerActivity edit = openEditor(home, name);
        View volumeUp = edit.findViewById(R.id.btn_volume_up);
        // Relearn: the key menu starts LearnKeyActivity; the new signal is saved.
        chooseContextItem(volumeUp, 3);
        Intent learnIntent = Host.nextStarted(edit, LearnKeyActivity.class);
        LearnKeyActivity learn = Robolectric.buildActivity(LearnKeyActivity.class, learnIntent).setup().get();
        Host.clickPositiveButton();
        IrSelfLearningManager.receive(38000, Host.necFrame(0x12, 0xED, 0x77));
        Host.await(() -> learn.findViewById(R.id.btn_save).isEnabled());
        learn.findViewById(R.id.btn_save).performClick();
        shadowOf(edit).receiveResult(learnIntent, Activity.RESULT_OK, shadowOf(learn).getResultIntent());
        int learnedCode = shadowOf(learn).getResultIntent().getIntExtra("key_code", -1);
        edit.findViewById(R.id.hwtoolbar).findViewWithTag("ActionBarEx.endIcon").performClick();
        assertTrue(edit.isFinishing());
        // Volume + (50) now points at the learned row, which holds the new signal.
        int code = HelpUtils.findKeyCodeByButtonId(R.id.btn_volume_up);
        assertEquals("[" + code + "/" + learnedCode + ", 0/" + learnedCode + "]", volumeUpRows(remote, learnedCode));

        // Restore: the key goes back to the remote's own code and the learned row is dropped.
        edit = openEditor(home, name);
        volumeUp = edit.findViewById(R.id.btn_volume_up);
        chooseContextItem(volumeUp, 4);
        assertEquals("[" + code + "/" + code + "]", volumeUpRows(remote, learnedCode));
    }

    // ---- helpers ----

    private static RemoteController find(String name) {
        for (RemoteController r : DevicesCache.getDevices()) {
            if (name.equals(r.getName())) {
                return r;
            }
        }
        throw new AssertionError("no remote " + name);
    }

    /** Home long-press on the remote, menu item "edit". */
    private static EditControllerActivity openEditor(RemoteControllerActivity home, String name) {
        int index = Host.reloadHomeGridAndFind(home, name);
        GridView grid = home.findViewById(R.id.device_list);
        View item = grid.getAdapter().getView(index, null, grid);
        home.onItemLongClick(grid, item, index, index);
        chooseLatestMenuItem(R.id.item4);
        Intent intent = Host.nextStarted(home, EditControllerActivity.class);
        EditControllerActivity edit = Robolectric.buildActivity(EditControllerActivity.class, intent).setup().get();
        Host.idle();
        return edit;
    }

    private static void chooseContextItem(View view, int itemId) {
        view.performLongClick();
        chooseLatestMenuItem(itemId);
    }

    /** Clicks the item of the context menu just shown: a popup at a point, else a dialog. */
    private static void chooseLatestMenuItem(int itemId) {
        Host.idle();
        ListView list = null;
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            list = findList(popup.getContentView());
        } else {
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            list = menu == null || !menu.isShowing() ? null : menu.getListView();
        }
        assertNotNull("context menu", list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MenuItem && ((MenuItem) item).getItemId() == itemId) {
                list.performItemClick(adapter.getView(i, null, list), i, i);
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** key_id/key_type of the volume-up rows: its own key id, or a learned row (key_id 0) of that code. */
    private static String volumeUpRows(RemoteController remote, int learnedCode) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = DbOperationUtil.getInstance().query(RemoteControllerDb.getUriOfRemoteKeys(),
            new String[] {"key_id", "key_type"},
            "device_id = ? and device_create_time = ? and (key_id = ? or (key_id = 0 and key_type = ?))",
            new String[] {remote.getId(), remote.getCreateTime(),
                String.valueOf(HelpUtils.findKeyCodeByButtonId(R.id.btn_volume_up)), String.valueOf(learnedCode)})) {
            while (c.moveToNext()) {
                rows.add(c.getInt(0) + "/" + c.getInt(1));
            }
        }
        return rows.toString();
    }
}
