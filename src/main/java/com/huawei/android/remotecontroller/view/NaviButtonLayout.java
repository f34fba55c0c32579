/*
 * Layout whose drawable state can include one of four direction attributes, so state-list
 * drawables can change with direction. setState stores a code from 1 to 4 (left, up, right, down)
 * and refreshes the drawable state. onCreateDrawableState then merges the matching attribute; any
 * other code, including the initial 0, adds none.
 */
package com.huawei.android.remotecontroller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.huawei.android.remotecontroller.R;

/**
 * RelativeLayout for NaviButton onCreateDrawableState
 *
 */
public class NaviButtonLayout extends RelativeLayout {
    public static final int[] STATE_NAVI_LEFTS = { R.attr.state_navi_left };

    public static final int[] STATE_NAVI_RIGHTS = { R.attr.state_navi_right };

    public static final int[] STATE_NAVI_UPS = { R.attr.state_navi_up };

    public static final int[] STATE_NAVI_DOWNS = { R.attr.state_navi_down };

    private static final int STATE_LEFT = 1;

    private static final int STATE_UP = 2;

    private static final int STATE_RIGHT = 3;

    private static final int STATE_DOWN = 4;

    /**
     * 0 means no direction; the STATE_ constants hold the codes 1 to 4.
     */
    public int mState = 0;

    /**
     * Constructor
     *
     * @param context Application context
     * @param attr Attributes from caller
     */
    public NaviButtonLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * 设置按钮的导航状态
     *
     * @param state 按钮状态
     */
    public void setState(int state) {
        // The code is not checked, and a value outside 1 to 4 just shows no direction state.
        mState = state;
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] addState = null;
        if (mState == STATE_LEFT) {
            addState = STATE_NAVI_LEFTS;
        } else if (mState == STATE_RIGHT) {
            addState = STATE_NAVI_RIGHTS;
        } else if (mState == STATE_UP) {
            addState = STATE_NAVI_UPS;
        } else if (mState == STATE_DOWN) {
            addState = STATE_NAVI_DOWNS;
        }

        // One extra slot is reserved for the direction attribute, and it is requested even when no
        // direction is merged.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (addState != null) {
            mergeDrawableStates(drawableState, addState);
        }
        return drawableState;
    }
}
