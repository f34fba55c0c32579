/*
 * Lets the user relearn, delete or restore the keys of one editable remote controller, or learn
 * keys for a new temporary device, and then save or discard those edits. onCreate resolves the
 * device from the intent and builds its layout. It also snapshots the key rows already stored in
 * the database into mOriginalLearnedButtons and mOriginalButtonTypes. Clicks and context menu
 * items open the learning screen or remove a key. Learned results come back through
 * onActivityResult into mNewLearnedButtons, removals go into mRemovedButtons, and database rows
 * change as each edit happens. Saving rewrites the original rows from these maps and discarding
 * deletes the newly learned rows; a temporary device is instead named and saved through the setup
 * wizard, or dropped.
 */
package com.huawei.android.remotecontroller.app;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.DialogHelper;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.util.ReporterUtils;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.view.FlingScrollView;
import com.huawei.android.remotecontroller.view.LearningImageButton;
import com.huawei.android.remotecontroller.view.TabLayoutSetup;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.RemoteControllerService;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.KeyCode;
import com.huawei.remotecontroller.appfeature.LogUtils;

import huawei.android.widget.ActionBarEx;
import huawei.android.widget.HwToolbar;

import java.util.HashMap;
import java.util.Map;

public class EditControllerActivity extends BaseActivity implements View.OnClickListener,
        GestureDetector.OnGestureListener {

    /**
     * Result code handed back to the caller after a temporary device is saved, together with the
     * new device id under "device_id".
     */
    private static final int STATE_SAVE_DEVICE = 5002;

    // context menu item ids
    private static final int MENU_LEARN_ITEM = 2;
    private static final int MENU_RELEARN = 3;
    /**
     * Shown as either restore or delete, depending on whether the device supports the button's
     * default key code.
     */
    private static final int MENU_DELETE = 4;

    protected static final String TAG = "EditControllerActivity";

    /**
     * Maps a device type to the string used in a temporary device's title. IPTV reuses the STB
     * string, and a type missing from the map yields an empty name.
     */
    public static final Map<Integer, Integer> DEVICE_TYPE_TO_TITLES = new HashMap<Integer, Integer>(10);
    static {
        DEVICE_TYPE_TO_TITLES.put(DeviceType.TV, R.string.device_type_tv);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.STB, R.string.device_type_stb);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.IPTV, R.string.device_type_stb);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.DVD, R.string.device_type_dvd);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.CAMERA, R.string.device_type_camera);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.TV_STB, R.string.device_type_tv_stb);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.NETBOX, R.string.controller_name_ws860);
        DEVICE_TYPE_TO_TITLES.put(DeviceType.PROJECTOR, R.string.device_type_projector);
    }

    // existed learned keyButton, key is buttonId, value is keyCode
    public Map<Integer, Integer> mOriginalLearnedButtons;

    // record original button type, key is buttonId, value is keyType,
    // will be used when delete relearn keyCode from db
    public final Map<Integer, Integer> mOriginalButtonTypes = new HashMap<Integer, Integer>(10);

    // newly learned keyCodes, key is buttonId, value is keyCode
    public final Map<Integer, Integer> mNewLearnedButtons = new HashMap<Integer, Integer>(20);

    // removed buttons, key is buttonId, value is keyCode
    public final Map<Integer, Integer> mRemovedButtons = new HashMap<Integer, Integer>(20);

    /**
     * The controller being edited. For a temporary device it is a placeholder built around the id
     * from the setup wizard, not a row read from the database.
     */
    public RemoteController mDevice;

    public SetupWizard mSetupWizard;

    // button whose context menu was opened last
    public int mSelectedButtonId;

    /**
     * True when the intent has no "device_index" extra (default -1), meaning keys are learned for
     * a device created in initDevice.
     */
    public boolean mIsTemporaryDevice;

    /**
     * Created in initDevice with this activity as listener and handed to the scroll view, so that
     * flings reach onFling.
     */
    public GestureDetector mGestureDetector;

    public FlingScrollView mScrollView;

    /**
     * Non-null only after the binder was delivered; onDestroy uses this to decide whether to
     * unbind.
     */
    public RemoteControllerService mRemoteControllerService;

    public HwToolbar mHwToolbar;
    /**
     * Re-read from getActionBar on every refreshActionBar call.
     */
    public ActionBar mActionbar = null;

    /**
     * Connection passed to HelpUtils.bindRemoteControllerService in onCreate.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder services) {
            if (null == name || null == services) {
                LogUtils.e(TAG, "name or services is null");
                return;
            }

            // A binder of any other type is ignored, so the service field stays null.
            if (services instanceof RemoteControllerService.ServiceBinder) {
                LogUtils.i(TAG, "onServiceConnected success");
                RemoteControllerService.ServiceBinder serviceBinder = (RemoteControllerService.ServiceBinder) services;
                mRemoteControllerService = serviceBinder.getService();
                // The bound service gets the same setup wizard singleton the activity uses.
                mRemoteControllerService.setSetupWizard(mSetupWizard);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mRemoteControllerService = null;
        }
    };

    /**
     * Builds the context menu for a long-pressed button and records which button it belongs to.
     */
    public View.OnCreateContextMenuListener mOnCreateContextMenuListener = new View.OnCreateContextMenuListener() {
        @Override
        public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
            if (menu == null || view == null) {
                return;
            }

            int buttonId = view.getId();
            // The power toggle gets no menu, just as onClick refuses to learn it.
            if (buttonId == R.id.btn_tvpower_toggle) {
                return;
            }

            DbOperationUtil dbTool = DbOperationUtil.getInstance();
            // keyCode is what the database holds for this button on this device; defalutKeyCode is
            // the button's fixed default, used below for the label and the support check.
            int keyCode = HelpUtils.findKeyCodeByButtonId(dbTool, mDevice.getId(), mDevice.getCreateTime(), buttonId);
            int defalutKeyCode = HelpUtils.findKeyCodeByButtonId(buttonId);
            int stringResId = HelpUtils.findStringIdByKeyCode(defalutKeyCode);

            menu.add(0, MENU_LEARN_ITEM, 0, stringResId);
            menu.add(0, MENU_RELEARN, 0, R.string.relearn);

            // The remove entry is offered only for a key that is learned, either stored or learned
            // in this session, and not already removed.
            if ((KeyCode.isLeanredKey(keyCode) || isNewLearnedButton(buttonId)) && !isRemovedButton(buttonId)) {
                // Restore when the device supports the default key natively, since handleRemoveKey
                // then leaves the button marked learned; delete otherwise.
                menu.add(0, MENU_DELETE, 0, (mDevice.isKeyCodeSupport(defalutKeyCode) ? R.string.restore
                        : R.string.delete));
            }

            // Stored because onContextItemSelected receives only the menu item, not the view.
            mSelectedButtonId = buttonId;
        }
    };

    /**
     * Toolbar save action; refreshActionBar attaches it only while newly learned keys exist.
     */
    public View.OnClickListener mSaveListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mIsTemporaryDevice) {
                handleSaveTempDevice();
            } else {
                saveLearnedKeys(mNewLearnedButtons, mRemovedButtons, mOriginalLearnedButtons);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (null == intent) {
            LogUtils.e(TAG, "onCreate: invalid intent");
            CommonUtils.activityFinish(this);
            return;
        }

        int deviceIndex = IntentHelper.getIntExtra(intent, "device_index", -1);
        // initDevice reads the same extra again to look up the cached device when not in temporary
        // mode.
        mIsTemporaryDevice = (deviceIndex == -1);

        mSetupWizard = SetupWizard.getInstance();
        if (null == mSetupWizard) {
            LogUtils.e(TAG, "onCreate: invalid setup wizard");
            CommonUtils.activityFinish(this);
            return;
        }
        // An exception here finishes the activity, but initActionBar and the service binding below
        // still run.
        try {
            initDevice(intent);
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "initDevice exception");
            CommonUtils.activityFinish(this);
        } catch (Exception e) {
            LogUtils.e(TAG, "initDevice fail");
            CommonUtils.activityFinish(this);
        }
        initActionBar();
        // onDestroy unbinds only if the service was actually delivered.
        HelpUtils.bindRemoteControllerService(this, mServiceConnection);
    }

    /**
     * Installs the toolbar as the action bar with an up arrow. If no action bar results it returns
     * early; otherwise refreshActionBar sets the first state of the save icon.
     */
    public final void initActionBar() {

        mHwToolbar = findViewById(R.id.hwtoolbar);
        if (mHwToolbar != null) {
            mHwToolbar.setBackground(getResources().getDrawable(R.color.emui_color_activity_bg));
        }
        setActionBar(mHwToolbar);
        mActionbar = getActionBar();
        if (mActionbar == null) {
            return;
        }
        mActionbar.setDisplayHomeAsUpEnabled(true);
        refreshActionBar();
    }

    /**
     * Brings button visuals in line with the session maps: newly learned buttons show as learned
     * and removed ones as unlearned. Each button's accessibility description is refreshed to
     * match.
     */
    public final void initViewButton() {

        if (hasNewLearnedButtons()) {
            for (int buttonId : mNewLearnedButtons.keySet()) {
                LearningImageButton btn = findViewById(buttonId);
                if (btn != null) {
                    btn.setIsLearned(true);
                }
                UiUtil.setLearningButtonDescription(this, btn);

            }
        }

        if (hasRemovedButtons()) {
            for (int buttonId : mRemovedButtons.keySet()) {
                LearningImageButton btn = findViewById(buttonId);
                if (btn != null) {
                    btn.setIsLearned(false);
                }
                UiUtil.setLearningButtonDescription(this, btn);
            }
        }
    }

    /**
     * Resolves the device, then picks the layout, builds the views, sets the title and snapshots
     * the stored keys. Each validation failure finishes the activity and returns before the later
     * steps.
     */
    public final void initDevice(Intent intent) {
        int deviceType;
        String deviceId;
        if (mIsTemporaryDevice) {
            deviceType = IntentHelper.getIntExtra(intent, "device_type", DeviceType.UNKNOWN);
            if (!DeviceType.isValid(deviceType)) {
                LogUtils.e(TAG, "onCreate: invalid deviceType, ", deviceType);
                CommonUtils.activityFinish(this);
                return;
            }

            // The setup wizard creates the device and returns its id. Marking the id temporary in
            // the cache is undone later by saveTempDevice or abandonTempDevice.
            deviceId = mSetupWizard.createTemporaryDevice(deviceType);
            DevicesCache.markTemporaryDevice(deviceId);
            // mDevice is only a temporary placeholder, not parsed by DB
            mDevice = new RemoteController("", deviceId, deviceType, "", "");

        } else {
            int deviceIndex = IntentHelper.getIntExtra(intent, "device_index", -1);
            mDevice = DevicesCache.findDeviceByIndex(deviceIndex);
            // Only cached devices that report isEditable may be edited here.
            if (null != mDevice && mDevice.isEditable()) {
                deviceType = mDevice.getType();
                deviceId = mDevice.getId();
            } else {
                LogUtils.e(TAG, "onCreate: invalid device or device is not Editable");
                CommonUtils.activityFinish(this);
                return;
            }
        }

        // Layout type defaults to 1 when the extra is absent.
        int layoutType = IntentHelper.getIntExtra(intent, "layout_type", 1);

        // For TV/STB/DVD, always use layout type 2
        if ((DeviceType.TV == deviceType) || (DeviceType.STB == deviceType) || (DeviceType.DVD == deviceType)) {
            // For example, a TV requested with layout type 1 still gets the type-2 layout.
            layoutType = 2;
        }

        int layout = HelpUtils.findLayoutByDeviceType(deviceType, layoutType);
        // Checked here, before the gesture detector and views are built; initView repeats the same
        // lookup and check.
        if (!HelpUtils.isValidLayout(layout)) {
            LogUtils.e(TAG, "onCreate: findLayoutByDeviceType, layout = ", layout, " deviceType = ", deviceType);
            CommonUtils.activityFinish(this);
            return;
        }

        // set Gesture for fling to change the tab
        mGestureDetector = new GestureDetector(this, this);

        initView(layoutType, deviceType);
        UiUtil.setActivityBackground(this, R.color.emui_color_activity_bg);

        if (mIsTemporaryDevice) {
            // Example: a TV inserts the TV type name into the learn_keys_title_detail format. An
            // unmapped type inserts an empty string. The resulting title also prefills the name
            // field in handleSaveTempDevice.
            String deviceName = DEVICE_TYPE_TO_TITLES.containsKey(deviceType) ?
                    getResources().getString(DEVICE_TYPE_TO_TITLES.get(deviceType)) : "";
            String title = String.format(getResources().getString(R.string.learn_keys_title_detail), deviceName);
            setTitle(title);
        }

        // Must run after mDevice is set, because the query uses its creation time; it also fills
        // mOriginalButtonTypes.
        mOriginalLearnedButtons = getExistedLearnedKey(deviceId);
    }

    /**
     * Sets the content view for the device type and adds tabs for TV, STB, DVD and projector
     * layouts. It shows the edit hint text and binds every button id of the layout with the
     * device, the database helper and the context menu listener.
     */
    public final void initView(int layoutType, int deviceType) {
        int layout = HelpUtils.findLayoutByDeviceType(deviceType, layoutType);
        if (!HelpUtils.isValidLayout(layout)) {
            LogUtils.e(TAG, "initView: findLayoutByDeviceType, layout =  ", layout, " deviceType = ", deviceType);
            CommonUtils.activityFinish(this);
            return;
        }
        setContentView(layout);

        // TV, STB, DVD and projector layouts have tabs
        boolean hasTabButton = deviceType == DeviceType.TV || deviceType == DeviceType.STB
            || deviceType == DeviceType.DVD;

        // Projector layouts also get tabs, although hasTabButton does not include them.
        if (hasTabButton || deviceType == DeviceType.PROJECTOR) {
            TabLayoutSetup.setup(this, deviceType, true);
            UiUtil.setMenuViewParams(this);
        }

        TextView infoTextView = findViewById(R.id.edit_learned_key_info);

        if (infoTextView != null) {
            infoTextView.setVisibility(View.VISIBLE);
        }

        Integer[] buttonIdSet = HelpUtils.findButtonIdByLayout(layout);

        DbOperationUtil dbTool = DbOperationUtil.getInstance();

        HelpUtils.ButtonItem instance = new HelpUtils.ButtonItem(this, this, true);

        HelpUtils.bindButtons(buttonIdSet, instance, mDevice, dbTool, mOnCreateContextMenuListener);

        // Called after binding, so the learned flags from the session maps are applied last.
        initViewButton();

        mScrollView = findViewById(R.id.scrollview);
        if (mScrollView != null) {
            // Lets flings inside the scroll view reach the detector and switch tabs.
            mScrollView.setGestureDetector(mGestureDetector);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (null == item) {
            return false;
        }

        // Up navigation finishes directly, without the save-or-discard prompt that the back key
        // shows.
        if (android.R.id.home == item.getItemId()) {
            CommonUtils.activityFinish(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (null == item) {
            return false;
        }

        // Button recorded when the menu was built, since the menu item carries no view.
        final int buttonId = this.mSelectedButtonId;
        switch (item.getItemId()) {
        case MENU_RELEARN:
            LogUtils.d(TAG, "onContextItemSelected: MENU_RELEARN");
            // Opens the learning screen; the learned code arrives later through onActivityResult.
            startLearnKey(buttonId);
            return true;

        case MENU_DELETE:
            LogUtils.d(TAG, "onContextItemSelected: MENU_DELETE");
            handleRemoveKey(buttonId);
            return true;

        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");

        // Leaves the screen if the application reports its service is not ready.
        if (RemoteControllerApplication.isServiceReady() == false) {
            CommonUtils.activityFinish(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        // Back is routed through the save-or-discard handling instead of the default finish.
        case KeyEvent.KEYCODE_BACK:
            handleBackToPreviousActivity();
            return true;

        default:
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        if (mRemoteControllerService != null) {
            HelpUtils.unbindRemoteControllerService(this, mServiceConnection);
        }

        // Releases the database helper singleton that every database method here obtains through
        // getInstance.
        DbOperationUtil.destroyDbUtil();

        super.onDestroy();
    }

    /**
     * With no newly learned keys, a temporary device has all its key rows deleted and is dropped,
     * while an existing device simply finishes; pending removals alone never prompt. With new
     * keys, a dialog asks whether to save or discard.
     */
    public final void handleBackToPreviousActivity() {

        if (!hasNewLearnedButtons()) {
            if (mIsTemporaryDevice) {
                deleteAllKeysFromDb();
                abandonTempDevice();
            } else {
                CommonUtils.activityFinish(this);
            }
            return;
        }

        AlertDialog quitDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.learning_save_controller_title)
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mIsTemporaryDevice) {
                            deleteAllKeysFromDb();
                            abandonTempDevice();
                        } else {
                            // then abandon newly learned keys
                            abandonLearnedKeys(mNewLearnedButtons);
                        }
                    }
                })
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mIsTemporaryDevice) {
                            handleSaveTempDevice();
                        } else {
                            saveLearnedKeys(mNewLearnedButtons, mRemovedButtons, mOriginalLearnedButtons);
                        }
                    }
                }).create();
        // Not cancelable, so the dialog can only close through save or discard, leaving no
        // half-handled edits.
        quitDialog.setCancelable(false);
        quitDialog.show();
        DialogHelper.updateDoubleButtonTextColor(this, quitDialog);
    }

    /**
     * Asks for a device name, prefilled with the activity title. Cancel drops the temporary
     * device; OK passes the trimmed name to handleSaveDialog.
     */
    public final void handleSaveTempDevice() {
        final View view = getLayoutInflater().inflate(R.layout.save_device, null);
        final EditText nameField = view.findViewById(R.id.edit_text_save_name);
        nameField.setText(getTitle().toString());
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.save_title).setView(view)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), true);
                        abandonTempDevice();
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so a name made only of spaces counts as empty.
                        final String name = nameField.getText().toString().trim();
                        handleSaveDialog(dialog, name);
                    }
                }).create();

        dialog.show();
        DialogHelper.updateDoubleButtonTextColor(this, dialog);
        HelpUtils.popUpSoftInput(nameField);
    }

    /**
     * Rejects an empty name with a toast, calling changeDialogField with false after the earlier
     * true. Otherwise it shows a progress dialog and hands the save to HelpUtils.doJobBackground.
     */
    public final void handleSaveDialog(DialogInterface dialog, final String name) {
        HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), true);

        if ("".equals(name)) {
            Toast.makeText(this, R.string.msg_input_nothing, Toast.LENGTH_SHORT).show();
            HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), false);
            return;
        }

        // show progress dialog
        final ProgressDialog loadingDialog = HelpUtils.showSavingDialog(this);
        HelpUtils.doJobBackground(new Runnable() {
            @Override
            public void run() {
                // saveTempDevice finishes the activity; the progress dialog is dismissed right
                // after.
                saveTempDevice(name);
                // dismiss progress dialog
                HelpUtils.dismissDialog(EditControllerActivity.this, loadingDialog);
            }
        });
    }

    /**
     * Stores the device under the chosen name through the setup wizard and clears its temporary
     * mark. It returns STATE_SAVE_DEVICE with the id under "device_id", then finishes.
     */
    public final void saveTempDevice(final String name) {
        String deviceId = mDevice.getId();
        mSetupWizard.saveDevice(deviceId, name, mDevice.getType());

        DevicesCache.unmarkTemporaryDevice(deviceId);

        Intent intent = new Intent();
        intent.putExtra("device_id", deviceId);
        setResult(STATE_SAVE_DEVICE, intent);

        CommonUtils.activityFinish(this);
    }

    /**
     * Clears the temporary mark and finishes. The back-key paths delete the device's key rows
     * first through deleteAllKeysFromDb.
     */
    public final void abandonTempDevice() {
        DevicesCache.unmarkTemporaryDevice(mDevice.getId());

        CommonUtils.activityFinish(this);
    }

    /**
     * Commits an existing device's edits. A new key on a button that had an original row rewrites
     * that row's key_type to the new code. For example, an original row with key_id 105 relearned
     * as 210 gets key_type 210. A removed button with an original row gets key_type reset to its
     * own key code. If any map is null, the database step is skipped, but RESULT_OK is still set
     * and the activity finishes.
     */
    public final void saveLearnedKeys(Map<Integer, Integer> newLearnedButtons, Map<Integer, Integer> removedButtons,
            Map<Integer, Integer> originalLearnedButtons) {
        if (newLearnedButtons != null && removedButtons != null && originalLearnedButtons != null) {
            String deviceId = mDevice.getId();

            for (Map.Entry<Integer, Integer> entry : newLearnedButtons.entrySet()) {
                final int buttonId = entry.getKey();
                final int keyCode = entry.getValue();

                // if original has learned the btn, should update data to database
                if (originalLearnedButtons.containsKey(buttonId)) {
                    updateKeyToDb(deviceId, keyCode, originalLearnedButtons.get(buttonId));
                }
            }
            for (Map.Entry<Integer, Integer> entry : removedButtons.entrySet()) {
                final int buttonId = entry.getKey();

                // reset the key type of removed original keys in database
                if (originalLearnedButtons.containsKey(buttonId)) {
                    updateKeyIdFromDb(deviceId, originalLearnedButtons.get(buttonId));
                }
            }
        }

        setResult(RESULT_OK);
        CommonUtils.activityFinish(this);
    }

    /**
     * Deletes the rows of every newly learned key, then finishes. deleteKeyFromDb looks each
     * button up in mNewLearnedButtons, so the given keys must also be keys of that field.
     */
    public final void abandonLearnedKeys(Map<Integer, Integer> newLearnedButtons) {
        if (newLearnedButtons != null && !newLearnedButtons.isEmpty()) {
            String deviceId = mDevice.getId();
            // remove data from database
            for (int buttonId : newLearnedButtons.keySet()) {
                deleteKeyFromDb(deviceId, buttonId);
            }
        }

        CommonUtils.activityFinish(this);
    }

    /**
     * Valid only after initDevice has filled mOriginalLearnedButtons.
     */
    public final boolean isOriginalLearnedButton(int buttonId) {
        return mOriginalLearnedButtons.containsKey(buttonId);
    }

    public final boolean isNewLearnedButton(int buttonId) {
        return mNewLearnedButtons.containsKey(buttonId);
    }

    public final boolean isRemovedButton(int buttonId) {
        return mRemovedButtons.containsKey(buttonId);
    }

    public final boolean hasNewLearnedButtons() {
        return !mNewLearnedButtons.isEmpty();
    }

    /**
     * Removes a key. A session-learned key has its rows deleted and leaves the map. An original
     * key has its rows deleted according to isOriginKeyAvaliable and is recorded as removed.
     */
    public final void handleRemoveKey(int buttonId) {
        int editedKeyCode = HelpUtils.findKeyCodeByButtonId(buttonId);

        // remove newly learned button data if exists
        if (isNewLearnedButton(buttonId)) {
            // Must come before the removal below, because deleteKeyFromDb reads the learned code
            // from mNewLearnedButtons.
            deleteKeyFromDb(mDevice.getId(), buttonId);
            mNewLearnedButtons.remove(buttonId);
        }

        if (isOriginalLearnedButton(buttonId)) {
            if (isOriginKeyAvaliable(buttonId)) {
                deleteOriginAvaliableKeyFromDb(buttonId);
            } else {
                deleteOriginUnAvaliableKeyFromDb(buttonId);
            }

            // Records the button's default key code, not the stored one; saveLearnedKeys uses only
            // the key set of this map.
            mRemovedButtons.put(buttonId, editedKeyCode);
        }

        // The button keeps its learned look only when the device supports the default code
        // natively; otherwise it is shown as unlearned.
        if (!mDevice.isKeyCodeSupport(editedKeyCode)) {
            LearningImageButton btn = findViewById(buttonId);
            if (btn != null) {
                LogUtils.d(TAG, "onContextItemSelected: setIsLearned");
                btn.setIsLearned(false);
            }
            UiUtil.setLearningButtonDescription(this, btn);
        }
        // Refreshes the save icon, which depends only on whether newly learned keys remain.
        refreshActionBar();
    }

    /**
     * Records a code learned for a button and marks the button as learned.
     */
    public final void handleRelearnKey(int buttonId, int keyCode) {
        // remove the relearned key data from db before image changed
        if (isNewLearnedButton(buttonId)) {
            // Reads the previous session code before the put below overwrites it, and deletes that
            // earlier session row, which is identified by key_id 0 and key_type equal to the old
            // code.
            deleteRelearnKeyFromDb(mDevice.getId(), mNewLearnedButtons.get(buttonId));
        }

        mNewLearnedButtons.put(buttonId, keyCode);

        // in given situation, deleted data should be remove from list
        if (isRemovedButton(buttonId)) {
            // Dropped from the removed set so that saving does not reset a key that was relearned
            // after removal.
            mRemovedButtons.remove(buttonId);
        }

        LearningImageButton btn = findViewById(buttonId);
        if (btn != null) {
            btn.setIsLearned(true);
        }
        UiUtil.setLearningButtonDescription(this, btn);
        refreshActionBar();
    }

    public final boolean hasRemovedButtons() {
        return !mRemovedButtons.isEmpty();
    }

    /**
     * Rows whose key_id is not 0 count as original keys. Each key_id is mapped to its button, and
     * each key_type is recorded in mOriginalButtonTypes. A later row for the same button
     * overwrites an earlier one. A ClassCastException or SQLException is logged and whatever was
     * collected so far is returned.
     */
    public final Map<Integer, Integer> getExistedLearnedKey(final String deviceId) {
        Cursor cursor = null;
        final Map<Integer, Integer> originalLearnedKeys = new HashMap<Integer, Integer>(10);
        try {

            String selection = "device_id=? and device_create_time=? and key_id!= ?";
            String[] selectionArgs = new String[] {
                    deviceId, mDevice.getCreateTime(), String.valueOf(0)
            };
            DbOperationUtil dbTool = DbOperationUtil.getInstance();
            Uri remoteKeys = RemoteControllerDb.getUriOfRemoteKeys();
            cursor = dbTool.query(remoteKeys, new String[] {
                    "key_id", "key_type"
            }, selection, selectionArgs);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final int keyCode = cursor.getInt(0);
                    final int keyType = cursor.getInt(1);

                    final int buttonId = HelpUtils.findButtonIdByKeyCodeId(keyCode);
                    originalLearnedKeys.put(buttonId, keyCode);

                    // put original button type to HashMap
                    mOriginalButtonTypes.put(buttonId, keyType);
                }
            }

        } catch (ClassCastException e) {
            LogUtils.e(TAG, "getExistedLearnedKey error");
        } catch (SQLException e) {
            LogUtils.e(TAG, "getExistedLearnedKey error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return originalLearnedKeys;
    }

    /**
     * Looks up the button's default key code plus its title and icon, launches the learning screen
     * for this device keyed by the button id, and reports the device type and key code.
     */
    public final void startLearnKey(int buttonId) {

        int keyCode = HelpUtils.findKeyCodeByButtonId(buttonId);
        int titleId = HelpUtils.findStringIdByKeyCode(keyCode);
        int drawableId = HelpUtils.findDrawableIdByKeyCode(keyCode);

        String deviceCreateTime = mDevice.getCreateTime();

        HelpUtils.Device device = new HelpUtils.Device(mDevice.getId(), deviceCreateTime, titleId);
        HelpUtils.startLearnKey(this, device, drawableId, buttonId);

        // report the learned keyCode
        ReporterUtils.reporterJsonInteger(this, 7, mDevice.getType(), keyCode);

        LogUtils.d(TAG, "onClick LearnKeyCode = ", keyCode);
    }

    /**
     * The request code is treated as the button id. Only RESULT_OK with a non-null intent is
     * applied, and a missing "key_code" extra gives KeyCode.UNKNOWN.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (null == intent) {
            return;
        }

        if (RESULT_OK == resultCode) {
            int keyCode = IntentHelper.getIntExtra(intent, "key_code", KeyCode.UNKNOWN);
            handleRelearnKey(requestCode, keyCode);
        }

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * Switches tabs on a horizontal fling for the tabbed device types; any other fling is left
     * unhandled.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if ((e1 == null) || (e2 == null)) {
            return false;
        }

        int type = mDevice.getType();
        if (type == DeviceType.TV || type == DeviceType.STB || type == DeviceType.DVD
            || type == DeviceType.PROJECTOR) {
            TabHost tabHost = findViewById(R.id.tabhost);

            // Acts only when the horizontal travel exceeds the vertical travel.
            if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
                // A leftward swipe of more than 40 moves to the next tab. For example, e1.x = 300
                // and e2.x = 200 gives 100 > 40, so the next tab is shown. A rightward swipe of
                // more than 40 moves back, but never before tab 0.
                if ((e1.getX() - e2.getX()) > 40 && tabHost.getCurrentTab() < tabHost.getChildCount()) {
                    tabHost.setCurrentTab(tabHost.getCurrentTab() + 1);
                } else if ((e2.getX() - e1.getX()) > 40 && tabHost.getCurrentTab() > 0) {
                    tabHost.setCurrentTab(tabHost.getCurrentTab() - 1);
                } else {
                    LogUtils.i("do nothing");
                }

                // A horizontal fling is reported as consumed even when no tab changed.
                return true;
            }
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // nothing to do
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // nothing to do
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Sets key_type to the given code on the row whose key_id is that same code, returning an
     * original row to its own code. For example, 105 writes key_type 105 where key_id is 105.
     */
    public final void updateKeyIdFromDb(String deviceId, int deletedKeyType) {
        // only for those original learned keys
        ContentValues values = new ContentValues();

        values.put("key_type", deletedKeyType);
        String selection = "device_id = ? and device_create_time = ? and key_id = ?";
        String[] selectionArgs = new String[] {
                deviceId, mDevice.getCreateTime(), String.valueOf(deletedKeyType)
        };
        DbOperationUtil dbTool = DbOperationUtil.getInstance();
        Uri remoteKeys = RemoteControllerDb.getUriOfRemoteKeys();

        dbTool.update(remoteKeys, values, selection, selectionArgs);
    }

    /**
     * Writes keyCode into key_type of the row whose key_id is originalKeyCode, for this device and
     * creation time.
     */
    public final void updateKeyToDb(final String deviceId, final int keyCode, int originalKeyCode) {
        // only for those original learned keys
        ContentValues values = new ContentValues();

        values.put("key_type", keyCode);
        String selection = "device_id = ? and device_create_time = ? and key_id = ?";
        String[] selectionArgs = new String[] {
                deviceId, mDevice.getCreateTime(), String.valueOf(originalKeyCode)
        };
        DbOperationUtil dbTool = DbOperationUtil.getInstance();
        Uri remoteKeys = RemoteControllerDb.getUriOfRemoteKeys();

        dbTool.update(remoteKeys, values, selection, selectionArgs);
    }

    /**
     * Session-learned rows have key_id 0; this deletes the one whose key_type is the previous
     * code.
     */
    public final void deleteRelearnKeyFromDb(final String deviceId, final int oldKeyCodeId) {
        String selection = "device_id = ? and device_create_time = ? and key_id = ? and key_type = ?";
        String[] selectionArgs = new String[] {
                deviceId, mDevice.getCreateTime(), String.valueOf(0),
                String.valueOf(oldKeyCodeId)
        };

        DbOperationUtil dbTool = DbOperationUtil.getInstance();
        Uri remoteKeys = RemoteControllerDb.getUriOfRemoteKeys();

        dbTool.delete(remoteKeys, selection, selectionArgs);
    }

    /**
     * Undoes a session-learned key. The button must be in mNewLearnedButtons, because its code is
     * unboxed from there. There are three cases: an original key still available, an original key
     * no longer available, and a key that was never original.
     */
    public final void deleteKeyFromDb(final String deviceId, final int buttonId) {
        String deleteSelection;
        String[] selectionArgs;
        DbOperationUtil dbTool = DbOperationUtil.getInstance();
        Uri remoteKeys = RemoteControllerDb.getUriOfRemoteKeys();

        // get old keyCode
        int oldKeyCodeId = mNewLearnedButtons.get(buttonId);
        LogUtils.d(TAG, "deleteKeyFromDb keyCode =  ", oldKeyCodeId);

        if (isOriginalLearnedButton(buttonId)) {
            if (isOriginKeyAvaliable(buttonId)) {
                // restore original learned button
                deleteSelection = "device_id = ? and device_create_time = ? and key_id = ? and key_type = ?";
                selectionArgs = new String[] {
                    deviceId, mDevice.getCreateTime(), String.valueOf(0),
                    String.valueOf(oldKeyCodeId)
                };
                dbTool.delete(remoteKeys, deleteSelection, selectionArgs);
                // After the session row is gone, the original row's key_type is reset to its own
                // key code.
                updateKeyToDb(deviceId, mOriginalLearnedButtons.get(buttonId), mOriginalLearnedButtons.get(buttonId));
            } else {
                // delete unavailable original learned button
                deleteSelection = "device_id = ? and device_create_time = ? and key_type = ?";
                selectionArgs = new String[] {
                        deviceId, mDevice.getCreateTime(), String.valueOf(oldKeyCodeId)
                };
                dbTool.delete(remoteKeys, deleteSelection, selectionArgs);
            }
        } else {
            // delete newly learned key
            deleteSelection = "device_id = ? and device_create_time = ? and key_type = ?";
            selectionArgs = new String[] {
                    deviceId, mDevice.getCreateTime(), String.valueOf(oldKeyCodeId)
            };
            dbTool.delete(remoteKeys, deleteSelection, selectionArgs);
        }
    }

    /**
     * Removes every key row stored for this device id and creation time.
     */
    public final void deleteAllKeysFromDb() {
        DbOperationUtil dbTool = DbOperationUtil.getInstance();
        Uri remoteKeys = RemoteControllerDb.getUriOfRemoteKeys();
        String deleteSelection = "device_id = ? and device_create_time = ?";
        String selectionArgs[] = new String[] {
                mDevice.getId(), mDevice.getCreateTime()
        };
        dbTool.delete(remoteKeys, deleteSelection, selectionArgs);
    }

    /**
     * Reads key_freq of the original row for this button, whose key_id is the original code. The
     * result is false when the row is missing, when the frequency is not positive, or when a
     * SQLException occurs. The button must be in mOriginalLearnedButtons.
     */
    public final boolean isOriginKeyAvaliable(int buttonId) {
        boolean isAvaliable = false;
        Cursor cursor = null;
        int originKeyCode = mOriginalLearnedButtons.get(buttonId);
        try {

            String originSelection = "device_id = ? and device_create_time = ? and key_id = ?";
            String originSelectionArgs[] = new String[] {
                    mDevice.getId(), mDevice.getCreateTime(), String.valueOf(originKeyCode)
            };
            DbOperationUtil dbTool = DbOperationUtil.getInstance();
            Uri remoteKeys = RemoteControllerDb.getUriOfRemoteKeys();
            cursor = dbTool.query(remoteKeys, new String[] {
                    "key_freq"
            }, originSelection, originSelectionArgs);

            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                // the original key is available only if its frequency is positive
                if (cursor.getInt(0) > 0) {
                    isAvaliable = true;
                }
            }

        } catch (SQLException e) {
            LogUtils.e(TAG, "isOriginKeyAvaliable exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isAvaliable;
    }

    /**
     * Deletes every row of this device whose key_type equals the type recorded for the button at
     * load time, whatever its key_id. The button must be in mOriginalButtonTypes.
     */
    public final void deleteOriginUnAvaliableKeyFromDb(int buttonId) {
        DbOperationUtil dbTool = DbOperationUtil.getInstance();
        Uri remoteKeys = RemoteControllerDb.getUriOfRemoteKeys();

        int originKeyType = mOriginalButtonTypes.get(buttonId);
        String deleteSelection = "device_id = ? and device_create_time = ? and key_type = ?";
        String selectionArgs[] = new String[] {
                mDevice.getId(), mDevice.getCreateTime(), String.valueOf(originKeyType)
        };
        dbTool.delete(remoteKeys, deleteSelection, selectionArgs);
    }

    /**
     * Deletes the session row (key_id 0) whose key_type equals the button's recorded original
     * type. It then resets the original row's key_type to its key code, so the stored key is kept.
     */
    public final void deleteOriginAvaliableKeyFromDb(int buttonId) {
        DbOperationUtil dbTool = DbOperationUtil.getInstance();
        Uri remoteKeys = RemoteControllerDb.getUriOfRemoteKeys();

        int originKeyType = mOriginalButtonTypes.get(buttonId);
        String originDeleteSelection = "device_id = ? and device_create_time = ? and key_id = ? and key_type = ?";

        String originSelectionArgs[] = new String[] {
                mDevice.getId(), mDevice.getCreateTime(), String.valueOf(0),
                String.valueOf(originKeyType)
        };
        dbTool.delete(remoteKeys, originDeleteSelection, originSelectionArgs);

        updateKeyToDb(mDevice.getId(), mOriginalLearnedButtons.get(buttonId), mOriginalLearnedButtons.get(buttonId));
    }

    /**
     * Any tapped button except the power toggle opens learning directly; the power toggle only
     * shows a toast.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        final int buttonId = v.getId();
        if (buttonId == R.id.btn_tvpower_toggle) {
            Toast.makeText(this, R.string.stb_tv_power_edit_toast, Toast.LENGTH_SHORT).show();
            return;
        }

        startLearnKey(buttonId);

    }

    /**
     * The save icon is enabled and wired to mSaveListener only while newly learned keys exist.
     * Otherwise a disabled icon with no listener is shown. The content description is set in both
     * cases.
     */
    public final void refreshActionBar() {
        if ((mActionbar = getActionBar()) == null) {
            return;
        }

        if (hasNewLearnedButtons()) {
            ActionBarEx.setEndIcon(mActionbar, mHwToolbar, true, getResources().getDrawable(
                    R.drawable.ic_save_normal), mSaveListener);
        } else {
            ActionBarEx.setEndIcon(mActionbar, mHwToolbar, true, getResources().getDrawable(
                    R.drawable.ic_save_disable), null);
        }
        ActionBarEx.setEndContentDescription(mHwToolbar, getResources().getString(R.string.save));
    }
}
