/*
 * Shows a shop mall page with three parts: a featured new-product header, a horizontal hot-sales
 * list, and a ViewPager holding one ShopMallListFragment per goods type, with tabs drawn by a
 * MagicIndicator navigator. A pull-to-refresh or a sticky EventBus event sets refreshRequested and
 * calls requestData. requestData starts both product-list requests and the goods-type request, and
 * isRefresh blocks new loads until the goods-type callback ends. That callback replaces goodTypes,
 * which feeds both the pager adapter and the navigator, and compares the new list with the old
 * one. When types changed on a user refresh, the visible page switches to its new type, and the
 * page listener later switches the first neighbour the user moves to.
 */
package com.talrera.module.main

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.talrera.bean.shop.GoodTypeBean
import com.talrera.bean.shop.HomeGoodsTypeBase
import com.talrera.bean.shop.MainItemBean
import com.talrera.bean.shop.MainWrap
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.constant.MyConstants
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.view.KindTitleView
import com.talrera.voicebroadcast.databinding.FrShopmallNewBinding
import com.ruibin.szqq.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import de.greenrobot.event.EventBus
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import kotlin.math.abs

class ShopMallNewFragment : BaseKotlinFragment<FrShopmallNewBinding>(), OnRefreshListener {

    private lateinit var pagerAdapter: MyPagerAdapter
    private lateinit var hotAdapter: RecyclerAdapter<MainItemBean>
    /**
     * Set by requestData and cleared only at the end of the goods-type callback or in
     * onDestroyView; the product-list callbacks leave it alone.
     */
    var isRefresh = false
    /**
     * Marks a load the user or an event asked for; only then does the goods-type callback reload
     * the visible page.
     */
    private var refreshRequested = false
    /**
     * True when the last goods-type response differed from the stored list by size or by any
     * goodsType at the same index.
     */
    private var typeChanged = false
    /**
     * Single source for the pager's page count and titles and for the navigator's tab count, so
     * both adapters must be notified after it changes.
     */
    private val goodTypes = mutableListOf<GoodTypeBean>()
    /**
     * Page index that was visible when the last type list arrived, clamped to the new list, or -1
     * before any response.
     */
    private var typeChangedIndex = -1

    private fun initIndicator() {
        val result = CommonNavigator(context);
        // With adjust mode off, each title keeps its own width and the tab strip scrolls instead
        // of sharing the screen width.
        result.isAdjustMode = false
        result.isReselectWhenLayout = false
        result.adapter = object: CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return goodTypes.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val titleView = KindTitleView(fragmentActivity, R.layout.f_, index)
                val textView = titleView.textView
                val title = pagerAdapter.getPageTitle(index);
                textView.text = title
                titleView.setUseBold(true)
                titleView.setUseImg(true)

                val edge = APPUtils.getWidth(context, 4.3f)
                val edgeIn = APPUtils.getWidth(context, 3.45f)
                // The outer edge of the first and last tab gets the larger padding, and inner
                // edges get edgeIn. With a single tab only the first branch runs, so its right
                // padding is edgeIn.
                if (index == 0) {
                    titleView.lLayout.setPadding(edge, 0, edgeIn, 0)
                } else if (index == count - 1) {
                    titleView.lLayout.setPadding(edgeIn, 0, edge, 0)
                } else {

                    titleView.lLayout.setPadding(edgeIn, 0, edgeIn, 0)
                }
                titleView.setNormalSize(context.resources.getDimension(R.dimen.q7))
                titleView.setSelectedSize(context.resources.getDimension(R.dimen.qu))
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.aq))
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.cy))

                titleView.setOnClickListener {
                    // Changing the page this way also fires onPageSelected below, like a swipe
                    // does.
                    viewBinding?.shopPager?.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator line is drawn; the title view's size, colour and bold text alone
                // show the selection.
                return null
            }
        }
        viewBinding?.shopIndicator?.navigator = result;
        // Forwards the pager's scroll and selection callbacks to the navigator so the tabs follow
        // swipes.
        ViewPagerHelper.bind(viewBinding?.shopIndicator, viewBinding?.shopPager)

        viewBinding?.shopPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (typeChanged) {
                    typeChanged = false
                    if (typeChangedIndex >= 0) {
                        // Only a direct neighbour of the page switched during the refresh is
                        // updated. For example, with typeChangedIndex 2, a swipe to 3 switches
                        // page 3 to goodTypes[3], while a tab click to 5 switches nothing; in both
                        // cases typeChanged is already cleared.
                        if (abs(position - typeChangedIndex) == 1) {
                        val fragment = pagerAdapter.getItemOut(position)
                        fragment?.changeTypeAndRefresh(goodTypes[position])
                        }
                    }
                }
            }
        })
    }

    fun initAcAdapter() {
        val context = context
        hotAdapter = object : RecyclerAdapter<MainItemBean>(context, R.layout.gy) {
            override fun convert(helper: BaseViewHolder, item: MainItemBean) {
                helper.setImageUrlQuick(R.id.or, item.images);
                helper.setText(io.dcloud.base.R.id.tv_name, item.name);

                helper.setComposeRightText(R.id.gz, APPUtils.subZeroAndDot(item.price));

                helper.setOnClickListener(R.id.fb) {
                    v -> openGoodDetail(item, v)
                }
            }

            private fun openGoodDetail (item: MainItemBean, v: View) {
                // Repeated taps within the fast-click window are dropped so the detail page opens
                // once.
                if (APPUtils.isFastClick()) {
                    return;
                }
                APPUtils.dealUrl(context, "app://goodDetail?spuId=" + item.id);
            }
        }
        viewBinding?.rvHotShop?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding?.rvHotShop?.adapter = hotAdapter


        val space = APPUtils.getWidth(context, 3.2f)
        val edge = APPUtils.getWidth(context, 1.2f)

        viewBinding?.rvHotShop?.addItemDecoration(LinearDivider(space, 0, space))
    }

    override fun initData() {
        super.initData()
        // Sticky registration can deliver a pending event straight away; registration happens
        // before the binding check below.
        EventBus.getDefault().registerSticky(this)
        viewBinding ?: return

        initAcAdapter()
        // FragmentPagerAdapter reattaches fragments it already holds and keeps their positions on
        // notifyDataSetChanged, so pages are not rebuilt when types change; their type is switched
        // in place instead.
        pagerAdapter = MyPagerAdapter(childFragmentManager)
        viewBinding?.shopPager?.adapter = pagerAdapter
        initIndicator()

        viewBinding?.swipe?.setOnRefreshListener(this)

        viewBinding?.ivShopBanner?.setOnClickListener {
                v ->
            openShopList(v)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the next view can start a load even if the last goods-type callback never
        // ran.
        isRefresh = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收主线程消息
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            // Event 2002 (login) and the refresh after a switch to this face force a full reload and
            // count as a user refresh, so changed types are applied at once.
            MyConstants.EVENT_LOGIN, MyConstants.EVENT_REFRESH_SHOPMALL -> {
                LogUtil.d("---requestData-home-000-");
                refreshRequested = true
                requestData();
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshRequested = true
        requestData()
    }

    fun reqGoodsTypes() {
        val service = App.mallRetrofit.create(DollService::class.java)
        service.reqHomeGoodType().enqueue(object : Tcallback<BaseEntity<HomeGoodsTypeBase>>() {

            override fun onCallback(data: BaseEntity<HomeGoodsTypeBase>?, code: Int) {
                if (code > 0) {
                    val vb = viewBinding
                    if (vb != null) {
                    val list = data?.data?.typeList as ArrayList<GoodTypeBean>
                    // Types are compared by goodsType at each index. For example, old [A, B] and
                    // new [A, C] differ at index 1, and any size difference counts as a change.
                    if (goodTypes.size == list.size) {
                        for (i in 0 until list.size) {
                            // 如果种类发生变化
                            if (!(list[i].goodsType.equals(goodTypes[i].goodsType))) {
                                typeChanged = true
                                break
                            }
                        }
                    } else {
                        typeChanged = true
                    }
                    goodTypes.clear()
                    goodTypes.addAll(list)
                    // Both adapters read goodTypes, so both are notified before the current tab is
                    // selected again.
                    pagerAdapter.notifyDataSetChanged()
                    vb.shopIndicator.navigator.notifyDataSetChanged()
                    vb.shopIndicator.navigator.onPageSelected(vb.shopPager.currentItem)
                    // Resending a zero-offset scroll 10 ms later, after this callback has
                    // returned, redraws the selected tab's state at the current page.
                    vb.shopIndicator.postDelayed({ vb.shopIndicator.navigator.onPageScrolled(
                        vb.shopPager.currentItem, 0f, 0) }, 10)
                    typeChangedIndex = vb.shopPager.currentItem
                    // A shorter list can leave the pager past its end. For example, current item 4
                    // with three new types gives index 2, and an empty list gives -1.
                    if (typeChangedIndex >= list.size) {
                        typeChangedIndex = list.size - 1
                    }
                    if (refreshRequested) {
                        // An empty list has no page to switch, so it takes the plain refresh.
                        if (typeChanged && list.isNotEmpty()) {
                            // After a type change the visible page is switched to its new type and
                            // reloaded in one step; plain onRefresh would keep the old type.
                            // typeChanged stays set so onPageSelected switches the next neighbour.
                            val fragment = pagerAdapter.getItemOut(typeChangedIndex)
                            fragment?.changeTypeAndRefresh(list[typeChangedIndex])
                        } else {
                            // When there are no types, getItemOut returns a new, uncached fragment
                            // built on a placeholder type instead of indexing goodTypes.
                            pagerAdapter.getItemOut(typeChangedIndex).onRefresh()
                        }
                    } else {
                        // Outside a user refresh the new list is kept, but no page is reloaded,
                        // and clearing the flag stops onPageSelected from switching neighbours.
                        typeChanged = false
                    }
                    }

                } else {
                    val vb = viewBinding
                    if (vb != null) {
                        // A failed type request still reloads the current page with its existing
                        // type.
                        pagerAdapter.getItemOut(vb.shopPager.currentItem).onRefresh()
                    }
                }
                // Runs after both the success and the failure paths, ending the refresh guard and
                // the swipe animation.
                isRefresh = false
                refreshRequested = false
                viewBinding?.swipe?.finishRefresh()
            }
        })
    }

    fun reqHotList(_type: Int) {
        val service = App.mallRetrofit.create(DollService::class.java)
        service.reqShopListData(_type ,1,1,20).enqueue(object : Tcallback<BaseEntity<MainWrap>>() {
            override fun onCallback(data: BaseEntity<MainWrap>?, code: Int) {
                if (code > 0 && data?.data != null) {
                    val vb = viewBinding ?: return
                    val list = data?.data?.productList as List<MainItemBean>
                    // Type -30 fills only the single new-product header from the first product and
                    // returns before touching the hot list. Any other type fills hotAdapter.
                    if (_type == -30) {
                        if (list.isNotEmpty()) {
                            vb.tvNewTilte.text = list[0].name
                            ImageUtil.loadImg(vb.ivNewIcon, list[0].images)
                            vb.viewNewBg.setOnClickListener {
                                ShopListActivity.start(requireContext(), _type)
                            }
                        }
                        return
                    }
                    hotAdapter.setNewData(list)
                    vb.clHotShop.setOnClickListener {
                        ShopListActivity.start(requireContext(), _type)
                    }
                }
            }
        }.acceptNullData(true))
    }

    fun requestData() {
        // A load is already running, so only the pull animation is stopped and no request is sent.
        if (isRefresh) {
            viewBinding?.swipe?.finishRefresh()
            return
        }
        isRefresh = true
        reqHotList(-30) // 新品上市
        reqHotList(-40) // 热销榜

        // 重点 各界面请求数据
        reqGoodsTypes()
    }


    private fun openShopList(v: View) {
        // Opens the same list type, -40, that reqHotList shows in the hot list.
        ShopListActivity.start(requireContext(), -40)
    }

    inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        /**
         * Cache of page fragments by position, shared by getItem and getItemOut.
         */
        private val fragments = SparseArray<ShopMallListFragment>()
        override fun getItem(position: Int): Fragment {
            var fragment = fragments[position]
            // A cached fragment is reused only if it still shows the type at its position.
            // Otherwise a new one replaces the cache entry, for example when position 1 held type
            // A and now holds B.
            if (fragment != null && fragment.equalType(goodTypes[position])) {
                return fragment
            }
            fragment = ShopMallListFragment.newInstance(goodTypes[position])
            fragments.put(position, fragment)
            return fragment
        }

        fun getItemOut(position: Int): ShopMallListFragment {
            if (count == 0) {
                val goodType = GoodTypeBean()
                goodType.goodsType = "Pat"
                val fragment = ShopMallListFragment.newInstance(goodType)
                return fragment
            }
            // Unlike getItem, this returns the cached fragment without checking its type, so
            // callers switch its type with changeTypeAndRefresh.
            var fragment = fragments[position]
            if (fragment == null) {
                fragment = ShopMallListFragment.newInstance(goodTypes[position])
                fragments.put(position, fragment)
            }
            return fragment
        }


        override fun getCount(): Int {
            return goodTypes.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return goodTypes[position].goodsType
        }
    }

    fun getGoodType(index: Int): GoodTypeBean? {
        // Gives null for any index outside the current type list instead of throwing.
        if (index < 0 || index >= goodTypes.size) {
            return null;
        }
        return goodTypes[index]
    }

}
