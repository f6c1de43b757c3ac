/*
 * Runs a countdown dialog that offers a hold-and-recharge choice. TimeCount starts in
 * onViewCreated, updates the button and time labels every second, and posts UpdateCountDown
 * events. The positive button reports to the listener and closes the dialog. The negative button
 * opens a confirmation whose give-up action also closes it. The click paths and the timer set
 * clickState, timedOut and giveUpClicked, and the dismiss handler registered in onCreate reads
 * these flags to choose the listener call, game-log id and log text.
 */
package com.talrera.module.wwj

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.talrera.bean.EventTypes
import com.talrera.compose.kt.writeLog
import com.talrera.module.base.CompatDialogK
import com.talrera.module.base.MyContext
import com.talrera.module.common.MessageDialog
import com.talrera.service.LogService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogBajiBeginBinding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus

class BajiBeginDialog : CompatDialogK<DialogBajiBeginBinding>(), View.OnClickListener {

    private var listener: ITwoBtnClick2Listener? = null
    private var timedOut: Boolean = false
    private var timer: TimeCount? = null
    /**
     * NONE until a choice is made. TRUE after the positive button. FALSE after a confirmed
     * give-up, or after a timeout with no choice. The dismiss handler acts only on FALSE.
     */
    private var clickState: ClickState = ClickState.NONE
    private var logName: String? = null // 日志用，日志进行简化合并
    private var giveUpClicked: Boolean = false

    companion object {
        const val DIALOG_BAJI_BEGIN = 5

        @JvmStatic
        fun newInstance(listener: ITwoBtnClick2Listener): BajiBeginDialog {

            val args = Bundle()
            val fragment = BajiBeginDialog()
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }
    }

    /**
     * Countdown length in seconds. Zero or a negative value is reset to 60 in onViewCreated, so 60
     * gives a 60000 ms timer ticking every 1000 ms.
     */
    var leftTime: Int = 60

    enum class ClickState {
        NONE, TRUE, FALSE
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListening {
            if (clickState == ClickState.FALSE) {
                // On a timeout only event 25 and its log line are sent, and the listener's left
                // button is not called.
                if (timedOut) {
                    APPUtils.sendGameLog(25)
                    LogService.writeLogx("$logName：超时自动放弃")
                } else {
                    listener?.onClickLeftBtn(DIALOG_BAJI_BEGIN, this@BajiBeginDialog)
                    val text: String
                    val eventId: Int
                    if (giveUpClicked) {
                        giveUpClicked = false
                        eventId = 23
                        text = "点击放弃霸机"
                    } else {
                        eventId = 21
                        text = "点击关闭"
                    }
                    timer?.cancel()
                    APPUtils.sendGameLog(eventId)
                    LogService.writeLogx("$logName：$text")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (leftTime <= 0) {
            leftTime = 60
        }
        timer = TimeCount(leftTime * 1000L, 1000L)
        timer?.start()
        viewBinding?.apply {
            negative.setOnClickListener(this@BajiBeginDialog)
            positive.setOnClickListener(this@BajiBeginDialog)
        }
        logName = "霸机闪充"
        writeLog("弹出:${logName}弹框")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.negative -> {
                showGiveUpConfirm()
            }

            R.id.positive -> {
                clickState = ClickState.TRUE
                listener?.onClickRightBtn(DIALOG_BAJI_BEGIN, this)
                LogService.writeLogx("$logName：点击霸机闪充")
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only the give-up button gets a listener here, so choosing to continue leaves clickState and
     * the timer unchanged.
     */
    private fun showGiveUpConfirm() {
        MessageDialog.newCleanIns()
            .setTitle("余额不足了，确定要放弃霸机充值机会吗？")
            .setCloseShow(false)
            .setButton("放弃并下机", "继续霸机充值")
            .setNegativeListener {
                clickState = ClickState.FALSE
                recordResult(-1)
                // Set before dismissing so that the dismiss handler logs event 23 instead of 21.
                giveUpClicked = true
                dismissAllowingStateLoss()
            }
            .showAllowingLoss(childFragmentManager, null)
    }

    /**
     * Cancels and drops the timer so no further ticks or onFinish run. It does not dismiss the
     * dialog.
     */
    fun close() {
        timer?.cancel()
        timer = null
    }

    /**
     * Appends the code to the shared MyContext.bajiRecord list, then posts SendBajiLog to EventBus
     * subscribers.
     */
    private fun recordResult(code: Int) {
        MyContext.bajiRecord.add(code)
        EventBus.getDefault().post(EventTypes.SendBajiLog())
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            timedOut = true
            // After a positive click clickState stays TRUE, so only the zero countdown is posted
            // and neither GiveUpKeep nor a dismissal follows.
            if (clickState == ClickState.NONE) {
                clickState = ClickState.FALSE
            }
            val event = EventTypes.UpdateCountDown()
            event.time = 0
            EventBus.getDefault().post(event)

            if (clickState == ClickState.FALSE) {
                EventBus.getDefault().post(EventTypes.GiveUpKeep())
                dismissAllowingStateLoss()
            }
        }

        override fun onTick(millisUntilFinished: Long) {

            // Integer division floors the value, e.g. 59999 ms shows 59s.
            val time = millisUntilFinished / 1000
            viewBinding?.positive?.text = "霸机充值 (${time}s)"
            viewBinding?.time?.text = "${time}s"

            val event = EventTypes.UpdateCountDown()
            // The event carries milliseconds, not the floored seconds shown in the labels.
            event.time = millisUntilFinished
            EventBus.getDefault().post(event)
        }
    }
}
