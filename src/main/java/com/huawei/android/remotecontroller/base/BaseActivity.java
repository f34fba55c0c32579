/*
 * Base activity that keeps the requested screen orientation in step with
 * ScreenUtils.isGxxFullSpread(): sensor landscape when it reports true, portrait otherwise.
 * onCreate always applies the orientation, onResume reapplies it only when
 * ScreenUtils.isSupportRotate() is true, and onConfigurationChanged reapplies it only when the
 * cached mIsGxxFullSpread flag disagrees with the live state. onPause passes the activity to
 * ScreenUtils.setGxxOrientationNoSensor and onStop calls UiUtil.setAppOnRunBackground.
 */
package com.huawei.android.remotecontroller.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.huawei.android.remotecontroller.util.ScreenUtils;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.remotecontroller.appfeature.LogUtils;

public class BaseActivity extends Activity {
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Used to store the screen fold mode of the GXX device,
     * true is the fully unfolded state,
     * and false is the fully folded/half folded state.
     */
    public boolean mIsGxxFullSpread = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "Base,onCreate");
        setBaseRequestedOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "Base onResume, activtity name = ", getClass().getSimpleName());
        if (ScreenUtils.isSupportRotate()) {
            setBaseRequestedOrientation();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.i(TAG, "Base onConfigurationChanged");
        boolean isGxxFullSpread = ScreenUtils.isGxxFullSpread();
        // The cached flag is compared with the live state so the orientation is requested only on
        // a change; e.g. flag false and a live true sets the flag to true and then requests sensor
        // landscape.
        if (mIsGxxFullSpread != isGxxFullSpread) {
            LogUtils.i(TAG, "mIsGxxFullSpread is not equals isGxxFullSpread");
            mIsGxxFullSpread = isGxxFullSpread;
            setBaseRequestedOrientation();
        }
    }

    /**
     * Queries isGxxFullSpread afresh instead of trusting the flag, and records whatever it applied
     * in mIsGxxFullSpread.
     */
    public final void setBaseRequestedOrientation() {
        try {
            if (ScreenUtils.isGxxFullSpread()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                mIsGxxFullSpread = true;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mIsGxxFullSpread = false;
            }
        } catch (IllegalStateException exception) {
            LogUtils.w(TAG, "Base only fullscreen activities can request orientation");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "onPause, activtity name = ", getClass().getSimpleName());
        ScreenUtils.setGxxOrientationNoSensor(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i(TAG, "Base,onStop");
        UiUtil.setAppOnRunBackground();
    }

    /**
     * When needed, the user is prompted with the Infrared Guide Page.
     *
     * @param activity Currently displayed Activity
     */
    public void startInfraredGuidePage(Activity activity) {
        if (activity == null) {
            return;
        }

        if (UiUtil.isNeedJumpToGuidePage()) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the main thread; the jump runs 300 ms later with the
            // captured activity.
            new Handler().postDelayed(() -> UiUtil.jumpToGuidePage(activity), 300L);
        }
    }
}
