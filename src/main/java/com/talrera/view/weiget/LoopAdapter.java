/*
 * Serves pages for a LoopViewPager. It inflates one layout per page, or R.layout.hv when given 0,
 * and lets subclasses fill each page through bindView. destroyItem places detached page views in a
 * pool, and instantiateItem reuses views from that pool before inflating new ones. LoopHelper
 * handles position mapping, showing count and list filling. setDataAndNotify refills the list,
 * rebuilds every page, resets the pager position when the count changes, and shows or hides the
 * attached indicator. The two navigator factories size their dots from getShowingCount.
 */
package com.talrera.view.weiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talrera.view.CRNavigator;
import com.talrera.view.LoopHelper;
import com.talrera.view.LoopViewPager;
import com.ruibin.szqq.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public abstract class LoopAdapter<T> extends PagerAdapter implements LoopViewPager.LoopAdapter<T> {
    protected List<T> items = new ArrayList<>();
    /**
     * Holds detached page views for reuse. When there is only one page, its attached view is also
     * kept here.
     */
    private LinkedList<View> recycledViews = new LinkedList<>();
    protected Context context;
    private int layoutId;
    private LoopViewPager viewPager;

    public LoopAdapter(Context context) {
        this(context, 0);
    }

    public LoopAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId == 0 ? R.layout.hv : layoutId;
    }

    @Override
    public int getShowingPos(int position) {
        // Mapping between adapter positions and displayed positions is entirely LoopHelper's.
        return LoopHelper.getShowingPos(this, position);
    }

    @Override
    public int getShowingCount() {
        return LoopHelper.getShowingCount(this);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        // Size of items as filled by fillData; the indicator and setDataAndNotify use
        // getShowingCount instead.
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A pooled view is reused when available. Otherwise inflating with attachToRoot false
        // leaves addView as the only attach step.
        View view = recycledViews.poll();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutId, container, false);
        }
        container.addView(view);

        bindView(view, position);
        // 只有一项时保留该view以便复用
        if (getCount() == 1) {
            recycledViews.add(view);
        }
        return view;

    }

    public T getItem(int position) {
        if (items.isEmpty()) return null;
        // Positions beyond the list throw IndexOutOfBoundsException.
        return items.get(position);
    }

    protected abstract void bindView(View view, int position);

    @Override
    public void fillData(List dest, List src) {
        LoopHelper.fillData(this, dest, src);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    public void setData(List<T> data) {
        // Refills without notifying the pager, the indicator or the position.
        fillData(items, data);
    }

    public void setDataAndNotify(List<T> data) {
        // Compares the count shown before refilling with the new size. For example, 3 shown and 5
        // new makes it true, while 4 and 4 keeps the current page.
        boolean first = getShowingCount() != data.size();
        if (recycledViews.size() == 1) {
            // Drops the single-page view kept by instantiateItem so it is not reused while still
            // attached.
            recycledViews.poll();
        }
        fillData(items, data);
        // Because getItemPosition returns POSITION_NONE, every page is destroyed and instantiated
        // again.
        notifyDataSetChanged();
        //有数据变化 重置为第一张 或者重置为空
        if (viewPager != null) {
            if (first) {
                // More than one item jumps to index 1 and exactly one to index 0, with no
                // animation. An empty list leaves the position alone.
                if (items.size() > 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (items.size() == 1) {
                    viewPager.setCurrentItem(0, false);
                }
            }

            MagicIndicator magicIndicator = viewPager.getIndicator();
            if (magicIndicator != null) {
                magicIndicator.getNavigator().notifyDataSetChanged();
                // Zero or one shown page hides the indicator.
                if (getShowingCount() <= 1) {
                    magicIndicator.setVisibility(View.GONE);
                } else {
                    magicIndicator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public View getItemView(int i) {
        // Indexes the pool, not page positions; an index outside the pool throws.
        return recycledViews.get(i);
    }

    public LinkedList<View> getViews() {
        // Returns the live pool, so changes to it affect recycling.
        return recycledViews;
    }

    public void setViewPager(LoopViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public RectNavigator getIndicator() {
        // Dot count follows getShowingCount; titles and indicators are null.
        RectNavigator circleNavigator = new RectNavigator(context);
        circleNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getShowingCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return null;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        return circleNavigator;
    }

    public CRNavigator getRectCirleIndicator() {
        // Same as getIndicator, but builds a CRNavigator.
        CRNavigator circleNavigator = new CRNavigator(context);
        circleNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getShowingCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return null;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        return circleNavigator;
    }

}
