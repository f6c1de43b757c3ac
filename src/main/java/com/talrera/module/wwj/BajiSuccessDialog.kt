/*
 * Shows a two-button dialog with a countdown, records how the session ended, and reports that
 * outcome once the dialog is dismissed. The negative button or the timer's finish sets clickState,
 * closeReason and a record code, then dismisses. The dismiss handler registered in onCreate reads
 * those fields, so they must be set before dismissAllowingStateLoss is called. Only a FALSE
 * clickState leads to the left-button callback and the game log.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.talrera.bean.EventTypes
import com.talrera.compose.kt.showToast
import com.talrera.compose.kt.writeLog
import com.talrera.module.base.CompatDialogK
import com.talrera.module.base.MyContext
import com.talrera.service.LogService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogBajiSuccessBinding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic

class BajiSuccessDialog : CompatDialogK<DialogBajiSuccessBinding>(), View.OnClickListener {

    private var title: String? = null
    private var countTimer: TimeCount? = null
    //超时了
    private var timeout = false
    private var listener: ITwoBtnClick2Listener? = null

    /**
     * Set only by the negative button, and cleared when the dismiss handler reads it to pick its
     * log text.
     */
    private var needReplay = false

    enum class ClickState {
        NONE, TRUE, FALSE
    }

    // 关闭方式: 1: 左边按钮， 2: 超时计时
    private var closeReason = 0
    /**
     * Countdown length in seconds, read once in onViewCreated; changing it after the view exists
     * has no effect.
     */
    var leftTime: Int = 60

    /**
     * Stays NONE until a button is pressed or the timer finishes; the dismiss handler acts only on
     * FALSE.
     */
    private var clickState: ClickState = ClickState.NONE

    /**
     * Appends the code to MyContext.bajiRecord and posts SendBajiLog; the negative button records
     * -7 and the timeout records -6.
     */
    private fun recordBaji(type: Int) {
        MyContext.bajiRecord.add(type)
        EventBus.getDefault().post(EventTypes.SendBajiLog())
    }

    companion object {
        const val DIALOG_BAJI_SUCCESS = 5

        @JvmStatic
        fun newInstance(listener: ITwoBtnClick2Listener): BajiSuccessDialog {
            val args = Bundle()
            val fragment = BajiSuccessDialog()
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListening {
            if (clickState == ClickState.FALSE) {
                listener?.onClickLeftBtn(DIALOG_BAJI_SUCCESS, this)
                val logInfo = when {
                    needReplay -> {
                        needReplay = false
                        "点击下次再来"
                    }
                    else -> "点击关闭"
                }
                // game log code for the way the dialog was closed
                var logCode = when (closeReason) {
                    // The negative button gives 26 and the timer gives 27; 21 applies when
                    // closeReason is still 0 because the dialog closed some other way.
                    1 -> 26
                    2 -> 27
                    else -> 21
                }
                // A timeout overrides both the code and the text, so a timer finish always logs
                // 27.
                val logInfo2 = if (timeout) {
                    logCode = 27
                    "超时自动放弃"
                } else {
                    logInfo
                }
                APPUtils.sendGameLog(logCode)
                LogService.writeLogx("$title：$logInfo2")
            }
        }
    }

    override fun onDestroy() {
        // Cancelling keeps a pending onFinish from recording and dismissing after the dialog is
        // destroyed.
        countTimer?.cancel()
        super.onDestroy()

    }

    override fun onClick(v: View) {
        when (v.id) {
            //继续抓零食
            R.id.positive -> {
                clickState = ClickState.TRUE
                // Dismissal is left to the listener; clickState TRUE keeps the dismiss handler
                // from logging.
                listener?.onClickRightBtn(0, this)
                writeLog("$title：点击再来一局")
            }

            R.id.negative -> {
                clickState = ClickState.FALSE
                showToast(1, "放弃霸机，已下机")
                recordBaji(-7)
                closeReason = 1
                needReplay = true
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        countTimer = TimeCount(leftTime * 1000L, 1000)
        countTimer?.start()

        viewBinding?.let {
            it.negative.setOnClickListener(this@BajiSuccessDialog)
            it.positive.setOnClickListener(this@BajiSuccessDialog)
        }

        title = "霸机充值成功"
        writeLog("弹出:${title}弹框")
    }

    inner class TimeCount(millisInFuture: Long,
                          countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(l: Long) {
            // Integer division truncates, so 59600 ms left shows 59.
            val temp = l / 1000

            viewBinding?.positive?.text = String.format("%s (%ds)", "继续抓零食", temp)
        }

        override fun onFinish() {

            // If the positive button was already pressed, clickState stays TRUE and the dismiss
            // handler skips the callback and log, though timeout and the -6 record still apply.
            if (clickState === ClickState.NONE) {
                clickState = ClickState.FALSE
            }
            timeout = true
            recordBaji(-6)
            closeReason = 2
            dismissAllowingStateLoss()
        }
    }


}
