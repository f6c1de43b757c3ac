/*
 * Runs one payment through Alipay on top of PayChannel: createOrder sends the order request, and
 * pay receives the prepay response. For payType 28, the sign either goes to host hooks on
 * payConfigCallback or opens as a deep link, and the result comes back as an AliPayH5Resp on
 * EventBus. Other pay types run PayTask.payV2 on a background executor, and AliHandler gets its
 * result on the main looper. Both routes end in checkOrder or payCallback.onPayDone, using the
 * orderId, payParam and eggIcon set in pay.
 */
package com.talrera.compose.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.talrera.compose.bean.AliPayH5Resp
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayResult
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.HelperAdapter
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import de.greenrobot.event.EventBus

class AliPay(act: FragmentActivity, service: PayService?, orderReq: PayReq) : PayChannel<PrepayResp>(
    act,
    service,
    orderReq
) {

    companion object {
        const val SDK_PAY_FLAG = 1
    }

    private fun launchAlipayIntent(resp: PrepayResp) {
        resp.sign = resp.sign.replace(
            "thirdPartSchema=xhDoll",
            "thirdPartSchema=${ComposeManager.mContext.packageName}Compose://?name=" + "${this.activity!!.javaClass.name}/"
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(resp.sign))
        if (intent.resolveActivity(ComposeManager.mContext.packageManager) != null) {
            this.activity!!.startActivityForResult(intent, 9988)
        } else {
            showError("请先安装支付宝APP,若已安装,请升级版本到最新版本！")
        }
    }

    override fun pay(data: PrepayResp) {

        // An amount of exactly "0" skips Alipay and reports success at once, with only submitIds
        // set on the response.
        if ("0" == data.rmb) {
            val resp = QueryOrderResp()
            resp.submitIds = data.submitIds
            showError(null)
            destroyMiniActivity()
            payCallback?.onPayDone(true, data.orderId, resp)
            return
        }

        if (data.sign.isNullOrEmpty()) {
            showError("未返回支付宝签名，配置出错，请联系客服！")
            return
        }

        val startapp = data.sign.startsWith("alipays://platformapi/startapp")
        LogUtil.d("阿里支付类型： $payReq")
        if (payReq.payType == 28) {
            // The check stops repeat calls from registering twice; onEventMainThread unregisters
            // after one event.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
            orderId = data.orderId
            if (payReq.isAutoHandleAliMini) {
                if (!startapp) {
                    payConfigCallback?.onPayH5(this.activity, data.sign, true)
                } else {
                    var isActive = false
                    try {
                        // Any reflection failure (missing class or method, or a non-Boolean
                        // result) leaves isActive false, so the link opens directly.
                        val clazz = Class.forName(payReq.className)
                        isActive = clazz.getDeclaredMethod("isMiniAppRunning").invoke(null) as Boolean
                    } catch (e: Exception) {
                    }
                    val isAliMinActivity = this.activity!!.javaClass.simpleName == "MiniDialogActivity"
                    // When the mini app is running and this activity is not MiniDialogActivity,
                    // the launch waits until the host calls the adapter's onAlipayHFMiddle, which
                    // swaps in that activity first.
                    if (isActive && !isAliMinActivity) {
                        val adapter = object : HelperAdapter() {
                            override fun onAlipayHFMiddle(activity: FragmentActivity) {
                                super.onAlipayHFMiddle(activity)
                                destroyObserver()
                                this@AliPay.activity = activity
                                launchAlipayIntent(data)
                            }
                        }
                        payConfigCallback?.onPayJumpBeforeV2(this.activity, 28, adapter)
                    } else {
                        launchAlipayIntent(data)
                    }
                }
            } else {
                // Without auto handling, both kinds of sign go to the host, with isH5 true only
                // for signs that lack the startapp prefix.
                payConfigCallback?.onPayH5(activity, data.sign, !startapp)
            }
        } else {
            eggIcon = data.eggIcon
            orderId = data.orderId
            payParam = data.extraOrderId
            //付款逻辑
            if (aliHandler == null) {
                aliHandler = AliHandler(Looper.getMainLooper())
            }
            // payV2 blocks, so it runs off the main thread and posts its result map to AliHandler
            // as a SDK_PAY_FLAG message.
            AppExecutors.diskIO().execute {
                val alipay = PayTask(activity)
                val result = alipay.payV2(data.sign, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                aliHandler!!.sendMessage(msg)
            }
        }
    }

    /**
     * 收到支付宝H5支付结果事件
     */
    fun onEventMainThread(event: AliPayH5Resp) {
        // The event content is not read: checkOrder(false) runs when the request asks for a check
        // after payment, otherwise showError(null) and destroyMiniActivity are called.
        if (payReq.isCheckOrderAfterPay()) checkOrder(false) else {
            showError(null)
            destroyMiniActivity()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @SuppressLint("HandlerLeak")
    private var aliHandler: AliHandler? = null

    override fun createOrder() {
        super.createOrder()
        // isOpenPost wins over isOldCreateOrder; with a null payService no request is sent.
        if (payReq.isOpenPost) sendCreateOrder() else if (payReq.isOldCreateOrder) {
            payService?.createOldOrder(LUtils.toMap(payReq))?.enqueue(orderCallback)
        } else payService?.createOrder(LUtils.toMap(payReq))?.enqueue(orderCallback)
    }

    /**
     * No-op: results for this channel come through AliHandler or onEventMainThread.
     */
    override fun checkChinaPay() {
    }

    @SuppressLint("HandlerLeak")
    inner class AliHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // A null result shows an error and never calls payCallback.
                    msg.obj ?: run {
                        showError("支付异常")
                        return
                    }

                    @Suppress("UNCHECKED_CAST")
                    val result = PayResult(msg.obj as Map<String, String>)

                    // Only "9000" counts as success; any other status reports failure with
                    // payParam and eggIcon, then clears orderId.
                    val resultStatus = result.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if ("9000" == resultStatus) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (payReq.isCheckOrderAfterPay()) checkOrder() else {
                            showError(null)
                            payCallback?.onPayDone(true, orderId, null)
                            destroyMiniActivity()
                        }
                        // The toast is shown whether or not checkOrder was started.
                        if (payReq.showSuccessTips) ToastUtil.show("支付成功")
                    } else {
                        showError(result.memo)
                        val query = QueryOrderResp()
                        query.extra = (payParam)
                        query.eggIcon = (eggIcon)
                        payCallback?.onPayDone(false, orderId, query)
                        orderId = null
                        // 其他支付状态都当做失败论处
                    }
                }
                else -> {
                }
            }
        }
    }
}
