/*
 * Maps between padded adapter positions and the real items: fillData builds the padded list, and
 * getShowingCount and getShowingPos read it back.
 */
package com.talrera.view;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Loop layout of a LoopViewPager's pages: with more than one item the pages are
 * [last, item 0 .. item n-1, first], so page 1 shows the first real item and the ends wrap.
 */
public class LoopHelper {

    public static int getShowingPos(PagerAdapter adapter, int position) {
        int count = getShowingCount(adapter);
        if (adapter.getCount() <= 1 || count == 0) return position;
        // With 3 items there are 5 pages: page 0 gives 2, page 1 gives 0 and page 4 gives 0.
        // Adding count before the second % keeps page 0 from becoming -1.
        return ((position - 1) % count + count) % count;
    }

    public static int getShowingCount(PagerAdapter adapter) {
        int count = adapter.getCount();
        return count > 1 ? count - 2 : count;
    }

    @SuppressWarnings("unchecked")
    public static void fillData(PagerAdapter adapter, List dest, List src) {
        dest.clear();
        if (src == null || src.isEmpty()) return;
        if (src.size() > 1) dest.add(src.get(src.size() - 1));
        dest.addAll(src);
        if (src.size() > 1) dest.add(src.get(0));
    }
}
