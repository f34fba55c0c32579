/*
 * View flipper that slides pages sideways. showNext brings the new page in from the right while
 * the old one leaves to the left, and showPrevious does the reverse. Each call builds fresh 225 ms
 * translate animations with an accelerating interpolator before handing off to the flipper.
 */
package com.huawei.android.remotecontroller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Class ViewFlipperAnim
 *
 */
public class ViewFlipperAnim extends ViewFlipper {
    /**
     * 动画持续时间
     */
    private static final long MOVE_ANIMATION_DURATION = 225;

    /**
     * Construction.
     *
     * @param context Application Context
     */
    public ViewFlipperAnim(Context context) {
        super(context);
    }

    /**
     * Construction.
     *
     * @param context Application Context
     * @param attrs AttributeSet
     */
    public ViewFlipperAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts one full parent width to the right (x 1.0) and ends in place (x 0.0), with y fixed at
     * 0.
     */
    public static Animation fromRight() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setDuration(MOVE_ANIMATION_DURATION);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    /**
     * Moves from its place to one parent width to the left (x -1.0).
     */
    public static Animation toLeft() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setDuration(MOVE_ANIMATION_DURATION);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    /**
     * Starts one parent width to the left and ends in place.
     */
    public static Animation fromLeft() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setDuration(MOVE_ANIMATION_DURATION);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    /**
     * Moves from its place to one parent width to the right.
     */
    public static Animation toRight() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setDuration(MOVE_ANIMATION_DURATION);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    /**
     * Shows the next view.
     */
    @Override
    public void showNext() {
        // The animations are set before super.showNext because the flipper plays whatever in and
        // out animations are set when it switches pages.
        setInAnimation(fromRight());
        setOutAnimation(toLeft());
        super.showNext();
    }

    /**
     * Shows the previous view.
     */
    @Override
    public void showPrevious() {
        // Mirrors showNext, so going back moves the pages the opposite way.
        setInAnimation(fromLeft());
        setOutAnimation(toRight());
        super.showPrevious();
    }
}
