/*
 * Drives a step-by-step test of infrared remote codes for one brand and device type, then saves
 * the remote that worked. Each round, a background runnable asks the SetupWizard singleton for a
 * TestKeyResult using the shared mDeviceIrMark, and posts the result to the UI thread through
 * mForegroundHandler. A pending result shows the next key to try, success opens a save dialog, and
 * failure swaps in a prompt with retry, customize and cancel buttons. Pressing a key sends IR data
 * through a bound RemoteControllerService, which is null until the connection callback runs.
 * onCreate must bind the service, create the handler and set the layout before initAll starts the
 * first query.
 */
package com.huawei.android.remotecontroller.app;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.view.FlingScrollView;
import com.huawei.android.remotecontroller.view.LearningImageButton;
import com.huawei.android.remotecontroller.wrapper.RemoteControllerService;
import com.huawei.android.remotecontroller.wrapper.SetupResult;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.DeviceInfrared;
import com.huawei.remotecontroller.appfeature.DeviceIrMark;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.KeyCode;
import com.huawei.remotecontroller.appfeature.KeyFunction;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.RemoteControllerManagerImpl;
import com.huawei.remotecontroller.appfeature.TestKeyResult;

import huawei.android.widget.ActionBarEx;
import huawei.android.widget.HwToolbar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Key views reach this class through both listener roles. onTouch sends while a key is held,
 * starting on press and stopping on release, cancel or outside. onClick sends a single start and
 * stop at once, and also handles the yes, no, retry, customize and cancel buttons.
 */
public class TestKeyActivity extends BaseActivity implements View.OnTouchListener,
                                                             View.OnClickListener {
    /**
     * Maps each device type to a title format resource that initView fills with the remote name.
     * STB and IPTV share one title. Types without an entry fall back to the bare remote name in
     * initView.
     */
    public static final Map<Integer, Integer> DEVICE_TYPE_TO_TITLES;

    static {
        // Initial capacity 10 leaves room for the eight entries below without resizing.
        DEVICE_TYPE_TO_TITLES = new HashMap<>(10);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.TV, R.string.test_key_title_tv);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.STB, R.string.test_key_title_stb);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.IPTV, R.string.test_key_title_stb);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.DVD, R.string.test_key_title_dvd);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.AIRCONDITION,
            R.string.test_key_title_aircondition);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.NETBOX, R.string.test_key_title_netbox);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.PROJECTOR, R.string.test_key_title_projector);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.CAMERA, R.string.test_key_title_camera);
    }

    private static final String TAG = "TestKeyActivity";

    /**
     * Milliseconds the background thread sleeps in reportResult before posting its result to the
     * UI thread.
     */
    private static final int DELAY_TIME = 100;

    /**
     * The candidate counter is 1-based and is shown as "index/total". Resets always return to this
     * value.
     */
    private static final int COUNTING_PROGRESS_START = 1;

    /**
     * Describes the candidate under test: key type, IR mark and whether the user said it worked.
     * It is passed to every getTestKey call, so those fields must be set before each query.
     */
    public DeviceIrMark mDeviceIrMark = new DeviceIrMark();

    /**
     * IR data sent by startTestCommand. It is replaced by each new key function, and by
     * refreshInfrareds or the wind-direction data just before a key is sent.
     */
    public List<DeviceInfrared> mDeviceInfrareds = null;

    /**
     * Set only by mServiceConnection. While it is null, startTestCommand and stopTestCommand do
     * nothing.
     */
    public RemoteControllerService mRemoteControllerService;

    /**
     * Created in onCreate on the main thread. Background runnables post every UI update through
     * this handler, so updates run in the order they are posted.
     */
    public Handler mForegroundHandler;

    public HwToolbar mHwToolbar;

    public AlertDialog mCancelDialog;

    public AlertDialog mSaveDialog;

    /**
     * One slot shared by the loading, waiting and saving dialogs. Each newly shown dialog
     * overwrites it, and every dismissal path sets it back to null.
     */
    public ProgressDialog mLoadingDialog;

    public SetupWizard mSetupWizard;

    /**
     * Position of the current candidate. It goes up by one on each "no" answer and returns to 1
     * when it passes the total or when the tested key changes.
     */
    public int mCurrentIndex = COUNTING_PROGRESS_START;

    public String mBrandId;

    public int mDeviceType;

    /**
     * Id of the next key function returned after the latest "no" answer. refreshWhenIdChanged
     * compares against it to notice that the key being tested has changed.
     */
    public int mFunctionId = 0;

    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service == null) {
                return;
            }
            // Cleared first, so a binder of an unexpected type leaves no stale service behind.
            mRemoteControllerService = null;
            if (service instanceof RemoteControllerService.ServiceBinder) {
                RemoteControllerService.ServiceBinder binder = (RemoteControllerService.ServiceBinder) service;
                mRemoteControllerService = binder.getService();
                // Gives the service the same wizard this activity queries, so both work on one
                // setup session.
                mRemoteControllerService.setSetupWizard(mSetupWizard);
            } else {
                LogUtils.i(TAG, "service is not RemoteControllerService.ServiceBinder");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mRemoteControllerService = null;
        }
    };

    /**
     * Built in initView from the device-type title and the remote name. It becomes the action bar
     * title and the default name in the save dialog. It stays null if no remote name was supplied.
     */
    public String mTitle;

    /**
     * Start sending test command.
     * 
     * @param keyCode Single key code.
     */
    public final void startTestCommand(int keyCode) {
        // When the audio path is busy, a toast explains why and nothing is sent.
        if (HelpUtils.isConflictWithAudio("can_trans")) {
            HelpUtils.telephoneReceiverOccupyToast(this, TAG);
            return;
        }
        // An invalid key code or an unbound service makes this call a silent no-op.
        if (KeyCode.isValid(keyCode) && mRemoteControllerService != null) {
            mRemoteControllerService.startTestCommand(keyCode, mDeviceInfrareds, false);
        }
    }

    /**
     * Stop sending test command.
     * 
     * @param keyCode Single key code.
     */
    public final void stopTestCommand(int keyCode) {
        // Same guard as startTestCommand, so a stop is never sent for a key code that could not
        // have been started.
        if (KeyCode.isValid(keyCode) && mRemoteControllerService != null) {
            mRemoteControllerService.stopTestCommand(keyCode);
        }
    }

    /**
     * Prompt the user test fail, some detail included.
     */
    public final void promptTestFail() {
        // Picks one of three toasts. With a network connection and a device other than an air
        // conditioner, it shows the generic prompt with the "customize" label inserted through
        // String.format. A connected air conditioner gets its own string. With no network, it
        // shows the offline prompt whatever the device type.
        String customize = getResources().getString(R.string.customize);
        String tips = getResources().getString(
            R.string.test_key_fail_prompt_net_connected);
        tips = String.format(tips, customize);
        boolean standard = true;
        int id = -1;
        if (HelpUtils.isNetworkConnected(this)) {
            if (mDeviceType != DeviceType.AIRCONDITION) {
                standard = true;
            } else {
                standard = false;
                id = R.string.test_key_fail_prompt_net_connected_air;
            }
        } else {
            standard = false;
            id = R.string.test_key_fail_prompt;
        }
        if (standard) {
            Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, id, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the test key and the testing area together. refreshButton disables both while it
     * swaps the key and enables them again afterwards.
     */
    public final void enableButtons(boolean enabled) {
        ImageButton testBtn = (LearningImageButton) findViewById(R.id.btn_test);
        if (testBtn != null) {
            testBtn.setEnabled(enabled);
        }
        View v = findViewById(R.id.layout_test_key_testing);
        if (v != null) {
            v.setEnabled(enabled);
        }
    }

    /**
     * Switches between the normal testing view (visible) and the failure state (hidden). When
     * hiding, it shows the failure description and calls refreshCountingProgress(1). That call
     * only redraws the label as "1/total" and does not change mCurrentIndex, unless the total is
     * below 1.
     */
    public final void visibleButtons(boolean visible) {
        int code = visible ? View.VISIBLE : View.GONE;
        View v = findViewById(R.id.scroll_view_normal);
        if (v != null) {
            v.setVisibility(code);
        }
        Button btn = (Button) findViewById(R.id.btn_retry);
        Button customizedBtn = (Button) findViewById(R.id.btn_customize);
        Button cancelBtn = (Button) findViewById(R.id.btn_cancel);
        TextView describe = (TextView) findViewById(R.id.test_guider_description);
        // Only when the font scale equals 3.2 (within 1e-7) are the texts forced to fixed pixel
        // sizes. Every other scale keeps the layout's sizes.
        if (Math.abs(UiUtil.getCurrentFontScale(this) - 3.2F) < 1e-07F) {
            describe.setTextSize(TypedValue.COMPLEX_UNIT_PX, 90.0F);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, 120.0F);
            customizedBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, 120.0F);
            cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, 120.0F);
        }

        String description = null;
        if (visible) {
            // The description is formatted with the numbers 1 and 2. If the resource is missing,
            // description stays null and setText clears the text.
            try {
                description =
                    getResources().getString(R.string.test_guider_description_a,
                        1, 2);
            } catch (Resources.NotFoundException e) {
                LogUtils.e(TAG, "Don't find resources id = ",
                    R.string.test_guider_description_a);
            }
            describe.setText(description);
        } else {
            describe.setText(R.string.test_guider_description_fail);
            refreshCountingProgress(COUNTING_PROGRESS_START);
        }
        v = findViewById(R.id.layout_test_key_testing);
        if (v != null) {
            v.setVisibility(code);
        }
        // Refreshed here because visibility changes and the power-test flag both affect the action
        // bar end icon.
        updateActionBar();
    }

    /**
     * Shows the next key to test. The icon comes from the key code, and the tag stores that code
     * for onTouch, sendTestCommand and isPowerKey to read. The label is the key's string resource
     * plus number, or the supplied name when no resource exists. For example, keyType 1206 with
     * number "" produces exactly the wind-direction text, which refreshTextPrompt and
     * isWindDirectLogic compare against.
     */
    public final void refreshButton(Integer keyType, String number, String name) {
        enableButtons(false);
        updateActionBar();
        ImageButton mTestButton = (LearningImageButton) findViewById(R.id.btn_test);
        if (mTestButton != null) {
            mTestButton.setVisibility(View.VISIBLE);
            // -1 means no drawable exists for this key code, so the previous image is kept.
            int imageResourceId = HelpUtils.findDrawableIdByKeyCode(keyType);
            if (imageResourceId != -1) {
                mTestButton.setImageResource(imageResourceId);
            }
            mTestButton.setTag(keyType);
        }
        TextView mTextView = (TextView) findViewById(R.id.text_testing);
        if (mTextView != null) {
            int stringId = getButtonName(keyType);
            if (stringId != -1) {
                mTextView.setText(getResources().getString(stringId) + number);
            } else {
                mTextView.setText(name);
            }
        }
        // Must run after the label text is set, because the prompt is chosen by comparing that
        // text.
        refreshTextPrompt(mTextView);
        enableButtons(true);
    }

    /**
     * Return button name according to key code.
     * 
     * @param keyType Key code.
     * @return Button name.
     */
    public final int getButtonName(int keyType) {
        // Code 1206 is mapped directly to the wind-direction label. All other codes are looked up
        // through HelpUtils, and -1 means no label was found.
        int stringId = -1;
        if (keyType == 1206) {
            stringId = R.string.wind_direction;
        } else {
            stringId = HelpUtils.findStringIdByKeyCode(keyType);
        }
        return stringId;
    }

    /**
     * Shows a three-times operating hint only when the label text exactly equals the power or the
     * wind-direction string. A label with a non-empty number appended, such as the power string
     * followed by "2", matches neither, so the hint is hidden.
     */
    public final void refreshTextPrompt(TextView mTextView) {
        if (mTextView == null) {
            return;
        }
        TextView powerTextView = (TextView) findViewById(R.id.test_guider_prompt);
        if (powerTextView == null) {
            return;
        }
        if (TextUtils.equals(mTextView.getText().toString(), getString(R.string.power))) {
            powerTextView.setVisibility(View.VISIBLE);
            powerTextView.setText(getString(R.string.operate_power_button_prompt, 3, 3));
        } else if (TextUtils.equals(mTextView.getText().toString(), getString(R.string.wind_direction))) {
            powerTextView.setVisibility(View.VISIBLE);
            powerTextView.setText(getString(R.string.operate_wind_direction_button_prompt, 3, 3));
        } else {
            powerTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The end icon for testing the power toggle appears only while the persisted power-test flag
     * is set. onClickYesButtonHandle sets that flag after a power key is confirmed. Clicks on the
     * icon go to mTestPowerKeyListener.
     */
    public final void updateActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(mTitle);
        if (needShowPowerTest()) {
            Drawable start = getResources().getDrawable(R.drawable.btn_power_toggle_testkey_actionbar);
            ActionBarEx.setEndIcon(actionBar, mHwToolbar, true, start, mTestPowerKeyListener);
            ActionBarEx.setEndContentDescription(mHwToolbar, getResources().getString(R.string.power));
        } else {
            ActionBarEx.setEndIcon(actionBar, mHwToolbar, false, null, null);
        }
    }

    /**
     * Order matters here: the normal view is shown, the failure view is hidden, and the keys stay
     * disabled until refreshButton has a candidate. Key buttons found for the layout get this
     * activity as both touch and click listener. The five answer buttons are wired by id and must
     * exist in every layout used.
     */
    public final void initButtons(int layoutResId) {
        visibleButtons(true);
        visibleFailPrompt(false);
        enableButtons(false);
        Integer[] buttonIds = HelpUtils.findButtonIdByLayout(layoutResId);
        if (buttonIds != null && buttonIds.length != 0) {
            HelpUtils.bindButtons(buttonIds, this, this);
        }
        Button btn = (Button) findViewById(R.id.btn_no);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btn_yes);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btn_retry);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btn_customize);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btn_cancel);
        btn.setOnClickListener(this);
    }

    /**
     * The customize button appears only when learning is supported and the device is neither an
     * air conditioner nor a fan. On the fail screen, those two types can therefore only retry or
     * cancel.
     */
    public final void visibleFailPrompt(boolean visible) {
        int code = visible ? View.VISIBLE : View.GONE;
        View v = findViewById(R.id.scroll_view_fail_layout);
        if (v != null) {
            v.setVisibility(code);
        }

        Button btn = (Button) findViewById(R.id.btn_customize);
        if (btn != null) {
            if (HelpUtils.IS_SUPPORT_LEARN && DeviceType.AIRCONDITION != mDeviceType
                && DeviceType.FAN != mDeviceType) {
                btn.setVisibility(View.VISIBLE);
            } else {
                btn.setVisibility(View.GONE);
            }
        }

        TextView scroll = (TextView) findViewById(R.id.text_testing_fail);
        if (Math.abs(UiUtil.getCurrentFontScale(this) - 3.2F) < 1e-07F) {
            scroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, 83.75F);
        }
    }

    public final void initView(int layoutResId, int deviceType, String remoteName) {
        // When the remote name is null or empty, the title and mTitle are left untouched.
        if (remoteName != null && !remoteName.isEmpty()) {
            // Without a known title for the device type, the remote name alone is the title
            String titleFormat = "%1$s";
            if (DEVICE_TYPE_TO_TITLES.containsKey(deviceType)) {
                titleFormat = getResources().getString(DEVICE_TYPE_TO_TITLES.get(deviceType));
            }
            mTitle = String.format(titleFormat, remoteName);
            LogUtils.i(TAG, "Test key, remote name = ", mTitle);
            getActionBar().setTitle(mTitle);
        }

        initButtons(layoutResId);
        initGuidePromptTextView();
    }

    /**
     * Preloads the power hint. refreshTextPrompt later decides whether it stays visible.
     */
    public final void initGuidePromptTextView() {
        TextView powerTextView = (TextView) findViewById(R.id.test_guider_prompt);
        if (powerTextView != null) {
            powerTextView.setText(getString(R.string.operate_power_button_prompt, 3, 3));
        }
    }

    /**
     * Posts the handling of a result to the UI thread. After a "yes" (isWork), the loading dialog
     * is dismissed straight away. After a "no", it is dismissed one second later through
     * delayCloseDialog. A null result shows the fail toast and finishes the activity before
     * handleKeyState can run.
     */
    public final void doJobForeground(final TestKeyResult testKeyResult, final boolean isWork) {
        HelpUtils.doJobForeground(mForegroundHandler, new Runnable() {
            @Override
            public void run() {
                if (isWork) {
                    HelpUtils.dismissDialogDelayed(TestKeyActivity.this, mLoadingDialog);
                    mLoadingDialog = null;
                } else {
                    delayCloseDialog();
                }

                if (testKeyResult == null) {
                    promptTestFail();
                    LogUtils.e(TAG, "onClick: reportResult, return testKeyResult is null");
                    CommonUtils.activityFinish(TestKeyActivity.this);
                    return;
                }
                handleKeyState(testKeyResult);
            }
        });
    }

    /**
     * The Handler is created on the calling thread, here the main thread from the posted runnable.
     * The field is read when the runnable fires one second later, so it dismisses whichever dialog
     * is in mLoadingDialog at that moment.
     */
    public final void delayCloseDialog() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HelpUtils.dismissDialogDelayed(TestKeyActivity.this, mLoadingDialog);
                mLoadingDialog = null;
            }
        }, 1000);
    }

    /**
     * Handles the three result codes named in the logs: pending (501) loads the next candidate
     * key, success (0) moves toward saving, and fail (502) shows the failure view. Any other code
     * is ignored, and the UI stays as it was.
     */
    public final void handleKeyState(final TestKeyResult testKeyResult) {
        int result = testKeyResult.getResult();
        switch (result) {
        case 501:
            LogUtils.d(TAG, "onClick: SETUP_RESULT_PENDING");
            // The next key's id and mark go into mDeviceIrMark so the next getTestKey query
            // describes this candidate.
            KeyFunction kf = testKeyResult.getNextKeyFunction();
            if (kf != null) {
                mDeviceIrMark.setKeyType(kf.getId());
                mDeviceIrMark.setIrMark(kf.getMark());
                mDeviceInfrareds = kf.getDeviceInfrareds();
                refreshButton(kf.getId(), kf.getNumber(), kf.getName());
            } else {
                LogUtils.d(TAG, "startTestCommand: getTestKey--state.getNextKeyFunction() is null");
            }
            break;
        case 0:
            LogUtils.d(TAG, "onClick: test key SUCCESS.");
            // An air conditioner that supports up/down wind, whose label is not yet the
            // wind-direction key, must pass a wind-direction test before saving. The first success
            // therefore only swaps in key 1206, and a later success on that label reaches
            // handleSuccess.
            if (isWindDirectLogic(true, false)) {
                refreshButton(1206, "", getString(R.string.wind_direction));
            } else {
                // Before the save dialog opens, the power flag is cleared and the yes button
                // disabled.
                setPowerTestStatus(false);
                setYesButton(false);
                handleSuccess(testKeyResult);
            }
            break;
        case 502:
            LogUtils.d(TAG, "onClick: SETUP_RESULT_FAIL");
            // Clearing the flag removes the power-test icon, because visibleButtons calls
            // updateActionBar.
            setPowerTestStatus(false);
            handleFail();
            break;
        default:
            break;
        }
    }

    /**
     * Returns false unless the answer was "yes", the device is an air conditioner, the wizard
     * supports up/down wind, and the label view exists. It then reports whether the label equals
     * the wind-direction text (isEqual true) or differs from it (isEqual false). For example, with
     * label "Power" it returns false for isEqual true and true for isEqual false.
     */
    public final boolean isWindDirectLogic(boolean isworked, boolean isEqual) {
        TextView textView;
        boolean buttonEqualState = false;
        if (isworked && DeviceType.AIRCONDITION == mDeviceType
            && mSetupWizard.isSupportUpDownWind()) {
            textView = (TextView) findViewById(R.id.text_testing);
            if (textView == null) {
                return false;
            }
            buttonEqualState = TextUtils.equals(textView.getText().toString(), getString(R.string.wind_direction));
            if (isEqual) {
                return buttonEqualState;
            }
            return !buttonEqualState;
        } else {
            return false;
        }
    }

    /**
     * Records the user's answer and fetches the next step in the background. Any showing dialog is
     * closed first, so the field holds only the new one. A confirmed wind-direction key reuses the
     * wizard's backup data when present, instead of running another query.
     */
    public final void reportResult(final boolean isWork) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        showLoadingDialog(isWork);
        // Must be set before getTestKey, because the wizard reads the answer from this mark.
        mDeviceIrMark.setIsWork(isWork);
        HelpUtils.doJobBackground(new Runnable() {
            @Override
            public void run() {
                final TestKeyResult testKeyResult;
                if (isWindDirectLogic(isWork, true) && mSetupWizard.getBackupData() != null) {
                    testKeyResult = mSetupWizard.getBackupData();
                } else {
                    testKeyResult =
                        mSetupWizard.getTestKey(mDeviceType, mBrandId, mDeviceIrMark, true);
                }
                // Runs before the posts below, so mFunctionId is current when refreshWhenIdChanged
                // compares against it.
                saveFunctionId(isWork, testKeyResult);
                // Short pause before handing the result to the UI thread.
                try {
                    Thread.sleep(DELAY_TIME);
                } catch (InterruptedException e) {
                    LogUtils.e(TAG, "getTestKey sleep error");
                }
                // Posted before refreshWhenTypeChanged posts its own runnable, so the counter
                // check runs after handleKeyState has applied the result.
                doJobForeground(testKeyResult, isWork);
                refreshWhenTypeChanged(isWork, testKeyResult);
            }
        });
    }

    /**
     * A "yes" always shows the loading dialog. A "no" shows the waiting dialog only while more
     * candidates remain. For example, index 3 of total 3 shows no dialog, and mLoadingDialog keeps
     * whatever value it had.
     */
    public final void showLoadingDialog(boolean isWork) {
        if (isWork) {
            mLoadingDialog = HelpUtils.showLoadingDialog(this);
        } else if (mCurrentIndex < RemoteControllerManagerImpl.getTotalCount()) {
            mLoadingDialog = HelpUtils.showWaitingDialog(this, R.string.loading_next_database_prompt);
        }
    }

    /**
     * Shared by onCreate and the retry button. It resets the views, shows the loading dialog, and
     * queries the first candidate off the UI thread.
     */
    public final void initAll(int layoutResId, int deviceType, final String remoteName, final String brandId) {
        initView(layoutResId, deviceType, remoteName);
        mLoadingDialog = HelpUtils.showLoadingDialog(this);
        HelpUtils.doJobBackground(new Runnable() {
            @Override
            public void run() {
                refreshButtonState(brandId);
            }
        });
    }

    /**
     * Runs on the background thread and makes the first query with false as the final argument.
     * Only a pending result (501) continues, by loading the first key. A null result or any other
     * code shows the fail toast and finishes.
     */
    public final void refreshButtonState(String brandId) {
        final TestKeyResult testKeyResult =
            mSetupWizard.getTestKey(mDeviceType, brandId, mDeviceIrMark, false);
        HelpUtils.doJobForeground(mForegroundHandler, new Runnable() {
            @Override
            public void run() {
                HelpUtils.dismissDialogDelayed(TestKeyActivity.this, mLoadingDialog);
                mLoadingDialog = null;
                if (testKeyResult == null
                    || testKeyResult.getResult() != 501) {
                    LogUtils.i(TAG, "testKeyResult is null");
                    promptTestFail();
                    CommonUtils.activityFinish(TestKeyActivity.this);
                    return;
                }
                KeyFunction kf = testKeyResult.getNextKeyFunction();
                if (kf != null) {
                    mDeviceIrMark.setKeyType(kf.getId());
                    mDeviceIrMark.setIrMark(kf.getMark());
                    mDeviceInfrareds = kf.getDeviceInfrareds();
                    refreshButton(kf.getId(), kf.getNumber(), kf.getName());
                } else {
                    LogUtils.i(TAG, "nextKeyFunction is null");
                }
            }
        });
        // The counter reset is posted through the same handler right after the foreground work,
        // so the label text is set on the UI thread after the posted runnable.
        HelpUtils.doJobForeground(mForegroundHandler, new Runnable() {
            @Override
            public void run() {
                refreshCountingProgress(1);
            }
        });
    }

    /**
     * Redraws "index/total" without storing index. If index exceeds the total, it instead resets
     * mCurrentIndex to 1 and leaves the label unchanged. For example, with a total of 5, index 6
     * sets mCurrentIndex to 1 and the label still reads "5/5". With a total of 0, even index 1
     * only performs that reset.
     */
    public final void refreshCountingProgress(int index) {
        if (index > RemoteControllerManagerImpl.getTotalCount()) {
            index = COUNTING_PROGRESS_START;
            mCurrentIndex = index;
            return;
        }
        TextView firstBtn = (TextView) findViewById(R.id.counting_rogress);
        if (firstBtn == null) {
            return;
        }
        firstBtn.setText(index + "/" + RemoteControllerManagerImpl.getTotalCount());
    }

    /**
     * Only "no" answers record the next key id. A "yes" leaves mFunctionId as it was.
     */
    public final void saveFunctionId(boolean isWork, TestKeyResult testKeyResult) {
        if (testKeyResult != null && !isWork && testKeyResult.getNextKeyFunction() != null) {
            mFunctionId = testKeyResult.getNextKeyFunction().getId();
        }
    }

    /**
     * After a "yes" that produced a next key function, checks on the UI thread whether the counter
     * must restart.
     */
    public final void refreshWhenTypeChanged(boolean isWork, final TestKeyResult testKeyResult) {
        if (testKeyResult == null || testKeyResult.getNextKeyFunction() == null
            || !isWork) {
            return;
        }
        HelpUtils.doJobForeground(mForegroundHandler, new Runnable() {
            @Override
            public void run() {
                refreshWhenIdChanged(testKeyResult);
            }
        });
    }

    /**
     * For an air conditioner, this only redraws the current counter. For other types, a next key
     * id that differs from the one saved at the last "no" means a new key is being tested, so the
     * counter restarts at 1. For example, mFunctionId 3 and a next id of 5 show "1/total".
     */
    public final void refreshWhenIdChanged(final TestKeyResult testKeyResult) {
        if (mDeviceType == DeviceType.AIRCONDITION) {
            refreshCountingProgress(mCurrentIndex);
        } else if (mFunctionId != testKeyResult.getNextKeyFunction().getId()) {
            mCurrentIndex = COUNTING_PROGRESS_START;
            refreshCountingProgress(mCurrentIndex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSetupWizard = SetupWizard.getInstance();
        // The shared total is zeroed so a count from an earlier session cannot appear before the
        // wizard sets a new one.
        RemoteControllerManagerImpl.setTotalCount(0);
        if (mSetupWizard == null) {
            LogUtils.e(TAG, "onCreate error");
            CommonUtils.activityFinish(this);
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            CommonUtils.activityFinish(this);
            return;
        }
        mDeviceType = IntentHelper.getIntExtra(intent, "device_type", DeviceType.UNKNOWN);
        mBrandId = IntentHelper.getStringExtra(intent, "brand_id");
        // The activity exits unless the intent carries a valid device type and a brand id.
        if (!DeviceType.isValid(mDeviceType) || mBrandId == null) {
            LogUtils.e(TAG, "onCreate invalid deviceType fail");
            CommonUtils.activityFinish(this);
            return;
        }
        // The layout is chosen by device type. An unusable layout id ends the activity before
        // anything is bound.
        int resId = HelpUtils.findLayoutByDeviceType(mDeviceType, 0);
        if (!HelpUtils.isValidLayout(resId)) {
            LogUtils.e(TAG, "onCreate: invalid layout ", resId, " mDeviceType = ", mDeviceType);
            CommonUtils.activityFinish(this);
            return;
        }

        // Binding is asynchronous, so keys pressed before onServiceConnected send nothing.
        HelpUtils.bindRemoteControllerService(this, mServiceConnection);
        mForegroundHandler = new Handler();
        setContentView(resId);
        // The toolbar must be found before setActionBar, because mHwToolbar is the view installed
        // as the action bar.
        initHwToolBar();
        setActionBar(mHwToolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(true, this);
        // Clears the persisted power-test flag so the icon does not carry over from an earlier
        // session.
        setPowerTestStatus(false);

        String remoteName = IntentHelper.getStringExtra(intent, "brand_label");
        initAll(resId, mDeviceType, remoteName, mBrandId);
    }

    /**
     * The layout contains two toolbars. With pairing help enabled, the plain one is hidden and the
     * extended toolbar, with a guide icon that opens the guide page, is used instead.
     */
    public final void initHwToolBar() {
        if (HelpUtils.IS_SHOW_PARING_HELP) {
            ((HwToolbar) findViewById(R.id.hwtoolbar)).setVisibility(View.GONE);
            mHwToolbar = (HwToolbar) findViewById(R.id.hwtoolbarEx);
            LinearLayout allToolbar = (LinearLayout) findViewById(R.id.all_tool_bar);
            allToolbar.setVisibility(View.VISIBLE);
            LinearLayout iconLayout = (LinearLayout) findViewById(R.id.guideIconLayout);
            iconLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UiUtil.jumpToGuidePage(TestKeyActivity.this);
                }
            });
        } else {
            mHwToolbar = (HwToolbar) findViewById(R.id.hwtoolbar);
        }
    }

    /**
     * Sends IR while a key is held: refresh the data and start on press, stop on release, cancel
     * or outside. Returning false leaves the event unconsumed, so the view's own touch handling
     * still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == null || event == null) {
            return false;
        }
        int keyCode = KeyCode.UNKNOWN;
        if (v.getTag() == null) {
            keyCode = KeyCode.UNKNOWN;
        } else {
            // The tag holds the Integer key code stored by refreshButton, and the cast unboxes it.
            keyCode = (int) v.getTag();
        }

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            if (mSetupWizard != null) {
                mDeviceInfrareds = mSetupWizard.refreshInfrareds(mDeviceType, keyCode);
            }
            ReporterUtils.reporterJsonInteger(this, 5, mDeviceType, keyCode);
            startTestCommand(keyCode);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            stopTestCommand(keyCode);
            break;
        default:
            break;
        }
        return false;
    }

    /**
     * Swaps the testing view for the failure prompt.
     */
    public final void handleFail() {
        visibleButtons(false);
        visibleFailPrompt(true);
    }

    /**
     * Shows the saving dialog and calls saveDevice off the UI thread. saveRemoteData then finishes
     * on the UI thread.
     */
    public final void save(final TestKeyResult testKeyResult, final String name) {
        mLoadingDialog = HelpUtils.showSavingDialog(this);
        HelpUtils.doJobBackground(new Runnable() {
            @Override
            public void run() {
                SetupResult result = mSetupWizard.saveDevice(testKeyResult, name);
                saveRemoteData(result);
            }
        });
    }

    /**
     * Closes the saving dialog and always finishes. A null result or a nonzero code sets RESULT_OK
     * and shows a failure toast. Success returns code 5002 with the new device id as "device_id".
     */
    public final void saveRemoteData(final SetupResult setupResult) {
        HelpUtils.doJobForeground(mForegroundHandler, new Runnable() {
            @Override
            public void run() {
                HelpUtils.dismissDialog(TestKeyActivity.this, mLoadingDialog);
                if (setupResult == null
                    || setupResult.getResult() != 0) {
                    LogUtils.i(TAG, "setupResult = null");
                    TestKeyActivity.this.setResult(RESULT_OK);
                    Toast.makeText(TestKeyActivity.this,
                        R.string.save_device_failed_prompt, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("device_id", setupResult.getDeviceId());
                    TestKeyActivity.this.setResult(5002, intent);
                }
                CommonUtils.activityFinish(TestKeyActivity.this);
            }
        });
    }

    /**
     * Builds a save dialog that cannot be cancelled, with the name prefilled from mTitle and fully
     * selected. The tips text is set only for devices other than air conditioners, and is visible
     * only when learning is supported. Cancel finishes the activity without saving.
     */
    public final void handleSuccess(final TestKeyResult testKeyResult) {
        LayoutInflater inflater = getLayoutInflater();
        View saveDeviceView = inflater.inflate(R.layout.save_device, null);
        if (mDeviceType != DeviceType.AIRCONDITION) {
            TextView promptText = (TextView) saveDeviceView.findViewById(R.id.text_tips);
            promptText.setText(R.string.tips_save_device);
            promptText.setVisibility(HelpUtils.IS_SUPPORT_LEARN ? View.VISIBLE : View.GONE);
            promptText.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        final EditText nameEditText = (EditText) saveDeviceView.findViewById(R.id.edit_text_save_name);
        nameEditText.setText(mTitle);
        nameEditText.setSelectAllOnFocus(true);
        mSaveDialog =
            new AlertDialog.Builder(this).setTitle(R.string.save_title).setView(saveDeviceView).setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    AlertDialog rightAlertDialog = DialogHelper.getAlertDialog(dialog);
                    HelpUtils.changeDialogField(rightAlertDialog, true);
                    CommonUtils.activityFinish(TestKeyActivity.this);
                }
                }).setPositiveButton(R.string.save_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        final String name = nameEditText.getText().toString().trim();
                        ReporterUtils.reporterJsonString(TestKeyActivity.this, 5, mDeviceType, "save_deviceType");
                        AlertDialog rightAlertDialog = DialogHelper.getAlertDialog(dialog);
                        HelpUtils.changeDialogField(rightAlertDialog, true);
                        // A name that is empty after trimming shows a toast and calls
                        // changeDialogField with false. Any other name starts save.
                        if ("".equals(name)) {
                            Toast.makeText(TestKeyActivity.this, R.string.msg_input_nothing, Toast.LENGTH_SHORT)
                                .show();
                            HelpUtils.changeDialogField(rightAlertDialog, false);
                        } else {
                            save(testKeyResult, name);
                        }
                    }
                }).create();
        // If the window token is no longer valid, the dialog is not shown and the error is logged.
        // The soft keyboard request below still runs.
        try {
            mSaveDialog.show();
            DialogHelper.updateDoubleButtonTextColor(this, mSaveDialog);
        } catch (WindowManager.BadTokenException e) {
            LogUtils.e(TAG, "Window has changed, no need to show the dialog.");
        }
        HelpUtils.popUpSoftInput(nameEditText);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume");
        UiUtil.disableScroll(this, (FlingScrollView) findViewById(R.id.scroll_view_normal));
        // If the service is not ready, the activity finishes. The guide page call below still
        // runs.
        if (!RemoteControllerApplication.isServiceReady()) {
            CommonUtils.activityFinish(this);
        }

        startInfraredGuidePage(this);
    }

    /**
     * Unbinds only when a service was connected. All three dialogs are dismissed before
     * super.onDestroy so none outlives the activity window.
     */
    @Override
    public void onDestroy() {
        if (mRemoteControllerService != null) {
            HelpUtils.unbindRemoteControllerService(this, mServiceConnection);
        }
        if (mSaveDialog != null && mSaveDialog.isShowing()) {
            mSaveDialog.dismiss();
            mSaveDialog = null;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mCancelDialog != null) {
            mCancelDialog.dismiss();
            mCancelDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Action bar end-icon handler. It refreshes IR data for the power toggle and calls
     * startTestCommand with that code.
     */
    public View.OnClickListener mTestPowerKeyListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mSetupWizard != null) {
                mDeviceInfrareds = mSetupWizard.refreshInfrareds(mDeviceType, KeyCode.POWER_TOGGLE);
            }
            ReporterUtils.reporterJsonInteger(TestKeyActivity.this, 5, mDeviceType, KeyCode.POWER_TOGGLE);
            startTestCommand(KeyCode.POWER_TOGGLE);
        }
    };

    /**
     * Sends one shot of the tagged key by calling start and then stop straight away. For an air
     * conditioner with up/down wind support, key 1206 uses the wizard's wind-direction data
     * instead of refreshed data.
     */
    public final void sendTestCommand(View view) {
        int keyCode = KeyCode.UNKNOWN;
        if (view.getTag() == null) {
            keyCode = KeyCode.UNKNOWN;
        } else {
            keyCode = (int) view.getTag();
        }
        if (mSetupWizard != null) {
            if (DeviceType.AIRCONDITION == mDeviceType
                && keyCode == 1206
                && mSetupWizard.isSupportUpDownWind()) {
                LogUtils.i(TAG, "getWindDirectKeyInfraredData");
                mDeviceInfrareds = mSetupWizard.getWindDirectKeyInfraredData();
            } else {
                mDeviceInfrareds = mSetupWizard.refreshInfrareds(mDeviceType, keyCode);
            }
        }
        ReporterUtils.reporterJsonInteger(this, 5, mDeviceType, keyCode);
        startTestCommand(keyCode);
        stopTestCommand(keyCode);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
        case R.id.btn_test:
        case R.id.btn_testpower:
            sendTestCommand(view);
            break;
        case R.id.btn_yes:
            onClickYesButtonHandle();
            break;
        case R.id.btn_no:
            onClickNoButtonHandle();
            break;
        case R.id.btn_retry:
            Intent intent = getIntent();
            if (intent != null) {
                String remoteName =
                    IntentHelper.getStringExtra(intent, "brand_label");
                String brandId =
                    IntentHelper.getStringExtra(intent, "brand_id");
                // Retry restarts with layout id 0 and the intent's label and brand. This shows the
                // normal view again and queries the first candidate.
                initAll(0, mDeviceType, remoteName, brandId);
            }
            break;
        case R.id.btn_customize:
            HelpUtils.startCustomizedTemplate(this);
            CommonUtils.activityFinish(this);
            break;
        case R.id.btn_cancel:
            CommonUtils.activityFinish(this);
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed to the confirmation dialog instead of closing the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (item.getItemId() == android.R.id.home) {
            handleBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void onClickNoButtonHandle() {
        // Fast repeated taps are ignored, so one "no" cannot be reported twice.
        if (UiUtil.isFastClick(R.id.btn_no)) {
            return;
        }
        ReporterUtils.reporterJsonString(this, 5, mDeviceType, "no_deviceType");
        setPowerTestStatus(false);
        // reportResult runs before the increment, so showLoadingDialog sees the old index. For
        // example, at index 3 of total 3 no waiting dialog appears, and the increment to 4 then
        // makes refreshCountingProgress reset the counter to 1.
        reportResult(false);
        ++mCurrentIndex;
        refreshCountingProgress(mCurrentIndex);
    }

    public final void onClickYesButtonHandle() {
        if (UiUtil.isFastClick(R.id.btn_yes)) {
            return;
        }
        ReporterUtils.reporterJsonString(this, 5, mDeviceType, "yes_deviceType");
        // Sets the power flag only when the confirmed key is the power toggle. The next
        // updateActionBar call then shows the power-test icon.
        setPowerTestStatus(isPowerKey());
        reportResult(true);
    }

    /**
     * True only when the test button's tag holds the power-toggle key code.
     */
    public final boolean isPowerKey() {
        ImageButton testBtn = (LearningImageButton) findViewById(R.id.btn_test);
        if (testBtn != null) {
            Object object = testBtn.getTag();
            if (object != null
                && ((int) object == KeyCode.POWER_TOGGLE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the flag persisted in Settings, so it survives beyond this activity.
     */
    public final boolean needShowPowerTest() {
        return Settings.readPowerTestWarningStatus();
    }

    public final void setPowerTestStatus(boolean isPowerTest) {
        Settings.writePowerTestWarningStatus(isPowerTest);
    }

    /**
     * Called with false on success, just before the save dialog is built.
     */
    public final void setYesButton(boolean isEnabled) {
        Button yesButton = (Button) findViewById(R.id.btn_yes);
        yesButton.setEnabled(isEnabled);
    }

    /**
     * The dialog is built once and reused. Showing it is skipped while it is already visible.
     * "Yes" clears the power flag and finishes, and "no" only closes the dialog.
     */
    public final void handleBack() {
        if (mCancelDialog == null) {
            mCancelDialog =
                new AlertDialog.Builder(this).setMessage(R.string.test_key_back_note_text)
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setPowerTestStatus(false);
                            CommonUtils.activityFinish(TestKeyActivity.this);
                        }
                    }).create();
        }
        if (!mCancelDialog.isShowing()) {
            mCancelDialog.setCancelable(false);
            mCancelDialog.show();
            DialogHelper.updateDoubleButtonTextColor(this, mCancelDialog);
        }
    }
}
