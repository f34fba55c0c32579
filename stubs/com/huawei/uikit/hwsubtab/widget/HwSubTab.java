// Stand-in for the vendor UI-kit sub tab: text, listener and position in its widget.
package com.huawei.uikit.hwsubtab.widget;

public class HwSubTab {
    final CharSequence mText;
    final HwSubTabListener mListener;
    int mPosition = -1;

    HwSubTab(CharSequence text, HwSubTabListener listener) {
        mText = text;
        mListener = listener;
    }

    /** The index in the widget, -1 while not added. */
    public int getPosition() {
        return mPosition;
    }
}
