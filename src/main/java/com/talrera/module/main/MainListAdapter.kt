/*
 * Binds MainItemBean rows showing image, name and a price passed through APPUtils.subZeroAndDot,
 * and opens the goods detail route for the item's id on tap.
 */
package com.talrera.module.main

import android.content.Context
import com.talrera.bean.shop.MainItemBean
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils
import com.ruibin.szqq.R

class MainListAdapter(
    context: Context?
) : RecyclerAdapter<MainItemBean>(
    context, R.layout.hm
) {

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        helper.setImageUrlQuick(R.id.f3, item.images)
        helper.setText(R.id.a8g,item.name)
        helper.setComposeRightText(R.id.a_c,APPUtils.subZeroAndDot(item.price))
        helper.setOnItemClickListener {
            // Taps for which APPUtils.isFastClick returns true are ignored before the URL is
            // dispatched.
            if(APPUtils.isFastClick()) return@setOnItemClickListener
            APPUtils.dealUrl(context,"app://goodDetail?spuId=${item.id}")
        }
    }

    override fun onBindLoadingView(helper: BaseViewHolder) {
        super.onBindLoadingView(helper)
    }
}
