/*
 * Home feed for one doll type: a two-column staggered list of dolls under a header with a banner
 * carousel, an icon row, a topic grid and conversion entries. onCreate reads the doll type from
 * the arguments and registers for EventBus events. initData builds the header and the list, and
 * onActivityCreated requests the first page if nothing has loaded yet. refresh reloads all four
 * header requests plus page 1. requestData issues paged requests whose responses go through
 * onDollsLoaded, which mirrors loaded pages into MMKV under "main_wwj"; loadCacheIfOffline reads
 * that key back when there is no network. The static changeIndex and lastPlayIndex record which
 * list position was picked to play video.
 */
package com.talrera.module.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.ConversionInLayoutVos;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.IconEntity;
import com.talrera.bean.MainBaseDolls;
import com.talrera.bean.MainDolls;
import com.talrera.bean.TopicInfo;
import com.talrera.bean.UserConversionInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.common.CommonItemDecoration;
import com.talrera.module.common.GridSpacingDecorationV2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.common.adapter.StagDivider;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CusImageView;
import com.talrera.view.autoplayRv.AutoPlayRecyclerView;
import com.talrera.view.autoplayRv.ScaleLayoutManager;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class MainWawaFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Static, so shared by every instance; -1 means no pick yet. The scroll listener picks a
     * position only while this is -1, and a refresh of page 1 resets it to -1.
     */
    public static int changeIndex = -1;   //变化的view index
    /**
     * Adapter position of the picked playable item, counted with the header at position 0; -1 when
     * the first page has no item with videoType 1.
     */
    public static int lastPlayIndex = -1;  //最后播放的视频index
    /**
     * These header views are bound against headerView by ButterKnife.bind in initBannerAndIcons,
     * not against the fragment root, so they stay null until that call.
     */
    @BindView(R.id.cc)
    AutoPlayRecyclerView bannerRecycler;
    @BindView(R.id.ez)
    CusImageView civBanner1;
    @BindView(R.id.f0)
    CusImageView civConvert;
    @BindView(R.id.yt)
    RecyclerView rvConvert;
    @BindView(R.id.yz)
    RecyclerView rvIcon;
    @BindView(R.id.z5)
    RecyclerView rvNewcomerArea;
    @BindView(R.id.a1i)
    Space space1;
    /**
     * Looked up by id in initMainList, before initBannerAndIcons, because the header is inflated
     * against mainRecycler.getParent().
     */
    RecyclerView mainRecycler;
    private NewMainAdapter mainAdapter;
    private HomeBannerAdapter bannerAdapter;
    private RecyclerAdapter<IconEntity.DataBean> iconAdapter;
    private RecyclerAdapter<ConversionInLayoutVos> convertAdapter;
    private UserConversionInfo conversionInfo;
    private SpecialAdapter specialAdapter;

    /**
     * True while a page-1 load is pending; it lets requestData replace a running request and makes
     * onDollsLoaded replace the list instead of appending.
     */
    private boolean isRefreshing; // 是否正在刷新
    private int extraCount;

    // 缓存专用
    private boolean needRefresh; // 已经初始化数据成功 可再次显示
    /**
     * Set by the first response of any kind; loadIfNeeded uses it to request page 1 only once.
     */
    private boolean hasLoaded; // 是否加载过数据

    private List<MainDolls> dolls = new ArrayList<>();
    private View emptyView;
    private int pageSize = 10;     //分页数量
    private int pageIndex = 1;     //初始页数
    /**
     * Every item loaded since the last page-1 refresh, written to MMKV as JSON after each
     * successful response.
     */
    private List<MainDolls> cachedDolls = new ArrayList<>();   //缓存好的列表
    private boolean isRequesting;
    /**
     * The most recently issued page call; responses from any older call are dropped by an identity
     * check in requestData.
     */
    private Call dollsCall;
    /**
     * Adapter positions (data index + 1 for the header) of items on the first page with videoType
     * 1.
     */
    private List<Integer> playableIndexes = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Visible range seen at the last accepted scroll; -1 until the first one, so the first real
     * range always passes the unchanged check.
     */
    private int lastFirstPosition = -1;
    private int lastLastPosition = -1;
    private DollTypeItemInfo dollTypeInfo;
    private View headerView;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Only logs when scrolling stops; all selection work happens in onScrolled.
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LogUtil.d("首页列表监听：视频加载  滚动停止");
            }


        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            if (null == layoutManager) {
                return;
            }
            //获取首个可视位置
            int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
            //获取最后一个可视位置
            int[] lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null);
            // The last position is the larger of the two spans, while the first position comes
            // from span 0 only.
            int lastPosition = Math.max(lastVisibleItemPositions[0], lastVisibleItemPositions[1]);
            int firstPosition = firstVisibleItemPositions[0];
            LogUtil.d("首页列表监听：位置起始：  " + firstPosition + "  末尾位置：" + lastPosition + "上一次起始位置：" + lastFirstPosition + "  末尾位置：" + lastLastPosition);

            // Skips ranges of a single item or empty ones, e.g. first 4 and last 4.
            if (lastPosition - firstPosition <= 0) {
                return;
            }

            // Skips when the new range reaches over the old one at both ends; e.g. old 2..7, new
            // 1..8 returns here, while new 3..9 is accepted and stored.
            if (lastFirstPosition >= firstPosition && lastLastPosition <= lastPosition) {   //可视区域没有发生改变
                return;
            }
            lastFirstPosition = firstPosition;
            lastLastPosition = lastPosition;
            LogUtil.d("首页列表监听：可视区域发生改变");

            // Picks only while the first visible position is between 0 and 10 and nothing is
            // picked yet, so only the first picking scroll sets both static fields.
            if (playableIndexes.size() > 0 && firstPosition >= 0 && firstPosition <= 10 && changeIndex == -1) {
                Random random = new Random();
                int actualPosition = random.nextInt(playableIndexes.size());
                changeIndex = playableIndexes.get(actualPosition);
                lastPlayIndex = changeIndex;
                LogUtil.d("首页列表监听：可视区域发生改变，随机视频播放下标为" + lastPlayIndex);
            }
        }
    };

    /**
     * Takes doll type 0 from the parent CatchDollFragment and reloads; does nothing when there is
     * no parent fragment.
     */
    private void refreshFromParent() {
        CatchDollFragment daParent = (CatchDollFragment) getParentFragment();
        if (daParent != null) {
            dollTypeInfo = daParent.getDollType(0);
            refresh(true);
        }
    }

    private void loadIfNeeded() {
        if (!hasLoaded) {
            loadFirstPage();
        }
    }

    /**
     * When offline, replaces dolls with the list last saved under "main_wwj", but only if that
     * list is non-empty; returns the connectivity state, which initMainList ignores.
     */
    private boolean loadCacheIfOffline() {
        boolean isConnected = APPUtils.isNetworkAvailable(App.mContext);
        if (!isConnected) {
            String beforeMain = MMKV.defaultMMKV().decodeString("main_wwj");
            List<MainDolls> beforeMainDollList = JSON.parseArray(beforeMain, MainDolls.class);

            if (beforeMainDollList != null && !beforeMainDollList.isEmpty()) {
                dolls.clear();
                dolls.addAll(beforeMainDollList);
            }
        }
        return isConnected;
    }

    /**
     * Builds the feed list; loadCacheIfOffline runs before the adapter is created, so an offline
     * start shows cached items in the new adapter.
     */
    private void initMainList() {
        mainRecycler = getMyView().findViewById(R.id.z2);
        initBannerAndIcons();
        loadCacheIfOffline();

        mainAdapter = new NewMainAdapter(dolls);
        mainAdapter.setOnLoadMoreListener(this);
        mainAdapter.setOnItemClickListener(this);

        //设置布局管理器
        mainRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Item spacing is derived from the screen width through APPUtils.getWidth: 2.1 and 2.4 for
        // left and right, 3.2 for the bottom.
        int left = APPUtils.getWidth(fragmentActivity, 2.1f);
        int right = APPUtils.getWidth(fragmentActivity, 2.4f);

        // 底间距
        int bottom = APPUtils.getWidth(fragmentActivity, 3.2f);
        StagDivider divider = new StagDivider(left, right, 0, 0, bottom);

        mainRecycler.addItemDecoration(divider);

        mainRecycler.setAdapter(mainAdapter);
        emptyView = LayoutInflater.from(fragmentActivity).inflate(R.layout.a9, (ViewGroup) mainRecycler.getParent(), false);
        // With BaseQuickAdapter this asks for the next page once the list is 10 items from its
        // end, which reaches onLoadMoreRequested.
        mainAdapter.setPreLoadNumber(10);
        mainAdapter.setEmptyView(emptyView);
        mainAdapter.addHeaderView(headerView);
        mainRecycler.addOnScrollListener(scrollListener);

        // Runs when the view is rebuilt after onDestroyView, so returning to a cached fragment
        // reloads page 1.
        if (needRefresh) {
            refresh(true);
            needRefresh = false;
        }
    }

    /**
     * Inflates the header, binds its views, and sets up the banner, icon, topic and conversion
     * lists; the network callbacks later fill these adapters.
     */
    private void initBannerAndIcons() {
        headerView = LayoutInflater.from(fragmentActivity).inflate(R.layout.ac, (ViewGroup) mainRecycler.getParent(), false);
        ButterKnife.bind(this, headerView);

        bannerAdapter = new HomeBannerAdapter();

        ScaleLayoutManager layoutManager = new ScaleLayoutManager(getActivity(), 0);

        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // A minimum scale of 1 keeps every banner at full size, and at most two items are laid out
        // at once.
        layoutManager.setMinScale(1);
        layoutManager.setMaxVisibleItemCount(2);
        bannerRecycler.setLayoutManager(layoutManager);
        bannerRecycler.setAdapter(bannerAdapter);
        // icon 列表
        LinearLayoutManager iconManager = new LinearLayoutManager(fragmentActivity);
        iconManager.setOrientation(RecyclerView.HORIZONTAL);
        rvIcon.setLayoutManager(iconManager);
        iconAdapter = new RecyclerAdapter<IconEntity.DataBean>(fragmentActivity, R.layout.gz) {
            @Override
            protected void convert(BaseViewHolder helper, IconEntity.DataBean item) {
                helper.setImageUrl(R.id.or, item.getIcon());
                helper.setText(R.id.a8i, item.getDesci());
                helper.setOnItemClickListener(v -> openIcon(item, v));
            }

            private void openIcon(IconEntity.DataBean item, View v) {
                APPUtils.dealUrl(fragmentActivity, item.getLink());
            }
        };
        rvIcon.setAdapter(iconAdapter);
        int h = App.mContext.getResources().getDimensionPixelSize(R.dimen.r6);
        int w = App.mContext.getResources().getDimensionPixelSize(R.dimen.sr);
        LinearDivider divider = new LinearDivider(h, w);
        rvIcon.addItemDecoration(divider);

        GridLayoutManager layoutManager1 = new GridLayoutManager(fragmentActivity, 2);
        // Topic items with localShowType 0 take both spans (a full row); all others take one span.
        // The same lookup is passed to the spacing decoration so the gaps match.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int i = specialAdapter.getData().get(position).localShowType;
                return i == 0 ? 2 : 1;
            }
        };
        layoutManager1.setSpanSizeLookup(spanSizeLookup);
        rvNewcomerArea.setLayoutManager(layoutManager1);
        specialAdapter = new SpecialAdapter(fragmentActivity, R.layout.gv);
        rvNewcomerArea.setAdapter(specialAdapter);
        int left = App.mContext.getResources().getDimensionPixelSize(R.dimen.q7);
        int top = App.mContext.getResources().getDimensionPixelSize(R.dimen.pk);
        int right = App.mContext.getResources().getDimensionPixelSize(R.dimen.pw);
        GridSpacingDecorationV2 rvDecoration = new GridSpacingDecorationV2(left, right, top, top, 0, spanSizeLookup);
        rvNewcomerArea.addItemDecoration(rvDecoration);

        rvConvert.setLayoutManager(new GridLayoutManager(fragmentActivity, 2));
        convertAdapter = new RecyclerAdapter<ConversionInLayoutVos>(fragmentActivity, R.layout.gk) {

            @Override
            protected void convert(BaseViewHolder helper, ConversionInLayoutVos item) {
                CusImageView imageView = helper.getView(R.id.f4);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                helper.setImageUrlQuick(R.id.f4, item.getImage());

                helper.setOnItemClickListener(v -> openConversion(item, helper, v));

            }

            private void openConversion(ConversionInLayoutVos item, BaseViewHolder helper, View v) {
                APPUtils.dealUrl(fragmentActivity, item.getLink());
                // Tracks with id 13 plus the item position, e.g. the third item (position 2) sends
                // 15.
                APPUtils.eventTrack(1, 13 + helper.getLayoutPosition());
            }
        };
        rvConvert.setAdapter(convertAdapter);
        civConvert.setOnClickListener((v) -> onConvertClick(v));
    }

    /**
     * Does nothing until loadUserConversion has stored a non-null conversionInfo; then it opens
     * the background link and tracks id 18.
     */
    private void onConvertClick(View v) {
        if (conversionInfo != null) {
            APPUtils.dealUrl(fragmentActivity, conversionInfo.getBgUrl());
            APPUtils.eventTrack(1, 18);
        }
    }

    /**
     * Applies a page response: it replaces the list on a refresh, appends on a later page, updates
     * the MMKV cache and sets the load-more state. Both flags reset at the end.
     */
    private void onDollsLoaded(BaseEntity entity, int code) {
        hasLoaded = true;
        isRequesting = false;
        // A transport code other than 200 ends load-more and returns early, leaving isRefreshing
        // and CatchDollFragment.isRefresh as they were.
        if (code != 200) {
            mainAdapter.loadMoreEnd(true);
            return;
        }
        if (entity != null) {
            // The transport code is 200 here, so this checks the server's own code in the body; a
            // failure there lets the user retry load-more.
            if (entity.code != 200) {
                mainAdapter.loadMoreFail();
            } else {
                @SuppressWarnings("all")
                MainBaseDolls info = ((MainBaseDolls) entity.data);
                List<MainDolls> temps = info.getDolls();

                int currentSize = temps == null ? 0 : temps.size();

                if (currentSize > 0) {
                    for (MainDolls temp : temps) {
                        // The adapter picks its view type from itemType, so each item takes its
                        // videoType.
                        temp.itemType = temp.videoType;
                    }
                }

                // An empty first page clears the adapter, which then shows emptyView.
                if (pageIndex == 1 && currentSize == 0) {  //第一页加载

                    mainAdapter.setNewData(null);

                } else if (isRefreshing) {   //刷新数据

                    cachedDolls.clear();
                    if (temps.size() > 0) {
                        cachedDolls.addAll(temps);
                    }

                    // Positions are offset by one for the header, e.g. videoType 1 at data indexes
                    // 0 and 3 gives [1, 4]; one is picked at random as the new play target.
                    playableIndexes.clear();
                    for (int i = 0; i < temps.size(); i++) {
                        if (temps.get(i).videoType == 1) {
                            playableIndexes.add(i + 1);
                        }
                    }

                    if (playableIndexes.size() > 0) {
                        Random random = new Random();
                        int actualPosition = random.nextInt(playableIndexes.size());
                        lastPlayIndex = playableIndexes.get(actualPosition);
                    } else {
                        lastPlayIndex = -1;
                    }

                    // Cleared so the scroll listener may pick again for the new list.
                    changeIndex = -1;
                    mainAdapter.setNewData(temps);

                } else if (currentSize > 0) {
                    cachedDolls.addAll(temps);
                    mainAdapter.addData(temps);
                }

                // Written on every successful response, including an empty page, so the cache
                // always matches cachedDolls.
                MMKV.defaultMMKV().encode("main_wwj", JSON.toJSONString(cachedDolls));

                // The server reports the end of the list as the string "false"; on a refresh the
                // end footer is hidden by passing true.
                if (TextUtils.equals("false", info.getMore())) {
                    mainAdapter.loadMoreEnd(isRefreshing);
                } else {
                    mainAdapter.loadMoreComplete();
                }
            }
        }


        isRefreshing = false;
        CatchDollFragment.isRefresh = false;

    }

    /**
     * Clears isRefreshing before requestData, so a load-more is dropped while another request is
     * pending.
     */
    private void loadNextPage() {
        isRefreshing = false;
        pageIndex++;
        requestData();
    }

    private void loadFirstPage() {
        isRefreshing = true;
        pageIndex = 1;
        requestData();
    }

    /**
     * Starts four independent header requests; each callback updates its own section in whatever
     * order the responses arrive.
     */
    private void loadHeaderData() {
        loadBanner();
        loadHomeIcons();
        loadTopicData();
        loadUserConversion();
    }

    private void loadTopicData() {
        App.retrofit.create(DollService.class).reqTopicData()
                .enqueue(new Tcallback<BaseEntity<TopicInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<TopicInfo> response, int code) {
                        // A non-positive code leaves the topic grid as it was; a valid response
                        // with no items hides it.
                        if (code <= 0) {
                            return;
                        }
                        TopicInfo data = response.data;
                        List<TopicInfo.HomeSpecialItemEntity> temp = data == null ? null : data.list;
                        if (temp == null || temp.isEmpty()) {
                            hide(rvNewcomerArea);
                            return;
                        }
                        show(rvNewcomerArea);
                        // 0 占满一行 1 占半行；数量为奇数时首项占满一行
                        int len = temp.size();
                        for (int i = 0; i < len; i++) {
                            // With an odd count the first item takes a full row so the rest pair
                            // up; e.g. 5 items give one full row and then two rows of two.
                            int localShowType = len % 2 == 1 && i == 0 ? 0 : 1;
                            temp.get(i).localShowType = localShowType;
                        }
                        specialAdapter.setNewData(temp);
                    }


                }.acceptNullData(true));
    }

    /**
     * The type is stored under "info" and read back in onCreate, which requires arguments, so
     * instances must be built through this method.
     */
    public static MainWawaFragment newInstance(DollTypeItemInfo info) {

        Bundle args = new Bundle();
        args.putSerializable("info", info);
        MainWawaFragment fragment = new MainWawaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestData() {
        LogUtil.dx("########---requestData-------------");
        if (null == dollTypeInfo) {
            return;
        }

        // Only one page request runs at a time. Further page calls are dropped until onDollsLoaded
        // clears the flag; a refresh replaces the running request and its response is ignored.
        if (isRequesting && !isRefreshing) {
            return;
        }

        isRequesting = true;
        Call wawaData = App.retrofit.create(IMainMVP.Model.class)
                .getWaWaData(pageIndex, pageSize, dollTypeInfo.getDollType());
        dollsCall = wawaData;

        if (wawaData.isExecuted()) {
            return;
        }

        // wawaData is captured in the lambda, so the check compares this exact call with the
        // latest one issued.
        wawaData.enqueue(new NetCallback<>((entity, code) -> {
            if (dollsCall == wawaData) {
                onDollsLoaded(entity, code);
            }
        }));

    }

    @Override
    public boolean equalType(DollTypeItemInfo info) {
        if (dollTypeInfo == null) {
            return true;
        }
        return TextUtils.equals(dollTypeInfo.getDollType(), info.getDollType());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadIfNeeded();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The doll type is read here, before any request, because requestData returns early while
        // dollTypeInfo is null.
        super.onCreate(savedInstanceState);
        isNeedButterKnife = false;
        dollTypeInfo = (DollTypeItemInfo) getArguments().getSerializable("info");
        // Paired with the unregister in onDestroy; events arrive through onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        needRefresh = true; // 如果缓存 下次展示时 重新刷新数据
        // Drops every pending message on the handler, since the views it might touch are going
        // away.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();

    }

    /**
     * EventBus delivers MsgEvent here on the main thread; only code 2057 is handled, and it
     * reloads with the parent's first doll type.
     */
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case 2057:
                refreshFromParent();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List datas = adapter.getData();
        // A position equal to the data size is clamped to the last item, e.g. with 10 items
        // position 10 reads index 9.
        int realPos = position == datas.size() ? datas.size() - 1 : position;
        MainDolls entity = (MainDolls) datas.get(realPos);

        int videoType = entity.videoType;
        String url;
        // Video items open the anchor room, with anchorId filled only for videoType 2; all other
        // items open the doll list or room link by dollId.
        if (videoType > 0) {
            url = String.format("app://anchorRoom?roomId=%s&dollId=%s&anchorId=%s&previewId=%s",
                    entity.roomId, entity.dollId, videoType == 2 ? entity.anchorId : "", entity.previewId);
            APPUtils.dealUrl(fragmentActivity, url);

        } else {
            url = "app://listOrRoom&dollId=" + entity.getDollId();
            APPUtils.dealUrl(fragmentActivity, url);
        }

    }

    @Override
    public void refresh(boolean must) {
        isRefreshing = true;
        pageIndex = 1;
        loadHeaderData();
        requestData();
    }

    private void loadBanner() {
        App.retrofit.create(IMainMVP.Model.class)
                .getBanner().enqueue(new Tcallback<BaseEntity<BannerBaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<BannerBaseInfo> response, int code) {
                // Hides the banner area on a failed request; a list of two or fewer banners is
                // hidden the same way.
                if (code <= 0) {
                    hide(space1, bannerRecycler, civBanner1);
                    return;
                }
                if (null == bannerAdapter) {
                    return;
                }
                List<BannerInfo> temp = response.data.getList();
                List<BannerInfo> list = new ArrayList<>();
                if (temp == null || temp.size() <= 2) {
                    // 至少三个 才显示
                    hide(space1, bannerRecycler, civBanner1);
                    return;
                }

                // Banner 0 goes to the static image civBanner1 and the rest to the carousel, e.g.
                // 5 banners give one static image and four carousel items.
                for (int i = 0; i < temp.size(); i++) {
                    if (i == 0) {
                        ImageUtil.loadInto(MainWawaFragment.this, temp.get(0).getFileid(), civBanner1);
                        civBanner1.setOnClickListener((v) -> openFirstBanner(temp, v));
                        continue;
                    }
                    list.add(temp.get(i));
                }
                bannerAdapter.setData(list);
                bannerAdapter.notifyDataSetChanged();
                // space1 is hidden on failure but not shown again here.
                show(bannerRecycler, civBanner1);
                bannerRecycler.start();
            }

            private void openFirstBanner(List<BannerInfo> temp, View v) {
                APPUtils.dealUrl(fragmentActivity, temp.get(0).getUrl());
            }
        });
    }

    private void loadUserConversion() {
        App.retrofit.create(DollService.class).reqUserConversion()
                .enqueue(new Tcallback<BaseEntity<UserConversionInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<UserConversionInfo> response, int code) {
                        if (code <= 0) {
                            return;
                        }
                        // A null body clears AppConfig.H5NewWelfare and hides both conversion
                        // views; otherwise the global link takes the server URL.
                        conversionInfo = response.data;
                        if (conversionInfo == null) {
                            AppConfig.H5NewWelfare = "";
                            hide(civConvert, rvConvert);
                            return;
                        }
                        AppConfig.H5NewWelfare = conversionInfo.getUrl();
                        ImageUtil.loadInto(MainWawaFragment.this, conversionInfo.getBgImage(), civConvert);
                        show(civConvert);
                        int size = conversionInfo.getConversionInLayoutVos().size();

                        // A single item or an empty list shows only the background image and hides
                        // the grid.
                        if (size == 1 || conversionInfo.getConversionInLayoutVos().isEmpty()) {
                            hide(rvConvert);
                            return;
                        }
                        show(rvConvert);


                        if (rvConvert == null || rvConvert.getLayoutManager() == null) {
                            return;
                        }
                        // Old decorations are removed first because this runs on every refresh and
                        // the spacing would otherwise stack up.
                        while (rvConvert.getItemDecorationCount() > 0) {
                            rvConvert.removeItemDecorationAt(0);
                        }
                        ((GridLayoutManager) rvConvert.getLayoutManager()).setSpanCount(size);
                        int columnSpace = App.mContext.getResources().getDimensionPixelSize(R.dimen.pk);
                        int rowSpace = 0;
                        // Row spacing depends on the count: one dimension each for 2, 3 and 4
                        // items, and another for larger counts.
                        if (size == 2) {
                            rowSpace = App.mContext.getResources().getDimensionPixelSize(R.dimen.qu);
                        } else if (size == 3) {
                            rowSpace = App.mContext.getResources().getDimensionPixelSize(R.dimen.pk);
                        } else if (size == 4) {
                            rowSpace = App.mContext.getResources().getDimensionPixelSize(R.dimen.zf);
                        } else {
                            rowSpace = App.mContext.getResources().getDimensionPixelSize(R.dimen.yp);
                        }

                        convertAdapter.setNewData(response.data.getConversionInLayoutVos());
                        rvConvert.addItemDecoration(new CommonItemDecoration(rowSpace, 0, columnSpace, 0, columnSpace, 0));
                    }
                });
    }

    private void loadHomeIcons() {
        App.retrofit.create(IMainMVP.Model.class).getHomeIcon().enqueue(new Tcallback<BaseEntity<IconEntity>>() {
            @Override
            public void onCallback(BaseEntity<IconEntity> response, int code) {
                if (code <= 0) {
                    return;
                }
                if (null == iconAdapter) {
                    return;
                }
                iconAdapter.setNewData(response.data.getData());
                // Fewer than three icons hide the row; three or more show it.
                if (iconAdapter.getDataSize() < 3) {
                    hide(rvIcon);
                } else {
                    show(rvIcon);
                }

            }
        });
    }

    @Override
    protected void initData() {
        initMainList();
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int setContentView() {
        return R.layout.fb;
    }


    /**
     * Carousel adapter; it holds the banners after the first and opens each banner's URL on click.
     */
    private class HomeBannerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        private List<BannerInfo> banners = new ArrayList<>();

        /**
         * The old list is cleared, then the caller's list becomes the adapter's list; the caller
         * must call notifyDataSetChanged, as loadBanner does.
         */
        public void setData(List<BannerInfo> data) {
            banners.clear();
            this.banners = data;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder helper, int position) {
            // Binds nothing while the list is empty; otherwise the position is wrapped by the list
            // size to pick the banner.
            if (getData() == null || getData().isEmpty()) {
                return;
            }
            BannerInfo data = getData().get(position % getData().size());

            CusImageView imageView = helper.getView(R.id.f4);
            ImageUtil.loadInto(MainWawaFragment.this, data.getFileid(), imageView);

            helper.setOnItemClickListener(v -> openBannerUrl(data, v));

        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_, parent, false);
            return new BaseViewHolder(getContext(), view);
        }

        private void openBannerUrl(BannerInfo info, View v) {
            APPUtils.dealUrl(fragmentActivity, info.getUrl());
        }

        public List<BannerInfo> getData() {
            return banners;
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }
    }
}
