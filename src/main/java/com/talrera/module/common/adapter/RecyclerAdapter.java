/*
 * Base adapter that lays out one data list between an optional top view at position 0 and an
 * optional foot view at the last position. An extra end item sits just before the foot view while
 * more data may come or while the end hint is on. A data observer recomputes the state whenever
 * notifyDataSetChanged runs. An empty list switches to a single full-width placeholder (empty or
 * failure layout) after the top view, and a nonempty list returns to NORMAL. Paging goes through
 * onLoadSuccess and onLoadError, which append data, send the narrowest change notices they can,
 * and forward the outcome to the LoadingView behind the end item. Subclasses bind items in
 * convert, and selections are mirrored onto elements that have a public setSelected(boolean).
 */
package com.talrera.module.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ruibin.szqq.R;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The values 999 and 1001 to 1005 serve as view types. NORMAL, loading and fail also serve as
     * the adapter state, so subclass types from getDefItemViewType must avoid all of them.
     */
    public static final int NORMAL = 999;
    private final int loadingType = 1001;
    private final int failType = 1002;
    private final int endType = 1003;
    private final int topType = 1004;
    private final int footType = 1005;
    protected Context context;
    /**
     * 如果是单选，此集合里有且只有一个值，多选其它
     */
    private List<T> selectItems;
    protected Set<Integer> selectedPositions;
    protected boolean multiChoice; // 默认单选
    private LoadingView loadingView;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    /**
     * Public setSelected(boolean) on the element class, looked up once in the constructor. When it
     * is null, selection only changes the selectItems list.
     */
    private Method setSelectedMethod;
    private boolean horizontal;
    protected List<T> data;
    protected LayoutInflater inflater;
    protected int itemLayoutRes;
    private View emptyView;
    private View topView;
    private View footView;
    protected int emptyLayoutRes;
    protected int footLayoutRes;
    /**
     * Starts as NORMAL even for empty data. It changes only through the data observer and
     * onLoadError.
     */
    private int state = NORMAL;
    private boolean hasMoreData = false; // 还有没有更多
    private boolean endHintEnabled = false; // 是否需要结束提示
    private boolean endHintVisible = false; // 尾部提示是否可见
    private int maxSelectCount;
    private Handler handler;
    // 刷新最后一项
    private Runnable notifyLastItemRunnable;

    private int page = 1;
    private int pageSize = 20;

    /**
     * The given list is copied, so later changes to the caller's list do not reach the adapter. A
     * layoutResId of 0 leaves itemLayoutRes at 0, so such subclasses need their own
     * onCreateItemViewHolder.
     */
    public RecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this.multiChoice = false;
        this.maxSelectCount = Integer.MAX_VALUE;
        this.selectItems = new ArrayList<>();
        this.handler = new Handler();
        this.notifyLastItemRunnable = new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(getItemCount() - 1);
            }
        };
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        if (layoutResId != 0) {
            this.itemLayoutRes = layoutResId;
        }
        this.emptyLayoutRes = R.layout.ex;
        this.footLayoutRes = R.layout.ex;
        loadingView = new LoadingView();

        // Runs only for notifyDataSetChanged, not for item-range notices. For that reason add and
        // remove use a full notify when the list turns nonempty or empty, so the state follows.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (RecyclerAdapter.this.data.isEmpty()) {
                    // A failure set by onLoadError survives further full refreshes until data
                    // arrives.
                    if (state != failType) {
                        state = loadingType;
                    } else {
                        state = failType;
                    }
                } else {
                    state = NORMAL;
                }
            }
        });

        selectedPositions = new HashSet<>();
        // Only the direct superclass is read, so T must be named as a concrete class there. A
        // deeper subclass, a subclass still generic in T, or a type without setSelected ends in an
        // ignored exception and leaves setSelectedMethod null.
        try {
            Type genericSuperclass = getClass().getGenericSuperclass();
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) ((ParameterizedType) genericSuperclass)
                    .getActualTypeArguments()[0];
            setSelectedMethod = type.getMethod("setSelected", new Class[]{boolean.class});
        } catch (Exception e) {
        }
    }

    public RecyclerAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public RecyclerAdapter(Context context, List<T> data) {
        this(context, 0, data);
    }

    public RecyclerAdapter(Context context) {
        this(context, null);
    }

    /**
     * The footer view is inflated once and bound to the LoadingView with the listener current at
     * that moment. Later end holders wrap the same view, which onCreateViewHolder detaches from
     * its old parent first.
     */
    private BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        if (loadingView.getView() == null) { // 加载视图尚未创建时先填充
            View loadView = inflater.inflate(R.layout.i0, parent, false);
            loadingView.setContent((ViewGroup) loadView, this.loadMoreListener);
        }
        BaseViewHolder holder = new BaseViewHolder(context, loadingView.getView());
        return holder;
    }

    /**
     * Does nothing for a null item or when no setSelected method was found. Reflection errors are
     * printed and otherwise ignored.
     */
    private void invokeSetSelected(T t, boolean isSelected) {

        if (t != null && setSelectedMethod != null) {
            try {
                setSelectedMethod.invoke(t, isSelected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With hasMoreData, each bind of the end item shows progress and, with auto loading, asks for
     * the next page, subject to the LoadingView's in-flight guard. Otherwise the end hint is shown
     * when it is enabled and visible.
     */
    private void bindLoadingItem(RecyclerView.ViewHolder holder) {

        if (hasMoreData) {
            loadingView.onLoadMore();
        } else if (showEndHint()) {
            loadingView.showEndHint();
        }
    }

    /**
     * 瀑布流布局下让该项占满整行
     */
    private void setFullSpan2(BaseViewHolder holder) {
        // Other layout managers ignore this. Under a GridLayoutManager, full-width rows need a
        // span size lookup instead.
        ViewGroup.LayoutParams param = holder.itemView.getLayoutParams();
        if (param instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) param).setFullSpan(true);
        }
    }

    /**
     * position is a data index; the change notice is shifted past the top view.
     */
    public void add(int position, T item) {
        data.add(position, item);
        // 第一次添加的时候，变成正常状态
        if (data.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getTopCount() + position);
        }
    }

    /**
     * Sends no change notice and does not call setSelected(false) on the dropped selections.
     */
    public void clear() {
        selectItems.clear();
        data.clear();
    }

    /**
     * 获取Adapter的item对象
     */
    public T getItem(int postion) {
        // Example: with a top view, adapter position 3 maps to data index 2, and position 0 yields
        // null.
        if (this.topView != null) {
            postion--;
        }
        if (postion < 0) {
            return null;
        }
        if (postion >= data.size()) {
            return null;
        }
        return data.get(postion);
    }

    @Override
    public int getItemCount() {
        // Placeholder states show the top view, if any, plus one placeholder item, whatever data
        // holds.
        if (state == loadingType || state == failType) {
            return getTopCount() + 1;
        }
        try {
            return data.size() + getEndCount() + getTopCount() + getFootCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (topView != null && position == 0) {
            return topType;
        }
        if (state != NORMAL) {
            return state;
        }
        // The foot view takes the last position; the end item sits just before it, only while more
        // data exists or the end hint is shown.
        if (footView != null && position == getItemCount() - 1) {
            return footType;
        }
        // Reads as: no end item exists, or this is not its slot. Example: a top view, 3 items,
        // hasMoreData and no foot view give 5 items, so position 4 is the end item and positions 1
        // to 3 go to getDefItemViewType.
        if (!hasMoreData && !showEndHint() || position != getItemCount() - 1 - getFootCount()) {
            return getDefItemViewType(position);
        }
        return endType;
    }

    /**
     * In single choice the list holds at most one item, which is returned here. In multi choice
     * this is the earliest item still selected.
     */
    public T getSelectItem() {
        if (selectItems.isEmpty()) {
            return null;
        }
        return selectItems.get(0);
    }

    /**
     * 加载失败时的处理
     */
    public void onLoadError() {
        // An empty list switches to the failure placeholder. Otherwise the footer shows its
        // failure view, but only once it has been inflated.
        if (data.isEmpty()) {
            state = failType;
            notifyDataSetChanged();
        } else {
            if (loadingView.getView() != null) {
                loadingView.onLoadFinish(false);
            }
        }
    }

    /**
     * 返回条数达到每页大小时认为还有更多
     */
    public void onLoadSuccess(List<T> data) {
        // Example with pageSize 20: 20 items count as a full page and imply more, while 7 items or
        // null do not.
        onLoadSuccess(data, data != null && data.size() >= pageSize);
    }

    /**
     * The new LoadingView has no view, so the next end holder inflates a fresh footer bound to the
     * listener current at that time.
     */
    public void recycle() {
        loadingView = null;
        loadingView = new LoadingView();
    }

    /**
     * Takes an adapter position, and positions inside the top view are ignored. Emptying the list
     * triggers a full notify, so the observer switches to the placeholder.
     */
    public void remove(int positionInList) {
        int actualPosition = positionInList - getTopCount();
        if (actualPosition < 0) {
            return;
        }
        data.remove(actualPosition);
        if (data.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(positionInList);
        }
    }

    public void removeItem(T item) {
        int index = getItemIndex(item);  // 未找到时 index 小于 getTopCount()
        if (index > getTopCount() - 1) {
            remove(index);
        }
    }

    /**
     * hasMoreData is set to true only when a load-more listener is present; otherwise it keeps its
     * previous value.
     */
    public void setNewData(List<T> newData) {
        if (newData == null) {
            newData = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(newData);
        if (this.loadMoreListener != null) {
            hasMoreData = true;
        }
        notifyDataSetChanged();
    }

    /**
     * In single choice, the previous item first gets setSelected(false) and the list is cleared.
     * In multi choice, items beyond maxSelectCount are ignored without notice.
     */
    public void setSelectItem(T item) {

        if (item == null) {
            return;
        }

        if (multiChoice) {
            if (selectItems.size() >= maxSelectCount) { // 超过最大选择个数
                return;
            }
        } else {
            notifySelectChanged(false);
            selectItems.clear(); // 单选 只能有一个
        }
        selectItems.add(item);
        invokeSetSelected(item, true);
    }

    public void unSelectItem(T item) {
        invokeSetSelected(item, false);
        selectItems.remove(item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Dispatches on the holder's type. Ordinary items are fetched with getItem at the layout
        // position, which removes the top view offset.
        switch (holder.getItemViewType()) {
            case endType:
                setFullSpan2(holder);
                bindLoadingItem(holder);
                break;
            case failType:
                setFullSpan2(holder);
                break;
            case topType:
                setFullSpan2(holder);
                break;
            case footType:
                setFullSpan2(holder);
                break;
            case loadingType:
                setFullSpan2(holder);
                onBindLoadingView(holder);
                break;
            default:
                T child = getItem(holder.getLayoutPosition());
                convert(holder, child);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Top and foot holders wrap the same view instance each time and are not recycled. Other
        // types are resolved by the current state rather than by viewType, and the fail state
        // always inflates emptyLayoutRes, ignoring emptyView.
        BaseViewHolder baseViewHolder = null;

        if (viewType == topType) {
            baseViewHolder = new BaseViewHolder(context, topView);
            baseViewHolder.setIsRecyclable(false);
        } else if (viewType == footType) {
            baseViewHolder = new BaseViewHolder(context, footView);
            baseViewHolder.setIsRecyclable(false);
        } else if (state == NORMAL) {
            if (viewType == endType) {
                baseViewHolder = createLoadingViewHolder(parent);
            } else {
                baseViewHolder = onCreateItemViewHolder(parent, viewType);
            }
        } else if (state == loadingType) {
            if (emptyView != null) {
                baseViewHolder = new BaseViewHolder(context, emptyView);
            } else {
                baseViewHolder = new BaseViewHolder(context, inflater.inflate(emptyLayoutRes,
                        parent, false));
            }
            baseViewHolder.setIsRecyclable(false);
        } else if (state == failType) {
            baseViewHolder = new BaseViewHolder(context, inflater.inflate(emptyLayoutRes,
                    parent, false));
            baseViewHolder.setIsRecyclable(false);
        }

        // A View can have only one parent, so a reused view still attached elsewhere is detached
        // before the holder is returned.
        if (baseViewHolder.itemView.getParent() != null) {
            ((ViewGroup) baseViewHolder.itemView.getParent()).removeView(baseViewHolder.itemView);
        }

        return baseViewHolder;
    }

    /**
     * Refreshing clears the list first, so the batch replaces the content. oldPosition is the item
     * count before appending and includes the end item when oldHasMore is set.
     */
    public void onLoadSuccess(List<T> newData, boolean hasMore) {
        if (newData == null) {
            newData = new ArrayList<>();
        }
        if (isRefreshing()) this.data.clear();

        boolean firstAdd = this.data.isEmpty();
        boolean oldHasMore = this.hasMoreData;
        int oldPosition = getItemCount();

        this.data.addAll(newData);
        this.hasMoreData = hasMore;
        if (this.endHintEnabled) {
            // Example with pageSize 20: a first batch of 5 items leaves the hint hidden, so a
            // single short page shows none. Any later batch, or a full first one, makes it
            // visible.
            this.endHintVisible = !firstAdd || newData.size() >= pageSize;
        }
        // A first batch needs a full notify so the observer moves the state back to NORMAL.
        if (firstAdd) {
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (newData.isEmpty() && oldHasMore) { // 非第一次且 新数据为空
            if (showEndHint()) {
                notifyItemChanged(getItemCount());
            } else {
                notifyItemRemoved(getItemCount());
            }
        } else if (!newData.isEmpty()) {
            if (hasMore) { // 还有更多
                if (oldHasMore) {
                    // There was more before and there is more now, so the end item stays last and
                    // new items go in just before it. Example: 20 items plus the end item give
                    // oldPosition 21, and 20 new items are inserted at 20 to 39.
                    notifyItemRangeInserted(oldPosition - 1, newData.size());
                } else {
                    notifyItemRangeInserted(oldPosition, newData.size());
                }
            } else { // 没有更多
                if (oldHasMore && showEndHint()) {
                    notifyItemRangeInserted(oldPosition - 1, newData.size());
                } else if (oldHasMore) {
                    // The end item disappears. Its old slot now holds the first new item, so that
                    // slot is changed rather than inserted, and the rest are inserted after it.
                    // Example: oldPosition 21 and 5 new items change position 20 and insert 4 at
                    // 21, for 25 items.
                    notifyItemChanged(oldPosition - 1); // 刷新尾部加载项
                    notifyItemRangeInserted(oldPosition, newData.size() - 1);
                } else {
                    notifyItemRangeInserted(oldPosition, newData.size());
                }
            }
        }

        if (loadingView.getView() != null) {
            // The footer is told to show the end hint only when the hint is visible and no more
            // data is expected.
            loadingView.onLoadFinish(true, showEndHint() && !hasMore);
        }
        // refreshing is left set here. A refresh resets page to 1, and only after
        // setRefresh(false) does the page count up again.
        setPage(!isRefreshing() ? getPage() + 1 : 1); // 如果不是刷新的, 则page累加1
    }

    public void add(T item) {
        data.add(item);
        // 第一次添加的时候，变成正常状态
        if (data.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getTopCount() + data.size() - 1);
        }
    }

    public void setSelectItem(int index) {
        setSelectItem(getItem(index));
    }

    /**
     * Applies selected to the current first selection only. It runs before a single-choice
     * selection is replaced.
     */
    private void notifySelectChanged(boolean selected) {
        T oldMatch = getSelectItem();
        invokeSetSelected(oldMatch, selected);
    }

    /**
     * Appends without any change notice.
     */
    public void addData(List<T> dataList) {
        data.addAll(dataList);
    }

    protected void onBindLoadingView(BaseViewHolder viewHolder) {

    }

    protected abstract void convert(BaseViewHolder viewHolder, T data);

    /**
     * An index of -1 (not found) becomes 0. Adding the top view offset turns the data index into
     * the adapter position that setSelectItem(int) expects.
     */
    public void forceSelectIdenticalItem(T item) {
        int index = getData().indexOf(item);
        // 如果没有找到则选择第一个
        setSelectItem(Math.max(0, index) + getTopCount());
    }

    public List<T> getData() {
        return data;
    }

    public int getDataSize() {
        return data.size();
    }

    /**
     * Receives the adapter position, top view included. The base implementation returns 0.
     */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * With hasMoreData false, the end item exists only when the end hint is visible and there is
     * data for it to follow.
     */
    public int getEndCount() {
        if (hasMoreData || (showEndHint() && !getData().isEmpty())) {
            return 1;
        }
        return 0;
    }

    public int getFootCount() {
        return footView == null ? 0 : 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Adapter position of item. When item is absent, this is getTopCount() - 1.
     */
    public int getItemIndex(T item) {
        return getData().indexOf(item) + getTopCount();
    }

    /**
     * 子类可以继承此方法,提供唯一id
     */
    public String getItemOwnId(int position) {
        return position + "";
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * Applies the same rule onLoadSuccess uses, so it returns the page that call will store.
     */
    public int getNextPage() {
        return !isRefreshing() ? getPage() + 1 : 1;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<T> getSelectItems() {
        return selectItems;
    }

    public int getSelectPosition() {
        return getItemIndex(getSelectItem());
    }

    public int getTopCount() {
        return topView == null ? 0 : 1;
    }

    public boolean hasMore() {
        return hasMoreData;
    }

    /**
     * False when the list is empty in the NORMAL or failure state.
     */
    public boolean hasRequestData() {
        return state == loadingType || !data.isEmpty();
    }

    public boolean isNormalState() {
        return state == NORMAL;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(context, inflater.inflate(itemLayoutRes, parent, false));
    }

    public void selectIdenticalItem(T item) {
        int index = getData().indexOf(item);
        setSelectItem(index);
    }

    public void setEmptyResource(int emptyResource) {
        this.emptyLayoutRes = emptyResource;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setFootView(View footView) {
        this.footView = footView;
    }

    /**
     * Changes whether the end item exists without notifying, so callers refresh the list
     * themselves.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMoreData = hasMore;
    }

    public RecyclerAdapter<T> setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        return this;
    }

    public RecyclerAdapter<T> setMultiChoiceMode(boolean flag) {
        multiChoice = flag;
        return this;
    }

    /**
     * 加载更多
     */
    public void setOnLoadMoreListener(OnLoadMoreListener mListener) {
        this.loadMoreListener = mListener;
    }

    public void setOrientation(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setPage(int mPage) {
        this.page = mPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRefresh(boolean isRefresh) {
        this.refreshing = isRefresh;
    }

    public void setShowEndHint(boolean showEndHint) {
        this.endHintEnabled = showEndHint;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    /**
     * Enabled by setShowEndHint and made visible by onLoadSuccess; both are needed.
     */
    public boolean showEndHint() {
        return this.endHintEnabled && this.endHintVisible;
    }
}
