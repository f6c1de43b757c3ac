/*
 * Shows topic entries as rows in a RecyclerView, each with a title and a horizontal nested list of
 * cover items. The view type is taken directly from each entry's localShowType: 0 inflates the
 * large row layout, and any other value inflates the small one. convert sets the title, runs the
 * per-type extras, and builds a fresh GoodsAdapter for the nested list through setupCoverList.
 * Tapping R.id.nk opens the topic screen, and tapping a cover item opens a doll room route.
 */
package com.talrera.module.main

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrera.bean.TopicInfo
import com.talrera.module.app.App
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.wawaList.SpecialTopicActivity
import com.talrera.util.APPUtils
import com.ruibin.szqq.R

class SpecialAdapter(val context: Context, val layout: Int) :
    RecyclerAdapter<TopicInfo.HomeSpecialItemEntity>(context, layout) {

    /**
     * These constants must match the localShowType values that getDefItemViewType returns, because
     * both convert and onCreateItemViewHolder compare against them.
     */
    private val typeSmall = 1
    private val typeLarge = 0

    companion object {
        /**
         * Passes thematicId as a string together with showType to SpecialTopicActivity.start,
         * using the outer adapter's context.
         */
        private fun openTopic(adapter: SpecialAdapter, data: TopicInfo.HomeSpecialItemEntity, v: View?) {
            SpecialTopicActivity.start(adapter.context, data.thematicId.toString(), data.showType)
        }
    }

    /**
     * Nested adapter for one row's horizontal cover list; setupCoverList creates a new instance on
     * every bind.
     */
    private class GoodsAdapter(context: Context, layout: Int, data: List<TopicInfo.HomeSpecialItemEntity.CoverPic>) :
        RecyclerAdapter<TopicInfo.HomeSpecialItemEntity.CoverPic>(context, layout, data) {

        override fun convert(helper: BaseViewHolder, item: TopicInfo.HomeSpecialItemEntity.CoverPic?) {
            if (item == null) return
            helper.setImageUrlQuick(R.id.f4, item.icon)
            helper.setText(io.dcloud.base.R.id.tv_name, item.name)
            helper.setComposeText(R.id.gy, item.price.toString())

            helper.setOnItemClickListener(View.OnClickListener { v ->
                openGoods(this@GoodsAdapter, item, v)
            })
        }

        companion object {
            private fun openGoods(adapter: GoodsAdapter, data: TopicInfo.HomeSpecialItemEntity.CoverPic, v: View?) {
                // Builds an in-app route carrying the item's dollId and lets APPUtils.dealUrl
                // resolve it.
                APPUtils.dealUrl(adapter.context, "app://dollRoomPage?dollId=${data.dollId}")
            }
        }
    }

    private fun setupCoverList(helper: BaseViewHolder, layoutId: Int, data: List<TopicInfo.HomeSpecialItemEntity.CoverPic>?) {
        val rv = helper.getView<RecyclerView>(R.id.yw)
        // A null cover list becomes an empty list, so the row still gets an adapter, just with no
        // items.
        val goodsAdapter = GoodsAdapter(context, layoutId, data ?: emptyList())

        // Layout manager and divider are added only the first time this RecyclerView is bound, so
        // rebinding a recycled row does not stack decorations; spacing is fixed by the layout used
        // on that first bind.
        if (rv.layoutManager == null) {
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // R.layout.hq is what the large branch passes, so this chooses the large spacing
            // dimensions.
            val isLarge = layoutId == R.layout.hq

            val decorationWidth = App.mContext.resources.getDimensionPixelSize(
                if (isLarge) R.dimen.qi else R.dimen.zf
            )

            val decorationHeight = App.mContext.resources.getDimensionPixelSize(
                if (isLarge) R.dimen.z3 else R.dimen.yp
            )

            rv.addItemDecoration(LinearDivider(decorationWidth, decorationHeight))
        }

        rv.adapter = goodsAdapter
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = getItem(position) as TopicInfo.HomeSpecialItemEntity
        val type = item.localShowType
        return type
    }

    override fun convert(helper: BaseViewHolder, item: TopicInfo.HomeSpecialItemEntity) {
        helper.setText(R.id.aaz, item.title)

        // Color.parseColor throws on a string it cannot parse, so a non-empty titleColor must be a
        // valid color string.
        if (!item.titleColor.isNullOrEmpty()) {
            helper.setTextColor(R.id.aaz, Color.parseColor(item.titleColor))
        }

        when (item.localShowType) {
            typeLarge -> {
                if (item.slogen.isNullOrEmpty()) {
                    helper.setVisible(R.id.aaj, false)
                } else {
                    helper.setVisible(R.id.aaj, true)
                    helper.setText(R.id.aaj, item.slogen)
                }
                setupCoverList(helper, R.layout.hq, item.coverPicList)
            }
            typeSmall -> {
                // Alternates the R.id.nk image between rows. When dataSize is odd the position
                // shifts down by one: with dataSize 5, layoutPosition 1 becomes 0 and gets my;
                // with dataSize 4, position 1 stays odd and gets mz.
                var position = helper.layoutPosition
                if (dataSize % 2 == 1) {
                    position -= 1
                }

                helper.setImageResource(R.id.nk, if (position % 2 == 0) R.drawable.my else R.drawable.mz)
                setupCoverList(helper, R.layout.hr, item.coverPicList)
            }
        }

        // Set for every type; a localShowType other than 0 or 1 still gets this listener but gets
        // no cover list.
        helper.setOnClickListener(R.id.nk, View.OnClickListener { v -> openTopic(this@SpecialAdapter, item, v) })
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        // Only typeLarge gets gu; every other view type falls back to gv.
        val realLayoutId = if (viewType == typeLarge) R.layout.gu else R.layout.gv
        return BaseViewHolder(context, inflater.inflate(realLayoutId, parent, false))
    }
}
