/*
 * Renders the goods of one order inside its order row, showing each item's image, its name and a
 * quantity such as "x 2". Tapping any goods row opens OrderDetailActivity for the whole order, not
 * for that single item. The fragment supplies the activity to start from, so the tap does nothing
 * while it is detached.
 */
package com.talrera.module.order

import android.content.Context

import com.talrera.bean.GoodsInfo
import com.talrera.bean.OrderListBean
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.ruibin.szqq.R

class OrderItemAdapter(
    private val fragment: OrderChildFragment,
    private val list: OrderListBean.OrderList,
    context: Context?,
    goodsList: List<GoodsInfo>
) :
    RecyclerAdapter<GoodsInfo>(context, R.layout.hd, goodsList) {
    override fun convert(helper: BaseViewHolder, dollBean: GoodsInfo) {
        helper.setImageUrlQuick(R.id.ql, dollBean.image)
        helper.setText(R.id.a8f, dollBean.name)
        helper.setText(R.id.a7c, "x " + dollBean.count)
        helper.itemView.setOnClickListener {
            openOrderDetail()
        }
    }

    private fun openOrderDetail() {
        fragment.activity?.let { OrderDetailActivity.start(it, list.orderNo) }
    }

}
