package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.ControlPanelActivity;
import com.huawei.android.remotecontroller.app.CustomizedTemplateListActivity;
import com.huawei.android.remotecontroller.app.EditControllerActivity;
import com.huawei.android.remotecontroller.app.LearnKeyActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.app.SetupWizardActivity;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.android.remotecontroller.wrapper.RemoteController;

import android.irself.IrSelfLearningManager;
import host.ConsumerIrEmitter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Build a remote by learning its keys. */
@RunWith(RobolectricTestRunner.class)
public class LearnRemoteTest {

    @Test
    public void customizedRemoteIsLearnedTestedAndSaved() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHomeWithConsent().get();
        Intent wizardIntent = Host.nextStarted(home, SetupWizardActivity.class);
        SetupWizardActivity wizard = Robolectric.buildActivity(SetupWizardActivity.class, wizardIntent).setup().get();

        // "Customize" is the last type; the self-learning warning is confirmed.
        GridView types = wizard.findViewById(R.id.device_types);
        int last = types.getAdapter().getCount() - 1;
        types.performItemClick(types.getAdapter().getView(last, null, types), last, last);
        Host.clickPositiveButton();
        Intent templateIntent = Host.nextStarted(wizard, CustomizedTemplateListActivity.class);
        CustomizedTemplateListActivity templates =
            Robolectric.buildActivity(CustomizedTemplateListActivity.class, templateIntent).setup().get();
        templates.findViewById(R.id.custom_template_Button).performClick();

        Intent editIntent = Host.nextStarted(templates, EditControllerActivity.class);
        EditControllerActivity edit = Robolectric.buildActivity(EditControllerActivity.class, editIntent).setup().get();
        Host.idle();
        edit.findViewById(R.id.btn_power_toggle).performClick();
        Intent learnIntent = Host.nextStarted(edit, LearnKeyActivity.class);
        LearnKeyActivity learn = Robolectric.buildActivity(LearnKeyActivity.class, learnIntent).setup().get();
        Host.idle();
        Host.clickPositiveButton(); // learning guide

        int[] signal = Host.necFrame(0x12, 0xED, 0x5A);
        IrSelfLearningManager.receive(38000, signal);
        final TextView description = learn.findViewById(R.id.text_learn_key_describe);
        Host.await(() -> learn.getString(R.string.learn_success_info).contentEquals(description.getText()));

        // Test press of the learned key.
        ConsumerIrEmitter.FRAMES.clear();
        View learned = learn.findViewById(R.id.btn_learned);
        touch(learned, MotionEvent.ACTION_DOWN);
        touch(learned, MotionEvent.ACTION_UP);
        Host.awaitFrames(1);
        assertEquals(Arrays.toString(signal), Arrays.toString(ConsumerIrEmitter.FRAMES.get(0).pattern));

        Host.await(() -> learn.findViewById(R.id.btn_save).isEnabled());
        learn.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(learn).getResultCode());
        shadowOf(edit).receiveResult(learnIntent, Activity.RESULT_OK, shadowOf(learn).getResultIntent());

        // Save icon, then the name.
        String name = "Learned TV " + System.nanoTime();
        edit.findViewById(R.id.hwtoolbar).findViewWithTag("ActionBarEx.endIcon").performClick();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.edit_text_save_name)).setText(name);
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(edit::isFinishing);
        assertEquals(5002, shadowOf(edit).getResultCode());
        Intent saved = shadowOf(edit).getResultIntent();
        String deviceId = saved.getStringExtra("device_id");

        // 5002 travels back to home, which opens the new remote's panel.
        shadowOf(templates).receiveResult(editIntent, 5002, saved);
        shadowOf(wizard).receiveResult(templateIntent, 5002, shadowOf(templates).getResultIntent());
        shadowOf(home).receiveResult(wizardIntent, 5002, shadowOf(wizard).getResultIntent());
        assertNotNull(Host.nextStarted(home, ControlPanelActivity.class));

        RemoteController remote = null;
        for (RemoteController r : DevicesCache.getDevices()) {
            if (name.equals(r.getName())) {
                remote = r;
            }
        }
        assertNotNull("saved remote", remote);
        assertEquals(deviceId, remote.getId());
        home.onResume();
        Host.idle();
        assertTrue(gridShows(home, name));

        // Rows: the power key maps to a learned row holding the signal, both under the save time.
        try (Cursor c = DbOperationUtil.getInstance().query(RemoteControllerDb.getUriOfRemoteKeys(),
            new String[] {"key_id", "key_type", "key_freq", "key_data"},
            "device_id = ? and device_create_time = ?", new String[] {deviceId, remote.getCreateTime()})) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            int learnedCode = c.getInt(1);
            assertEquals(1111, c.getInt(0));
            c.moveToNext();
            assertEquals(0, c.getInt(0));
            assertEquals(learnedCode, c.getInt(1));
            assertEquals(38000, c.getInt(2));
        }
    }

    @Test
    public void learningWithoutSignalFailsAfterThirtySeconds() throws Exception {
        Host.start();
        Host.startHomeWithConsent();
        // As the template list starts the editor for a new TV.
        Intent editIntent = new Intent(RuntimeEnvironment.getApplication(), EditControllerActivity.class)
            .putExtra("device_type", 0);
        EditControllerActivity edit = Robolectric.buildActivity(EditControllerActivity.class, editIntent).setup().get();
        Host.idle();
        edit.findViewById(R.id.btn_mute).performClick();
        Intent learnIntent = Host.nextStarted(edit, LearnKeyActivity.class);
        LearnKeyActivity learn = Robolectric.buildActivity(LearnKeyActivity.class, learnIntent).setup().get();
        Host.clickPositiveButton();
        TextView description = learn.findViewById(R.id.text_learn_key_describe);
        assertEquals(learn.getString(R.string.learn_process_info), description.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Host.await(() -> learn.getString(R.string.learn_fail_info).contentEquals(description.getText()));
        assertFalse(learn.findViewById(R.id.btn_save).isEnabled());
        assertFalse(learn.findViewById(R.id.btn_learned).isEnabled());
        assertEquals(learn.getString(R.string.relearn),
            ((TextView) learn.findViewById(R.id.btn_cancel_relearn)).getText().toString());
    }

    // ---- helpers ----

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        Host.idle();
    }

    private static boolean gridShows(RemoteControllerActivity home, String name) {
        GridView grid = home.findViewById(R.id.device_list);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (String.valueOf(grid.getAdapter().getItem(i)).contains(name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void inARightToLeftLocaleThePagesKeepTheOrderThePagerShows() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("ar"));
        try {
            Host.start();
            ActivityController<CustomizedTemplateListActivity> templates =
                Robolectric.buildActivity(CustomizedTemplateListActivity.class).create();
            List<View> pages = new ArrayList<>(templates.get().mPagerList);
            templates.start().resume();
            assertEquals(pages, templates.get().mPagerList);
        } finally {
            Locale.setDefault(before);
        }
    }
}
