/*
 * Supplies the pages that MyInfoFragment's banner pager shows after its banner request. Each page
 * loads bean.fileid into the os image and opens bean.url through APPUtils.dealUrl when tapped, and
 * every page uses the layout given to the constructor.
 */
package com.talrera.module.myinfo

import android.content.Context
import android.widget.ImageView
import com.talrera.bean.MyInfoBanner
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.ruibin.szqq.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MyinfoBannerAdapter(val context: Context, val layout: Int) :
    BaseBannerAdapter<MyInfoBanner.Bean>() {

    override fun bindData(
        holder: BaseViewHolder<MyInfoBanner.Bean>?,
        bean: MyInfoBanner.Bean?,
        position: Int,
        pageSize: Int
    ) {
        holder?.let {
            it.findViewById<ImageView>(R.id.os).apply {
                // A null holder or bean leaves the page as it is, with no image loaded and no tap
                // action set.
                bean?.let {
                    ImageUtil.loadImg(this, bean.fileid)
                    setOnClickListener { APPUtils.dealUrl(this@MyinfoBannerAdapter.context, bean.url) }
                }
            }
        }
    }

    /**
     * viewType is ignored, so all pages share one layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return layout
    }
}
