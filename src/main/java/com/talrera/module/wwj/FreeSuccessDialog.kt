/*
 * Shows a list of free awards in a dialog with a countdown that closes it on its own, and reports
 * how the dialog was closed. newInstance stores the award list. onCreate registers the dismiss
 * handler. onViewCreated starts TimeCount, binds the list and picks the background and list
 * proportions from the number of awards. TimeCount updates the positive button and buttonLeftTime
 * every second and dismisses the dialog when time runs out. The nextClicked flag is set by the
 * negative button and read by the dismiss handler, which logs event 21 for that button or event 22
 * for a timeout.
 */
package com.talrera.module.wwj

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.bean.Award
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.kt.writeLog
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.voicebroadcast.databinding.DialogFreeSuccessBinding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus
import com.talrera.module.common.adapter.RecyclerAdapter

/**
 * 体验机-免费抓中
 */
class FreeSuccessDialog : CompatDialogK<DialogFreeSuccessBinding>() {

    var freeAwards: List<Award>? = null
    var listener: ITwoBtnClick2Listener? = null

    /**
     * Whole seconds left as of the latest tick, written by TimeCount and set to 0 when the
     * countdown ends.
     */
    var buttonLeftTime = 0L

    /**
     * 埋点：点击下次再来
     */
    private var nextClicked = false

    /**
     * 埋点：弹出
     */
    private var tag: String? = null

    //默认：10s
    var leftTime = 10

    /**
     * Created and started in onViewCreated.
     */
    private var timer: TimeCount? = null

    companion object {
        @JvmStatic
        fun newInstance(freeAwards: List<Award>) = FreeSuccessDialog().apply {
            // The Bundle stays empty because the award list is kept only in this field, so a
            // recreated dialog has no awards.
            arguments = Bundle()
            this.freeAwards = freeAwards
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both the negative button and the timer end here, so onClickLeftBtn(7, ...) is called
        // whatever the cause.
        setOnDismissListening { _ ->
            listener?.onClickLeftBtn(7, this@FreeSuccessDialog)

            val event: Int
            val text: String

            if (nextClicked) {
                // Reset after reading so that a later dismissal without the negative button counts
                // as a timeout.
                nextClicked = false
                event = 21
                text = "点击下次再来"
            } else {
                event = 22
                text = "超时自动放弃"
            }

            APPUtils.sendGameLog(event)
            // tag is assigned only at the end of onViewCreated, so it reads null if the dialog
            // closes before then.
            LogUtil.dx("$tag：$text")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.let {

            // A value of 0 means unset and falls back to 10. For example, 10 becomes a 10000 ms
            // timer that ticks every 1000 ms.
            if (leftTime == 0) leftTime = 10
            timer = TimeCount(leftTime * 1000L, 1000L)
            timer?.start()

            it.rvList.layoutManager = LinearLayoutManager(context)
            it.rvList.adapter = object : RecyclerAdapter<Award>(context, R.layout.du, freeAwards) {
                @SuppressLint("SetTextI18n")
                override fun convert(helper: BaseViewHolder, item: Award) {
                    // The quantity badge shows only for items that are not coin and have more than
                    // one unit. For example, vip with num 3 shows "x3".
                    helper.setVisible(R.id.a7c, item.type != "coin" && item.num > 1)
                    helper.setText(R.id.a7c, "x${item.num}")

                    var goodsNum: String = ""
                    val goodsTitle: String = when (item.type) {
                        "coin", "gold", "charge" -> {
                            goodsNum = item.awardNum
                            "金币"
                        }
                        "vip" -> {
                            goodsNum = item.awardNum
                            "天会员"
                        }
                        "revive" -> {
                            goodsNum = item.awardNum
                            "次畅玩"
                        }
                        "express" -> {
                            "包邮\n一次"
                        }
                        else -> {
                            ""
                        }
                    }

                    helper.setText(R.id.aaz, item.awardTitle)

                    helper.setText(R.id.a7l, item.awardDesc)
                    helper.setVisible(R.id.a7l, !item.awardDesc.isNullOrEmpty())

                    helper.setVisible(R.id.a73, goodsNum.isNotEmpty())
                    helper.setText(R.id.a73, goodsNum)
                    helper.setText(R.id.a6i, goodsTitle)
                }
            }

            var image = R.drawable.tg

            var paddingTop =  App.mContext.resources.getDimensionPixelSize(R.dimen.p9)
            var paddingBottom =  App.mContext.resources.getDimensionPixelSize(R.dimen.to)
            var recyclerRatio = "269:209"
            var dividerEdge = 0

            // A missing freeAwards list and sizes other than 1 or 2 keep the default image,
            // padding and ratio.
            when (freeAwards?.size) {
                2 -> {
                    image = R.drawable.th
                    // Each known list size swaps in its own image, divider edge, bottom margin and
                    // height ratio.
                    dividerEdge =  App.mContext.resources.getDimensionPixelSize(R.dimen.xx)
                    paddingBottom =  App.mContext.resources.getDimensionPixelSize(R.dimen.rg)
                    recyclerRatio = "269:170"
                }

                1 -> {
                    image = R.drawable.ti
                    dividerEdge =  App.mContext.resources.getDimensionPixelSize(R.dimen.xz)
                    paddingBottom =  App.mContext.resources.getDimensionPixelSize(R.dimen.wq)
                    recyclerRatio = "269:101"
                }
            }

            it.base.setImageResource(image)

            (it.rvList.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = recyclerRatio
            (it.rvList.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = paddingBottom

            // dividerEdge stays 0 unless the list has one or two awards.
            it.rvList.addItemDecoration(LinearDivider(0, paddingTop, dividerEdge))

            it.negative.setOnClickListener {
                // Set before dismissing so the dismiss handler logs event 21 instead of 22.
                nextClicked = true
                dismissAllowingStateLoss()
            }

            it.positive.setOnClickListener {
                // This button does not dismiss the dialog itself, and the countdown keeps running
                // after it is pressed.
                listener?.onClickRightBtn(0, this)
                writeLog("$tag：点击再来一局")
            }

            // Posted each time the view is created.
            EventBus.getDefault().post(MsgEvent.obtain(2049))

            tag = "体验机（含奖励）"
            LogUtil.dx("弹出：$tag")
        }
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            buttonLeftTime = 0
            // Cleared so the dismissal that follows is logged as a timeout.
            nextClicked = false
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates. For example, 9500 ms shows as "9s".
            val secUntilFinished = millisUntilFinished / 1000
            buttonLeftTime = secUntilFinished
            viewBinding?.positive?.text = "继续游戏 (${secUntilFinished}s)"
        }
    }


}
