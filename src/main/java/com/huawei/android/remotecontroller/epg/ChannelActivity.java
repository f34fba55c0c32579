/*
 * Shows two pages, a channel list and a program list, in a ViewPager kept in step with a sub-tab
 * widget and a bottom navigation bar. onCreate runs initView, which fills the fragment list (index
 * 0 ChannelFragment, index 1 ProgramFragment), wires the pager, builds the sub-tabs and the bottom
 * bar, and only then stores 0 as the last page. Sub-tab taps go through MySubTabListener to
 * setCurrentTab, and page changes update the title and menu. On each resume, if there is no
 * connected network and no request is pending, a network callback is registered whose onAvailable
 * reloads the visible page through refreshData; onDestroy unregisters it.
 */
package com.huawei.android.remotecontroller.epg;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.app.SettingsActivity;
import com.huawei.android.remotecontroller.base.BaseFragmentActivity;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabFragmentPagerAdapter;
import com.huawei.uikit.hwsubtab.widget.HwSubTabListener;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel information list
 */
public class ChannelActivity extends BaseFragmentActivity
    implements ViewPager.OnPageChangeListener, HwBottomNavigationView.BottomNavListener {
    /**
     * Position in this list is the page index, and the getters, setCurrentTab and initSubTab index
     * it directly, so initView must have filled it before any of them run.
     */
    public List<Fragment> mFragmentList = new ArrayList<>(2);

    public ViewPager mViewPager;

    public HwSubTabWidget mSubTabWidget;

    public MySubTabFragmentPagerAdapter mSubTabFragmentPagerAdapter;

    public com.huawei.uikit.phone.hwbottomnavigationview.widget.
        HwBottomNavigationView mBottomNavigationView;

    public ActionBar mActionBar;

    public ConnectivityManager mConnectivityManager;

    public ConnectivityManager.NetworkCallback mNetworkCallBack;

    /**
     * True once a network callback has been created, so later resumes do not register another;
     * only onDestroy sets it back to false.
     */
    public boolean mIsRequestNetwork = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("ChannelActivity", "onCreate");
        setContentView(R.layout.channel_main);
        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(true, this);
        initView();
        // Runs after initView, so the getLastFragment read inside initView still sees the value
        // stored earlier; from here on 0 is stored.
        Settings.setLastFragment(0);
        mActionBar = getActionBar();
        if (mActionBar == null) {
            LogUtils.e("ChannelActivity", "onCreate: actionBar is null");
        } else {
            // Tab navigation with title, home, up, custom view and logo all off, so the action bar
            // shows no title row.
            mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setDisplayHomeAsUpEnabled(false);
            mActionBar.setDisplayShowCustomEnabled(false);
            mActionBar.setDisplayShowHomeEnabled(false);
            mActionBar.setDisplayUseLogoEnabled(false);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume; repeated registration is prevented inside registerNetWorkChange by
        // mIsRequestNetwork.
        registerNetWorkChange();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // mNetworkCallBack is only non-null if registerNetWorkChange once found no connection, so
        // nothing is unregistered otherwise.
        if (mConnectivityManager != null && mNetworkCallBack != null) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallBack);
            mIsRequestNetwork = false;
        }
        super.onDestroy();
    }

    /**
     * According to the currently displayed Fragment, the refresh data is called
     */
    public final void refreshData() {
        // The pager index decides which fragment reloads; the isAdded checks skip a fragment not
        // yet attached to the activity.
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem == 0) {
            ChannelFragment fragment = getChannelFragment();
            if (fragment != null && fragment.isAdded()) {
                fragment.refreshData();
            }
        } else if (currentItem == 1) {
            ProgramFragment fragment = getProgramFragment();
            if (fragment != null && fragment.isAdded()) {
                fragment.refreshData();
            }
        } else {
            LogUtils.e("ChannelActivity", "refreshData other index");
        }
    }

    public final ChannelFragment getChannelFragment() {
        ChannelFragment channelFragment = null;
        // The instanceof check returns null instead of a failed cast; get(0) itself throws
        // IndexOutOfBoundsException if initView has not filled the list.
        if (mFragmentList.get(0) instanceof ChannelFragment) {
            channelFragment = (ChannelFragment)mFragmentList.get(0);
        }
        return channelFragment;
    }

    public final ProgramFragment getProgramFragment() {
        ProgramFragment programFragment = null;
        if (mFragmentList.get(1) instanceof ProgramFragment) {
            programFragment = (ProgramFragment)mFragmentList.get(1);
        }
        return programFragment;
    }

    public final void registerNetWorkChange() {
        Object connectivityObj = getSystemService(Context.CONNECTIVITY_SERVICE);
        // instanceof also rejects a null service, leaving mConnectivityManager unchanged.
        if (connectivityObj instanceof ConnectivityManager) {
            mConnectivityManager = (ConnectivityManager)connectivityObj;
            NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
            // Counts as connected only when active network info exists and reports both connected
            // and available.
            boolean isNetworkConnect = networkInfo != null && networkInfo.isConnected()
                && networkInfo.isAvailable();
            // The callback is only created when offline and none is pending; online resumes do
            // nothing.
            if (!isNetworkConnect && !mIsRequestNetwork) {
                mNetworkCallBack = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        refreshData();
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                    }
                };
                // Set before the request is made, so it stays true even if requestNetwork throws
                // and later resumes will not try again.
                mIsRequestNetwork = true;
                try {
                    mConnectivityManager.requestNetwork(new NetworkRequest.Builder().build(), mNetworkCallBack);
                } catch (IllegalArgumentException exception) {
                    LogUtils.e("ChannelActivity", "requestNetwork fail");
                } catch (Exception exception) {
                    LogUtils.e("ChannelActivity", "requestNetwork error");
                }
            }
        }
    }

    public final void initView() {
        // Colors the system navigation bar with the tab bottom color so it blends with the bottom
        // navigation view.
        int bottomColor = getResources().getColor(R.color.tab_bottom,getTheme());
        getWindow().setNavigationBarColor(bottomColor);
        mFragmentList.add(new ChannelFragment());
        mFragmentList.add(new ProgramFragment());
        mViewPager = findViewById(R.id.body_layout);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive while switching.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(this);

        mSubTabWidget = findViewById(R.id.subTab_layout);
        mSubTabFragmentPagerAdapter = new MySubTabFragmentPagerAdapter(this, mViewPager, mSubTabWidget);
        // Only a stored 0 opens the channel page; any other value, such as 1, opens the program
        // page.
        if (Settings.getLastFragment() == 0) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
        // Called after setCurrentItem because initSubTab marks as selected the tab whose index
        // equals the pager's current item.
        initSubTab();

        mBottomNavigationView = findViewById(R.id.bottom_tab_chanel);
        mBottomNavigationView.addMenu(getResources().getString(R.string.remote_controller_name),
            getResources().getDrawable(R.drawable.ic_controller), false);
        mBottomNavigationView.addMenu(getResources()
            .getString(R.string.app_program_title), getResources()
            .getDrawable(R.drawable.ic_epg), false);
        // Item 1 (program title) stays checked because this activity is the program screen; item 0
        // leads back via onBottomNavItemSelected.
        mBottomNavigationView.setItemChecked(1);
        mBottomNavigationView.setBottomNavListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.action_channel:
                changeToChannel();
                mViewPager.setCurrentItem(0);
                break;
            case R.id.action_program:
                changeToProgram();
                mViewPager.setCurrentItem(1);
                break;
            case R.id.action_config_provider:
                HelpUtils.startProvider(this);
                break;
            case R.id.action_remote:
                HelpUtils.startRemoteController(this);
                break;
            case R.id.action_settings:
                startSettings();
                break;
            default:
                break;
        }
        // Always delegates to the base class afterwards, so its result, not the handled case, is
        // what is returned.
        return super.onOptionsItemSelected(item);
    }

    public final void changeToChannel() {
        setTitle(R.string.menu_channel);
        invalidateOptionsMenu();
    }

    public final void changeToProgram() {
        setTitle(R.string.menu_program);
        invalidateOptionsMenu();
    }

    public final void startSettings() {
        HelpUtils.startActivity(this, new Intent(this, SettingsActivity.class), false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page scroll event
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes and tab taps both arrive here, so the title and options menu follow the visible
        // page.
        if (position == 0) {
            changeToChannel();
        }
        if (position == 1) {
            changeToProgram();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Page scroll state change event
    }

    @Override
    public void onBottomNavItemUnselected(MenuItem item, int itemPosition) {
        // Bottom navigation bar tab unchecked callback
    }

    @Override
    public void onBottomNavItemReselected(MenuItem item, int itemPosition) {
        // Bottom navigation bar tab reselected callback
        toTop();
    }

    @Override
    public void onBottomNavItemSelected(MenuItem item, int itemPosition) {
        // Bottom navigation bar tab selection callback
        if (itemPosition == 0) {
            // Calls the base onBackPressed, not this class's override, so ProgramFragment's own
            // back handling is skipped and the activity is left.
            super.onBackPressed();
        }
    }

    public void setCurrentTab(int tabPosition) {
        // Positions outside 0..count-1 are logged and ignored, e.g. -1 or 2 with two sub-tabs.
        final int count = mSubTabWidget.getSubTabCount();
        if (tabPosition < 0 || tabPosition >= count) {
            LogUtils.e("ChannelActivity", "invalid tabPosition");
            return;
        }

        // No tab or page change once the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            LogUtils.e("ChannelActivity", "Activity is isFinishing or isDestroyed");
            return;
        }

        Fragment fragment = mFragmentList.get(tabPosition);
        // Sub-tab and pager are moved together so they stay on the same index.
        if (fragment != null && !fragment.isDetached()) {
            mSubTabWidget.setSubTabSelected(tabPosition);
            mViewPager.setCurrentItem(tabPosition);
            hideInputMethod();
        } else {
            LogUtils.e("ChannelActivity", "fragment is null or fragment.isDetached()");
        }
    }

    public final void initSubTab() {
        // Title order must match mFragmentList order: index 0 channel, index 1 program.
        int[] strings = {
            R.string.menu_channel, R.string.menu_program
        };

        // Clears earlier tabs so a repeated call does not add duplicates.
        mSubTabFragmentPagerAdapter.removeAllSubTabs();

        for (int i = 0; i < 2; i++) {
            HwSubTab subTab = mSubTabWidget.newSubTab(getResources().getString(strings[i]),
                new MySubTabListener(), null);
            // The last argument marks as selected only the tab at the pager's current index.
            mSubTabFragmentPagerAdapter.addSubTab(subTab, mFragmentList.get(i),
                mFragmentList.get(i).getArguments(), i == mViewPager.getCurrentItem());
        }
        mSubTabFragmentPagerAdapter.setItem(mFragmentList.get(0), 0);
    }

    public final void hideInputMethod() {
        if (mFragmentList.size() - 1 <= 1) {
            return;
        }
        ProgramFragment programFragment = getProgramFragment();
        if (programFragment != null) {
            programFragment.hideInputMethod();
        }
    }

    public final void toTop() {
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem == 0) {
            ChannelFragment channelFragment = getChannelFragment();
            if (channelFragment != null) {
                channelFragment.toTop(0, 0, 600);
            }
        } else if (mViewPager.getCurrentItem() == 1) {
            ProgramFragment programFragment = getProgramFragment();
            if (programFragment != null) {
                programFragment.toTop(0, 0, 600);
            }
        } else {
            LogUtils.e("ChannelActivity", "toTop error");
        }
    }

    /**
     * Display the tab navigation bar state
     *
     * @param enableTopBottom true: top and bottom navigation bars are both displayed,
     *                        false: hide top and bottom navigation bars
     */
    public void setTopBottomVisibility(boolean enableTopBottom) {
        // Both bars are always shown or hidden together, e.g. to give a page the full screen.
        if (enableTopBottom) {
            mSubTabWidget.setVisibility(View.VISIBLE);
            mBottomNavigationView.setVisibility(View.VISIBLE);
        } else {
            mSubTabWidget.setVisibility(View.GONE);
            mBottomNavigationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // On the program page, back goes to ProgramFragment and the activity stays; the activity
        // only handles it when that fragment is missing or another page is shown.
        if (mViewPager.getCurrentItem() == 1) {
            ProgramFragment programFragment = getProgramFragment();
            if (programFragment != null) {
                programFragment.onBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Pager adapter that keeps the sub-tab indicator following a swipe and hides the keyboard
     * while pages scroll.
     */
    public class MySubTabFragmentPagerAdapter extends HwSubTabFragmentPagerAdapter {
        public MySubTabFragmentPagerAdapter(FragmentActivity activity, ViewPager vp, HwSubTabWidget tabWidget) {
            super(activity, vp, tabWidget);
        }

        @Override
        public void onPageScrolled(int position, float ratio, int ratioPixels) {
            // ratio is the fraction scrolled from position toward the next page, e.g. 0.5 halfway
            // between page 0 and page 1.
            mSubTabWidget.setSubTabScrollingOffsets(position, ratio);
            hideInputMethod();
        }
    }

    /**
     * Sub-tab listener that routes only selection to setCurrentTab; its private constructor means
     * only this activity creates it, once per tab in initSubTab.
     */
    public class MySubTabListener implements HwSubTabListener {
        private MySubTabListener() {
        }

        @Override
        public void onSubTabSelected(HwSubTab hwSubTab, FragmentTransaction fragmentTransaction) {
            if (hwSubTab == null) {
                return;
            }
            // getPosition gives the tab index, which matches the pager and fragment list index.
            setCurrentTab(hwSubTab.getPosition());
        }

        @Override
        public void onSubTabUnselected(HwSubTab hwSubTab, FragmentTransaction fragmentTransaction) {
            // Under default implementation, do nothing when tab unselected
        }

        @Override
        public void onSubTabReselected(HwSubTab hwSubTab, FragmentTransaction fragmentTransaction) {
            // Under default implementation, do nothing when tab reselected
        }
    }
}
