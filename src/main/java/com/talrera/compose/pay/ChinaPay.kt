/*
 * Pays through the ChinaPay library. pay starts the library's MainActivity with the sign as
 * orderInfo. checkChinaPay later reads the library's static Utils.resultInfo and reports the
 * outcome through checkOrder or payCallback.onPayDone. createOrder builds the order request from
 * payReq.
 */
package com.talrera.compose.pay

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.chinapay.mobilepayment.activity.MainActivity
import com.chinapay.mobilepayment.global.CPGlobalInfo
import com.chinapay.mobilepayment.utils.Utils
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil

class ChinaPay(act: FragmentActivity, service: PayService?, orderReq: PayReq) : PayChannel<PrepayResp>(
    act,
    service,
    orderReq
) {
    override fun pay(data: PrepayResp) {
        // Uses the same zero-amount shortcut as AliPay, but also calls destroyObserver.
        if ("0" == data.rmb) {
            val resp = QueryOrderResp()
            resp.submitIds = data.submitIds
            showError(null)
            destroyObserver()
            destroyMiniActivity()
            payCallback?.onPayDone(true, data.orderId, resp)
            return
        }
        orderId = data.orderId
        payParam = data.extraOrderId
        eggIcon = data.eggIcon
        /***********************银联支付***********************/
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("orderInfo", data.sign)
        intent.putExtra("mode", "00")
        // startActivity returns no result here; the outcome is picked up only when checkChinaPay
        // runs.
        activity!!.startActivity(intent)
    }

    override fun checkChinaPay() {
        // With no result, this returns without any reset; an empty respCode logs and reports
        // nothing but still reaches CPGlobalInfo.init.
        val resultInfo = Utils.resultInfo ?: return
        if (!resultInfo.respCode.isNullOrEmpty()) {
            LogUtil.dx("应答码：" + resultInfo.respCode + "\n应答描述：" + resultInfo.respMsg + "\n订单信息：" + resultInfo.orderInfo)
            if ("0000" == resultInfo.respCode) {
                //结果：支付成功
                //建议最终以服务端的支付结果或支付查询为准
                if (payReq.isCheckOrderAfterPay()) checkOrder() else {
                    showError(null)
                    payCallback?.onPayDone(true, orderId, null)
                    destroyMiniActivity()
                }
            } else {//结果：支付失败
                // Reads PayChannel.orderId for the failure report and then clears it; respCode
                // 1018 swaps the message for a cancel text before showError.
                val orderId = PayChannel.orderId
                val query = QueryOrderResp()
                query.extra = (payParam)
                query.eggIcon = (eggIcon)
                payCallback?.onPayDone(false, orderId, query)
                PayChannel.orderId = null
                if ("1018" == resultInfo.respCode) {
                    resultInfo.respMsg = "您已取消支付"
                }
                showError(resultInfo.respMsg)
            }
        }
        CPGlobalInfo.init()
    }

    override fun createOrder() {
        super.createOrder()
        // Unlike AliPay, there is no old-order branch: either isOpenPost posting or createOrder.
        if (payReq.isOpenPost) sendCreateOrder() else payService?.createOrder(LUtils.toMap(payReq))?.enqueue(orderCallback)
    }
}
