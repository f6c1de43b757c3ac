/*
 * Shows a new-user sign-in reward popup built from an ActivitySignRewardEntity that newInstance
 * injects. If the entity has a purchaseItem, the popup offers a timed upsell: a 300-second MyTimer
 * counts down, the left button just takes the sign-in reward, and the right button starts a
 * payment. A successful payment posts MsgEvent 2049, which this dialog receives through EventBus
 * to show its success panel. Without a purchaseItem, the plain reward panel appears, and starting
 * opens a free room that loadFreeRoom fetched in the background. EventBus registration in onCreate
 * is paired with unregistration and timer cancellation in onDestroy.
 */
package com.talrera.module.common

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.talrera.bean.ActivitySignRewardEntity
import com.talrera.bean.FreeRoomInfo
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.compose.util.ToastUtil
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.wwj.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogMainSignBinding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus

class MainSignDialog : CompatDialogK<DialogMainSignBinding>() {

    /**
     * Set only by newInstance and never written into arguments, so a fragment that the system
     * recreates has it uninitialized and closes itself in onViewCreated.
     */
    lateinit var info: ActivitySignRewardEntity

    /**
     * Stays null until the free-room request succeeds with data; openFreeRoom does nothing while
     * it is null.
     */
    var freeRoomInfo: FreeRoomInfo? = null

    /**
     * Holds the last whole-second value from MyTimer. It is copied into info.leftTime when a
     * payment fails, so the follow-up PayChargeDialog gets the remaining time.
     */
    var leftSeconds = 0L
    private var countDownTimer: MyTimer? = null

    private fun loadFreeRoom() {
        App.retrofit.create(DollService::class.java).newUserFreeRoom.enqueue(object :
            Tcallback<BaseEntity<FreeRoomInfo>>() {
            override fun onCallback(data: BaseEntity<FreeRoomInfo>?, success: Int) {
                // Only a positive success flag with non-null payload data stores the room; any
                // other outcome leaves freeRoomInfo unchanged, with no message.
                if (success > 0 && data != null) {
                    data.data?.also { freeRoomInfo = it }
                }
            }

        }.acceptNullData(true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.gx)

        // greenrobot EventBus calls onEventMainThread on the main thread by its method-name
        // convention, so registration here enables the purchase-success handler.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null

        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(msgEvent: MsgEvent) {
        // If the view is already gone, the event is dropped.
        val binding = viewBinding ?: return
        when (msgEvent.what) {
            // posted after a successful purchase
            2049 -> {
                // The countdown is stopped first, so its onFinish cannot toast and dismiss the
                // success panel.
                countDownTimer?.cancel()
                hideView(binding.clContent, binding.clTime, binding.close)
                showView(binding.clSuccess)

                // Sign-in coins are rewardDesc1 times ten, plus the purchase amount and bonus. For
                // example, rewardDesc1 "5", amount 60 and awardAmount "20" give 50 + 60 + 20 =
                // 130.
                val total = info.rewardDesc1.toInt() * 10 + info.purchaseItem.amount + info.purchaseItem.awardAmount.toInt()
                binding.tvCoin.text = "奖励已膨胀\n共获得${total}金币"
                binding.tvDesc.text = "签到${info.rewardDesc1.toInt() * 10}金币\n+充值${info.purchaseItem.amount + info.purchaseItem.awardAmount.toInt()}金币"
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against a recreated instance that has no info.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val binding = viewBinding
        if (binding != null) {

            loadFreeRoom()
            APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)
            // The presence of purchaseItem decides the layout: the timed upsell panel (clTime) or
            // the plain reward panel (clContent).
            if (info.purchaseItem != null) {
                showView(binding.clTime)

                binding.stLeft.text = "只要${info.rewardDesc1}币"
                binding.stRight.text = "充值${APPUtils.subZeroAndDot(info.purchaseItem.rmb.toString())}元膨胀"
                binding.tvDesc1.text = "${info.rewardDesc1}币"
                binding.tvDesc2.text = "${info.rewardDesc1.toInt() * 10}币"
                val total = info.rewardDesc1.toInt() * 10 + info.purchaseItem.amount + info.purchaseItem.awardAmount.toInt()
                binding.stExtra.text = "得${total}金币"
                binding.tvTimeTips.text = "完成充值共得${total}币"

                // 300000 ms with 1000 ms ticks gives about 300 per-second updates of tvTime before
                // onFinish.
                countDownTimer = MyTimer(300000, 1000)
                countDownTimer?.start()

                binding.stLeft.setOnClickListener { onReceiveClick(this@MainSignDialog, it) }
                binding.stRight.setOnClickListener { onPurchaseClick(this@MainSignDialog, it) }
            } else {
                hideView(binding.clTime)
                showView(binding.clContent)

                // An empty rewardBi hides the plus sign, second coin icon and tvDesc4. Otherwise
                // "包邮券" shows rewardDesc2, "畅玩卡" shows as is, and any other value such as "10"
                // becomes "10金币充值券".
                if (info.rewardBi.isNullOrEmpty()) {
                    hideView(binding.ivJiahao, binding.ivCoinRight2, binding.tvDesc4)
                } else {
                    binding.tvDesc4.text = when (info.rewardBi) {
                        "包邮券" -> info.rewardDesc2
                        "畅玩卡" -> "畅玩卡"
                        else -> "${info.rewardBi}金币充值券"
                    }
                }
                binding.tvDesc3.text = "${info.rewardDesc1}币"

                binding.stButton.setOnClickListener { onStartClick(this@MainSignDialog, it) }
            }

            // Tapping the background does the same as the start button: open the free room, if
            // loaded, then dismiss.
            binding.vBg2.setOnClickListener { onBgClick(this@MainSignDialog, it) }
            binding.close.setOnClickListener { onCloseClick(this@MainSignDialog, it) }
            binding.ivClose.setOnClickListener { onIconCloseClick(this@MainSignDialog, it) }
        }

        // Reached only when info is set, so each display that passes the guard reports this event
        // once.
        APPUtils.reportEvent("newuser_signin")
    }

    private fun onReceiveClick(dialog: MainSignDialog, view: View) {
        APPUtils.reportEvent("newuser_signin_receive")
        dialog.dismissAllowingStateLoss()
    }

    private fun onPurchaseClick(dialog: MainSignDialog, view: View) {
        // With no pay channel available, a toast is shown and nothing else happens.
        if (Account.getPayType() == Account.PayType.None) {
            showToast(1, "支付渠道暂时关闭，请联系客服处理！")
            return
        }
        // True only when WeChat pay is enabled and the account switch firstPopFoldWechat is 0. It
        // picks 1 both as the third PayReqV2 argument and as the fallback dialog's default pay
        // type.
        val firstPopFoldWechat = Account.payWx() && App.myAccount.data.switchData.firstPopFoldWechat == 0
        val data = PayReqV2(dialog.info.purchaseItem.productId, "0", if (firstPopFoldWechat) 1 else 0)
        data.rmb = dialog.info.purchaseItem.rmb.toString()

        ComposeManager.payV2(activity, data, object : PayAdapter() {
            override fun onPayDone(success: Boolean, msg: String?, resp: QueryOrderResp?) {
                if (success) {
                    APPUtils.reportEvent("newuser_signin_purchase")
                    EventBus.getDefault().post(MsgEvent.obtain(2049))
                } else {
                    // On failure this dialog stays open and a PayChargeDialog for the same
                    // product, carrying info with the saved remaining seconds, is shown for
                    // another attempt.
                    dialog.info.leftTime = dialog.leftSeconds

                    val rmb = dialog.info.purchaseItem.rmb.toString()
                    val productId: String = dialog.info.purchaseItem.productId
                    PayChargeDialog.newInstance(
                        PayChargeDialog.PayDialogData(1, rmb, productId, 0L, null, null, dialog.info)
                    ).apply {
                        zfbAward = dialog.info.purchaseItem.zfbAward
                        defaultPayType = if (firstPopFoldWechat) 1 else 0
                    }.showAllowingLoss(parentFragmentManager, null)
                }
            }
        })
    }

    private fun onStartClick(dialog: MainSignDialog, view: View) {
        dialog.openFreeRoom()
        dialog.dismissAllowingStateLoss()
    }

    private fun onBgClick(dialog: MainSignDialog, view: View) {
        dialog.openFreeRoom()
        dialog.dismissAllowingStateLoss()
    }

    private fun onCloseClick(dialog: MainSignDialog, view: View) {
        dialog.dismissAllowingStateLoss()
    }

    private fun onIconCloseClick(dialog: MainSignDialog, view: View) {
        dialog.dismissAllowingStateLoss()
    }

    private fun openFreeRoom() {
        // Does nothing until loadFreeRoom has stored a room, so tapping start early just dismisses
        // the dialog.
        if (freeRoomInfo != null) {
            val item = WaWaListInfo().apply {
                roomId = freeRoomInfo?.roomId
                freeRoomInfo?.let { dollId = it.dollId }
            }
            WaWaLiveRoomActivity.start(activity, item)
        }
    }

    inner class MyTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 299400 ms left shows as "299s".
            val seconds = millisUntilFinished / 1000
            leftSeconds = seconds
            viewBinding?.tvTime?.text = "${seconds}s"
        }

        /**
         * Running out of time toasts that the chance was missed and closes the popup.
         */
        override fun onFinish() {
            ToastUtil.show("真可惜，您已错过奖励膨胀机会")
            dismissAllowingStateLoss()
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(
            info: ActivitySignRewardEntity
        ): MainSignDialog {
            // arguments is set to an empty Bundle; the entity lives only in the info field.
            return MainSignDialog().apply {
                this.info = info
                arguments = Bundle()
            }
        }
    }

}
