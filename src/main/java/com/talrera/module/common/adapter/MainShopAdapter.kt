/*
 * Multi-type shop list adapter. Each entry's item type picks its layout: 0 → hk bound by normal,
 * -1 → h2 passed to header, -2 → h1 left unbound. A normal row shows the collect flag, rating,
 * name, popularity, address and cover. It also shows a two-digit rank with its own background for
 * ranks 1–3 and a horizontal label list. All label lists share one item decoration.
 */
package com.talrera.module.common.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrera.bean.ShopListEntity
import com.talrera.module.app.App
import com.talrera.module.common.CommonItemDecoration
import com.talrera.util.NiceRatingBar
import com.talrera.util.image.ImageUtil
import com.ruibin.szqq.R

class MainShopAdapter(list: List<ShopListEntity.ListBean>) : BaseMultiItemQuickAdapter<ShopListEntity.ListBean,BaseViewHolder>(list) {
    companion object{
        val HOME = 0
        val SEARCH = 1
        val COLLECTION = 2
    }

    /**
     * A single decoration instance for every row's label list, with spacing from R.dimen.yp;
     * sharing it lets normal remove it before adding it again.
     */
    val commonItemDecoration = CommonItemDecoration(App.dip2pxDimen(R.dimen.yp), 0)

    /**
     * BaseMultiItemQuickAdapter matches each entity's item type to these layouts, so an entry's
     * type must be 0, -1 or -2.
     */
    init {
        addItemType(0, R.layout.hk)
        addItemType(-1, R.layout.h2)
        addItemType(-2, R.layout.h1)
    }

    override fun convert(holder: BaseViewHolder?, item: ShopListEntity.ListBean?) {
        if (holder == null) return
        when (holder.itemViewType) {
            0 -> {
                normal(holder, item)
            }
            -1 -> {
                header(holder, item)
            }
            -2 -> {

            }
        }
    }

    /**
     * The body is empty, so header rows show their layout as inflated.
     */
    fun header(helper: BaseViewHolder, item: ShopListEntity.ListBean?) {

    }

    fun normal(helper: BaseViewHolder, item: ShopListEntity.ListBean?) {
        if (item == null) return
        // A shopId of -1 marks a placeholder row, which is hidden.
        if (item.shopId == -1) {
            helper.itemView.visibility = View.GONE
            return
        }
        // Visibility is reset because a recycled holder may have been hidden for a placeholder.
        helper.itemView.visibility = View.VISIBLE
        val rbView = helper.getView<NiceRatingBar>(R.id.x7)
        val recyclerView = helper.getView<RecyclerView>(R.id.z1)
        val ivCover = helper.getView<ImageView>(R.id.q7)
        helper.getView<ImageView>(R.id.o0).isSelected = item.collect==1
        rbView.rating = item.shopScore.toFloat()
        helper.setText(R.id.aag, item.shopName)
        helper.setText(R.id.a_s, "${item.popularity}人")
        // Address shown as "city-area-address".
        val format = "%s-%s-%s".format(item.address.city, item.address.area, item.address.address)
        helper.setText(R.id.a69, format)
        ImageUtil.loadImg(ivCover, item.coverPic)
        // Rank is the 1-based adapter position, zero-padded below 10: adapterPosition 4 gives pos
        // 5, shown "05" with background pg; adapterPosition 0 gives "01" with pd.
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

        // A new horizontal layout manager and label adapter are built on every bind, backed
        // directly by the item's labelList.
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val list: MutableList<String> = item.labelList
        val adapter: BaseQuickAdapter<String, BaseViewHolder> = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.hl, list) {
            override fun convert(holder: BaseViewHolder?, item: String?) {
                holder?.let {
                    it.setText(R.id.a8p, item)
                }
            }
        }

        recyclerView.adapter = adapter
        // Removing first keeps the decoration from being added twice when a recycled RecyclerView
        // is bound again.
        recyclerView.removeItemDecoration(commonItemDecoration)
        recyclerView.addItemDecoration(commonItemDecoration)
    }

}
