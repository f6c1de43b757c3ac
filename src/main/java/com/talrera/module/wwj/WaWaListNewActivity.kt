/*
 * Shows a two-column grid of machine rooms for one doll, with a full-width header that describes
 * the doll, and opens a live room when a card is tapped. start passes the doll id as an extra.
 * initData reads it, wires up the grid, header, pull-to-refresh and load-more, then calls refresh.
 * Both refresh and load-more go through loadList, which asks DollService for a page using the
 * adapter's nextPage and pageSize and hands the rooms back to the adapter. Each response also
 * stores the doll in doll, which startLiveRoom needs before it will open any room.
 */
package com.talrera.module.wwj

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.bean.other.ReserveBaseInfo
import com.talrera.bean.other.WaWaListBaseData
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.constant.MyConstants
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.GridSpacingDecoration
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.image.ImageUtil
import com.talrera.view.MainGridLayoutManager
import com.talrera.voicebroadcast.databinding.AcWawalistBinding
import com.talrera.voicebroadcast.databinding.AcWawalistHeadBinding
import com.ruibin.szqq.R

class WaWaListNewActivity : BaseKotlinActivity<AcWawalistBinding>() {

    /**
     * Read from the "doll" extra in initData and sent with every list request; it is null when the
     * extra is absent.
     */
    private var dollId: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context?, dollId: String) {
            val intent = Intent(context, WaWaListNewActivity::class.java)
            // The key "doll" must match the one read back in initData.
            intent.putExtra("doll", dollId)
            context?.startActivity(intent)
        }
    }

    /**
     * Lazy, so inflation happens on first access, which is setTopView in initData. Inflating also
     * fills headBinding as a side effect.
     */
    private val headView: View by lazy { inflateHeadView() }

    private val adapter: WaWaListAdapter by lazy { WaWaListAdapter(this, R.layout.`as`) }

    /**
     * Stays null until headView is first read; while it is null, bindDollInfo does nothing.
     */
    private var headBinding: AcWawalistHeadBinding? = null

    /**
     * Replaced by each successful list response. Until the first one arrives, taps on rooms are
     * ignored.
     */
    private var doll: WaWaListBaseData.DollInfo? = null

    /**
     * Copies the current doll's id onto the tapped room before opening it, parsing the string id,
     * so "15" becomes 15.
     */
    private fun startLiveRoom(info: WaWaListInfo) {
        doll?.let {
            info.dollId = it.dollId.toInt()
            WaWaLiveRoomActivity.start(this, info)
        }
    }

    private fun bindDollInfo(info: WaWaListBaseData.DollInfo) {
        headBinding?.let {
            ImageUtil.loadInto(this, info.icon, it.ivDoll)
            it.tvDollName.text = info.name
            it.ctvCoin.setLeftText(info.price)
            // Shows the amount followed by the unit 台, so an amount of 3 shows "3台".
            it.tvDollCount.text = """${info.amount}台"""
        }
    }

    private fun inflateHeadView(): View {
        // attachToRoot is false, so rvList only supplies layout params and the adapter decides
        // where the view is placed.
        val view = this.layoutInflater.inflate(R.layout.ar, viewBinding?.rvList, false)
        headBinding = AcWawalistHeadBinding.bind(view)
        return view
    }

    /**
     * Shows the spinner and marks the adapter as refreshing before loading, so the response
     * callback rebinds the header.
     */
    private fun refresh() {
        viewBinding?.swipeLayout?.isRefreshing = true
        adapter.setRefresh(true)
        loadList()
    }

    private inner class WaWaListAdapter(context: Context?, layoutRes: Int) : RecyclerAdapter<WaWaListInfo>(context, layoutRes) {

        override fun onBindLoadingView(helper: BaseViewHolder) {
            super.onBindLoadingView(helper)
            helper.setText(R.id.jk, "零食机都被搬空了~")
            helper.setImageResource(R.id.jm, R.drawable.kz)
        }

        override fun convert(helper: BaseViewHolder, item: WaWaListInfo) {

            // The count view is visible only when tradingNum is positive.
            helper.setVisible(R.id.a6r, item.tradingNum > 0)

            val special = App.myAccount.data.switchData.clawGrabAlias

            // The alias from the account's switch data is a template in which "{x}" is replaced by
            // the count; with a tradingNum of 4, "{x}" becomes "4".
            helper.setText(R.id.a6r, special.replace("{x}", item.tradingNum.toString()))

            helper.setText(R.id.a2h, item.machineId)
            // Appending the current time as a query makes every bind request a different URL, so a
            // cached cover is not reused.
            helper.setImageUrlQuick(R.id.f4, item.cover + "?" + System.currentTimeMillis())
            // A status of 0 selects one pair of drawables here and on the next line; any other
            // status selects the other pair.
            helper.setImageResource(R.id.no, if (item.status == 0) R.drawable.sw else R.drawable.sf)
            helper.setImageResource(R.id.q_, if (item.status == 0) R.drawable.t1 else R.drawable.t0)

            helper.setOnItemClickListener {
                startLiveRoom(item)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewBinding?.run {
            dollId = intent.getStringExtra("doll")
            val space = resources.getDimensionPixelSize(R.dimen.zr)

            val manager = MainGridLayoutManager(this@WaWaListNewActivity, 2)
            // The header spans the full row
            val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With two columns, position 0 gets span 2 and every room gets span 1.
                    return if (position == 0) manager.spanCount else 1
                }
            }

            manager.spanSizeLookup = spanSizeLookup

            // The spacing decoration gets the same lookup, so its gaps follow the header and the
            // column layout.
            rvList.addItemDecoration(GridSpacingDecoration(space, 0, space, space, space, spanSizeLookup))

            rvList.layoutManager = manager

            rvList.adapter = adapter

            adapter.setTopView(headView)

            swipeLayout.setOnRefreshListener {
                refresh()
            }

            // Load-more clears the refresh flag, so the next page does not rebind the header.
            adapter.setOnLoadMoreListener {
                adapter.setRefresh(false)
                loadList()
            }
            refresh()
        }
    }

    private fun loadList() {
        // Paging comes from the adapter's nextPage and pageSize, so the adapter's refresh state
        // decides which page is requested.
        App.retrofit.create(DollService::class.java)
            .reqWaWaListData(dollId, adapter.nextPage, adapter.pageSize)
            .enqueue(object : Tcallback<BaseEntity<WaWaListBaseData>>() {
                override fun onCallback(data: BaseEntity<WaWaListBaseData>?, what: Int) {
                    // The spinner is cleared on every callback, failures included, before the
                    // result is checked.
                    viewBinding?.swipeLayout?.isRefreshing = false
                    // A non-positive what or a null body counts as failure and leaves the list
                    // unchanged.
                    if (what <= 0 || data == null) return
                    data.data?.let {

                        doll = it.doll

                        if (adapter.isRefreshing) {
                            bindDollInfo(it.doll)
                        }
                        // Passes the rooms and the more flag to the adapter.
                        adapter.onLoadSuccess(it.rooms, it.more)
                    }
                }
            })
    }

    private fun reserveDoll(index: Int, info: WaWaListInfo) {

        showLoadingProgress()
        val ignoreCodes: ArrayList<Int> = ArrayList()
        ignoreCodes.add(2101)
        App.retrofit.create(DollService::class.java)
            .reqReserveData(info.machineId, index, dollId)
            .enqueue(object : Tcallback<BaseEntity<ReserveBaseInfo.ReserveInfo>>() {
                override fun onCallback(data: BaseEntity<ReserveBaseInfo.ReserveInfo>?, what: Int) {
                    dismissLoadingProgress()
                    if (what > 0) {
                        adapter.setRefresh(true)
                        loadList()
                    } else {
                        if (data != null && data.code == 2101) startLiveRoom(info)
                    }
                }
            }.setIgnoreCode(ignoreCodes))
    }

    /**
     * Triggers a full refresh when the list-flush event arrives; any other sign is ignored.
     */
    fun onEventMainThread(sign: Int) {
        if (sign == MyConstants.EVENT_WWJ_LIST_FLUSH) {
            refresh()
        }
    }
}
