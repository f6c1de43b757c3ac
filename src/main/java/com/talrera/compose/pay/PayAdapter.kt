/*
 * Gives an open no-op implementation of PayCallback, fixed to PayConfigInfo and QueryOrderResp, so
 * a host overrides only the hooks it needs.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.LogMsg
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.util.HelperAdapter

open class PayAdapter : PayCallback<PayConfigInfo, QueryOrderResp> {
    var isDevelop: Boolean = false
    var isOpenPost: Boolean = false

    /**
     * Returning false never interrupts payment, since the interface treats true as an interrupt.
     */
    override fun onPayInterrupt(activity: FragmentActivity?, req: PayReq?): Boolean {
        return false
    }

    override fun onCreateOrder(payReq: PayReq, orderId: String?, flag: Boolean) {
    }

    override fun onPayH5(activity: FragmentActivity?, sign: String?, isH5: Boolean) {
    }

    override fun onPayBeforeV2Params(payReqV2: PayReqV2?) {
    }

    override fun onLog(log: LogMsg) {
    }

    override fun onPayDone(
        success: Boolean,
        orderId: String?,
        resp: QueryOrderResp?
    ) {
    }

    override fun onCheckOrderMaxDone(activity: FragmentActivity?, orderId: String?) {
    }

    override fun onCheckOrderMaxDoneV2(
        activity: FragmentActivity?,
        orderId: String?,
        productType: String
    ) {
    }

    override fun onPayWxConfigDone(info: PayConfigInfo?) {
    }

    /**
     * AliPay calls onPayJumpBeforeV2, not this; the interface says the two must not both be used.
     */
    @Deprecated("请使用onPayJumpBeforeV2")
    override fun onPayMiniWxJumpBefore(activity: FragmentActivity?, helperAdapter: HelperAdapter) {
    }

    /**
     * If this stays empty, an AliPay deferred launch never happens, because only the adapter's
     * onAlipayHFMiddle starts it.
     */
    override fun onPayJumpBeforeV2(activity: FragmentActivity?, payType: Int, helperAdapter: HelperAdapter) {
    }

}
