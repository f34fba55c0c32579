/*
 * Sets up the app's process-wide state when the process starts and tears it down on exit. onCreate
 * stores the instance and application context in static fields and registers activity callbacks
 * that keep a count of started activities. If the user manager is missing or the user is still
 * locked, it kills the process; otherwise it runs create. create binds the service, loads the
 * controller manager and the optional EPG manager into static fields, initializes settings,
 * database, infrared, sound and the device cache, and then builds the device turnplate. release
 * and exit undo this work, and the static getters return null until the matching step has run.
 */
package com.huawei.android.remotecontroller;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.UserManager;

import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.AppFeatureLoader;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.DeviceTurnplate;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.InfraredManager;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.RemoteControllerService;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.IFeature;
import com.huawei.remotecontroller.appfeature.IRemoteControllerManager;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ohos.abilityshell.HarmonyApplication;

public class RemoteControllerApplication extends HarmonyApplication {
    private static final String TAG = "RemoteControllerApplication";

    private static final String FEATURE_REMOTE_CONTROLLER =
        "com.huawei.featurelayer.feature.remotecontroller.FeatureEntry";

    /**
     * Service state code. onCreate resets it to 0, and isServiceError treats the value 4 as an
     * error.
     */
    public int mServiceState;

    public DeviceTurnplate mDeviceTurnplate;

    /**
     * Set from the binder when the service connects and cleared on disconnect. release unbinds
     * only while this field is non-null.
     */
    public static RemoteControllerService sRemoteControllerService;

    /**
     * Non-null only after create has loaded a feature that implements the manager interface.
     * isServiceReady relies on this.
     */
    public static IRemoteControllerManager sRemoteControllerManager;

    public static RemoteControllerApplication sRemoteControllerApplication;

    public static Context sContext = null;

    public static IEpgManager sEpgManager = null;

    /**
     * Number of activities that are started but not yet stopped. It is shared by the lifecycle
     * callbacks and isAtForeground.
     */
    public static final AtomicInteger APP_COUNT = new AtomicInteger(0);

    /**
     * A null binder, or a binder of any other type, leaves the static service field unchanged.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            LogUtils.i(TAG, "onServiceConnected");
            if (service == null) {
                return;
            }

            if (service instanceof RemoteControllerService.ServiceBinder) {
                sRemoteControllerService = ((RemoteControllerService.ServiceBinder) service).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            sRemoteControllerService = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "onCreate");
        // Stored before any early return, so the static accessors have an instance even on the
        // paths that kill the process.
        setRemoteControllerApplication(this);
        resisterActivityLifecycleCallback();
        sContext = getApplicationContext();
        mServiceState = 0;
        mDeviceTurnplate = null;
        // The app needs an unlocked user. Without a user manager, or while the user is locked, the
        // process kills itself and create never runs, so the managers stay null.
        UserManager userManager = (UserManager) getSystemService(Context.USER_SERVICE);
        if (userManager == null) {
            LogUtils.e(TAG, "create userManager is null");
            killProcess();
            return;
        }
        if (!userManager.isUserUnlocked()) {
            killProcess();
            LogUtils.e(TAG, "isUserUnlocked() false");
            return;
        }
        create();
    }

    public final void resisterActivityLifecycleCallback() {
        LogUtils.i(TAG, "resisterActivityLifecycleCallback");
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.d(TAG, "onActivityCreated");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.d(TAG, "onActivityStarted");
                // Counting starts and stops rather than resumes keeps the app counted as
                // foreground while any of its activities is started.
                APP_COUNT.incrementAndGet();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils.d(TAG, "onActivityResumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils.d(TAG, "onActivityPaused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.d(TAG, "onActivityStopped");
                // Clamped at 0, so a stop without a matching start cannot leave the count
                // negative.
                if (APP_COUNT.decrementAndGet() < 0) {
                    APP_COUNT.set(0);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                LogUtils.d(TAG, "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtils.d(TAG, "onActivityDestroyed");
            }
        });
    }

    /**
     * return App Active or not
     *
     * @return true if the app is active, otherwise false
     */
    public static boolean isAtForeground() {
        // For example, with two activities started and one stopped the count is 1, so this returns
        // true.
        return APP_COUNT.get() > 0;
    }

    @Override
    public void onTerminate() {
        release();
        LogUtils.d(TAG, "onTerminate");
        super.onTerminate();
    }

    /**
     * Check service status
     *
     * @return true if the service status is initialized.
     */
    public static boolean isServiceReady() {
        return sRemoteControllerManager != null;
    }

    /**
     * Check service status
     *
     * @return true if the service initialization has been incorrect.
     */
    public static boolean isServiceError() {
        // Dereferences the stored application, so onCreate must have run before this is called.
        return sRemoteControllerApplication.mServiceState == 4;
    }

    public static DeviceTurnplate getDeviceTurnplate() {
        return sRemoteControllerApplication.mDeviceTurnplate;
    }

    public static void exit() {
        LogUtils.d(TAG, "exit");
        // The database is destroyed and all state released first, because System.exit ends the
        // process straight away.
        DbOperationUtil.destroyDbUtil();
        sRemoteControllerApplication.release();
        System.exit(0);
    }

    public static RemoteControllerApplication getRemoteControllerApplication() {
        return sRemoteControllerApplication;
    }

    public static void setRemoteControllerApplication(
        RemoteControllerApplication remoteControllerApplication) {
        if (remoteControllerApplication == null) {
            return;
        }
        sRemoteControllerApplication = remoteControllerApplication;
    }

    public static IEpgManager getEpgManager() {
        return sEpgManager;
    }

    public static IRemoteControllerManager getRemoteControllerManager() {
        return sRemoteControllerManager;
    }

    public void setTranslucentStatus(boolean isFullScreen, Activity activity) {
        if (activity == null) {
            return;
        }

        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        final Activity mActivity = activityWeakReference.get();
        if (mActivity == null) {
            return;
        }
        LogUtils.i(TAG, "set FullScreen and DisplaySideMode");
        // The status bar and navigation bar share the sub-background colour. Only full-screen
        // activities get the window-insets listener.
        CommonUtils.setDisplaySideMode(mActivity);
        mActivity.getWindow()
            .setStatusBarColor(getResources().getColor(R.color.emui_color_subbg));
        mActivity.getWindow()
            .setNavigationBarColor(getResources().getColor(R.color.emui_color_subbg));
        if (isFullScreen) {
            CommonUtils.setLayoutOnApplyWindowInsetsListener(mActivity);
        }
    }

    public final void create() {
        LogUtils.i(TAG, "start time = ", System.currentTimeMillis());
        // Runs first. The service field is filled only when mServiceConnection is called back, so
        // it may still be null when create returns.
        HelpUtils.startRemoteControllerService(this, mServiceConnection);

        // The loader is initialized before any loadFeature call. Its result is only logged, and
        // create continues either way.
        int initResult = AppFeatureLoader.init(this);
        LogUtils.d(TAG, "initResult = ", initResult);

        Settings.create(this);
        DbOperationUtil.getInstance(this);
        // A ClassCastException from infrared setup is logged, so the rest of initialization still
        // runs.
        try {
            InfraredManager.create();
        } catch (ClassCastException cce) {
            LogUtils.e(TAG, "InfraredManager create Exception");
        }
        IFeature iRemoteControllerFeature = AppFeatureLoader.loadFeature(
            FEATURE_REMOTE_CONTROLLER, IRemoteControllerManager.class.getCanonicalName());
        LogUtils.d(TAG, "new IRemoteControllerManager");
        // A null or non-matching feature leaves the manager null, which makes isServiceReady
        // return false.
        if (iRemoteControllerFeature instanceof IRemoteControllerManager) {
            sRemoteControllerManager = (IRemoteControllerManager) iRemoteControllerFeature;
            // The manager is kept in either case, but its create call runs only when
            // isNeedInitKukongSdk returns true.
            if (isNeedInitKukongSdk()) {
                sRemoteControllerManager.create(getApplicationContext());
            }
        } else {
            LogUtils.e(TAG, "create IRemoteControllerManager failed");
        }

        // The EPG manager is loaded from the same feature entry only when the EPG menu is shown.
        // It is initialized with false as its second argument.
        if (CommonUtils.IS_SHOW_EPG_MENU) {
            IFeature iEpgFeature = AppFeatureLoader.loadFeature(
                FEATURE_REMOTE_CONTROLLER, IEpgManager.class.getCanonicalName());
            LogUtils.i(TAG, "new IEpgManager");
            if (iEpgFeature instanceof IEpgManager) {
                sEpgManager = (IEpgManager) iEpgFeature;
                sEpgManager.init(getApplicationContext(), false);
            } else {
                LogUtils.e(TAG, "create IEpgManager failed");
            }
        }

        HelpUtils.soundVibrateInit(this);
        // Devices are read from the cache before the turnplate is built. After onCreate the
        // turnplate is null, so a new one is made with 0 and true. refresh runs only if create is
        // called again.
        DevicesCache.readDevicesFromCache(this);
        List<RemoteController> devices = DevicesCache.getDevices();
        if (mDeviceTurnplate == null) {
            mDeviceTurnplate = new DeviceTurnplate(devices, 0, true);
        } else {
            mDeviceTurnplate.refresh(devices);
        }
        LogUtils.i(TAG, "end time = ", System.currentTimeMillis());
    }

    /**
     * Returns true only when no network permission dialog is pending and online data use is
     * enabled. If either check fails, it returns false.
     */
    public final boolean isNeedInitKukongSdk() {
        if (HelpUtils.isNeedShowNetworkPermissionDialog()) {
            return false;
        }

        if (!Settings.getIsUseOnlineData()) {
            return false;
        }
        return true;
    }

    /**
     * Writes the device cache back before releasing settings. It then exits the manager and stops
     * the service only if each was set, so it tolerates a create that only partly succeeded.
     */
    public final void release() {
        DevicesCache.writeDevicesToCache();
        Settings.release();
        if (sRemoteControllerManager != null) {
            sRemoteControllerManager.exit(this);
        }

        if (sRemoteControllerService != null) {
            HelpUtils.stopRemoteControllerService(this, mServiceConnection);
        }
        HelpUtils.soundVibrateExit();
    }

    /**
     * The exception is logged rather than thrown, so the caller goes on to its log call and
     * return.
     */
    public final void killProcess() {
        try {
            Process.killProcess(Process.myPid());
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "killProcess failed");
        }
    }

    public static Context getAppContext() {
        return sContext;
    }
}
