/*
 * Shows a one-time purchase offer for a new or returning user, with its price, total coins, an
 * optional struck-through original price, a countdown and payment buttons chosen by the account's
 * pay type. onViewCreated fills the views and starts the timer, and updatePayViews decides which
 * payment buttons and badge are visible. The close button appears only after the countdown ends.
 * It saves the offer under a per-user MMKV key, tells the server the offer was closed and may open
 * a live room. A successful payment removes that saved key, updates the coin balance and shows a
 * success dialog.
 */
package com.talrera.module.common

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.alibaba.fastjson.JSON
import com.talrera.bean.RegisterPackage
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.wwj.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogRegisterPurchaseBinding
import com.ruibin.szqq.R
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus

class RegisterPurchaseDialog : CompatDialogK<DialogRegisterPurchaseBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(registerPackage: RegisterPackage, mode: Int): RegisterPurchaseDialog {
            // The package and mode are kept only in fields, not in the arguments Bundle, so a
            // dialog recreated by the system has neither.
            val result = RegisterPurchaseDialog()
            result.arguments = Bundle()
            result.registerPackage = registerPackage
            result.awardMode = mode
            return result
        }
    }

    private lateinit var registerPackage: RegisterPackage
    private var countDownTimer: CountDownTimer? = null
    private var awardMode = 0 // 0-新人 1-回归
    /**
     * When this is 1 and WeChat pay is allowed under pay type All, the WeChat button is folded
     * behind vMore. Clicking vMore sets it to 0.
     */
    private var wxDisplayMode = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no package, so it dismisses itself instead of throwing on the
        // first field access.
        if (!::registerPackage.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val binding = viewBinding ?: return
        wxDisplayMode = App.myAccount.data.switchData.firstPopFoldWechat
        if (!registerPackage.buyPic.isNullOrEmpty()) ImageUtil.loadInto(this, registerPackage.buyPic, binding.base)
        binding.tvPrice.text = "¥${APPUtils.subZeroAndDot(registerPackage.purchaseFavor.rmb)}"
        // The shown coin count is the base amount plus the award amount. For example, 60 + 6 shows
        // "66".
        binding.ctvCoin.setLeftText(registerPackage.purchaseFavor.amount.plus(registerPackage.purchaseFavor.awardAmount)
            .toString())
        if (!registerPackage.purchaseFavor.original.isNullOrEmpty()) {
            // An original price of exactly "0.00" is treated like a missing one and hidden.
            if (registerPackage.purchaseFavor.original != "0.00") {
                binding.tvOriginal.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.tvOriginal.text = "原价：¥${APPUtils.subZeroAndDot(registerPackage.purchaseFavor.original)}"
            } else {
                hideView(binding.tvOriginal)
            }
        } else {
            hideView(binding.tvOriginal)
        }
        if (registerPackage.countdown <= 0) {
            showCloseTips(binding)
        } else {
            countDownTimer =
                object : CountDownTimer((registerPackage.countdown + 1) * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        val time = millisUntilFinished / 1000
                        if (time == 0L) {
                            showCloseTips(binding)
                        } else {
                            binding.tvTime.text = "${time}s"
                        }
                    }

                    override fun onFinish() {
                        // The countdown is set to 0 on the shared package object, so later checks
                        // of this package see it as expired.
                        registerPackage.countdown = 0
                        showCloseTips(binding)
                    }
                }.also { it.start() }
        }
        when (Account.getPayType()) {
            Account.PayType.All -> {
                if (!registerPackage.smallImageAli.isNullOrEmpty()) ImageUtil.loadInto(this,
                    registerPackage.smallImageAli,
                    binding.zfb)
                if (!registerPackage.smallImageWeiXin.isNullOrEmpty()) ImageUtil.loadInto(this,
                    registerPackage.smallImageWeiXin,
                    binding.wx)
            }
            else -> {
                if (registerPackage.aliImage.isNullOrEmpty()) {
                    binding.zfb.setImageResource(R.drawable.km)
                } else {
                    ImageUtil.loadInto(this, registerPackage.aliImage, binding.zfb)
                }
            }
        }
        updatePayViews(binding)
        binding.ivClose.setOnClickListener {
            // The offer is stored under a key that includes the current uid. A successful payment
            // in onClick removes the same key.
            MMKV.defaultMMKV()
                .encode("register_or_back_purchase${Account.curUid()}",
                    JSON.toJSONString(registerPackage.purchaseFavor))
            EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_REFRESH_HOME_LIMIT, -1))
            // Mode 0 reports the close through closeRegisterAward, and any other mode through
            // closeRegressionAward.
            if (awardMode == 0) {
                App.retrofit.create(DollService::class.java).closeRegisterAward()
                    .enqueue(RegisterAwardCallback().acceptNullData(true))
            } else {
                App.retrofit.create(DollService::class.java).closeRegressionAward()
                    .enqueue(RegressionAwardCallback().acceptNullData(true))
            }
            val dollId = registerPackage.dollId
            val roomId = registerPackage.roomId
            // The live room is opened only when both ids are present. dollId must be numeric,
            // because toInt() parses it.
            if (!dollId.isNullOrEmpty() && !roomId.isNullOrEmpty()) {
                val info = WaWaListInfo()
                info.roomId = registerPackage.roomId
                info.dollId = dollId.toInt()
                info.fromType = 1
                context?.let { context -> WaWaLiveRoomActivity.start(context, info) }
            }
            dismissAllowingStateLoss()
        }
        binding.zfb.setOnClickListener(this)
        binding.wx.setOnClickListener(this)
        binding.vMore.setOnClickListener {
            wxDisplayMode = 0
            viewBinding?.let { binding ->
                updatePayViews(binding)
            }
        }
        APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)
    }

    /**
     * The badge text depends on the Alipay award. An award of 0 shows the plain label, and any
     * other value shows the bonus amount.
     */
    private fun updatePayViews(binding: DialogRegisterPurchaseBinding) {
        binding.tvRecomend.text =
            if (registerPackage.purchaseFavor.zfbAward == 0) "推荐" else "加送${registerPackage.purchaseFavor.zfbAward}币"
        when (Account.getPayType()) {
            Account.PayType.Zfb -> hideWxPayView(binding)

            Account.PayType.All -> {
                if (Account.payWx()) {
                    if (wxDisplayMode == 1) {
                        hideView(binding.wx)
                        showView(binding.vMore)
                    } else {
                        hideView(binding.vMore)
                        showView(binding.wx)
                    }
                } else {
                    hideWxPayView(binding)
                }
            }

            Account.PayType.Wx -> {
                // Under Wx pay type the badge is hidden whatever the Alipay award is.
                hideView(binding.tvRecomend, binding.ivJiao)
                hideWxPayView(binding)
            }
            else -> {
                hideView(binding.wx, binding.zfb, binding.tvRecomend, binding.ivJiao)
            }
        }
    }

    /**
     * The badge stays visible when Alipay carries a bonus, so the bonus text is still shown next
     * to the Alipay button.
     */
    private fun hideWxPayView(binding: DialogRegisterPurchaseBinding) {
        hideView(binding.wx)
        if (registerPackage.purchaseFavor.zfbAward == 0) {
            hideView(binding.tvRecomend, binding.ivJiao)
        }
    }

    private fun showCloseTips(binding: DialogRegisterPurchaseBinding) {
        showView(binding.ivClose)
        hideView(binding.tvTime)
        binding.tvTips.text = "关闭后将永远错过福利"
    }

    override fun onClick(v: View) {
        // Both buttons share this handler. Only the Alipay button looks at the pay type. It sends
        // payType 1 when the type compares lower than Zfb, and 0 otherwise.
        val data = PayReqV2(registerPackage.purchaseFavor.productId, "0", 0)
        when (v.id) {
            R.id.zfb -> data.payType =
                if (Account.getPayType() < Account.PayType.Zfb) 1 else 0
            R.id.wx -> data.payType = 1
        }
        data.rmb = registerPackage.purchaseFavor.rmb.toString()
        ComposeManager.payV2(activity, data, object : PayAdapter() {
            override fun onPayDone(isSuccess: Boolean, msg: String?, queryOrderResp: QueryOrderResp?) {
                if (isSuccess) {
                    // The success dialog is added to this dialog's child manager, which needs this
                    // fragment to still be attached.
                    if (isAdded) {
                        RegisterPaySuccessDialog.newInstance(registerPackage).showAllowingLoss(childFragmentManager, null)
                    }
                    App.myAccount.data.amount = queryOrderResp?.coin
                    MMKV.defaultMMKV().remove("register_or_back_purchase${Account.curUid()}")
                    EventBus.getDefault().post(App.myAccount)
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_HOME_LIMIT))
                    countDownTimer?.cancel()
                    countDownTimer = null
                    // The root is hidden instead of dismissing the dialog, so the child success
                    // dialog stays attached to it.
                    hideView(viewBinding?.root)
                }
            }
        })
    }

    override fun onDestroy() {
        // The timer is cancelled here so that no tick touches the binding after the dialog is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
