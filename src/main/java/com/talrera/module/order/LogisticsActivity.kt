/*
 * Shows the tracking history of one order. start() packs an OrderInfo into the intent, and
 * initData() reads it back, fills the header, sets up a list adapter for tracking events and
 * fetches those events from the express service. The header shows the carrier name and tracking
 * number, or a fixed label and the order number when there is no tracking id. The copy button
 * copies whichever number the header ends up showing, so its result depends on that same branch.
 */
package com.talrera.module.order

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.bean.LogisticWrap
import com.talrera.bean.OrderDetailInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.FormatUtils
import com.talrera.voicebroadcast.databinding.AcLogisticsBinding
import com.ruibin.szqq.R

class LogisticsActivity : BaseKotlinActivity<AcLogisticsBinding>() {
    /**
     * Assigned at the start of initData from the launching intent; because it is lateinit, reading
     * it before then throws.
     */
    lateinit var orderInfo: OrderDetailInfo.OrderInfo
    private lateinit var mAdapter: RecyclerAdapter<LogisticWrap.Bean>

    companion object {
        @JvmStatic
        fun start(context: Context, orderInfo: OrderDetailInfo.OrderInfo) {
            val intent = Intent(context, LogisticsActivity::class.java)
            // The "orderInfo" key must match the one initData reads back.
            intent.putExtra("orderInfo", orderInfo)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        viewBinding?.apply {
            // The cast is to a non-null type, so starting this activity without the extra throws
            // here instead of falling back.
            orderInfo = intent.getSerializableExtra("orderInfo") as OrderDetailInfo.OrderInfo
            // TextUtils.isEmpty treats null and "" alike, so either value of sendId switches the
            // header to the label plus orderNo.
            if (!TextUtils.isEmpty(orderInfo.sendId)) {
                tvExpress.text = orderInfo.sendName
                tvExpressNum.text = orderInfo.sendId
            } else {
                tvExpress.text = "订单编号"
                tvExpressNum.text = orderInfo.orderNo
            }

            val manager = LinearLayoutManager(this@LogisticsActivity)
            mAdapter = object : RecyclerAdapter<LogisticWrap.Bean>(this@LogisticsActivity, R.layout.h0) {
                override fun onBindLoadingView(helper: BaseViewHolder) {
                    super.onBindLoadingView(helper)
                    helper.setText(R.id.jk, "暂无物流信息")
                    helper.setImageResource(R.id.jm, R.drawable.pb)
                }

                override fun convert(holder: BaseViewHolder, item: LogisticWrap.Bean) {
                    // Position decides the row's look: row 0 gets one icon and every later row
                    // another, and the row at count - 1 hides a view that all earlier rows show.
                    // With 3 events, rows 0 and 1 show it and row 2 hides it.
                    val pos = holder.adapterPosition
                    val count = itemCount

                    holder.getView<TextView>(R.id.a81).text = item.acceptStation
                    holder.setText(R.id.aat, item.acceptTime)
                    // Both branches set the view explicitly because a recycled holder keeps
                    // whatever the previous row set.
                    if (pos == 0) {
                        holder.setImageResource(R.id.q9, R.drawable.l0)
                    } else {
                        holder.setImageResource(R.id.q9, R.drawable.l1)
                    }
                    if (pos + 1 == count) {
                        holder.setVisible(R.id.rc, false)
                    } else {
                        holder.setVisible(R.id.rc, true)
                    }
                }

            }
            rvExpress.layoutManager = manager
            rvExpress.adapter = mAdapter

            // The matching dismiss sits in the callback outside the code check, so a failed
            // request still clears the indicator.
            showLoadingProgress()
            App.expressRetrofit.create(DollService::class.java).queryLogistics(getString(R.string.q1), orderInfo.orderNo, "", orderInfo.sendId)
                .enqueue(object : Tcallback<BaseEntity<LogisticWrap>>() {
                    override fun onCallback(result: BaseEntity<LogisticWrap>, code: Int) {
                        // Only a positive code replaces the list, and result.data is then read
                        // without a null check; any other code leaves the adapter as it was.
                        if (code > 0) {
                            mAdapter.setNewData(result.data.list)
                        }
                        dismissLoadingProgress()
                    }
                })

            bnCopy.setOnClickListener {
                // Copies the text currently shown, which is the tracking number or the order
                // number depending on the header branch above.
                FormatUtils.copyText(this@LogisticsActivity, tvExpressNum.text.toString(), true)
            }
        }

    }
}
