// Stand-in for the vendor UI-kit quick index controller: scrolls the list to the touched section.
package com.huawei.uikit.hwalphaindexerlistview.widget;

import android.widget.ListView;
import android.widget.SectionIndexer;

public class HwQuickIndexController {
    private final ListView mListView;
    private final HwAlphaIndexerListView mIndexer;

    public HwQuickIndexController(ListView listView, HwAlphaIndexerListView indexer) {
        mListView = listView;
        mIndexer = indexer;
    }

    /** Wires the index bar's touches to the list; the list's own scroll listener is left alone. */
    public void setOnListen() {
        mIndexer.setOnSectionTouchListener(new HwAlphaIndexerListView.OnSectionTouchListener() {
            @Override
            public void onSectionTouched(int sectionIndex) {
                SectionIndexer sectionIndexer = mIndexer.getSectionIndexer();
                if (sectionIndexer == null) {
                    return;
                }
                mListView.setSelection(mListView.getHeaderViewsCount()
                        + sectionIndexer.getPositionForSection(sectionIndex));
            }
        });
    }
}
