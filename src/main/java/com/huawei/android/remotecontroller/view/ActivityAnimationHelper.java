/*
 * Animates a layout between a source rectangle on screen and the layout's own bounds: the enter
 * animation grows and moves it from the source rect into place, and the exit animation shrinks it
 * back. One ValueAnimator carries five named values (progress, scaleX, scaleY, translationX,
 * translationY), and the enter or exit listener reads them each frame to transform the layout, its
 * first child and that child's visible children. Each run is ended by a 300 ms delayed post that
 * cancels the animator, resets every transform to identity and notifies the registered callback.
 * An exit needs a prior enter, because only startAnimator sets the child view that startExit
 * requires.
 */
package com.huawei.android.remotecontroller.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.util.NavigationUtils;
import com.huawei.android.remotecontroller.util.ScreenUtils;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActivityAnimationHelper {
    public static final String TAG = "ActivityAnimationHelper";

    /**
     * Card image from the activity; on exit it fades in over the shrinking layout, and
     * exitAnimationEnd sets it to null, so a later exit runs without it.
     */
    public ImageView mImage;

    public Bitmap mCardBitmap;

    public View mRootView;

    public FrameLayout mFrameLayout;

    /**
     * Source width over target width; stays 0 until getScaleView sees a non-empty target, and
     * initAnim uses 0 as its cue to recompute.
     */
    public float mScaleWidth;

    public float mScaleHeight;

    public int mSourceWidth;

    public int mSourceHeight;

    public Rect mSourceRect;

    /**
     * Global visible bounds of the boot layout, filled by getScaleView and read by every outline
     * provider and translation formula.
     */
    public Rect mTargetRect = new Rect();

    public View mChildView;

    public ViewGroup mBootLayout;

    public ValueAnimator mAnimator;

    public ObjectAnimator mCardImageAlphaAnimator;

    public EnterAnimationCallback mEnterCallback;

    public ExitAnimationCallback mExitCallback;

    public ExitAnimationStartCallback mExitAnimationStartCallback;

    /**
     * Set while an exit runs so startExit ignores repeated calls; cleared at the end of
     * exitAnimationEnd.
     */
    public boolean mIsExit = false;

    /**
     * Only read through isH5Device; when true, the exit keeps the plain source/target height
     * ratio.
     */
    public boolean mIsH5Device = false;

    // 出场需要渐变的view列表
    public List<View> mViewList = new ArrayList<View>(10);

    public Context mAppContext;

    public ActivityAnimationHelper(Activity activity, Rect sourceRect, ViewGroup bootLayout) {
        mAppContext = RemoteControllerApplication.getRemoteControllerApplication();
        this.mSourceRect = sourceRect;
        this.mBootLayout = bootLayout;
        initExitAnimation(activity);
    }

    /**
     * Enter frames: besides transforming the boot layout, it counter-scales and shifts the first
     * child and fades in the child's visible children with progress.
     */
    public ValueAnimator.AnimatorUpdateListener mEnterListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (animation != null && animation.getAnimatedValue() != null) {
                viewAnimationUpdate(animation);
                float fraction = (float) animation.getAnimatedValue("progress");
                if (mChildView != null) {
                    float scaleY = (float) animation.getAnimatedValue("scaleY");
                    if (scaleY > 0) {
                        // Divides by the parent's scaleY so the child's effective vertical scale
                        // follows the width scale; e.g. mScaleWidth 0.5 and parent scaleY 0.25 at
                        // progress 0 give 0.5 / 0.25 = 2, a net 0.5 on screen.
                        mChildView.setScaleY((mScaleWidth + fraction * (1 - mScaleWidth)) * (1 / scaleY));
                    }
                    // Starts offset by half the height difference and reaches 0 at progress 1;
                    // e.g. source height 200, target height 2000: (0 - 1) * (100 - 1000) = 900 at
                    // the start.
                    float translationY = (fraction - 1)
                            * ((mSourceHeight / 2.0f) - (mTargetRect.bottom - mTargetRect.top) / 2.0f);
                    mChildView.setTranslationY(translationY);

                    // Alpha follows progress up to 0.2, then jumps to fully opaque.
                    if (fraction < 0.2f) {
                        mChildView.setAlpha(fraction);
                    } else {
                        mChildView.setAlpha(1);
                    }
                }
                mBootLayout.setVisibility(View.VISIBLE);

                // 卡片元素的上场动画：透明度从0-1渐变拉起
                for (View view : mViewList) {
                    view.setAlpha(fraction);
                }
            } else {
                // The layout is still made visible here so it never stays hidden when a frame has
                // no values.
                LogUtils.i(TAG, "animation is null or animation.getAnimatedValue() is null");
                if (mBootLayout != null) {
                    mBootLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Exit frames: transforms the boot layout, handles the frame layout between 0.8 and 0.9
     * progress, and fades the child's visible children out.
     */
    public ValueAnimator.AnimatorUpdateListener mExitListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (animation == null || animation.getAnimatedValue() == null) {
                return;
            }
            viewAnimationUpdate(animation);
            float fraction = (float) animation.getAnimatedValue("progress");
            // 隐藏statusbar
            dealStatusBar(fraction);

            // 子元素的渐隐
            float deltaFraction = 1 - fraction;
            for (View view : mViewList) {
                if (fraction >= 0.0 && fraction <= 0.9f) {
                    view.setAlpha(deltaFraction);
                } else if (fraction > 0.9f && fraction <= 0.95f) {
                    // Faster fade near the end, e.g. progress 0.92 gives 0.08 * 0.6 = 0.048; above
                    // 0.95 the views are fully transparent.
                    view.setAlpha(deltaFraction * 0.6f);
                } else {
                    view.setAlpha(0.0f);
                }
            }
        }
    };

    /**
     * Runs only for progress in [0.8, 0.9], on every frame in that window: clears the root
     * background, shows the frame layout and clips it to the target rect with a 90 px corner
     * radius. Does nothing once exitAnimationEnd has set mFrameLayout to null.
     */
    public final void dealStatusBar(float fraction) {
        final float startFraction = 0.8f;
        final float endFraction = 0.9f;
        if (fraction < startFraction || fraction > endFraction) {
            return;
        }
        if (mFrameLayout == null) {
            return;
        }
        if (mRootView != null) {
            mRootView.setBackground(ContextCompat.getDrawable(mAppContext, R.color.transparent));
        }
        mFrameLayout.setVisibility(View.VISIBLE);
        mFrameLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(mTargetRect.left, mTargetRect.top, mTargetRect.right, mTargetRect.bottom,
                        90.0f);
            }
        });
        mFrameLayout.setClipToOutline(true);
    }

    /**
     * The three overloads pick the field by callback type; each holds a single listener and a
     * later call replaces it.
     */
    public void setCallback(ExitAnimationCallback callback) {
        this.mExitCallback = callback;
    }

    public void setCallback(ExitAnimationStartCallback callback) {
        this.mExitAnimationStartCallback = callback;
    }

    public void setCallback(EnterAnimationCallback callback) {
        this.mEnterCallback = callback;
    }

    /**
     * Shared by both listeners: copies the four transform values of the current frame onto the
     * boot layout.
     */
    public final void viewAnimationUpdate(ValueAnimator animation) {
        float scaleX = (float) animation.getAnimatedValue("scaleX");
        float scaleY = (float) animation.getAnimatedValue("scaleY");
        float translationX = (float) animation.getAnimatedValue("translationX");
        float translationY = (float) animation.getAnimatedValue("translationY");
        mBootLayout.setScaleX(scaleX);
        mBootLayout.setScaleY(scaleY);
        mBootLayout.setTranslationX(translationX);
        mBootLayout.setTranslationY(translationY);
    }

    /**
     * Starts the enter animation from the source rect to the boot layout.
     */
    public void startAnimation() {
        LogUtils.i(TAG, "start enter animation");
        if (mSourceRect == null || mBootLayout == null) {
            LogUtils.w(TAG, "mSourceRect or mBootLayout is null");
            return;
        }
        // Runs through the layout's message queue so the target rect is read after layout rather
        // than in the caller's frame, then starts the enter run and schedules its end.
        mBootLayout.post(new Runnable() {
            @Override
            public void run() {
                getScaleView();
                startAnimator(true);
                delayEnterAnimation();
            }
        });
    }

    /**
     * Ends the enter after 300 ms, matching the animator duration; enterAnimationEnd cancels the
     * animator and resets transforms even if the last frame did not land exactly.
     */
    public final void delayEnterAnimation() {
        mBootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                enterAnimationEnd();
            }
        }, 300);
    }

    /**
     * Builds a new mAnimator for one run. Translations are the distance from the target centre to
     * the source centre, e.g. source left 100 width 200 (centre 200) and target left 0 width 1080
     * (centre 540) give translationX -340.
     */
    public final void initAnim(boolean isEnterAnim) {
        if (mBootLayout == null || mSourceRect == null) {
            return;
        }
        if (mScaleWidth == 0 || mScaleHeight == 0) {
            getScaleView();
        }

        int height = mTargetRect.bottom - mTargetRect.top;
        int statusbarHeight = 0;
        int navigationHeight = 0;
        // On exit the height scale includes a fifth of the status bar and, when shown, a fifth of
        // the navigation bar: source height 300, bars 100 and 150, target height 2000 give (300 +
        // 20 + 30) / 2000 = 0.175.
        if (!isH5Device() && !isEnterAnim && height != 0) {
            int ratio = 5;
            statusbarHeight = ScreenUtils.getStatusBarHeight(mAppContext) / ratio;
            if (NavigationUtils.isNavigationHide(mAppContext)) {
                mScaleHeight = (float) (mSourceHeight + statusbarHeight) / height;
            } else {
                navigationHeight = ScreenUtils.getNavigationBarHeight() / ratio;
                mScaleHeight = (float) (mSourceHeight + statusbarHeight + navigationHeight) / height;
            }
        }
        LogUtils.i(TAG, "statusbarHeight = ", statusbarHeight, ",navigationHeight = ", navigationHeight);
        // The bar shares also shift the vertical source centre by (navigation - status) / 2; on
        // enter both are 0, so this is the plain centre difference.
        float translationY =
                (mSourceRect.top + (float) (mSourceRect.height() - statusbarHeight + navigationHeight) / 2
                        - (mTargetRect.top + (float) mTargetRect.height() / 2)) * 1;
        float translationX =
                (mSourceRect.left + (float) mSourceRect.width() / 2 - (mTargetRect.left + (float) mTargetRect.width() / 2))
                        * 1;

        PropertyValuesHolder scaleXHolder;
        PropertyValuesHolder scaleYHolder;
        PropertyValuesHolder translationXHolder;
        PropertyValuesHolder translationYHolder;
        // Enter runs from source values to identity and exit from identity to source values, while
        // progress always goes 0 to 1 so both listeners can use it.
        if (isEnterAnim) {
            scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", mScaleWidth, 1.0f);
            scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", mScaleHeight, 1.0f);
            translationXHolder = PropertyValuesHolder.ofFloat("translationX", translationX, 0);
            translationYHolder = PropertyValuesHolder.ofFloat("translationY", translationY, 0);
        } else {
            scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f, mScaleWidth);
            scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f, mScaleHeight);
            translationXHolder = PropertyValuesHolder.ofFloat("translationX", 0, translationX);
            translationYHolder = PropertyValuesHolder.ofFloat("translationY", 0, translationY);
        }

        PropertyValuesHolder progressHolder = PropertyValuesHolder.ofFloat("progress", 0f, 1);
        mAnimator =
                ValueAnimator.ofPropertyValuesHolder(progressHolder, scaleXHolder, scaleYHolder,
                        translationXHolder, translationYHolder);
        // 300 ms, the same delay used by the posts that end each run.
        final int duration = 300;
        mAnimator.setDuration(duration);

        // 获取所有需要渐变的元素
        addViewToList();
    }

    /**
     * Fills mTargetRect and the two scale ratios; e.g. source 200x300 and target 1080x2000 give
     * 0.185 and 0.15. An empty target leaves the old ratios, which are 0 at first; the enter
     * listener then skips the child's scaleY because it would divide by 0.
     */
    public final void getScaleView() {
        mSourceWidth = mSourceRect.right - mSourceRect.left;
        mSourceHeight = mSourceRect.bottom - mSourceRect.top;

        mBootLayout.getGlobalVisibleRect(mTargetRect);
        int width = mTargetRect.right - mTargetRect.left;
        int height = mTargetRect.bottom - mTargetRect.top;

        if (width == 0 || height == 0) {
            LogUtils.w(TAG, "targetWidth or targetHeight is 0");
            return;
        }
        // 获取宽方向的缩放比例
        mScaleWidth = (float) mSourceWidth / width;
        // 获取高方向的缩放比例
        mScaleHeight = (float) mSourceHeight / height;
    }

    public final void startAnimator(boolean isEnter) {
        // mChildView keeps its old value when there are no children. setRoundRect() skips it
        // when it is null.
        if (mBootLayout.getChildCount() > 0) {
            // 子view动画
            mChildView = mBootLayout.getChildAt(0);
        }
        // initAnim creates a fresh animator, so the listener added below is attached exactly once
        // per run.
        initAnim(isEnter);

        // 设置动画过程中的圆角大小
        setRoundRect();
        if (isEnter && mEnterCallback != null) {
            mEnterCallback.onEnterAnimationStart();
        }
        if (isEnter) {
            if (mImage != null) {
                // The card image is hidden for the enter; only the exit shows it.
                mImage.setVisibility(View.GONE);
            }
            mAnimator.addUpdateListener(mEnterListener);
            mAnimator.setInterpolator(AnimationUtils.loadInterpolator(mAppContext,
                    com.huawei.android.remotecontroller.R.anim.cubic_bezier_interpolator_type_20_80));
            mAnimator.start();
        } else {
            mAnimator.addUpdateListener(mExitListener);
            mAnimator.setInterpolator(AnimationUtils.loadInterpolator(mAppContext,
                    com.huawei.android.remotecontroller.R.anim.cubic_bezier_interpolator_type_20_80));
            startExitAnimator();
        }
    }

    /**
     * Plays the scale animator together with a 300 ms accelerating fade-in of the card image
     * through alpha 0, 0.1, 0.5, 1; without an image only the scale animator runs.
     */
    public final void startExitAnimator() {
        if (mImage == null) {
            // mImage为空不影响退场体验
            LogUtils.e(TAG, " mImage is null");
            mAnimator.start();
            return;
        }

        initCardBitmap();
        LogUtils.i(TAG, "mCardBitmap:", mCardBitmap);
        mImage.setVisibility(View.VISIBLE);
        if (mCardBitmap != null) {
            mImage.setImageBitmap(mCardBitmap);
        }
        mImage.setAlpha(0f);
        final int duration = 300;
        mCardImageAlphaAnimator = ObjectAnimator.ofFloat(mImage, "alpha", 0f, 0.1f, 0.5f, 1f);
        mCardImageAlphaAnimator.setDuration(duration);
        mCardImageAlphaAnimator.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(mAnimator).with(mCardImageAlphaAnimator);
        animatorSet.start();
    }

    /**
     * Decodes the file cardView/cardImage under the path from getAppExternalFilePath when it
     * exists. On out-of-memory or a missing file the previous bitmap, possibly null, is kept, and
     * startExitAnimator then leaves the image content as it was.
     */
    public final void initCardBitmap() {
        String externalFilePath = getAppExternalFilePath();
        String cardPath = externalFilePath + File.separator + "cardView" + File.separator + "cardImage";
        boolean isFileExist = new File(cardPath).exists();
        LogUtils.i(TAG, "isFileExist = ", isFileExist);
        if (isFileExist) {
            try {
                mCardBitmap = BitmapFactory.decodeFile(cardPath);
            } catch (OutOfMemoryError error) {
                LogUtils.e(TAG, "init card bitmap outOfMemoryError");
            }
        }
    }

    /**
     * Resolves this app's external files directory and replaces its own package name in the path
     * with another package name, pointing at that package's external files. An unavailable or
     * unresolvable directory yields an empty path.
     */
    public static String getAppExternalFilePath() {
        Context context = RemoteControllerApplication.getRemoteControllerApplication();
        File des = context.getExternalFilesDir(null);
        String path = "";
        if (des == null) {
            LogUtils.e(TAG, "getAppExternalFilePath filesDir is null");
            return path;
        }
        try {
            String originPath = des.getCanonicalPath();
            path = originPath;
        } catch (IOException e) {
            LogUtils.w(TAG, "getAppExternalFilePath fail");
        }
        String hwPackName = context.getPackageName();
        LogUtils.e(TAG, "packageName = ", hwPackName);
        return path.replace(hwPackName, "com.huawei.smarthome");
    }

    /**
     * Clips the boot layout and, when present, its first child to the target rect with 90 px
     * corners for the duration of a run.
     */
    public final void setRoundRect() {
        mBootLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (outline != null) {
                    outline.setRoundRect(mTargetRect.left, mTargetRect.top, mTargetRect.right, mTargetRect.bottom,
                            90.0f);
                }
            }
        });
        mBootLayout.setClipToOutline(true);
        if (mChildView == null) {
            return;
        }
        mChildView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (outline != null) {
                    outline.setRoundRect(mTargetRect.left, mTargetRect.top, mTargetRect.right, mTargetRect.bottom,
                            90.0f);
                }
            }
        });
        mChildView.setClipToOutline(true);
    }

    /**
     * Cleared first so repeated runs don't add views twice; only direct children of a ViewGroup
     * child that are currently visible are collected, so hidden views are never faded in.
     */
    public final void addViewToList() {
        mViewList.clear();
        if (mChildView != null && mChildView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) mChildView).getChildCount(); i++) {
                View child = ((ViewGroup) mChildView).getChildAt(i);
                if (child != null && child.getVisibility() == View.VISIBLE) {
                    mViewList.add(child);
                }
            }
        }
        LogUtils.i(TAG, " addViewToList size = ", mViewList.size());
    }

    /**
     * Cancelling leaves the last frame's values, so the transforms are reset to identity before
     * the enter callback fires.
     */
    public final void enterAnimationEnd() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        updateViewAnimationState();
        if (mEnterCallback != null) {
            mEnterCallback.onEnterAnimationEnd();
        }
    }

    /**
     * Starts the exit animation back to the source rect.
     */
    public void startExit() {
        // mChildView is null until an enter run has started, so an exit without a prior enter ends
        // at once, still calling the exit callback so the caller can proceed.
        if (mSourceRect == null || mBootLayout == null || mChildView == null) {
            LogUtils.w(TAG, "startExit mSourceRect,mBootLayout or mChildView is null");
            if (mExitCallback != null) {
                mExitCallback.onExitAnimationEnd();
            }
            return;
        }

        if (mIsExit) {
            LogUtils.w(TAG, "startExit is doing!");
            return;
        }
        mIsExit = true;
        // Transparent background for the exit.
        mBootLayout.setBackgroundColor(ContextCompat.getColor(mAppContext, R.color.transparent));
        if (mExitAnimationStartCallback != null) {
            mExitAnimationStartCallback.onExitAnimationStart();
        }
        startAnimator(false);
        // Ends the exit after 300 ms, matching the animator duration.
        mBootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitAnimationEnd();
            }
        }, 300);
    }

    public final boolean isH5Device() {
        return mIsH5Device;
    }

    /**
     * Hides the layout before its transforms are reset, so it is not shown back at full size.
     * Drops the image and frame layout so later exits skip them, restores the faded views to
     * opaque, notifies the callback and only then allows a new exit.
     */
    public final void exitAnimationEnd() {
        mBootLayout.setVisibility(View.INVISIBLE);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mCardImageAlphaAnimator != null) {
            mCardImageAlphaAnimator.cancel();
        }
        if (mImage != null) {
            mImage.setVisibility(View.GONE);
            mImage = null;
        }
        if (mFrameLayout != null) {
            mFrameLayout.setVisibility(View.GONE);
            mFrameLayout = null;
        }
        updateViewAnimationState();
        for (View view : mViewList) {
            if (view == null) {
                continue;
            }
            view.setAlpha(1.0f);
        }
        if (mExitCallback != null) {
            mExitCallback.onExitAnimationEnd();
        }
        mIsExit = false;
    }

    /**
     * Looks up the card image, frame layout and root view; the exit paths check each for null, so
     * a layout without them still animates.
     */
    public final void initExitAnimation(Activity activity) {
        if (activity == null) {
            return;
        }
        mImage = activity.findViewById(R.id.click_card_container);
        mFrameLayout = activity.findViewById(R.id.click_card_frameLayout);
        mRootView = activity.findViewById(R.id.root_content_layout);
    }

    /**
     * Restores identity transforms, full opacity and no clipping on the boot layout and its child
     * after either run.
     */
    public final void updateViewAnimationState() {
        mBootLayout.setAlpha(1);
        mBootLayout.setTranslationX(0);
        mBootLayout.setTranslationY(0);
        mBootLayout.setScaleX(1);
        mBootLayout.setScaleY(1);
        mBootLayout.setClipToOutline(false);
        if (mChildView != null) {
            mChildView.setAlpha(1);
            mChildView.setTranslationX(0);
            mChildView.setTranslationY(0);
            mChildView.setScaleX(1);
            mChildView.setScaleY(1);
            mChildView.setClipToOutline(false);
        }
    }
}
