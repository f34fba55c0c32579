/*
 * Widens a view's left and right padding by the display's side safe insets each time window insets
 * are applied. The constructor records the view's four original paddings once. Each insets pass
 * adds the current left and right safe insets to those recorded values, so repeated passes replace
 * the extra padding rather than piling it up. Every path returns the insets object exactly as it
 * was received.
 */
package com.huawei.android.remotecontroller.view;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import com.huawei.android.view.DisplaySideRegionEx;
import com.huawei.android.view.WindowManagerEx;
import com.huawei.remotecontroller.appfeature.LogUtils;

public class CustomOnApplyWindowInsetsListener implements View.OnApplyWindowInsetsListener {
    private static final String TAG = "CustomOnApplyWindowInsetsListener";

    public View mView;

    public int mPaddingLeft;

    public int mPaddingTop;

    public int mPaddingRight;

    public int mPaddingBottom;

    /**
     * With a null view every field keeps its default of null or zero, and onApplyWindowInsets then
     * returns before touching any padding.
     */
    public CustomOnApplyWindowInsetsListener(View view) {
        if (view == null) {
            return;
        }
        mView = view;
        mPaddingLeft = mView.getPaddingLeft();
        mPaddingTop = mView.getPaddingTop();
        mPaddingRight = mView.getPaddingRight();
        mPaddingBottom = mView.getPaddingBottom();
        LogUtils.i(TAG, "CustomOnApplyWindowInsetsListener");
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        DisplaySideRegionEx sideRegion = WindowManagerEx.LayoutParamsEx.getDisplaySideRegion(insets);

        // A missing side region, a missing safe rect or a missing view leaves the padding as it
        // is.
        if (sideRegion == null) {
            return insets;
        }
        Rect sideRegionRect = sideRegion.getSafeInsets();
        if (sideRegionRect == null || mView == null) {
            return insets;
        }
        LogUtils.i(TAG, "onApplyWindowInsets ", mView.getPaddingRight(), "==", mView.getPaddingLeft());
        // 在原始内边距上叠加屏幕两侧的安全区域
        int safeLeftPadding = sideRegionRect.left;
        int safeRightPadding = sideRegionRect.right;

        LogUtils.i(TAG, "safeLeftPadding== ", safeLeftPadding, " safeRightPadding== ", safeRightPadding);
        // Top and bottom keep their recorded values. For example, an original left padding of 16
        // with a safe left inset of 40 gives 56, and a later pass with an inset of 0 brings it
        // back to 16.
        mView.setPadding(mPaddingLeft + safeLeftPadding, mPaddingTop, mPaddingRight + safeRightPadding, mPaddingBottom);
        return insets;
    }
}
