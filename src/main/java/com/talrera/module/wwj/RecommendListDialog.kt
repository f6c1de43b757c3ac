/*
 * Shows recommended items in a two-column staggered grid, filled from two chained pages of
 * requestRecommendDolls. onViewCreated builds the adapter, the layout manager and the divider,
 * then calls requestData. requestData merges both pages, removes duplicates and hands the list to
 * the adapter. The dollId given to newInstance marks the room the user is in: tapping that item
 * shows a toast instead of navigating.
 */
package com.talrera.module.wwj

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talrera.bean.MainDolls
import com.talrera.bean.other.RecommendInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.common.adapter.StagDivider
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.TransitionTime
import com.talrera.util.image.ImageUtil
import com.talrera.view.ShapeText
import com.talrera.voicebroadcast.databinding.DialogRecommendListBinding
import com.ruibin.szqq.R

class RecommendListDialog : CompatDialogK<DialogRecommendListBinding>(){


    /**
     * Set only by newInstance and not stored in arguments, so it is null after the system
     * recreates the dialog. TextUtils.equals then matches only items whose dollId is also null.
     */
    private var dollId:String? = null
     /**
      * Assigned in onViewCreated before requestData runs. The final callback reads it with ?., so
      * a null adapter silently drops the result.
      */
     var adapter :RecyclerAdapter<MainDolls>? = null

    private fun closeDialog(view: View) {
        dismissAllowingStateLoss()
    }


    /**
     * Page 2 is requested only after page 1 answers, whether or not page 1 succeeded. The adapter
     * is updated once, after both answers.
     */
    private fun requestData(){

        App.retrofit.create(DollService::class.java).requestRecommendDolls(1).enqueue(object :
            Tcallback<BaseEntity<RecommendInfo>>(){
            override fun onCallback(data: BaseEntity<RecommendInfo>?, code: Int) {
                 // Captured by the nested callback, so page 1 items always come before page 2
                 // items.
                 val dataList = arrayListOf<MainDolls>()
                // A positive code is treated as success, and data is then asserted non-null. A
                // failed page 1 contributes nothing but does not stop page 2.
                if (code > 0){
                    dataList.addAll(data!!.data.list)
                }

                //请求第二页数据
                App.retrofit.create(DollService::class.java).requestRecommendDolls(2).enqueue(object :
                    Tcallback<BaseEntity<RecommendInfo>>(){
                    override fun onCallback(data: BaseEntity<RecommendInfo>?, code: Int) {
                        if (code>0){
                            dataList.addAll(data!!.data.list)
                        }
                        // Runs even when both pages fail, setting an empty list. distinct() keeps
                        // first occurrences: pages [A, B] and [B, C] give [A, B, C] when the two
                        // Bs are equal.
                        adapter?.setNewData(dataList.distinct())
                    }
                })
            }
        })


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is created, which is why it is in onCreate rather
        // than onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.iu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewBinding()?.run {
            val context = requireContext()
            rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = object: RecyclerAdapter<MainDolls>(context, R.layout.fd){
                override fun onBindLoadingView(baseViewHolder: BaseViewHolder) {
                    super.onBindLoadingView(baseViewHolder)
                    baseViewHolder.setText(R.id.jk, "零食机空空如也~")
                    baseViewHolder.setImageResource(R.id.jm, R.drawable.kz)
                }

                override fun convert(helper: BaseViewHolder, item: MainDolls) {
                    helper.setVisible(R.id.a6r, item.tradingNum > 0)
                    // Every "{x}" in the alias is replaced with tradingNum, so 3 gives "3". The
                    // text is set even when the view is hidden.
                    helper.setText(R.id.a6r, App.myAccount.data.switchData.clawGrabAlias.replace("{x}", item.tradingNum.toString()))
                    // contains is a substring test, so a value such as "21" also passes.
                    val isHint = item.total_trading_value > 0 && item.guaranteedDisplayPosition.contains("1")
                    helper.setVisible(R.id.a7y, isHint)
                    helper.setText(R.id.a7y, App.myAccount.data.switchData.guaranteedWinAlias.
                    replace("{x}", item.total_trading_value.toString()))
                    helper.setVisible(R.id.a2p,!TextUtils.isEmpty(item.playTitle))
                    helper.setText(R.id.a2p,item.playTitle)
                    ImageUtil.loadRVInto(context, item.icon, helper.getView(R.id.o8))
                    if (!TextUtils.isEmpty(item.marketingIcon)) {
                        helper.setVisible(R.id.p7,true)
                        ImageUtil.loadGifInto(context, item.marketingIcon, helper.getView(R.id.p7))
                    } else {
                        helper.setVisible(R.id.p7,false)
                    }

                    helper.setText(R.id.a7t, item.dollName)
                    val wawaType = helper.getView<ShapeText>(R.id.a98)
                    var hint = item.amount.toString() + "台"
                    // An empty isFree counts as 0. A non-numeric value throws
                    // NumberFormatException. Any value other than 0 or 1 gets no prefix and no new
                    // colors, so a recycled view keeps its previous colors.
                    val type: Int = if (!TextUtils.isEmpty(item.isFree)) Integer.parseInt(item.isFree) else 0
                    when (type) {
                        0 -> {
                            hint = "Free. $hint"
                            wawaType.setTextColor(context.resources.getColor(R.color.c2))
                            wawaType.setColor(context.resources.getColor(R.color.c2))
                        }
                        1 -> {
                            // amount 5 with isFree "1" produces "Hot. 5台".
                            hint = "Hot. $hint"
                            wawaType.setTextColor(context.resources.getColor(R.color.g6))
                            wawaType.setColor(context.resources.getColor(R.color.g6))
                        }
                    }
                    wawaType.text = hint

                    val price = helper.getView<TextView>(R.id.a_c)
                    price.isActivated = item.original_price > 0
                    price.text = item.price
                    val originalPrice = helper.getView<TextView>(R.id.a9u)
                    originalPrice.visibility = if (item.original_price > 0) View.VISIBLE else View.GONE
                    if (item.original_price > 0) {
                        // Assigning flags replaces every existing paint flag rather than adding to
                        // them.
                        originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        originalPrice.text = "原价：" + item.original_price + "币"
                    } else {
                        originalPrice.text = ""
                    }

                    helper.setVisible(R.id.aa9,item.goods_score > 0)
                    helper.setText(R.id.aa9,context.getString(R.string.lk, item.goods_score.toString()))

                    // preSaleTime is compared in seconds, so the label shows only while the
                    // presale time is still in the future.
                    helper.setVisible(R.id.wh,item.preSaleTime > (System.currentTimeMillis() / 1000))
                    helper.setText(R.id.wh,context.getString(R.string.rf, TransitionTime.formartPreSaleTime(item.preSaleTime,false)))
                    helper.setOnItemClickListener {
                        if (TextUtils.equals(item.dollId,dollId)){
                            showToast(1,"您当前就在此房间")
                        }else{
                            APPUtils.dealUrl(context, "app://listOrRoom&dollId="+item.dollId)
                        }
                    }
                }

            }

            rvList.adapter = adapter
            val margin = APPUtils.getWidth(context, 2.1f)
            val midMargin = APPUtils.getWidth(context, 2.4f)
            val beforeMargin = APPUtils.getWidth(context, 3.2f)
            val divider = StagDivider(margin,midMargin, 0, 0, beforeMargin)
            rvList.addItemDecoration(divider)
            // Called after rvList.adapter is set, so the callback has a target for the list.
            requestData()
            vClose.setOnClickListener { closeDialog(it)}
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(dollId: String): RecommendListDialog {
            val args = Bundle()
            val fragment = RecommendListDialog()
            fragment.arguments = args
            fragment.dollId = dollId
            return fragment
        }
    }

}
