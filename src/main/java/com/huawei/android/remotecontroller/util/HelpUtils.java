package com.huawei.android.remotecontroller.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson2.JSONObject;
import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.android.os.VibratorEx;
import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.app.CustomizedTemplateListActivity;
import com.huawei.android.remotecontroller.app.EditControllerActivity;
import com.huawei.android.remotecontroller.app.LearnKeyActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.epg.ChannelActivity;
import com.huawei.android.remotecontroller.epg.ProviderPreferenceActivity;
import com.huawei.android.remotecontroller.helpcenter.help.HelpGridActivity;
import com.huawei.android.remotecontroller.https.BaseRestfulService;
import com.huawei.android.remotecontroller.https.CommonCallback;
import com.huawei.android.remotecontroller.https.ResponseCallback;
import com.huawei.android.remotecontroller.view.LearningImageButton;
import com.huawei.android.remotecontroller.view.NaviButtonLayout;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.RemoteControllerService;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.KeyCode;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Help utils.
 */
public class HelpUtils {
    /**
     * that device whether support learn IR remote code dynamic.
     */
    public static final boolean IS_SUPPORT_LEARN = SystemPropertiesEx
            .getBoolean("hw_mc.irda_learning_support", true);
    /**
     * that device whether need show pairing help.
     */
    public static final boolean IS_SHOW_PARING_HELP = SystemPropertiesEx
            .getBoolean("hw_mc.remotecontroller.show_paring_help", false);
    // tab panel layouts shown when creating a remote controller
    public static final Integer[] TAB_LAYOUTS;

    public static final Integer[] CAMERA_TAB_LAYOUTS;

    public static final Map<Integer, Integer> TAB_LAYOUTS_TO_VIEWS;

    public static final HandlerThread WORKER_THREAD;

    public static final Object VIBRATE_LOCK = new Object();

    public static final Map<Integer, Map<Integer, Integer>> LAYOUT_TYPE_TO_LAYOUT_MAP;

    public static final Map<Integer, Map<Integer, Integer>> LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP;

    public static final Map<Integer, Integer> BUTTON_ID_TO_KEY_CODES;

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS;

    public static final Map<Integer, Map<Integer, Integer>> DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP;

    public static final Map<Integer, Integer[]> LAYOUT_TO_BUTTONS;

    public static final Integer[] CONTROL_TAB_LAYOUTS;

    public static final Map<Integer, Integer> CONTROL_TAB_LAYOUTS_TO_VIEWS;

    public static final Map<Integer, Integer> DEVICE_TYPE_TO_DRAWABLES;

    public static final Map<Integer, Integer> DEVICE_TYPE_TO_CARD_DRAWABLES;

    public static final Map<Integer, Integer> AIRCONDITION_MODE_TO_STRING_IDS;

    public static final Map<Integer, Integer> FAN_SPEED_TO_DRAWABLE_IDS;

    public static final Map<Integer, Integer> SWING_VERTICAL_TO_DRAWABLE_IDS;

    public static final Map<Integer, Integer> SWING_HORIZONTAL_TO_DRAWABLE_IDS;

    public static final Map<Integer, Integer> KEY_CODE_TO_BUTTON_IDS;

    public static final Map<Integer, Integer> KEY_CODE_TO_DRAWABLE_IDS;

    public static Vibrator sVibrator;

    public static VibratorEx sVibratorEx;

    public static SoundPool sSoundPool;

    public static Handler sWorkerHandler;

    public static String sIcpUrl;

    static {
        TAB_LAYOUTS = new Integer[]{
            R.layout.number_panel, R.layout.number_symbol_panel,
            R.layout.menu_panel, R.layout.expand_panel
        };
        CAMERA_TAB_LAYOUTS = new Integer[]{R.layout.menu_panel, R.layout.expand_panel};
        TAB_LAYOUTS_TO_VIEWS = MapUtils.getTabLayoutToView();
        // The worker thread must be started before getLooper() is called. Otherwise getLooper()
        // returns null and the Handler constructor fails. That is why start() comes right before
        // the handler is created, at the end of this block.
        WORKER_THREAD = new HandlerThread("RemoteControllerHelpUtils-Thread");
        LAYOUT_TYPE_TO_LAYOUT_MAP = MapUtils.getLayoutTypeToLayoutMap();
        LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP = MapUtils.getLayoutTypeToControlLayoutMap();
        BUTTON_ID_TO_KEY_CODES = MapUtils.getButtonIdToKeyCode();
        KEY_CODE_TO_STRING_IDS = MapUtils.getKeyCodeToStringId();
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP = MapUtils.getDeviceTypeToKeyCodeToStringIdMap();
        LAYOUT_TO_BUTTONS = MapUtils.getLayoutToButton();
        CONTROL_TAB_LAYOUTS = new Integer[]{
            R.layout.control_number_panel, R.layout.control_number_symbol_panel,
            R.layout.menu_panel, R.layout.expand_panel
        };
        CONTROL_TAB_LAYOUTS_TO_VIEWS = MapUtils.getControlTabLayoutToView();
        DEVICE_TYPE_TO_DRAWABLES = MapUtils.getDeviceTypeToDrawable();
        DEVICE_TYPE_TO_CARD_DRAWABLES = MapUtils.getCardDeviceTypeToDrawable();
        AIRCONDITION_MODE_TO_STRING_IDS = MapUtils.getAirconditionModeToStringId();
        FAN_SPEED_TO_DRAWABLE_IDS = MapUtils.getFanSpeedToDrawableId();
        SWING_VERTICAL_TO_DRAWABLE_IDS = MapUtils.getSwingVerticalToDrawableId();
        SWING_HORIZONTAL_TO_DRAWABLE_IDS = MapUtils.getSwingHorizontalToDrawableId();
        KEY_CODE_TO_BUTTON_IDS = MapUtils.getKeyCodeToButtonId();
        KEY_CODE_TO_DRAWABLE_IDS = MapUtils.getKeyCodeToDrawableId();
        // Sound and vibration objects stay null until soundVibrateInit runs. Every use of them
        // checks for null first.
        sVibrator = null;
        sVibratorEx = null;
        sSoundPool = null;
        sIcpUrl = "";
        WORKER_THREAD.start();
        sWorkerHandler = new Handler(WORKER_THREAD.getLooper());
    }

    /**
     * Get ICP url.
     *
     * @return ICP url
     */
    public static String getIcpUrl() {
        return sIcpUrl;
    }

    /**
     * Set ICP url.
     *
     * @param icpUrl url
     */
    public static void setIcpUrl(String icpUrl) {
        sIcpUrl = icpUrl;
    }

    /**
     * Find key code by button's id according to learned remote keys.
     *
     * @param dbUtil database util.
     * @param deviceId the device id.
     * @param deviceCreateTime the device of AC current scene.
     * @param buttonId the button id.
     * @return 9999 if the key code does not exist in learned remote keys,
     *         else the key code.
     */
    public static int findLearnedKeyCodeByButtonId(DbOperationUtil dbUtil,
            String deviceId, String deviceCreateTime, int buttonId) {
        return CommonUtils.queryLearnedKeyCodeFromDb(dbUtil, deviceId, deviceCreateTime, buttonId);
    }

    /**
     * Get device turnplate.
     *
     * @return the device turnplate
     */
    public static DeviceTurnplate getDeviceTurnplate() {
        return RemoteControllerApplication.getDeviceTurnplate();
    }

    /**
     * Get current device index.
     *
     * @return the current device index. if device turnplate is null, return -1.
     */
    public static int getCurrentDeviceIndex() {
        DeviceTurnplate turnplate = getDeviceTurnplate();
        // Gives -1 when there is no turnplate, which isDeviceIndexValid rejects.
        return turnplate == null ? -1 : turnplate.getCurrentIndex();
    }

    /**
     * Get current device.
     *
     * @return the current device. if device turnplate is null, return null.
     */
    public static RemoteController getCurrentDevice() {
        DeviceTurnplate turnplate = getDeviceTurnplate();
        return turnplate == null ? null : turnplate.getCurrentDevice();
    }

    /**
     * Get the tv device of the stb by stb device id.
     *
     * @param stbDeviceId the stb device id
     * @return null if device turnplate is null,
     *         else return the tv device of the stb.
     */
    public static RemoteController getTvOfStbDevice(String stbDeviceId) {
        DeviceTurnplate turnplate = getDeviceTurnplate();
        return turnplate == null ? null : turnplate.getTvOfStbDevice(stbDeviceId);
    }

    /**
     * Get current layout type.
     *
     * @return the current layout type. if device turnplate is null, return -1.
     */
    public static int getCurrentLayoutType() {
        DeviceTurnplate turnplate = getDeviceTurnplate();
        // Uses getCurrentDevice, which may be null even when a turnplate exists.
        return turnplate == null ? -1 : turnplate.getLayoutType(getCurrentDevice());
    }

    /**
     * Find button id by key code.
     *
     * @param keyCode the key code
     * @return button id. return -1 if button id does not exist in database, else return button id.
     */
    public static int findButtonIdByKeyCode(int keyCode) {
        // Returns -1 for key codes that have no button.
        return KEY_CODE_TO_BUTTON_IDS.containsKey(keyCode)
            ? KEY_CODE_TO_BUTTON_IDS.get(keyCode) : -1;
    }

    /**
     * Find key code by button's id.
     *
     * @param buttonId the button id
     * @return key code. return 9999 if button id does not exist in database,
     *         else return the key code.
     */
    public static int findKeyCodeByButtonId(int buttonId) {
        // Returns 9999 for buttons with no key code. Other lookups use 9999 as the "not found"
        // value.
        return BUTTON_ID_TO_KEY_CODES.containsKey(buttonId)
            ? BUTTON_ID_TO_KEY_CODES.get(buttonId) : KeyCode.UNKNOWN;
    }

    /**
     * Find key code by button's id according to learned remote keys.
     *
     * @param dbUtil database util.
     * @param deviceId the device id.
     * @param deviceCreateTime the device of AC current scene.
     * @param buttonId the button id.
     * @return 9999 if the key code does not exist in learned remote keys, else the key code.
     */
    public static int findKeyCodeByButtonId(DbOperationUtil dbUtil,
            String deviceId, String deviceCreateTime, int buttonId) {
        // Returns -1 rather than the 9999 "not found" value when there is no database. Callers
        // that test only for 9999 will treat -1 as a real key code.
        if (null == dbUtil) {
            return -1;
        }
        // The swing buttons never go through the learned-key lookup. Up/down prefers 1207, then
        // 1205, and left/right checks only 1206. Both fall back to 1208 when the device has none
        // of them stored.
        if (buttonId == R.id.btn_swing_up_down) {
            if (CommonUtils.queryRemoteOneKeyCodeFromDb(dbUtil,
                    deviceId, deviceCreateTime, KeyCode.SWING_NEWDEV)) {
                return KeyCode.SWING_NEWDEV;
            } else if (CommonUtils.queryRemoteOneKeyCodeFromDb(dbUtil,
                    deviceId, deviceCreateTime, 1205)) {
                return 1205;
            }
            return KeyCode.SWING_ALL_DIRECTION;
        } else if (buttonId == R.id.btn_swing_left_right) {
            if (CommonUtils.queryRemoteOneKeyCodeFromDb(dbUtil,
                    deviceId, deviceCreateTime, 1206)) {
                return 1206;
            }
            return KeyCode.SWING_ALL_DIRECTION;
        }

        // A learned key code for this device takes priority. The static button table is used only
        // when the learned lookup reports 9999.
        int keyCode = findLearnedKeyCodeByButtonId(dbUtil,
                deviceId, deviceCreateTime, buttonId);
        if (keyCode == KeyCode.UNKNOWN) {
            keyCode = findKeyCodeByButtonId(buttonId);
        }
        return keyCode;
    }

    /**
     * Find button for key then highlight it.
     *
     * @param activity to find the view.
     * @param buttonId the current pressing button's id.
     * @param flag if true, highlight the key for key pressing; if false, pop up the key.
     */
    public static void handleNaviButtons(Activity activity, int buttonId, boolean flag) {
        if (null == activity) {
            return;
        }
        NaviButtonLayout layout = (NaviButtonLayout) activity.findViewById(R.id.layout_navi);
        if (null == layout) {
            return;
        }
        // Pressing a direction or OK sets states 1 to 5, and releasing always resets the state to
        // 0. Other buttons do not change the state while pressed.
        if (flag) {
            switch (buttonId) {
                case R.id.btn_cursor_up:
                    layout.setState(2);
                    break;
                case R.id.btn_cursor_left:
                    layout.setState(1);
                    break;
                case R.id.btn_cursor_right:
                    layout.setState(3);
                    break;
                case R.id.btn_cursor_down:
                    layout.setState(4);
                    break;
                case R.id.btn_ok:
                    layout.setState(5);
                    break;
                default:
                    break;
            }
        } else {
            layout.setState(0);
        }
    }

    /**
     * Find button id by key code id.
     *
     * @param keyCodeId the key code
     * @return button id. return -1 if button id does not exist in database, else return button id.
     */
    public static int findButtonIdByKeyCodeId(int keyCodeId) {
        // Linear search for the reverse lookup. getValue() is unboxed, so the comparison is
        // numeric, not by reference. If several buttons share a key code, the first one in the
        // map's iteration order wins.
        for (Map.Entry<Integer, Integer> entry : BUTTON_ID_TO_KEY_CODES.entrySet()) {
            if (entry.getValue() == keyCodeId) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * Find buttons by LinearLayout id.
     *
     * @param layout the LinearLayout id
     * @return array of the button id
     */
    public static Integer[] findButtonIdByLayout(int layout) {
        return LAYOUT_TO_BUTTONS.containsKey(layout)
            ? LAYOUT_TO_BUTTONS.get(layout) : new Integer[0];
    }

    /**
     * Find string id by key code id.
     *
     * @param keyCodeId the key code
     * @return string id. return -1 if button id does not exist in database, else return string id.
     */
    public static int findStringIdByKeyCode(int keyCodeId) {
        return KEY_CODE_TO_STRING_IDS.containsKey(keyCodeId)
            ? KEY_CODE_TO_STRING_IDS.get(keyCodeId) : -1;
    }

    /**
     * Find drawable by key code id.
     *
     * @param keyCodeId the key code
     * @return drawable. return -1 if button id does not exist in database, else return drawable.
     */
    public static int findDrawableIdByKeyCode(int keyCodeId) {
        return KEY_CODE_TO_DRAWABLE_IDS.containsKey(keyCodeId)
            ? KEY_CODE_TO_DRAWABLE_IDS.get(keyCodeId) : -1;
    }

    /**
     * Find string id by running modes.
     *
     * @param mode running mode
     * @return string id. return -1 if mode does not exist in database, else return string id.
     */
    public static int findStringIdByMode(int mode) {
        return AIRCONDITION_MODE_TO_STRING_IDS.containsKey(mode)
            ? AIRCONDITION_MODE_TO_STRING_IDS.get(mode) : -1;
    }

    /**
     * Find drawable by fan speed.
     *
     * @param fanSpeed fan speed
     * @return drawable. return -1 if fan speed does not exist in database, else return drawable.
     */
    public static int findDrawableIdByFanSpeed(int fanSpeed) {
        return FAN_SPEED_TO_DRAWABLE_IDS.containsKey(fanSpeed)
            ? FAN_SPEED_TO_DRAWABLE_IDS.get(fanSpeed) : -1;
    }

    /**
     * Find drawable by swing direction.
     *
     * @param updown swing direction.
     * @return drawable. return -1 if swing direction does not exist in database, else return drawable.
     */
    public static int findDrawableIdBySwingVertical(int updown) {
        return SWING_VERTICAL_TO_DRAWABLE_IDS.containsKey(updown)
            ? SWING_VERTICAL_TO_DRAWABLE_IDS.get(updown) : -1;
    }

    /**
     * Find drawable by swing direction.
     *
     * @param leftRight swing direction.
     * @return drawable. return -1 if swing direction does not exist in database, else return drawable.
     */
    public static int findDrawableIdBySwingHorizontal(int leftRight) {
        return SWING_HORIZONTAL_TO_DRAWABLE_IDS.containsKey(leftRight) ?
                SWING_HORIZONTAL_TO_DRAWABLE_IDS.get(leftRight) : -1;
    }

    /**
     * Bind buttons with onclick listener.
     *
     * @param buttonIds the id of the buttons
     * @param activity the activity contain the buttons
     * @param listener onclick listener
     */
    public static void bindButtons(Integer[] buttonIds, Activity activity,
                                   View.OnClickListener listener) {
        if (activity == null || listener == null || (buttonIds == null || buttonIds.length == 0)) {
            return;
        }
        for (int i = 0; i < buttonIds.length; i++) {
            View button = activity.findViewById(buttonIds[i]);
            if (button != null) {
                button.setOnClickListener(listener);
            }
        }
    }

    /**
     * Bind buttons with onclick listener.
     *
     * @param buttonIds the id of the buttons
     * @param activity the activity contain the buttons
     * @param listener onclick listener
     * @param controller remote controller
     * @param dbUtil database util
     */
    public static void bindButtons(Integer[] buttonIds, Activity activity,
            View.OnClickListener listener, RemoteController controller, DbOperationUtil dbUtil) {
        // The guard returns before any button is touched, so earlier listeners and enabled states
        // stay as they were.
        if (buttonIds == null || buttonIds.length == 0 || controller == null) {
            return;
        }
        if (activity == null || listener == null) {
            return;
        }
        String controllerId = controller.getId();
        for (int i = 0; i < buttonIds.length; i++) {
            int id = buttonIds[i];
            View button = activity.findViewById(id);
            if (button == null) {
                continue;
            }
            // Clears any earlier listener first, so a button whose key is no longer stored for
            // this controller stops responding even if it was bound before.
            button.setOnClickListener(null);
            boolean keyNameExists = CommonUtils.queryRemoteKeysCodeFromDb(
                    dbUtil, controllerId, controller.getCreateTime(), id);
            if (keyNameExists) {
                button.setOnClickListener(listener);
            }
            // Only type 13 controllers get the grey text and the font-scale sizing. Grey is set
            // but never reset here, so a reused button keeps it after the key becomes available.
            if ((controller.getType() == DeviceType.FAN)
                && (button instanceof Button)) {
                Button fanButton = (Button) button;
                if (!keyNameExists) {
                    fanButton.setTextColor(Color.GRAY);
                }
                setFanButtonTextSize(activity, fanButton);
            }
            // Each button's enabled state always matches whether its key exists in the database,
            // regardless of the listener state.
            button.setEnabled(keyNameExists);
        }
    }

    /**
     * Set Font size for fan buttons.
     *
     * @param activity current activity
     * @param button fan button
     */
    public static void setFanButtonTextSize(Activity activity, Button button) {
        // Above a font scale of 1.3 the big button style is used, otherwise the standard one.
        if (TextFontScaleUtils
                .isGreaterWithCurrentScale(activity, 1.3F)) {
            TextFontScaleUtils.setButtonsBigScale(activity, button);
        } else {
            TextFontScaleUtils.setButtonsStandardScale(activity, button);
        }
    }

    /**
     * Bind buttons with onclick listener.
     *
     * @param buttonIds the id of the buttons
     * @param buttonItem button item
     * @param controller controller of current device
     * @param dbUtil database util
     * @param listener context menu item listener
     */
    public static void bindButtons(Integer[] buttonIds, ButtonItem buttonItem,
                                   RemoteController controller, DbOperationUtil dbUtil,
                                   View.OnCreateContextMenuListener listener) {
        // If anything required is missing, no button is changed.
        boolean validButtonIds = buttonIds != null
            && buttonIds.length != 0 && controller != null;
        boolean validListener = buttonItem != null && buttonItem.activity != null
            && buttonItem.listener != null;
        if (!validButtonIds || !validListener) {
            return;
        }
        for (int i = 0; i < buttonIds.length; i++) {
            // Image buttons stay clickable and get marked learned or unlearned with a matching
            // description. Plain buttons are always enabled and bound without any database check.
            if (buttonItem.isImageButton) {
                int id = buttonIds[i];
                // The cast to LearningImageButton is implied by the generic findViewById. Any id
                // here must therefore refer to that view type, or a ClassCastException follows.
                LearningImageButton button = buttonItem.activity.findViewById(id);
                if (button == null) {
                    continue;
                }
                button.setOnClickListener(buttonItem.listener);
                button.setIsLearned(CommonUtils.queryRemoteKeysCodeFromDb(
                    dbUtil, controller.getId(), controller.getCreateTime(), id));
                UiUtil.setLearningButtonDescription(buttonItem.activity, button);
                if (listener != null) {
                    button.setOnCreateContextMenuListener(listener);
                }
            } else {
                Button button = buttonItem.activity.findViewById(buttonIds[i]);
                if (button != null) {
                    button.setOnClickListener(buttonItem.listener);
                    button.setEnabled(true);
                }
            }
        }
    }

    /**
     * Show waiting dialog.
     *
     * @param context the context of the activity
     * @param stringId the string id need to show
     * @return the dialog
     */
    public static ProgressDialog showWaitingDialog(Context context, int stringId) {
        if (context == null) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getResources().getString(stringId));
        // The dialog cannot be cancelled by the user, so the caller must dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Show loading dialog.
     *
     * @param context the context of the activity
     * @return the dialog
     */
    public static ProgressDialog showLoadingDialog(Context context) {
        return showWaitingDialog(context, R.string.loading);
    }

    /**
     * Show loading data dialog.
     *
     * @param context the context of the activity
     * @return the dialog
     */
    public static Dialog showLoadingDataDialog(Context context) {
        if (context == null) {
            return null;
        }
        Dialog dialog = new Dialog(context, R.style.AlertDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.data_loading_dialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        // Showing on a window that is gone throws BadTokenException. It is logged here, and the
        // unshown dialog is still returned.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogUtils.w("HelpUtils", "show loading dialog error..");
        }
        return dialog;
    }

    /**
     * Show saving dialog.
     *
     * @param context the context of the activity
     * @return the dialog
     */
    public static ProgressDialog showSavingDialog(Context context) {
        return showWaitingDialog(context, R.string.saving);
    }

    /**
     * Show deleting dialog.
     *
     * @param context the context of the activity
     * @return the dialog
     */
    public static ProgressDialog showDeletingDialog(Context context) {
        return showWaitingDialog(context, R.string.deleting);
    }

    /**
     * Dismiss the dialog if the activity is running.
     *
     * @param context the context of the activity
     * @param dialog the dialog need to dismiss
     */
    public static void dismissDialog(Context context, ProgressDialog dialog) {
        // The context must be an Activity. The cast runs before the null check, and a null context
        // passes through the cast without error.
        Activity activity = (Activity) context;
        if (activity == null || dialog == null) {
            return;
        }
        // A dialog is not dismissed once its activity is finishing or destroyed.
        boolean finishingOrDestroyed = activity.isDestroyed() || activity.isFinishing();
        if (finishingOrDestroyed) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * Dismiss the dialog after a short delay if the activity is running.
     *
     * @param context the context of the activity
     * @param dialog the dialog need to dismiss
     */
    public static void dismissDialogDelayed(Context context, ProgressDialog dialog) {
        if (context == null || dialog == null) {
            return;
        }
        // This blocks the calling thread for 300 ms before dismissing. If it is called on the UI
        // thread, the UI freezes for that time. If the sleep is interrupted, the dismiss still
        // happens right away.
        try {
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            LogUtils.e("HelpUtils", "dismissDialogDelayed fail");
        }
        dismissDialog(context, dialog);
    }

    /**
     * Start RemoteControllerService.
     *
     * @param context the context of the activity
     * @param conn service connection
     */
    public static void startRemoteControllerService(Context context,
                                                    ServiceConnection conn) {
        if (context == null || conn == null) {
            return;
        }
        Intent svrIntent = new Intent();
        svrIntent.setClass(context, RemoteControllerService.class);
        try {
            // startService keeps the service running after the caller unbinds. bindService with
            // BIND_AUTO_CREATE gives the connection. Both steps are inside one try block, so if
            // startService throws, no bind is attempted.
            context.startService(svrIntent);
            context.bindService(svrIntent, conn, Context.BIND_AUTO_CREATE);
        } catch (IllegalStateException e) {
            LogUtils.e("HelpUtils", "startService fail");
        }
    }

    /**
     * Stop RemoteControllerService.
     *
     * @param context the context of the activity
     * @param conn service connection
     */
    public static void stopRemoteControllerService(Context context,
                                                   ServiceConnection conn) {
        if (context == null) {
            return;
        }
        Intent svrIntent = new Intent();
        svrIntent.setClass(context, RemoteControllerService.class);
        stopService(context, svrIntent, conn);
    }

    /**
     * Bind RemoteControllerService.
     *
     * @param context the context of the activity
     * @param conn service connection
     */
    public static void bindRemoteControllerService(Context context,
                                                   ServiceConnection conn) {
        if (context == null || conn == null) {
            return;
        }
        Intent svrIntent = new Intent();
        svrIntent.setClass(context, RemoteControllerService.class);
        try {
            context.bindService(svrIntent, conn, Context.BIND_AUTO_CREATE);
        } catch (IllegalStateException e) {
            LogUtils.e("HelpUtils", "bindService fail");
        }
    }

    /**
     * UnBind RemoteControllerService.
     *
     * @param context the context of the activity
     * @param conn service connection
     */
    public static void unbindRemoteControllerService(Context context, ServiceConnection conn) {
        if (context == null || conn == null) {
            return;
        }
        unbindService(context, conn);
    }

    /**
     * UnBind Service.
     *
     * @param context the context of the activity
     * @param conn service connection
     */
    public static void unbindService(Context context, ServiceConnection conn) {
        if (context == null || conn == null) {
            return;
        }
        // unbindService throws IllegalArgumentException if this connection is not currently bound.
        // That exception is not caught here.
        context.unbindService(conn);
    }

    /**
     * Stop Service.
     *
     * @param context the context of the activity
     * @param svrIntent service intent
     * @param conn service connection
     */
    public static void stopService(Context context, Intent svrIntent,
                                   ServiceConnection conn) {
        if (context == null || svrIntent == null) {
            return;
        }
        // Unbinding comes before stopService because a service that is still bound keeps running
        // after stopService. A null conn skips the unbind, and the stop still happens.
        unbindService(context, conn);
        context.stopService(svrIntent);
    }

    /**
     * jump to channel activity.
     *
     * @param activity the context of the activity
     */
    public static void startProgramMenu(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ChannelActivity.class);
        startActivity(activity, intent, false);
    }

    /**
     * jump to remote controller activity.
     *
     * @param activity the context of the activity
     */
    public static void startRemoteController(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, RemoteControllerActivity.class);
        startActivity(activity, intent, false);
    }

    /**
     * jump to help activity.
     *
     * @param activity the context of the activity
     */
    public static void startHelp(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, HelpGridActivity.class);
        startActivity(activity, intent, false);
    }

    /**
     * jump to provider activity.
     *
     * @param context the activity context
     */
    public static void startProvider(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProviderPreferenceActivity.class);
        try {
            context.startActivity(intent);
        } catch (ClassCastException | ActivityNotFoundException e) {
            LogUtils.e("HelpUtils", "startProvider exception");
        }
    }

    /**
     * jump to customized template list activity.
     *
     * @param activity the context of the activity
     */
    public static void startCustomizedTemplate(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CustomizedTemplateListActivity.class);
        startActivity(activity, intent, false);
    }

    /**
     * show a Toast to tell user get epg failed.
     *
     * @param context the context
     */
    public static void promptEpgFail(Context context) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, R.string.epg_control_config_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * jump to learn some key activity.
     *
     * @param activity the context of the activity
     * @param device device data
     * @param drawableId the key drawable id if the key need learn
     * @param buttonId the key button id
     */
    public static void startLearnKey(Activity activity, Device device, int drawableId,
                                     int buttonId) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LearnKeyActivity.class);
        // The device must not be null. Its fields are read without a check.
        intent.putExtra("device_id", device.deviceId);
        intent.putExtra("key_name_string_id", device.nameStringId);
        intent.putExtra("key_drawable_id", drawableId);
        // The key code comes from the static table only, ignoring learned keys. It is 9999 when
        // the button is not mapped.
        intent.putExtra("key_code", findKeyCodeByButtonId(buttonId));
        intent.putExtra("device_create_time", device.deviceCreateTime);
        // The button id doubles as the request code, so the result can be matched back to the key.
        SafeActivityUtils.startActivityForResultSafe(activity, intent, buttonId);
    }

    /**
     * jump to learn key activity.
     *
     * @param activity the context of the activity
     * @param deviceId the device id
     * @param deviceCreateTime the device of AC current scene
     * @param keyName need learn key name
     * @param requestCode the start activity for result request code
     */
    public static void startLearnKey(Activity activity, String deviceId,
                                     String deviceCreateTime, String keyName,
                                     int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LearnKeyActivity.class);
        intent.putExtra("device_id", deviceId);
        if (keyName != null) {
            intent.putExtra("key_name", keyName);
        }
        if (deviceCreateTime != null) {
            intent.putExtra("device_create_time", deviceCreateTime);
        }
        SafeActivityUtils.startActivityForResultSafe(activity, intent, requestCode);
    }

    /**
     * jump to edit controller activity to add[Unknown deviceType].
     *
     * @param activity the context of the activity
     * @param deviceIndex the device index
     */
    public static void startEditController(Activity activity, int deviceIndex) {
        // Layout type 1 is used as the starting layout when the device type is unknown.
        startEditController(activity, deviceIndex, 1, false);
    }

    /**
     * jump to edit controller activity to add[Known deviceType].
     *
     * @param activity the context of the activity
     * @param deviceType the device type
     * @param forResult whether need get an result
     */
    public static void startEditController(Activity activity, int deviceType,
                                           boolean forResult) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, EditControllerActivity.class);
        intent.putExtra("device_type", deviceType);
        startActivity(activity, intent, forResult);
    }

    /**
     * jump to edit controller activity to add.
     *
     * @param activity the context of the activity
     * @param deviceIndexOrType device type or device index
     * @param beginType layout type need show
     * @param forResult whether need get an result
     */
    public static void startEditController(Activity activity, int deviceIndexOrType,
                                           int beginType, boolean forResult) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, EditControllerActivity.class);
        intent.putExtra("layout_type", beginType);
        intent.putExtra("device_index", deviceIndexOrType);
        startActivity(activity, intent, forResult);
    }

    /**
     * jump to some activity.
     *
     * @param activity the context of the activity
     * @param intent the intent of the activity
     * @param forResult whether need get an result
     */
    public static void startActivity(Activity activity, Intent intent, boolean forResult) {
        if (activity == null || intent == null) {
            return;
        }
        if (forResult) {
            // Request code 0 is used for every result started this way, so callers cannot tell
            // them apart by code.
            SafeActivityUtils.startActivityForResultSafe(activity, intent, 0);
        } else {
            SafeActivityUtils.startActivitySafe(activity, intent);
        }
    }

    /**
     * Find tab view id by layout id.
     *
     * @param layout LinearLayout id
     * @return view id. return -1 if LinearLayout id does not exist in database, else return view id.
     */
    public static int findTabViewByLayout(int layout) {
        return TAB_LAYOUTS_TO_VIEWS.containsKey(layout)
            ? TAB_LAYOUTS_TO_VIEWS.get(layout) : -1;
    }

    /**
     * Find control tab view id by layout id.
     *
     * @param layout LinearLayout id
     * @return view id. return -1 if LinearLayout id does not exist in database, else return view id.
     */
    public static int findControlTabViewByLayout(int layout) {
        return CONTROL_TAB_LAYOUTS_TO_VIEWS.containsKey(layout)
            ? CONTROL_TAB_LAYOUTS_TO_VIEWS.get(layout) : -1;
    }

    /**
     * Find tab layout array.
     *
     * @param deviceType the device type
     * @param isCreate if true is create remote controllers
     * @return array of tab layout id.
     */
    public static Integer[] getTabLayouts(int deviceType, boolean isCreate) {
        // Builds the tab panel list by removing items by index from a fresh copy of the fixed
        // arrays. The shared static arrays are never changed. Each remove shifts later items left,
        // so the indexes below assume the removal order shown.
        List<Integer> layouts;
        if (deviceType == DeviceType.CAMERA || deviceType == DeviceType.FAN) {
            // these device types use the camera tab layouts, which have no number panels
            layouts = new ArrayList<>(Arrays.asList(CAMERA_TAB_LAYOUTS));
            if (isCreate) {
                // List.remove(int) removes by position, not by value. For create on types 6 and
                // 13, [menu, expand] becomes [menu]; without create, expand is dropped only when
                // learning is unsupported.
                layouts.remove(1);
            } else {
                // The size check keeps a second remove on an already shortened list from going out
                // of range.
                if (!IS_SUPPORT_LEARN && layouts.size() > 1) {
                    layouts.remove(1);
                }
            }
            return layouts.toArray(new Integer[layouts.size()]);
        }
        if (isCreate) {
            layouts = new ArrayList<>(Arrays.asList(TAB_LAYOUTS));
        } else {
            layouts = new ArrayList<>(Arrays.asList(CONTROL_TAB_LAYOUTS));
        }

        // device type 1 keeps the number symbol panel, the others keep the number panel
        if (deviceType == DeviceType.STB) {
            layouts.remove(0);
        } else {
            layouts.remove(1);
        }

        // After the first removal, index 2 is the expand panel. For control with learning
        // supported, type 0 ends up as [control_number, menu, expand].
        if (isCreate) {
            layouts.remove(2);
        } else {
            // The size guard stops the call from throwing if the list ever has two items or fewer
            // at this point.
            if (!IS_SUPPORT_LEARN && layouts.size() > 2) {
                layouts.remove(2);
            }
        }
        return layouts.toArray(new Integer[layouts.size()]);
    }

    /**
     * Find LinearLayout id by deviceType and layoutType.
     *
     * @param type the device type
     * @param layoutType layout type
     * @return LinearLayout id, return -1 if the key does not exist in database, else return it.
     */
    public static int findLayoutByDeviceType(int type, int layoutType) {
        // Only device types 0 to 3 have a standard (type 2) layout. Other types fall back to
        // layout type 1 before the lookup.
        if (layoutType == 2 && !isSupportStandardLayout(type)) {
            layoutType = 1;
        }
        Map<Integer, Integer> deviceLayout = LAYOUT_TYPE_TO_LAYOUT_MAP.containsKey(layoutType)
                ? LAYOUT_TYPE_TO_LAYOUT_MAP.get(layoutType) : null;
        // Gives -1 when either the layout type or the device type is missing. isValidLayout tests
        // for that value.
        return (deviceLayout != null && deviceLayout.containsKey(type))
            ? deviceLayout.get(type) : -1;
    }

    /**
     * Find control LinearLayout id by deviceType and layoutType.
     *
     * @param type the device type
     * @param layoutType layout type
     * @return LinearLayout id, return -1 if the key does not exist in database, else return it.
     */
    public static int findControlLayoutByDeviceType(int type, int layoutType) {
        // Type 0 on a fully unfolded screen always gets the dedicated layout, whatever the layout
        // type.
        if (type == DeviceType.TV && ScreenUtils.isGxxFullSpread()) {
            return R.layout.control_tv_standard_gxx;
        }
        if (layoutType == 2 && !isSupportStandardLayout(type)) {
            layoutType = 1;
        }
        Map<Integer, Integer> deviceLayout = LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP
                .containsKey(layoutType)
                ? LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP.get(layoutType) : null;
        return deviceLayout != null && deviceLayout.containsKey(type)
                ? deviceLayout.get(type) : -1;
    }

    /**
     * Find drawable id by deviceType.
     *
     * @param type the device type
     * @return drawable id, return -1 if the key does not exist in database, else return it.
     */
    public static int findDrawableIdByDeviceType(int type) {
        return DEVICE_TYPE_TO_DRAWABLES.containsKey(type)
            ? DEVICE_TYPE_TO_DRAWABLES.get(type) : -1;
    }

    /**
     * Find card drawable id by deviceType.
     *
     * @param type the device type
     * @return drawable id, return -1 if the key does not exist in database, else return it.
     */
    public static int findCardDrawableIdByDeviceType(int type) {
        return DEVICE_TYPE_TO_CARD_DRAWABLES.containsKey(type)
            ? DEVICE_TYPE_TO_CARD_DRAWABLES.get(type) : -1;
    }

    /**
     * Find stringId mapping by deviceType.
     *
     * @param type the device type
     * @return stringId mapping, return empty mapping if the key does not exist in database,
     *         else return it.
     */
    public static Map<Integer, Integer> findStringIdMapByDeviceType(int type) {
        // A missing type gets a new empty map on each call, so writes to it are not shared.
        return DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.containsKey(type)
            ? DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.get(type) : new HashMap<>(0);
    }

    /**
     * play tone and vibrate.
     */
    public static void playToneVibrate() {
        if (sSoundPool != null && com.huawei.android.remotecontroller.data.Settings.isRing()) {
            sSoundPool.play(1, 1, 1, 1, 0, 1);
        }
        // The lock keeps soundVibrateExit from nulling the vibrators between the null check and
        // the call.
        synchronized (VIBRATE_LOCK) {
            if (com.huawei.android.remotecontroller.data.Settings.isVibrate()) {
                // The device haptic effect is preferred. The plain 50 ms vibration is used only
                // when that effect is missing or unsupported.
                if (sVibratorEx != null
                    && sVibratorEx.isSupportHwVibrator("haptic.common.switch")) {
                    sVibratorEx.setHwVibrator("haptic.common.switch");
                    LogUtils.i("HelpUtils", "playToneVibrate");
                } else {
                    LogUtils.i("HelpUtils", "playToneVibrate defalt");
                    if (sVibrator != null && sVibrator.hasVibrator()) {
                        sVibrator.vibrate(50);
                    }
                }
            }
        }
    }

    /**
     * play vibrate.
     */
    public static void playVibrate() {
        synchronized (VIBRATE_LOCK) {
            if (com.huawei.android.remotecontroller.data.Settings.isVibrate()) {
                if (sVibratorEx != null
                    && sVibratorEx.isSupportHwVibrator("haptic.common.switch")) {
                    sVibratorEx.setHwVibrator("haptic.common.switch");
                    LogUtils.i("HelpUtils", "playVibrate");
                } else {
                    LogUtils.i("HelpUtils", "playVibrate default");
                    if (sVibrator != null && sVibrator.hasVibrator()) {
                        sVibrator.vibrate(50);
                    }
                }
            }
        }
    }

    /**
     * Vibrate generate.
     *
     * @param context the activity context
     */
    public static synchronized void soundVibrateInit(Context context) {
        // This is synchronized on the class, while the vibrator fields are guarded by
        // VIBRATE_LOCK. sSoundPool is written here under the class lock but read and cleared
        // elsewhere without it.
        if (context == null) {
            return;
        }
        // Sound ID 1 used in playToneVibrate assumes that this load is the first one in the pool.
        // The load runs asynchronously, so a play right after init may be silent.
        if (sSoundPool == null) {
            sSoundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);
            sSoundPool.load(context, R.raw.key_tone, 1);
        }
        synchronized (VIBRATE_LOCK) {
            if (sVibrator == null) {
                sVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (sVibratorEx == null) {
                sVibratorEx = new VibratorEx();
            }
        }
    }

    /**
     * Vibrate cancel.
     */
    public static void soundVibrateExit() {
        // The vibrators are cleared under the lock. The sound pool is released afterwards outside
        // it, and the next init creates a new pool.
        synchronized (VIBRATE_LOCK) {
            sVibrator = null;
            sVibratorEx = null;
        }
        if (sSoundPool != null) {
            sSoundPool.release();
        }
        sSoundPool = null;
    }

    /**
     * get audio system parameters.
     *
     * @param keyValueParis audio parameters key value
     * @return audio parameters string
     */
    public static String getAudioSystemParameters(String keyValueParis) {
        if (TextUtils.isEmpty(keyValueParis)) {
            return "";
        }
        try {
            // AudioSystem.getParameters is reached by reflection and invoked statically, so the
            // class object stands in for the receiver. Any reflection failure gives "", the same
            // as an empty key.
            final Class<?> audioSystemCls = Class.forName("android.media.AudioSystem");
            final Method method =
                    audioSystemCls.getMethod("getParameters", String.class);
            return (String) method
                .invoke(audioSystemCls, keyValueParis);
        } catch (NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | ClassNotFoundException e) {
            LogUtils.e("HelpUtils", "getAudioSystemParameters error");
        }
        return "";
    }

    /**
     * get hw hdm disAllowOp.
     *
     * @param id operation id
     * @return hw hdm disAllowOp
     */
    public static boolean getHwDisallowOp(int id) {
        // When the reflective lookup fails, the result is true, meaning the operation counts as
        // disallowed. A null Boolean from invoke would throw NullPointerException on unboxing,
        // which is not caught.
        try {
            final Class<?> hdmSystemCls = Class.forName("android.hdm.HwDeviceManager");
            final Method method = hdmSystemCls.getMethod("disallowOp", int.class);
            final boolean param = (Boolean) method.invoke(hdmSystemCls, id);
            return param;
        } catch (NoSuchMethodException | IllegalAccessException
                | ClassNotFoundException | InvocationTargetException e) {
            LogUtils.e("HelpUtils", "getHwDisallowOp error");
        }
        return true;
    }

    /**
     * check support cod or learn.
     *
     * @param learnFlag learn or cod
     * @return true if IR is supported and the audio system reports the flag as false.
     */
    public static boolean isConflictWithAudio(String learnFlag) {
        String irdaSupport = getAudioSystemParameters("audio_capability#irda_support");
        String flagValue = getAudioSystemParameters(learnFlag);
        LogUtils.i("HelpUtils", "isConflictWithAudio isSupportCod = ", irdaSupport, " canLearning = ", flagValue);
        // Both values come back as "" on failure, never null. A conflict is reported only when IR
        // support reads exactly "true" and the flag reads "<flag>:false" after trimming. For
        // example, with the flag "x", the value " x:false " counts as a conflict.
        return irdaSupport != null && "true".equals(irdaSupport) && flagValue != null
                && flagValue.trim().equals(learnFlag + ":false");
    }

    /**
     * tell the user that cannot not learn.
     *
     * @param context the activity the context
     * @param tag come from where
     */
    public static void telephoneReceiverOccupyToast(Context context, String tag) {
        if (context == null) {
            return;
        }
        LogUtils.e(tag, "tranmit fail dute to conflict"
                + " with receiver");
        Toast.makeText(context, R.string.telephone_eceiver_occupy_tip,
                Toast.LENGTH_LONG).show();
    }

    /**
     * get mobile feature value.
     *
     * @return get mobile feature value
     */
    public static boolean getIsShowEpg() {
        return SystemPropertiesEx.getBoolean(
                "ro.config.show_epg_menu", true);
    }

    /**
     * Perform an operation in a dedicated worker thread which is not tied
     * to the user interface.
     *
     * @param action the action to perform
     */
    public static void doJobBackground(Runnable action) {
        doJobBackground(action, 0L);
    }

    /**
     * Perform an operation in a dedicated worker thread which is not tied
     * to the user interface.
     *
     * @param action the action to perform
     * @param delayMillis how long to delay in milliseconds, 0 means no delay.
     */
    public static void doJobBackground(Runnable action, long delayMillis) {
        if (action == null) {
            return;
        }
        // Zero or a negative delay posts right away. All jobs run one at a time, in order, on the
        // single shared worker thread.
        if (delayMillis > 0L) {
            sWorkerHandler.postDelayed(action, delayMillis);
        } else {
            sWorkerHandler.post(action);
        }
    }

    /**
     * Perform an operation on the given handler's thread.
     *
     * @param handler target handler
     * @param action the action to perform
     */
    public static void doJobForeground(Handler handler, Runnable action) {
        doJobForeground(handler, action, 0L);
    }

    /**
     * Perform an operation on the given handler's thread.
     *
     * @param handler target handler
     * @param action the action to perform
     * @param delayMillis how long to delay in milliseconds, 0 means no delay.
     */
    public static void doJobForeground(Handler handler, Runnable action, long delayMillis) {
        if (handler == null || action == null) {
            return;
        }
        // Same posting rule as the background variant, but on the caller's handler thread.
        if (delayMillis > 0L) {
            handler.postDelayed(action, delayMillis);
        } else {
            handler.post(action);
        }
    }

    /**
     * popup soft input.
     *
     * @param editText which edit text to show soft input
     */
    public static void popUpSoftInput(final EditText editText) {
        if (editText == null) {
            return;
        }
        // The 300 ms delay gives the edit text time to attach and gain focus before the keyboard
        // is requested. The task runs on a Timer thread, not the UI thread, and the Timer is never
        // cancelled.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        };
        timer.schedule(task, 300);
    }

    /**
     * change AlertDialog shown status.
     *
     * @param dialog AlertDialog
     * @param shown true is shown
     */
    public static void changeDialogField(AlertDialog dialog, boolean shown) {
        if (dialog == null) {
            return;
        }
        try {
            // The mShowing field is looked up on the direct superclass of the dialog's runtime
            // class. A subclass of AlertDialog moves that lookup one level too low, and
            // NoSuchFieldException is then logged.
            Field field = dialog.getClass()
                    .getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, shown);
        } catch (ClassCastException | IllegalAccessException | NoSuchFieldException e) {
            LogUtils.e("HelpUtils", "changeDialogField fail");
        }
    }

    /**
     * Whether network connected.
     *
     * @param context current activity
     * @return true when network is connected, else false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cwjManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns false when there is no active network. A network that is reported but not
            // available also gives false.
            NetworkInfo info = cwjManager.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    /**
     * get TOUCH_SOUNDS mode.
     *
     * @param context the activity context
     * @return touch sound mode
     */
    public static int getTouchSoundEffect(Context context) {
        if (context == null) {
            return 0;
        }
        // Returns 0, meaning off, both when there is no context and when the setting is missing.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0);
    }

    /**
     * judge if is RTL layout.
     *
     * @return true is RTL layout
     */
    public static boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * local control need to show network notify dialog or not.
     *
     * @return need show or not
     */
    public static boolean isNeedShowNetworkPermissionDialog() {
        return com.huawei.android.remotecontroller.data.Settings.readDataUsageWarningStatus();
    }

    /**
     * Check whether has required permission.
     *
     * @param context the activity context
     * @param permission the permission need check
     * @return true is has required permission
     */
    public static boolean hasPermission(Context context, String permission) {
        // A missing context or an empty permission name counts as not granted.
        if (context == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        boolean hasPermission = context.checkSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED;

        LogUtils.d("HelpUtils",
                "hasPermission is ", hasPermission);
        return hasPermission;
    }

    /**
     * Judges whether can display key drawable.
     *
     * @param keyCode key code
     * @return true if can display key drawable
     */
    public static boolean isKeyDurationValid(int keyCode) {
        // A key code of zero or less counts as having no drawable to show.
        return (keyCode > 0);
    }

    /**
     * check the layout valid.
     *
     * @param layout the layout id need to check
     * @return true if the layout valid.
     */
    public static boolean isValidLayout(int layout) {
        return layout != -1;
    }

    /**
     * check the layout type valid.
     *
     * @param layoutType the layout type need to check
     * @return true is if the layout type valid.
     */
    public static boolean isValidLayoutType(int layoutType) {
        // Valid layout types are 0 to 3 inclusive.
        return (layoutType > -1 && layoutType < 4);
    }

    /**
     * if device currently is supported for standard layout.
     *
     * @param deviceType deviceType
     * @return true is device is supported for standard layout
     */
    public static boolean isSupportStandardLayout(int deviceType) {
        return deviceType == DeviceType.TV
            || deviceType == DeviceType.STB
            || deviceType == DeviceType.IPTV
            || deviceType == DeviceType.DVD;
    }

    /**
     * check the device index if valid.
     *
     * @param index the device index need to check
     * @return true is if the device index valid.
     */
    public static boolean isDeviceIndexValid(int index) {
        // Any index of 0 or more counts as valid. -1 is the "no turnplate" value returned by
        // getCurrentDeviceIndex.
        return index > -1;
    }

    /**
     * device info.
     */
    public static class Device {
        /** device id. */
        public String deviceId;

        /** device Create Time. */
        public String deviceCreateTime;

        /** device name string id. */
        public int nameStringId;

        /**
         * Construct of Device.
         *
         * @param deviceId device id.
         * @param crateTime device Create Time.
         * @param id string id.
         */
        public Device(String deviceId, String crateTime, int id) {
            this.deviceId = deviceId;
            this.deviceCreateTime = crateTime;
            this.nameStringId = id;
        }
    }

    /**
     * button item.
     */
    public static class ButtonItem {
        /** context. */
        public Activity activity;

        /** listener. */
        public View.OnClickListener listener;

        /** isImageButton. */
        public boolean isImageButton;

        /**
         * construct ButtonItem.
         *
         * @param activity current activity.
         * @param listener onclick listener.
         * @param isImage image.
         */
        public ButtonItem(Activity activity, View.OnClickListener listener, boolean isImage) {
            this.activity = activity;
            this.listener = listener;
            this.isImageButton = isImage;
        }
    }

    /**
     * device item data.
     */
    public static class DeviceItem {
        public int type;

        public String name;

        public int nameId;

        /**
         * constructor.
         *
         * @param type device type
         * @param id name resource id
         */
        public DeviceItem(int type, int id) {
            this.type = type;
            this.nameId = id;
        }

        /**
         * constructor.
         *
         * @param type device type
         * @param name device name
         */
        public DeviceItem(int type, String name) {
            this.type = type;
            // The name is never stored as null, so getName returns "" rather than looking up a
            // resource.
            this.name = name == null ? "" : name;
        }

        /**
         * get device type.
         *
         * @return device type
         */
        public int getDeviceType() {
            return type;
        }

        /**
         * get device name.
         *
         * @param context activity context.
         * @return device name
         */
        public String getName(Context context) {
            // An explicit name wins over the resource id. With neither a name nor a context, null
            // is returned.
            return name != null ? name : (context != null ? context.getResources().getString(nameId) : null);
        }
    }

    /**
     * get remote info.
     *
     * @param context the context
     */
    public static void doRequestIcpUrl(Context context) {
        // The request runs off the calling thread. The context is captured by the lambda and kept
        // until the request is built.
        ThreadPoolUtils.execute(() -> {
            LogUtils.i("HelpUtils", "doRequest");
            String url = context.getResources().getString(R.string.commercial_cloud_domain_icp);
            ResponseCallback<String> callback = new ResponseCallback<String>() {
                @Override
                public void onResult(int responseCode, String msg, String response) {
                    parseAndSaveIcpUrl(responseCode, response);
                }
            };
            try {
                Request request = new Request.Builder().url(url).get().build();
                Call call = BaseRestfulService.getClient().newCall(request);
                // The result arrives asynchronously through the callback. An invalid URL string
                // makes the builder throw IllegalArgumentException, which is logged, and no
                // request is sent.
                call.enqueue(new CommonCallback<>(callback));
            } catch (IllegalArgumentException e) {
                LogUtils.e("HelpUtils", "listenConfigVersionFile exception");
            }
        });
    }

    /**
     * parse response and update config file.
     *
     * @param responseCode responseCode
     * @param response response
     * @return String the url
     */
    public static String parseAndSaveIcpUrl(int responseCode, String response) {
        String url = "";
        int successCode = 0;
        // A response code of 0 is the only success case. Any other code, or a body without the
        // key, leaves the URL empty.
        if (responseCode == successCode) {
            JSONObject jsonObject = FastJsonUtils.parseObject(response);
            String name = "domain_remote_controller_icp_check";
            if (jsonObject != null && jsonObject.containsKey(name)) {
                url = FastJsonUtils.getString(jsonObject, name);
            } else {
                LogUtils.w("HelpUtils", "jsonObject is null");
            }
        } else {
            LogUtils.w("HelpUtils", "get url info fail");
        }
        // An empty result never overwrites the current URL or the saved preference. A failed fetch
        // keeps the last good value.
        if (!TextUtils.isEmpty(url)) {
            setIcpUrl(url);
            PreferencesHelper
                    .syncSaveString("domain_remote_controller_icp_check", url);
        }
        return url;
    }
}
