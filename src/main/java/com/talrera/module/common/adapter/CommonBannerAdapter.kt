/*
 * Binds banner entries into pages of the given layout, showing each in ImageView R.id.os. Entries
 * whose `ad` is "default" or "default-shop" show a bundled drawable. Any other entry loads `ad` as
 * a remote image and opens its `link` on tap, unless GuestHelper intercepts the click.
 */
package com.talrera.module.common.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.talrera.bean.BannerListEntity
import com.talrera.guest.GuestHelper
import com.talrera.module.app.App
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.ruibin.szqq.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class CommonBannerAdapter(val context: Context, val layout: Int) :
    BaseBannerAdapter<BannerListEntity.ListBean>() {
    override fun getLayoutId(viewType: Int): Int {
        return layout
    }

    override fun bindData(
        holder: BaseViewHolder<BannerListEntity.ListBean>?,
        data: BannerListEntity.ListBean?,
        position: Int,
        pageSize: Int
    ) {
        if (holder == null) return
        val cover: ImageView = holder.findViewById(R.id.os)

        if (data != null) {
            // Picks the placeholder drawable by comparing the app_name string with a fixed name:
            // ly on a match, ma otherwise.
            val id = if (TextUtils.equals(App.mContext.getString(com.lihang.R.string.app_name), "好玩部落")) {
                R.drawable.ly
            } else {
                R.drawable.ma
            }
            // Both placeholder values show the same drawable and get no click listener.
            if (TextUtils.equals(data.ad, "default")) {
                ImageUtil.loadImg(context, cover, id)
            } else if (TextUtils.equals(data.ad, "default-shop")) {
                ImageUtil.loadImg(context, cover, id)
            } else {
                ImageUtil.loadImg(cover, data.ad)
                cover.setOnClickListener {
                    // If interceptClick returns true, the tap stops here and the link is not
                    // opened.
                    if (GuestHelper.interceptClick(context)) return@setOnClickListener
                    APPUtils.dealUrl(context, data.link)
                }
            }
        }
    }
}
