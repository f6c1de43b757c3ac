/*
 * Hosts the lower part of the doll room page. A top tab strip switches a pager between two
 * recommendation lists. A bottom tab strip switches a pager between the doll detail, the catch
 * records and the user notes. A market banner sits above them. initData sizes the bottom pager,
 * builds both tab strips with their pagers, and then requests the banner. The fragment is
 * registered with EventBus between onCreate and onDestroy, so a purchase made from the banner can
 * trigger a banner reload. The banner's automatic play follows onStart and onStop.
 */
package com.talrera.module.wwj;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.MarketBannerInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.net.DollService;
import com.talrera.view.KindTitleView;
import com.talrera.view.MainIndicator;
import com.talrera.view.MarketBannerView;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 抓娃娃页面-娃娃描述-背景
 */
public class NewDollsTabFragment extends BaseFragment {

    @BindView(R.id.mp)
    MagicIndicator indicatorHead;

    @BindView(R.id.adk)
    ViewPager vpRecommend;

    @BindView(R.id.adh)
    ViewPager vpDolls;

    @BindView(R.id.mn)
    MagicIndicator indicatorBottom;

    @BindView(io.dcloud.base.R.id.root)
    ConstraintLayout root;

    @BindView(R.id.ff)
    ConstraintLayout clHead;

    @BindView(R.id.ac3)
    MarketBannerView vBanner;

    /**
     * MyRecommendPagerAapter.getCount returns a fixed 2, so this array must keep two entries for
     * the tabs and pages to line up.
     */
    private String[] recommendTitles = new String[]{"新品娃娃", "热门商品"};//顶部推荐商品

    /**
     * Its length gives both the number of bottom tabs and MyDetailPagerAdapter.getCount. Positions
     * 0 and 1 map to the detail and catch-record pages, and every other position maps to
     * UserKnowFragment.
     */
    private String[] detailTitles = new String[]{"娃娃详情", "抓中记录", "用户须知"};

    private String dollId;

    private String roomId;

    /**
     * Passed on to the detail page. roomInfo.dollType is also read there, so it must be non-null
     * when page 0 is created.
     */
    private EnterRoomInfo.RoomInfo roomInfo;

    private int postageNum;


    /**
     * The values are kept only in instance fields and the Bundle stays empty, so nothing here is
     * read back from the arguments.
     */
    public static NewDollsTabFragment newInstance(String dollId, String roomId, EnterRoomInfo.RoomInfo roomInfo, int postageNum) {
        Bundle args = new Bundle();
        NewDollsTabFragment fragment = new NewDollsTabFragment();
        fragment.setArguments(args);
        fragment.dollId = dollId;
        fragment.roomId = roomId;
        fragment.roomInfo = roomInfo;
        fragment.postageNum = postageNum;
        return fragment;
    }

    private void initHeadTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return recommendTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is built from the same title layout with its index. Selected and normal
                // colors are set per tab.
                KindTitleView simplePagerTitleView = new KindTitleView(context, R.layout.f3, index);
                final TextView textView = simplePagerTitleView.getTextView();
                textView.setText(recommendTitles[index]);
                simplePagerTitleView.setSelectedColor(0xff2d2d2d);
                simplePagerTitleView.setNormalColor(0xffb1b1b1);
                // A tap moves the pager; ViewPagerHelper.bind below makes the indicator follow
                // swipes as well.
                simplePagerTitleView.setOnClickListener(v -> changeIndex(index, v));
                return simplePagerTitleView;
            }


            private void changeIndex(int index, View v) {
                vpRecommend.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new MainIndicator(context);
            }
        });
        indicatorHead.setNavigator(commonNavigator);

        vpRecommend.setAdapter(new MyRecommendPagerAapter(getChildFragmentManager()));
        ViewPagerHelper.bind(indicatorHead, vpRecommend);

    }

    private void initBottomTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return detailTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                KindTitleView simplePagerTitleView = new KindTitleView(context, R.layout.f3, index);
                final TextView textView = simplePagerTitleView.getTextView();
                textView.setText(detailTitles[index]);
                simplePagerTitleView.setSelectedColor(0xff2d2d2d);
                simplePagerTitleView.setNormalColor(0xffb1b1b1);
                simplePagerTitleView.setOnClickListener(v -> changeIndex(index, v));
                return simplePagerTitleView;
            }


            private void changeIndex(int index, View v) {
                vpDolls.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new MainIndicator(context);
            }
        });
        indicatorBottom.setNavigator(commonNavigator);

        // A limit of 2 with three pages keeps every page alive from any position, so switching
        // tabs does not rebuild the detail or record lists.
        vpDolls.setOffscreenPageLimit(2);
        vpDolls.setAdapter(new MyDetailPagerAdapter(getChildFragmentManager()));
        ViewPagerHelper.bind(indicatorBottom, vpDolls);
    }


    private void adjustPagerHeight() {
        ViewGroup.LayoutParams lp = vpDolls.getLayoutParams();
        float pecent = 0.85f;
        // For example, a screen_height of 2000 gives 1700 px; the cast drops any fraction.
        lp.height = (int) (App.screen_height * pecent);
        vpDolls.setLayoutParams(lp);
    }

    @Override
    protected void initData() {
        // The height is set before the adapters are attached, so the pages are laid out at that
        // height.
        adjustPagerHeight();
        initHeadTabs();
        initBottomTabs();
        requestBanner();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach this fragment for as long
        // as it exists, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls methods with this name on the main thread for each posted MsgEvent.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
        // Only event code 2049 matters here, and the banner is reloaded only if the banner
        // recorded a purchase click.
        if (msgEvent.what == 2049) {
            if (vBanner.isClickPurchase()) {
                requestBanner();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner play runs only while the fragment is started, matching the stop call in onStop.
        vBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        vBanner.stop();
    }

    private void requestBanner() {
        App.retrofit.create(DollService.class).reqMarketBanner(0).enqueue(new Tcallback<BaseEntity<MarketBannerInfo>>() {
            @Override
            public void onCallback(BaseEntity<MarketBannerInfo> member, int id) {
                // The banner is shown only for a positive id with a non-empty list. Otherwise its
                // visibility is left as it was.
                if (id > 0 && member.data.list != null && !member.data.list.isEmpty()) {
                    show(vBanner);
                    // The purchase flag is reset, so the next 2049 event reloads the banner only
                    // after another purchase click.
                    vBanner.setClickPurchase(false);
                    vBanner.fillData(member.data.list);
                }
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fh;
    }

    private class MyRecommendPagerAapter extends FragmentPagerAdapter {

        /**
         * Caches one fragment per position, so repeated getItem calls for a position return the
         * same instance.
         */
        private SparseArray<Fragment> fragments = new SparseArray<>();

        public MyRecommendPagerAapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment result = fragments.get(position);
            if (result == null) {
                result = DollsRecommendFragment.newInstance(position);
                fragments.put(position, result);
            }
            return result;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    private class MyDetailPagerAdapter extends FragmentPagerAdapter {

        private SparseArray<Fragment> fragments = new SparseArray<>();

        public MyDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment result = fragments.get(position);
            if (result == null) {
                if (position == 0) {
                    // When dollType is 2 the detail page gets a postage count of 0, so its
                    // free-postage text stays unshown.
                    result = NewDollsDetailFragment.newInstance(dollId, roomInfo, roomInfo.dollType == 2 ? 0 : postageNum);

                } else if (position == 1) {
                    result = NewDollsCatchFragment.newInstance();

                } else {
                    result = UserKnowFragment.newInstance();
                }
                fragments.put(position, result);
            }
            return result;
        }

        @Override
        public int getCount() {
            return detailTitles.length;
        }
    }
}
