/*
 * List item layout that moves the list's selection highlight so it starts below the list_title
 * child. The title view is looked up once after inflation. While the title is visible, the top
 * edge of the highlight moves down by the title's height plus one pixel; a 48 px title, for
 * example, moves it down by 49.
 */
package com.huawei.android.remotecontroller.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.huawei.android.remotecontroller.R;

/**
 * List item layout that keeps the selection highlight below the title view.
 *
 */
public class ListItemHighLightScope extends RelativeLayout implements AbsListView.SelectionBoundsAdjuster {
    public View mTitleView;

    /**
     *  Constructor
     */
    public ListItemHighLightScope(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mTitleView = findViewById(R.id.list_title);
    }

    @Override
    public void adjustListItemSelectionBounds(Rect rect) {
        // With no title child, or a title that is not visible, the bounds stay as the list
        // computed them.
        if (mTitleView != null) {
            if (mTitleView.getVisibility() != View.VISIBLE) {
                return;
            }
            if (rect != null) {
                rect.top += mTitleView.getHeight() + 1;
            }
        }
    }
}
