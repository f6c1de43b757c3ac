/*
 * Shows a charge dialog with a price, three payment options, an optional charge coupon and a pay
 * button, then submits the payment. onViewCreated gets the PayDialogData, wires the row listeners,
 * preselects an option through selectDefaultPay, starts loading coupons and starts up to two
 * countdown timers. The chosen option is kept in selectedPayType and the chosen coupon in
 * couponRecordId, and submitPayment reads both to build the PayReqV2. loadCoupons fills the shared
 * coupons list asynchronously, and the coupon picker later receives that list together with
 * couponIndex. A successful payment posts two MsgEvents on EventBus and closes the dialog.
 */
package com.talrera.module.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.talrera.bean.ActivitySignRewardEntity
import com.talrera.bean.CouponBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DailogPayCoinBinding
import de.greenrobot.event.EventBus
import java.io.Serializable

/**
 * 充值弹窗
 */
class PayChargeDialog : CompatDialogK<DailogPayCoinBinding>() {
    /**
     * 默认支付方式，1支付宝 2微信 其他云闪付
     */
    var defaultPayType: Int = 1

    /**
     * 支付宝支付加送的币数
     */
    var zfbAward: Int = 0

    /**
     * A non-zero value makes selectDefaultPay keep the wx row hidden behind clMore, and it also
     * keeps defaultPayType 2 from picking wx. Clicking clMore sets it back to 0.
     */
    private var wxPopFold = 0

    /**
     * Passed to CouponLisDialog and replaced by the index of the coupon picked there.
     */
    internal var couponIndex = 0
    /**
     * Set directly by newInstance or read back from the "data" argument in onViewCreated. Every
     * other method reads it, so it must be set before the rest of onViewCreated runs.
     */
    private lateinit var dialogData: PayDialogData

    /**
     * Only the row listeners set this, to 0, 1 or 22. selectDefaultPay clicks a row in every
     * branch, so a value is chosen before the user can pay.
     */
    private var selectedPayType: Int = 0

    private var countDownTimer: CountDownTimer? = null
    private var signCountDownTimer: CountDownTimer? = null
    /**
     * Holds only "charge" coupons whose condition the price meets, followed by a trailing entry
     * whose couponId is -999.
     */
    private val coupons = ArrayList<CouponBean.ChargeCouponBean>()
    /**
     * An empty value means the payment is sent without a coupon.
     */
    private var couponRecordId = ""

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        signCountDownTimer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance already sets dialogData, so this only runs when the fragment was created
        // without it, as after recreation.
        if (!::dialogData.isInitialized) {
            (arguments?.getSerializable("data") as? PayDialogData)?.let { dialogData = it }
        }

        // If there is no binding, the method returns here and nothing below is wired.
        val binding = viewBinding ?: return

        if (TextUtils.equals(App.downLoadUrl,"oppo.com")) {
            showView(binding.tvCostTips)
        }

        wxPopFold = App.myAccount.data.switchData.popFoldWechat

        binding.tvPrice.text = "￥" + dialogData.price
        if (zfbAward > 0) {
            binding.stAli.text = String.format("加送%d币", zfbAward)
        }

        // Each row stores its pay type and passes its own check icon first to selectOnly, so only
        // that icon ends up selected.
        binding.clAlipay.setOnClickListener {
            selectedPayType = 0
            selectOnly(binding.checkAlipay, binding.checkWx, binding.checkYun)
        }
        binding.clWx.setOnClickListener {
            selectedPayType = 1
            selectOnly(binding.checkWx, binding.checkAlipay, binding.checkYun)
        }
        binding.clYun.setOnClickListener {
            selectedPayType = 22
            selectOnly(binding.checkYun, binding.checkWx, binding.checkAlipay)
        }
        // This must come after the listeners are set, because selectDefaultPay chooses an option
        // through performClick.
        selectDefaultPay(binding)
        loadCoupons()
        APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)

        // leftTime is in seconds. With zero or a negative value no timer starts and tvTimeOut
        // stays as the layout has it.
        if (dialogData.leftTime > 0) {
            countDownTimer?.cancel()
            showView(binding.tvTimeOut)
            // This timer and the sign-reward timer below are both cancelled in onDestroy. This
            // timer dismisses the dialog when it finishes.
            countDownTimer = object : CountDownTimer(dialogData.leftTime * 1000, 1000) {
                // For example, 3725000 ms gives left 3725, hour 1, minute 2 and second 5, so the
                // label shows "01:02:05".
                override fun onTick(millisUntilFinished: Long) {
                    val left = millisUntilFinished / 1000
                    val hour = left / 3600
                    val minute = left % 3600 / 60
                    val second = left % 3600 % 60
                    binding.tvTimeOut.text = String.format("%02d:%02d:%02d", hour, minute, second)
                }

                override fun onFinish() {
                    dismissAllowingStateLoss()
                }
            }.start()
        }

        // 显示金币可领取
        dialogData.signInfo?.let { signInfo ->
            showView(binding.tvCoin, binding.ctvCoin)

            // （58币）完成充值共得320币
            val initCoins = signInfo.purchaseItem.amount + signInfo.purchaseItem.awardAmount.toInt()
            // For example, amount 50 and awardAmount 8 give initCoins 58, and a rewardDesc1 of 26
            // adds 260, so allCoins is 318.
            val allCoins = initCoins + signInfo.rewardDesc1.toInt() * 10
            binding.tvCoin.text = "（${initCoins}币）"

            binding.ctvCoin.setRightText("完成充值共得${allCoins}币，倒计时结束后充值仅得${initCoins}币")
            // This timer is kept apart from the leftTime timer. For
            // example, if signInfo.leftTime = 30, the label counts down "30s" to "1s" and then
            // becomes invisible, but the space it takes in the layout is kept.
            signCountDownTimer = object : CountDownTimer(signInfo.leftTime * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val left = millisUntilFinished / 1000
                    binding.ctvCoin.setLeftText("${left}s")
                }

                override fun onFinish() {
                    invisiableView(binding.ctvCoin)
                }
            }.start()
        }

        // The close event is reported only when inType is 1, but the dialog is dismissed for every
        // inType.
        binding.ivClose.setOnClickListener {
            if (dialogData.inType == 1) {
                APPUtils.reportEvent("newuser_signin_purchase_close")
            }
            dismissAllowingStateLoss()
        }

        binding.llCoupon.setOnClickListener {
            // The picker gets the same coupons list. Its callback updates couponIndex and calls
            // showCouponTip, which sets the couponRecordId that the next submitPayment sends.
            val fragment = CouponLisDialog.newInstance(couponIndex, coupons)
            fragment.onclickListener = (
                object : OnclickListener {
                    override fun onClick(data: Any, code: ChooseCode) {
                        if (data is CouponBean.ChargeCouponBean) {
                            couponIndex = data.index
                            showCouponTip(binding, data)
                        }
                    }
                }
            )
            fragment.showAllowingLoss(childFragmentManager, "")
        }

        // This only reveals the wx row and does not select it. The user still has to tap it.
        binding.clMore.setOnClickListener {
            wxPopFold = 0
            showView(binding.clWx)
            hideView(binding.clMore)
        }
        binding.tvPay.setOnClickListener {
            submitPayment()
        }
    }

    /**
     * The request carries productId, the fixed string "0" and selectedPayType, plus the coupon id
     * and the displayed price. When the payment fails, the dialog stays open so the user can
     * retry.
     */
    private fun submitPayment() {
        if (dialogData.inType == 1) {
            APPUtils.reportEvent("newuser_signin_purchase_button")
        }

        val payReq = PayReqV2(
            dialogData.productId,
            "0",
            selectedPayType
        )
        payReq.couponRecordId = couponRecordId
        payReq.rmb = dialogData.price
        ComposeManager.payV2(
            activity, payReq,
            object : PayAdapter() {
                override fun onPayDone(res: Boolean, msg: String?, data: QueryOrderResp?) {
                    if (res) {
                        if (dialogData.inType == 1) {
                            APPUtils.reportEvent("newuser_signin_purchase_button_succeeded")
                        }
                        // Both events are posted before the dialog is dismissed.
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_HOME_LIMIT))
                        EventBus.getDefault().post(MsgEvent.obtain(2049))
                        dismissAllowingStateLoss()
                    } else {
                        if (dialogData.inType == 1) {
                            APPUtils.reportEvent("newuser_signin_purchase_button_fail")
                        }
                    }
                }
            }
        )
    }


    /**
     * Account.getPayType() decides which rows are shown, then one row is clicked to preselect it.
     * With defaultPayType 2, alipay is used when wx is unavailable or folded.
     */
    private fun selectDefaultPay(binding: DailogPayCoinBinding) {
        when (Account.getPayType()) {
            Account.PayType.All -> {
                if (Account.payWx()) {
                    if (wxPopFold == 0) {
                        showView(binding.clWx)
                    } else {
                        showView(binding.clMore)
                        invisiableView(binding.clWx)
                    }
                } else {
                    invisiableView(binding.clWx)
                }
                when (defaultPayType) {
                    1 -> {
                        // alipay
                        binding.clAlipay.performClick()
                    }

                    2 -> {
                        // wx, falls back to alipay when wx is unavailable or folded
                        if (Account.payWx() && wxPopFold == 0) {
                            binding.clWx.performClick()
                        } else {
                            binding.clAlipay.performClick()
                        }
                    }

                    else -> {
                        // unionpay
                        binding.clYun.performClick()
                    }
                }
            }

            Account.PayType.Wx -> {
                hideView(binding.clAlipay)
                binding.clWx.performClick()
            }

            Account.PayType.Zfb -> {
                invisiableView(binding.clWx)
                binding.clAlipay.performClick()
            }

            else -> {
                // In this branch the clYun row is the only option left to choose.
                hideView(binding.clMore, binding.clAlipay)
                invisiableView(binding.clWx)
                binding.clYun.performClick()
            }
        }
    }

    /**
     * The first argument is marked selected and every other one is cleared, so the order of the
     * arguments matters.
     */
    private fun selectOnly(vararg views: ImageView) {
        for ((index, view) in views.withIndex()) {
            view.isSelected = index == 0
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun showCouponTip(binding: DailogPayCoinBinding, bean: CouponBean.ChargeCouponBean) {
        // -999 marks the "不使用充值券" entry that loadCoupons appends. Choosing it clears
        // couponRecordId and shows that entry's name.
        if (-999 == bean.couponId) {
            couponRecordId = ""
            binding.tvTip.text = bean.name
        } else {
            couponRecordId = bean.id.toString()
            // condition is in hundredths, so a condition of 3000 is shown as "满30.0" followed by
            // the award amount.
            binding.tvTip.text = "满" + (bean.condition / 100.0f) + "加送" + bean.award + "币"
        }
    }

    private fun loadCoupons() {
        App.retrofit.create(DollService::class.java)
            .reqUserAvailableCoupon()
            .enqueue(object : Tcallback<BaseEntity<CouponBean>>() {
                override fun onCallback(baseEntity: BaseEntity<CouponBean>?, code: Int) {
                    // A code of 0 or less ends the callback here, leaving the coupon row as it
                    // was.
                    if (code <= 0) return
                    baseEntity?.data?.chargeCoupon!!.let { lists ->
                        for (bean in lists) {
                            if (TextUtils.equals(bean.type, "charge")) {
                                // For example, a price of "30" keeps a coupon with condition 3000
                                // (30.0 >= 30.0) but drops one with condition 5000.
                                if (dialogData.price.toDouble() >= (bean.condition.toDouble() / 100)) {
                                    coupons.add(bean)
                                }
                            }
                        }

                        // The no-coupon entry is appended only when a usable coupon exists.
                        // coupons[0], the first usable coupon, is shown at once, so couponRecordId
                        // starts as that coupon's id.
                        if (coupons.isNotEmpty()) {
                            val bean = CouponBean.ChargeCouponBean()
                            bean.couponId = -999
                            bean.name = "不使用充值券"
                            coupons.add(bean)
                            show(coupons[0])
                        } else {
                            // The binding can be null here if the view was destroyed before the
                            // response arrived.
                            viewBinding?.run {
                                llCoupon.isEnabled = false
                                tvTip.text = "无可用优惠券"
                            }
                        }
                    }
                }

                private fun show(bean: CouponBean.ChargeCouponBean) {
                    viewBinding?.run {
                        showCouponTip(this, bean)
                    }
                }

            })
    }

    /**
     * This class is Serializable so newInstance can put it into the arguments bundle. Both
     * leftTime and signInfo.leftTime are in seconds, since each is multiplied by 1000 for its
     * timer.
     */
    data class PayDialogData(
        var inType: Int = 0,
        val price: String,
        val productId: String,
        var leftTime: Long = 0,
        var orderId: String? = null,
        var info: QueryOrderResp? = null,
        var signInfo: ActivitySignRewardEntity? = null,
    ) : Serializable

    companion object {

        /**
         * 创建充值弹窗
         */
        @JvmStatic
        fun newInstance(data: PayDialogData): PayChargeDialog {
            // The same object goes into the bundle and into dialogData, so onViewCreated skips its
            // restore step when the fragment comes from here.
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            val fragment = PayChargeDialog()
            fragment.arguments = bundle
            // dialogData is also passed through the bundle, so a recreated dialog reads it from
            // its arguments after process death.
            fragment.dialogData = data
            return fragment
        }
    }
}
