/*
 * Binds newcomer-area topic rows in a multi-type list. Each Thematic becomes one of three row
 * layouts, chosen by its item type. convert calls the layoutViewN method for the row's view type,
 * then wires the row's R.id.abr view to open the topic screen. Each layoutViewN fills a title and
 * slogan and builds a fresh horizontal nested adapter over the topic's coverPicList, whose rows
 * show a GIF icon, a price and a name and open a doll room when tapped.
 */
package com.talrera.module.common

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrera.bean.NewUserThematic.Thematic
import com.talrera.module.wawaList.SpecialTopicActivity
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.view.ComposeTextView
import com.ruibin.szqq.R

/**
 * Description:新人专区
 */
class NewcomerAreaAdapter(data: MutableList<Thematic>) : BaseMultiItemQuickAdapter<Thematic, BaseViewHolder>(data) {

    /**
     * Each view type must be registered with its layout before binding, or
     * BaseMultiItemQuickAdapter cannot inflate rows whose item type matches it.
     */
    init {
        addItemType(View_1, R.layout.iw)
        addItemType(View_2, R.layout.ix)
        addItemType(View_3, R.layout.iy)
    }

    /**
     * These values must equal the item types the Thematic objects report, since rows are matched
     * to layouts by them.
     */
    companion object {
        const val View_1 = 1001
        const val View_2 = 1002
        const val View_3 = 1003
    }

    override fun convert(helper: BaseViewHolder?, item: Thematic?) {
        if (helper != null) {
            // Any other view type falls back to the first binding, which expects the view ids of
            // the R.layout.iw row.
            when (helper.itemViewType) {
                View_1 -> layoutView1(helper, item)
                View_2 -> layoutView2(helper, item)
                View_3 -> layoutView3(helper, item)
                else -> layoutView1(helper, item)
            }
            // Set after the type-specific binding for all three layouts, so each must contain
            // R.id.abr; a null item makes the tap do nothing.
            helper.setOnClickListener(R.id.abr) {
                item?.let { it ->
                    SpecialTopicActivity.start(mContext, it.thematicId.toString(), it.showType.toInt())
                }
            }
        }

    }

    private fun layoutView1(helper: BaseViewHolder, item: Thematic?) {
        helper.setText(R.id.aa4, item?.title)
        helper.setText(R.id.a_r, item?.slogen)
        val rv = helper.getView<RecyclerView>(R.id.yp)
        // A new horizontal layout manager and adapter are created on every bind, replacing
        // whatever a recycled row held from its previous topic.
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // Inside the nested adapter, the helper and item parameters shadow the outer row's helper
        // and Thematic.
        val rvAdapter = object : BaseQuickAdapter<Thematic.CoverPic, BaseViewHolder>(R.layout.gu, item?.coverPicList) {
            override fun convert(helper: BaseViewHolder?, item: Thematic.CoverPic?) {
                helper?.run {
                    // Views are filled only for a non-null cover item, but the click listener
                    // below is attached either way.
                    item?.run {
                        val iv = getView<ImageView>(R.id.ol)
                        val price = getView<ComposeTextView>(R.id.a9m)
                        price.setLeftNumberFontStyle()
                        ImageUtil.loadGifInto(mContext, icon, iv)
                        // this.price is the CoverPic field, reached through this because the local
                        // ComposeTextView named price shadows it.
                        price.setLeftText(this.price.toString())
                        helper.setText(R.id.tv_name, name)
                    }
                    itemView.setOnClickListener {
                        openDollRoom(item, it)
                    }
                }
            }

            private fun openDollRoom(coverPic: Thematic.CoverPic?, view: View?) {
                APPUtils.dealUrl(mContext, "app://dollRoomPage?dollId=${coverPic?.dollId}")
            }
        }
        rv.adapter = rvAdapter

    }

    /**
     * Same binding as layoutView1, but with the view ids of the R.layout.ix row and R.layout.gx
     * for each cover item.
     */
    private fun layoutView2(helper: BaseViewHolder, item: Thematic?) {
        helper.setText(R.id.a8x, item?.title)
        helper.setText(R.id.a8w, item?.slogen)
        val rv = helper.getView<RecyclerView>(R.id.yr)
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val rvAdapter = object : BaseQuickAdapter<Thematic.CoverPic, BaseViewHolder>(R.layout.gx, item?.coverPicList) {
            override fun convert(helper: BaseViewHolder?, item: Thematic.CoverPic?) {
                helper?.run {
                    item?.run {
                        val iv = getView<ImageView>(R.id.ol)
                        val price = getView<ComposeTextView>(R.id.a9m)
                        price.setLeftNumberFontStyle()
                        helper.setText(R.id.tv_name, name)
                        ImageUtil.loadGifInto(mContext, icon, iv)
                        price.setLeftText(this.price.toString())
                    }
                    itemView.setOnClickListener {
                        openDollRoom(item, it)
                    }
                }
            }

            private fun openDollRoom(coverPic: Thematic.CoverPic?, view: View?) {
                APPUtils.dealUrl(mContext, "app://dollRoomPage?dollId=${coverPic?.dollId}")
            }
        }
        rv.adapter = rvAdapter

    }

    /**
     * Same binding for the third row type, using the R.layout.iy ids and R.layout.gv cover items.
     */
    private fun layoutView3(helper: BaseViewHolder, item: Thematic?) {
        helper.setText(R.id.a8v, item?.title)
        helper.setText(R.id.a8u, item?.slogen)
        val rv = helper.getView<RecyclerView>(R.id.yq)
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val rvAdapter = object : BaseQuickAdapter<Thematic.CoverPic, BaseViewHolder>(R.layout.gv, item?.coverPicList) {
            override fun convert(helper: BaseViewHolder?, item: Thematic.CoverPic?) {
                helper?.run {
                    item?.run {
                        val iv = getView<ImageView>(R.id.ol)
                        val price = getView<ComposeTextView>(R.id.a9m)
                        price.setLeftNumberFontStyle()
                        helper.setText(R.id.tv_name, name)
                        ImageUtil.loadGifInto(mContext, icon, iv)
                        price.setLeftText(this.price.toString())
                    }
                    itemView.setOnClickListener {
                        openDollRoom(item, it)
                    }
                }
            }

            private fun openDollRoom(coverPic: Thematic.CoverPic?, view: View?) {
                APPUtils.dealUrl(mContext, "app://dollRoomPage?dollId=${coverPic?.dollId}")
            }
        }
        rv.adapter = rvAdapter
    }
}
