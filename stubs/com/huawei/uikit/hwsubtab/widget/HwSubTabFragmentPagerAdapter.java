// Stand-in for the vendor UI-kit sub tab pager adapter: one fragment per sub tab, kept in step with the pager.
package com.huawei.uikit.hwsubtab.widget;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class HwSubTabFragmentPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private final HwSubTabWidget mSubTabWidget;
    private final List<Fragment> mFragments = new ArrayList<>();

    /** Becomes the pager's adapter and one of its page change listeners. */
    @SuppressWarnings("deprecation")
    public HwSubTabFragmentPagerAdapter(FragmentActivity activity, ViewPager pager, HwSubTabWidget subTabWidget) {
        super(activity.getSupportFragmentManager());
        mSubTabWidget = subTabWidget;
        pager.setAdapter(this);
        pager.addOnPageChangeListener(this);
    }

    /** Adds the tab to the widget and its fragment to the pager; args are the fragment's own arguments. */
    public void addSubTab(HwSubTab subTab, Fragment fragment, Bundle args, boolean setSelected) {
        mFragments.add(fragment);
        mSubTabWidget.addSubTab(subTab, setSelected);
        notifyDataSetChanged();
    }

    public void removeAllSubTabs() {
        mSubTabWidget.removeAllSubTabs();
        mFragments.clear();
        notifyDataSetChanged();
    }

    public void setItem(Fragment fragment, int position) {
        if (position >= 0 && position < mFragments.size()) {
            mFragments.set(position, fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mSubTabWidget.setSubTabScrollingOffsets(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        mSubTabWidget.setSubTabSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
