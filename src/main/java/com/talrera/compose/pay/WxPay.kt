/*
 * Runs a WeChat payment for one order. createOrder first fetches the WeChat configuration and maps
 * its wechatType onto payReq.payType. Half a second later WxHandler creates the order, either
 * through wxPayService with wxCallback or through the inherited order calls. A created order
 * reaches pay, which sends an app payment request, hands H5 data to payConfigCallback, or opens a
 * mini program. pay registers with EventBus so the WxPayResp or AliPayH5Resp result reaches
 * onEventMainThread, which reports to payCallback and unregisters; payReq is rewritten along the
 * way (payType, mchId, productType), so later steps read what earlier ones set.
 */
package com.talrera.compose.pay

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.fragment.app.FragmentActivity

import com.talrera.compose.bean.AliPayH5Resp
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.bean.ShareConfig
import com.talrera.compose.bean.WxPayResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.share.ShareManager
import com.talrera.compose.util.HelperAdapter
import com.talrera.compose.util.JsonUtils
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.WxLog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI

import de.greenrobot.event.EventBus

class WxPay(act: FragmentActivity, service: PayService?, orderReq: PayReq) :
    PayChannel<PrepayResp>(act, service, orderReq) {

    /**
     * Used for mini-program orders and the product type "5" config request. While it is non-null,
     * the handler creates payType 2 and 3 orders through it, and launchMiniProgram reads price and
     * order id from the JSON in data.data.
     */
    var wxPayService: PayService? = null
    /**
     * Filled from the config response in createOrder; launchMiniProgram reads the mini app id,
     * user id, develop flag and mchId from it, so it must be loaded before pay runs.
     */
    var payConfigInfo: PayConfigInfo? = null
    private val ignoreCodes: MutableList<Int> = ArrayList()
    private var wxHandler: WxHandler? = null
    /**
     * On success entity.msg becomes the order id and entity.data is wrapped alone into a
     * PrepayResp, so pay sees only that raw payload; fields such as prepayId are not filled from
     * this response.
     */
    var wxCallback: Tcallback<BaseEntity<String>> = object : Tcallback<BaseEntity<String>>() {
        override fun onCallback(entity: BaseEntity<String>?, code: Int) {
            if (entity != null) {
                // Both the transport code and the body code must be positive; otherwise the server
                // message, or null when there is no body, goes to showError.
                if (code > 0 && entity.code > 0) {
                    orderId = entity.msg
                    val prepayResp = PrepayResp()
                    prepayResp.data = entity.data
                    pay(prepayResp)
                    // The order is reported to payCallback only after pay has already started the
                    // payment.
                    payCallback?.onCreateOrder(payReq, orderId)
                } else {
                    showError(entity.msg)
                }
            } else {
                showError(null)
            }
        }
    }

    /**
     * Runs on the main looper; message 1 comes from createOrder 500 ms after the config arrives
     * and picks which order request to send.
     */
    inner class WxHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                // H5 and mini-program orders go through wxPayService only while it exists; after a
                // type "5" config it is null, so they fall to the inherited requests below.
                if ((payReq.payType == 2 || payReq.payType == 3) && wxPayService != null) {
                    // The list is cleared before adding 1, so a repeated message does not pile up
                    // duplicate ignore codes on wxCallback.
                    ignoreCodes.clear()
                    ignoreCodes.add(1)
                    wxCallback.setIgnoreCode(ignoreCodes)
                    // Numeric product codes become names, e.g. "3" becomes "holdMachineCoin"; any
                    // other value, including a name already converted by an earlier message,
                    // becomes "coin".
                    if (payReq.isWxOldFiled) {
                        payReq.productType = when (payReq.productType) {
                            "1" -> {
                                "vip"
                            }

                            "2" -> {
                                "postage"
                            }

                            "3" -> {
                                "holdMachineCoin"
                            }

                            "4" -> {
                                "postageCoin"
                            }
                            else ->  "coin"
                        }
                    }
                    wxPayService?.createOrderMini(LUtils.toMap(payReq))?.enqueue(wxCallback)
                } else {
                    // Checked in order: open post, then old create order, then the default
                    // createOrder; both service calls report to the inherited orderCallback.
                    if (payReq.isOpenPost) {
                        sendCreateOrder()
                    } else if (payReq.isOldCreateOrder) {
                        payService?.createOldOrder(LUtils.toMap(payReq))
                            ?.enqueue(orderCallback)
                    } else {
                        payService?.createOrder(LUtils.toMap(payReq))
                            ?.enqueue(orderCallback)
                    }
                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread with the WeChat app payment result, once pay has
     * registered this object.
     */
    fun onEventMainThread(event: WxPayResp) {   //微信APP支付回调
        if (event.success) {
            if (payReq.isCheckOrderAfterPay) {
                checkOrder()
            } else {
                showError(null)
                payCallback?.onPayDone(true, orderId, null)
                destroyMiniActivity()
            }
        } else {
            if (payCallback != null) {
                if (event.isCloseCover) showError(null)
                // Code 100 sends nothing to payCallback; any other failure code reports the order
                // id with payParam and eggIcon.
                if (event.code != 100) {
                    val ordResp = QueryOrderResp()
                    ordResp.extra = payParam
                    ordResp.eggIcon = eggIcon
                    payCallback?.onPayDone(false, orderId, ordResp)
                }
            } else {
                // With no payCallback set, the failure is broadcast as a MsgEvent with what = -99
                // instead.
                val msgEvent = MsgEvent()
                msgEvent.what = -99
                EventBus.getDefault().post(msgEvent)
            }
        }
        // Unregistering after each result means one pay call handles at most one event; pay
        // registers again next time.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * The event's content is not read; any AliPayH5Resp ends the flow, and the order is checked
     * only if check-after-pay is on.
     */
    fun onEventMainThread(event: AliPayH5Resp) {   //支付宝H5回调
        if (payReq.isCheckOrderAfterPay) {
            checkOrder(false)
        } else {
            showError(null)
            destroyMiniActivity()
        }
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun pay(data: PrepayResp) {
        val shareManager = ComposeManager.getShareManager()
        val check = shareManager.checkWxConfig()
        // Without a valid WeChat config nothing is sent: the cover is closed and the observer and
        // mini activity are torn down.
        if (!check) {
            showError(null)
            destroyObserver()
            destroyMiniActivity()
            return
        }
        // A price of "0" needs no payment: it completes at once as a success carrying the
        // submitIds, without registering for events.
        if ("0" == data.rmb) {
            val queryOrderResp = QueryOrderResp()
            queryOrderResp.submitIds = data.submitIds
            showError(null)
            destroyObserver()
            destroyMiniActivity()
            payCallback?.onPayDone(true, data.orderId, queryOrderResp)
            return
        }
        // Registering before any request is sent keeps the result event from being missed; the
        // check avoids a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val api = shareManager.wxApi
        if (api is IWXAPI) {
            api.setLogImpl(WxLog())
        }
        eggIcon = data.eggIcon
        // Keeps the order id set by wxCallback when the prepay data carries none.
        data.orderId?.let { orderId = it }
        payParam = data.extraOrderId
        // payType was set from wechatType in createOrder: 3 and 41 open a mini program, 2 hands
        // the H5 payload to payConfigCallback, anything else uses the app SDK.
        if (payReq.payType == 3 || payReq.payType == 41) {
            // Both hooks get an adapter whose center button opens the mini program; nothing
            // launches until a button is clicked.
            if (payReq.isShowMiniWxJump) {
                payConfigCallback?.onPayMiniWxJumpBefore(activity, object : HelperAdapter() {
                    override fun onClickCenterButton() {
                        super.onClickCenterButton()
                        launchMiniProgram(data, shareManager)
                    }
                })
                payConfigCallback?.onPayJumpBeforeV2(activity, 1, object : HelperAdapter() {
                    override fun onClickCenterButton() {
                        super.onClickCenterButton()
                        launchMiniProgram(data, shareManager)
                    }
                })
            } else {
                launchMiniProgram(data, shareManager)
            }
        } else if (payReq.payType == 2) {
            payConfigCallback?.onPayH5(activity, data.data)
        } else {
            // The prepay fields are copied unchanged into the SDK request, with appId from the
            // "wx" share config; if wxApi is not an IWXAPI nothing is sent.
            val request = com.tencent.mm.opensdk.modelpay.PayReq()
            val config = shareManager.shareMap["wx"] as ShareConfig?
            request.appId = config?.appId
            request.partnerId = data.partnerId
            request.prepayId = data.prepayId
            request.packageValue = data.packageValue
            request.nonceStr = data.noncestr
            request.timeStamp = data.timestamp
            request.sign = data.sign
            val api1 = shareManager.wxApi
            if (api1 is IWXAPI) {
                api1.sendReq(request)
            }
        }
    }

    /**
     * 调起微信小程序
     */
    private fun launchMiniProgram(data: PrepayResp, manager: ShareManager) {
        val miniProgramReq = WXLaunchMiniProgram.Req()
        // payType 3 takes the mini app id from the config, 41 the ghId from the prepay data; an
        // empty id stops before any request.
        miniProgramReq.userName =
            if(payReq.payType == 3) payConfigInfo?.miniAppId else data.hfMiniVo?.ghId // 填小程序原始id
        if (miniProgramReq.userName.isNullOrEmpty()) {
            showError("支付异常：未配置微信小程序，请选择其他支付方式！")
            return
        }
        // With wxPayService the order is still JSON in data.data, so it is parsed for price and
        // order id. Example for payType 3 with userId u1, price 6, order A1, not develop, mchId m:
        // pages/h5PayPassageway/main?passLogin=2&userid=u1&price=6&orderid=A1&develop=0&mchId=m. A
        // null value appears as the text null.
        val path = if (wxPayService != null) {
            val bean = JsonUtils.parseObject(data.data, PrepayResp::class.java)
            val parmers =
                "passLogin=2&userid=" + payConfigInfo?.userId + "&price=" + bean.rmb + "&orderid=" + bean.orderid + "&develop=" + payConfigInfo?.type + "&mchId=" + payConfigInfo?.mchId
            if (payReq.payType == 3) "pages/h5PayPassageway/main?$parmers" else data.hfMiniVo?.path
        } else {
            val parmers =
                "passLogin=2&userid=" + payConfigInfo?.userId + "&price=" + data.rmb + "&orderid=" + data.orderId + "&develop=" + payConfigInfo?.type + "&mchId=" + payConfigInfo?.mchId
            if (payReq.payType == 3) "pages/h5PayPassageway/main?$parmers" else data.hfMiniVo?.path
        }
        miniProgramReq.path = path
        miniProgramReq.miniprogramType =
            WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        val api = manager.wxApi
        if (api is IWXAPI) {
            api.sendReq(miniProgramReq)
        }
        LogUtil.dx("小程序支付跳转路径：" + miniProgramReq.path + "==>小程序原始id：" + miniProgramReq.userName)
    }

    /**
     * Clearing the flag first means a later result event takes the non-checking branch; the order
     * is then queried once here.
     */
    override fun checkChinaPay() {
        payReq.setCheckOrderAfterPay(false)
        checkOrder(false)
    }

    /**
     * The handler is created once and reused; PayReqV2 sends its rmb with the config request, and
     * product type "5" asks wxPayService instead of payService.
     */
    override fun createOrder() {
        if (wxHandler == null) {
            wxHandler = WxHandler(Looper.getMainLooper())
        }
        val call = if (payReq is PayReqV2) {
            if (payReq.productType == "5") {
                wxPayService?.reqWechatConfigV2(payReq.rmb)
            } else {
                payService?.reqWechatConfigV2(payReq.rmb)
            }
        } else {
            payService?.reqWechatConfig()
        }
        call?.enqueue(object : Tcallback<BaseEntity<PayConfigInfo>>() {
            override fun onCallback(entity: BaseEntity<PayConfigInfo>?, code: Int) {
                // Only a positive code continues; otherwise nothing further happens here.
                if (code > 0) {
                    if (payReq is PayReqV2) {
                        if (payReq.productType == "5") {
                            // Dropping wxPayService here makes order creation and
                            // launchMiniProgram take their non-wxPayService branches.
                            wxPayService = null
                        }
                    }
                    payConfigInfo = entity?.data
                    payConfigInfo?.userId = payReq.username
                    payConfigInfo?.type = if (payReq.isDevelop) 1 else 0
                    payConfigCallback?.onPayWxConfigDone(payConfigInfo)
                    // For example wechatType 2 gives payType 3 (mini program); unknown values,
                    // including -1, give 1.
                    payReq.payType = when (payConfigInfo?.wechatType) {
                        1 -> {  //跳转h5 微信支付
                            2
                        }

                        2 -> {  //跳转小程序 微信支付
                            3
                        }

                        4 -> {  //wxa 微信支付
                            41
                        }

                        else -> {  //app微信支付
                            1
                        }
                    }
                    payReq.mchId = payConfigInfo?.mchId
                    // payType and mchId are already written when -1 is caught; it stops before any
                    // order is created.
                    if (payConfigInfo?.wechatType == -1) {
                        showError("暂不支持此支付方式，请联系客服")
                        return
                    }
                    // The inherited createOrder runs first; the order request itself is sent by
                    // WxHandler 500 ms later on the main thread.
                    createOrderBase()
                    wxHandler?.sendEmptyMessageDelayed(1, 500)
                }
            }
        })
    }

    /**
     * Needed because super inside the anonymous callback in createOrder would refer to that
     * object's supertype, not PayChannel.
     */
    private fun createOrderBase() {
        super.createOrder()
    }

    companion object {
        const val SDK_PAY_FLAG = 1
    }
}
