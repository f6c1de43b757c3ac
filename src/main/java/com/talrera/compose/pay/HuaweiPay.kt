/*
 * Refuses payment on this channel. createOrder shows an error through showError and reports an
 * unpaid result straight away with no order id, so no prepay response is produced for pay, which,
 * like checkChinaPay, does nothing.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp

/**
 * Stand-in for Huawei in-app purchase (HMS IAP), a billing service that is not available here: no order is created and
 * every payment ends unpaid.
 */
class HuaweiPay(act: FragmentActivity, service: PayService?, orderReq: PayReq) :
    PayChannel<PrepayResp>(act, service, orderReq) {

    override fun createOrder() {
        showError("暂不支持华为支付")
        // With no payCallback set, the caller is told nothing beyond the error message.
        payCallback?.onPayDone(false, null, null)
    }

    override fun pay(data: PrepayResp) {
    }

    override fun checkChinaPay() {
    }
}
