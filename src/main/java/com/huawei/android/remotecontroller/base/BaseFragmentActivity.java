/*
 * FragmentActivity version of the same orientation handling: sensor landscape when
 * ScreenUtils.isGxxFullSpread() is true, portrait otherwise. It is applied in onCreate, in
 * onResume when ScreenUtils.isSupportRotate() holds, and in onConfigurationChanged when the live
 * state differs from mIsGxxFullSpread. onPause passes the activity to
 * ScreenUtils.setGxxOrientationNoSensor and onStop calls UiUtil.setAppOnRunBackground.
 */
package com.huawei.android.remotecontroller.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.huawei.android.remotecontroller.util.ScreenUtils;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.remotecontroller.appfeature.LogUtils;

public class BaseFragmentActivity extends FragmentActivity {
    private static final String TAG = BaseFragmentActivity.class.getSimpleName();
    /**
     * Cached result of the last isGxxFullSpread check; written by both onConfigurationChanged and
     * setBaseFragmentRequestedOrientation.
     */
    public boolean mIsGxxFullSpread = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "BaseFragment,onCreate");
        setBaseFragmentRequestedOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "BaseFragment onResume, activtity name = ", getClass().getSimpleName());
        if (ScreenUtils.isSupportRotate()) {
            setBaseFragmentRequestedOrientation();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.i(TAG, "BaseFragment onConfigurationChanged");
        boolean isGxxFullSpread = ScreenUtils.isGxxFullSpread();
        if (mIsGxxFullSpread != isGxxFullSpread) {
            // The flag is updated before the request, so it already matches the new state even if
            // setRequestedOrientation then throws.
            mIsGxxFullSpread = isGxxFullSpread;
            setBaseFragmentRequestedOrientation();
        }
    }

    public final void setBaseFragmentRequestedOrientation() {
        try {
            if (ScreenUtils.isGxxFullSpread()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                mIsGxxFullSpread = true;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mIsGxxFullSpread = false;
            }
        } catch (IllegalStateException exception) {
            LogUtils.w(TAG, "Only fullscreen activities can request orientation");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "BaseFragment onPause, activtity name = ", getClass().getSimpleName());
        ScreenUtils.setGxxOrientationNoSensor(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i(TAG, "BaseFragment,onStop");
        UiUtil.setAppOnRunBackground();
    }
}
