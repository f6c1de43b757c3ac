/*
 * Base class for one payment channel: it creates an order, hands the server's reply to the
 * subclass through pay, then polls the order status until it succeeds or gives up. The constructor
 * attaches a lifecycle observer to the activity, so returning to the screen after paying elsewhere
 * starts the polling. The created order's id lives in the companion orderId, which is shared by
 * every instance. checkOrderInternal copies it into currentOrderId, shows the cover dialog and
 * calls reqCheckOrder. That method retries through the main-thread executor and finally reports
 * through payCallback.onPayDone before removing the observer.
 */
package com.talrera.compose.pay

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.gson.Gson
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.bean.WxPayResp
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.ToastUtil

import de.greenrobot.event.EventBus

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call

import java.lang.reflect.Method

/**
 * T is the data type of a create-order reply; sendCreateOrder enqueues orderCallback as a
 * PrepayResp callback, so subclasses using it are expected to use PrepayResp.
 */
abstract class PayChannel<T>(
    act: FragmentActivity,
    protected var payService: PayService?,
    orderReq: PayReq
) {
    companion object {
        // @formatter:off
        const val Wexin = 1

        const val WxH5 = 2

        const val WxMini = 3

        const val AliH5 = 28

        const val ChinaPay = 22

        const val WxHFMini = 41

        @Deprecated("2025.10.17终止合作")
        const val HonorPay = 45

        const val Coin = "0"

        /**
         * Vip
         */
        const val Vip = "1"

        const val Express = "2"

        const val HoldMachine = "3"

        const val PostageExpress = "4"

        const val Huawei = 4 // 华为支付

        /**
         * 商城
         */
        const val Mall = "5"

        const val Kill = "6"

        const val FanShang = "7"

        const val LuckBag = "8"

        // @formatter:on

        var orderId: String? = null

        val googlePayUnit: Array<String> = arrayOf("com.marketasia.oversea", "com.bubbot.oversea")

        const val GooglePay = 98

        const val Ali = 0
    }

    protected var payReq: PayReq = orderReq

    protected var activity: FragmentActivity? = null

    var payCallback: PayAdapter? = null

    var payConfigCallback: PayAdapter? = null

    protected var requestBody: RequestBody? = null

    protected var eggIcon: String? = null

    /**
     * 当前订单ID
     */
    protected var currentOrderId: String? = null

    /**
     * Number of order-status queries made for the current order. It is reset to 0 on success, on
     * giving up, and when no order id is present, so a value of 0 means no polling is under way.
     */
    private var retryCount = 0

    /**
     * 支付参数
     */
    protected var payParam: String? = null

    /**
     * Handles the create-order reply: a null result, a non-positive transport or server code, or
     * any code other than 200 is reported as a failed creation.
     */
    protected var orderCallback: Tcallback<BaseEntity<T>>

    private var unregisterObserver: UnregisterObserver? = null

    /**
     * The observer is registered during construction so that an ON_RESUME after the user leaves
     * for an external payment app is already observed.
     */
    init {
        activity = act
        unregisterObserver = UnregisterObserver(this, orderReq.payType)
        activity!!.lifecycle.addObserver(unregisterObserver!!)

        orderCallback = object : Tcallback<BaseEntity<T>>() {
            override fun onCallback(result: BaseEntity<T>?, code: Int) {
                if (result == null) {
                    payCallback?.onCreateOrder(payReq, orderId, false)
                    showError(null)
                    return
                }
                if (code <= 0 || result.code <= 0) {
                    // Only this branch records the server code in payReq.site before reporting the
                    // failure.
                    payReq.site = result.code.toString()
                    payCallback?.onCreateOrder(payReq, orderId, false)
                    showError(result.msg)
                    return
                }

                if (result.code != 200) {
                    payCallback?.onCreateOrder(payReq, orderId, false)
                    showResultError(result)
                    return
                }

                // pay runs before orderId is updated from the PrepayResp, so inside pay the shared
                // orderId still holds its previous value. A 200 reply with null data throws here.
                pay(result.data!!)

                if (result.data is PrepayResp) {
                    val prepayResp = result.data as PrepayResp
                    orderId = prepayResp.orderId
                }

                payCallback?.onCreateOrder(payReq, orderId)
            }
        }
    }

    /**
     * Builds a JSON body only when isOpenPost is set; otherwise requestBody keeps whatever it held
     * before, which starts as null.
     */
    open fun createOrder() {
        if (payReq.isOpenPost) {
            val param = Gson().toJson(LUtils.toMap(payReq))
            val mediaType = MediaType.parse("application/json; charset=utf-8")
            requestBody = RequestBody.create(mediaType, param)
        }
    }

    /**
     * An inner class, so it reads payReq and retryCount of the enclosing channel; payChannel is
     * that same instance, passed in init.
     */
    inner class UnregisterObserver(private var payChannel: PayChannel<*>, var payType: Int) :
        LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            when {
                payType == ChinaPay -> {
                    payChannel.checkChinaPay()
                }

                // Channel codes from Wexin to WxMini, plus WxHFMini, are checked only when a
                // mini-program jump was shown and no polling is running. retryCount == 0 keeps a
                // resume during polling from starting a second loop.
                payType in Wexin..WxMini || payType == WxHFMini -> {
                    if (payReq.isShowMiniWxJump && retryCount == 0) {
                        if (payReq.isCheckOrderAfterPay()) {
                            checkOrderInternal(false)
                        } else {
                            postWxPayResult(true)
                        }
                    }
                }
            }
        }

        /**
         * Clearing the main-thread executor also drops any pending delayed check, so polling stops
         * with the activity.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            destroyObserver()
            AppExecutors.mainThread().clear()
            if (EventBus.getDefault().isRegistered(payChannel)) {
                EventBus.getDefault().unregister(payChannel)
            }
        }
    }

    /**
     * 检查中国银联支付是否成功
     */
    abstract fun checkChinaPay()

    /**
     * 延迟检查订单信息
     * @param delayMillis 延迟时间（毫秒）
     */
    protected open fun checkOrderDelayed(delayMillis: Long) {
        // Used for the one-second retries from reqCheckOrder; the check always runs with the
        // cover-closing flag left at true.
        AppExecutors.mainThread().post({
            checkOrderInternal()
        }, delayMillis)
    }

    protected open fun checkOrder(isCloseCover: Boolean = true) {
        AppExecutors.mainThread().post({
            checkOrderInternal(isCloseCover)
        }, 300L)
    }

    private fun checkOrderInternal(isCloseCover: Boolean = true) {
        // Dropping every pending post first ensures that only this check proceeds, even if a retry
        // and a resume-triggered check were both queued.
        AppExecutors.mainThread().clear()

        currentOrderId = orderId

        // 订单id为空，直接返回
        if (currentOrderId.isNullOrEmpty()) return

        retryCount++

        if (payReq.productType != HoldMachine) {
            val fragmentManager = activity!!.supportFragmentManager
            var fragment =
                fragmentManager.findFragmentByTag(ToastDialogFragment::class.java.simpleName)

            if (fragment == null) {
                fragment = if (payReq is PayReqV2) {
                    val req = payReq as PayReqV2
                    ToastDialogFragment.newInstance(req.chargeTips1, req.chargeTips2)
                } else {
                    ToastDialogFragment.newInstance()
                }
                fragment.isCharging = true
                fragment.showAllowingLoss(
                    activity!!.supportFragmentManager,
                    ToastDialogFragment::class.java.simpleName
                )
            } else {
                postWxPayResult(isCloseCover)
            }
        }

        reqCheckOrder()
    }

    private fun hideToastFragment() {
        val fragmentManager = activity!!.supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(ToastDialogFragment::class.java.simpleName)

        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Picks the query endpoint: Mall orders and plain PayReq use checkOrder, a PayReqV2 whose
     * vipId equals "baobao" uses the explicit path, and any other PayReqV2 uses checkOrderV2.
     */
    private fun reqCheckOrder() {
        // 为空直接返回
        if (currentOrderId.isNullOrEmpty()) {
            retryCount = 0
            return
        }

        var call: Call<BaseEntity<QueryOrderResp>>? = null
        if (payReq is PayReqV2) {
            val req = payReq as PayReqV2

            if (req.productType == Mall) {
                call = payService?.checkOrder(currentOrderId)

            } else {
                if (TextUtils.equals("baobao", payReq.vipId)) {
                    call = payService?.checkOrderV2("pay/pay/query", currentOrderId)

                } else {
                    call = payService?.checkOrderV2(currentOrderId)
                }
            }
        } else {
            call = payService?.checkOrder(currentOrderId)
        }

        // A call that has already been executed is not enqueued again, and no retry is scheduled.
        if (call?.isExecuted == true) return

        call?.enqueue(object : Tcallback<BaseEntity<QueryOrderResp>>() {
            override fun onCallback(result: BaseEntity<QueryOrderResp>?, code: Int) {
                if (result != null && code > 0 && result.code == 200) {
                    showError(null)
                    retryCount = 0
                    orderId = null

                    destroyMiniActivity()

                    // When the WeChat config must be refreshed, onPayDone waits for that request
                    // but fires whatever the config result.
                    if (!payReq.isRefreshWechatConfig || payReq.productType == Mall) {
                        payCallback?.onPayDone(true, currentOrderId, result.data)
                    } else {
                        var call: Call<BaseEntity<PayConfigInfo>>? = null
                        if (payReq is PayReqV2) {
                            val req = payReq as PayReqV2
                            call = payService?.reqWechatConfigV2(req.rmb)
                        } else {
                            call = payService?.reqWechatConfig()
                        }

                        call?.enqueue(object : Tcallback<BaseEntity<PayConfigInfo>>() {
                            override fun onCallback(configResult: BaseEntity<PayConfigInfo>?, configCode: Int) {
                                payCallback?.onPayDone(true, currentOrderId, result.data)
                            }
                        })
                    }

                    // Also removes the cover fragment, since destroyObserver calls
                    // hideToastFragment.
                    destroyObserver()
                } else if (retryCount <= 5) {
                    // 未查到支付结果，稍后重试
                    checkOrderDelayed(1000L)
                } else {
                    showError(null)
                    destroyMiniActivity()
                    // The max-attempt callbacks fire only when the count is exactly 6.
                    if (retryCount == 6) {
                        payConfigCallback?.onCheckOrderMaxDone(activity, currentOrderId)
                        payConfigCallback?.onCheckOrderMaxDoneV2(
                            activity,
                            currentOrderId,
                            payReq.productType
                        )
                    }
                    if (!eggIcon.isNullOrEmpty()) {
                        val resp = QueryOrderResp()
                        resp.eggIcon = eggIcon
                        payCallback?.onPayDone(false, currentOrderId, resp)
                    } else {
                        payCallback?.onPayDone(false, currentOrderId, null)
                    }
                    destroyObserver()
                    eggIcon = null
                    orderId = null
                    retryCount = 0
                }
            }
        }.showToast(retryCount == 6 && !payReq.isShowMiniWxJump))
    }

    /**
     * 小程序支付页面仍在运行时将其关闭
     */
    fun destroyMiniActivity() {
        // Calls a static isMiniAppRunning on the class named by payReq.className through
        // reflection. Any failure, such as a missing class or method, leaves isRunning false.
        var isRunning = false
        try {
            val clz: Class<*> = Class.forName(payReq.className)

            val method: Method =
                clz.getDeclaredMethod("isMiniAppRunning")
            isRunning = method.invoke(null) as Boolean
        } catch (e: Exception) {
        }

        // The activity is finished only when it is a MiniDialogActivity and the mini app reports
        // that it is running.
        val isMiniChannel = activity!!.javaClass.simpleName == "MiniDialogActivity"

        if (isRunning && isMiniChannel) {
            activity?.finish()
        }
    }

    protected abstract fun pay(data: T)

    /**
     * Removes the observer and the cover fragment. After the first call the observer reference is
     * null, so later calls only repeat the fragment removal.
     */
    fun destroyObserver() {
        // 不在要unregisterObserver
        unregisterObserver?.let {
            activity!!.lifecycle.removeObserver(it)
        }

        hideToastFragment()
        unregisterObserver = null
    }

    /**
     * 隐藏提示遮罩
     */
    fun hideCover() {
        // Dismisses the dialog, whereas hideToastFragment removes it with a raw fragment
        // transaction.
        val fragmentManager = activity!!.supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(ToastDialogFragment::class.java.simpleName)

        if (fragment != null) {
            (fragment as ToastDialogFragment).dismissAllowingStateLoss()
        }
    }

    protected fun sendCreateOrder() {
        val call = if (payReq is PayReqV2) {
            payService?.createOrderV2(requestBody)
        } else {
            payService?.createOrder(requestBody)
        }

        if (call?.isExecuted == true) return

        // The cast compiles with an unchecked warning and passes at runtime because of generic
        // erasure.
        call?.enqueue(orderCallback as Tcallback<BaseEntity<PrepayResp>>)
    }

    /**
     * 是否正在显示提示遮罩
     *
     * @return fragment.Visible
     */
    val isToastFragmentShowing: Boolean
        get() {
            // True only when the tagged cover fragment exists and is visible; a fragment that was
            // added but is hidden counts as not showing.
            val fragmentManager = activity!!.supportFragmentManager
            val fragment =
                fragmentManager.findFragmentByTag(ToastDialogFragment::class.java.simpleName)
            return fragment != null && fragment.isVisible
        }

    private fun postWxPayResult(isCloseCover: Boolean) {
        // This WxPayResp carries code 100 and tells subscribers whether to close the cover.
        val resp = WxPayResp()
        resp.code = 100
        resp.isCloseCover = isCloseCover
        EventBus.getDefault().post(resp)
    }

    protected fun showResultError(result: BaseEntity<T>) {
        hideCover()
        ToastUtil.show(result.msg)
        // The MsgEvent is posted only when the failed reply still carries data.
        val data = result.data ?: return
        EventBus.getDefault().post(MsgEvent.obtain(result.code, data))
    }

    protected fun showError(msg: String?) {
        hideCover()
        ToastUtil.show(msg)

        // The mini-program activity is closed only when there is a message to show; a null or
        // empty message just hides the cover.
        if (!msg.isNullOrEmpty()) {
            destroyMiniActivity()
        }
    }
}
