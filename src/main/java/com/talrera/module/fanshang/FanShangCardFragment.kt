/*
 * Shows a prize-reveal dialog for one lottery result. On open it disables close and starts a
 * five-second countdown that rewrites the title each second, then plays the reveal animation when
 * it ends. The reveal sets the reward label and icon and fades in the prize views. It then
 * switches the title and OK button to the result state, re-enables close and posts a
 * lottery-refresh event. OK either reveals early or, afterwards, dismisses or opens a share
 * dialog, depending on whether a game record id exists.
 */
package com.talrera.module.fanshang

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import com.talrera.bean.other.LotteryResultInfo
import com.talrera.bean.other.ShangChiBean
import com.talrera.compose.bean.MsgEvent
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.ShareDialog
import com.talrera.util.APPUtils
import com.talrera.util.WebShareParam
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrFanshangAnimationBinding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus

class FanShangCardFragment : CompatDialogK<FrFanshangAnimationBinding>() {

    /**
     * Set only through newInstance and not restored from arguments, so a recreated instance
     * dismisses itself in onViewCreated.
     */
    private lateinit var lotteryResultInfo: LotteryResultInfo

    /**
     * Counts down to the automatic reveal; it is cancelled when the reveal animation starts.
     */
    private var timeCount: TimeCount? = null

    /**
     * 获取奖励文字
     */
    private fun getRewardLabel(): String {
        // rewardType -2 and -1 give the words Last and First, and a positive N gives the Nth
        // capital letter, e.g. 3 gives C; 0 also gives A. Values above 26 or below -2 index
        // outside the alphabet and throw.
        val result = when (lotteryResultInfo.rewardType) {
            -2 -> "Last"
            -1 -> "First"
            0 -> "ABCDEFGHIJKLMNOPQRSTUVWXYZ"[0].toString()
            else -> "ABCDEFGHIJKLMNOPQRSTUVWXYZ"[lotteryResultInfo.rewardType - 1].toString()
        }
        return result
    }

    /**
     * One button drives both phases; its current text, set by playRevealAnimation's end listener,
     * tells which phase the dialog is in.
     */
    private fun onOkClick(viewBinding: FrFanshangAnimationBinding, fanShangCardFragment: FanShangCardFragment, view: View) {
        if (viewBinding.tvOk.text == "我要刮开") {
            fanShangCardFragment.playRevealAnimation()
        } else {
            // Without a game record id, the end listener gave the button its accept label, and
            // tapping only dismisses.
            if (TextUtils.isEmpty(fanShangCardFragment.lotteryResultInfo.gameRecordId)) {
                fanShangCardFragment.dismissAllowingStateLoss()
            } else {
                APPUtils.shareSuccess(fanShangCardFragment.lotteryResultInfo.gameRecordId)
                val shareParam = WebShareParam()
                shareParam.title = fanShangCardFragment.lotteryResultInfo.dollName
                shareParam.content = "娃娃机加入欧气赏功能，开出幸运大奖"
                // H5_SHARE_FANSHANG is filled in order with the user id, doll id, game record id,
                // current time in whole seconds and platform.
                val format = String.format(AppConfig.H5_SHARE_FANSHANG, Account.curUid(), fanShangCardFragment.lotteryResultInfo.dollId,
                        fanShangCardFragment.lotteryResultInfo.gameRecordId, System.currentTimeMillis() / 1000, App.platForm)
                shareParam.linkurl = format
                val newInstance = ShareDialog.newInstance(fanShangCardFragment.context, shareParam)
                fanShangCardFragment.viewBinding?.ivImg?.drawable?.let {
                    newInstance.setCustomIcon((it as BitmapDrawable).bitmap)
                }
                // Shown on the child fragment manager, so the share dialog belongs to this dialog.
                newInstance.showAllowingLoss(fanShangCardFragment.childFragmentManager, null)
            }
        }

    }

    /**
     * 播放刮开动画
     */
    private fun playRevealAnimation() {
        viewBinding?.run {
            ctvShang.setLeftText(getRewardLabel())
            ivShang.setImageResource(ShangChiBean.getTypeIconBig(lotteryResultInfo.rewardType))

            // Negative types show a word instead of one letter, so they take the text size from
            // R.dimen.rs.
            if (lotteryResultInfo.rewardType < 0) {
                ctvShang.setLeftSize(resources.getDimension(R.dimen.rs))
            }

            val ivShangAlpha = ObjectAnimator.ofFloat(ivShang, "alpha", 0f, 1f)
            val ctvShangAlpha = ObjectAnimator.ofFloat(ctvShang, "alpha", 0f, 1f)
            val flIvAlpha = ObjectAnimator.ofFloat(flIv, "alpha", 0f, 1f)
            val closeAlpha = ObjectAnimator.ofFloat(close, "alpha", 0f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.duration = 800
            animatorSet.interpolator = LinearInterpolator()
            animatorSet.playTogether(ivShangAlpha, ctvShangAlpha, flIvAlpha, closeAlpha)
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                // Runs only after the 800 ms fade: the title gains the doll name and the button
                // text changes, which onOkClick then reads to choose dismiss or share.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    title.text = "恭喜获得\n${lotteryResultInfo.dollName}"
                    if (TextUtils.isEmpty(lotteryResultInfo.gameRecordId)) {
                        tvOk.text = "开心收下"
                    } else {
                        tvOk.text = "分享炫耀"
                    }
                    ivAnimGuang.startAnimation()
                    close.isEnabled = true
                    // Subscribers on the default EventBus receive EVENT_FLUSH_LOTTERY once per
                    // finished reveal.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_LOTTERY))
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Cancelling here means a reveal started from the button is not replayed by
                    // the timer's onFinish.
                    timeCount?.cancel()
                    title.text = "正在刮奖中\n请稍后..."
                }
            })
            animatorSet.start()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::lotteryResultInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {
            close.isEnabled = false
            // Five seconds with one-second ticks before the automatic reveal.
            timeCount = TimeCount(5000, 1000)
            timeCount?.start()

            // The doll image loads independently of the countdown; its result goes to
            // DollImageLoadCallback with this binding.
            ImageUtil.loadOnly(this@FanShangCardFragment, lotteryResultInfo.dollImg, DollImageLoadCallback(this))

            tvOk.setOnClickListener { onOkClick(this, this@FanShangCardFragment, it) }
        }
    }

    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so a tick at 4999 ms shows 4s.
            val second = millisUntilFinished / 1000
            viewBinding?.title?.text = "动动小手在刮奖区域刮出惊喜吧\n${second}s后系统自动刮开"
        }

        override fun onFinish() {
            // 播放刮开动画
            playRevealAnimation()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(lotteryResultInfo: LotteryResultInfo): FanShangCardFragment {
            // The arguments Bundle stays empty; the result travels only through the field set
            // below.
            val args = Bundle()
            val fragment = FanShangCardFragment()
            fragment.arguments = args
            fragment.lotteryResultInfo = lotteryResultInfo
            return fragment
        }
    }
}
