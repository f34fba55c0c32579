/*
 * Shows a channel's program guide on three day tabs (today, tomorrow, the day after) in a
 * ViewPager that is kept in step with an HwSubTabWidget. onCreate resets the stored last EPG
 * fragment and reads the channel from the launching intent. If no channel with a name can be
 * built, it finishes the screen; otherwise it sets up the toolbar, then the pager, then the sub
 * tabs. Tapping a tab goes through MySubTabListener to setCurrentTab, which moves the tab widget
 * and the pager together. When permission request 102 is granted, the fragment at mCurrentTabIndex
 * opens its time selection dialog.
 */
package com.huawei.android.remotecontroller.epg;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseFragmentActivity;
import com.huawei.android.remotecontroller.card.service.FaEpgChannelService;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.remotecontroller.appfeature.Channel;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabFragmentPagerAdapter;
import com.huawei.uikit.hwsubtab.widget.HwSubTabListener;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;

import huawei.android.widget.HwToolbar;

public class EpgListActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {
    /**
     * Static, so it is shared by every instance. Each MyAdapter constructor replaces it with a new
     * three-slot array.
     */
    public static Fragment[] sFragments;
    public MyAdapter mAdapet;
    public ViewPager mViewPager;
    public Channel mChannel;
    /**
     * The last position reported by onPageScrolled, starting at 0 (today);
     * onRequestPermissionsResult uses it to pick the fragment.
     */
    public int mCurrentTabIndex = 0;
    public HwSubTabWidget mSubTabWidget;

    public MySubTabFragmentPagerAdapter mSubTabFragmentPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epg_list_main);
        LogUtils.i("EpgListActivity", "EpgListActivity");

        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(true, this);

        // The reset runs before the channel check, so even a launch that finishes immediately
        // leaves the stored value at 0.
        Settings.setLastEpgFragment(0);
        // Must run before initActionBar and initSubTab, because both read mChannel.
        if (!initChannelData()) {
            LogUtils.e("EpgListActivity", "EpgListActivity, channel name is empty");
            CommonUtils.activityFinish(this);
            return;
        }
        initActionBar();
        initFragments();
        initSubTab();
    }

    /**
     * Returns true only when an intent exists and yields a channel whose name is non-empty. A
     * non-empty "from_tv_player_fa_card" JSON extra takes precedence; only when it is empty or
     * absent is the channel looked up through "key_channel_id".
     */
    public final boolean initChannelData() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        String channelJsonInfo = IntentHelper.getStringExtra(intent, "from_tv_player_fa_card");
        LogUtils.i("EpgListActivity", "channelJsonInfo = ", channelJsonInfo);
        if (!TextUtils.isEmpty(channelJsonInfo)) {
            // 是从电视卡片过来， 使用新方式解析
            mChannel = FaEpgChannelService.fromChannelCardJson(channelJsonInfo);
        } else {
            // 使用老方式解析
            mChannel = CommonUtils.getChannel(intent, "key_channel_id");
        }
        if (mChannel == null) {
            LogUtils.e("EpgListActivity", "current channel is null");
            return false;
        }
        String channelName = mChannel.getName();
        // An empty name fails just like a missing channel, which makes onCreate finish the screen.
        if ((channelName == null) || (channelName.length() <= 0)) {
            return false;
        }
        return true;
    }

    /**
     * Installs the toolbar as the action bar and enables the up arrow, whose android.R.id.home
     * click onOptionsItemSelected turns into finishing the screen.
     */
    public final void initActionBar() {
        HwToolbar toolbar = findViewById(R.id.hwtoolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (mChannel != null) {
            getActionBar().setTitle(mChannel.getName());
        }
    }

    /**
     * Must run before initSubTab, which hands mViewPager to the sub tab adapter and reads its
     * current item.
     */
    public final void initFragments() {
        mViewPager = findViewById(R.id.pager01);
        FragmentManager fm = getSupportFragmentManager();
        mAdapet = new MyAdapter(fm);
        mViewPager.setAdapter(mAdapet);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a drag, position is the page at the left edge, so dragging from tab 1 toward tab
        // 2 keeps reporting 1 until the pager settles on 2.
        mCurrentTabIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fixed three-page adapter backed by the static sFragments array. instantiateItem returns the
     * fragment itself as the page key, and isViewFromObject matches a page by that fragment's root
     * view.
     */
    public static class MyAdapter extends PagerAdapter {
        public FragmentManager fragmentManager;

        public MyAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            // 初始化三个页签
            sFragments = new Fragment[3];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // For positions outside 0..2, a plain Object placeholder is returned; getFragment maps
            // it to null, so isViewFromObject never matches it.
            if ((position < 0) || (position > sFragments.length - 1)) {
                return new Object();
            }
            transaction.show(sFragments[position]);
            return sFragments[position];
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = getFragment(object);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            if ((object == null) || (view == null)) {
                return false;
            }
            Fragment fragment = getFragment(object);
            if (fragment == null) {
                return false;
            }
            return (fragment.getView() == view);
        }

        /**
         * Returns null for any key that is not a Fragment, such as the placeholder from
         * instantiateItem.
         */
        public final Fragment getFragment(Object object) {
            if (object instanceof Fragment) {
                return (Fragment) object;
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so the pager rebuilds all pages on each
            // data-set change.
            return POSITION_NONE;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 102 is handled; all other codes fall through to default.
            case 102:
                // The notice flag is recorded whether or not the permission was granted.
                Settings.setIsShowedSystemNoticeDialog(true);
                // The length check covers an empty grantResults array, which Android delivers when
                // a request is interrupted.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // 权限被用户同意，显示当前页签的时间选择对话框
                    Fragment fragment = mSubTabFragmentPagerAdapter.getItem(mCurrentTabIndex);
                    // The instanceof test also skips a null item at that index.
                    if (fragment instanceof EpgListFragment) {
                        ((EpgListFragment) fragment).showTimeSelectDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (item.getItemId() == android.R.id.home) {
            CommonUtils.activityFinish(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Selects the tab and the pager page together, so the two widgets cannot point at different
     * days.
     */
    public void setCurrentTab(final int position) {
        mSubTabWidget.setSubTabSelected(position);
        mViewPager.setCurrentItem(position);
    }

    /**
     * Builds one EpgListFragment per day with index 0, 1 or 2, all sharing mChannel, and gives
     * each tab its own MySubTabListener. Existing sub tabs are removed first, so calling this
     * again does not duplicate tabs.
     */
    public final void initSubTab() {
        mSubTabWidget = findViewById(R.id.subTab_layout_01);
        mSubTabFragmentPagerAdapter = new MySubTabFragmentPagerAdapter(this, mViewPager, mSubTabWidget);
        int[] stringIds = {R.string.today, R.string.tomorrow, R.string.after_tomorrow};
        mSubTabFragmentPagerAdapter.removeAllSubTabs();
        Fragment fragment;
        for (int i = 0; i < 3; i++) {
            fragment = new EpgListFragment();
            ((EpgListFragment) fragment).setIndex(i);
            ((EpgListFragment) fragment).setChannel(mChannel);
            HwSubTab subtab = mSubTabWidget.newSubTab(getResources().getString(stringIds[i]), new MySubTabListener(),
                null);
            // The last argument selects the tab that matches the pager's current item, which is 0
            // on first creation.
            mSubTabFragmentPagerAdapter.addSubTab(subtab, fragment, fragment.getArguments(),
                (i == mViewPager.getCurrentItem()));
            // Only the first fragment is also registered as item 0.
            if (i == 0) {
                mSubTabFragmentPagerAdapter.setItem(fragment, 0);
            }
        }
    }

    /**
     * My sub tab fragment pager adapter, 手势滑动时同步页签的滚动偏移
     */
    public class MySubTabFragmentPagerAdapter extends HwSubTabFragmentPagerAdapter {

        /**
         * Overrides onPageScrolled to pass the page and swipe fraction to the tab strip. For
         * example, position 0 with offset 0.5 is halfway through a swipe from today to tomorrow,
         * so the tab offset moves along with the finger.
         */
        public MySubTabFragmentPagerAdapter(FragmentActivity activity, ViewPager pager, HwSubTabWidget subTabWidget) {
            super(activity, pager, subTabWidget);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mSubTabWidget.setSubTabScrollingOffsets(position, positionOffset);
        }
    }

    /**
     * Sub tab listener, 选中页签时切换到对应页面
     */
    public class MySubTabListener implements HwSubTabListener {
        /**
         * Private, so only the enclosing activity creates these listeners.
         */
        private MySubTabListener() {
        }

        @Override
        public void onSubTabSelected(HwSubTab subtab, FragmentTransaction ft) {
            if (subtab == null) {
                return;
            }
            // The tab's position equals its loop index in initSubTab, so tab 2 opens the day-after
            // page.
            setCurrentTab(subtab.getPosition());
        }

        @Override
        public void onSubTabUnselected(HwSubTab subtab, FragmentTransaction ft) {
        }

        @Override
        public void onSubTabReselected(HwSubTab subtab, FragmentTransaction ft) {
        }
    }
}
