/*
 * Binds each image URL in the list to a RoundedImageView and rounds the corners so the images form
 * one block. The row at adapter position 1 gets rounded top corners, and the row whose position
 * equals the list size gets rounded bottom corners. Each row loads its item through
 * ImageUtil.loadImg, then loads the URL from APPUtils.getImgUrl through ImageUtil.loadInto with an
 * ImageLoadCallback on the same view.
 */
package com.talrera.module.common

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrera.module.app.App
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.ruibin.szqq.R

class CommonDetailsImageAdapter(@LayoutRes layoutResId: Int, data: MutableList<String>, val context: Context) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        // Null or empty URLs are skipped before any view lookup or corner change.
        if (TextUtils.isEmpty(item)) {
            return
        }
        val roundedImageView = helper.getView<RoundedImageView>(R.id.o9)
        ImageUtil.loadImg(roundedImageView, item)

        // The arguments are top-left, top-right, bottom-left, bottom-right. With a one-item list,
        // position 1 matches the first branch, so that image gets only top corners.
        if (helper.adapterPosition == 1) {
            roundedImageView.setCornerRadius(App.dip2px(8f).toFloat(), App.dip2px(8f).toFloat(), 0f, 0f)
        } else if (helper.adapterPosition == data.size) {
            roundedImageView.setCornerRadius(0f, 0f, App.dip2px(8f).toFloat(), App.dip2px(8f).toFloat())
        } else {
            roundedImageView.setCornerRadius(0f, 0f, 0f, 0f)
        }
        val options = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.NONE)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(0)
            .resetViewBeforeLoading(false)
            .build()
        val url = APPUtils.getImgUrl(item)
        ImageUtil.loadInto(context, url, roundedImageView, ImageLoadCallback(roundedImageView))
    }
}
