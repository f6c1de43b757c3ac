/*
 * Shows a time-limited offer described by a TimeOutEntity: a countdown, coin amount, description,
 * price, remaining count and savings, plus zfb and wx pay buttons. Which buttons and badges appear
 * depends on Account.getPayType(), Account.payWx() and the account's firstPopFoldWechat switch.
 * Tapping a pay button sets payType and starts ComposeManager.payV2. A successful payment posts
 * two EventBus events, reports an event and dismisses the dialog. The countdown also dismisses the
 * dialog when it reaches zero, and onDestroy cancels the timer.
 */
package com.talrera.module.common

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import com.talrera.bean.TimeOutEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogLimitTimeLiveRoomBinding
import com.ruibin.szqq.R

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

/**
 * 限时直播间
 */
class LimitTimeLiveRoomDialog : CompatDialogK<DialogLimitTimeLiveRoomBinding>() {

    /**
     * Set only through newInstance; a dialog the system recreates without it dismisses itself in
     * onViewCreated.
     */
    lateinit var timeOutEntity: TimeOutEntity
    /**
     * This value is sent in PayReqV2. onWxClick always sets 1; onZfbClick sets 0 or 1 depending on
     * the account's pay type.
     */
    var payType = 0

    var limitCountDownTimer:CountDownTimer?=null

    /**
     * Copied from the account switch data in onViewCreated. A value of 1 folds the wx button
     * behind vMore, and onMoreClick resets it to 0 to unfold it.
     */
    private var foldWechat = 0

    private fun updatePayViews(binding: DialogLimitTimeLiveRoomBinding) {
        // The badge shows the bonus when zfbAward is positive; for example, 5 gives "加送5币".
        // Otherwise it reads "推荐".
        binding.tvRecomend.text =
            if (timeOutEntity.zfbAward > 0) "加送${timeOutEntity.zfbAward}币" else "推荐"
        // Any pay type other than the three listed hides both pay buttons, the badge and ivJiao.
        when (Account.getPayType()) {
            Account.PayType.Zfb -> updateAliOnlyViews(binding)

            Account.PayType.Wx -> {
                hideView(binding.tvRecomend, binding.ivJiao)
                updateAliOnlyViews(binding)
            }

            Account.PayType.All -> {
                if (Account.payWx()) {
                    // The folded state applies only when the type is All and payWx() is true. The
                    // wx button and vMore are shown one at a time, never both.
                    if (foldWechat == 1) {
                        hideView(binding.wx)
                        showView(binding.vMore)
                    } else {
                        hideView(binding.vMore)
                        showView(binding.wx)
                    }
                } else {
                    updateAliOnlyViews(binding)
                }
            }

            else -> hideView(binding.wx, binding.zfb, binding.tvRecomend, binding.ivJiao)
        }
    }

    private fun updateAliOnlyViews(binding: DialogLimitTimeLiveRoomBinding) {
        hideView(binding.wx)
        // The badge and ivJiao stay visible only when zfbAward is non-zero; wx is hidden in every
        // case.
        if (timeOutEntity.zfbAward == 0) {
            hideView(binding.tvRecomend, binding.ivJiao)
        }
    }

    private fun onCloseClick(dialog: LimitTimeLiveRoomDialog, v: View) {
        APPUtils.reportEvent("room_limite_close")
        dialog.dismissAllowingStateLoss()
    }

    private fun onZfbClick(dialog: LimitTimeLiveRoomDialog, v: View) {
        // payType becomes 0 when getPayType() compares at or above PayType.Zfb, and 1 otherwise.
        dialog.payType = if (Account.getPayType() >= Account.PayType.Zfb) 0 else 1
        dialog.requestPay()
    }

    private fun onWxClick(dialog: LimitTimeLiveRoomDialog, v: View) {
        dialog.payType = 1
        dialog.requestPay()
    }

    private fun onMoreClick(dialog: LimitTimeLiveRoomDialog, binding: DialogLimitTimeLiveRoomBinding, v: View) {

        dialog.foldWechat = 0
        dialog.updatePayViews(binding)
    }


    private fun requestPay(){

        APPUtils.reportEvent("room_limite_button")
        val payReq = PayReqV2(timeOutEntity.productId, "0", payType)
        // The price is sent as its string form in rmb.
        payReq.rmb = timeOutEntity.price.toString()
        ComposeManager.payV2(activity, payReq, object : PayAdapter() {

            override fun onPayDone(success: Boolean, orderId: String?, resp: QueryOrderResp?) {
                // Only success posts the refresh events and closes the dialog. A failure just
                // reports an event, so the offer stays open for another attempt.
                if (success) {
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_HOME_LIMIT))
                    EventBus.getDefault().post(MsgEvent.obtain(2049))
                    APPUtils.reportEvent("room_limite_button_succeeded")
                    dismissAllowingStateLoss()
                } else {
                    APPUtils.reportEvent("room_limite_button_fail")
                }
            }
        })
    }

    /**
     * 加载支付图片
     */
    private fun loadPayImages(binding: DialogLimitTimeLiveRoomBinding) {

        //微信开关
        if (Account.payWx()) {
            // With payWx on, each small image replaces its button's drawable only when non-empty;
            // otherwise the layout's drawable stays.
            if (!timeOutEntity.smallImageWeiXin.isNullOrEmpty()) {
                ImageUtil.loadInto(this, timeOutEntity.smallImageWeiXin, binding.wx)
            }

            if (!timeOutEntity.smallImageAli.isNullOrEmpty()) {
                ImageUtil.loadInto(this, timeOutEntity.smallImageAli, binding.zfb)
            }

        } else {
            // Without payWx, only the zfb button gets an image: aliImage when set, else
            // R.drawable.km.
            if (!timeOutEntity.aliImage.isNullOrEmpty()) {
                ImageUtil.loadInto(this, timeOutEntity.aliImage, binding.zfb)
            } else {
                binding.zfb.setImageResource(R.drawable.km)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops later ticks from writing to the binding or dismissing a destroyed
        // dialog.
        limitCountDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This guard also stops the "room_limite" report, since it returns before reaching it.
        if (!::timeOutEntity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding?.let {
            foldWechat = App.myAccount.data.switchData.firstPopFoldWechat
            // Any earlier timer is cancelled first, so a recreated view never leaves two timers
            // running.
            limitCountDownTimer?.cancel()
            // Worked example: timeOutSec 90 gives 90000 ms. A tick at 65000 ms gives second 65,
            // minute 1 and sec 5, which displays "01:05".
            limitCountDownTimer = object :CountDownTimer(timeOutEntity.timeOutSec*1000L,1000){
                override fun onTick(ms: Long) {
                    val second = ms/1000
                    val minute = (second/60).toInt()
                    val sec = (second%60).toInt()
                    it.tvSecond.text = String.format("%02d:%02d",minute,sec)
                }

                override fun onFinish() {
                    limitCountDownTimer?.cancel()
                    dismissAllowingStateLoss()
                }

            }
            limitCountDownTimer?.start()
            it.ivClose.setOnClickListener { v -> onCloseClick(this, v) }
            it.ctvCoin.setLeftText(timeOutEntity.productAmount)
            it.tvRewardTip.text = timeOutEntity.productDesc
            it.tvPrice.setRightText(timeOutEntity.price.toString())

            it.tvCount.text = "剩余数量：${timeOutEntity.numSum}"

            // For example, an originalPrice of 30 and a price of 18 show "省￥12". A difference of
            // zero or less hides the label.
            val diff = timeOutEntity.originalPrice - timeOutEntity.price
            if (diff > 0) {
                it.tvDiscount.visibility = View.VISIBLE
                it.tvDiscount.text = "省￥${diff}"
            } else {
                it.tvDiscount.visibility = View.GONE
            }

            // 支付
            it.zfb.setOnClickListener { v -> onZfbClick(this, v) }
            it.wx.setOnClickListener { v -> onWxClick(this, v) }
            // vMore receives the binding so onMoreClick can re-run updatePayViews after clearing
            // foldWechat.
            it.vMore.setOnClickListener { v -> onMoreClick(this, it, v) }

            // Visibility is decided first, then images are loaded; hidden buttons may still
            // receive images.
            updatePayViews(it)
            loadPayImages(it)

            APPUtils.handleDiscountPay(it.ivReduce, childFragmentManager)

        }

        APPUtils.reportEvent("room_limite")
    }

    companion object {
        @JvmStatic
        fun newInstance(timeOutEntity: TimeOutEntity): LimitTimeLiveRoomDialog {
            val fragment = LimitTimeLiveRoomDialog()
            // The entity is set on the instance, not in the arguments, so it must be assigned
            // before the dialog is shown.
            fragment.timeOutEntity = timeOutEntity
            return fragment
        }
    }
}
