/*
 * Shows one help tutorial as swipeable pages; the launching intent names the topic, its logo and
 * title, and how many pages to show, and a missing value or a count above three sends the screen
 * to CommonUtils.activityFinish. onCreate checks the intent, fills the shared layout map and
 * builds the views; initView inflates one view per page into mPagerList, which the inner adapter
 * serves to the pager. In right-to-left layouts the list is reversed and each image is mirrored,
 * so onPageSelected turns the pager position back into a logical page index. For topic 0, when the
 * paring help flag is set, swiping is turned off and next, previous and got-it buttons move the
 * pager instead.
 */
package com.huawei.android.remotecontroller.helpcenter.help;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.helpcenter.Constant;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.view.CustomViewPager;
import com.huawei.android.remotecontroller.view.FlingScrollView;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwviewpager.widget.HwPagerAdapter;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;
import com.huawei.uikit.phone.hwdotspageindicator.widget.HwDotsPageIndicator;

import huawei.android.widget.HwToolbar;
import huawei.android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class HelpActivity extends BaseActivity implements HwViewPager.OnPageChangeListener {
    private static final String TAG = "HelpActivity";

    /**
     * Upper bound for extra_page_number in initValue; it equals the length of the longest layout
     * array in Constant, which has three entries.
     */
    private static final int MAX_PAGE_NUMBER = 3;

    /**
     * Topic ids; they match the keys Constant.saveLayout registers, so updateTabPage edits text on
     * the same topics whose layouts were loaded.
     */
    private static final int SUBPAGE_ACTION_ADD_CONTROLLER = 1;

    private static final int SUBPAGE_ACTION_SWITCH_PANEL = 2;

    private static final int SUBPAGE_ACTION_CUSTOMIZED_CONTROLLER = 3;

    private static final int SUBPAGE_ACTION_MANAGEMENT = 4;

    /**
     * Passed as the format argument of the first add-controller page text.
     */
    private static final int HELP_PAGE_NUM_PER_COURSE = 8;

    /**
     * These page numbers are passed as format arguments to help strings that refer to other pages.
     */
    private static final int PAGE_ONE = 1;

    private static final int PAGE_TWO = 2;

    private static final int PAGE_THREE = 3;

    private static final int PAGE_FIVE = 5;

    // 标记是否为RTL布局
    public boolean mIsRtlLayout = false;

    // 页面指示点控件
    public HwDotsPageIndicator mIndicator;

    // 初始显示第0个页面，RTL语言特殊处理
    public int mCurrentIndex = 0;

    // 存放每一页的View
    public List<View> mPagerList;

    // 用于加载每一页布局文件
    public LayoutInflater mInflater;

    // 重置语言，自适应布局列表ViewPager
    public CustomViewPager mViewPager;

    // 适配器ViewPager
    public HelpGuidePagerAdapter mHelpGuidePagerAdapter;

    // 标记跳转来源，是否来自主页二级界面。true：代表来自主页二级界面，否则false代表来自主页一级界面。（多控首页添Help界面）
    public boolean mFromBrandList = false;

    // Grid区域对应各项
    // Action编号
    public int mActionId;

    // Action的Logo
    public int mActionLogo;

    // Action的Title
    public int mActionBarTitle;

    // 帮助界面显示一共有多少页
    public int mPageNumber;

    // 上次记录的布局方向
    public int mLayoutDirection;

    // 校准问题调整变量
    public LinearLayout mParingHelpButtons;

    /**
     * Row shown in place of mNextStepBtn on every page after the first; it stays null unless
     * initBottomButton reaches it.
     */
    public LinearLayout mParingHelpTwoBtns;

    /**
     * The three buttons stay null unless initBottomButton finds them, which is why onPageSelected
     * wraps each one in Optional.
     */
    public HwButton mNextStepBtn;

    public HwButton mLastStepBtn;

    /**
     * Its label switches between next_step and ok02 in onPageSelected, and a click either finishes
     * on the last page or advances.
     */
    public HwButton mGotItBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before initValue and initView, since getSubView inflates every page with it.
        mInflater = getLayoutInflater();

        // Nothing is built unless the intent is valid; otherwise the screen is handed to
        // CommonUtils.activityFinish.
        if (initValue(getIntent())) {
            // 判断是否为RTL布局
            mIsRtlLayout = HelpUtils.isRtlLayout();
            // Fills the shared map before initView looks up this topic; without it getSubLayout
            // returns an empty array and no pages are built.
            Constant.saveLayout();
            // 初始化View
            initView();

            // Saved so that onResume can detect a locale change that flipped the direction while
            // the screen was in the background.
            mLayoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());

            RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(false, this);
        } else {
            // 无效参数处理，关闭界面
            CommonUtils.activityFinish(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again because the locale may have changed since onCreate.
        mIsRtlLayout = HelpUtils.isRtlLayout();
        int currentLayoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        // 如果切换方向，则反转页面数据
        if (currentLayoutDirection != mLayoutDirection) {
            mLayoutDirection = currentLayoutDirection;
            // Reverses the list in place; because the adapter reads mPagerList directly, the page
            // order flips without rebuilding any view.
            Collections.reverse(mPagerList);
        }
        // Scrolling of the outer scroll view is switched off through UiUtil on every resume.
        FlingScrollView scrollView = findViewById(R.id.scrollView);
        UiUtil.disableScroll(this, scrollView);
    }

    @Override
    public void onDestroy() {
        if(null != mViewPager){
            // Detaches the page views from the pager before the activity is torn down.
            mViewPager.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * 初始化intent对应的参数
     *
     * @param value Intent数据
     * @return 参数是否有效
     */
    public final boolean initValue(Intent value) {
        if (value == null) {
            LogUtils.e(TAG, "initValue: invalid intent");
            return false;
        }

        // A missing extra reads as -1 (false for the boolean), which the check below treats as
        // invalid.
        mFromBrandList = IntentHelper.getBooleanExtra(value, "extra_from_brand_list", false);
        // 获取Logo
        mActionLogo = IntentHelper.getIntExtra(value, "extra_action_logo", -1);
        // 获取ActionID
        mActionId = IntentHelper.getIntExtra(value, "extra_action_ID", -1);
        // 获取Title
        mActionBarTitle = IntentHelper.getIntExtra(value, "extra_action_bar_title", -1);
        // 获取页面个数
        mPageNumber = IntentHelper.getIntExtra(value, "extra_page_number", -1);

        // Valid only if logo, id and title are all present and the page count is present and at
        // most 3. For example, a count of 4 or no count at all returns false, while a count of 0
        // passes.
        return ((mActionLogo != -1) && (mActionId != -1) && (mActionBarTitle != -1)
                && (!(mPageNumber == -1 || mPageNumber > MAX_PAGE_NUMBER)));
    }

    /**
     * HelpActivity返回监听，返回主页面
     *
     * @param item 菜单选项对象
     * @return 是否拦截本次菜单的处理
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 参数有效性校准
        if (item == null) {
            // A null item is left unhandled.
            return false;
        }

        LogUtils.i(TAG, "onOptionsItemSelected");
        // 顶部菜单项的返回标题主页点击事件
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes this screen through CommonUtils.activityFinish.
            CommonUtils.activityFinish(this);
            return true;
        }
        // 消息传递
        return super.onOptionsItemSelected(item);
    }

    /**
     * 返回键点击事件
     *
     * @param keyCode 当前点击按键标识
     * @param event 当前点击事件
     * @return 事件成功true，失败false
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 参数有效性校准
        if (event == null) {
            return false;
        }
        // 点击事件处理
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // Only the first back press closes the screen; auto-repeat events with a repeat count
            // above 0 fall through to the default handling.
            CommonUtils.activityFinish(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 添加布局
     *
     * @param inflater 绑定页面
     * @param layouts 布局
     * @param actionId 页面类型
     */
    public final void getSubView(LayoutInflater inflater, int[] layouts, int actionId) {
        View view;
        // 按页数依次加载布局
        for (int i = 0; i < mPageNumber; i++) {
            view = null;
            // If mPageNumber exceeds the layouts available, the loop stops early. For example, 3
            // pages with the two switch-panel layouts return after the second view, so only two
            // pages are shown.
            if (i >= 0 && i < layouts.length) {
                view = inflater.inflate(layouts[i], null);
            }
            if (view == null) {
                return;
            }
            RelativeLayout helpImageLayout = (RelativeLayout) view.findViewById(R.id.help_imagview_layout);
            // A layout without the image container stops loading at that page; the earlier pages
            // stay in mPagerList.
            if (helpImageLayout == null) {
                LogUtils.e(TAG, "helpImageLayout = null");
                return;
            }
            if (mIsRtlLayout) {
                // Mirrors the image container horizontally so that the illustrations follow the
                // right-to-left page order.
                helpImageLayout.setScaleX(-1);
            }

            // 更新页面文字
            updateTabPage(view, actionId, i);
            mPagerList.add(view);
        }
    }

    /**
     * 为切换面板页面的文字设置折行属性
     */
    public final void setSwitchPanelTextAttribute(TextView textHelp) {
        if (textHelp == null) {
            return;
        }

        if (isChineseOrEnglish()) {
            // 若为中文或英文, 设置TextView的断字策略（折行）
            textHelp.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
            // 若为中文或英文, 设置TextView的断字频率（连字符）
            textHelp.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        } else {
            // 若为除中文或英文外的语言, 设置TextView的断字策略（折行）
            textHelp.setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED);
            // 若为除中文或英文外的语言, 设置TextView的断字频率（连字符）
            textHelp.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL);
        }
    }

    /**
     * 当前语言是否为中文或英文
     */
    public final boolean isChineseOrEnglish() {
        String lang = Locale.getDefault().getLanguage();
        if (TextUtils.isEmpty(lang)) {
            // An empty language code is handled like Chinese or English.
            return true;
        } else {
            // Matches by substring on the language code, so any code containing "zh" or "en" also
            // counts.
            return lang.contains("zh") || lang.contains("en");
        }
    }

    /**
     * 更新介绍页面的指示文字
     *
     * @param view 绑定页面
     * @param actionId 页面类型
     * @param pageNum 页码
     */
    public final void updateTabPage(View view, int actionId, int pageNum) {
        // Only one page per topic gets formatted text: page 0 for topics 1, 2 and 4, and page 1
        // for topic 3. Every other page keeps the text from its layout.
        if ((actionId == SUBPAGE_ACTION_ADD_CONTROLLER) && (pageNum == 0)) {
            ImageView imageHelp = view.findViewById(R.id.remote_controller_guide_image);
            TextView textHelp = view.findViewById(R.id.help_page_word);
            // When learning is supported, the learning image and its string are shown; otherwise a
            // variant without learning is used.
            if (HelpUtils.IS_SUPPORT_LEARN) {
                imageHelp.setImageResource(R.drawable.help_image_01);
                textHelp.setText(getString(R.string.help_controller_device_add01, HELP_PAGE_NUM_PER_COURSE));
            } else {
                imageHelp.setImageResource(R.drawable.help_image_without_learning);
                textHelp.setText(getString(R.string.help_controller_device_add, HELP_PAGE_NUM_PER_COURSE));
            }
        } else if ((actionId == SUBPAGE_ACTION_SWITCH_PANEL) && (pageNum == 0)) {
            TextView textHelp = view.findViewById(R.id.help_page_word);
            setSwitchPanelTextAttribute(textHelp);
            // The format arguments are page numbers 1, 2 and 3.
            textHelp.setText(getString(
                    R.string.help_expand_key_add_delete_a, PAGE_ONE, PAGE_TWO, PAGE_THREE));
        } else if ((actionId == SUBPAGE_ACTION_CUSTOMIZED_CONTROLLER) && (pageNum == 1)) {
            TextView textHelp = view.findViewById(R.id.help_page_word);
            // The page numbers 1, 2, 5 and 2 fill the string's arguments in that order.
            textHelp.setText(getString(
                    R.string.learning_guide_content_a, PAGE_ONE, PAGE_TWO, PAGE_FIVE,
                    PAGE_TWO));

        } else if ((actionId == SUBPAGE_ACTION_MANAGEMENT) && (pageNum == 0)) {
            TextView textHelp = view.findViewById(R.id.help_page_word);
            if (HelpUtils.IS_SUPPORT_LEARN) {
                // Without learning support, a fixed string that takes no arguments is used.
                textHelp.setText(getString(R.string.help_manage_remote_controllers_a, PAGE_ONE, PAGE_TWO));
            } else {
                textHelp.setText(getString(R.string.remote_controllers_manage_help_guide));
            }
        } else {
            LogUtils.i(TAG, "do nothing");
        }
    }

    /**
     * 初始化所有的View
     */
    public final void initView() {
        LogUtils.i(TAG, "initView");
        // The content view must be set before initActionBar and the findViewById calls below.
        setContentView(R.layout.help);

        // 初始化 actionBar
        initActionBar();

        // 初始化pager 显示队列
        mPagerList = new ArrayList<View>(4);

        // 添加多个页面显示内容
        if (Constant.getSubLayout(mActionId) != null) {
            // Fills mPagerList; an unknown id gives an empty array, so the pager has no pages.
            getSubView(mInflater, Constant.getSubLayout(mActionId), mActionId);
        }

        if (mIsRtlLayout) {
            // Reversed only after every page is loaded, so the last logical page sits at adapter
            // position 0 in right-to-left reading.
            Collections.reverse(mPagerList);
        }
        // 初始化指示点
        mIndicator = findViewById(R.id.indicator);

        // 初始化ViewPager，设置两个监听事件
        mViewPager = findViewById(R.id.guide_pages);
        // The adapter reads mPagerList directly, so the list must be complete and already reversed
        // before it is attached.
        mHelpGuidePagerAdapter = new HelpGuidePagerAdapter();
        mViewPager.setAdapter(mHelpGuidePagerAdapter);
        // onPageSelected in this activity keeps mCurrentIndex and the bottom buttons in step with
        // the pager.
        mViewPager.setOnPageChangeListener(this);

        // 初始化指示点与滚动栏的绑定
        mIndicator.setViewPager(mViewPager);

        // 判读当前区域
        if (mIsRtlLayout && mCurrentIndex == 0) {
            // RTL语言从后向前
            mViewPager.setCurrentItem(mPagerList.size() - 1, true);
        } else {
            // Left-to-right opens at mCurrentIndex. The right-to-left branch above opens at the
            // last position, which holds logical page 0 after the reversal; for example, 3 pages
            // open at position 2.
            mViewPager.setCurrentItem(mCurrentIndex, true);
        }

        // 校准问题调整添加按钮
        initBottomButton();
    }

    /**
     * 初始化actionBar
     */
    public final void initActionBar() {
        // 初始化actionbar
        HwToolbar hwToolbar = findViewById(R.id.hwtoolbar);
        try {
            // mActionBarTitle is a string resource id; an unknown id throws NotFoundException,
            // which sends the screen to CommonUtils.activityFinish.
            hwToolbar.setTitle(mActionBarTitle);
        } catch (Resources.NotFoundException e) {
            LogUtils.e(TAG, "initView error");
            CommonUtils.activityFinish(this);
        }

        setActionBar(hwToolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 校准问题调整添加下一步、上一步、知道了按钮
     */
    public final void initBottomButton() {
        // Buttons appear only when the paring help flag is set and the topic id is 0; in every
        // other case the pager keeps swiping and its dot indicator.
        if (!HelpUtils.IS_SHOW_PARING_HELP) {
            return;
        }

        // 只有编号为0的帮助项底部显示3个按钮
        if (mActionId != 0) {
            return;
        }
        // If either row is missing, the method returns before anything has changed, so swipe
        // navigation stays as it was.
        mParingHelpButtons = findViewById(R.id.paring_help_buttons);
        if (mParingHelpButtons == null) {
            return;
        }
        mParingHelpTwoBtns = findViewById(R.id.paring_help_two_btns);
        if (mParingHelpTwoBtns == null) {
            return;
        }
        // From here on, paging happens only through the buttons: swiping is off and the dot
        // indicator is hidden.
        mViewPager.setScrollEnabled(false);
        mIndicator.setVisibility(View.GONE);
        mParingHelpButtons.setVisibility(View.VISIBLE);

        mNextStepBtn = findViewById(R.id.next_step);
        if (mNextStepBtn == null) {
            return;
        }
        // Next and got-it share onNextOrGotBtnClick, which decides between advancing and
        // finishing.
        mNextStepBtn.setOnClickListener(view -> {
            onNextOrGotBtnClick();
        });
        mLastStepBtn = findViewById(R.id.last_step);
        if (mLastStepBtn == null) {
            return;
        }
        mLastStepBtn.setOnClickListener(view -> {
            onLastPageClick();
        });
        mGotItBtn = findViewById(R.id.got_it);
        if (mGotItBtn == null) {
            return;
        }
        mGotItBtn.setOnClickListener(view -> {
            onNextOrGotBtnClick();
        });
    }

    /**
     * 切换到上一页
     */
    public final void onLastPageClick() {
        if (mViewPager == null) {
            return;
        }
            // RTL布局时翻页方向相反
            if (mIsRtlLayout) {
                // The visual order is reversed in right-to-left layouts, so going back one logical
                // page calls nextPage.
                mViewPager.nextPage();
            } else {
                mViewPager.prePage();
            }
    }

    /**
     * 最后一页时关闭界面，否则切换到下一页
     */
    public final void onNextOrGotBtnClick() {
        if (mViewPager == null) {
            return;
        }
        boolean isLastPage = false;
        // Compares the logical index set by onPageSelected with the pager's last child position.
        if (mCurrentIndex == mViewPager.getChildCount() - 1) {
            isLastPage = true;
        }
        if (isLastPage) {
            // The caller receives result code 5004 together with the intent that started this
            // screen.
            setResult(5004,getIntent());
            finish();
        } else {
            // RTL布局时翻页方向相反
            if (mViewPager == null) {
                return;
            }
            // Advancing one logical page moves to the previous pager position in right-to-left
            // layouts.
            if (mIsRtlLayout) {
                mViewPager.prePage();
            } else {
                mViewPager.nextPage();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.i(TAG, "onPageSelected current select position = ", position);
        // Converts the pager position to a logical page in right-to-left layouts; for example,
        // with 3 pages position 2 becomes index 0.
        mCurrentIndex = position;
        if (mIsRtlLayout) {
            // RTL布局时角标值需要反转，确保指示点角标对应
            mCurrentIndex = mPagerList.size() - 1 - mCurrentIndex;
        }

        // 校准问题调整设置按钮隐藏、显示
        if (!HelpUtils.IS_SHOW_PARING_HELP || mViewPager == null) {
            // Button visibility is managed only under the same conditions initBottomButton uses:
            // the flag is on and the topic is 0.
            return;
        }
        if (mActionId != 0) {
            return;
        }
        // The first page shows only the next button; later pages show the two-button row instead.
        if (mCurrentIndex == 0) {
            Optional.ofNullable(mNextStepBtn).ifPresent(btn -> btn.setVisibility(View.VISIBLE));
            Optional.ofNullable(mParingHelpTwoBtns).ifPresent(btn -> btn.setVisibility(View.GONE));
        } else {
            Optional.ofNullable(mNextStepBtn).ifPresent(btn -> btn.setVisibility(View.GONE));
            Optional.ofNullable(mParingHelpTwoBtns).ifPresent(btn -> btn.setVisibility(View.VISIBLE));

            // On the last page the got-it button reads ok02, otherwise next_step; for example,
            // with 3 children, index 2 is the last page.
            boolean isLastPage = mCurrentIndex == mViewPager.getChildCount() - 1;
            Optional.ofNullable(mGotItBtn).ifPresent(btn -> btn.setText(isLastPage ?
                R.string.ok02 : R.string.next_step));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 介绍页面适配器
     */
    public class HelpGuidePagerAdapter extends HwPagerAdapter {
        private HelpGuidePagerAdapter() {
        }

        @Override
        public int getCount() {
            // The count follows mPagerList, so reversing the list changes only the order, never
            // the count.
            return mPagerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 参数有效性校准
            if (container == null || position < 0 || position > mPagerList.size() - 1) {
                // A null container or an out-of-range position returns the first page without
                // adding it to any container.
                return mPagerList.get(0);
            }
            LogUtils.i(TAG, "help instantiateItem");
            ((com.huawei.uikit.phone.hwviewpager.widget.HwViewPager) container).addView(mPagerList.get(position));

            // The same view that was added to the container is returned as the key for
            // isViewFromObject.
            return mPagerList.get(position);
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved; when the activity is recreated, onCreate rebuilds every
            // page from the intent.
            return null;
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader loader) {
        }
    }
}
