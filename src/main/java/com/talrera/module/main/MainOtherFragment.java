/*
 * Shows one category of dolls as a two-column staggered grid that pages in ten items at a time
 * from the server. The category comes from newInstance, or after recreation from the parent
 * CatchDollFragment when EventBus message 2057 arrives. refresh and load-more reset or advance
 * page and then call requestData. Its callback replaces, appends or clears the adapter data and
 * stores the accumulated list in MMKV. That stored list is read back into the grid only when the
 * device has no network while initData runs. Item clicks open either a live room or a detail page
 * through app links.
 */
package com.talrera.module.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.MainBaseDolls;
import com.talrera.bean.MainDolls;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.common.adapter.StagDivider;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MainOtherFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.z2)
    RecyclerView mRecyclerView;
    /**
     * Clicks index into this list; after each load it is re-pointed at adapter.getData(), so both
     * refer to the same list.
     */
    private List<MainDolls> dolls = new ArrayList<>();
    private DollTypeItemInfo dollType;
    private NewMainAdapter adapter;
    private View emptyView;
    private int pageSize = 10;
    /**
     * Set to true by the first response of any kind, even a failed one, after which
     * refreshIfNotLoaded no longer refreshes.
     */
    private boolean isLoaded;
    private int page = 1;
    private int position;
    /**
     * Holds every page fetched since the last first-page load; this is the list serialised to
     * MMKV.
     */
    private List<MainDolls> cachedDolls = new ArrayList<>();
    private boolean isRefreshing;


    /**
     * Type and position live in plain fields, not in the arguments Bundle, so they are lost if the
     * system recreates the fragment.
     */
    public static MainOtherFragment newInstance(DollTypeItemInfo dollType, int position) {
        MainOtherFragment mainPartnerFragment = new MainOtherFragment();
        mainPartnerFragment.dollType = dollType;
        mainPartnerFragment.position = position;
        return mainPartnerFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fc;
    }

    @Override
    protected void initData() {
        // Runs before the adapter is built so any offline cache is already in dolls when it is
        // handed to the adapter.
        loadCachedDolls();
        adapter = new NewMainAdapter(dolls);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        int leftSpace = APPUtils.getWidth(fragmentActivity, 2.1f);
        int rightSpace = APPUtils.getWidth(fragmentActivity, 2.4f);
        int bottomSpace = APPUtils.getWidth(fragmentActivity, 3.2f);

        StagDivider divider = new StagDivider(leftSpace, rightSpace, 0, 0, bottomSpace);
        mRecyclerView.addItemDecoration(divider);
        adapter.setOnLoadMoreListener(this);
        adapter.setHasStableIds(true);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Inflated against the RecyclerView's parent only for its layout params, with attachToRoot
        // false; the adapter shows it while it holds no data.
        emptyView = LayoutInflater.from(fragmentActivity).inflate(R.layout.a9, (ViewGroup) mRecyclerView.getParent(), false);
        adapter.setPreLoadNumber(10);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void refresh(boolean must) {
        // Both are reset even when must is false and the list is non-empty; no request is made
        // then, and they stay set until the next load.
        isRefreshing = true;
        page = 1;
        if (must) {
            LogUtil.d("-----refresh-----aaa-----" + dollType.getTypeName());
            requestData();
        } else {
            if (dolls == null || dolls.isEmpty()) {
                LogUtil.d("-----refresh-----bbb-----" + dollType.getTypeName());
                requestData();
            }
        }
    }

    private void requestData() {
        if (dollType == null) return;
        // A new Call is built for each request from the current page, so page must be updated
        // before this runs.
        Call callback = App.retrofit.create(IMainMVP.Model.class).getWaWaData(page, pageSize, dollType.getDollType());
        if (callback.isExecuted()) return;
        callback.enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {
            @Override
            public void onResult(BaseEntity<MainBaseDolls> entity, int httpCode) {
                isLoaded = true;

                if (adapter == null) return;
                if (httpCode != 200) {
                    // An HTTP failure ends paging for this list; passing true hides the load-more
                    // footer.
                    adapter.loadMoreEnd(true);
                    return;
                }
                if (entity != null) {
                    int code = entity.code;
                    if (code == 200) {
                        MainBaseDolls result = entity.data;
                        List<MainDolls> dollItemInfos = result.getDolls();
                        int size = dollItemInfos == null ? 0 : dollItemInfos.size();
                        if (size > 0) {
                            for (MainDolls doll : dollItemInfos) {
                                // Makes itemType match videoType, the same field onItemClick
                                // branches on.
                                doll.itemType = doll.videoType;
                            }
                        }
                        // Example: a refresh that returns 0 items clears the list and shows the
                        // empty view. A page 1 with 10 items replaces both cache and adapter data.
                        // A load-more for page 2 with 10 items grows both to 20. A later page with
                        // 0 items changes neither.
                        if (page == 1 && size == 0) {
                            adapter.setNewData(null);
                        } else if (isRefreshing || page == 1) {
                            cachedDolls.clear();
                            if (dollItemInfos.size() > 0)
                                cachedDolls.addAll(dollItemInfos);
                            adapter.setNewData(dollItemInfos);
                            dolls = adapter.getData();
                            LogUtil.d("-----item----oter-aaa-" + dolls.size());
                        } else if (size > 0) {
                            cachedDolls.addAll(dollItemInfos);
                            adapter.addData(dollItemInfos);
                            dolls = adapter.getData();
                            LogUtil.d("-----item----oter-bbb-" + dolls.size());
                        }

                        // Every instance writes the same key, so the stored list belongs to
                        // whichever category answered last.
                        MMKV.defaultMMKV().encode("main_wwj", JSON.toJSONString(cachedDolls));

                        // Only the string "false" in more ends paging; any other value, null
                        // included, keeps load-more open.
                        if (TextUtils.equals("false", result.getMore())) {
                            adapter.loadMoreEnd(isRefreshing);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        adapter.loadMoreFail();
                    }
                }
                // Reached by any response that got past the early returns, including one with a
                // null body.
                isRefreshing = false;
                CatchDollFragment.isRefresh = false;
            }
        }));

    }

    /**
     * Returns whether the network is available. Only when it is not does it replace dolls with the
     * list decoded from MMKV; a missing or empty cache leaves dolls as they are.
     */
    private boolean loadCachedDolls() {
        boolean hasNet = APPUtils.isNetworkAvailable(App.mContext);

        if (!hasNet) {
            String cachedDollsString = MMKV.defaultMMKV().decodeString("main_wwj");
            List<MainDolls> cachedDolls = JSON.parseArray(cachedDollsString, MainDolls.class);
            if (cachedDolls == null || cachedDolls.isEmpty()) return hasNet;
            dolls.clear();
            dolls.addAll(cachedDolls);
        }

        return hasNet;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshIfNotLoaded();
    }

    private void refreshIfNotLoaded() {
        // dollType is null when the fragment was recreated without newInstance; message 2057
        // loads it and refreshes then.
        if (dollType == null) return;
        LogUtil.d("-----refresh-----000-" + isLoaded + "----" + dollType.getTypeName());
        if (!isLoaded) {
            refresh(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, matching the unregister in onDestroy, so
        // events are received even while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The method name follows the greenrobot EventBus convention for delivery on the main thread.
     */
    public void onEventMainThread(MsgEvent msg) {
        switch (msg.what) {
            case 2057:
                loadDollType();
                break;
        }
    }

    private void loadDollType() {
        // The cast requires the parent to be a CatchDollFragment; with no parent the type stays
        // unset and no refresh happens.
        CatchDollFragment parent = (CatchDollFragment) getParentFragment();
        if (parent == null) return;
        dollType = parent.getDollType(position);
        refresh(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A position equal to the list size is clamped to the last item.
        if (position == dolls.size()) position = dolls.size() - 1;
        MainDolls dollItemInfo = dolls.get(position);
        int dollType = dollItemInfo.videoType;
        if (dollType > 0) {//跳转直播间
            String link = String.format("app://anchorRoom?roomId=%s&dollId=%s&anchorId=%s&previewId=%s",
                    dollItemInfo.roomId, dollItemInfo.dollId, dollType == 2 ? dollItemInfo.anchorId : "", dollItemInfo.previewId);
            APPUtils.dealUrl(fragmentActivity, link);
        } else {//跳转详情
            String link = "app://listOrRoom&dollId=" + dollItemInfo.getDollId();
            APPUtils.dealUrl(fragmentActivity, link);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Clearing isRefreshing makes the callback append the page instead of replacing the list,
        // unless page is 1.
        isRefreshing = false;
        page++;
        requestData();
    }

    @Override
    public boolean equalType(DollTypeItemInfo typeItemInfo) {
        // With no type assigned yet, every type matches.
        if (dollType == null) return true;
        return TextUtils.equals(dollType.getDollType(), typeItemInfo.getDollType());
    }
}
