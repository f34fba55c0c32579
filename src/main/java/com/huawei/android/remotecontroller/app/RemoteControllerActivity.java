/*
 * Shows the saved remote controllers as a grid, or an empty-state layout when there are none, and
 * leads from it to the setup wizard, settings, help, a per-device control panel and, through the
 * bottom tab, a program menu. onCreate lays out the screen and prepares the launch animation and
 * views. connectService then polls in the background until RemoteControllerApplication reports its
 * service ready or in error; when it is ready, initData is posted to the main thread through
 * mForegroundHandler. Slow work such as rename, delete and alarm setup runs through
 * HelpUtils.doJobBackground, and the matching UI refresh is posted back with doJobForeground,
 * where it re-runs initData. A long press stores the grid position as the adapter's select index,
 * and the context menu listener and onContextItemSelected both read that index to pick the device.
 * mIsExit is set on back press or on a service error and makes onDestroy shut down the
 * application.
 */
package com.huawei.android.remotecontroller.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.AlarmUtils;
import com.huawei.android.remotecontroller.util.AnimationHelperUtil;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.DialogHelper;
import com.huawei.android.remotecontroller.util.HalfScreenUtils;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.util.MultiWindowRelativeLayout;
import com.huawei.android.remotecontroller.util.MultiWindowUtils;
import com.huawei.android.remotecontroller.util.ReporterUtils;
import com.huawei.android.remotecontroller.util.ScreenUtils;
import com.huawei.android.remotecontroller.util.SelectSimpleAdapter;
import com.huawei.android.remotecontroller.util.TextFontScaleUtils;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.view.ActivityAnimationHelper;
import com.huawei.android.remotecontroller.view.EnterAnimationCallback;
import com.huawei.android.remotecontroller.view.ExitAnimationCallback;
import com.huawei.android.remotecontroller.view.ExitAnimationStartCallback;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;
import com.huawei.uikit.hwbutton.widget.HwButton;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.List;

public class RemoteControllerActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        HwBottomNavigationView.BottomNavListener {
    /**
     * Copied from CommonUtils. When false, hideBottomTabOversea hides the whole bottom tab bar and
     * onCreate skips the background alarm setup.
     */
    public static final boolean IS_SHOW_EPG_MENU = CommonUtils.IS_SHOW_EPG_MENU;

    private static final String LOG_TAG = "RemoteControllerActivity";

    /**
     * Fetched from the system service in onCreate. supportRemoteIrDialog does nothing while this
     * is null, so the "not supported" dialog appears only when a manager exists and reports no
     * emitter.
     */
    public ConsumerIrManager mConsumerIrManager;

    /**
     * Created in onCreate on the main thread, so runnables posted to it through doJobForeground
     * run on the UI thread. It must exist before connectService or any background job posts back.
     */
    public Handler mForegroundHandler;

    // CHECKSTYLE:OFF
    public boolean mIsOnItemClick = false;

    /**
     * Read in initParams from the boolean extra "isClick", defaulting to false. Together with
     * mSourceRect it decides whether the launch animation runs and whether onResume checks for an
     * IR emitter.
     */
    public boolean mIsFromSmartLife;

    /**
     * The launching intent's source bounds, or null when none were supplied. A null value disables
     * the animated launch path even when mIsFromSmartLife is true.
     */
    public Rect mSourceRect;

    /**
     * Non-null only when setActivityAnimationHelper actually started the enter animation.
     * onBackPressed uses it to pick the animated exit instead of the default back handling.
     */
    public ActivityAnimationHelper mAnimationHelper;
    // CHECKSTYLE:ON

    public boolean mIsExit;

    /**
     * Replaced by a new adapter on every initGridViewAdapter call. Its select index, set on long
     * press, is the grid position that the context menu builder and onContextItemSelected treat as
     * the device index in DevicesCache.
     */
    public SelectSimpleAdapter mGridViewadpter;

    // The dialog on which user choice to enable network
    public AlertDialog mAllowNetConnectDialog;

    // The dialog on which user choice to rename or remove device
    public AlertDialog mRemoveDeviceDialog;

    /**
     * Kept in a field only so that onDestroy can dismiss it if it is still showing.
     */
    public AlertDialog mRenameDeviceDialog;

    /**
     * Built lazily on first use and reused for every later "not supported" prompt.
     */
    public AlertDialog mNotSupportDialog;

    /**
     * Position of the last tapped grid item. onActivityResult reopens that device's control panel
     * when result code 5004 comes back.
     */
    public int mItemIndex = 0;

    /**
     * Holds two tabs added in initView: index 0 is the device list and index 1 opens the program
     * menu. initData re-checks index 0 so the list tab is highlighted again after returning.
     */
    public com.huawei.uikit.phone.hwbottomnavigationview.widget.HwBottomNavigationView mBottomNavigationView;

    /**
     * Shows the saving dialog on the calling (UI) thread, then hands the cache update and dialog
     * dismissal to renameHandle on a background thread.
     */
    public final void rename(final String name,
                        final RemoteController remoteController) {
        final ProgressDialog savingDialog
                = HelpUtils.showSavingDialog(this);
        HelpUtils.doJobBackground(new Runnable() {
            @Override
            public void run() {
                renameHandle(name, remoteController, savingDialog);
            }
        });
    }

    /**
     * Runs on a background thread. It renames the device in DevicesCache, dismisses the saving
     * dialog, and then posts initData whether or not the rename succeeded, so the grid always
     * reloads names from the cache.
     */
    public final void renameHandle(String name, RemoteController remoteController,
                              ProgressDialog savingDialog) {
        boolean result = DevicesCache.renameDevice(remoteController, name);
        HelpUtils.dismissDialog(RemoteControllerActivity.this, savingDialog);
        if (!result) {
            LogUtils.e(LOG_TAG, "rename fail");
            Toast.makeText(this, R.string.rename_device_failed_prompt, Toast.LENGTH_SHORT).show();
        }
        // UI work is posted back to the main thread through mForegroundHandler because this method
        // runs off it.
        HelpUtils.doJobForeground(mForegroundHandler, new Runnable() {
            @Override
            public void run() {
                initData(); // reset the data and ui
            }
        });
    }

    /**
     * index is the grid position taken from the adapter's select index. An index that DevicesCache
     * cannot resolve returns without showing anything.
     */
    public final void renameDevice(int index) {
        final RemoteController remoteController = DevicesCache
                .findDeviceByIndex(index);
        if (remoteController == null) {
            return;
        }

        View contentView = getLayoutInflater().inflate(R.layout.save_device,
                null);
        final EditText editText = (EditText) contentView
                .findViewById(R.id.edit_text_save_name);
        // Prefilling with the current name and selecting it all on focus lets the user type a
        // replacement straight away.
        editText.setText(remoteController.getName());
        editText.setSelectAllOnFocus(true);

        mRenameDeviceDialog = null;
        mRenameDeviceDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.rename).setView(contentView)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), true);
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Input is trimmed, so "  TV  " is saved as "TV" and a name made only of
                        // spaces counts as empty.
                        String value = editText.getText().toString().trim();
                        // The flag is passed as true before validation and reset to false on the
                        // empty-input branch, so an empty entry ends with the field set to false.
                        HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), true);
                        if (!TextUtils.isEmpty(value)) {
                            rename(value, remoteController);
                        } else {
                            Toast.makeText(RemoteControllerActivity.this,
                                    R.string.msg_input_nothing,
                                    Toast.LENGTH_SHORT).show();
                            HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), false);
                        }
                    }
                }).create();
        // The dialog is shown only while the activity is not finishing, so no window is attached
        // to an activity that is being torn down.
        if (mRenameDeviceDialog != null && !isFinishing()) {
            mRenameDeviceDialog.show();
        }
        DialogHelper.updateDoubleButtonTextColor(this, mRenameDeviceDialog);
        // Opens the soft keyboard for the name field as soon as the dialog appears.
        HelpUtils.popUpSoftInput(editText);
    }

    /**
     * Clearing first keeps items from piling up, because invalidateOptionsMenu (called from
     * initData and on every size change) rebuilds this menu. The IDs Menu.FIRST and Menu.FIRST + 1
     * are the ones onOptionsItemSelected maps to help and settings.
     */
    public final void initOptionsMenu(Menu menu) {
        if (menu == null) {
            return;
        }
        menu.clear();

        menu.add(0, Menu.FIRST + 0, 0, R.string.help)
                .setIcon(R.drawable.ic_menu_help)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, Menu.FIRST + 1, 0, R.string.settings)
                .setIcon(R.drawable.ic_menu_settings)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    public final void initGridViewAdapter(List<HelpUtils.DeviceItem> deviceList) {
        // The listener reads the select index when the menu opens, not when it is created, so it
        // always sees the position stored by the latest long press.
        View.OnCreateContextMenuListener listener = new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                if (menu == null) {
                    return;
                }
                menu.clear();

                int selectIndex = mGridViewadpter.getSelectIndex();
                // The index must lie within 0..size-1 of the current cache. For example, with 3
                // devices only 0, 1 and 2 pass, and a negative or stale index leaves the menu
                // empty.
                if (selectIndex < 0 || selectIndex > DevicesCache.getDevices().size() - 1) {
                    return;
                } else {
                    RemoteController remote = DevicesCache.getDevices().get(selectIndex);
                    if (remote == null) {
                        return;
                    }
                    menu.setHeaderTitle(remote.getName());
                    MenuInflater inflater = getMenuInflater();
                    inflater.inflate(R.menu.main, menu);
                    // if the device position is in the top, hide the top item
                    if (selectIndex == 0) {
                        // Items are hidden by position in R.menu.main, so the "top" entry must
                        // stay third and the "edit" entry fourth in that resource.
                        MenuItem item = menu.getItem(2);
                        item.setVisible(false);
                    }
                    // if the device is not editable, hide the edit item
                    if (!remote.isEditable()) {
                        MenuItem item = menu.getItem(3);
                        item.setVisible(false);
                    }
                }
            }
        };

        // This activity serves as both the click and the long-click listener for the grid, which
        // routes taps to onItemClick and long presses to onItemLongClick.
        SelectSimpleAdapter.SimpleAdapterListener adapterListener =
                new SelectSimpleAdapter.SimpleAdapterListener(this, this, listener, -1);
        mGridViewadpter = SelectSimpleAdapter.initGridItems(deviceList, R.id.device_list,
                R.layout.device_item, this, adapterListener);
        UiUtil.setGridViewItemWidth(this, (GridView) findViewById(R.id.device_list));
    }

    /**
     * Must run before initData, because it assigns mBottomNavigationView, which initData
     * dereferences.
     */
    public final void initView() {
        initToolbarLayout();
        initActionBar();
        CommonUtils.setImageLayoutHeight(this, (ImageView) findViewById(R.id.image_add_remote));
        // add button
        ((HwButton) findViewById(R.id.btn_add)).setOnClickListener(this);
        mBottomNavigationView = (com.huawei.uikit.phone.hwbottomnavigationview.widget.HwBottomNavigationView)
                findViewById(R.id.bottom_tab);
        // The order of addMenu calls fixes the tab indices: the remote list is 0 and the program
        // menu is 1, which is the index onBottomNavItemSelected acts on.
        mBottomNavigationView.addMenu(getResources().getString(R.string.remote_controller_name),
                getResources().getDrawable(R.drawable.ic_controller), false);
        mBottomNavigationView.addMenu(getResources().getString(R.string.app_program_title),
                getResources().getDrawable(R.drawable.ic_epg), false);
        // current tab
        mBottomNavigationView.setItemChecked(0);
        mBottomNavigationView.setBottomNavListener(this);
        // Called last, so the tabs are fully configured even when the bar is then hidden.
        hideBottomTabOversea(mBottomNavigationView);
    }

    /**
     * On every size change of the root layout, for example a split-screen resize, the top padding
     * is recomputed and the options menu is rebuilt for the new size.
     */
    public final void initToolbarLayout() {
        // root layout change listener
        final MultiWindowRelativeLayout rootViewLayout =
                (MultiWindowRelativeLayout) findViewById(R.id.root_content_layout);
        rootViewLayout.setOnSizeChangeListener(new MultiWindowRelativeLayout.OnSizeChangeListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                LogUtils.i(LOG_TAG, "onSizeChanged, remoteController");
                MultiWindowUtils.setRootViewTopPadding(RemoteControllerActivity.this,
                        rootViewLayout);
                RemoteControllerActivity.this.invalidateOptionsMenu();
            }
        });
    }

    /**
     * Rebuilds the whole screen from DevicesCache. It is called on resume, once the service
     * becomes ready, and after rename, delete, refresh and "top", so it must stay safe to run
     * repeatedly; each call creates a fresh grid adapter.
     */
    public final void initData() {
        Window window = getWindow();
        int color = getResources().getColor(R.color.tab_bottom, getTheme());
        window.setNavigationBarColor(color);

        List<RemoteController> devices = DevicesCache.getDevices();

        boolean isEmpty = devices.isEmpty();
        // An empty list gets a blank action bar title; otherwise the app name is shown.
        updateActionBar(isEmpty);

        View emptyView = findViewById(R.id.empty_layout);
        View mainView = findViewById(R.id.body_layout);
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            mainView.setVisibility(View.GONE);

            TextView tv = (TextView) findViewById(R.id.device_list_empty_prompt);
            // the second level fontsize
            TextView tv2 = (TextView) findViewById(R.id.device_list_empty_prompt2);
            // In the empty state both prompt texts and the add button use the second-level font
            // scaling.
            TextFontScaleUtils.setTextViewsSecondScale(this, tv, tv2);
            HwButton hwButton = (HwButton) findViewById(R.id.btn_add_empty);
            TextFontScaleUtils.setHwButtonsSecondScale(this, hwButton);
        } else {
            emptyView.setVisibility(View.GONE);
            mainView.setVisibility(View.VISIBLE);

            List<HelpUtils.DeviceItem> itemList = new ArrayList<HelpUtils.DeviceItem>();
            HelpUtils.DeviceItem deviceItem = null;
            // Each non-null device becomes one grid item carrying only its type and name; null
            // entries are skipped.
            for (RemoteController remote : devices) {
                if (remote == null) {
                    continue;
                }

                deviceItem = new HelpUtils.DeviceItem(remote.getType(), remote.getName());
                itemList.add(deviceItem);
            }

            initGridViewAdapter(itemList);
        }
        // Resets the highlighted tab to the device list, since this screen is what is visible
        // after any refresh.
        mBottomNavigationView.setItemChecked(0);
        invalidateOptionsMenu();

        CommonUtils.setLayoutOnApplyWindowInsetsListener(this);
    }

    public final void initActionBar() {
        HwToolbar toolbar = (HwToolbar) findViewById(R.id.hwtoolbar);
        setActionBar(toolbar);
    }

    /**
     * Returns silently when no action bar is set. The up arrow is disabled because this is the
     * root screen.
     */
    public final void updateActionBar(boolean isEmptyType) {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        String title = isEmptyType ? "" : getString(R.string.remote_controller_name);
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * With IS_SHOW_EPG_MENU false the whole bar disappears, not just the program tab, since the
     * list tab alone would have no purpose.
     */
    public final void hideBottomTabOversea(
            com.huawei.uikit.phone.hwbottomnavigationview.widget.HwBottomNavigationView bottomNavigationView) {
        // not support EPG for oversea
        if (!IS_SHOW_EPG_MENU) {
            bottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * Only index 1 triggers an action. If a permission or online-data dialog is shown instead, the
     * check snaps back to tab 0 so the highlight matches the screen still visible; request code
     * 101 makes that dialog open the program menu after acceptance.
     */
    @Override
    public void onBottomNavItemSelected(MenuItem menuItem, int index) {
        // epg bottom tab
        if (index == 1) {
            if (isNeedShowPermissionDialog(101)) {
                mBottomNavigationView.setItemChecked(0);
                return;
            }
            ReporterUtils.reporterMsg(
                    RemoteControllerActivity.this, 10, "select_epg");

            // to epg
            HelpUtils.startProgramMenu(RemoteControllerActivity.this);
        }
    }

    @Override
    public void onBottomNavItemUnselected(MenuItem menuItem, int index) {
    }

    @Override
    public void onBottomNavItemReselected(MenuItem menuItem, int index) {
    }

    /**
     * Returns true when a dialog was shown and the caller must stop. The network permission prompt
     * takes precedence; only when it is not needed is the online-data setting checked. It returns
     * false only when neither dialog applies.
     */
    public final boolean isNeedShowPermissionDialog(int requestCode) {
        if (HelpUtils.isNeedShowNetworkPermissionDialog()) {
            showDataUsageWarningDialog(requestCode);
            return true;
        } else if (!Settings.getIsUseOnlineData()) {
            // online data usage is disabled by user, so display the dialog.
            DialogHelper.showUseOnlineDataDialog(this);
            return true;
        }
        return false;
    }

    /**
     * Null arrays return early. Code 101 handles the result of the program-menu request, code 102
     * re-runs the IR emitter check, and any other code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        LogUtils.i(LOG_TAG, "requestCode is ", requestCode);
        if (permissions == null || grantResults == null) {
            return;
        }
        switch (requestCode) {
            case 101: {
                handlePermissionResults(permissions, grantResults);
                break;
            }
            case 102:
                supportRemoteIrDialog();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Reads permissions and grantResults in parallel by index, so grantResults must be at least as
     * long as permissions. For a denied permission, a rationale-allowed result is only logged;
     * otherwise the app-settings dialog is opened, since the system will not prompt again.
     */
    public final void handlePermissionResults(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                HelpUtils.startProgramMenu(RemoteControllerActivity.this);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    LogUtils.i(LOG_TAG, "permission not granted");
                } else {
                    LogUtils.i(LOG_TAG, "permission dialog is not show");
                    DialogHelper.showPermissionSetDialog(this);
                }
            }
        }
    }

    /**
     * The device-count limit is checked before the wizard opens, so the user is not taken through
     * setup only to be refused at the end.
     */
    public final void startSetupWizard() {
        // check is it possible to reach the limit of max device count.
        if (SetupWizard.isReachMaxDeviceCount()) {
            Toast.makeText(this, R.string.max_device_prompt, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, SetupWizardActivity.class);
        HelpUtils.startActivity(this, intent, true);
    }

    public final void startHelp() {
        HelpUtils.startHelp(this);
    }

    public final void startSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        HelpUtils.startActivity(this, intent, false);
    }

    /**
     * Index -1 is rejected and logged, which covers a device id that UiUtil.findIndexByDeviceId
     * could not resolve. The panel receives the index as the "device_index" extra, and the device
     * type is reported after the panel is started.
     */
    public final void startControlPanel(int index) {
        if (index == -1) {
            LogUtils.e(LOG_TAG, "startControlPanel: invalid device index");
            return;
        }
        Intent intent = new Intent(this, ControlPanelActivity.class);
        intent.putExtra("device_index", index);
        HelpUtils.startActivity(this, intent, false);

        RemoteController remoteController = DevicesCache.getDevices().get(index);
        if (remoteController != null) {
            ReporterUtils.reporterMsg(this, 17,
                    "deviceType" + remoteController.getType());
        }
    }

    /**
     * The background runnable passes itself to connectServiceHandle, so the same task can be
     * rescheduled while the service is still starting.
     */
    public final void connectService() {
        HelpUtils.doJobBackground(new Runnable() {
            @Override
            public void run() {
                connectServiceHandle(this);
            }
        });
    }

    /**
     * Handles three states. Ready: the first-use flag is cleared and initData is posted to the
     * main thread. Error: mIsExit is set, a toast is shown and the activity closes after a 3500
     * delay. Neither: the same task is rescheduled after a 30 delay, so polling continues until
     * one of the other two states is reached.
     */
    public final void connectServiceHandle(Runnable task) {
        if (RemoteControllerApplication.isServiceReady()) {
            if (Settings.isFirstUse()) {
                Settings.clearFirstUse();
            }
            HelpUtils.doJobForeground(mForegroundHandler, new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });
        } else if (RemoteControllerApplication.isServiceError()) {
            // service error
            // make the service can be connected when next restarted
            mIsExit = true;
            Toast.makeText(this, R.string.service_error, Toast.LENGTH_LONG).show();

            // close activity
            HelpUtils.doJobBackground(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.activityFinish(RemoteControllerActivity.this);
                }
            }, 3500L);
        } else {
            // service not ready yet, check again later
            HelpUtils.doJobBackground(task, 30L);
        }
    }

    /**
     * A missing intent leaves both fields at their defaults (false and null), which selects the
     * non-animated launch path.
     */
    public final void initParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mIsFromSmartLife = IntentHelper.getBooleanExtra(intent, "isClick", false);
        mSourceRect = intent.getSourceBounds();
        LogUtils.i(LOG_TAG, "mIsFromSmartLife = ", mIsFromSmartLife);
    }

    /**
     * In multi-window mode, both the parameter read and the window setup are skipped;
     * onMultiWindowModeChanged applies the background later when that mode ends.
     */
    public final void initAnimations() {
        //if is freeform mode ,just return;
        if (isInMultiWindowMode()) {
            LogUtils.i(LOG_TAG, "isInFreeForm");
            return;
        }

        initParams();

        // The animated launch needs both conditions. A normal launch (flag false) or a flagged
        // launch without bounds gets the opaque window and background immediately instead.
        if (!mIsFromSmartLife || null == mSourceRect) {
            // set window transparent and half screen
            HalfScreenUtils.convertActivityTranslucent(this, false);
            // set background
            UiUtil.setActivityBackground(this, R.color.emui_color_subbg);
        }

        // set ActivityAnimationHelper to remoteController activity
        setActivityAnimationHelper(getIntent(), mIsFromSmartLife);
    }

    /**
     * Bounds are read from a copy of the intent. On the animated path the content view is hidden
     * before the helper starts, so the full layout does not flash before the animation reveals it.
     * Every other path leaves mAnimationHelper null, which onBackPressed relies on.
     */
    public final void setActivityAnimationHelper(Intent intent, boolean isFromSmartLife) {
        if (intent == null) {
            LogUtils.e(LOG_TAG, "intent is null");
            return;
        }

        Intent clonedIntent = new Intent(intent);
        Rect sourceRect = clonedIntent.getSourceBounds();
        ViewGroup view = (ViewGroup) findViewById(android.R.id.content);
        LogUtils.i(LOG_TAG, "sourceRect = " + sourceRect, ",isFromSmartLife = " + isFromSmartLife);
        if (null != view) {
            if (isFromSmartLife && sourceRect != null) {
                // disable system animation
                overridePendingTransition(R.anim.no_anim, R.anim.no_anim);

                // set invisible before start animation
                view.setVisibility(View.INVISIBLE);

                mAnimationHelper = new ActivityAnimationHelper(this, sourceRect, view);
                setActivityAnimationHelperCallBack();
                mAnimationHelper.startAnimation();
            } else {
                view.setVisibility(View.VISIBLE);
                mAnimationHelper = null;
                LogUtils.e(LOG_TAG, "Not from smart life click!");
            }
        } else {
            mAnimationHelper = null;
            LogUtils.e(LOG_TAG, "view is null");
        }
    }

    /**
     * Must be called after mAnimationHelper is assigned, because it dereferences it. Three
     * callbacks are registered: when the exit animation starts, the window becomes transparent;
     * when the enter animation ends, the opaque background and bar colors are restored; and when
     * the exit animation ends, the activity finishes without a system transition.
     */
    public final void setActivityAnimationHelperCallBack() {
        mAnimationHelper.setCallback(new ExitAnimationCallback() {
            @Override
            public void onExitAnimationEnd() {
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
            }
        });

        mAnimationHelper.setCallback(new EnterAnimationCallback() {
            @Override
            public void onEnterAnimationEnd() {
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.color.emui_color_subbg);
                    int color = getResources().getColor(R.color.tab_bottom, getTheme());
                    window.setNavigationBarColor(color);
                    int idColor = getResources().getColor(R.color.transparent, getTheme());
                    window.setStatusBarColor(idColor);
                    LogUtils.i(LOG_TAG, "onEnterAnimationEnd");
                }
            }
        });

        mAnimationHelper.setCallback(new ExitAnimationStartCallback() {

            @Override
            public void onExitAnimationStart() {
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.color.transparent);
                    int idColor = getResources().getColor(R.color.transparent, getTheme());
                    window.setNavigationBarColor(idColor);
                    window.setStatusBarColor(idColor);
                }
            }
        });
    }

    /**
     * The dialog appears only when an IR manager exists and reports no emitter; a null manager
     * shows nothing.
     */
    public final void supportRemoteIrDialog() {
        if (mConsumerIrManager != null && !mConsumerIrManager.hasIrEmitter()) {
            showNotSupportDialog();
            LogUtils.i(LOG_TAG, "not support IR");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.i(LOG_TAG, "onConfigurationChanged");
    }

    /**
     * The requested resId is ignored, so every theme request, including the system's during
     * creation, applies R.style.activity_theme.
     */
    @Override
    public void setTheme(int resId) {
        LogUtils.i(LOG_TAG, "setTheme");
        // always use the activity theme, whatever is requested
        super.setTheme(R.style.activity_theme);
    }

    /**
     * Order matters: the layout must be set before initAnimations and initView look up views, and
     * mForegroundHandler must exist before connectService can post initData back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(LOG_TAG, "onCreate");
        setContentView(R.layout.main_device_list);

        initAnimations();

        initView();
        // Fetched after the views are built; the IR check that uses it runs later in onResume or
        // on permission result 102.
        mConsumerIrManager = ((ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE));

        mIsExit = false;
        mForegroundHandler = new Handler();

        connectService();
        // init Alarm manager
        if (IS_SHOW_EPG_MENU) {
            HelpUtils.doJobBackground(new Runnable() {
                @Override
                public void run() {
                    AlarmUtils.orderNextHasFilter(RemoteControllerActivity.this);
                }
            });
        }

        LogUtils.i(LOG_TAG, "onCreate End");
    }

    /**
     * The IR check is skipped on the animated launch path. initData runs here only once the
     * service is ready; before that, the connectService polling loop triggers it. Clearing
     * mIsOnItemClick re-enables grid taps after returning from a control panel.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(LOG_TAG, "onResume");
        // check that the device has an IR emitter
        if (!mIsFromSmartLife || null == mSourceRect) {
            supportRemoteIrDialog();
        }
        if (RemoteControllerApplication.isServiceReady()) {
            initData();
        }
        // clear onItemClick tag
        mIsOnItemClick = false;
    }

    @Override
    public void onPause() {
        LogUtils.i(LOG_TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i(LOG_TAG, "onStop");
    }

    /**
     * Sets mIsExit so onDestroy shuts the application down. On the animated path with the app in
     * the foreground, startExit plays the exit animation and its end callback finishes the
     * activity; in the background, the default back runs with no transition. Otherwise, the
     * default back handling is followed by CommonUtils.activityFinish.
     */
    @Override
    public void onBackPressed() {
        mIsExit = true;
        if (mAnimationHelper != null && mIsFromSmartLife) {
            if (!AnimationHelperUtil.getInstance().isAppRunBackground()) {
                mAnimationHelper.startExit();
            } else {
                HalfScreenUtils.convertActivityTranslucent(this, false);
                super.onBackPressed();
                overridePendingTransition(0, 0);
            }
        } else {
            super.onBackPressed();
            CommonUtils.activityFinish(this);
        }
    }

    /**
     * Reports the final device count and then dismisses each stored dialog that is still showing,
     * before calling the superclass. RemoteControllerApplication.exit runs only when mIsExit was
     * set by a back press or a service error.
     */
    @Override
    public void onDestroy() {
        LogUtils.i(LOG_TAG, "onDestroy");
        AnimationHelperUtil.getInstance().clearData();
        // report the device count
        ReporterUtils.reporterMsg(this, 16,
                "remotecontroller_count" + DevicesCache.getDevices().size());

        // close the dialogs
        if (mAllowNetConnectDialog != null && mAllowNetConnectDialog.isShowing()) {
            mAllowNetConnectDialog.dismiss();
            mAllowNetConnectDialog = null;
        }
        if (mRenameDeviceDialog != null && mRenameDeviceDialog.isShowing()) {
            mRenameDeviceDialog.dismiss();
            mRenameDeviceDialog = null;
        }
        if (mRemoveDeviceDialog != null && mRemoveDeviceDialog.isShowing()) {
            mRemoveDeviceDialog.dismiss();
            mRemoveDeviceDialog = null;
        }
        if (mIsExit) {
            RemoteControllerApplication.exit();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        initOptionsMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles only the device grid, and only while the activity is not finishing. The position is
     * stored as the select index before showContextMenu so the menu builder reads the right
     * device. The menu is anchored 12 dp left of the item and 8 dp below it. Returning true
     * consumes the long press.
     */
    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, View view, int position, long id) {
        if (parent == null || view == null
                || parent.getId() != R.id.device_list
                || isFinishing()) {
            return false;
        }
        ReporterUtils.reporterMsg(this, 15, "remotecontroller_long_press");
        mGridViewadpter.setSelectIndex(position);
        parent.showContextMenu(view.getX() - ScreenUtils.dip2px(this, 12.0F),
                view.getY() + view.getHeight() + ScreenUtils.dip2px(this, 8.0F));
        return true;
    }

    /**
     * mIsOnItemClick blocks further taps once a control panel is being opened, so quick double
     * taps do not start it twice; onResume clears it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == null || view == null || mIsOnItemClick) {
            return;
        }
        if (parent.getId() == R.id.device_list) {
            mIsOnItemClick = true;
            mItemIndex = position;
            startControlPanel(position);
        }
    }

    /**
     * Shows the loading dialog on the UI thread, then hands off to listRefreshHandle from a
     * background thread.
     */
    public final void restore() {
        final ProgressDialog progressDialog = HelpUtils.showLoadingDialog(this);
        HelpUtils.doJobBackground(new Runnable() {
            @Override
            public void run() {
                listRefreshHandle(progressDialog);
            }
        });
    }

    /**
     * Can be called from any thread, because both the grid rebuild and the dialog dismissal are
     * posted to the main thread through mForegroundHandler.
     */
    public final void listRefreshHandle(final ProgressDialog progressDialog) {
        HelpUtils.doJobForeground(mForegroundHandler, new Runnable() {
            @Override
            public void run() {
                initData();
                HelpUtils.dismissDialog(RemoteControllerActivity.this, progressDialog);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        switch (item.getItemId()) {
            case Menu.FIRST:
                startHelp();
                break;
            case Menu.FIRST + 1:
                // to settings
                ReporterUtils.reporterMsg(
                        RemoteControllerActivity.this, 10, "menu_setting");
                startSettings();
                return true;
            case Menu.FIRST + 7:
                restore();
                break;
            case android.R.id.home:
                break;
            case R.id.action_overflow_menu:
                ReporterUtils.reporterMsg(
                        RemoteControllerActivity.this, 10, "select_menu");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the add button is handled. The permission check uses request code 100, so if a dialog
     * appears, accepting it continues to startSetupWizard from the dialog callback instead of
     * here.
     */
    @Override
    public void onClick(View view) {
        int id = 0;
        if (view == null) {
            return;
        }
        id = view.getId();
        if (id == R.id.btn_add) {
            // add click event
            ReporterUtils.reporterMsg(this, 10, "add_controller");
            if (isNeedShowPermissionDialog(100)) {
                return;
            }
            startSetupWizard();
        }
    }

    /**
     * All indices are resolved to device objects before anything is removed, so deleting one
     * device cannot shift the index of the next. Null indices and indices with no device are
     * skipped.
     */
    public final void deleteRemote(final List<Integer> deviceIndexList) {
        List<RemoteController> removeList = new ArrayList<RemoteController>();

        for (Integer index : deviceIndexList) {
            if (index == null) {
                continue;
            }
            RemoteController remoteController = DevicesCache.getDevice(index);
            //Remove the devices
            if (remoteController != null) {
                removeList.add(remoteController);
            }
        }

        DevicesCache.removeDevices(removeList);
    }

    /**
     * A null or empty list returns without showing a dialog. Cancel only closes the dialog; Delete
     * hands the same index list to removeDevicesHandle.
     */
    public final void removeDevices(final List<Integer> deviceIndexList) {
        if (deviceIndexList == null || deviceIndexList.isEmpty()) {
            return;
        }

        mRemoveDeviceDialog = null;
        mRemoveDeviceDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.delete_remotecontroller_message)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeDevicesHandle(deviceIndexList);
                    }
                }).create();
        // Buttons are styled after show(), because AlertDialog.getButton returns null until the
        // dialog is shown.
        if (!isFinishing() && mRemoveDeviceDialog != null) {
            mRemoveDeviceDialog.setCancelable(false);
            mRemoveDeviceDialog.show();
            DialogHelper.setButtonTextColor(this,
                    mRemoveDeviceDialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            mRemoveDeviceDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Shows the deleting dialog on the UI thread; the cache removal and the posted refresh then
     * run in a background job.
     */
    public final void removeDevicesHandle(final List<Integer> deviceIndexList) {
        ReporterUtils.reporterMsg(
                RemoteControllerActivity.this, 15,
                "long_press_delete_success");
        final ProgressDialog progressDialog = HelpUtils.showDeletingDialog(this);
        HelpUtils.doJobBackground(new Runnable() {
            @Override
            public void run() {
                deleteRemote(deviceIndexList); // Delete the selected devices
                listRefreshHandle(progressDialog); // Refresh UI
            }
        });
    }

    /**
     * Every action uses the select index stored by the last long press. Delete wraps it in a
     * one-element list, rename and edit pass it on directly, and "top" moves the device to the
     * front and then rebuilds the grid on this (UI) thread.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }

        int selectIndex = mGridViewadpter.getSelectIndex();
        switch (item.getItemId()) {
            case R.id.item1:
                // remove button
                ReporterUtils.reporterMsg(
                        RemoteControllerActivity.this, 15,
                        "long_press_delete");
                List<Integer> list = new ArrayList<Integer>();
                list.add(selectIndex);
                removeDevices(list);
                break;
            case R.id.item2:
                // rename button
                ReporterUtils.reporterMsg(
                        RemoteControllerActivity.this, 15,
                        "long_press_rename");
                renameDevice(selectIndex);
                break;
            case R.id.item3:
                // top button
                ReporterUtils.reporterMsg(
                        RemoteControllerActivity.this, 15,
                        "long_press_top");
                try {
                    // Same range rule as the menu builder: with 4 devices, an index of 4 or -1
                    // returns false without changing anything.
                    if (selectIndex < 0 || selectIndex > DevicesCache.getDevices().size() - 1) {
                        return false;
                    } else {
                        DevicesCache.topDevice(DevicesCache.getDevices().get(selectIndex));
                        initData();
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    LogUtils.e(LOG_TAG, "onContextItemSelected error");
                }
                break;
            case R.id.item4:
                // edit button
                ReporterUtils.reporterMsg(
                        RemoteControllerActivity.this, 15,
                        "long_press_edit");
                HelpUtils.startEditController(this, selectIndex);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The three checks are independent ifs, not else-ifs. Result 5002 with a "device_id" extra
     * opens that device's panel (an unresolved id gives -1, which startControlPanel rejects); 5004
     * reopens the last tapped device; request 201 with RESULT_OK opens the program menu only if
     * the storage permission is held.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 5002 && data != null) {
            String deviceId = IntentHelper.getStringExtra(data, "device_id");
            if (deviceId != null) {
                startControlPanel(UiUtil.findIndexByDeviceId(deviceId));
            }
        }

        if (resultCode == 5004) {
            startControlPanel(mItemIndex);
        }

        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_CANCELED) {
                LogUtils.i(LOG_TAG, "RESULT_CANCELED");
            } else if (resultCode == Activity.RESULT_OK) {
                LogUtils.i(LOG_TAG, "RESULT_OK");
                boolean permission = HelpUtils.hasPermission(this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission) {
                    LogUtils.i(LOG_TAG, "has permission");
                    // go to EPG menu
                    HelpUtils.startProgramMenu(this);
                } else {
                    LogUtils.i(LOG_TAG, "not has permission");
                }
            } else {
                LogUtils.i(LOG_TAG, "do noting");
            }
        }
    }

    /**
     * the two window mode support part
     * It is called whenever the two window mode changed
     *
     * @param isInMultiWindowMode if it's false, it is not the two window mode
     * @param newConfig Configuration, which contains the parameters for Window.
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        // initAnimations skips window setup in multi-window mode, so leaving that mode applies the
        // opaque window and background here.
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        if (!isInMultiWindowMode) {
            // set full screen
            HalfScreenUtils.convertActivityTranslucent(this, false);
            // set background
            UiUtil.setActivityBackground(this, R.color.emui_color_subbg);
        }
    }

    /**
     * The dialog is built once and reused; it is shown only while the activity is not finishing.
     */
    public final void showNotSupportDialog() {
        if (mNotSupportDialog == null) {
            mNotSupportDialog = createNotSupportDialog();
        }

        if (!isFinishing()) {
            mNotSupportDialog.show();
        }
        DialogHelper.setButtonTextColor(this,
                mNotSupportDialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * The OK button only logs; the dialog is not cancelable, so the user must press it to close
     * the dialog.
     */
    public final AlertDialog createNotSupportDialog() {
        // build a not support text message dialog
        return new AlertDialog.Builder(this).setMessage(R.string.not_support).setCancelable(false)
                .setPositiveButton(R.string.ok02, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.i(LOG_TAG, "click know button");
                    }
                }).create();
    }

    /**
     * The dialog is rebuilt whenever it is not showing, so the callback uses the requestCode of the
     * current call: 100 continues to the setup wizard, 101 opens the EPG, and any other code does
     * nothing after the user accepts.
     */
    public final void showDataUsageWarningDialog(final int requestCode) {
        // A dialog that is already showing is left in place, so repeated taps do not stack a
        // second one; a new dialog is built otherwise, capturing this call's requestCode.
        if (mAllowNetConnectDialog == null || !mAllowNetConnectDialog.isShowing()) {
            mAllowNetConnectDialog = DialogHelper
                    .createNetConnectDialog(this, weatherSelected -> {
                        if (weatherSelected && requestCode == 100) {
                            startSetupWizard();
                        } else if (weatherSelected && requestCode == 101) {
                            // to epg
                            ReporterUtils.reporterMsg(
                                    RemoteControllerActivity.this, 10,
                                    "select_epg");
                            HelpUtils.startProgramMenu(RemoteControllerActivity.this);
                        }
                    });
        }
        // The separate check keeps show() from running on a dialog that is already visible.
        if (mAllowNetConnectDialog != null && !mAllowNetConnectDialog.isShowing()) {
            mAllowNetConnectDialog.show();
            /**
             * Compatible with font scaling 3.2
             * the dialogue has a button, so adjust the width and height of the dialog
             */
            if (Math.abs(UiUtil.getCurrentFontScale(this) - 3.2F) < 1e-07F) {
                // Reached only when the current font scale is within 1e-7 of 3.2, so any other
                // scale keeps the dialog's default size.
                DisplayMetrics metric = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                int width = metric.widthPixels;
                int height = metric.heightPixels;
                WindowManager.LayoutParams layoutParams =
                        mAllowNetConnectDialog.getWindow().getAttributes();
                layoutParams.width = width;
                // The dialog spans the full screen width and 82% of the height, truncated to an
                // int; for example, a height of 2340 px gives 2340 × 0.82 = 1918.8, which becomes
                // 1918.
                layoutParams.height = (int)(height * 0.82F);
                mAllowNetConnectDialog.getWindow().setAttributes(layoutParams);
            }
        }
    }
}
