/*
 * Shows a dialog asking the user to resume or give up an unfinished game, built from the
 * GameRestoreMode passed to newInstance. onViewCreated picks the title and button texts from
 * status and leftTime. It starts a RestoreCountDown when time remains; otherwise, for status above
 * 4, it sends a give-up request at once. Each button click either opens the live room or gives up,
 * then dismisses, and onDestroy stops the timer.
 */
package com.talrera.module.common

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.bean.other.GameRestoreMode
import com.talrera.bean.other.WaWaListInfo
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.wwj.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogCleanMsgBinding

/**
 * 主动恢复游戏框
 */
class GameRestoreDialog : CompatDialogK<DialogCleanMsgBinding>() {

    /**
     * Created only when leftTime is positive; cancelled and cleared in onDestroy so it stops with
     * the dialog.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var gameInfo: GameRestoreMode

    companion object {
        @JvmStatic
        fun newInstance(gameInfo: GameRestoreMode): GameRestoreDialog {

            val args = Bundle()

            val fragment = GameRestoreDialog()
            fragment.arguments = args
            // gameInfo is set on the instance, not put in the empty Bundle, so a dialog re-created
            // by the system lacks it and closes itself in onViewCreated.
            fragment.gameInfo = gameInfo
            return fragment
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::gameInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        getViewBinding()?.run {
            hideView(message)
            var btnCancelText = "放弃并下机"

            var btnOkText = "继续游戏"

            var dialogTitle: CharSequence = ""
            // Statuses other than 3, 4, 5, 7 and 8 keep an empty title and the default button
            // texts.
            when (gameInfo.status) {
                //游戏中
                3, 4 -> {
                    dialogTitle = "您还有正在进行中的游戏，是否继续游戏？"
                }
                5 -> {
                    dialogTitle = "您还有正在进行中的游戏，确定继续游戏？"
                }
                7 -> { //充值中
                    dialogTitle = "您的霸机充值还未结束，是否进入房间继续霸机充值？"
                    btnOkText = "继续充值"
                }
                8 -> {
                    dialogTitle =
                        "您已完成霸机充值，是否进入房间继续游戏？"
                }
            }

            //状态>4且剩余时间不足时, 改为前往围观的提示
            if (gameInfo.status > 4) {
                // leftTime is in seconds (it is multiplied by 1000 for the timer), and 1 or less
                // counts as expired. Example: status 8 with leftTime 1 gets the timeout title, and
                // leftTime is forced to 0, so no timer starts and handleGiveUp runs below.
                if (gameInfo.leftTime <= 1) {
                    btnCancelText = "休息一会"
                    btnOkText = "前往围观"
                    gameInfo.leftTime = 0L
                    when (gameInfo.status) {
                        5 -> { //展示查看结果
                            btnCancelText = "查看结果"
                            dialogTitle =
                                "您的游戏已经结束，可前往房间继续围观"
                        }

                        7 -> {
                            dialogTitle =
                                "霸机失败，超时未充值，可前往房间继续围观"
                        }

                        8 -> {
                            dialogTitle =
                                "霸机失败，超时未上机，可前往房间继续围观"
                        }
                    }
                }
            }

            title.text = dialogTitle

            negative.text = btnCancelText

            positive.text = btnOkText

            //游戏中状态
            if (gameInfo.status == 3 || gameInfo.status == 4) {
                // For statuses 3 and 4 only the positive button stays, widened to 71.1% of the
                // constraint width with a 192:38 aspect ratio.
                hideView(negative)
                val layoutParams =
                    positive.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentWidth = 0.711f
                layoutParams.dimensionRatio = "192:38"
                positive.layoutParams = layoutParams
            }

            if (gameInfo.leftTime > 0) {
                // Receives btnOkText as finally chosen, after the expiry overrides.
                countDownTimer = RestoreCountDown(
                    this,
                    btnOkText,
                    this@GameRestoreDialog,
                    gameInfo.leftTime * 1000
                ).apply {
                    start()
                }
            } else {
                //当status > 4直接放弃
                if (gameInfo.status > 4) {
                    // Statuses 3 and 4 with no time left show the dialog without giving up.
                    handleGiveUp()
                }
            }



            // btnCancelText is captured after all overrides, so the handler compares against the
            // label actually shown.
            negative.setOnClickListener { view ->
                onNegativeClick(btnCancelText, view)
            }

            positive.setOnClickListener { view ->
                onPositiveClick(view)
            }
        }
    }

    /**
     * Queues the give-up request for the machine with HandleGiveUp as its callback, then sends the
     * game log.
     */
    internal fun handleGiveUp() {
        App.retrofit.create(DollService::class.java)
            .giveUp(gameInfo.machineId).enqueue(
                HandleGiveUp().showToast(false)
            )
        APPUtils.sendGameLog(gameInfo)
    }

    private fun onNegativeClick(btnCancelText: String, view: View?) {
        // With "查看结果" the give-up was already sent in onViewCreated, so only the record list
        // opens. "休息一会" just dismisses, and any other label gives up.
        if (btnCancelText == "查看结果") {
            APPUtils.dealUrl(context, "app://gameRecordList")
        } else if (btnCancelText != "休息一会") {
            handleGiveUp()
        }
        dismissAllowingStateLoss() //休息一会也要取消
    }

    private fun onPositiveClick(view: View?) {
        val info = WaWaListInfo()
        // Only dollId, converted to Int, and roomId are copied into the room info; this path runs
        // for every status.
        info.dollId = gameInfo.dollId.toInt()
        info.roomId = gameInfo.roomId
        WaWaLiveRoomActivity.start(
            this.activity, info
        )
        dismissAllowingStateLoss()

    }


}
