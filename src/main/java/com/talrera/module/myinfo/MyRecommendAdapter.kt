/*
 * Binds the same ServerData items as MyMenuAdapter into h9 cards with an icon and title. Each tap
 * with a non-empty link goes straight to APPUtils.dealUrl, with no badge and no fans-group special
 * case.
 */
package com.talrera.module.myinfo

import android.content.Context
import android.widget.ImageView
import com.talrera.bean.MyCenterMenuEntity
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.ruibin.szqq.R

class MyRecommendAdapter(
    context: Context, list: List<MyCenterMenuEntity.ServerData>?
) :
    RecyclerAdapter<MyCenterMenuEntity.ServerData>(
        context,
        R.layout.h9,
        list
    ) {
    override fun convert(holder: BaseViewHolder, item: MyCenterMenuEntity.ServerData) {
        val imageView = holder.getView<ImageView>(R.id.or).apply {
            // Icons are chosen by resource id first, then the pic URL; otherwise the image is
            // cleared so a reused holder drops the old one.
            if (item.icon != 0) {
                setImageResource(item.icon)
            } else if (!item.pic.isNullOrEmpty()) {
                ImageUtil.loadImg(this, item.pic)
            } else {
                setImageDrawable(null)
            }
        }
        // A null title becomes empty text instead of leaving the previous item's title in place.
        holder.setText(R.id.tv_name, item.title ?: "")
        holder.itemView.setOnClickListener {
            if (!item.link.isNullOrEmpty()) {
                APPUtils.dealUrl(context,item.link)
            }
        }
    }
}
