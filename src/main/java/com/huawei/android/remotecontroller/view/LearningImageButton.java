package com.huawei.android.remotecontroller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.huawei.android.remotecontroller.R;

/**
 * Image button for learning operation.
 *
 */
public class LearningImageButton extends ImageButton {
    public static final int[] STATE_LEARNEDS = { R.attr.state_is_learned };

    public boolean mIsLearned = true;

    /**
     * Constructor
     *
     * @param context Application context
     * @param attr Attributes from caller
     */
    public LearningImageButton(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * 设置按钮的学习状态
     *
     * @param isLearned 按钮是否已被学习
     */
    public void setIsLearned(boolean isLearned) {
        // Refreshing makes the drawable re-query its state so the learned look updates at once.
        mIsLearned = isLearned;
        refreshDrawableState();
    }

    /**
     * 按键是否已被学习
     *
     * @return true 学习状态
     */
    public boolean isLearned() {
        return mIsLearned;
    }

    /**
     * One extra slot is reserved for the learned state. The reservation is made even when that
     * state is not merged, so the array size stays the same either way.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mIsLearned) {
            mergeDrawableStates(drawableState, STATE_LEARNEDS);
        }
        return drawableState;
    }
}
