/*
 * Binds MyCenterMenuEntity.ServerData items into h8 rows, each with an icon, a title and a tap
 * action. Most links go to APPUtils.dealUrl. The fans-group link needs fsData from MyFragmentV2,
 * which the adapter can reach only after bindFragment is called.
 */
package com.talrera.module.myinfo

import android.content.Context
import android.widget.ImageView
import com.talrera.bean.MyCenterMenuEntity
import com.talrera.compose.util.ToastUtil
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.ruibin.szqq.R

class MyMenuAdapter(
    context: Context, list: List<MyCenterMenuEntity.ServerData>?
) :
    RecyclerAdapter<MyCenterMenuEntity.ServerData>(
        context,
        R.layout.h8,
        list
    ) {
    /**
     * Stays null until bindFragment is called; while it is null, the fans-group entry always shows
     * the placeholder toast.
     */
    private var fragment: MyFragmentV2? = null

    override fun convert(holder: BaseViewHolder, item: MyCenterMenuEntity.ServerData) {
        val imageView = holder.getView<ImageView>(R.id.or).apply {
            // A non-zero resource id takes priority over pic, and clearing the image in the last
            // branch stops a reused holder from keeping an earlier item's icon.
            if (item.icon != 0) {
                setImageResource(item.icon)
            } else if (!item.pic.isNullOrEmpty()) {
                ImageUtil.loadImg(this, item.pic)
            } else {
                setImageDrawable(null)
            }
        }
        holder.setText(R.id.tv_name, item.title ?: "")
        // Shown only for the item whose title equals that exact string; any other title hides it.
        holder.setVisibleNotGone(R.id.aaq, item.title == "游戏记录")
        holder.itemView.setOnClickListener {
            // A null or empty link makes the row do nothing when tapped.
            if (!item.link.isNullOrEmpty()) {
                if (item.link == "app://fansGroup") {
                    if (fragment?.fsData == null) {
                        ToastUtil.show("暂无福利，敬请期待！")
                    } else {
                        // fsData is read twice; the !! relies on it staying non-null between the
                        // check above and this call.
                        FansDialog.newInstance(fragment?.fsData!!).showAllowingLoss(fragment?.childFragmentManager, null)
                    }
                } else {
                    APPUtils.dealUrl(context, item.link)
                }
            }
        }
    }

    fun bindFragment(fragment: MyFragmentV2) {
        this.fragment = fragment
    }
}
