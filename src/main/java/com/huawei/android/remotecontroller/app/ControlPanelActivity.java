package com.huawei.android.remotecontroller.app;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.DeviceTurnplate;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.view.TabLayoutSetup;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.RemoteControllerService;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.KeyCode;
import com.huawei.remotecontroller.appfeature.LogUtils;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The key panel of a saved remote. Each press sends one start and one stop through the service,
 * which sends to the turnplate's current device.
 */
public class ControlPanelActivity extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener, RemoteController.OnStateChangeListener {

    private static final String TAG = "ControlPanelActivity";

    // result of ExpandKeysActivity when its selection may have changed
    private static final int RESULT_EXPAND_KEYS = 5003;

    private static final int MENU_ALL_EXPAND_KEYS = Menu.FIRST;

    // key code of the TV power key on a set-top box panel
    private static final int KEY_CODE_TV_POWER_OF_STB = KeyCode.POWER_TOGGLE_TV;

    // temperature reported when the air conditioner has none
    private static final int TEMPERATURE_NONE = -275;

    // keys that highlight the navigation ring while pressed
    private static final int[] NAVI_BUTTON_IDS = new int[] {
        R.id.btn_cursor_up, R.id.btn_cursor_down, R.id.btn_cursor_left, R.id.btn_cursor_right, R.id.btn_ok
    };

    public RemoteController mDevice;

    public int mLayout;

    public HwToolbar mHwToolbar;

    public AlertDialog mChooseTvDialog;

    public RemoteControllerService mRemoteControllerService;

    public boolean mIsServiceBound = false;

    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof RemoteControllerService.ServiceBinder) {
                LogUtils.i(TAG, "onServiceConnected success");
                mRemoteControllerService = ((RemoteControllerService.ServiceBinder) service).getService();
                // An air conditioner answers with its state through onStateChange.
                mRemoteControllerService.activateDevice(ControlPanelActivity.this);
            } else {
                LogUtils.e(TAG, "service is not RemoteControllerService.ServiceBinder");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mRemoteControllerService = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.e(TAG, "onCreate: invalid intent");
            CommonUtils.activityFinish(this);
            return;
        }
        int index = IntentHelper.getIntExtra(intent, "device_index", -1);
        if (!HelpUtils.isDeviceIndexValid(index) || index >= DevicesCache.size()) {
            LogUtils.e(TAG, "onCreate: invalid device index ", index);
            CommonUtils.activityFinish(this);
            return;
        }

        // The service sends to the turnplate's current device, so the turnplate is pointed at the
        // chosen remote of the current list first.
        DeviceTurnplate turnplate = HelpUtils.getDeviceTurnplate();
        if (turnplate != null) {
            turnplate.refresh(DevicesCache.getDevices(), index);
        }
        mDevice = HelpUtils.getCurrentDevice();
        if (mDevice == null) {
            LogUtils.e(TAG, "onCreate: invalid device");
            CommonUtils.activityFinish(this);
            return;
        }

        int type = mDevice.getType();
        mLayout = HelpUtils.findControlLayoutByDeviceType(type, HelpUtils.getCurrentLayoutType());
        if (!HelpUtils.isValidLayout(mLayout)) {
            LogUtils.e(TAG, "onCreate: invalid layout ", mLayout, " deviceType = ", type);
            CommonUtils.activityFinish(this);
            return;
        }
        setContentView(mLayout);
        initActionBar();
        initView(type);

        HelpUtils.bindRemoteControllerService(this, mServiceConnection);
        mIsServiceBound = true;
    }

    public final void initActionBar() {
        mHwToolbar = (HwToolbar) findViewById(R.id.hwtoolbar);
        setActionBar(mHwToolbar);
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(mDevice.getName());
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public final void initView(int type) {
        // The tab panels are inflated first, so their keys exist when the buttons are bound.
        TabLayoutSetup.setup(this, type);
        if (type == DeviceType.TV || type == DeviceType.STB || type == DeviceType.DVD
            || type == DeviceType.PROJECTOR) {
            UiUtil.setMenuViewParams(this);
        }

        HelpUtils.bindButtons(HelpUtils.findButtonIdByLayout(mLayout), this, this, mDevice,
            DbOperationUtil.getInstance());
        for (int id : NAVI_BUTTON_IDS) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnTouchListener(this);
            }
        }
        refreshExpandKeys();
    }

    /**
     * Fills the expand panel with the keys selected in ExpandKeysActivity, in row order. Built-in
     * keys show their own name and send their key id; learned expand keys show the stored name and
     * send their key type. Unused slots are hidden.
     */
    public final void refreshExpandKeys() {
        Integer[] slotIds = HelpUtils.findButtonIdByLayout(R.layout.expand_panel);
        Map<Integer, Integer> keysMap = HelpUtils.findStringIdMapByDeviceType(mDevice.getType());
        List<String> names = new ArrayList<String>(slotIds.length);
        List<Integer> codes = new ArrayList<Integer>(slotIds.length);

        Cursor cursor = null;
        try {
            // ExpandKeysActivity destroys the shared instance when it closes, so it is fetched
            // afresh here.
            cursor = DbOperationUtil.getInstance().query(RemoteControllerDb.getUriOfRemoteKeys(),
                new String[] {"key_id", "key_type", "key_name", "select_status", "key_expandlearn"},
                "device_id = ? and device_create_time = ?",
                new String[] {mDevice.getId(), mDevice.getCreateTime()});
            while (cursor != null && cursor.moveToNext()) {
                if (!"selected".equals(cursor.getString(3))) {
                    continue;
                }
                int keyId = cursor.getInt(0);
                if (keyId != 0) {
                    if (keysMap.containsKey(keyId)) {
                        names.add(getString(keysMap.get(keyId)));
                        codes.add(keyId);
                    }
                } else if ("expandlearnkey".equals(cursor.getString(4))) {
                    names.add(cursor.getString(2));
                    codes.add(cursor.getInt(1));
                } else {
                    LogUtils.i(TAG, "not an expand key");
                }
            }
        } catch (SQLException e) {
            LogUtils.e(TAG, "refreshExpandKeys error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        for (int i = 0; i < slotIds.length; i++) {
            View slot = findViewById(slotIds[i]);
            if (slot == null) {
                continue;
            }
            if (i < codes.size()) {
                if (slot instanceof TextView) {
                    ((TextView) slot).setText(names.get(i));
                }
                slot.setTag(codes.get(i));
                slot.setOnClickListener(this);
                slot.setVisibility(View.VISIBLE);
            } else {
                slot.setTag(null);
                slot.setOnClickListener(null);
                slot.setVisibility(View.GONE);
            }
        }
    }

    public final boolean isExpandKey(int buttonId) {
        return Arrays.asList(HelpUtils.findButtonIdByLayout(R.layout.expand_panel)).contains(buttonId);
    }

    @Override
    public void onClick(View v) {
        if (v == null || mDevice == null) {
            return;
        }
        int buttonId = v.getId();
        if (buttonId == R.id.btn_tvpower_toggle) {
            handleTvPowerOfStb();
            return;
        }
        int keyCode;
        if (isExpandKey(buttonId)) {
            // An expand key carries its code in the tag set by refreshExpandKeys.
            keyCode = (v.getTag() instanceof Integer) ? (Integer) v.getTag() : KeyCode.MAX;
        } else {
            keyCode = HelpUtils.findKeyCodeByButtonId(DbOperationUtil.getInstance(), mDevice.getId(),
                mDevice.getCreateTime(), buttonId);
        }
        LogUtils.d(TAG, "onClick keyCode = ", keyCode);
        if (!KeyCode.isValid(keyCode) || mRemoteControllerService == null) {
            return;
        }
        if (HelpUtils.isConflictWithAudio("can_trans")) {
            HelpUtils.telephoneReceiverOccupyToast(this, TAG);
            return;
        }
        // One press is one frame: the service queues the start and the stop of the key.
        mRemoteControllerService.startCommand(keyCode);
        mRemoteControllerService.stopCommand(keyCode);
    }

    /**
     * The TV power key of a set-top box panel sends the power code of the TV paired with this
     * box. Without a pairing the user picks one of the saved TVs first.
     */
    public final void handleTvPowerOfStb() {
        String tvCreateTime = DevicesCache.getTvTimeIdOfStbFun(mDevice.getCreateTime());
        if (tvCreateTime == null || HelpUtils.getTvOfStbDevice(tvCreateTime) == null) {
            showChooseTvDialog();
            return;
        }
        sendTvPowerOfStb(tvCreateTime);
    }

    public final void showChooseTvDialog() {
        final List<RemoteController> tvDevices = DevicesCache.getAllNeedTypeDevices(DeviceType.TV);
        if (tvDevices.isEmpty()) {
            LogUtils.i(TAG, "showChooseTvDialog: no saved tv");
            return;
        }
        String[] tvNames = new String[tvDevices.size()];
        for (int i = 0; i < tvNames.length; i++) {
            tvNames[i] = tvDevices.get(i).getName();
        }
        mChooseTvDialog = new AlertDialog.Builder(this)
            .setTitle(R.string.device_type_tv)
            .setSingleChoiceItems(tvNames, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (which < 0 || which >= tvDevices.size()) {
                        return;
                    }
                    String tvCreateTime = tvDevices.get(which).getCreateTime();
                    DevicesCache.addTvKeyOfStbDevice(mDevice.getCreateTime(), tvCreateTime);
                    sendTvPowerOfStb(tvCreateTime);
                }
            })
            .create();
        mChooseTvDialog.show();
    }

    /**
     * The create time of the TV stands for the channel id the service expects.
     */
    public final void sendTvPowerOfStb(String tvCreateTime) {
        if (mRemoteControllerService == null) {
            return;
        }
        if (HelpUtils.isConflictWithAudio("can_trans")) {
            HelpUtils.telephoneReceiverOccupyToast(this, TAG);
            return;
        }
        mRemoteControllerService.startTvofstbCommand(KEY_CODE_TV_POWER_OF_STB, tvCreateTime);
        mRemoteControllerService.stopTvOfStbCommand(KEY_CODE_TV_POWER_OF_STB, tvCreateTime);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == null || event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HelpUtils.handleNaviButtons(this, v.getId(), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                HelpUtils.handleNaviButtons(this, v.getId(), false);
                break;
            default:
                break;
        }
        // Returning false lets the key handle the click as well.
        return false;
    }

    /**
     * Air conditioner state: power, temperature, mode, fan speed and the two swings. Called on
     * activation from the main thread and after each key from the command thread.
     */
    @Override
    public void onStateChange(final Map<Integer, Integer> statusMap, Map<Integer, Boolean> flagMap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshAirConditionState(statusMap);
            }
        });
    }

    public final void refreshAirConditionState(Map<Integer, Integer> statusMap) {
        boolean isOn = statusMap != null && Integer.valueOf(1).equals(statusMap.get(0));

        TextView temperatureView = (TextView) findViewById(R.id.air_condition_temperature);
        Integer temperature = isOn ? statusMap.get(1) : null;
        if (temperatureView != null) {
            if (temperature != null && temperature != TEMPERATURE_NONE) {
                temperatureView.setText(String.format(Locale.getDefault(), "%d°C", temperature));
                temperatureView.setVisibility(View.VISIBLE);
            } else {
                temperatureView.setVisibility(View.GONE);
            }
        }

        TextView modeView = (TextView) findViewById(R.id.air_condition_mode);
        int modeStringId = (isOn && statusMap.containsKey(2)) ? HelpUtils.findStringIdByMode(statusMap.get(2)) : -1;
        if (modeView != null) {
            if (modeStringId != -1) {
                modeView.setText(modeStringId);
                modeView.setVisibility(View.VISIBLE);
            } else {
                modeView.setVisibility(View.GONE);
            }
        }

        showStateImage(R.id.air_condition_fan_speed, (isOn && statusMap.containsKey(3))
            ? HelpUtils.findDrawableIdByFanSpeed(statusMap.get(3)) : -1);
        showStateImage(R.id.air_condition_swing_vertical, (isOn && statusMap.containsKey(4))
            ? HelpUtils.findDrawableIdBySwingVertical(statusMap.get(4)) : -1);
        showStateImage(R.id.air_condition_swing_horizontal, (isOn && statusMap.containsKey(5))
            ? HelpUtils.findDrawableIdBySwingHorizontal(statusMap.get(5)) : -1);
    }

    public final void showStateImage(int viewId, int drawableId) {
        ImageView imageView = (ImageView) findViewById(viewId);
        if (imageView == null) {
            return;
        }
        if (drawableId != -1) {
            imageView.setImageResource(drawableId);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The expand panel exists only where learning is supported, and so does its editor.
        if (menu != null && HelpUtils.IS_SUPPORT_LEARN) {
            menu.clear();
            menu.add(0, MENU_ALL_EXPAND_KEYS, 0, R.string.all_expand_keys)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (item.getItemId() == android.R.id.home) {
            CommonUtils.activityFinish(this);
            return true;
        }
        if (item.getItemId() == MENU_ALL_EXPAND_KEYS) {
            Intent intent = new Intent(this, ExpandKeysActivity.class);
            intent.putExtra("device_index", HelpUtils.getCurrentDeviceIndex());
            HelpUtils.startActivity(this, intent, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_EXPAND_KEYS && mDevice != null) {
            refreshExpandKeys();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume");
        if (!RemoteControllerApplication.isServiceReady()) {
            CommonUtils.activityFinish(this);
            return;
        }
        // The first activation comes with the connection; later resumes activate again.
        if (mRemoteControllerService != null) {
            mRemoteControllerService.activateDevice(this);
        }
    }

    @Override
    public void onPause() {
        // Sends the stop of a held key, resets the toggle tags and drops this listener.
        if (mRemoteControllerService != null) {
            mRemoteControllerService.deactivateDevice();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mChooseTvDialog != null && mChooseTvDialog.isShowing()) {
            mChooseTvDialog.dismiss();
            mChooseTvDialog = null;
        }
        // Only a finished onCreate has bound the service; unbinding an unbound connection throws.
        if (mIsServiceBound) {
            HelpUtils.unbindRemoteControllerService(this, mServiceConnection);
            mIsServiceBound = false;
        }
        super.onDestroy();
    }
}
