/*
 * Runs a timed prize draw for one room: when the view is created it loads the prize pool into an
 * embedded list fragment, starts a countdown, and draws either on the button or automatically when
 * the countdown ends. Both triggers go through openLottery, which the canClick flag keeps to one
 * request in flight. A successful draw hands the result either to a SuccessFailNewDialog or to the
 * parent WaWaFragment, chosen by outResult, and then closes this dialog. The fields outResult,
 * tradingCatch and leftTime are meant to be set by the caller before the view is created.
 */
package com.talrera.module.fanshang

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.talrera.bean.other.EnterRoomInfo
import com.talrera.bean.other.GiveUpKeepEntity
import com.talrera.bean.other.LotteryResultInfo
import com.talrera.bean.other.ShangChiBean
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.base.MyContext
import com.talrera.module.wwj.ITwoBtnClick2Listener
import com.talrera.module.wwj.SuccessFailNewDialog
import com.talrera.module.wwj.WaWaFragment
import com.talrera.module.wwj.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.DialogFsCatchBinding
import com.ruibin.szqq.R
import kotlin.jvm.JvmStatic

class FanShangCatchDialog : CompatDialogK<DialogFsCatchBinding>() {

    /**
     * Child list of pool entries; it is added in onViewCreated and filled by loadShangChi once the
     * pool request succeeds.
     */
    private val fragment by lazy { FanShangShowFragment.newInstance() }
    /**
     * The lazy keeps the activity from its first read, which happens while the result dialog is
     * being shown and before this dialog dismisses itself, so the right-button handler still gets
     * it later.
     */
    internal val fragmentActivity: FragmentActivity? by lazy { activity }

    /**
     * True shows the result in a SuccessFailNewDialog from this dialog; false passes the result to
     * the parent WaWaFragment instead.
     */
    var outResult = false
    /**
     * A value of 1 changes the title and shows ivBaojia; the value is also passed on to whichever
     * dialog shows the result.
     */
    var tradingCatch = 0

    /**
     * 倒计时结束时，自动帮用户抽奖
     */
    private var timeUp = false

    /**
     * 倒计时时长，单位秒
     */
    var leftTime = 15

    /**
     * 可以点击抽奖按钮
     */
    var canClick = true
    /**
     * leftTime is read only once, on first access, so later changes do nothing; with leftTime 15
     * this is a 15000 ms countdown that ticks every 1000 ms.
     */
    private val mTimer by lazy { TimeCount(leftTime * 1000L, 1000L) }

    /**
     * This is set only by newInstance and not restored from arguments. A dialog the system
     * recreates has it unset and dismisses itself in onViewCreated.
     */
    private lateinit var room: EnterRoomInfo.RoomInfo

    companion object {
        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo): FanShangCatchDialog {
            val args = Bundle()
            val fragment = FanShangCatchDialog()
            fragment.arguments = args
            fragment.room = room
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.iu)
    }

    /**
     * Cancelling keeps onFinish from starting a draw after destruction; if the timer was never
     * used, the lazy creates it here only to cancel it.
     */
    override fun onDestroy() {
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::room.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {
            // This must come before mTimer.start, because the lazy timer reads leftTime when it is
            // first accessed.
            if (leftTime == 0) leftTime = 15

            if (tradingCatch == 1) {
                title.text = "没抓中，送一个"
                showView(ivBaojia)
            }

            childFragmentManager.beginTransaction().add(R.id.l2, fragment).commitAllowingStateLoss()
            loadShangChi()
            mTimer.start()
            stButton.setOnClickListener {
                openLottery()
            }
        }
    }

    /**
     * Asks the server to draw for room.dollId and routes the result; it is called from the button
     * and from the countdown's onFinish.
     */
    private fun openLottery() {
        // Blocks a second request while one is pending, for example a button tap at the same
        // moment the countdown runs out.
        if (!canClick) return
        canClick = false

        val dollService = App.retrofit.create(DollService::class.java)
        dollService.openLottery(room.dollId)
            .enqueue(object : Tcallback<BaseEntity<LotteryResultInfo>>() {
                @SuppressLint("SuspiciousIndentation")
                override fun onCallback(t: BaseEntity<LotteryResultInfo>, success: Int) {

                    if (success > 0) {
                        // Copies this room's dollId onto the result so the dialog that shows it
                        // has the id.
                        with(t.data) {
                            dollId = this@FanShangCatchDialog.room.dollId
                        }

                        if (outResult) {
                            val resultDialog = SuccessFailNewDialog.newInstance(0, object : ITwoBtnClick2Listener {
                                override fun onClickLeftBtn(btnType: Int, dialogFragment: DialogFragment?) {
                                    //不要娃娃 放弃
                                    val machineId: String = MyContext.gameState.gameInfo.machineId
                                    MyContext.gameState.clearLocalGameInfo()

                                    val dollService: DollService = App.retrofit.create(DollService::class.java)
                                    dollService.giveUp(machineId).enqueue(object : Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                                        override fun onCallback(t: BaseEntity<GiveUpKeepEntity>, success: Int) {
                                        }
                                    }.acceptNullData(true))
                                }

                                override fun onClickRightBtn(btnType: Int, dialogFragment: DialogFragment?) {
                                    //继续抓
                                    val gameInfoBean: WaWaListInfo = MyContext.gameState.gameInfo
                                    gameInfoBean.autoStart = true
                                    // The room is started with a clone, and local game info is
                                    // cleared only afterwards; if clone throws, nothing starts and
                                    // the info stays.
                                    try {
                                        val cloneBean: WaWaListInfo = gameInfoBean.clone()
                                        WaWaLiveRoomActivity.start(fragmentActivity, cloneBean)
                                        MyContext.gameState.clearLocalGameInfo()
                                    } catch (e: CloneNotSupportedException) {
                                        e.printStackTrace()
                                    }
                                    dialogFragment?.dismissAllowingStateLoss()
                                }
                            })
                            resultDialog.catchType = "6"
                            resultDialog.setOutResult(outResult)
                            resultDialog.lotteryResultInfo = t.data
                            resultDialog.setDollImage(t.data.dollImg)
                            resultDialog.tradingCatch = tradingCatch
                            resultDialog.showAllowingLoss(fragmentActivity?.supportFragmentManager, null)
                        } else {
                            // If the parent is not a WaWaFragment the cast fails, and if it is
                            // null the result is shown nowhere.
                            val parentFragment = parentFragment as WaWaFragment?
                            parentFragment?.showFsResultDialog(t.data, 10, tradingCatch)
                        }
                        // Runs after either result path, so the dialog closes only once the result
                        // has been handed on.
                        dismissAllowingStateLoss()
                    } else {
                        // Re-enabling lets the user retry a failed draw; after the countdown has
                        // ended there is no automatic retry, so the dialog just closes.
                        canClick = true
                        if (timeUp) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            })
    }


    private fun loadShangChi() {
        val service = App.retrofit.create(DollService::class.java)
        service.requestShangChi(room.dollId)
            .enqueue(object : Tcallback<BaseEntity<ShangChiBean>>(this) {
                override fun onCallback(t: BaseEntity<ShangChiBean>, success: Int) {
                    if (success > 0) {
                        viewBinding?.tvAllNumTip?.text = getString(R.string.t9, t.data.leftNum, t.data.poolNum)
                        fragment.setNewData(t.data.list)
                    }
                }
            })

    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            timeUp = true
            openLottery()
        }

        override fun onTick(millisUntilFinished: Long) {
            viewBinding?.run {
                // Integer division truncates, so 14987 ms left shows 14.
                tvTime.text = "${millisUntilFinished / 1000} 秒后自动抽赏"
            }
        }
    }
}
