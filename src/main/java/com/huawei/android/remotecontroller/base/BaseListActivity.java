/*
 * ListActivity version of the orientation handling: sensor landscape when
 * ScreenUtils.isGxxFullSpread() is true, portrait otherwise. It differs from its siblings in two
 * places: onResume reapplies the orientation on every resume, while onPause calls
 * ScreenUtils.setGxxOrientationNoSensor only when ScreenUtils.isSupportRotate() holds.
 * onConfigurationChanged reapplies only when the live state differs from mIsGxxFullSpread, and
 * onStop calls UiUtil.setAppOnRunBackground.
 */
package com.huawei.android.remotecontroller.base;

import android.app.ListActivity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.huawei.android.remotecontroller.util.ScreenUtils;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.remotecontroller.appfeature.LogUtils;

public class BaseListActivity extends ListActivity {
    private static final String TAG = BaseListActivity.class.getSimpleName();
    public boolean mIsGxxFullSpread = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "BaseList,onCreate");
        setBaseListRequestedOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "BaseList onResume, activtity name = ", getClass().getSimpleName());
        // No isSupportRotate check here, so each resume re-queries the state and re-requests the
        // orientation.
        setBaseListRequestedOrientation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.i(TAG, "BaseList onConfigurationChanged");
        boolean isGxxFullSpread = ScreenUtils.isGxxFullSpread();
        // e.g. cached true and live false: the flag becomes false and portrait is requested.
        if (mIsGxxFullSpread != isGxxFullSpread) {
            mIsGxxFullSpread = isGxxFullSpread;
            setBaseListRequestedOrientation();
        }
    }

    public final void setBaseListRequestedOrientation() {
        try {
            if (ScreenUtils.isGxxFullSpread()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                mIsGxxFullSpread = true;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mIsGxxFullSpread = false;
            }
        } catch (IllegalStateException exception) {
            LogUtils.w(TAG, "BaseList only fullscreen activities can request orientation");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "BaseList onPause, activtity name = ", getClass().getSimpleName());
        // Only on rotation-capable devices, as reported by isSupportRotate, is the activity handed
        // to setGxxOrientationNoSensor.
        if (ScreenUtils.isSupportRotate()) {
            ScreenUtils.setGxxOrientationNoSensor(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i(TAG, "BaseList,onStop");
        UiUtil.setAppOnRunBackground();
    }
}
