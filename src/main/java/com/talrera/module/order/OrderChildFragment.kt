/*
 * Shows one paged list of orders for a single status. The status comes from the newInstance
 * arguments, and the adapter built in initData renders each order with a nested goods list and
 * action buttons. onRefresh and onLoadMoreRequested both set the adapter's refresh flag and then
 * call request(), which fetches the adapter's next page from the mall service. The callback either
 * hands that page to the adapter or reports an error. Confirming receipt goes through a dialog and
 * then a network call, and its ConfirmOrderCallback triggers onRefresh.
 */
package com.talrera.module.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrera.bean.OrderDetailInfo
import com.talrera.bean.OrderListBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.module.app.App
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.OnLoadMoreListener
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.main.HomeActivity
import com.talrera.module.main.ShopMallNewFragment
import com.talrera.module.refresh.RefreshFragment
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.OrderSimpleRefreshBinding
import com.ruibin.szqq.R

import de.greenrobot.event.EventBus

class OrderChildFragment : RefreshFragment(), OnLoadMoreListener {
    companion object {

        @JvmStatic
        fun newInstance(param1: Int): OrderChildFragment {
            val args = Bundle()
            args.putInt("status", param1)
            val fragment = OrderChildFragment()
            fragment.arguments = args
            // status is also kept in the arguments bundle, so it is restored in onCreate if the
            // system recreates the fragment.
            fragment.status = param1
            return fragment
        }

        val ORDERGRAB = 0
        val ORDEREXCHANGE = 1
    }

    private lateinit var binding: OrderSimpleRefreshBinding
    private var adapter: RecyclerAdapter<OrderListBean.OrderList>? = null

    /**
     * Status filter sent with every list request; it stays 0 until newInstance or the restored
     * arguments set it.
     */
    var status = 0
    var modifyAddrOrderNo = ""

    // 当前Fragment是否处于可见状态标志
    var currentFragmentVisible: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both getInt's default and the elvis fall back to the field, so without arguments status
        // keeps the value it already had.
        status = arguments?.getInt("status", status) ?: status
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Pairs with the unregister in onDestroyView, so the subscription follows the view's
        // lifetime rather than the fragment's.
        EventBus.getDefault().register(this)
        binding = OrderSimpleRefreshBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }


    override fun initData() {
        super.initData()
        binding.apply {
            // The adapter holds the paging state (nextPage, pageSize and the refresh flag) that
            // request() reads. onRefresh and request return early until it exists.
            adapter = object : RecyclerAdapter<OrderListBean.OrderList>(context, R.layout.hc) {
                // The placeholder row carries a button that leads to the mall screen through
                // openMall.
                override fun onBindLoadingView(helper: BaseViewHolder) {
                    super.onBindLoadingView(helper)
                    helper.setText(R.id.jk, "如果喜欢那就买吧，反正也不贵")
                    helper.setImageResource(R.id.jm, R.drawable.kz)
                    helper.setText(R.id.cw, "去商城看看")
                    helper.setVisible(R.id.cw, true)
                    helper.setOnClickListener(R.id.cw, ::openMall)
                }

                override fun convert(helper: BaseViewHolder, item: OrderListBean.OrderList) {
                    helper.setText(R.id.a9q, "订单编号：${item.orderNo}")
                    helper.setText(R.id.aal, OrderListBean.getOrderStatusString(item.status))
                    helper.setText(R.id.a7l, "共${item.goodsList.size}件，总价¥ ${item.sumRmb}")
                    val status = item.status
                    // Statuses 3 to 5 show the view that opens logistics, but only status 3 shows
                    // the view that confirms receipt. A third view shows when either does. For
                    // example, status 4 shows logistics without confirm, and status 2 shows
                    // neither.
                    val isReceived = status in 3..5
                    val waitingReceipt = status == 3 // 待收货
                    helper.apply {
                        setVisible(R.id.a94, isReceived)
                        setVisible(R.id.a77, waitingReceipt)
                        setVisible(R.id.rq, isReceived || waitingReceipt)
                        // Listeners are reattached on every bind so that a recycled row acts on
                        // its current item.
                        setOnClickListener(R.id.a77) {
                            onConfirmReceiptClick(item) //确认收货
                        }

                        setOnClickListener(R.id.a94) {
                            openLogistics(item)
                        }
                    }
                    val goodsList: RecyclerView = helper.getView(R.id.yw)
                    // The layout manager and divider are set only on a holder's first bind,
                    // because adding the decoration again on a recycled holder would stack
                    // dividers.
                    if (goodsList.layoutManager == null) {
                        val manager = LinearLayoutManager(this@OrderChildFragment.context)
                        goodsList.isNestedScrollingEnabled = false
                        goodsList.layoutManager = manager
                        val item = resources.getDimensionPixelSize(R.dimen.p9)
                        val itemDecoration = LinearDivider(0, item, 0)
                        goodsList.addItemDecoration(itemDecoration)
                    }

                    // A new OrderItemAdapter is created on every bind, since both the goods and
                    // the order that a tap opens change with the item.
                    goodsList.adapter = OrderItemAdapter(this@OrderChildFragment, item, this@OrderChildFragment.context, item.goodsList)

                }

                // Opens HomeActivity with the mall fragment named in the "class" extra, then
                // finishes the hosting activity so that it is not left behind the mall.
                private fun openMall(view: View) {
                    startActivity(Intent(activity, HomeActivity::class.java).apply {
                        putExtra("class", ShopMallNewFragment::class.java)
                    })
                    activity?.finish()
                }

                private fun onConfirmReceiptClick(item: OrderListBean.OrderList) {
                    val orderNo = item.orderNo
                    showConfirmReceiptDialog(orderNo)
                }


                private fun openLogistics(item: OrderListBean.OrderList) {
                    // Copies only the fields LogisticsActivity reads (sendId, sendName, orderNo),
                    // plus sendCode, into a fresh OrderInfo.
                    val orderInfo = OrderDetailInfo.OrderInfo().apply {
                        sendId = item.sendId
                        sendName = item.sendName
                        sendCode = item.sendCode
                        orderNo = item.orderNo
                    }
                    // Does nothing if the fragment is detached and activity is null.
                    activity?.let { LogisticsActivity.start(it, orderInfo) }
                }
            }
            recycle.layoutManager = LinearLayoutManager(context)
            recycle.adapter = adapter
            val item = resources.getDimensionPixelSize(R.dimen.p9)
            val itemDecoration = LinearDivider(item)
            recycle.addItemDecoration(itemDecoration)


            // Load-more requests come back to this fragment, which fetches with the refresh flag
            // cleared.
            adapter?.setOnLoadMoreListener(this@OrderChildFragment)
        }
    }

    /**
     * Asks for confirmation first; the order number is captured by the listener and passed on to
     * confirmOrder2.
     */
    private fun showConfirmReceiptDialog(orderNo: String) {
        MessageDialog.newCleanIns().setTitle("确认收货")
            .setMsg("确认收货后，订单交易完成。")
            .setButton("取消", "确认收货")
            .setOnClickListener { view ->
                run {
                    confirmOrder2(orderNo)
                }
            }.show(childFragmentManager, null)
    }

    /**
     * ConfirmOrderCallback judges success by the code alone and then calls onRefresh on this
     * fragment.
     */
    private fun confirmOrder2(orderNo: String) {
        App.mallRetrofit.create(DollService::class.java)
            .confirmOrder(orderNo)
            .enqueue(ConfirmOrderCallback(this).acceptNullData(true))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onEventMainThread(msg: MsgEvent) {
        super.onEventMainThread(msg)
        val what = msg.what
    }

    override fun onLoadMoreRequested() {
        // Load-more differs from refresh only in this flag; request() takes nextPage from the
        // adapter in both cases.
        adapter?.setRefresh(false)
        request()
    }

    override fun onRefresh() {
        // Before initData creates the adapter this returns at once, so an early
        // refreshOnTypeChanged or confirm callback reloads nothing.
        val adapter = adapter ?: return

        adapter.setRefresh(true)
        request()
    }


    override fun request() {
        val adapter = adapter ?: return
        // Both paging values come from the adapter, so it alone tracks which page comes next. For
        // example, nextPage 2 with pageSize 10 sends (status, 2, 10).
        val pageNumber = adapter.nextPage
        val adapter2 = this.adapter ?: return
        val pageSize = adapter2.pageSize

        App.mallRetrofit.create(DollService::class.java).requestAllNewOrder(status, pageNumber, pageSize)
            .enqueue(object : Tcallback<BaseEntity<OrderListBean>>() {
                override fun onCallback(entity: BaseEntity<OrderListBean>?, code: Int) {
                    // Runs ahead of both branches so the refresh indicator clears on success and
                    // on failure alike.
                    stopRefresh()
                    // Here a code of 0 already counts as success. A null entity or null data
                    // passes null to onLoadSuccess.
                    if (code > -1) {
                        this@OrderChildFragment.adapter?.onLoadSuccess(entity?.data?.orderList)
                    } else {
                        this@OrderChildFragment.adapter?.onLoadError()
                    }
                }

            })

    }

    /**
     * Set是否对用户可见
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The flag is only stored and logged here.
        currentFragmentVisible = isVisibleToUser
        LogUtil.d("==currentFragmentVisible=>" + currentFragmentVisible + "---" + status)
    }

    /**
     * 通知：订单类型changed
     */
    fun refreshOnTypeChanged() {
        // Reloads with the current status field; status itself is not changed by this call.
        onRefresh()
    }


}
