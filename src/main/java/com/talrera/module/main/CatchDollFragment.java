package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.AppBarLayout;
import com.talrera.bean.ActInfo;
import com.talrera.bean.ActivitySignEntity;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.FloatIconBean;
import com.talrera.bean.IconEntity;
import com.talrera.bean.MainBaseDolls;
import com.talrera.bean.RegisterPackage;
import com.talrera.bean.ThemeInfo;
import com.talrera.bean.TimeOutEntity;
import com.talrera.bean.other.MyLeBiBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.guest.GuestHelper;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.common.PayChargeDialog;
import com.talrera.module.notice.MsgCenterActivity;
import com.talrera.module.repository.AppDatabase;
import com.talrera.module.repository.MsgType;
import com.talrera.module.repository.dao.MsgTypeDao;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.DisplayAdsView;
import com.talrera.view.FallObject;
import com.talrera.view.FallingView;
import com.talrera.view.HMSCountdownTimeView;
import com.talrera.view.KindTitleView;
import com.talrera.view.LoopViewPager;
import com.talrera.view.ShapeText;
import com.talrera.view.weiget.LoopAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ruibin.szqq.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatchDollFragment extends BaseFragment<IMainMVP.Model, MainPresenter> implements IMainMVP.View, OnRefreshListener {

    private final int kind = 1;
    public List<DollTypeItemInfo> dollTypes = new ArrayList<>();
    String[] animations = new String[]{""};
    @BindView(R.id.bx)
    AppBarLayout appBarLayout;
    @BindView(R.id.a5o)
    AutoToolbar toolbar;
    @BindView(R.id.l_)
    FallingView fv;
    ArrayList<FallObject> fallObjects = new ArrayList<>();
    @BindView(R.id.a8e)
    TextView tvGold;
    @BindView(R.id.dz)
    MagicIndicator categoryIndicator;
    @BindView(R.id.adf)
    ViewPager dollPager;
    @BindView(R.id.a3w)
    CusRefreshLayout swipeLayout;
    @BindView(R.id.fk)
    ConstraintLayout clKill;
    @BindView(R.id.adi)
    LoopViewPager vpKill;
    @BindView(R.id.h_)
    DisplayAdsView dav;
    @BindView(R.id.n3)
    ImageView iv2;
    @BindView(R.id.fn)
    ConstraintLayout clMsg;
    @BindView(R.id.a2d)
    ShapeText stMessageCount;

    @BindView(R.id.gg)
    ConstraintLayout consGold;
    CountDownTimer countdownTimer = null;
    CountDownTimer pendingTimer = null;
    private MyWaWaPagerAdapter pagerAdapter;
    private Handler handler = new Handler();
    private List<DollTypeItemInfo> pagerTypes = new ArrayList<>();
    private List<IconEntity.DataBean> iconList = new ArrayList<>();
    private LimitAdapter limitAdapter;

    private int pendingPurchasePos = -1;
    private List<TimeOutEntity> timeOutList = new ArrayList<>();
    private boolean waiting;
    private boolean networkAvailable;

    public static FloatIconBean floatIconBean;
    public static boolean isRefresh;
    public static List<ActInfo> showMyInfoList = new ArrayList<>();

    private LiveData<List<MsgType>> unreadMsgTypes;
    /**
     * The red badge shows whenever the total unread count across all message types is above zero.
     */
    private Observer<List<MsgType>> unreadObserver = new Observer<List<MsgType>>() {
        @Override
        public void onChanged(@Nullable List<MsgType> msgTypes) {
            int count = 0;
            for (MsgType msgType : msgTypes) {
                count += msgType.getUnread();
            }
            stMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * While offline, the pager is seeded from the cached type list, if one exists. The return
     * value is the network state, and the cache is left untouched when the network is online.
     */
    private boolean loadCacheIfOffline() {
        boolean net = APPUtils.isNetworkAvailable(App.mContext);
        if (!net) {
            // This reads the cache written by showWaWaType under the same key.
            String dollTypeJsonStr = MMKV.defaultMMKV().decodeString("main_wawa_type");
            List<DollTypeItemInfo> dollTypeItemInfos = JSON.parseArray(dollTypeJsonStr, DollTypeItemInfo.class);
            if (dollTypeItemInfos != null && !dollTypeItemInfos.isEmpty()) {
                pagerTypes.clear();
                pagerTypes.addAll(dollTypeItemInfos);
            }
        }
        return net;
    }

    private void setupPagers() {
        swipeLayout.setOnRefreshListener(this);

        limitAdapter = new LimitAdapter(fragmentActivity, R.layout.ab);
        vpKill.setAdapter(limitAdapter);
        limitAdapter.setViewPager(vpKill);

        pagerAdapter = new MyWaWaPagerAdapter(getChildFragmentManager());
        dollPager.setAdapter(pagerAdapter);
        dollPager.setOffscreenPageLimit(2);

        setupIndicator();
        try {
            String colorStr = ThemeInfo.getInstance().getTheme().getBkColor();
            int speed = ThemeInfo.getInstance().getTheme().getSpeed();
            String animation = ThemeInfo.getInstance().getTheme().getAnimation();
            if (animation != null && animation.contains(",")) {
                // animations must be replaced before any load starts, because the completion check
                // in loadFallImage compares against its length. With a single name it stays at one
                // entry, so one loaded image is enough.
                animations = animation.split(",");
                new Random().nextInt(animations.length);
                for (int i = 0; i < animations.length; i++) {
                    loadFallImage(speed, animations[i]);
                }
            } else {
                loadFallImage(speed, animation);
            }
            try {
                dollPager.setBackgroundColor(Color.parseColor(colorStr));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestWaWaType() {
        try {
            // isRefresh stops a second type request while one is in flight. It is static, so it is
            // shared across instances and survives recreation, which is why onDestroy resets it.
            // showWaWaType clears it only when the result is null, so after a successful load a
            // new request needs a caller that resets it first, as onRefresh and the 1000 event do.
            if (!isRefresh) {
                isRefresh = true;
                mPresenter.getWaWaType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pos is a position in timeOutList, not an adapter loop position, so callers convert with
     * getShowingPos. An out-of-range index is swallowed by the empty catch.
     */
    private void removeTimeOutItem(int pos) {
        if (timeOutList.isEmpty()) {
            return;
        }
        try {
            // A running countdown is stopped before its entry is removed, so it does not tick or
            // finish against a list that has shifted.
            if (timeOutList.get(pos).getShowTimeOut() == 1) {
                ((HMSCountdownTimeView) limitAdapter.getItemView(pos).findViewById(R.id.lz)).stop();
            }

            timeOutList.remove(pos);
            limitAdapter.setDataAndNotify(timeOutList);
            // The container is visible only while at least one entry remains.
            if (timeOutList.isEmpty()) {
                hide(clKill);
            } else {
                show(clKill);
            }
        } catch (Exception e) {

        }
    }

    private void applyDollTypes(List<DollTypeItemInfo> types) {
        pagerTypes.clear();
        pagerTypes.addAll(types);
        // pagerTypes must be updated before the adapter and navigator are notified, because both
        // read their count and titles from it.
        pagerAdapter.notifyDataSetChanged();
        categoryIndicator.getNavigator().notifyDataSetChanged();
        categoryIndicator.getNavigator().onPageSelected(dollPager.getCurrentItem());
        // The scroll call is repeated after a short delay, presumably so the indicator lays out
        // the new titles before the selection is redrawn.
        categoryIndicator.postDelayed(new Runnable() {
            @Override
            public void run() {
                categoryIndicator.getNavigator()
                        .onPageScrolled(dollPager.getCurrentItem(), 0, 0);
            }
        }, 10);
        EventBus.getDefault().post(MsgEvent.obtain(2057));
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                KindTitleView simplePagerTitleView = new KindTitleView(fragmentActivity, R.layout.f_, index);
                simplePagerTitleView.getTextView().setText(pagerAdapter.getPageTitle(index));
                simplePagerTitleView.setUseBold(true);
                simplePagerTitleView.setUseImg(true);
                int dpMargin = APPUtils.getWidth(context, 4.3f);
                int dp = APPUtils.getWidth(context, 3.45f);
                // The first and last titles get the wider outer padding, 4.3 units against 3.45
                // units between tabs.
                if (index == 0) {
                    simplePagerTitleView.getLLayout().setPadding(dpMargin, 0, dp, 0);
                } else if (index == getCount() - 1) {
                    simplePagerTitleView.getLLayout().setPadding(dp, 0, dpMargin, 0);
                } else {
                    simplePagerTitleView.getLLayout().setPadding(dp, 0, dp, 0);
                }
                simplePagerTitleView.setNormalSize(context.getResources().getDimension(R.dimen.q7));
                simplePagerTitleView.setSelectedSize(context.getResources().getDimension(R.dimen.qu));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.aq));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.cy));
                simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn under the titles.
                return null;
            }

            private void selectPage(int index, View v) {
                dollPager.setCurrentItem(index);
            }
        });
        categoryIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(categoryIndicator, dollPager);
    }

    public DollTypeItemInfo getDollType(int position) {
        // Returns null for any out-of-range position instead of throwing.
        if (position >= 0 && position < dollTypes.size()) {
            return dollTypes.get(position);
        }
        return null;
    }

    public void handlerTask(boolean showDialog) {
        if (showDialog)
            ((BaseActivity) fragmentActivity).showLoadingProgress();
        Call<FloatIconBean> call = App.retrofit.create(DollService.class).reqFloatIcon();
        call.enqueue(new Callback<FloatIconBean>() {
            @Override
            public void onResponse(Call<FloatIconBean> call, Response<FloatIconBean> response) {
                try {
                    if (showDialog)
                        ((BaseActivity) getActivity()).dismissLoadingProgress();
                    // Only a 200 response replaces the static floatIconBean. Any other code keeps
                    // the previous one.
                    if (response.body().code == 200) {
                        floatIconBean = response.body();
                        try {
                            dav.load(floatIconBean.data.homepage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FloatIconBean> call, Throwable t) {
                if (showDialog && getActivity() != null)
                    ((BaseActivity) getActivity()).dismissLoadingProgress();
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.f1;
    }

    @Override
    protected void initData() {
        if (App.myAccount == null) {
            String myAccountString = MMKV.defaultMMKV().decodeString("save_my_account_data");
            LogService.writeLog(getContext(), "MainFragment:" + myAccountString);
            LogUtil.i("--MainFragment myAccountString-->" + myAccountString);
            App.myAccount = JSON.parseObject(myAccountString, Account.class);
        }


        // The height is read after layout, because getHeight returns 0 before the view has been
        // measured.
        toolbar.post(this::saveToolbarHeight);

        networkAvailable = loadCacheIfOffline();

        setupPagers();

        MsgTypeDao unreadDato = AppDatabase.getInstance(App.mContext).unreadDao();
        // The observation is created only once, so recreating the view does not stack observers.
        if (unreadMsgTypes == null) {
            // This dereferences App.myAccount, which must have been restored from MMKV above when
            // it was null.
            unreadMsgTypes = unreadDato.loadAllAsync(App.myAccount.data.userId);
            unreadMsgTypes.observe(this, unreadObserver);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Running countdowns are stopped only when the adapter still holds item views.
        if (!timeOutList.isEmpty()) {
            for (int i = 0; i < timeOutList.size(); i++) {
                if (timeOutList.get(i).getShowTimeOut() == 1 && !limitAdapter.getViews().isEmpty()) {
                    ((HMSCountdownTimeView) limitAdapter.getItemView(limitAdapter.getShowingPos(i)).findViewById(R.id.lz)).stop();
                }
            }
        }
        if (unreadMsgTypes != null) {
            unreadMsgTypes.removeObserver(unreadObserver);
        }
        // Removes every pending callback on this handler so nothing runs after destruction.
        handler.removeCallbacksAndMessages(null);
        isRefresh = false;
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT:
                // The event refreshes only the page that is currently shown.
                BaseFragment fg = (BaseFragment) pagerAdapter.instantiateItem(dollPager, dollPager.getCurrentItem());
                pagerAdapter.finishUpdate(dollPager);
                fg.refresh(true);
                break;
            case MyConstants.EVENT_LOGIN:
                // Event 2002 reloads everything: the float icons, the types, the time-limited
                // offers and the coin balance.
                waiting = true;
                handlerTask(true);
                requestWaWaType();
                loadTimeOutData();
                refreshCoin();
                break;
            case MyConstants.EVENT_LOGIN_OUT_REFRESH:
                tvGold.setText("0");
                break;
            case 2049:
                refreshCoin();
                break;
            case MyConstants.EVENT_REFRESH_HOME_LIMIT:
                if (event.arg == -1) {
                    loadTimeOutData();
                } else {
                    // pendingPurchasePos is set when the pay dialog opens and is never reset here.
                    // A later success event therefore removes whatever item now sits at that
                    // position.
                    if (pendingPurchasePos >= 0) {
                        // Position 0 is where loadTimeOutData places the locally stored register
                        // or back purchase offer. Buying it deletes the stored offer so it is not
                        // rebuilt on the next load.
                        if (pendingPurchasePos == 0) {
                            MMKV.defaultMMKV().remove("register_or_back_purchase" + Account.curUid());
                        }
                        removeTimeOutItem(pendingPurchasePos);
                    }
                }
                break;
            case 2064:
                boolean isFestival = (boolean) event.obj;
                if (isFestival)
                    categoryIndicator.setBackgroundColor(getResources().getColor(R.color.u0));
                else
                    categoryIndicator.setBackgroundResource(R.drawable.ge);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
        handlerTask(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        waiting = true;
        requestWaWaType();
        refreshCoin();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The offer carousel auto-advances every 5000 ms only while the fragment is started.
        if (vpKill != null)
            vpKill.play(5000);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (vpKill != null)
            vpKill.stop();
    }

    @OnClick({R.id.q0, R.id.fn, R.id.a8e})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.a8e:
                // Guests cannot open the wallet.
                if (GuestHelper.isGuestMode()) {
                    return;
                }
                APPUtils.dealUrl(getContext(), "app://myWallet");
                break;
            case R.id.fn:
                startActivity(new Intent(getContext(), MsgCenterActivity.class));
                break;
            case R.id.q0:
                SearchActivity.start(requireContext());
                break;
        }
    }

    @Override
    public void showBanner(BaseEntity<BannerBaseInfo> result, int code, Date date) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sticky registration delivers the most recent posted event on registration. onDestroy
        // unregisters.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void showIcon(IconEntity result, int code) {
    }

    @Override
    public void showWaWaType(BaseEntity<DollTypeInfo> result, int code) {
        dismissLoadingProgress();
        if (swipeLayout == null) return;
        swipeLayout.finishRefresh();
        if (null != result) {
            if (result.code == 200) {
                if (result.data != null) {
                    // dollTypes backs getDollType, while pagerTypes backs the pager. Both hold the
                    // same types after this call.
                    dollTypes = result.data.getDollTypes();
                    applyDollTypes(dollTypes);
                    // The list is cached so loadCacheIfOffline can rebuild the tabs without a
                    // network.
                    MMKV.defaultMMKV().encode("main_wawa_type", JSON.toJSONString(dollTypes));
                }
            } else {
                ToastUtil.show(result.msg);
            }
        } else {
            // A null result leaves no request in flight, so the guard is cleared to allow a retry.
            isRefresh = false;
        }
        waiting = false;
    }

    @Override
    public void showWaWaData(BaseEntity<MainBaseDolls> result, int code) {

    }

    @Override
    public void showActivitySignData(BaseEntity<ActivitySignEntity> result, int code) {
    }

    public void onEventMainThread(Account account) {
        tvGold.setText("" + App.myAccount.data.amount);
    }

    public void onEventMainThread(Integer tag) {
        if (tag == MyConstants.EVENT_MAIN_FLUSH) {
            isRefresh = false;
            waiting = true;
            requestWaWaType();
        }
    }

    private void loadFallImage(int speed, String url) {
        ImageLoader.getInstance().loadImage(App.LOADIMAGE_URL + url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }

                FallObject fallObject = new FallObject.Builder(new BitmapDrawable(getResources(), bitmap))
                        .setSpeed(speed, true)
                        .setSize(bitmap.getWidth(), bitmap.getHeight(), true)
                        .setWind(5, true, true)
                        .build();
                fallObjects.add(fallObject);
                // Images finish loading asynchronously and in any order, so the falling view is
                // filled only once every name in animations has produced an object. A failed or
                // cancelled load never adds one, so in that case nothing falls at all.
                if (fallObjects.size() == animations.length) {
                    // Roughly 30 objects are shared among the images. For example, 3 images give
                    // 10 each and 4 give 7 each, because the division is integer.
                    int num = 30 / animations.length;
                    fv.addFallObject(fallObjects, num);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    private void refreshCoin() {
        Call<BaseEntity<MyLeBiBean.Data>> call = App.retrofit.create(DollService.class).getMyLeBi();
        call.enqueue(new Tcallback<BaseEntity<MyLeBiBean.Data>>() {
            @Override
            public void onCallback(BaseEntity<MyLeBiBean.Data> result, int code) {
                // A non-positive code means the request failed, so the stored amount and the label
                // keep their old values.
                if (code <= 0) return;
                // The account's cached amount is updated along with the label, so other readers
                // see the new balance.
                String money = App.myAccount.data.amount = result.data.coin;
                tvGold.setText(money);
            }
        });
    }

    private void saveToolbarHeight() {
        App.myAccount.data.headHeight = App.px2dp(toolbar.getHeight());
    }

    private void loadTimeOutData() {
        Call<BaseEntity<TimeOutEntity>> call = App.retrofit.create(DollService.class).getTimeOutData("first");
        call.enqueue(new Tcallback<BaseEntity<TimeOutEntity>>() {
            @Override
            public void onCallback(BaseEntity<TimeOutEntity> result, int code) {
                // The list is rebuilt from scratch on each load. The stored purchase offer goes in
                // first, at index 0, and the server entry goes after it only when code is
                // positive.
                timeOutList.clear();
                String purchaseString = MMKV.defaultMMKV().decodeString("register_or_back_purchase" + Account.curUid());
                if (!TextUtils.isEmpty(purchaseString)) {
                    RegisterPackage.AmountPriceVo vo = JSON.parseObject(purchaseString, RegisterPackage.AmountPriceVo.class);

                    TimeOutEntity entity = new TimeOutEntity();
                    // The stored offer has a count of zero, so bindView hides the
                    // remaining-quantity text for it.
                    int timeOut = 0;
                    entity.setNumSum(timeOut);
                    entity.setProductId(vo.productId);
                    entity.setPrice(Double.parseDouble(vo.rmb));
                    // The default pay type is 2 only when WeChat pay is allowed and
                    // firstPopFoldWechat is 0, and 1 otherwise. showPayDialog applies the same
                    // rule again when the dialog opens.
                    if (Account.payWx() && App.myAccount.data.switchData.firstPopFoldWechat == 0) {
                        vo.defaultPayType = 2;
                    } else {
                        vo.defaultPayType = 1;
                    }
                    entity.setDefaultPayType(vo.defaultPayType);
                    entity.setZfbAward(vo.zfbAward);
                    // When awardAmount is 0 or less, only the base coin amount is shown.
                    String productDesc = String.format("立得%d金币", vo.amount);
                    if (vo.awardAmount > 0) {
                        productDesc = String.format("立得%d金币，加送%d金币", vo.amount, vo.awardAmount);
                    }
                    entity.setProductDesc(productDesc);
                    timeOutList.add(entity);
                }
                if (code > 0) {
                    timeOutList.add(result.data);
                }
                // The container is hidden when nothing is left, so an empty load removes the whole
                // strip.
                limitAdapter.setDataAndNotify(timeOutList);
                if (timeOutList.isEmpty()) {
                    hide(clKill);
                } else {
                    show(clKill);
                }
            }
        });
    }

    public void gotoIndexPager(int index) {
        dollPager.setCurrentItem(index);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private class MyWaWaPagerAdapter extends FragmentPagerAdapter {

        private SparseArray<BaseFragment> fragmentCache = new SparseArray<>();

        public MyWaWaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // With no types loaded, no page fragment is created. getCount is also 0 in this state.
            if (pagerTypes.size() == 0) {
                return null;
            }

            // The cache reuses a page fragment only while it still matches the type at that
            // position. After types change, a mismatched slot gets a fresh fragment.
            BaseFragment fragment = fragmentCache.get(position);
            if (fragment == null || !fragment.equalType(pagerTypes.get(position))) {
                // The first tab always uses MainWawaFragment, and every other tab uses
                // MainOtherFragment with its index.
                if (position == 0) {
                    fragment = MainWawaFragment.newInstance(pagerTypes.get(position));
                } else {
                    fragment = MainOtherFragment.newInstance(pagerTypes.get(position), position);
                }
                fragmentCache.put(position, fragment);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return pagerTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pagerTypes.get(position).getTypeName();
        }
    }

    private class LimitAdapter extends LoopAdapter<TimeOutEntity> {


        public LimitAdapter(Context mContext, int resLayoutId) {
            super(mContext, resLayoutId);
        }

        @Override
        protected void bindView(View itemView, int pos) {
            final TimeOutEntity entity = getItem(pos);
            if (entity == null)
                return;
            HMSCountdownTimeView countdownTimeView = itemView.findViewById(R.id.lz);
            TextView tvTitle = itemView.findViewById(R.id.a8w);
            TextView tvPrice = itemView.findViewById(R.id.a8v);
            TextView tvStock = itemView.findViewById(R.id.a8u);
            ImageView ivDismiss = itemView.findViewById(R.id.nw);
            if (entity.getShowTimeOut() == 1) {
                countdownTimeView.setVisibility(View.VISIBLE);
                countdownTimeView.setOnCountDownTimerListenner(new HMSCountdownTimeView.OnCountDownTimerListenner() {
                    @Override
                    public void onTick(long time) {
                        // Remaining time is written back into the entity so a rebind or the pay
                        // dialog resumes from the current value.
                        entity.setTimeOutSec(time);
                    }

                    @Override
                    public void onFinish() {
                        // The list may be scrolled in a loop, so pos is mapped back to its list
                        // index before removal.
                        removeTimeOutItem(getShowingPos(pos));
                    }
                });
                countdownTimeView.start(entity.getTimeOutSec());
            } else {
                countdownTimeView.setVisibility(View.GONE);
            }
            tvTitle.setText(entity.getProductDesc());
            if (entity.getNumSum() > 0) {
                tvStock.setVisibility(View.VISIBLE);
                tvStock.setText("剩余数量：" + entity.getNumSum());
            } else {
                tvStock.setVisibility(View.GONE);
            }
            tvPrice.setText("¥" + APPUtils.subZeroAndDot(entity.getPrice() + ""));
            ivDismiss.setOnClickListener(v -> dismissItem(pos, v));
            itemView.setOnClickListener(v -> showPayDialog(pos, entity, v));

        }

        private void showPayDialog(int pos, TimeOutEntity entity, View v) {
            // The list index is remembered so the success event 2050 can remove the bought entry.
            pendingPurchasePos = getShowingPos(pos);
            PayChargeDialog payDialog = PayChargeDialog.newInstance(new PayChargeDialog.PayDialogData(2, entity.getPrice() + "", entity.getProductId(), entity.getTimeOutSec(), null, null, null));
            if (Account.payWx() && App.myAccount.data.switchData.firstPopFoldWechat == 0) {
                entity.setDefaultPayType(2);
            } else {
                entity.setDefaultPayType(1);
            }
            payDialog.setDefaultPayType(entity.getDefaultPayType());
            payDialog.setZfbAward(entity.getZfbAward());
            payDialog.showAllowingLoss(getChildFragmentManager(), null);
        }

        private void dismissItem(int pos, View v) {
            removeTimeOutItem(getShowingPos(pos));
        }
    }
}
