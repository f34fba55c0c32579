package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.android.remotecontroller.app.ControlPanelActivity;
import com.huawei.android.remotecontroller.app.ExpandKeysActivity;
import com.huawei.android.remotecontroller.app.LearnKeyActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;

import android.irself.IrSelfLearningManager;
import host.ConsumerIrEmitter;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choose, learn, rename and delete extra keys from the panel's menu; the panel shows and sends them. */
@RunWith(RobolectricTestRunner.class)
public class ExpandKeysTest {

    @Test
    public void learnedAndTickedKeyAppearsOnPanelAndSends() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHomeWithConsent().get();
        String name = "Expand TV " + System.nanoTime();
        Host.saveRemote(0, "1", name);
        ControlPanelActivity panel = Host.openPanelFromGrid(home, name);
        assertEquals(View.GONE, panel.findViewById(R.id.expand_key_1).getVisibility());

        ExpandKeysActivity expand = openExpandKeys(panel);
        ListView list = expand.findViewById(R.id.expand_keys);
        int before = list.getAdapter().getCount();

        // Learn a new key and name it.
        int[] signal = Host.necFrame(0x21, 0xDE, 0x3C);
        learnKey(expand, "Netflix", signal);
        assertEquals(before + 1, list.getAdapter().getCount());

        // Tick it, then back: 5003 makes the panel refill its expand keys.
        tick(list, before);
        backTo(panel, expand);
        Button slot = panel.findViewById(R.id.expand_key_1);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("Netflix", slot.getText().toString());

        ConsumerIrEmitter.FRAMES.clear();
        slot.performClick();
        Host.awaitFrames(1);
        assertEquals(Arrays.toString(signal), Arrays.toString(ConsumerIrEmitter.FRAMES.get(0).pattern));
    }

    @Test
    public void ninthTickIsRefusedWithToast() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHomeWithConsent().get();
        String name = "Many keys TV " + System.nanoTime();
        Host.saveRemote(0, "1", name);
        ControlPanelActivity panel = Host.openPanelFromGrid(home, name);
        ExpandKeysActivity expand = openExpandKeys(panel);
        ListView list = expand.findViewById(R.id.expand_keys);
        for (int i = list.getAdapter().getCount(); i < 9; i++) {
            learnKey(expand, "Key " + i, Host.necFrame(0x30, 0xCF, i));
        }

        for (int i = 0; i < 9; i++) {
            tick(list, i);
        }
        assertEquals(expand.getString(R.string.expand_max_remind), ShadowToast.getTextOfLatestToast());
        assertEquals(8, expand.mExpandKeysAdapter.getSelectedCount());
        backTo(panel, expand);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.expand_key_8).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.expand_key_9).getVisibility());
    }

    @Test
    public void renamedKeyKeepsItsSlotAndDeletedKeyLeavesIt() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHomeWithConsent().get();
        String name = "Rename TV " + System.nanoTime();
        String deviceId = Host.saveRemote(0, "1", name);
        ControlPanelActivity panel = Host.openPanelFromGrid(home, name);
        ExpandKeysActivity expand = openExpandKeys(panel);
        ListView list = expand.findViewById(R.id.expand_keys);
        int position = list.getAdapter().getCount();
        learnKey(expand, "Netflix", Host.necFrame(0x21, 0xDE, 0x3C));
        tick(list, position);
        backTo(panel, expand);

        // Rename: edit button of the row, menu "rename", new name.
        expand = openExpandKeys(panel);
        list = expand.findViewById(R.id.expand_keys);
        chooseEditMenuItem(expand, list, position, R.string.rename);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_text_save_name)).setText("Films");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("Films", expand.mExpandKeysAdapter.getItem(position).get("key_name"));
        assertEquals(1, Host.countRows(RemoteControllerDb.getUriOfRemoteKeys(),
            "device_id = ? and key_id = 0 and key_name = ?", deviceId, "Films"));
        backTo(panel, expand);
        Button slot = panel.findViewById(R.id.expand_key_1);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("Films", slot.getText().toString());

        // Delete: menu "delete", confirm; the row and the panel's slot are gone.
        expand = openExpandKeys(panel);
        list = expand.findViewById(R.id.expand_keys);
        chooseEditMenuItem(expand, list, position, R.string.delete);
        Host.clickPositiveButton();
        assertEquals(position, list.getAdapter().getCount());
        assertEquals(0, Host.countRows(RemoteControllerDb.getUriOfRemoteKeys(),
            "device_id = ? and key_id = 0 and key_expandlearn = ?", deviceId, "expandlearnkey"));
        backTo(panel, expand);
        assertEquals(View.GONE, panel.findViewById(R.id.expand_key_1).getVisibility());
    }

    @Test
    public void learningStopsAtEightyKeys() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHomeWithConsent().get();
        // A restored remote with 79 learned keys, inserted through the provider as the backup app does.
        String createTime = "1700000000301";
        Host.restoreRemote("7301", 0, "Learned TV", createTime);
        for (int i = 1; i <= 79; i++) {
            ContentValues key = new ContentValues();
            key.put("device_id", "7301");
            key.put("device_create_time", createTime);
            key.put("key_id", 0);
            key.put("key_type", 9000 + i); // outside the codes a new learn draws (2000..8999)
            key.put("key_name", "Key " + i);
            key.put("key_expandlearn", "expandlearnkey");
            key.put("select_status", "all");
            key.put("key_freq", 38000);
            RuntimeEnvironment.getApplication().getContentResolver().insert(RemoteControllerDb.getUriOfRemoteKeys(), key);
        }
        ControlPanelActivity panel = Host.openPanelFromGrid(home, "Learned TV");
        ExpandKeysActivity expand = openExpandKeys(panel);
        ListView list = expand.findViewById(R.id.expand_keys);
        assertEquals(79, list.getAdapter().getCount());

        // The 80th key may still be learned; then the learn button only shows the limit.
        learnKey(expand, "Key 80", Host.necFrame(0x30, 0xCF, 0x50));
        assertEquals(80, list.getAdapter().getCount());
        expand.findViewById(R.id.learn_key).performClick();
        Host.idle();
        assertEquals(expand.getString(R.string.expand_learn_max_remind), ShadowToast.getTextOfLatestToast());
        for (Intent started; (started = shadowOf(expand).getNextStartedActivity()) != null; ) {
            assertNotEquals(LearnKeyActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    // ---- helpers ----

    private static ExpandKeysActivity openExpandKeys(ControlPanelActivity panel) {
        shadowOf(panel).clickMenuItem(Menu.FIRST);
        Intent intent = Host.nextStarted(panel, ExpandKeysActivity.class);
        ExpandKeysActivity expand = Robolectric.buildActivity(ExpandKeysActivity.class, intent).setup().get();
        Host.idle();
        return expand;
    }

    private static void learnKey(ExpandKeysActivity expand, String name, int[] signal) throws InterruptedException {
        expand.findViewById(R.id.learn_key).performClick();
        Intent learnIntent = Host.nextStarted(expand, LearnKeyActivity.class);
        LearnKeyActivity learn = Robolectric.buildActivity(LearnKeyActivity.class, learnIntent).setup().get();
        // The screen draws each learned key's code at random (2000..8999); a rare repeat merges two
        // keys, so the draw is seeded by the key's name to keep the run repeatable.
        learn.mKeyRandom = new Random(name.hashCode());
        Host.idle();
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        if (guide != null && guide.isShowing()) {
            Host.clickPositiveButton();
        }
        IrSelfLearningManager.receive(38000, signal);
        Host.await(() -> learn.findViewById(R.id.btn_save).isEnabled());
        learn.findViewById(R.id.btn_save).performClick();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.edit_text_save_name)).setText(name);
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        shadowOf(expand).receiveResult(learnIntent, Activity.RESULT_OK, shadowOf(learn).getResultIntent());
    }

    private static void tick(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        View row = adapter.getView(position, null, list);
        list.performItemClick(row, position, position);
        Host.idle();
    }

    private static void backTo(ControlPanelActivity panel, ExpandKeysActivity expand) {
        expand.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(5003, shadowOf(expand).getResultCode());
        Intent started = new Intent(panel, ExpandKeysActivity.class);
        shadowOf(panel).receiveResult(started, 5003, null);
        Host.idle();
    }

    /** The edit button of the row at {@code position}, then the context menu's entry {@code titleId}. */
    private static void chooseEditMenuItem(ExpandKeysActivity expand, ListView list, int position, int titleId) {
        list.setSelection(position);
        Host.layout(expand);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        row.findViewById(R.id.btn_edit).performClick();
        Host.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = popup != null && popup.isShowing() ? findList(popup.getContentView())
            : ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertNotNull("context menu", menu);
        String title = expand.getString(titleId);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            Object item = menu.getAdapter().getItem(i); // the header title row holds no item
            if (item instanceof MenuItem && title.equals(((MenuItem) item).getTitle().toString())) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
