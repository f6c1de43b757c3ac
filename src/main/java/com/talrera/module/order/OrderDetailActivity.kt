/*
 * Shows one order fetched by its order number. initData reads the number from the launching
 * intent, builds the goods list adapter, then asks the mall service for the order detail. A
 * successful response is stored in detailInfo, fed to the adapter and bound to the header views,
 * buttons and click handlers. Confirming receipt opens a dialog, calls the confirm endpoint, then
 * reloads this same order and posts a refresh event over EventBus.
 */
package com.talrera.module.order

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.bean.GoodsInfo
import com.talrera.bean.OrderDetailInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.constant.MyConstants
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.FormatUtils
import com.talrera.voicebroadcast.databinding.AcOrderdetailBinding
import com.ruibin.szqq.R

import de.greenrobot.event.EventBus

import org.json.JSONObject

class OrderDetailActivity : BaseKotlinActivity<AcOrderdetailBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, orderNo: String) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            // The extra key "orderNo" must match the key read back in initData.
            intent.putExtra("orderNo", orderNo)
            context.startActivity(intent)
        }
    }
    private var orderNo = ""
    /**
     * Set only by a successful detail response. The click handlers that read it are attached in
     * bindOrderDetail, after it has been assigned.
     */
    private lateinit var detailInfo: OrderDetailInfo.OrderInfo
    private lateinit var mAdapter: RecyclerAdapter<GoodsInfo>
    override fun initData() {
        super.initData()
        // If the extra is missing, toString turns the null into the text "null", and that text is
        // what gets requested.
        orderNo = intent.getStringExtra("orderNo").toString()
        // List setup runs before the request so that mAdapter is initialized by the time the
        // callback calls setNewData.
        initGoodsList()
        loadOrderDetail(orderNo)
    }

    private fun initGoodsList() {
        viewBinding?.let { binding ->
            val layoutManager = LinearLayoutManager(this)
            // Nested scrolling is turned off, so the list does not take part in nested scrolling
            // with its parent layout.
            viewBinding?.rvGoods?.isNestedScrollingEnabled = false
            viewBinding?.rvGoods?.layoutManager = layoutManager
            val padding = resources.getDimensionPixelSize(R.dimen.p9)
            viewBinding?.rvGoods?.addItemDecoration(LinearDivider(0, padding, 0))
            // Each row shows one GoodsInfo. The unit price and total get a yuan sign prefix, and
            // the spec and count get their labels, all by plain string concatenation.
            mAdapter = object : RecyclerAdapter<GoodsInfo>(this, R.layout.hf) {
                override fun convert(helper: BaseViewHolder, dollBean: GoodsInfo) {
                    helper.setImageUrlQuick(R.id.ql, dollBean.image)
                    helper.setText(R.id.a8f, dollBean.name)
                    helper.setText(R.id.a_c, "单价：¥"+dollBean.price)
                    helper.setText(R.id.a6b, "总价：¥"+dollBean.countRmb)
                    helper.setText(R.id.a7l, "规格：" + dollBean.skuStr)
                    helper.setText(R.id.a7c, "数量：" + dollBean.count)
                }

            }
            binding.rvGoods.adapter = mAdapter
        }

    }

    override fun onEventMainThread(msg: MsgEvent) {
        val what = msg.what
    }

    fun loadOrderDetail(orderNo: String) {
        showLoadingProgress()
        App.mallRetrofit.create(DollService::class.java).reqOrderDetail(orderNo).enqueue(object : Tcallback<BaseEntity<OrderDetailInfo>>() {
            override fun onCallback(t: BaseEntity<OrderDetailInfo>?, et: Int) {
                dismissLoadingProgress()
                // The screen updates only when et is positive and the body is non-null. Any other
                // result just clears the spinner and leaves earlier data in place.
                if (et > 0 && t != null) {
                    detailInfo = t.data.orderInfo
                    mAdapter.setNewData(detailInfo.goodsList)
                    bindOrderDetail()
                }
            }
        })
    }

    private fun bindOrderDetail() {
        // info is a snapshot taken on each bind. Because every successful load rebinds, the
        // confirm listener receives the most recently loaded order.
        val info = detailInfo
        viewBinding?.let { binding ->
            // 订单状态
            binding.tvStatus.text = OrderDetailInfo.getStatusString(detailInfo.status)
            // 订单状态描述
            binding.tvSDesc.text = OrderDetailInfo.getStatusDesc(detailInfo.status)
            // 订单状态icon
            binding.ivStatus.setImageResource(OrderDetailInfo.getStatusDrawable(detailInfo.status))
            // 收货人信息
            binding.tvUserInfo.text = detailInfo.toName + "   " + detailInfo.phone
            // 收货人地址
            binding.tvAddress.text = detailInfo.province + detailInfo.city + detailInfo.area + detailInfo.town + detailInfo.addr
            // 订单金额
            binding.tvAllMoney.text = "¥"+detailInfo.goodsSumRmb
            // 实际付款
            binding.tvPayMoney.text = "¥"+detailInfo.sumRmb
            // 运费金额
            binding.tvExpressFee.text = "¥"+detailInfo.sendRmb
            // 订单编号
            binding.tvOrderNum.text = detailInfo.orderNo
            // 下单时间
            binding.tvOrderTime.text = FormatUtils.transformToDateYMDHM(detailInfo.createTime * 1000)
            // 支付方式
            binding.tvPayType.text = "支付宝"
            // 确认收货按钮
            if (detailInfo.status == 3) {
                // Confirm receipt is visible only for status 3. For example, status 4 hides it
                // here and shows the logistics button below.
                showView(binding.tvConfirm)
            } else {
                hideView(binding.tvConfirm)
            }
            // 物流按钮
            if (detailInfo.status <= 2 || detailInfo.status == 6) {
                // Logistics is hidden for status 2 or lower and for status 6, and shown for any
                // other value such as 3, 4 or 5.
                hideView(binding.tvLogistics)
            } else {
                showView(binding.tvLogistics)
            }

            // setOnClickListener replaces any earlier listener, so rebinding after a reload does
            // not stack handlers.
            binding.tvConfirm.setOnClickListener { onConfirmReceiptClick(this, info, it) }
            binding.tvLogistics.setOnClickListener { onLogisticsClick(this, it) }
            binding.bnCopyOrder.setOnClickListener { onCopyOrderNoClick(this, it) }

        }

    }

    private fun onConfirmReceiptClick(activity: OrderDetailActivity, info: OrderDetailInfo.OrderInfo, view: View) {
        // 确认收货
        val orderNo = info.orderNo
        activity.showConfirmReceiptDialog(orderNo)
    }

    private fun onLogisticsClick(activity: OrderDetailActivity, view: View) {
        // 查看物流
        LogisticsActivity.start(activity, detailInfo)
    }

    private fun onCopyOrderNoClick(activity: OrderDetailActivity, view: View) {
        // 复制订单编号
        FormatUtils.copyText(activity, detailInfo.orderNo, true)
    }

    private fun showConfirmReceiptDialog(orderNo: String) {
        val activity = this

        // The listener passed here runs confirmReceipt with the order number captured when the
        // dialog was built.
        MessageDialog.newInstance()
                .setTitle("确认收货")
                .setMsg("确认收货后，订单交易完成。")
                .setButton("取消", "确认收货")
                .setOnClickListener { confirmReceipt(orderNo, activity, it) }
                .show(supportFragmentManager, null)
    }

    private fun confirmReceipt(orderNo: String, activity: OrderDetailActivity, it: View) {
        App.mallRetrofit.create(DollService::class.java).confirmOrder(orderNo).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(t: BaseEntity<JSONObject>?, et: Int) {
                // On success the order is reloaded, which rebinds the status and buttons, and
                // EVENT_FLUSH_ORDER_LIST_FOR_SHOUHUO is posted for any subscriber.
                if (et > 0) {
                    ToastUtil.show("确认收货成功")
                    activity.loadOrderDetail(orderNo)
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_ORDER_LIST_FOR_SHOUHUO))
                }
            }
        }.acceptNullData(true))
    }

}
