package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.huawei.android.remotecontroller.app.ControlPanelActivity;
import com.huawei.android.remotecontroller.app.ExpandKeysActivity;
import com.huawei.android.remotecontroller.app.LearnKeyActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;

import android.irself.IrSelfLearningManager;
import host.ConsumerIrEmitter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J7: choose and learn extra keys from the panel's menu; the panel shows and sends them. */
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
}
