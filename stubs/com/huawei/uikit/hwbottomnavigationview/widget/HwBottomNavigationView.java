// Stand-in for the vendor UI-kit bottom navigation bar: a row of icon + text items with selection callbacks.
package com.huawei.uikit.hwbottomnavigationview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HwBottomNavigationView extends LinearLayout {
    public interface BottomNavListener {
        void onBottomNavItemSelected(MenuItem menuItem, int index);

        void onBottomNavItemUnselected(MenuItem menuItem, int index);

        void onBottomNavItemReselected(MenuItem menuItem, int index);
    }

    private final Menu mMenu;
    private final List<View> mItemViews = new ArrayList<>();
    private int mCheckedIndex = -1;
    private BottomNavListener mListener;

    public HwBottomNavigationView(Context context) {
        this(context, null);
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mMenu = new PopupMenu(context, this).getMenu();
    }

    /** Adds an item at the end; hasMessage (a badge in the original) is not shown. */
    public void addMenu(CharSequence title, Drawable icon, boolean hasMessage) {
        final int index = mItemViews.size();
        mMenu.add(Menu.NONE, index, index, title).setIcon(icon);

        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        item.setPadding(padding, padding, padding, padding);
        ImageView iconView = new ImageView(getContext());
        iconView.setImageDrawable(icon);
        item.addView(iconView);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        item.addView(titleView);
        item.setContentDescription(title);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(index);
            }
        });
        mItemViews.add(item);
        addView(item, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        updateCheckedState();
    }

    /** Checks the item without any callback. */
    public void setItemChecked(int index) {
        mCheckedIndex = index;
        updateCheckedState();
    }

    public void setBottomNavListener(BottomNavListener listener) {
        mListener = listener;
    }

    private void onItemClicked(int index) {
        int oldIndex = mCheckedIndex;
        if (index == oldIndex) {
            if (mListener != null) {
                mListener.onBottomNavItemReselected(mMenu.getItem(index), index);
            }
            return;
        }
        setItemChecked(index);
        if (mListener != null) {
            if (oldIndex >= 0 && oldIndex < mItemViews.size()) {
                mListener.onBottomNavItemUnselected(mMenu.getItem(oldIndex), oldIndex);
            }
            mListener.onBottomNavItemSelected(mMenu.getItem(index), index);
        }
    }

    private void updateCheckedState() {
        for (int i = 0; i < mItemViews.size(); i++) {
            View item = mItemViews.get(i);
            item.setSelected(i == mCheckedIndex);
            item.setAlpha(i == mCheckedIndex ? 1f : 0.6f);
        }
    }
}
