/*
 * Shows a coin package offer, optionally with a seconds countdown, and lets the user pay for it,
 * keep playing or close it. onViewCreated fills in the price text from the PurchaseFavor given to
 * newInstance. If leftTime is positive it starts TimeCount; otherwise it opens straight in the
 * ended layout. A successful payV2 call updates the account, then requests the new-user free room
 * and shows or posts a RegisterPackage. clickState is set by the timer, the close button and a
 * successful payment, and logCloseState reads it on timer finish and again on dismiss.
 */
package com.talrera.module.wwj

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.alibaba.fastjson.JSON
import com.talrera.bean.FreeRoomInfo
import com.talrera.bean.RegisterPackage
import com.talrera.bean.other.PurchaseFavor
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.kt.showToast
import com.talrera.compose.kt.writeLog
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.RegisterPaySuccessDialog
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.voicebroadcast.databinding.DialogFreePurchaseBinding
import com.ruibin.szqq.R
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus

/**
 * <pre>
 * des: 免费购买弹窗
 * </pre>
 */
class FreePurchaseDialog : CompatDialogK<DialogFreePurchaseBinding>() {

    /**
     * The offer being sold. Only newInstance sets it, so onViewCreated checks isInitialized before
     * anything reads it.
     */
    private lateinit var purchaseFavor: PurchaseFavor
    private var timer: TimeCount? = null
    var listener: ITwoBtnClick2Listener? = null
    /**
     * The seconds still shown on the countdown, refreshed on each tick and reset to 0 at the end.
     * leftTime itself is never decremented.
     */
    var buttonLeftTime = 0L
    /**
     * The cache value found when the countdown started. Null or empty means this dialog wrote the
     * cache itself, and only then does a successful payment remove the key.
     */
    private var cachedHongbao: String? = null
    /**
     * A value of 1 makes updatePayViews hide the wx button behind vMore. Tapping vMore sets it to
     * 0 and redraws.
     */
    private var wechatFoldState = 0
    /**
     * Set from the parent WaWaFragment when the user closes a countdown offer. When true,
     * logCloseState posts EVENT_FREE_PURCHASE on dismiss.
     */
    private var shouldSaveNewPurchase = false
    /**
     * Passed to PayReqV2. The wx button sets 1, while view setup and the zfb button pick 0 or 1
     * from Account.getPayType().
     */
    var payType = 0
    var clickState: ClickState = ClickState.NONE
    private var dialogName: String? = null

    companion object {
        @JvmStatic
        fun newInstance(freeAward: PurchaseFavor): FreePurchaseDialog {
            val args = Bundle()
            val fragment = FreePurchaseDialog()
            fragment.arguments = args
            // purchaseFavor is kept only on the instance and is not written to arguments, so a
            // fragment recreated by the system reaches onViewCreated without it and is dismissed.
            fragment.purchaseFavor = freeAward
            return fragment
        }
    }

    /**
     * The timer's onFinish sets TIME_OVER_NO_CLICK_CLOSE. A later close click turns that into
     * TIME_OVER_CLICK_CLOSE, so the dismiss pass of logCloseState does not repeat the listener
     * call and log already made at finish. Closing during the countdown gives TIME_IN_CLICK_CLOSE.
     */
    enum class ClickState {
        NONE, // 没点击
        TIME_OVER_NO_CLICK_CLOSE, // 倒计时自动结束关闭 且 没点击
        TIME_OVER_CLICK_CLOSE, // 倒计时自动结束关闭 且 在此期间点过
        TIME_IN_CLICK_CLOSE, // 倒计时内关闭
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so with 9,400 ms left the button reads 继续游戏 (9s).
            val leftTime: Long = millisUntilFinished / 1000
            buttonLeftTime = leftTime
            viewBinding?.negative?.text = "继续游戏 (" + leftTime + "s)"
        }

        override fun onFinish() {
            buttonLeftTime = 0L
            // The timeout is logged here rather than on dismiss, because the dialog stays open
            // after the countdown and only switches to the ended layout.
            clickState = ClickState.TIME_OVER_NO_CLICK_CLOSE
            logCloseState()
            viewBinding?.let {
                showEndedState(it)
            }
        }
    }

    /**
     * Countdown length in seconds. It is never assigned in this class, so it stays at 0 unless set
     * before onViewCreated, and at 0 the dialog opens in the ended state.
     */
    var leftTime = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every dismissal, whether from a close, payment or the system, runs the close logging
        // once more. It also clears the parent WaWaFragment's reference to this dialog.
        setOnDismissListening {
            logCloseState()
            if (this.parentFragment is WaWaFragment) {
                (this.parentFragment as WaWaFragment).freePurchaseDialog = null
            }
        }
    }

    override fun onDestroy() {
        // Cancelled here so that onTick and onFinish cannot fire after the fragment is destroyed.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::purchaseFavor.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val d = viewBinding ?: return
        wechatFoldState = App.myAccount.data.switchData.firstPopFoldWechat

        val price = APPUtils.subZeroAndDot(purchaseFavor.rmb)
        val totalCoin = purchaseFavor.coin + purchaseFavor.awardCoin
        // Example: coin 60 and awardCoin 12 give "充60币+送12币", and ctvCoin shows 72.
        d.tvDesc.text = if (purchaseFavor.awardCoin > 0) "充${purchaseFavor.coin}币+送${purchaseFavor.awardCoin}币" else "充${purchaseFavor.coin}币"
        d.tvPrice.text = "¥$price"
        d.ctvCoin.setLeftText(totalCoin.toString())
        // With no original price, or the text "0.0", the struck-through price is hidden.
        if (purchaseFavor.original.isNullOrEmpty() || purchaseFavor.original == "0.0") {
            hideView(d.tvOriginal)
        } else {
            d.tvOriginal.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            d.tvOriginal.text = "¥${APPUtils.subZeroAndDot(purchaseFavor.original)}"
        }

        if (leftTime <= 0) {
            showEndedState(d)
        } else {
            payType = if (Account.getPayType() >= Account.PayType.Zfb) {
                0
            } else {
                1
            }
            // The offer is cached per user id, and only if nothing is cached yet, so an earlier
            // offer is not overwritten when the dialog opens.
            cachedHongbao = MMKV.defaultMMKV().decodeString("tiyanji_hb${Account.curUid()}")
            if (cachedHongbao.isNullOrEmpty()) {
                saveFavorToCache()
            }
            timer = TimeCount(leftTime * 1000L, 1000L).also { it.start() }
        }
        d.ivClose.setOnClickListener {
            // leftTime keeps its starting value, so this tests whether the dialog opened with a
            // countdown, not whether it is still running. The nested check tells the two apart.
            if (leftTime > 0) {
                if (parentFragment is WaWaFragment) {
                    shouldSaveNewPurchase =
                        (parentFragment as WaWaFragment).shouldSaveTiYanNewPurchase()
                    if (shouldSaveNewPurchase) {
                        saveFavorToCache()
                    }
                }
                if (clickState == ClickState.TIME_OVER_NO_CLICK_CLOSE) {
                    clickState = ClickState.TIME_OVER_CLICK_CLOSE
                } else {
                    clickState = ClickState.TIME_IN_CLICK_CLOSE
                }
            } else {
                // A toast appears only for an ended offer whose localTime is 0.
                if (purchaseFavor.localTime == 0L) {
                    showToast(1, "倒计时结束，你已错过了优惠奖励机会")
                }
            }
            dismissAllowingStateLoss()
        }
        d.positive.setOnClickListener {
            pay()
        }
        // This button hands control to the listener and does not dismiss the dialog itself.
        d.negative.setOnClickListener {
            listener?.onClickRightBtn(0, this)
            writeLog("$dialogName：点击再来一局")
        }
        d.vMore.setOnClickListener {
            wechatFoldState = 0
            updatePayViews(d)
        }
        d.zfb.setOnClickListener {
            payType = if (Account.getPayType() >= Account.PayType.Zfb) {
                0
            } else {
                1
            }
            pay()
        }
        d.wx.setOnClickListener {
            payType = 1
            pay()
        }
        dialogName = "体验机（含购买项）"
        LogUtil.dx("弹出：$dialogName")
        APPUtils.handleDiscountPay(d.ivReduce, childFragmentManager)
    }

    private fun pay() {
        val payReqV2 = PayReqV2(purchaseFavor.productId, "0", payType)
        payReqV2.rmb = purchaseFavor.rmb

        // Only success is handled; a failed or cancelled payment leaves the dialog and timer as
        // they were.
        ComposeManager.payV2(activity, payReqV2, object : PayAdapter() {
            override fun onPayDone(isSuccess: Boolean, msg: String?, payOrderResponse: QueryOrderResp?) {
                if (isSuccess) {
                    // The cache key is removed only when this dialog created it, as recorded in
                    // cachedHongbao.
                    if (cachedHongbao.isNullOrEmpty()) {
                        MMKV.defaultMMKV().remove("tiyanji_hb${Account.curUid()}")
                    }
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FREE_PURCHASE))

                    App.myAccount.data.amount = payOrderResponse?.coin
                    EventBus.getDefault().post(App.myAccount)
                    timer?.cancel()
                    timer = null
                    // Marking the close as clicked keeps the later dismiss from calling
                    // onClickLeftBtn(7) or sending a timeout or give-up log.
                    if (leftTime > 0) {
                        clickState = ClickState.TIME_OVER_CLICK_CLOSE
                    }
                    requestNewUserRoom()
                }
            }
        })
    }

    private fun requestNewUserRoom() {
        App.retrofit.create(DollService::class.java).newUserFreeRoom.enqueue(
            object : Tcallback<BaseEntity<FreeRoomInfo>>() {
            // With acceptNullData(true), data can arrive null, hence the safe calls on it.
            override fun onCallback(data: BaseEntity<FreeRoomInfo>?, code: Int) {
                if (code > 0) {
                    val rp = RegisterPackage().apply {
                        coin = (this@FreePurchaseDialog.purchaseFavor.coin + this@FreePurchaseDialog.purchaseFavor.awardCoin).toString()
                        dollId = data?.data?.dollId.toString()
                        roomId = data?.data?.roomId
                        fromType = 0
                    }
                    // If the dialog is no longer attached, the package is posted on EventBus so
                    // another screen can show the success dialog.
                    if (isAdded) {
                        RegisterPaySuccessDialog.newInstance(rp).showAllowingLoss(activity?.supportFragmentManager, null)
                    } else {
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHOW_FREE_PURCHASE_SUCCESS, rp))
                    }
                }
                // The dialog is dismissed whether or not the room request returned a positive
                // code.
                dismissAllowingStateLoss()
            }
        }.acceptNullData(true))
    }

    private fun logCloseState() {
        // Dialogs opened without a countdown, and closes with no recorded state, log nothing.
        if (clickState != ClickState.NONE && leftTime != 0) {
            if (shouldSaveNewPurchase && (clickState == ClickState.TIME_OVER_CLICK_CLOSE || clickState == ClickState.TIME_IN_CLICK_CLOSE)) {
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FREE_PURCHASE))
            }
            // The listener hears only of a close during the countdown or an unclicked timeout, not
            // of TIME_OVER_CLICK_CLOSE.
            if (clickState == ClickState.TIME_IN_CLICK_CLOSE || clickState == ClickState.TIME_OVER_NO_CLICK_CLOSE) {
                listener?.onClickLeftBtn(7, this)
            }
            val sb = StringBuilder()
            var logType = 0
            when (clickState) {
                ClickState.TIME_IN_CLICK_CLOSE -> {
                    logType = 21
                    sb.append("点击下次再来")
                }
                ClickState.TIME_OVER_NO_CLICK_CLOSE -> {
                    logType = 22
                    sb.append("超时自动放弃")
                }
                else -> {
                }
            }
            // Only TIME_IN_CLICK_CLOSE (21) and TIME_OVER_NO_CLICK_CLOSE (22) fill sb, so other
            // states send no game log.
            if (sb.isNotEmpty()) {
                APPUtils.sendGameLog(logType)
                LogUtil.dx("$dialogName：$sb")
            }
        }
    }

    private fun updatePayViews(d: DialogFreePurchaseBinding) {
        // Example: zfbAward 5 gives "加送5币"; zero gives "推荐".
        val awardText = if (purchaseFavor.zfbAward == 0) "推荐" else "加送${purchaseFavor.zfbAward}币"
        d.tvRecomend.text = awardText
        showView(d.zfb, d.tvRecomend, d.ivJiao)

        // The zfb button and its tags are shown first, and each branch then hides what does not
        // apply. Under All with payWx, wechatFoldState picks between showing wx and showing vMore.
        when (Account.getPayType()) {
            Account.PayType.All -> {
                if (Account.payWx()) {
                    if (wechatFoldState == 1) {
                        hideView(d.wx)
                        showView(d.vMore)
                    } else {
                        hideView(d.vMore)
                        showView(d.wx)
                    }
                } else {
                    showZfbOnly(d)
                }
            }
            Account.PayType.Zfb -> showZfbOnly(d)
            Account.PayType.Wx -> {
                hideView(d.tvRecomend, d.ivJiao)
                showZfbOnly(d)
            }
            else -> {
                hideView(d.wx, d.tvRecomend, d.ivJiao)
                // INVISIBLE rather than hidden, so zfb still takes up its space in the layout.
                invisiableView(d.zfb)
            }
        }
    }

    private fun showZfbOnly(d: DialogFreePurchaseBinding) {
        hideView(d.wx)
        d.zfb.setImageResource(R.drawable.km)
        // With no zfbAward the tag and corner icon are hidden instead of showing "推荐" alone.
        if (purchaseFavor.zfbAward == 0) {
            hideView(d.tvRecomend, d.ivJiao)
        }
    }

    private fun showEndedState(d: DialogFreePurchaseBinding) {
        // The ended layout drops both countdown buttons and leaves only the pay options.
        hideView(d.negative, d.positive)
        updatePayViews(d)
    }

    private fun saveFavorToCache() {
        // The whole PurchaseFavor is stored as JSON under a key built from the current user id.
        MMKV.defaultMMKV().encode("tiyanji_hb${Account.curUid()}", JSON.toJSONString(purchaseFavor))
    }
}
