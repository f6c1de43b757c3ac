package com.talrera.module.myinfo

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.bean.FansEntity
import com.talrera.bean.MyCenterMenuEntity
import com.talrera.bean.MyCenterMenuEntity.ServerData
import com.talrera.bean.MyInfoBanner
import com.talrera.bean.PersonalCenterEntity
import com.talrera.bean.other.TomorrowWelfareInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.constant.MyConstants
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.main.TomorrowWelfareDialog
import com.talrera.module.main.WebViewActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrMyFragmentV2Binding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus

/**
 * Acts as the click listener for the cards and order rows, and as an EventBus subscriber that
 * refreshes account data when an account flush event arrives.
 */
class MyFragmentV2 : BaseKotlinFragment<FrMyFragmentV2Binding>(), View.OnClickListener {

    private var menuAdapter: MyMenuAdapter? = null
    private var recommendAdapter: MyRecommendAdapter? = null
    /**
     * Set by loadFans. A non-null value makes updateFansGroupItem show the fans group entry, and a
     * failed request sets it back to null so the entry is removed.
     */
    var fsData: FansEntity? = null

    /**
     * Local entries that always come before any server entries in the menu grid, and the whole
     * menu when the menu request fails.
     */
    private val fixedMenu = mutableListOf<ServerData>()

    override fun initData() {
        // Registration must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        
        setupViews()
        bindClickListeners()
        // Must run before loadMenu's answer arrives, because that callback reads fixedMenu.
        initMenuItems()
        loadPersonalCenter()
        loadBanner()
        loadMenu()
    }

    private fun setupViews() {
        viewBinding?.apply {
            // Shows cached account values at once so the card is not blank while
            // reqPersonalCenterInfo is still pending.
            ImageUtil.loadImg(civAvatar, App.myAccount.data.avatar)
            tvName.text = App.myAccount.data.nick
            tvId.text = "ID：${App.myAccount.data.userId}"
            tvCoinBalance.text = "余额：${App.myAccount.data.amount}"
            // Placeholder until the personal center answer supplies dollNumber.
            tvDollCount.text = "已获得：0"

            rvRecommend.apply {
                layoutManager = GridLayoutManager(this@MyFragmentV2.context, 2)
                // The adapters start with no data. loadMenu fills both of them later with
                // setNewData.
                recommendAdapter = MyRecommendAdapter(requireContext(), null)
                adapter = recommendAdapter
            }

            rvMenu.apply {
                layoutManager = GridLayoutManager(this@MyFragmentV2.context, 4)
                menuAdapter = MyMenuAdapter(requireContext(), null)
                menuAdapter?.bindFragment(this@MyFragmentV2)
                adapter = menuAdapter
            }

            val sliderWidth = resources.getDimensionPixelSize(R.dimen.zf)
            val sliderHeight = resources.getDimensionPixelSize(R.dimen.qi)
            // The same dimension is used both as the indicator height and as the gap between
            // sliders.
            val sliderGap = resources.getDimensionPixelSize(R.dimen.yb)
            ivBanner.setIndicatorSliderWidth(sliderWidth, sliderHeight)
            ivBanner.setIndicatorHeight(sliderGap)
            ivBanner.setIndicatorSliderGap(sliderGap)
            ivBanner.setIndicatorSliderColor(0x69303030, 0xff303030.toInt())
            ivBanner.setIndicatorGravity(4)
            ivBanner.setIndicatorStyle(4)
            ivBanner.setIndicatorMargin(0, 0, resources.getDimensionPixelSize(R.dimen.r6), resources.getDimensionPixelSize(R.dimen.vt))

        }
    }

    private fun bindClickListeners() {
        viewBinding?.apply {
            viewUserCard.setOnClickListener(this@MyFragmentV2)
            tvWelfare.setOnClickListener(this@MyFragmentV2)
            viewCoinCard.setOnClickListener(this@MyFragmentV2)
            viewDollCard.setOnClickListener(this@MyFragmentV2)
            viewOrderCard.setOnClickListener(this@MyFragmentV2)
            llOrderPending.setOnClickListener(this@MyFragmentV2)
            llOrderShipping.setOnClickListener(this@MyFragmentV2)
            llOrderResend.setOnClickListener(this@MyFragmentV2)
            llOrderComplete.setOnClickListener(this@MyFragmentV2)
            llOrderAfterSale.setOnClickListener(this@MyFragmentV2)
        }
    }

    private fun initMenuItems() {
        // Clearing first keeps repeated calls from adding the entries twice.
        fixedMenu.clear()
        fixedMenu.addAll(listOf(
            createMenuItem("任务奖励", R.drawable.re, "app://taskCenter"),
            createMenuItem("优惠券", R.drawable.r1, "app://couponPage"),
            createMenuItem("游戏记录", R.drawable.qx, "app://gameRecordList"),
            createMenuItem("高光时刻", R.drawable.r5, "app://myHightlight"),
            createMenuItem("活动中心", R.drawable.qw, "app://localMiniPath?path=activityCenter"),
            createMenuItem("收藏", R.drawable.r0, "app://localMiniPath?path=collection"),
            createMenuItem("在线客服", R.drawable.r7, AppConfig.H5Kefu),
            createMenuItem("帮助中心", R.drawable.r7, "${AppConfig.H5_URL}client/play/index"),
            createMenuItem("青少年模式", R.drawable.rg, "app://localMiniPath?path=teenMode"),
            createMenuItem("投诉举报", R.drawable.rb, "app://feedBackPage"),
            createMenuItem("设置", R.drawable.rc, "app://settings")
        ))
    }

    private fun createMenuItem(title: String, icon: Int, url: String): ServerData {
        return ServerData().apply {
            this.title = title
            this.icon = icon
            this.link = url
            // Fixed entries are plain grid items. Only server items can be marked recommend and go
            // to the recommend row.
            this.recommend = false
        }
    }

    private fun loadPersonalCenter() {
        // Each request builds its own DollService proxy from App.retrofit, and the answer is
        // handled in the Tcallback bound to this fragment.
        App.retrofit.create(DollService::class.java).reqPersonalCenterInfo()
            .enqueue(object : Tcallback<BaseEntity<PersonalCenterEntity>>(this) {
                override fun onCallback(t: BaseEntity<PersonalCenterEntity>?, code: Int) {
                    // A positive code counts as success. If data is missing, the method returns
                    // and the cached values stay on screen.
                    if (code > 0 && t != null) {
                        val data = t.data ?: return
                        viewBinding?.apply {
                            // Writes the fresh values back into the shared account, so setupViews
                            // and other readers of App.myAccount see them.
                            App.myAccount.data.avatar = data.avatar
                            App.myAccount.data.nick = data.nick
                            App.myAccount.data.amount = data.coin

                            ImageUtil.loadImg(civAvatar, data.avatar)
                            tvName.text = App.myAccount.data.nick
                            // A null coin is shown as 0.
                            tvCoinBalance.text = "余额：${data.coin ?: "0"}"
                            tvDollCount.text = "已获得：${data.dollNumber}"

                            // The pending badge changes only when order status is present.
                            // Otherwise it keeps its previous state.
                            data.dollOrderStatus?.let { status ->
                                updatePendingBadge(status.waitSend)
                            }
                        }
                    }
                }
            })
    }

    private fun loadBanner() {
        App.retrofit.create(DollService::class.java).reqMyBanner(0)
            .enqueue(object : Tcallback<BaseEntity<MyInfoBanner>>(this) {
                override fun onCallback(t: BaseEntity<MyInfoBanner>, code: Int) {
                    if (code > 0) {
                        val binding = viewBinding ?: return
                        val list = t.data?.list
                        // The banner is hidden when the request fails or the list is empty. With a
                        // single item it shows no indicator.
                        if (list != null && list.isNotEmpty()) {
                            binding.ivBanner.visibility = View.VISIBLE
                            // The adapter is set before create(list) so the pages can be built
                            // from it.
                            binding.ivBanner.setAdapter(MyinfoBannerAdapter(requireContext(), R.layout.bc))
                            if (list.size <= 1) {
                                binding.ivBanner.setIndicatorVisibility(View.GONE)
                            }
                            binding.ivBanner.create(list)
                            binding.ivBanner.setAutoPlay(true)
                        } else {
                            binding.ivBanner.visibility = View.GONE
                        }
                    } else {
                        viewBinding?.ivBanner?.visibility = View.GONE
                    }
                }
            })
    }

    private fun loadMenu() {
        App.retrofit.create(DollService::class.java).reqPersonalCenterMenu()
            .enqueue(object : Tcallback<BaseEntity<MyCenterMenuEntity>>(this) {
                override fun onCallback(t: BaseEntity<MyCenterMenuEntity>?, code: Int) {
                    // A failed request or a missing menu both give null here, which leads to the
                    // fixed-menu-only branch below.
                    val serverItems = if (code > 0) t?.data?.menu else null
                    if (serverItems != null) {
                        val recommendItems = serverItems
                            .filter { it.recommend }
                            .sortedBy { it.sort }

                        // Recommended entries are shown in groups of four or two only
                        val recommendToShow = when {
                            recommendItems.size >= 4 -> recommendItems.take(4)
                            recommendItems.size >= 2 -> recommendItems.take(2)
                            else -> emptyList()
                        }

                        viewBinding?.apply {
                            if (recommendToShow.isNotEmpty()) {
                                rvRecommend.visibility = View.VISIBLE
                                recommendAdapter?.setNewData(recommendToShow)
                            } else {
                                rvRecommend.visibility = View.GONE
                            }
                        }

                        val normalItems = serverItems
                            .filter { !it.recommend }
                            .sortedBy { it.sort }

                        // The result is the fixed entries first, then the server's non-recommended
                        // entries in ascending sort order.
                        val mergedMenuItems = mutableListOf<ServerData>()
                        mergedMenuItems.addAll(fixedMenu)
                        mergedMenuItems.addAll(normalItems)

                        menuAdapter?.setNewData(mergedMenuItems)
                        // Fans data is requested only after the adapter has its data, because
                        // updateFansGroupItem needs the online service entry to be present.
                        loadFans()
                    } else {
                        viewBinding?.rvRecommend?.visibility = View.GONE
                        // On failure the grid shows only the local entries.
                        menuAdapter?.setNewData(fixedMenu)
                        loadFans()
                    }
                }
            })
    }

    /**
     * Examples: 150 shows "99+", 7 shows "7", and 0 or a negative count hides the badge.
     */
    private fun updatePendingBadge(count: Int) {
        viewBinding?.tvPendingBadge?.apply {
            if (count > 0) {
                visibility = View.VISIBLE
                text = if (count > 99) "99+" else "$count"
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        // Disable the clicked view for a second to avoid repeated taps
        v?.isEnabled = false
        // The delayed task is posted to the view itself, so it runs on the UI thread after 1000
        // ms.
        v?.postDelayed({ reEnableView(v) }, 1000)

        viewBinding?.apply {
            // Views are matched against the binding's views. A view not listed here does nothing,
            // but it is still disabled for a second.
            when (v) {
                viewUserCard -> APPUtils.dealUrl(context, "app://localMiniPath?path=personal")
                tvWelfare -> showWelfareDialog()
                viewCoinCard -> APPUtils.dealUrl(context, "app://myWallet")
                viewDollCard -> APPUtils.dealUrl(context, "app://mydolls")
                // The order card and the four order rows use the same link and differ only in the
                // params value, from 0 to 4.
                viewOrderCard -> APPUtils.dealUrl(context, "app://dollOrderList&params=0")
                llOrderPending -> APPUtils.dealUrl(context, "app://dollOrderList&params=1")
                llOrderShipping -> APPUtils.dealUrl(context, "app://dollOrderList&params=2")
                llOrderResend -> APPUtils.dealUrl(context, "app://dollOrderList&params=3")
                llOrderComplete -> APPUtils.dealUrl(context, "app://dollOrderList&params=4")
                llOrderAfterSale -> WebViewActivity.toWebView(context, AppConfig.H5AfterSale)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so EventBus no longer delivers events to this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this on the main thread for each posted MsgEvent. Only EVENT_ACCOUNT_FLUSH
     * triggers a refresh.
     */
    fun onEventMainThread(event: MsgEvent) {
        if (event.what == MyConstants.EVENT_ACCOUNT_FLUSH) {
            loadPersonalCenter()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes account and fans data each time the fragment resumes.
        loadPersonalCenter()
        loadFans()
    }

    private fun reEnableView(v: View) {
        v.isEnabled = true
    }

    private fun showWelfareDialog() {
        App.retrofit.create(DollService::class.java).reqTomorrowWelfare()
            .enqueue(object : Tcallback<BaseEntity<TomorrowWelfareInfo>>(this) {
                override fun onCallback(t: BaseEntity<TomorrowWelfareInfo>, code: Int) {
                    if (code > 0) {
                        val list = t.data.list
                        // An empty list means no dialog is shown.
                        if (list.isEmpty()) return

                        // Two marker entries with negative types are added after the real welfare
                        // items: desc first, then caption last. They change the response's own
                        // list, which is then passed to the dialog.
                        val caption = TomorrowWelfareInfo.TWelfareInnerInfo().apply { type = -1 }
                        val desc = TomorrowWelfareInfo.TWelfareInnerInfo().apply { type = -2 }
                        t.data.list.add(t.data.list.size, desc)
                        t.data.list.add(t.data.list.size, caption)

                        val dialog = TomorrowWelfareDialog.newInstance(
                            t.data.list
                        )
                        // Uses childFragmentManager, so the dialog is managed by this fragment.
                        dialog.showAllowingLoss(childFragmentManager, null)
                    }
                }
            })
    }

    private fun loadFans() {
        App.retrofit.create(DollService::class.java).reqFans()
            .enqueue(object : Tcallback<BaseEntity<FansEntity>>(this) {
                override fun onCallback(t: BaseEntity<FansEntity>, code: Int) {
                    if (code > 0) {
                        // A failed request clears fsData, so the entry is removed below.
                        fsData = t.data
                    } else {
                        fsData = null
                    }
                    updateFansGroupItem()
                }
            })
    }

    // Inserts the fans group entry after the online service entry when fans data exists, removes it otherwise
    private fun updateFansGroupItem() {
        // Does nothing until the menu adapter exists and holds data. When loadMenu's answer
        // arrives, it calls loadFans again.
        val adapter = menuAdapter ?: return
        val items = adapter.data ?: return

        // Entries are found by their display title, so renaming "粉丝群" or "在线客服" changes which
        // entries are matched.
        val index = items.indexOfFirst { it.title == "粉丝群" }

        if (fsData != null) {
            if (index > 0) return

            val serviceIndex = items.indexOfFirst { it.title == "在线客服" }
            // Without an online service entry, no fans group entry is inserted. With the fixed
            // list, 在线客服 is at index 6, so the new entry goes to index 7, before 帮助中心.
            if (serviceIndex < 0) return

            items.add(serviceIndex + 1, createMenuItem("粉丝群", R.drawable.r4, "app://fansGroup"))
        } else {
            if (index > 0) {
                // Removes the fans group entry when fans data is missing.
                items.remove(items[index])
            }
        }

        // Refreshes the whole grid after the in-place change to the adapter's list.
        adapter.notifyDataSetChanged()
    }
}
