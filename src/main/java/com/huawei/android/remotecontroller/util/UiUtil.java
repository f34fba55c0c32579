/*
 * Static helpers shared by the app's screens: system-bar and window styling, sizing of the grid,
 * menu and search view, layout of a button pair, font rescaling, tap debouncing, device lookup in
 * DevicesCache, and launching settings or the guide screen. The button pair is laid out in stages:
 * adjustButtonLayout resolves the views and posts setViewParams, which measures both texts and
 * either stacks the buttons, hands off to setSizeForTheOld at the largest font scale, or places
 * them side by side. Layout changes pass through getViewLayoutParams, so only views with
 * LinearLayout params are touched. The only mutable state is lastClickTime and lastViewId, which
 * isFastClick reads and overwrites.
 */
package com.huawei.android.remotecontroller.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.android.app.WallpaperManagerEx;
import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.app.InfraredGuideAnimActivity;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.view.FlingScrollView;
import com.huawei.android.remotecontroller.view.LearningImageButton;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  the util class for ui
 */
public class UiUtil {
    private static final String TAG = "UiUtil";

    /**
     * Debounce windows in milliseconds for isFastClick: a repeat tap on the same view counts as
     * fast within 600 ms, a tap on a different view only within 300 ms.
     */
    private static final int BUTTON_IMAGEBUTTON_INTERVAL_TIME_LONG = 600;
    private static final int BUTTON_IMAGEBUTTON_INTERVAL_TIME_SHORT = 300;

    /**
     * Font scale that setViewParams treats as the largest setting; matching it forces the button
     * pair into a vertical stack.
     */
    private static final float FONT_SIZE_MAX = 3.2f;

    /**
     * Start at zero, so the first isFastClick call measures against the epoch and is never fast;
     * both fields are rewritten on every call.
     */
    public static long lastClickTime;
    public static int lastViewId;

    /*
     * isVersionP
     *
     * @return true if the system is Android P or later
     */
    public static boolean isVersionP() {
        // judge the OS version number of android
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                || "P".equals(Build.VERSION.RELEASE);
    }

    /**
     * True when the system property ro.config.hw_tint is true (false when unset) or the SDK is
     * above P, so on P itself only the property decides.
     */
    public static boolean isNewEmuiImmersionStyle() {
        return SystemPropertiesUtils.getBoolean("ro.config.hw_tint", false)
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    /**
     * setStatusBarColor
     *
     * @param activity activity
     */
    public static void setStatusBarNavigationBarColor(Activity activity) {
        // Below P, neither style is applied; isVersionP also accepts a release string of exactly
        // "P".
        if (activity == null || !isVersionP()) {
            return;
        }
        // New style: a blurred wallpaper behind the decor view, light system-bar icons and
        // transparent bar colors. Old style: a translucent status bar, with the content padded
        // down.
        if (isNewEmuiImmersionStyle()) {
            Window window = activity.getWindow();
            View decor = window.getDecorView();
            decor.setBackground(getBackgroundLargeLight(activity));
            // Both light bar flags are ORed onto the current bits, so the other visibility flags are
            // kept.
            int option = decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            decor.setSystemUiVisibility(option);
            window.setNavigationBarColor(activity.getResources().getColor(R.color.background_trasparent));
            window.setStatusBarColor(activity.getResources().getColor(R.color.background_trasparent));
        } else {
            //set Translucent
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // With a translucent status bar, content is drawn under it, so the content root is
            // padded by the bar height; a height of 0 leaves it unpadded.
            ViewGroup mRootView = (ViewGroup) activity.findViewById(android.R.id.content);
            if (mRootView != null) {
                mRootView.setPadding(0, UiUtil.getStatusBarHeight(activity), 0, 0);
            }
        }
    }

    /**
     * Looks the framework dimension "status_bar_height" up by name; getIdentifier returns 0 when
     * it is missing, so the result stays 0, as it does for a null context.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int result = 0;
        int resourceId = context
                .getResources()
                .getIdentifier("status_bar_height", "dimen","android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(
                    resourceId);
        }
        return result;
    }

    /**
     * Returns null only for a null context; otherwise WallpaperManagerEx supplies a blurred
     * wallpaper bitmap clipped to a rectangle the size of the display in pixels, and it is wrapped
     * with this context's resources.
     */
    public static BitmapDrawable getBackgroundLargeLight(Context context) {
        if (context == null) {
            LogUtils.e(TAG, "context is null");
            return null;
        }
        WallpaperManager wpManager = context.getSystemService(WallpaperManager.class);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = WallpaperManagerEx.getBlurBitmap(wpManager,
                new Rect(0, 0, screenWidth, screenHeight));
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static void setGridViewItemWidth(Context context, GridView deviceGridView) {
        if (context == null || deviceGridView == null) {
            return;
        }
        // split the free width into two columns
        int screenWidth = ScreenUtils.getScreenWidth(context);

        int leftPad = context.getResources().getDimensionPixelOffset(R.dimen.emui_dimens_default_start);
        int rightPad = context.getResources().getDimensionPixelOffset(R.dimen.emui_dimens_default_end);
        int horizontalSpacing = deviceGridView.getHorizontalSpacing();

        // Example: screen 1080, start and end pads 48 each, spacing 24 gives 960 free, so each
        // column is 480. A result of 0 or less leaves the column width unchanged.
        int emptySpaceWidth = screenWidth - (leftPad + rightPad + horizontalSpacing);
        int itemWidth = emptySpaceWidth / 2;
        if (itemWidth <= 0) {
            return;
        }
        deviceGridView.setColumnWidth(itemWidth);
    }

    /**
     * adjustButtonLayout
     *
     * @param activity activity
     * @param buttonParentLayoutId the parent layout id of two button
     * @param leftButtonId the left button id
     * @param rightButtonId the right button id
     */
    public static void adjustButtonLayout(Activity activity,
            int buttonParentLayoutId, int leftButtonId, int rightButtonId) {
        // The ids must name a LinearLayout and two Buttons, because the generic lookup casts to
        // those types; a missing view gives null and the overload then returns without change.
        if (activity == null) {
            return;
        }
        final LinearLayout buttonParentLayout = findViewById(activity, buttonParentLayoutId);
        final Button leftButton = findViewById(activity, leftButtonId);
        final Button rightButton = findViewById(activity, rightButtonId);

        adjustButtonLayout(activity, buttonParentLayout,
                leftButton, rightButton);
    }

    /**
     * adjustButtonLayout
     *
     * @param context     context
     * @param buttonParentLayout the parent layout of two button
     * @param leftButton  the left button
     * @param rightButton the right button
     */
    public static void adjustButtonLayout(final Context context,
            final LinearLayout buttonParentLayout,
            final Button leftButton,
            final Button rightButton) {
        if ((context == null)
                || (buttonParentLayout == null || leftButton == null || rightButton == null)) {
            return;
        }
        // Defers setViewParams to the parent's message queue instead of running it now, because it
        // reads the left button's measured width, which is set only once the view has been
        // measured.
        buttonParentLayout.post(new Runnable() {
            @Override
            public void run() {
                setViewParams(context, buttonParentLayout, leftButton, rightButton);
            }
        });
    }

    public static void setViewParams(Context context,
            LinearLayout buttonParentLayout,
            Button leftButton,
            Button rightButton) {
        // Both buttons need LinearLayout params and non-empty text; otherwise the layout is left
        // as it is.
        ViewGroup.LayoutParams leftLayoutParams = leftButton.getLayoutParams();
        ViewGroup.LayoutParams rightLayoutParams = rightButton.getLayoutParams();
        LinearLayout.LayoutParams leftButtonlp = getViewLayoutParams(leftLayoutParams);
        LinearLayout.LayoutParams rightButtonlp = getViewLayoutParams(rightLayoutParams);
        if (leftButtonlp == null || rightButtonlp == null) {
            return;
        }
        CharSequence newLeftText = leftButton.getText();
        CharSequence newRightText = rightButton.getText();
        if (newLeftText.length() == 0 || newRightText.length() == 0) {
            return;
        }
        TextPaint leftTP = leftButton.getPaint();
        TextPaint rightTP = rightButton.getPaint();
        float newLeftWidth = leftTP.measureText(String.valueOf(newLeftText));
        float newRightWidth = rightTP.measureText(String.valueOf(newRightText));
        // Average character width of the left text, rounded up, kept as a one-character safety
        // margin.
        int word = (int) Math.ceil(newLeftWidth / (float) newLeftText.length());
        int buttonSpace =
                context.getResources().getDimensionPixelOffset(R.dimen.button_couple_margin_between);
        // Room for text inside the left button; the right text is checked against the same room.
        // Example: measured width 400, paddings 24 and 24, spacing 16, left text 90 px over 6
        // characters (word 15) gives 400 - 79 = 321, so texts of 90 and 120 px fit side by side.
        float curTextLen =
                leftButton.getMeasuredWidth()
                        - (leftButton.getPaddingStart() + leftButton.getPaddingEnd() + buttonSpace + word);
        // Check if there are texts need to be changed in two lines
        if (newLeftWidth >= curTextLen || newRightWidth >= curTextLen) {
            buttonParentLayout.setOrientation(LinearLayout.VERTICAL);
            // The end and start margins are zeroed explicitly, because a relative margin set by
            // the horizontal branch is kept apart from the left and right values that setMargins
            // writes.
            leftButtonlp.setMarginEnd(0);
            // Stacked buttons get a bottom margin on the left one and a top margin on the right
            // one, so the gap is twice buttonSpace: 32 px for a spacing of 16.
            leftButtonlp.setMargins(0, 0, 0, buttonSpace);
            rightButtonlp.setMarginStart(0);
            rightButtonlp.setMargins(0, buttonSpace, 0, 0);
            leftButton.setLayoutParams(leftButtonlp);
            rightButton.setLayoutParams(rightButtonlp);
            return;
        }
        // at the largest font scale the buttons are stacked in two lines
        if ((Math.abs(getCurrentFontScale(context) - FONT_SIZE_MAX) < 0.0000001f)) {
            setSizeForTheOld(buttonParentLayout,leftButton, rightButton, buttonSpace);
        } else {
            // Side by side: the top and bottom margins are cleared first, then the end and start
            // margins together leave 2 × buttonSpace between the buttons.
            buttonParentLayout.setOrientation(LinearLayout.HORIZONTAL);
            leftButtonlp.setMargins(0, 0, 0, 0);
            leftButtonlp.setMarginEnd(buttonSpace);
            leftButton.setLayoutParams(leftButtonlp);
            rightButtonlp.setMargins(0, 0, 0, 0);
            rightButtonlp.setMarginStart(buttonSpace);
            rightButton.setLayoutParams(rightButtonlp);
        }
    }

    /**
     * Gives the same stacked margins as the overflow branch of setViewParams. The orientation is
     * always set, and each button is updated on its own only if it has LinearLayout params.
     */
    public static void setSizeForTheOld(LinearLayout buttonParentLayout, Button leftButton, Button rightButton,
            int buttonSpace) {
        buttonParentLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams leftLayoutParams = leftButton.getLayoutParams();
        ViewGroup.LayoutParams rightLayoutParams = rightButton.getLayoutParams();
        LinearLayout.LayoutParams leftButtonlp = getViewLayoutParams(leftLayoutParams);
        LinearLayout.LayoutParams rightButtonlp = getViewLayoutParams(rightLayoutParams);
        if (leftButtonlp != null) {
            leftButtonlp.setMarginEnd(0);
            leftButtonlp.setMargins(0, 0, 0, buttonSpace);
            leftButton.setLayoutParams(leftButtonlp);
        }

        if (rightButtonlp != null) {
            rightButtonlp.setMarginStart(0);
            rightButtonlp.setMargins(0, buttonSpace, 0, 0);
            rightButton.setLayoutParams(rightButtonlp);
        }
    }

    /**
     * setMenuViewParams
     *
     * @param activity activity
     */
    public static void setMenuViewParams(Activity activity) {
        if (activity == null) {
            LogUtils.e(TAG, "activity is null");
            return;
        }
        RelativeLayout topLayout = activity.findViewById(R.id.function_view);
        RelativeLayout bottomLayout = activity.findViewById(R.id.control_view_tv);
        // Both panels get 90% of the screen width, truncated to an int: 1080 gives 972. This
        // applies only to panels whose params are LinearLayout ones.
        double scaleValue =
                ScreenUtils.getScreenWidth(activity)
                        * 0.9;
        ViewGroup.LayoutParams topLayoutlp = topLayout.getLayoutParams();
        ViewGroup.LayoutParams bottomLayoutlp = bottomLayout.getLayoutParams();
        LinearLayout.LayoutParams topLayoutlpTemp = getViewLayoutParams(topLayoutlp);
        LinearLayout.LayoutParams bottomLayoutlpTemp = getViewLayoutParams(bottomLayoutlp);
        if (topLayoutlpTemp != null) {
            topLayoutlpTemp.width = (int) scaleValue;
            topLayout.setLayoutParams(topLayoutlpTemp);
        }
        if (bottomLayoutlpTemp != null) {
            bottomLayoutlpTemp.width = (int) scaleValue;
            bottomLayout.setLayoutParams(bottomLayoutlpTemp);
        }
    }

    /**
     * Returns null for null and for any other params type, because instanceof is false in both
     * cases; callers use null to skip the view.
     */
    public static LinearLayout.LayoutParams getViewLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            return (LinearLayout.LayoutParams) layoutParams;
        } else {
            return null;
        }
    }

    /**
     * findViewById
     *
     * @param activity activity
     * @param idValue idValue
     * @param <T> T,T is instance of View
     * @return the view of idValue
     */
    public static <T extends View> T findViewById(Activity activity, int idValue) {
        // No type check is made here: the cast to T is unchecked, so a view of the wrong type
        // surfaces as a ClassCastException where the result is assigned.
        if (activity == null) {
            return null;
        }
        return activity.findViewById(idValue);
    }

    /**
     * setActivityBackground
     *
     * @param activity activity
     * @param backgroundColor backgroundColor
     */
    public static void setActivityBackground(Activity activity, int backgroundColor) {
        if (activity == null) {
            return;
        }
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        Activity currentActivity = activityWeakReference.get();
        if (currentActivity == null) {
            return;
        }
        // backgroundColor is a color resource id: it is used directly as the window background
        // drawable, and it is resolved to a color for the status and navigation bars.
        CommonUtils.setDisplaySideMode(currentActivity);
        currentActivity.getWindow().setBackgroundDrawableResource(backgroundColor);
        currentActivity.getWindow().setStatusBarColor(
                currentActivity.getResources().getColor(backgroundColor));
        currentActivity.getWindow().setNavigationBarColor(
                currentActivity.getResources().getColor(backgroundColor));
    }

    /**
     * getCurrentFontScale
     *
     * @param context context
     * @return the current font scale
     */
    public static float getCurrentFontScale(Context context) {
        if (context == null) {
            // A null context gives 1, the default scale, so scaling math that divides by this
            // value never divides by zero.
            return 1f;
        }
        return context.getResources().getConfiguration().fontScale;
    }

    /**
     * setTextViewFontScale
     *
     * @param context context
     * @param fontScale fontScale
     * @param textViews textViews
     */
    public static void setTextViewFontScale(Context context,
            float fontScale,
            TextView... textViews) {
        // Null entries are skipped, because setTextViewFont ignores them.
        for (TextView view : textViews) {
            setTextViewFont(view, context, fontScale);
        }
    }

    public static void setTextViewFont(TextView view, Context context, float fontScale) {
        if (context == null || view == null) {
            return;
        }
        float newSize = view.getTextSize();
        // getTextSize already includes the system font scale, so the size is divided by it and
        // multiplied by the wanted scale. Example: 48 px at system scale 1.5 with a target of 1.0
        // gives 32 px.
        newSize *= fontScale / UiUtil.getCurrentFontScale(context);
        // Setting the size in pixels stops the sp unit from applying the system scale a second
        // time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
    }

    /**
     * disableScroll
     *
     * @param activity activity
     * @param scrollView scrollView
     */
    public static void disableScroll(Activity activity, FlingScrollView scrollView) {
        if ((activity == null) || (scrollView == null)) {
            LogUtils.e(TAG, "activity or scrollView is null");
            return;
        }
        // Only passes the state on; how the scroll view reacts is decided inside FlingScrollView.
        boolean isInMultiWindowMode = isInMultiWindowMode(activity);
        LogUtils.i(TAG, "isInMultiWindowMode = ", isInMultiWindowMode);
        scrollView.setInMultiWindowMode(isInMultiWindowMode);
    }

    /**
     * check the app is in multiwindow mode
     *
     * @param activity  activity
     * @return boolean
     */
    public static boolean isInMultiWindowMode(Activity activity) {
        boolean isInMultiWindowMode = false;
        if (activity == null) {
            LogUtils.e(TAG, "activity is null");
            // A null activity counts as not in multi-window mode.
            return false;
        }
        isInMultiWindowMode = activity.isInMultiWindowMode();
        LogUtils.i(TAG, "isInMultiWindowMode = ", isInMultiWindowMode);
        return isInMultiWindowMode;
    }

    public static int findIndexByDeviceId(String deviceId) {
        List<RemoteController> devices = DevicesCache.getDevices();
        if (devices == null || deviceId == null) {
            return -1;
        }
        int len = devices.size();
        // Scans from the end, so with duplicate ids the highest index wins. Null entries are
        // skipped, and -1 means there is no cache, no id or no match.
        for (int i = len - 1; i >= 0; i--) {
            RemoteController device = devices.get(i);
            if (device != null && deviceId.equals(device.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * jumpToSettingAppDetail
     *
     * @param activity activity
     */
    public static void jumpToSettingAppDetail(Activity activity) {
        if (activity == null) {
            LogUtils.e(TAG, "jumpToSettingAppDetail,activity is null");
            return;
        }
        // Opens the system app-details page for this package. setFlags replaces any flags with
        // CLEAR_TOP only, and 201 is passed on as the request code.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setPackage("com.android.settings");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        SafeActivityUtils.startActivityForResultSafe(activity, intent,
                201);
    }

    public static void setListViewGroupClick(Context context, ExpandableListView brandView, View groupView,
            int groupPosition) {
        // context is used only to look up the announcement strings; a null view makes this return
        // without toggling.
        if (brandView == null || groupView == null) {
            LogUtils.i(TAG, "setListViewGroupClick, parent is null");
            return;
        }
        // collapse or expand the group and announce it for accessibility
        if (brandView.isGroupExpanded(groupPosition)) {
            brandView.collapseGroup(groupPosition);
            groupView.announceForAccessibility(ResourceHelper.getStringById(context, R.string.collapse));
        } else {
            brandView.expandGroup(groupPosition);
            groupView.announceForAccessibility(ResourceHelper.getStringById(context, R.string.expand));
        }
    }

    public static List<Map<String, Object>> getDeviceList(Activity activity, List<HelpUtils.DeviceItem> deviceItems) {
        // Always returns a list, empty for a null activity or null or empty items; the capacities
        // of 10 are only sizing hints.
        List<Map<String, Object>> deviceList = new ArrayList<>(10);
        if (activity == null || deviceItems == null || deviceItems.isEmpty()) {
            LogUtils.i(TAG, "activity or deviceItems is null");
            return deviceList;
        }
        for (HelpUtils.DeviceItem selectDevice : deviceItems) {
            Map<String, Object> item = new HashMap<>(10);
            if (selectDevice == null) {
                continue;
            }
            int deviceType = selectDevice.getDeviceType();
            String deviceName = selectDevice.getName(activity);
            int imageId = HelpUtils.findDrawableIdByDeviceType(deviceType);
            // Each row has a drawable id chosen by device type, the name localized with the
            // activity, and a selected flag that starts as false.
            item.put("ItemImage", imageId);
            item.put("ItemText", deviceName);
            item.put("ItemSelect", false);
            deviceList.add(item);
        }
        return deviceList;
    }

    /**
     * switchChannel
     *
     * @param context context,channelId channelId
     */
    public static void switchChannel(final Context context,final int channelId) {
        if (context == null) {
            return;
        }
        // A negative channel number means no mapping exists, so the EPG failure prompt is shown
        // and nothing is switched.
        int channelNumber = Settings.getChannelNumber(channelId);
        if(channelNumber<0){
            HelpUtils.promptEpgFail(context);
            return;
        }
        // The checks run on the caller's thread; only the switch itself is handed to
        // HelpUtils.doJobBackground.
        if(HelpUtils.isConflictWithAudio("can_trans")){
            HelpUtils.telephoneReceiverOccupyToast(context,"UiUtil");
            return;
        }
        HelpUtils.doJobBackground(new Runnable() {
            @Override
            public void run() {
                CommonUtils.switchChannel(context,channelId);
            }
        });
    }

    public static void setLearningButtonDescription(Context context, LearningImageButton learningButton) {
        if (context == null || learningButton == null) {
            LogUtils.e(TAG, "context or learningButton is null");
            return;
        }
        CharSequence sourceDescription = learningButton.getContentDescription();
        String resultDescription = null;
        if (sourceDescription != null) {
            resultDescription = sourceDescription.toString();
        }

        if (TextUtils.isEmpty(resultDescription)) {
            LogUtils.e(TAG, "sourceDescription is null");
            return;
        }
        // delete unlearned string
        final String notLearnedString = ResourceHelper.getStringById(context, R.string.dont_learned);
        // Cuts everything from the first occurrence of the not-learned text onward. The text is
        // then re-added only for an unlearned button, so repeated calls never stack it: "Power"
        // followed by that text becomes "Power" once learned.
        if (resultDescription.contains(notLearnedString)) {
            resultDescription = resultDescription.substring(0, resultDescription.indexOf(notLearnedString));
            LogUtils.i(TAG, "resultDescription = ", resultDescription);
        }

        if (learningButton.isLearned()) {
            learningButton.setContentDescription(resultDescription);
        } else {
            learningButton.setContentDescription(resultDescription + notLearnedString);
        }
    }

    public static boolean isFastClick(int buttonViewId) {
        // The time is recorded even when the tap counts as fast, so each interval is measured from
        // the previous tap. Example: button A at 1000 then A at 1400 gives 400 < 600, fast; B at
        // 1700 gives 300, not < 300, so not fast. An interval of 0 or less, from the same
        // millisecond or a clock moving back, never counts as fast.
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (buttonViewId != lastViewId) {
            lastViewId = buttonViewId;
            return intervalTime > 0 && intervalTime < BUTTON_IMAGEBUTTON_INTERVAL_TIME_SHORT;
        } else {
            return intervalTime > 0 && intervalTime < BUTTON_IMAGEBUTTON_INTERVAL_TIME_LONG;
        }
    }

    public static void setAppOnRunBackground() {
        boolean isAppOnForeground = RemoteControllerApplication.isAtForeground();
        LogUtils.i(TAG, "isAppOnForeground = ", isAppOnForeground);
        // Only sets the background flag; nothing here clears it when the app is in the foreground.
        if (!isAppOnForeground) {
            AnimationHelperUtil.getInstance().setAppRunBackground(true);
        }
    }

    /**
     * updateSearchViewLayout
     *
     * @param activity activity,searchView
     */
    public static void updateSearchViewLayout(Activity activity, HwSearchView searchView) {
        if ((activity == null) || (searchView == null)) {
            LogUtils.e(TAG, "activity or searchView is null");
            return;
        }
        ViewGroup.LayoutParams layoutParams = searchView.getLayoutParams();
        if (layoutParams != null) {
            int screenWidthPixel = ScreenUtils.getScreenWidth(activity);
            int emuiDimensStartPixel = ResourceHelper
                    .getDimensionPixelSizeById(activity, R.dimen.emui_dimens_max_start);
            int startMarginPixel = ResourceHelper.getDimensionPixelSizeById(activity, R.dimen.margin_l);
            // The start dimension is counted three times and the margin twice. Example: screen
            // 1080, start 24, margin 16 gives 1080 - (80 + 24) = 976.
            layoutParams.width = screenWidthPixel - ((emuiDimensStartPixel + startMarginPixel) * 2
                    + emuiDimensStartPixel);
            searchView.setLayoutParams(layoutParams);
        }
    }

    /**
     * check is need jump to guide page,
     *
     * @return true need jump to guide page,otherwise false.
     */
    public static boolean isNeedJumpToGuidePage() {
        String curPhoneModel = Build.MODEL;
        // The current model is saved before the comparison and even when IS_SHOW_PARING_HELP is
        // false, so once the save takes effect, a later call on the same model returns false.
        String lastPhoneModel = PreferencesHelper.getString("phone_model");
        PreferencesHelper.syncSaveString("phone_model", curPhoneModel);
        if (HelpUtils.IS_SHOW_PARING_HELP
                && (!TextUtils.equals(curPhoneModel, lastPhoneModel))) {
            LogUtils.i(TAG, "need jump to guide page");
            return true;
        }
        return false;
    }

    public static void jumpToGuidePage(Activity activity) {
        if (activity == null) {
            LogUtils.w(TAG, "activity or intent is null");
            return;
        }
        Intent intent = new Intent();
        // Explicit intent to the infrared guide screen, started through HelpUtils.startActivity.
        intent.setClass(activity, InfraredGuideAnimActivity.class);
        HelpUtils.startActivity(activity, intent, false);
    }
}
