/*
 * Runs a screen that captures one infrared key from a physical remote, lets the user test it, and
 * returns it to the caller for saving. Capture starts through the shared SetupWizard; a background
 * IrTestTask then polls it every 500 ms and reports through onLearnComplete. onLearnComplete moves
 * the nested StateManager between PROCESSING, SUCCESS, FAIL, TIMEOUT and SUSPEND, and StateManager
 * redraws the texts and buttons on the thread of its handler. The poll loop and the lifecycle
 * callbacks share the two boolean flags along with the captured frequency and code fields. A bound
 * RemoteControllerService is used only to play the captured code while the learned button is held.
 */
package com.huawei.android.remotecontroller.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.DialogHelper;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.util.ReporterUtils;
import com.huawei.android.remotecontroller.util.ResourceHelper;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.view.LearningImageButton;
import com.huawei.android.remotecontroller.wrapper.RemoteControllerService;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.DeviceInfrared;
import com.huawei.remotecontroller.appfeature.KeyCode;
import com.huawei.remotecontroller.appfeature.LogUtils;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LearnKeyActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Kept public, unlike the other constants here; nothing in this class reads it.
     */
    public static final int LEARN_KEY_MIN_TIMEOUT = 2000;
    private static final String TAG = "LearnKeyActivity";
    private static final int TEST_KEY_SLEEP_TIMEOUT = 500;
    /**
     * With LEARN_KEY_MAX_RANDOM_DOUBLE and LEARN_KEY_RANDOM_MASK, this sets the range that
     * getRandom spreads learned key codes over.
     */
    private static final int LEARN_KEY_MAX_RANDOM = 10000;
    private static final double LEARN_KEY_MAX_RANDOM_DOUBLE = 10000.0d;
    private static final int LEARN_KEY_RANDOM_MASK = 7000;
    /**
     * Static so that the static nested StateManager can enable, relabel and fade these buttons
     * without holding a reference to the activity; setLearn assigns all three.
     */
    public static LearningImageButton sLearnedButton;
    public static Button sCancelRelearnButton;
    public static Button sSaveButton;
    public SetupWizard mSetupWizard;
    /**
     * Holds at most one entry at a time, because onTouch rebuilds it from mCodes and mFrequency on
     * every press.
     */
    public List<DeviceInfrared> mInfrareds = new ArrayList<DeviceInfrared>();
    /**
     * Key code passed in by the caller, or -1 when absent; it goes unchanged into addKeyToDevice
     * when the key is saved.
     */
    public int mKeycodeId = -1;
    public StateManager mLearnStateManager;
    /**
     * Written by the IrTestTask worker thread once capture completes, and read later on the UI
     * thread by onTouch and saveLearnedKey.
     */
    public int mFrequency;
    public int[] mCodeInts;
    public byte[] mCodes;
    public Random mKeyRandom;
    public AlertDialog mBackDialog;
    /**
     * While true, the IrTestTask loop keeps polling. onPause, a finished capture or an interrupt
     * clears it, and the loop then ends at its next check.
     */
    public boolean mIsStartGetLearningStatusFlag = false;
    /**
     * Set by suspendLearning so the poll task returns without reporting anything; onResume clears
     * it again.
     */
    public boolean mIsPauseLearningFlag = false;
    public String mDeviceCreateTime = "";
    public AlertDialog mDialog;
    public RemoteControllerService mRemoteControllerService;
    /**
     * Bound in setLearn; the service reference is only set when the binder has the expected type,
     * so onTouch and onDestroy test or use mRemoteControllerService afterwards.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder is ignored, which leaves mRemoteControllerService null.
            if (service == null) {
                return;
            }
            initRemoteControllerService(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.i(TAG, "Service Disconnected");
            mRemoteControllerService = null;
        }
    };
    public AlertDialog mLearningGuideDialog;

    public final void initRemoteControllerService(IBinder service) {
        LogUtils.i(TAG, "Service Connected");
        // Other binder types are skipped; on a match, the service gets the same SetupWizard
        // instance that this activity uses for capture.
        if (service instanceof RemoteControllerService.ServiceBinder) {
            mRemoteControllerService = ((RemoteControllerService.ServiceBinder)service).getService();
            mRemoteControllerService.setSetupWizard(mSetupWizard);
        }
    }

    /**
     * Builds the guide dialog once and reuses it. Pressing its positive button, not this method,
     * starts capture.
     */
    public final void showLearningGuidePrompt() {
        if (mLearningGuideDialog == null) {
            mLearningGuideDialog = createLearningGuideDialog();
        }
        if (!mLearningGuideDialog.isShowing()) {
            mLearningGuideDialog.show();
            // At a font scale of 1.75 or more, the dialog fills the screen width and 90% of its
            // height; on a 1080x2340 display that is 1080 by 2106 pixels.
            if (UiUtil.getCurrentFontScale(this) >= 1.75f) {
                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                int width = outMetrics.widthPixels;
                int height = outMetrics.heightPixels;
                WindowManager.LayoutParams lp = mLearningGuideDialog.getWindow().getAttributes();
                lp.width = width;
                lp.height = (int) (height * 0.9f);
                mLearningGuideDialog.getWindow().setAttributes(lp);
            }
        }
        DialogHelper.setButtonTextColor(this, mLearningGuideDialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    public final AlertDialog createLearningGuideDialog() {
        View view = getLayoutInflater().inflate(R.layout.learning_guide_prompt, null);
        final CheckBox neverPrompt = (CheckBox)view.findViewById(R.id.checkbox_never_prompt);
        TextView contentView = (TextView)view.findViewById(R.id.prompt_learning_guide_content);
        String content = "";
        try {
            // The four number arguments are fixed format values for the string resource. A missing
            // resource is logged and leaves the content empty rather than closing the screen.
            content = getResources().getString(R.string.learning_guide_content_b, 1, 5, 2, 2);
        } catch (Resources.NotFoundException e) {
            LogUtils.e(TAG, "Don't find resources id = ", R.string.learning_guide_content_b);
        }
        contentView.setText(content);
        return new AlertDialog.Builder(this).setView(view).setCancelable(false).setPositiveButton(
                R.string.ok02, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A checked box stores false, so later launches skip this dialog and start
                        // capture straight away in setLearn.
                        Settings.setLearningGuidePrompt(!neverPrompt.isChecked());
                        int result = startLearning();
                        // A non-zero start result is shown as a failure, which lets the user retry
                        // with the relearn button.
                        if (result != 0) {
                            LogUtils.e(TAG, "startLearning: result = ", result);
                            mLearnStateManager.setState(StateManager.FAIL);
                        }
                    }
                }).create();
    }

    /**
     * Returns 0 once capture has started and the poll task is launched. It returns 903 when the
     * audio path is busy, or the non-zero result from SetupWizard.startLearning, and in both of
     * those cases the state is left unchanged.
     */
    public final int startLearning() {
        if (HelpUtils.isConflictWithAudio("can_study")) {
            // The conflict blocks the start only while no conflict dialog is on screen; with the
            // dialog already showing, the call goes on to start capture.
            if (mDialog == null || !mDialog.isShowing()) {
                LogUtils.e(TAG, "startLearning or restartLearning fail");
                conflictDialogTip();
                return 903;
            }
        }
        int result = mSetupWizard.startLearning();
        if (result != 0) {
            LogUtils.e(TAG, "startLearning: result = ", result);
            return result;
        }
        // The state is set before the task runs, so the UI shows the in-progress text before the
        // first poll.
        mLearnStateManager.setState(StateManager.PROCESSING);
        new IrTestTask().execute();
        return result;
    }

    /**
     * Each run polls until one of four things happens: a code is read, 30 seconds pass without the
     * status reporting ready, the audio path becomes busy, or capture is suspended.
     */
    public class IrTestTask extends AsyncTask<Void, Void, Integer> {
        private IrTestTask() {}

        @Override
        public Integer doInBackground(Void... params) {
            handleTestKeyTask();
            return 0;
        }

        /**
         * Sets the running flag itself, so a new task started after an earlier one ended begins
         * polling again.
         */
        public final void handleTestKeyTask() {
            try {
                mIsStartGetLearningStatusFlag = true;
                long startTime = SystemClock.elapsedRealtime();
                while (mIsStartGetLearningStatusFlag) {
                    Thread.sleep(TEST_KEY_SLEEP_TIMEOUT);
                    if (mIsPauseLearningFlag) {
                        return;
                    }
                    // When the status is ready but the code array is null or empty, nothing is
                    // reported and the loop polls again; this path does not check the 30-second
                    // limit.
                    if (mSetupWizard.getLearningStatus()) {
                        mFrequency = mSetupWizard.readIrFrequency();
                        mCodeInts = mSetupWizard.readIrCode();
                        if (mCodeInts != null && mCodeInts.length > 0) {
                            mCodes = mSetupWizard.buildIrCode(mFrequency, mCodeInts);
                            // Success gets a fresh random key code; onLearnComplete runs on this
                            // worker thread, and StateManager hands the view updates to its
                            // handler.
                            onLearnComplete(0, getRandom());
                            Thread.sleep(TEST_KEY_SLEEP_TIMEOUT);
                            LogUtils.d(TAG, "result:", mFrequency);
                            mIsStartGetLearningStatusFlag = false;
                        }
                    } else if (SystemClock.elapsedRealtime() - startTime < 30000L
                            && !HelpUtils.isConflictWithAudio("can_study")) {
                        continue;
                    } else {
                        onLearnComplete(903, getRandom());
                        Thread.sleep(TEST_KEY_SLEEP_TIMEOUT);
                        mIsStartGetLearningStatusFlag = false;
                    }
                }
            } catch (InterruptedException e) {
                LogUtils.e(TAG, "Exception in StartLearning");
                mIsStartGetLearningStatusFlag = false;
            }
        }
    }

    /**
     * Only a PROCESSING state is turned into FAIL. SUCCESS and the other states are kept, so
     * calling this after a successful capture leaves the result on screen.
     */
    public final int stopLearning() {
        int result = mSetupWizard.stopLearning();
        if (result != 0) {
            LogUtils.e(TAG, "stopLearning: result = ", result);
            return result;
        }
        if (mLearnStateManager.getState() == StateManager.PROCESSING) {
            mLearnStateManager.setState(StateManager.FAIL);
        }
        return result;
    }

    /**
     * Unlike stopLearning, this sets the pause flag and always moves to SUSPEND; onResume relies
     * on SUSPEND to restart capture.
     */
    public final int suspendLearning() {
        int result = mSetupWizard.stopLearning();
        if (result != 0) {
            LogUtils.e(TAG, "stopLearning: result = ", result);
            return result;
        }
        mIsPauseLearningFlag = true;
        mLearnStateManager.setState(StateManager.SUSPEND);
        return result;
    }

    public final int restartLearning() {
        return startLearning();
    }

    /**
     * A resId of -1 keeps the button's layout image. An empty key name shows the default name
     * text, while the stored key name stays empty, which later makes handleSave ask for a name.
     */
    public final void initView(LearningImageButton learningButton, String keyName, int resId, String deviceId) {
        if (resId != -1) {
            learningButton.setImageResource(resId);
        }
        learningButton.setOnTouchListener(this);
        TextView showText = (TextView)findViewById(R.id.text_learned);
        if ("".equals(keyName)) {
            showText.setText(R.string.default_learn_key_name);
        } else {
            showText.setText(keyName);
        }
        TextView descriptionText = (TextView)findViewById(R.id.text_learn_key_describe);
        TextView simpleGuide = (TextView)findViewById(R.id.text_learn_key_simple_guide);
        // Largest font scale: shrink the texts
        float largestFontScale = 3.2f;
        // At the largest font scale of 3.2, both texts are scaled down to 2.0; the epsilon test
        // matches that value only.
        if (Math.abs(UiUtil.getCurrentFontScale(this) - largestFontScale) < 0.0000001f) {
            UiUtil.setTextViewFontScale(this, 2.0f, simpleGuide, descriptionText);
        }
        // Built with a Handler on the calling thread, so state changes reported from IrTestTask
        // redraw the views on that thread.
        mLearnStateManager = new StateManager(deviceId, keyName, descriptionText, simpleGuide, new Handler());
        mLearnStateManager.setActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters: the intent and SetupWizard are checked first, and the layout is
        // set before setLearn looks up its views.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.e(TAG, "onCreate: invalid intent");
            CommonUtils.activityFinish(this);
            return;
        }
        mSetupWizard = SetupWizard.getInstance();
        if (mSetupWizard == null) {
            LogUtils.e(TAG, "onCreate: getCurrentSetupWizard fail.");
            CommonUtils.activityFinish(this);
            return;
        }
        // Kept for saveLearnedKey, which passes it to SetupWizard.Device together with the device
        // id.
        mDeviceCreateTime = IntentHelper.getStringExtra(intent, "device_create_time");
        mKeycodeId = IntentHelper.getIntExtra(intent, "key_code", -1);
        setContentView(R.layout.learn_key);
        HwToolbar hwToolbar = (HwToolbar)findViewById(R.id.hwtoolbar);
        setActionBar(hwToolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(true, this);
        setLearn(intent);
    }

    /**
     * Requires a device_id extra and finishes the screen without one. A key_name_string_id extra
     * replaces any key_name text with the resource string.
     */
    public final void setLearn(Intent intent) {
        String deviceId = IntentHelper.getStringExtra(intent, "device_id");
        if (deviceId == null) {
            LogUtils.e(TAG, "onCreate: invalid device id.");
            CommonUtils.activityFinish(this);
            return;
        }
        String keyName = IntentHelper.getStringExtra(intent, "key_name");
        if (keyName == null) {
            keyName = "";
        }
        int keyNameResId = IntentHelper.getIntExtra(intent, "key_name_string_id", -1);
        if (keyNameResId != -1) {
            try {
                keyName = getResources().getString(keyNameResId);
            } catch (Resources.NotFoundException e) {
                LogUtils.e(TAG, "onCreate: Resources.NotFoundException");
                CommonUtils.activityFinish(this);
            }
        }
        sLearnedButton = (LearningImageButton)findViewById(R.id.btn_learned);
        sCancelRelearnButton = (Button)findViewById(R.id.btn_cancel_relearn);
        sCancelRelearnButton.setOnClickListener(this);
        sSaveButton = (Button)findViewById(R.id.btn_save);
        sSaveButton.setOnClickListener(this);
        int resId = IntentHelper.getIntExtra(intent, "key_drawable_id", -1);
        initView(sLearnedButton, keyName, resId, deviceId);
        TextView descriptionText = (TextView)findViewById(R.id.text_learn_key_describe);
        TextView simpleGuide = (TextView)findViewById(R.id.text_learn_key_simple_guide);
        mLearnStateManager = new StateManager(deviceId, keyName, descriptionText, simpleGuide, new Handler());
        mLearnStateManager.setActivity(this);
        // Either the guide dialog starts capture when it is confirmed, or capture starts here at
        // once; a failed start shows the failure text.
        if (Settings.isLearningGuidePrompt()) {
            showLearningGuidePrompt();
        } else {
            int result = startLearning();
            if (result != 0) {
                LogUtils.e(TAG, "onCreate: startLearning, result = ", result);
                mLearnStateManager.setState(StateManager.FAIL);
            }
        }
        // Binding happens after capture has been started, so the test service may still be unbound
        // when the first result arrives.
        HelpUtils.bindRemoteControllerService(this, mServiceConnection);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");
        // When the service is not ready the screen closes. Otherwise the pause flag is cleared,
        // and a capture that was suspended is started again.
        if (RemoteControllerApplication.isServiceReady()) {
            mIsPauseLearningFlag = false;
            if (mLearnStateManager != null && mLearnStateManager.getState() == StateManager.SUSPEND) {
                restartLearning();
            }
        } else {
            CommonUtils.activityFinish(this);
        }
    }

    @Override
    public void onPause() {
        // PROCESSING and FAIL both stop the device capture and end the poll loop, and stopLearning
        // turns a running capture into FAIL. SUSPEND and SUCCESS are left as they are.
        if (mLearnStateManager != null
                && (mLearnStateManager.getState() == StateManager.PROCESSING || mLearnStateManager.getState() 
                         == StateManager.FAIL)) {
            mIsStartGetLearningStatusFlag = false;
            stopLearning();
        }
        LogUtils.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mBackDialog != null && mBackDialog.isShowing()) {
            mBackDialog.dismiss();
            mBackDialog = null;
        }
        if (mLearningGuideDialog != null && mLearningGuideDialog.isShowing()) {
            mLearningGuideDialog.dismiss();
            mLearningGuideDialog = null;
        }
        // Unbinds only after onServiceConnected has stored the service, matching the bind done in
        // setLearn.
        if (mRemoteControllerService != null) {
            HelpUtils.unbindRemoteControllerService(this, mServiceConnection);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the screen directly; it asks for confirmation through the same
        // dialog as the toolbar home button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressDialogTips();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps a result code to a state and then stops device capture. 0 records the random key code
     * as SUCCESS, 902 becomes TIMEOUT, 903 and 901 become FAIL, and any other code is ignored.
     * Success and 903 are also reported with the key code appended.
     */
    public final void onLearnComplete(int result, int keyCode) {
        switch (result) {
            case 0:
                ReporterUtils.reporterMsg(this, 8, "learn_success" + keyCode);
                LogUtils.i(TAG, "onLearnComplete: learn success");
                // Only the two-argument setState accepts SUCCESS, which is why the learned key
                // code is stored together with the state.
                mLearnStateManager.setState(StateManager.SUCCESS, keyCode);
                stopLearning();
                break;
            case 903:
                ReporterUtils.reporterMsg(this, 8, "learn_fail" + keyCode);
                LogUtils.i(TAG, "onLearnComplete: learn fail");
                mLearnStateManager.setState(StateManager.FAIL);
                stopLearning();
                break;
            case 902:
                LogUtils.i(TAG, "onLearnComplete: learn timeout");
                mLearnStateManager.setState(StateManager.TIMEOUT);
                stopLearning();
                break;
            case 901:
                LogUtils.i(TAG, "onLearnComplete: learn abort");
                mLearnStateManager.setState(StateManager.FAIL);
                stopLearning();
                break;
            default:
                break;
        }
    }

    /**
     * The button sends the captured code while it is held: press starts the test command and
     * release, cancel or outside stops it. It returns false so the view still gets its normal
     * touch handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == null || event == null) {
            return false;
        }
        int touchDownKeyCode = KeyCode.UNKNOWN;
        if (v.getId() == R.id.btn_learned) {
            // Stays KeyCode.UNKNOWN until a capture succeeds, so nothing is sent before then or
            // for other views.
            touchDownKeyCode = mLearnStateManager.getLearnedKeyCode();
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (KeyCode.isValid(touchDownKeyCode)) {
                    DeviceInfrared infrared = new DeviceInfrared();
                    infrared.setDatas(mCodes);
                    infrared.setFrequency(mFrequency);
                    mInfrareds.clear();
                    mInfrareds.add(infrared);
                    // When the audio path is busy a toast is shown and no command starts; a later
                    // release still calls stopTestCommand for the same key code.
                    if (HelpUtils.isConflictWithAudio("can_trans")) {
                        HelpUtils.telephoneReceiverOccupyToast(this, TAG);
                        break;
                    }
                    mRemoteControllerService.startTestCommand(touchDownKeyCode, mInfrareds, false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (KeyCode.isValid(touchDownKeyCode)) {
                    mRemoteControllerService.stopTestCommand(touchDownKeyCode);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            LogUtils.i(TAG, "onOptionsItemSelected, menuItem is null");
            return false;
        }
        if (menuItem.getItemId() == android.R.id.home) {
            handleBackPressDialogTips();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * An empty name saves nothing. Otherwise the captured frequency and code are stored under the
     * device, and the key code returned by addKeyToDevice goes back to the caller with the name
     * before the screen closes.
     */
    public final void saveLearnedKey(String keyName) {
        if (TextUtils.isEmpty(keyName)) {
            return;
        }
        SetupWizard.Device device = new SetupWizard.Device(mLearnStateManager.getDeviceId(), mDeviceCreateTime,
                keyName);
        int keyCode = mSetupWizard.addKeyToDevice(device, mKeycodeId, mLearnStateManager.getLearnedKeyCode(),
                mFrequency, mCodes);
        Intent intent = new Intent();
        intent.putExtra("key_name", keyName);
        intent.putExtra("key_code", keyCode);
        setResult(Activity.RESULT_OK, intent);
        ReporterUtils.reporterMsg(this, 8, "save_learn_key");
        CommonUtils.activityFinish(this);
    }

    /**
     * A key name known from the intent is used without asking; otherwise a dialog asks for one,
     * pre-filled with the default name, fully selected and limited to 30 characters.
     */
    public final void handleSave() {
        String keyName = mLearnStateManager.getKeyName();
        if (!TextUtils.isEmpty(keyName)) {
            saveLearnedKey(keyName);
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.save_device, null);
        final EditText editText = (EditText)view.findViewById(R.id.edit_text_save_name);
        String defaultName = getResources().getString(mLearnStateManager.getDefaultKeyNameStringId());
        editText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(30) });
        editText.setText(defaultName);
        editText.setSelectAllOnFocus(true);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.save_title).setView(view)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the whole screen without saving, not just the dialog.
                        HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), true);
                        CommonUtils.activityFinish(LearnKeyActivity.this);
                    }
                }).setCancelable(false).setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed, so input made only of spaces counts as empty and
                        // gets a toast instead of a save.
                        String keyName = editText.getText().toString().trim();
                        HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), true);
                        if ("".equals(keyName)) {
                            Toast.makeText(LearnKeyActivity.this, R.string.msg_input_nothing, Toast.LENGTH_SHORT).show();
                            HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), false);
                        } else {
                            saveLearnedKey(keyName);
                        }
                    }
                }).create();
        dialog.show();
        DialogHelper.updateDoubleButtonTextColor(this, dialog);
        HelpUtils.popUpSoftInput(editText);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // The cancel/relearn button does different things by state: while capturing or suspended
        // it cancels and closes; after a result it starts a new capture.
        switch (v.getId()) {
            case R.id.btn_cancel_relearn:
                int state = mLearnStateManager.getState();
                switch (state) {
                    case StateManager.PROCESSING:
                        // fallthrough
                    case StateManager.SUSPEND:
                        suspendLearning();
                        CommonUtils.activityFinish(this);
                        break;
                    case StateManager.FAIL:
                        // fallthrough
                    case StateManager.SUCCESS:
                        // fallthrough
                    case StateManager.TIMEOUT:
                        try {
                            // Waits 100 ms on the calling thread before the new capture is
                            // started.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            LogUtils.e(TAG, "sleep error");
                        }
                        ReporterUtils.reporterMsg(this, 8, "restart_learning");
                        startLearning();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_save:
                handleSave();
                break;
            default:
                break;
        }
    }

    // Random key code for a learned key, from 2000 to 8999
    public final int getRandom() {
        // Example: nextInt returns 5000, which gives 5000 / 10000.0 * 7000 = 3500, so the result
        // is 3500 plus KeyCode.LEARNING_KEY_OFFSET. The product stays within 0 to 6999 before the
        // offset.
        if (mKeyRandom == null) {
            mKeyRandom = new Random();
        }
        return (int)(mKeyRandom.nextInt(LEARN_KEY_MAX_RANDOM) / LEARN_KEY_MAX_RANDOM_DOUBLE * LEARN_KEY_RANDOM_MASK)
                + KeyCode.LEARNING_KEY_OFFSET;
    }

    /**
     * The dialog is created once and reused; it is shown only while the activity is not finishing.
     */
    public final void handleBackPressDialogTips() {
        if (mBackDialog == null) {
            mBackDialog = createBackTipsDialog();
        }
        if (!isFinishing()) {
            mBackDialog.setCancelable(false);
            mBackDialog.show();
        }
        DialogHelper.updateDoubleButtonTextColor(this, mBackDialog);
    }

    /**
     * "No" only reports the choice and lets the dialog close. "Yes" reports, drops the cached
     * dialog so it is rebuilt next time, and closes the screen.
     */
    public final AlertDialog createBackTipsDialog() {
        return new AlertDialog.Builder(this).setTitle(R.string.learn_key_back_note_text).setNegativeButton(
                android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ReporterUtils.reporterMsg(LearnKeyActivity.this, 8, "exit_learn_canel");
                    }
                }).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ReporterUtils.reporterMsg(LearnKeyActivity.this, 8, "exit_learn_ok");
                if (mBackDialog != null) {
                    mBackDialog.dismiss();
                    mBackDialog = null;
                }
                CommonUtils.activityFinish(LearnKeyActivity.this);
            }
        }).create();
    }

    /**
     * Builds a new dialog on each call and stores it in mDialog; startLearning checks that field
     * so a second dialog is not stacked while this one shows.
     */
    public final void conflictDialogTip() {
        LayoutInflater factory = LayoutInflater.from(this);
        View textEntryView = factory.inflate(R.layout.confict_learning_dialog, null, false);
        mDialog = new AlertDialog.Builder(this).setView(textEntryView).setTitle(R.string.warning).setCancelable(false)
                .setPositiveButton(R.string.learning_conflict_toast_tip,
                        new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    }
                }).create();
        // At exactly the largest font scale of 3.2, the dialog is stretched to the full width and
        // 90% of the screen height.
        if (!isFinishing()) {
            mDialog.show();
            // Largest font scale: stretch the dialog over the screen
            float largestFontScale = 3.2f;
            if (Math.abs(UiUtil.getCurrentFontScale(this) - largestFontScale) < 0.0000001f) {
                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                int width = outMetrics.widthPixels;
                int height = outMetrics.heightPixels;
                WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                lp.width = width;
                lp.height = (int) (height * 0.9f);
                mDialog.getWindow().setAttributes(lp);
            }
        }
        DialogHelper.setButtonTextColor(this, mDialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Holds the capture state, the learned key code and the texts for one key. Every accepted
     * state change redraws the shared buttons and texts through viewHandler.
     */
    public static class StateManager {
        /**
         * INVALID is the starting value and also the upper bound in isValidState, so only 0 to 4
         * can be set.
         */
        static final int INVALID = 5;
        static final int PROCESSING = 0;
        static final int SUCCESS = 1;
        static final int FAIL = 2;
        static final int TIMEOUT = 3;
        static final int SUSPEND = 4;
        public Handler viewHandler;
        public int state = INVALID;
        public int learnedKeyCode = KeyCode.UNKNOWN;
        public TextView description;
        public TextView simpleGuide;
        public String deviceId;
        public String keyName;
        public Activity activity;

        public StateManager(String deviceId, String keyName, TextView description, TextView simpleGuide,
                Handler viewHandler) {
            this.deviceId = deviceId;
            this.keyName = keyName;
            this.description = description;
            this.simpleGuide = simpleGuide;
            this.viewHandler = viewHandler;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        /**
         * Hands the redraw to HelpUtils.doJobForeground with viewHandler, so callers on the
         * IrTestTask thread do not touch views themselves.
         */
        public final void invalidateState(final int learnState) {
            HelpUtils.doJobForeground(viewHandler, new Runnable() {
                @Override
                public void run() {
                    handleLearnState(learnState);
                }
            });
        }

        /**
         * The learned button, which plays the captured code, is enabled only on SUCCESS, and so is
         * save; each case also announces its text for accessibility.
         */
        public final void handleLearnState(final int learnState) {
            switch (learnState) {
                case PROCESSING:
                    // fallthrough
                case SUSPEND:
                    sLearnedButton.setEnabled(false);
                    description.setText(R.string.learn_process_info);
                    simpleGuide.setVisibility(View.VISIBLE);
                    sCancelRelearnButton.setText(android.R.string.cancel);
                    // Runs after the label change, since the new button text can change the space
                    // the button row needs.
                    UiUtil.adjustButtonLayout(activity, R.id.button_layout, R.id.btn_cancel_relearn, R.id.btn_save);
                    setButtonEnable(sSaveButton, false);
                    description.announceForAccessibility(ResourceHelper.getStringById(activity,
                            R.string.learn_process_info));
                    break;
                case SUCCESS:
                    sLearnedButton.setEnabled(true);
                    description.setText(R.string.learn_success_info);
                    // Largest font scale: fixed text size
                    float largestFontScale = 3.2f;
                    // At exactly the 3.2 font scale, the success text is fixed at 89 pixels.
                    if (Math.abs(UiUtil.getCurrentFontScale(activity) - largestFontScale) < 0.0000001f) {
                        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, 89);
                    }
                    simpleGuide.setVisibility(View.GONE);
                    sCancelRelearnButton.setText(R.string.relearn);
                    UiUtil.adjustButtonLayout(activity, R.id.button_layout, R.id.btn_cancel_relearn, R.id.btn_save);
                    setButtonEnable(sSaveButton, true);
                    description.announceForAccessibility(ResourceHelper.getStringById(activity,
                            R.string.learn_success_info));
                    break;
                case FAIL:
                    // fallthrough
                case TIMEOUT:
                    sLearnedButton.setEnabled(false);
                    description.setText(R.string.learn_fail_info);
                    simpleGuide.setVisibility(View.GONE);
                    sCancelRelearnButton.setText(R.string.relearn);
                    UiUtil.adjustButtonLayout(activity, R.id.button_layout, R.id.btn_cancel_relearn, R.id.btn_save);
                    setButtonEnable(sSaveButton, false);
                    description.announceForAccessibility(ResourceHelper.getStringById(activity,
                            R.string.learn_fail_info));
                    break;
                default:
                    break;
            }
        }

        /**
         * Posted to the button, so the change runs on the UI thread; a disabled button is drawn at
         * 60% alpha.
         */
        public final void setButtonEnable(final Button button, final boolean isEnable) {
            if (button == null) {
                return;
            }
            button.post(new Runnable() {
                @Override
                public void run() {
                    float alpha = isEnable ? 1.0F : 0.6F;
                    button.setAlpha(alpha);
                    button.setEnabled(isEnable);
                }
            });
        }

        public final int getState() {
            return state;
        }

        /**
         * Rejects values outside 0 to 4 and also SUCCESS, so a success can only be set together
         * with its key code.
         */
        public final void setState(int state) {
            if (!isValidState(state)) {
                return;
            }
            if (state == SUCCESS) {
                return;
            }
            this.state = state;
            invalidateState(state);
        }

        /**
         * Accepts SUCCESS only; any other state passed here is ignored, and the key code is not
         * stored.
         */
        public final void setState(int state, int learnedKeyCode) {
            if (state != SUCCESS) {
                return;
            }
            this.state = state;
            this.learnedKeyCode = learnedKeyCode;
            invalidateState(state);
        }

        public final String getDeviceId() {
            return deviceId;
        }

        public final int getLearnedKeyCode() {
            return learnedKeyCode;
        }

        public final String getKeyName() {
            return keyName;
        }

        /**
         * Always the same resource, the one initView shows when the key name is empty.
         */
        public final int getDefaultKeyNameStringId() {
            return R.string.default_learn_key_name;
        }

        public final boolean isValidState(int state) {
            return state > -1 && state < INVALID;
        }
    }
}
