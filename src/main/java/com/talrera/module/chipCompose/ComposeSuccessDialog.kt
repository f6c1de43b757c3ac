/*
 * Shows the merged doll's name and image, then plays a staged reveal before the dialog can be
 * closed. The Lottie animation plays first; when it ends, clImg fades in over 360 ms. Early in
 * that fade, base, ivTitle, tvSure and tvDollName fade in together over 320 ms. tvSure stays
 * disabled until that second set finishes, and tapping it then dismisses the dialog.
 */
package com.talrera.module.chipCompose

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import com.talrera.module.base.CompatDialogK
import com.talrera.util.LogUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogComposeSuccessBinding

class ComposeSuccessDialog:CompatDialogK<DialogComposeSuccessBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(dollName:String,dollImg:String): ComposeSuccessDialog {
            val args = Bundle()
            val fragment = ComposeSuccessDialog()
            args.putString("dollName", dollName)
            args.putString("dollImg", dollImg)
            fragment.arguments = args
            fragment.dollName = dollName
            // Both values are also kept in args, so a recreated fragment can restore them.
            fragment.dollImg  = dollImg
            return fragment
        }
    }
    private lateinit var dollImg : String
    private lateinit var dollName : String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Fields are read again from arguments on every view creation, overwriting the values
            // newInstance set; a missing key becomes an empty string.
            dollName = it.getString("dollName") ?: ""
            dollImg = it.getString("dollImg") ?: ""
        }
        viewBinding?.run {
            // Keeps the dialog from being closed before the reveal ends.
            tvSure.isEnabled = false
            tvDollName.text = dollName
            requireContext().let {
                ImageUtil.loadInto(it, dollImg, civImg)
            }
            //添加动画监听
            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    super.onAnimationEnd(animation)
                    // Removing the listener first means the clImg fade starts at most once, even
                    // if the Lottie animation ends again.
                    lottieView.removeAnimatorListener(this)
                    var isAnimator = false
                    // The second alpha call sets the target, so clImg fades from its current alpha
                    // up to 1, and the listener checks the threshold on every frame.
                    clImg.animate().alpha(0f).alpha(1f).setUpdateListener {
                        val alpha = it.animatedValue as Float
                        LogUtil.d("透明度展示:$alpha")
                        // The other views start fading in once clImg passes roughly 0.2 alpha,
                        // so the two fades overlap. isAnimator ensures the set starts only once
                        // even if several frames land past that point.
                        if (alpha > 0.2f) {
                            if (isAnimator) {
                                return@setUpdateListener
                            }
                            isAnimator = true
                            val animatorSet = AnimatorSet()
                            val animator1 = ObjectAnimator.ofFloat(base, View.ALPHA, 0f, 1f)
                            val animator3 = ObjectAnimator.ofFloat(ivTitle, View.ALPHA, 0f, 1f)
                            animatorSet.playTogether(
                                animator1,
                                ObjectAnimator.ofFloat(tvSure, View.ALPHA, 0f, 1f),
                                ObjectAnimator.ofFloat(tvDollName, View.ALPHA, 0f, 1f),
                                animator3,
                            )
                            animatorSet.duration = 320L
                            animatorSet.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    // the confirm button becomes usable once the fade-in is done
                                    tvSure.isEnabled = true
                                }
                            })
                            animatorSet.start()
                        }
                    }.setDuration(360L).start()
                }
            })
            // Playback starts only after the listener is attached, so its end is not missed.
            lottieView.playAnimation()
            tvSure.setOnClickListener {
                onSureClick(this@ComposeSuccessDialog,it)
            }
        }
    }
    private fun onSureClick(dialog: ComposeSuccessDialog, view: View) {
        dialog.dismissAllowingStateLoss()
    }

}
