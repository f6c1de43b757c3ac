/*
 * Declares the hooks a payment channel calls on its host: T is the config type passed to
 * onPayWxConfigDone, and R is the result type passed to onPayDone.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.LogMsg
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.util.HelperAdapter

interface PayCallback<T,R> {

    /**
     *  支付中断 传递参数 true 中断支付
     */
    fun onPayInterrupt(activity: FragmentActivity?, req: PayReq?): Boolean

    /**
     * The defaults here (flag true, isH5 false) apply to callers going through this interface
     * type.
     */
    fun onCreateOrder(payReq: PayReq, orderId: String?, flag: Boolean = true)

    fun onPayH5(activity: FragmentActivity?, sign: String?, isH5: Boolean = false)

    /**
     * 跳转小程序之前
     */
    @Deprecated("请使用onPayJumpBeforeV2，这两个不能一起调用")
    fun onPayMiniWxJumpBefore(activity: FragmentActivity?, helperAdapter: HelperAdapter)

    /**
     * AliPay passes payType 28 and an adapter whose onAlipayHFMiddle resumes the deep-link launch
     * with the activity given.
     */
    fun onPayJumpBeforeV2(activity: FragmentActivity?, payType: Int,helperAdapter: HelperAdapter)

    fun onPayBeforeV2Params(payReqV2: PayReqV2?)

    fun onLog(log: LogMsg)

    /**
     *  eggIcon 付款失败时 兑换蛋的icon
     *  @param success 是否支付成功
     */
    fun onPayDone(success: Boolean, orderId: String?, resp: R?)

    fun onCheckOrderMaxDone(activity: FragmentActivity?, orderId: String?)

    fun onCheckOrderMaxDoneV2(activity: FragmentActivity?, orderId: String?, productType: String)

    fun onPayWxConfigDone(info: T?)
}
