/*
 * Shows the details of one prize-pool entry: its points, its probability or a random-gift label, a
 * title, and a list of detail images loaded from the server. The entry is passed in through
 * newInstance. If the view is created without it, the dialog closes itself.
 */
package com.talrera.module.fanshang

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.bean.other.DollsDetailsEntity
import com.talrera.bean.other.ShangChiBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogFanshangDetailBinding
import com.ruibin.szqq.R

class FanShangDetailDialog() : CompatDialogK<DialogFanshangDetailBinding>() {

    /**
     * Assigned only by newInstance and not stored in arguments, so a recreated dialog has it
     * unset.
     */
    private lateinit var lotteryVos: ShangChiBean.LotteryVos

    private val adapter by lazy { MyAdapter(activity, R.layout.gn) }

    companion object {
        fun newInstance(lotteryVos: ShangChiBean.LotteryVos): FanShangDetailDialog {
            val args = Bundle()
            val fragment = FanShangDetailDialog()
            fragment.arguments = args
            fragment.lotteryVos = lotteryVos
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.iu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::lotteryVos.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {
            tvPointValue.text = "${lotteryVos.point}积分"
            // When rewardType is negative, the fixed text replaces the percentage and the
            // probability label is hidden; otherwise the probability is passed through
            // APPUtils.subZeroAndDot and given a percent sign.
            tvProbabilityValue.text =
                if (lotteryVos.rewardType < 0) "随机抽赠" else APPUtils.subZeroAndDot(lotteryVos.probability) + "%"
            if (lotteryVos.rewardType < 0) {
                hideView(tvProbability)
            }
            // A non-empty loRewName is used as the prefix; if it is null or empty, the prefix
            // comes from ShangChiBean.getTypeString for the rewardType.
            tvTitle.text = "${
                if (lotteryVos.loRewName?.isNotEmpty() == true) lotteryVos.loRewName
                else ShangChiBean.getTypeString(lotteryVos.rewardType)
            }" +
                    "赏：${lotteryVos.dollName}"

            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = adapter

            loadDollsDetails()
        }
    }

    /**
     * Fetches the doll details and fills the list from image2; a failed request leaves the adapter
     * as it was.
     */
    private fun loadDollsDetails() {
        val service: DollService = App.retrofit.create(DollService::class.java)
        service.requestDollsDetails(lotteryVos.dollId)
            .enqueue(object : Tcallback<BaseEntity<DollsDetailsEntity>>() {
                override fun onCallback(t: BaseEntity<DollsDetailsEntity>, success: Int) {
                    if (success > 0) {
                        val image2 = t.data.image2 ?: ""
                        if (image2.isNotEmpty()) {
                            // Splits a comma-separated value, so "a.jpg,b.jpg" gives two rows; an
                            // empty piece between commas still becomes a row.
                            val split = image2.split(",")
                            adapter.setNewData(split.toList())
                        } else {
                            // Clearing the data lets the adapter fall back to the view that
                            // onBindLoadingView sets up.
                            adapter.setNewData(null)
                        }
                    }
                }
            })
    }

    private class MyAdapter(context: Context?, layoutId: Int) : RecyclerAdapter<String>(context, layoutId) {
        /**
         * Shows a text and an image in place of the list and hides the view with id cw.
         */
        override fun onBindLoadingView(helper: BaseViewHolder) {
            super.onBindLoadingView(helper)
            helper.setVisible(R.id.jk, true)
            helper.setVisible(R.id.cw, false)
            helper.setVisible(R.id.jm, true)
            helper.setText(R.id.jk, "暂无详细内容哦～")
            helper.setImageResource(R.id.jm, R.drawable.u_)
        }

        /**
         * Each item is one image URL from image2, loaded into the row's image view.
         */
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setImageUrl(R.id.ot, item)
        }
    }
}
