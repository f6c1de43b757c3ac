/*
 * Turns a payment request into a concrete PayChannel chosen by payType, after filling the request
 * from settings stored here. initPay must run first. It stores the adapter, the develop and
 * openPost flags, and a config class name whose static methods curUid, payWxType, payWxH5Type and
 * payAliType are called by reflection. createPayService must run next. It stores the two Retrofit
 * instances and binds Huawei and Google verification to the current uid. Each pay or payV2 call
 * destroys the previous channel's observer and assigns channel by type. It then gives the channel
 * both callbacks, shows a progress dialog for types other than 4 and calls createOrder on channel.
 */
package com.talrera.compose.pay

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.google.GoogleHelper
import com.talrera.compose.huawei.HwHelper
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.JsonUtils
import com.talrera.compose.util.LogUtil

class PayManager : IPayService {
    /**
     * Holds the channel built by the latest pay or payV2 call; it is exposed through
     * getPayChannel.
     */
    var channel: PayChannel<*>? = null

    /**
     * Source of the PayService instances; whether it or secondaryRetrofit creates orders depends
     * on payType in pay and on productType in payV2.
     */
    private var primaryRetrofit: retrofit2.Retrofit? = null
    private var secondaryRetrofit: retrofit2.Retrofit? = null
    private var initialized = false
    private var serviceBound = false
    private var configClassName: String? = null
    private var payConfigCallback: PayAdapter? = null
    private var develop = false
    private var openPost = false
    /**
     * Elapsed-realtime stamp of the last payV2 call that passed the one-second debounce; starting
     * at 0 lets the first call through.
     */
    private var lastPayTime = 0L

    override fun getPayChannel(): PayChannel<*>? = channel

    override fun createPayService(primary: retrofit2.Retrofit?, secondary: retrofit2.Retrofit?) {
        serviceBound = true
        primaryRetrofit = primary
        secondaryRetrofit = secondary
        // configClassName must already be set by initPay, since the !! throws otherwise; curUid is
        // static, so invoke gets null as its receiver.
        val uid = Class.forName(configClassName!!)
            .getDeclaredMethod("curUid")
            .invoke(null) as String?
        HwHelper.bindVerify(uid, primary)
        HwHelper.checkOrder(ComposeManager.mContext, true)
        GoogleHelper.bindVerify(uid, primary)
    }

    override fun initPay(adapter: PayAdapter?, className: String?) {
        initialized = true
        configClassName = className
        // The adapter set here becomes every channel's payConfigCallback; with a null adapter,
        // develop and openPost keep their earlier values.
        setPayConfigCallback(adapter)
        adapter?.let {
            develop = it.isDevelop
            openPost = it.isOpenPost
        }
    }

    @Deprecated("请使用V2支付")
    override fun pay(
        activity: FragmentActivity,
        payReq: PayReq,
        adapter: PayAdapter?
    ) {
        // Checks run in this order: initialization, then a possible veto by the adapter, and only
        // then the service binding.
        if (!initialized) {
            throw UnsupportedOperationException("你必须先初始化支付配置")
        }
        if (payConfigCallback?.onPayInterrupt(activity, payReq) == true) return
        if (!serviceBound) {
            throw UnsupportedOperationException("你必须配置调用的PayService")
        }
        channel?.destroyObserver()
        payReq.apply {
            isDevelop = this@PayManager.develop
            isOpenPost = openPost
            // The config class's curUid is used only when the request carries no username.
            username = username ?: Class.forName(configClassName!!)
                .getDeclaredMethod("curUid")
                .invoke(null) as String?
            if (payType != 4) {
                val dialog = ToastDialogFragment.newInstance()
                dialog.showAllowingLoss(activity.supportFragmentManager,
                    ToastDialogFragment::class.java.simpleName)
            }
        }
        val service = primaryRetrofit?.create(PayService::class.java)
        // Type 1 is resolved through payWxType before the branches below; if it returns 2, the H5
        // handling applies to this request.
        if (payReq.payType == 1) payReq.payType = Class.forName(configClassName!!)
            .getDeclaredMethod("payWxType").invoke(null) as Int
        // Types 2 and 3 get a separate WeChat service and an H5 chargeType only when the two
        // Retrofit instances differ; with the same instance, wxService is null and chargeType is
        // left as it was.
        val wxService = if (payReq.payType == 2 || payReq.payType == 3) {
            if (primaryRetrofit != secondaryRetrofit)
                secondaryRetrofit?.create(PayService::class.java)
            else null
        } else null
        if (payReq.payType == 2 || payReq.payType == 3) {
            if (primaryRetrofit != secondaryRetrofit) {
                payReq.chargeType = Class.forName(configClassName!!)
                    .getDeclaredMethod("payWxH5Type").invoke(null) as String?
            }
        }
        when (payReq.payType) {
            0 -> channel = AliPay(activity, service, payReq)
            1, 2, 3 -> {
                channel = WxPay(activity, service, payReq).also {
                    it.wxPayService = wxService
                }
            }
            4 -> {
                // The request is rewritten to type 0 before HuaweiPay receives it.
                payReq.payType = 0
                channel = HuaweiPay(activity, service, payReq)
            }
            22 -> channel = ChinaPay(activity, service, payReq)
        }
        channel?.apply {
            // The per-call adapter receives results, while the adapter from initPay stays the
            // config callback.
            this.payCallback = adapter
            this.payConfigCallback = this@PayManager.payConfigCallback
            createOrder()
        }
    }

    override fun payV2(
        activity: FragmentActivity,
        payReq: PayReqV2,
        adapter: PayAdapter?
    ) {
        if (!initialized) {
            throw UnsupportedOperationException("你必须先初始化支付配置")
        }
        // Unlike pay, a veto from the adapter is ignored when the request sets isJumpAdultCheck.
        if (payConfigCallback?.onPayInterrupt(activity, payReq) == true && !payReq.isJumpAdultCheck) return
        if (!serviceBound) {
            throw UnsupportedOperationException("你必须配置调用的PayService")
        }
        if (payReq.payType == 1) payReq.payType = Class.forName(configClassName!!)
            .getDeclaredMethod("payWxType").invoke(null) as Int
        // If payAliType is missing or throws, the exception is caught and the type stays 0.
        if (payReq.payType == 0) payReq.payType = try {
            Class.forName(configClassName!!).getDeclaredMethod("payAliType")
                .invoke(null) as Int
        } catch (e: Exception) {
            0
        }
        // A call within 1000 ms of the last accepted one returns silently. For example, with a
        // last value of 5000, a time of 5800 gives 800 and is dropped, while 6001 passes. The type
        // resolution above has already been written into payReq by then.
        if (SystemClock.elapsedRealtime() - lastPayTime <= 1000) return
        lastPayTime = SystemClock.elapsedRealtime()
        channel?.destroyObserver()
        payReq.isDevelop = develop
        payReq.className = configClassName
        payReq.username = payReq.username ?: Class.forName(configClassName!!)
            .getDeclaredMethod("curUid").invoke(null) as String?
        if (payReq.productType == "5") {
            payReq.isOldCreateOrder = true
        }
        val service = if (payReq.productType == "5") secondaryRetrofit?.create(PayService::class.java)
        else primaryRetrofit?.create(PayService::class.java)
        val wxService = if (payReq.productType == "5") primaryRetrofit?.create(PayService::class.java) else null
        when (payReq.payType) {
            1, 2, 3, 41 -> {
                channel = WxPay(activity, service, payReq).also {
                    it.wxPayService = wxService
                }
            }
            0, 28 -> {
                if (payReq.productType == "5") {
                    payReq.payType = 7
                }
                channel = AliPay(activity, service, payReq)
            }
            4 -> {
                // Huawei verification is rebound to this request's username before the channel is
                // built.
                HwHelper.bindVerify(payReq.username, primaryRetrofit)
                channel = HuaweiPay(activity, service, payReq)
            }
            22 -> {
                channel = ChinaPay(activity, service, payReq)
            }
            45 -> {
                channel = HonorPay(activity, service, payReq)
            }
            else -> {
                // Any type not matched above is treated as Google Play, but only for packages
                // listed in PayChannel.googlePayUnit; for other packages only a log line is
                // written.
                if (PayChannel.googlePayUnit.contains(activity.packageName)) {
                    channel = GooglePay(activity, service, payReq)
                } else LogUtil.dx("包名(${activity.packageName})不存在 ${JsonUtils.toJson(PayChannel.googlePayUnit)}")
            }
        }
        channel?.apply {
            this.payCallback = adapter
            this.payConfigCallback = this@PayManager.payConfigCallback
            if (payReq.productType != "5") {
                this.payConfigCallback?.onPayBeforeV2Params(payReq)
            }
        }
        // Type 4 gets no dialog; a non-empty chargeTips1 replaces the default texts with both of
        // the request's own texts.
        val dialog = if (payReq.payType != 4) {
            if (payReq.chargeTips1.isNullOrEmpty()) {
                ToastDialogFragment.newInstance()
            } else {
                ToastDialogFragment.newInstance(payReq.chargeTips1,
                    payReq.chargeTips2)
            }
        } else null
        dialog?.showAllowingLoss(activity.supportFragmentManager,
            ToastDialogFragment::class.java.simpleName)
        channel?.createOrder()
    }

    private fun setPayConfigCallback(adapter: PayAdapter?) {
        payConfigCallback = adapter
    }
}
