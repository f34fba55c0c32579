/*
 * PreferenceActivity version of the orientation handling: sensor landscape when
 * ScreenUtils.isGxxFullSpread() is true, portrait otherwise. It is applied in onCreate, in
 * onResume when ScreenUtils.isSupportRotate() holds, and in onConfigurationChanged when the live
 * state differs from mIsGxxFullSpread. onPause passes the activity to
 * ScreenUtils.setGxxOrientationNoSensor and onStop calls UiUtil.setAppOnRunBackground.
 */
package com.huawei.android.remotecontroller.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.huawei.android.remotecontroller.util.ScreenUtils;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.remotecontroller.appfeature.LogUtils;

public class BasePreferenceActivity extends PreferenceActivity {
    private static final String TAG = "BasePreferenceActivity";
    public boolean mIsGxxFullSpread = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "BasePreference,onCreate");
        setBasePreferenceRequestedOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "BasePreference onResume, activtity name = ", getClass().getSimpleName());
        // Reapplying on resume only when rotation is supported means other devices keep the
        // orientation set in onCreate.
        if (ScreenUtils.isSupportRotate()) {
            setBasePreferenceRequestedOrientation();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.i(TAG, "BasePreference onConfigurationChanged");
        boolean isGxxFullSpread = ScreenUtils.isGxxFullSpread();
        // e.g. cached false and live true: the flag becomes true and sensor landscape is
        // requested; equal values request nothing.
        if (mIsGxxFullSpread != isGxxFullSpread) {
            mIsGxxFullSpread = isGxxFullSpread;
            setBasePreferenceRequestedOrientation();
        }
    }

    public final void setBasePreferenceRequestedOrientation() {
        try {
            if (ScreenUtils.isGxxFullSpread()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                mIsGxxFullSpread = true;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mIsGxxFullSpread = false;
            }
        } catch (IllegalStateException exception) {
            LogUtils.w(TAG, "BasePreference only fullscreen activities can request orientation");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "BasePreference onPause, activtity name = ", getClass().getSimpleName());
        ScreenUtils.setGxxOrientationNoSensor(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i(TAG, "BasePreference,onStop");
        UiUtil.setAppOnRunBackground();
    }
}
