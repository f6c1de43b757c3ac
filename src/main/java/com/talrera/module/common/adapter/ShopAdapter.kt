/*
 * Single-layout shop list adapter with the same row binding as MainShopAdapter.normal. Rows whose
 * shopId is -1 are hidden. Other rows show the collect flag, rating, name, popularity,
 * "city-area-address", cover and a zero-padded 1-based rank. The rank's background marks 1, 2, 3
 * and the rest, and a horizontal label list uses one shared item decoration.
 */
package com.talrera.module.common.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrera.bean.ShopListEntity
import com.talrera.module.app.App
import com.talrera.module.common.CommonItemDecoration
import com.talrera.util.NiceRatingBar
import com.talrera.util.image.ImageUtil
import com.ruibin.szqq.R

class ShopAdapter(val from:Int, layout: Int, list: List<ShopListEntity.ListBean>) : BaseQuickAdapter<ShopListEntity.ListBean, BaseViewHolder>(layout, list) {
    companion object{
        val HOME = 0
        val SEARCH = 1
        val COLLECTION = 2
    }

    /**
     * One decoration shared by every row's label RecyclerView, spaced by R.dimen.yp.
     */
    val commonItemDecoration = CommonItemDecoration(App.dip2pxDimen(R.dimen.yp), 0)

    override fun convert(helper: BaseViewHolder?, bean: ShopListEntity.ListBean?) {
        if (helper == null) return
        if (bean == null) return
        // A shopId of -1 marks a placeholder row, which is hidden; the next line makes recycled
        // holders visible again for real rows.
        if (bean.shopId == -1) {
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE
        val rbView = helper.getView<NiceRatingBar>(R.id.x7)
        val recyclerView = helper.getView<RecyclerView>(R.id.z1)
        val ivCover = helper.getView<ImageView>(R.id.q7)
        // The collect icon is selected only when collect equals 1.
        helper.getView<ImageView>(R.id.o0).isSelected = bean.collect==1
        rbView.rating = bean.shopScore.toFloat()
        helper.setText(R.id.aag, bean.shopName)
        helper.setText(R.id.a_s, "${bean.popularity}人")
        val format = "%s-%s-%s".format(bean.address.city, bean.address.area, bean.address.address)
        helper.setText(R.id.a69, format)
        ImageUtil.loadImg(ivCover, bean.coverPic)
        // Example: adapterPosition 10 gives pos 11, shown "11" with background pg; adapterPosition
        // 2 gives "03" with pf.
        val pos = helper.adapterPosition + 1
        if (pos < 10) {
            helper.setText(R.id.a8l, "0$pos")
        } else {
            helper.setText(R.id.a8l, "$pos")
        }

        when (pos) {
            1 -> {
                helper.setBackgroundRes(R.id.a8l, R.drawable.pd)
            }
            2 -> {
                helper.setBackgroundRes(R.id.a8l, R.drawable.pe)
            }
            3 -> {
                helper.setBackgroundRes(R.id.a8l, R.drawable.pf)
            }
            else -> {
                helper.setBackgroundRes(R.id.a8l, R.drawable.pg)
            }
        }

        // The label list is rebuilt on each bind with a new horizontal layout manager and adapter
        // over the item's labelList.
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val list: MutableList<String> = bean.labelList
        val adapter: BaseQuickAdapter<String, BaseViewHolder> = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.hl, list) {
            override fun convert(holder: BaseViewHolder?, item: String?) {
                holder?.let {
                    it.setText(R.id.a8p, item)
                }
            }

        }

        recyclerView.adapter = adapter
        // Remove-then-add keeps exactly one copy of the shared decoration on a rebound
        // RecyclerView.
        recyclerView.removeItemDecoration(commonItemDecoration)
        recyclerView.addItemDecoration(commonItemDecoration)
    }

}
