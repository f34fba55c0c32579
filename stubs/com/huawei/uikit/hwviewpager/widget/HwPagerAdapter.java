// Stand-in for the vendor UI-kit pager adapter: a view PagerAdapter that removes destroyed pages.
package com.huawei.uikit.hwviewpager.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class HwPagerAdapter extends PagerAdapter {
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
