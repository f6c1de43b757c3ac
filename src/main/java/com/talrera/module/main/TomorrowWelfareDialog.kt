/*
 * Shows a dialog listing welfare entries, each rendered by an anonymous adapter according to its
 * type. newInstance stores the list and the fromHome flag in fields rather than in arguments.
 * onViewCreated either dismisses right away or wires up the list, the spacing and the close
 * button. The first type-4 row bound starts the single MyTimer countdown on that row's holder, and
 * onDestroy cancels it. Action buttons route through APPUtils.dealUrl according to item type and
 * then dismiss the dialog.
 */
package com.talrera.module.main

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.bean.other.TomorrowWelfareInfo
import com.talrera.module.app.AppConfig
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogTomorrowWelfareBinding
import com.ruibin.szqq.R

class TomorrowWelfareDialog : CompatDialogK<DialogTomorrowWelfareBinding>() {

    private var fromHome: Boolean = false
    /**
     * Holds at most one countdown; it is created by the first bind of a type-4 row and cleared in
     * onDestroy.
     */
    private var timer: MyTimer? = null
    /**
     * Set by newInstance rather than the arguments Bundle, so a fragment recreated by the system
     * reaches onViewCreated with list uninitialized and dismisses itself.
     */
    private lateinit var list: List<TomorrowWelfareInfo.TWelfareInnerInfo>

    companion object {

        // The arguments Bundle is left empty; list and fromHome live only in the instance fields.
        @JvmStatic
        fun newInstance(
            list: List<TomorrowWelfareInfo.TWelfareInnerInfo>,
            fromHome: Boolean = false
        ): TomorrowWelfareDialog {
            val args = Bundle()
            val fragment = TomorrowWelfareDialog()
            fragment.setArguments(args)
            fragment.list = list
            fragment.fromHome = fromHome
            return fragment
        }
    }

    private inner class MyTimer : CountDownTimer {

        /**
         * Holder whose three time fields are rewritten on each tick; null when the two-argument
         * constructor is used, in which case the ticks update nothing.
         */
        var helper: BaseViewHolder? = null

        constructor(millisInFuture: Long, countDownInterval: Long) : super(
            millisInFuture,
            countDownInterval
        ) {
        }

        constructor(
            helper: BaseViewHolder,
            millisInFuture: Long,
            countDownInterval: Long,
        ) : this(millisInFuture, countDownInterval) {
            this.helper = helper
        }

        override fun onTick(millisUntilFinished: Long) {
            // Splits the remaining time into whole hours, minutes and seconds. For example,
            // 3,725,000 ms is 3725 s, which gives h=1, m=125/60=2 and s=125%60=5, shown as "01",
            // "02", "05". Hours are not wrapped at 24, and %02d prints every digit when there are
            // more than two.
            val h = millisUntilFinished / 1000 / 3600
            val m = millisUntilFinished / 1000 % 3600 / 60
            val s = millisUntilFinished / 1000 % 3600 % 60
            helper?.setText(R.id.a2a, String.format("%02d", h))
            helper?.setText(R.id.a2e, String.format("%02d", m))
            helper?.setText(R.id.a2n, String.format("%02d", s))
        }

        override fun onFinish() {

        }
    }

    override fun onDestroy() {
        // Cancelling before super stops ticks from writing into views after the dialog is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::list.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = object :
                RecyclerAdapter<TomorrowWelfareInfo.TWelfareInnerInfo>(
                    context,
                    R.layout.hn,
                    list
                ) {
                override fun convert(
                    helper: BaseViewHolder,
                    item: TomorrowWelfareInfo.TWelfareInnerInfo,
                ) {
                    // Type 4 shows the fz header and hides a2v; every other type does the
                    // opposite.
                    helper.setVisible(R.id.fz, item.type == 4)
                    helper.setVisible(R.id.a2v, item.type != 4)
                    val params =
                        helper.getView<TextView>(R.id.a7l).layoutParams as ConstraintLayout.LayoutParams
                    // Reset to the default on every bind so a recycled row does not keep the wider
                    // 0.695 set by type -1.
                    params.matchConstraintPercentWidth = 0.597f
                    var title: String? = item.name
                    var content: String? = item.desc

                    if (item.type == 4) {
                        // Anchors the content text below whichever header view is visible for this
                        // type.
                        params.topToBottom = helper.getView<View>(R.id.fz).id
                        // leftTime is treated as seconds and multiplied into milliseconds, and the
                        // timer ticks once per second; later type-4 binds reuse the existing
                        // timer.
                        if (timer == null) {
                            timer = MyTimer(helper, item.leftTime * 1000L, 1000L)
                            timer?.start()
                        }
                        helper.setVisible(R.id.a2f, true)
                        helper.setText(R.id.a2f, "去开通")
                        helper.setVisible(R.id.a88, false)
                    } else {
                        params.topToBottom = helper.getView<View>(R.id.a2v).id
                        // Hidden for -1 and 3; case -2 turns it back on, and cases 1 and 2 leave
                        // the choice to bindOpenStatus.
                        helper.setVisible(R.id.a2f, item.type != -1 && item.type != 3)
                        when (item.type) {
                            -1 -> {
                                helper.setVisible(R.id.a88, false)
                                params.matchConstraintPercentWidth = 0.695f
                                title = "其他福利："
                                content = "每日登录看看，你会发现更多福利哦～"
                            }

                            -2 -> {
                                helper.setVisible(R.id.a2f, true)
                                helper.setVisible(R.id.a88, false)
                                helper.setText(R.id.a2f, "做任务")
                                title = "任务奖励："
                                content = "完成任务可获得更多奖励"
                            }

                            1 -> {
                                // Content becomes two lines: target, then count.
                                content = "${item.target}\n${item.count}"
                                bindOpenStatus(item, helper)
                            }

                            2 -> {
                                content = "${item.target}\n${item.count}"
                                bindOpenStatus(item, helper)
                            }

                            3 -> {
                                content = "${item.target}\n${item.count}"
                                helper.setVisible(R.id.a88, true)
                                // Status 0 picks one label and any other status picks the second.
                                helper.setText(R.id.a88, if (item.status == 0) "待领取" else "已领取")
                            }
                        }
                    }
                    // The same title goes to both a2v and abs, so whichever header is visible
                    // shows it.
                    helper.setText(R.id.a2v, title)
                    helper.setText(R.id.abs, title)

                    helper.setText(R.id.a7l, content)

                    // Only the a2f button triggers navigation, not the whole row.
                    helper.setOnClickListener(R.id.a2f) {
                        onItemClick(item)
                    }
                }

                private fun bindOpenStatus(
                    item: TomorrowWelfareInfo.TWelfareInnerInfo,
                    helper: BaseViewHolder
                ) {
                    // Status 0 shows the action button; any other status hides it and shows the
                    // a88 label instead.
                    if (item.status == 0) {
                        helper.setVisible(R.id.a2f, true)
                        helper.setVisible(R.id.a88, false)
                        helper.setText(R.id.a2f, "去开通")
                    } else {
                        helper.setVisible(R.id.a2f, false)
                        helper.setVisible(R.id.a88, true)
                        helper.setText(R.id.a88, "已开通")
                    }
                }

                private fun onItemClick(item: TomorrowWelfareInfo.TWelfareInnerInfo) {
                    // Type -2 opens the task center and type 4 opens the H5 page built from
                    // AppConfig; every other type, including 1, 2 and 3, opens the wallet.
                    when (item.type) {
                        -2 -> {
                            APPUtils.dealUrl(context, "app://taskCenter")
                        }

                        4 -> {
                            APPUtils.dealUrl(context, AppConfig.H5_URL + AppConfig.H5NewWelfare)
                        }

                        else -> APPUtils.dealUrl(context, "app://myWallet")
                    }
                    // Dismisses after every routed click, whatever the type.
                    dismissAllowingStateLoss()
                }
            }
            rvList.addItemDecoration(
                LinearDivider(
                    0, resources.getDimensionPixelSize(R.dimen.zf)
                )
            )
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
                // Assumes a dialog opened with fromHome = true is hosted by HomeActivity; any
                // other host makes this cast throw.
                if (fromHome) (activity as HomeActivity).back()
            }
        }

    }
}
