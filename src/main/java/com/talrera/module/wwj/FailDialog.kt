/*
 * Shows the "catch failed" dialog with a countdown on the retry button, and closes itself when the
 * countdown ends. The click handler and the timer both write clickState. The dismiss listener set
 * in onCreate reads it and reports giving up only when it is FALSE: it calls the left-button
 * callback and logs 21 for a button press or 22 after a timeout. The instance must come from
 * newInstance, which sets gameResultIq, or onViewCreated closes it at once.
 * setReserveCountAndFlush can change the queue tip while the dialog is visible.
 */
package com.talrera.module.wwj

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.talrera.bean.live.GameResultIq
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.service.LogService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogCatchFailBinding
import com.ruibin.szqq.R

class FailDialog : CompatDialogK<DialogCatchFailBinding>(), View.OnClickListener {
    enum class ClickState { NONE, TRUE, FALSE }

    private var listener: ITwoBtnClick2Listener? = null
    /**
     * NONE until the user or the timer acts; only FALSE makes the dismiss listener report giving
     * up.
     */
    private var clickState: ClickState = ClickState.NONE
    private lateinit var gameResultIq: GameResultIq
    private var countDownTimer: TimeCount? = null

    /**
     * 剩余多少秒后结束倒计时
     */
    var leftTime = 10
    var isInRoom = true

    /**
     * 预约人数
     */
    var reserveCount = 0
    private var title: String? = null
    /**
     * Set only by TimeCount.onFinish; it tells the dismiss listener which log state to send.
     */
    private var timedOut = false
    fun setReserveCountAndFlush(reserveCount: Int) {
        this.reserveCount = reserveCount
        updateReserveTips()
    }

    /**
     * A positive queue count takes precedence over the retry hint, and catchType "6" picks the
     * alternate hint; nothing happens before the view binding exists.
     */
    private fun updateReserveTips() {
        if (reserveCount > 0) {
            viewBinding?.tvReverseTips?.text = "${reserveCount}人正在排队中，放弃后需重新排队哦"
        } else {
            viewBinding?.tvReverseTips?.let { tips ->
                if (gameResultIq.hit.catchType == "6") tips.text = "更多赏品在等你哦，是否继续抓赏？"
                else tips.text = "连续抓更容易中，再试试吧~"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A system-recreated dialog has no result, because it is held only in a field.
        if (!::gameResultIq.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.let { binding ->
            binding.negative.setOnClickListener(this)
            binding.positive.setOnClickListener(this)
            // A zero leftTime falls back to 10; for example, 10 gives a 10000 ms timer ticking
            // every 1000 ms.
            if (leftTime == 0) leftTime = 10
            countDownTimer = TimeCount(leftTime * 1000L, 1000).apply { start() }

            // If any conversion or lookup here throws, the tip is left as it is in the layout.
            try {
                gameResultIq.guaranteeCatch?.apply {
                    // The guarantee tip shows only if both values are positive and
                    // currentTradingValue has reached consecutiveCount. For example, with count 3,
                    // current "4" and total "10", it reads "您已连续抓了4次。" followed by the template
                    // with {x} replaced by 10.
                    if (totalTradingValue.toInt() > 0 && App.myAccount.data.switchData.consecutiveCount > 0) {
                        if (currentTradingValue.toInt() >= App.myAccount.data.switchData.consecutiveCount
                        ) {
                            val guaranteedWinTipText =
                                App.myAccount.data.switchData.guaranteedWinTipText.replace(
                                    "{x}", gameResultIq.guaranteeCatch.totalTradingValue
                                )
                            binding.tvBaojiaTips.text =
                                "您已连续抓了${gameResultIq.guaranteeCatch.currentTradingValue}次。${guaranteedWinTipText}"
                        }

                    }
                }
            } catch (e: Exception) {
            }

            updateReserveTips()
        }
        title = "抓取失败"
        LogService.writeLogx("弹出:${title}弹框")

    }

    override fun onClick(v: View) {
        // FALSE is the default, so only the positive button keeps the later dismissal from being
        // reported as giving up.
        clickState = ClickState.FALSE
        when (v.id) {
            R.id.positive -> {
                clickState = ClickState.TRUE
                listener?.onClickRightBtn(1, this)
                // In the room the dialog stays open after a retry, and its timer keeps running.
                if (!isInRoom) {
                    dismissAllowingStateLoss()
                }
                LogService.writeLogx("${title}：点击再来一局")
            }
            R.id.negative -> dismissAllowingStateLoss() // the dismiss listener gives up
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListening {
            // After a retry click, clickState is TRUE, so a later dismissal, including one from
            // the timer, reports nothing.
            if (clickState == ClickState.FALSE) {
                listener?.onClickLeftBtn(1, this)
                val stateStr: String
                val birdState: Int
                if (timedOut) {
                    stateStr = "超时自动放弃"
                    birdState = 22
                } else {
                    stateStr = "点击下次再来"
                    birdState = 21
                }
                APPUtils.sendGameLog(birdState)
                LogService.writeLogx("${title}：${stateStr}")
            }
        }
    }

    override fun onDestroy() {
        // Stops onTick and onFinish from touching a dialog that is already gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * 按钮上的倒计时，结束时自动关闭弹框
     *
     */
    internal inner class TimeCount// 参数依次为总时长,和计时的时间间隔
    (l: Long, l1: Long) : CountDownTimer(l, l1) {

        override fun onTick(sec: Long) {
            //每隔countDownInterval秒会回调一次onTick()方法
            viewBinding?.positive?.text = String.format("%s %ds", "继续游戏", sec / 1000)
        }

        override fun onFinish() {//计时完毕时触发
            timedOut = true
            // A TRUE set by an earlier retry click is kept, so a timeout after retrying is not
            // logged as giving up.
            if (clickState == ClickState.NONE) {
                clickState = ClickState.FALSE
            }
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(gameResultIq: GameResultIq, listener: ITwoBtnClick2Listener): FailDialog {
            val args = Bundle()
            val fragment = FailDialog()
            fragment.arguments = args
            fragment.listener = listener
            fragment.gameResultIq = gameResultIq
            return fragment
        }
    }
}
