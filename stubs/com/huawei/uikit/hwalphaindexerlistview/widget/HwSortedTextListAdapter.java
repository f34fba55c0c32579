// Stand-in for the vendor UI-kit sorted list adapter: sections are the first letters of the sort key.
package com.huawei.uikit.hwalphaindexerlistview.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class HwSortedTextListAdapter extends BaseAdapter implements SectionIndexer {
    private final List<? extends Map<String, ?>> mData;
    private final String mSortKey;

    /** data must already be sorted by sortKey. */
    public HwSortedTextListAdapter(Context context, int resource, List<? extends Map<String, ?>> data,
                                   String sortKey) {
        mData = data;
        mSortKey = sortKey;
    }

    /** The upper-cased first letter of the row's sort key, or "#" when it is not a letter. */
    private String sectionOf(int position) {
        Object value = mData.get(position).get(mSortKey);
        String text = value == null ? "" : value.toString();
        if (text.isEmpty() || !Character.isLetter(text.charAt(0))) {
            return "#";
        }
        return text.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>();
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                String section = sectionOf(i);
                if (!sections.contains(section)) {
                    sections.add(section);
                }
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        Object[] sections = getSections();
        if (sectionIndex < 0 || sectionIndex >= sections.length) {
            return sectionIndex < 0 ? 0 : Math.max(0, getCount() - 1);
        }
        for (int i = 0; i < mData.size(); i++) {
            if (sections[sectionIndex].equals(sectionOf(i))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return 0;
        }
        Object[] sections = getSections();
        String section = sectionOf(position);
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].equals(section)) {
                return i;
            }
        }
        return 0;
    }
}
