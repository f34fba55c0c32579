/*
 * Builds and styles the tabs of the activity's tab host for a given device type. setup fills the
 * host through setLayout, picks the starting tab and colours the labels through setCurrentTab,
 * which it also runs on every later tab change. It then shrinks all labels when
 * isSupportUpdateTabSize finds one too wide for an equal share of the screen. Layouts, labels and
 * content ids come from HelpUtils and string arrays that must line up index by index.
 */
package com.huawei.android.remotecontroller.view;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.ScreenUtils;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * TabLayoutSetup
 *
 */
public class TabLayoutSetup {
    private static final String TAG = "TabLayoutSetup";

    /**
     * function setup event in tablayout
     *
     * @param activity the activity in context
     * @param deviceType type info
     */
    public static void setup(Activity activity, int deviceType) {
        // Uses the older control layouts by passing false for isNewLayout.
        setup(activity, deviceType, false);
    }

    /**
     * function setup event in tablayout
     *
     * @param activity the activity in context
     * @param deviceType type info
     * @param isNewLayout is new layout
     */
    public static void setup(Activity activity, int deviceType, boolean isNewLayout) {
        if (activity == null) {
            return;
        }
        // Requires a TabHost with id tabhost in the activity; without one nothing is set up.
        final TabHost tabHost = (TabHost) activity.findViewById(R.id.tabhost);
        if (tabHost == null) {
            return;
        }
        setLayout(tabHost, activity, deviceType, isNewLayout);
        tabHost.getTabWidget().setBackgroundColor(activity.getResources().getColor(R.color.background_trasparent));

        // 根据类型设置默认的Page
        int defaultTabType = 0;
        // Projector devices open on the second tab (index 1), and every other type opens on the
        // first.
        switch (deviceType) {
            case DeviceType.PROJECTOR:
                defaultTabType = 1;
                break;
            default:
                defaultTabType = 0;
                break;
        }
        tabHost.setCurrentTab(defaultTabType);
        // The listener is attached only below, so the labels are coloured here once for the
        // starting tab.
        setCurrentTab(tabHost, activity);
        // 标签文字过长时缩小字体并单行显示
        updateTabTextViewSize(tabHost, activity);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                setCurrentTab(tabHost, activity);
            }
        });

    }

    /**
     * Inflates one indicator and one content layout for each id from HelpUtils.getTabLayouts and
     * adds them as tabs in that order. Camera devices take labels from camera_tab_label and others
     * from tab_label. The chosen array is read at the same index i, so it needs at least as many
     * entries as there are layouts. Each tab spec is tagged with its label text.
     */
    public static void setLayout(TabHost tabHost, Activity activity, int deviceType, boolean isNewLayout) {
        if (tabHost == null || activity == null) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        Resources res = activity.getResources();
        Integer[] layoutIds = HelpUtils.getTabLayouts(deviceType, isNewLayout);
        String[] strArr = res.getStringArray(R.array.tab_label);
        String[] cameraStrArr = res.getStringArray(R.array.camera_tab_label);
        // TabHost.setup() must run before addTab, because it binds the host's tab widget and
        // content frame.
        tabHost.setup();
        for (int i = 0; i < layoutIds.length; i++) {
            // 对自定义TabHost标签的引用
            View tabIndicator = layoutInflater.inflate(R.layout.tab_indicator, null);
            TextView indicatorTextView = (TextView) tabIndicator.findViewById(R.id.indicator_tv);
            if (deviceType == DeviceType.CAMERA) {
                indicatorTextView.setText(cameraStrArr[i]);
            } else {
                indicatorTextView.setText(strArr[i]);
            }

            float textScale = UiUtil.getCurrentFontScale(activity);
            // Above a system font scale of 1.3, the label is set to a fixed 48 px, which ignores
            // any further scaling.
            if (textScale > 1.3f) {
                indicatorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48);
            }

            // The content layout is inflated into the shared content frame, and the tab then
            // refers to its view by id.
            layoutInflater.inflate(layoutIds[i], tabHost.getTabContentView());
            int contentId = 0;
            // isNewLayout chooses which HelpUtils lookup maps the layout to its content view id.
            if (isNewLayout) {
                contentId = HelpUtils.findTabViewByLayout(layoutIds[i]);
            } else {
                contentId = HelpUtils.findControlTabViewByLayout(layoutIds[i]);
            }
            if (deviceType == DeviceType.CAMERA) {
                tabHost.addTab(tabHost.newTabSpec(cameraStrArr[i]).setIndicator(tabIndicator).setContent(contentId));
            } else {
                tabHost.addTab(tabHost.newTabSpec(strArr[i]).setIndicator(tabIndicator).setContent(contentId));
            }
        }
    }

    /**
     * setCurrentTab
     */
    public static void setCurrentTab(TabHost tabHost, Activity activity) {
        // Shows the selected tab's label in the accent colour with its divider visible, and every
        // other label in the primary colour with its divider INVISIBLE, which keeps its space in
        // the layout.
        if (tabHost == null || activity == null) {
            return;
        }
        TabWidget tabWidget = tabHost.getTabWidget();
        if (tabWidget == null) {
            return;
        }
        Resources resource = activity.getResources();
        int tabId = tabHost.getCurrentTab();
        int tabcount = tabWidget.getTabCount();

        for (int i = 0; i < tabcount; i++) {
            View view = tabWidget.getChildAt(i);
            if (view == null) {
                continue;
            }
            TextView tv = (TextView) view.findViewById(R.id.indicator_tv);
            // This black colour is always replaced by one of the two branches below.
            tv.setTextColor(resource.getColor(R.color.black, activity.getTheme()));
            // 仅选中的标签显示分割线
            View tabDivider = view.findViewById(R.id.tab_divider_bar);

            if (tabId == i) {
                tv.setTextColor(resource.getColor(R.color.emui_accent_custom, activity.getTheme()));
                tabDivider.setVisibility(View.VISIBLE);
            } else {
                tv.setTextColor(resource.getColor(R.color.emui_color_primary, activity.getTheme()));
                tabDivider.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reports whether any label is wider than its share of the screen. Each tab gets (screen width
     * minus start and end insets and two default margins) divided by the tab count, less the
     * label's horizontal padding and one average character width. For example, a 1080 px screen
     * with 200 px of sides and 4 tabs gives 220 px per tab; with 20 px of padding and 30 px per
     * character, a label fits only up to 170 px.
     */
    public static boolean isSupportUpdateTabSize(TabHost tabHost, Activity activity) {
        if (tabHost == null || activity == null) {
            return false;
        }
        TabWidget tabWidget = tabHost.getTabWidget();
        if (tabWidget == null) {
            return false;
        }
        int totalWidth = ScreenUtils.getScreenWidth(activity);

        int startSideSize = activity.getResources().getDimensionPixelSize(R.dimen.emui_dimens_max_start);
        int endSideSize = activity.getResources().getDimensionPixelSize(R.dimen.emui_dimens_max_end);
        int leftMargins =
            activity.getResources().getDimensionPixelSize(R.dimen.tab_layout_margin_default);
        int rightMargins =
            activity.getResources().getDimensionPixelSize(R.dimen.tab_layout_margin_default);

        int totalSideSize = startSideSize + endSideSize + leftMargins + rightMargins;
        int tabCount = tabWidget.getTabCount();

        int tabWidgetItemWidth = (totalWidth - totalSideSize) / tabCount;
        LogUtils.i(TAG, "Tab tabWidgetItemWidth = ", tabWidgetItemWidth);

        boolean needUpdateSize = false;
        for (int tabIndex = 0; tabIndex < tabCount; tabIndex++) {
            View view = tabWidget.getChildAt(tabIndex);
            if (view == null) {
                continue;
            }
            TextView tv = (TextView) view.findViewById(R.id.indicator_tv);
            CharSequence cs = tv.getText();
            // Empty labels are skipped, which also keeps their zero length out of the division
            // below.
            if (cs.length() == 0) {
                continue;
            }
            float indicatorTextWidth = tv.getPaint().measureText(String.valueOf(cs));
            // Average character width, rounded up to whole pixels.
            int oneTextWidth = (int) Math.ceil(indicatorTextWidth / cs.length());

            int oneLineTextViewWidth =
                tabWidgetItemWidth - (tv.getPaddingStart() + tv.getPaddingEnd() + oneTextWidth);

            LogUtils.i(TAG, "Tab indicatorTextWidth = ", indicatorTextWidth, ",oneLineTextViewWidth",
                oneLineTextViewWidth);

            if (indicatorTextWidth > oneLineTextViewWidth) {
                needUpdateSize = true;
            }
        }
        return needUpdateSize;
    }

    /**
     * function update tab text view size
     *
     * @param tabHost the tabhost in context
     * @param activity the activity in context
     */
    public static void updateTabTextViewSize(TabHost tabHost, Activity activity) {
        if (tabHost == null || activity == null) {
            return;
        }
        TabWidget tabWidget = tabHost.getTabWidget();
        if (tabWidget == null) {
            return;
        }
        // All labels change together when any one of them is too wide, so the row keeps one text
        // size.
        if (!isSupportUpdateTabSize(tabHost, activity)) {
            return;
        }
        LogUtils.i(TAG, "Tab indicator update");

        int tabcount = tabWidget.getTabCount();
        for (int tabIndex = 0; tabIndex < tabcount; tabIndex++) {
            View view = tabWidget.getChildAt(tabIndex);
            if (view == null) {
                continue;
            }
            TextView tv = (TextView) view.findViewById(R.id.indicator_tv);
            // Sets 40 px single-line text truncated at the end, replacing any 48 px size set for
            // large fonts.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
