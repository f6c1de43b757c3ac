/*
 * Polls the server for the result of a hold order and shows a button whose text and action depend
 * on the time left. queryOrder runs once in onViewCreated and reposts itself every 3 s through the
 * handler while the order is pending. A result with time left updates the account coin amount and
 * posts a HoldMachineContent. A result without time left goes to onQueryFailed, which records -4,
 * posts GiveUpKeep and closes. The time left comes from MyTimer when leftTime is positive, or from
 * UpdateCountDown events when it is negative.
 */
package com.talrera.module.wwj

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import com.talrera.bean.EventTypes
import com.talrera.bean.im.HoldMachineContent
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayService
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.base.MyContext
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.voicebroadcast.databinding.DialogBajiQueryBinding
import de.greenrobot.event.EventBus

class BajiQueryDialog : CompatDialogK<DialogBajiQueryBinding>() {
    /**
     * Set in newInstance and kept in the arguments; leftTime and resetTime are set only in newInstance.
     */
    private lateinit var orderId: String
    /**
     * In seconds. When resetTime is true it is set to 0, and 0 starts no timer and registers no
     * subscriber.
     */
    private var leftTime: Long = 0
    private var timer: MyTimer? = null
    private var resetTime = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * When true, the button shows the return text and only closes the dialog. When false, it shows
     * the leave text and gives up through onQueryFailed.
     */
    private var canReturn = true
    private val queryRunnable = Runnable { queryOrder() }


    companion object {
        @JvmStatic
        fun newInstance(orderId: String, leftTime: Long, resetTime: Boolean): BajiQueryDialog {

            val args = Bundle()
            args.putString("orderId", orderId)
            val fragment = BajiQueryDialog()
            fragment.arguments = args
            fragment.orderId = orderId
            fragment.leftTime = leftTime
            fragment.resetTime = resetTime
            return fragment
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the id back from the arguments. An empty id makes queryOrder close the dialog at
        // once.
        orderId = arguments?.getString("orderId") ?: ""
        if(resetTime){
            leftTime = 0
        }
        // Subscribes only for a negative value, so the button then follows posted UpdateCountDown
        // events instead of a local timer.
        if (leftTime < 0L) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        timer?.cancel()
        // Removing the pending queryRunnable stops polling once the dialog is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    fun onEventMainThread(ev: EventTypes.UpdateCountDown) {
        val time = ev.time
        // Example: 31000 ms gives 31 > 0, so the button keeps the return action. Below 1000 ms it
        // switches to leave.
        updateButtonText(time / 1000 > 0)
        LogUtil.d("Query2 ${time / 1000}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            LogUtil.d("Query1 ${leftTime < 0 || leftTime > 30L}")
            // A negative value or one above 30 allows returning. For example, leftTime 20 starts
            // on leave.
            updateButtonText(leftTime < 0 || leftTime > 30L)
            aeUfo.playAnimation()
            stButton.setOnClickListener {
                if (canReturn) {
                    dismissAllowingStateLoss()
                } else {
                    onQueryFailed()
                }
            }
            if (leftTime > 0) {
                timer = MyTimer(leftTime * 1000, 1000)
                timer?.start()
            }

        }
        queryOrder()

    }

    private fun queryOrder() {
        if (orderId.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        val service = App.retrofit.create(PayService::class.java)
        val call = service.checkHoldOrderV2(orderId)
        call.enqueue(object : Tcallback<BaseEntity<QueryOrderResp>>() {
            override fun onCallback(resp: BaseEntity<QueryOrderResp>?, code: Int) {
                // A non-positive code returns without rescheduling, so polling stops after a
                // failed call.
                if (code <= 0) {
                    return
                }
                val datum = resp?.data ?: return
                // Ignores results that arrive after the dialog is detached.
                if (!isAdded) {
                    return
                }
                when (datum.status) {
                    // With status 0, time left schedules another query in 3000 ms, and no time
                    // left gives up.
                    0 -> {
                        if (datum.leftTime <= 0) {
                            onQueryFailed()
                        } else {
                            handler.postDelayed(queryRunnable, 3000)
                        }
                    }

                    else -> {
                        if (datum.leftTime > 0) {
                            App.myAccount.data.amount = datum.coin
                            EventBus.getDefault().post(App.myAccount)
                            MyContext.bajiRecord.add(5)

                            val content = HoldMachineContent()
                            val machine = HoldMachineContent.HoldMachine()
                            machine.amount = datum.coin
                            machine.leftTime = datum.leftTime.toLong()
                            machine.effect = "true"
                            content.holdMachine = machine
                            EventBus.getDefault().post(content)
                            dismissAllowingStateLoss()
                        } else {
                            onQueryFailed()
                        }
                    }
                }
            }

        })
    }

    /**
     * 霸机超时或查询结果为未成功时，放弃霸机
     */
    private fun onQueryFailed() {
        APPUtils.reportEvent("hold_newuser_button_fail")
        MyContext.bajiRecord.add(-4)
        LogUtil.dx("霸机购买项选择弹窗：霸机超时")
        EventBus.getDefault().post(EventTypes.GiveUpKeep())
        dismissAllowingStateLoss()
    }

    private fun updateButtonText(b: Boolean) {
        canReturn = b
        if (b) {
            viewBinding?.stButton?.text = "手滑了，返回充值"
        } else {
            viewBinding?.stButton?.text = "下机走人"
        }
    }

    inner class MyTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            LogUtil.d("Query3 $seconds")
            // More than 30 seconds keeps the return action. For example, 30999 ms floors to 30 and
            // switches to leave.
            val canReturn = seconds > 30L
            updateButtonText(canReturn)
        }

        /**
         * Running out of local time gives up in the same way as a failed query.
         */
        override fun onFinish() {
            onQueryFailed()
        }
    }
}
