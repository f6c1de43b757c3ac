/*
 * Shows queued global notices one at a time as a banner sliding across the activity content.
 * Notices wait in the app-wide App.app.floatQueue; showView adds this fragment under the tag "TAG"
 * or asks the existing one to advance. updateView polls one item and binds it, animateIn slides it
 * in, animateOut holds it and slides it out, and the exit's end calls next, which repeats until
 * the queue empties and the fragment removes itself. isAnimationEnd keeps one item on screen at a
 * time, while mStop, set between onStop and onStart, pauses the loop.
 */
package com.talrera.module.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.bean.EventTypes
import com.talrera.bean.GlobalNoticeData.GloBalInfo
import com.talrera.compose.bean.MsgEvent
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.wwj.GameState
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrGlobalNoticeBinding
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus
import java.util.Collections
import java.util.Random

/**
 * 全服公告
 */
class GlobalNoticeFragment : BaseKotlinFragment<FrGlobalNoticeBinding>() {

    /**
     * Becomes true after the slide-out finishes, or when the first pass is hidden. next() uses it
     * to avoid starting an item
     * while one is still animating.
     */
    internal var isAnimationEnd = false
    /**
     * True between onStop and onStart; next and updateView start no new item while it is set.
     */
    private var mStop = false
    private val mHand = Handler(Looper.getMainLooper())

    /**
     * Two gradient colour pairs, one picked at random per item and passed as a single
     * comma-separated string.
     */
    private val colors =
        listOf("#FF932B,#FFD550", "#FF75E0,#FFC881")

    internal fun animateIn(tar: View, info: GloBalInfo) {
        isAnimationEnd = false
        // Slides from one view-width past the right edge to x = 0 over 1500 ms; with the 1000 ms
        // hold and 700 ms exit, each notice takes about 3.2 s.
        val animator = ObjectAnimator
            .ofFloat(tar, View.X, tar.getWidth().toFloat(), 0f)

        animator.setInterpolator(DecelerateInterpolator())
        animator.setDuration(1500)
        animator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                view?.visibility = View.VISIBLE

                if (!info.isHistory) {
                    EventBus.getDefault().post(EventTypes.CatchDismiss().apply { index = 1 })
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                animateOut(tar)
            }
        })
        animator.start()
    }

    internal fun next() {
        // Queue emptiness is checked before mStop, so an empty queue removes the fragment even
        // while stopped.
        if (App.app.floatQueue.isEmpty()) {
            remove()
            return
        } else if (mStop) {
            return
        }
        // While an item is still on screen nothing happens here; the running exit animation calls
        // next again when it finishes.
        if (isAnimationEnd) {
            updateView(false)
        }
    }

    private fun updateView(isFirst: Boolean) {
        withBinding {
            // The on/off switch is stored per user and defaults to on.
            val isOpen =
                MMKV.defaultMMKV().decodeBool("is_open_global_notice${Account.curUid()}", true)
            // With notices off, the first pass hides the view and marks the animation ended so a
            // later switch event can restart the loop; later passes just return, leaving the loop
            // idle.
            if (!isOpen) {
                if (isFirst) {
                    view?.let { it.visibility = View.INVISIBLE }
                    isAnimationEnd = true
                }
                return@withBinding
            } else {
                if (mStop) return@withBinding
            }

            val polls = App.app.floatQueue.poll()
            // An empty queue removes the fragment only on the first pass; on later passes the view
            // is left as it is.
            if (polls == null) {
                if (isFirst) remove()
                return@withBinding
            }

            ImageUtil.loadInto(this@GlobalNoticeFragment, polls.avatar, civAvatar)
            val random = Random()
            val colorIndex = random.nextInt(2)
            val gradientColor = colors[colorIndex]

            val layoutParams = tvContent.layoutParams as ConstraintLayout.LayoutParams
            // Caps the text width at 85.3% of the screen, e.g. 921 px on a 1080 px screen.
            layoutParams.matchConstraintMaxWidth =
                (App.screen_width * 0.853f).toInt()

            tvContent.text = "${polls.nick}刚刚抓中了${polls.dollName}"
            sv.setGradientColor(gradientColor, true)

            sv.setOnClickListener {
                // Taps do nothing once the game has reached START or a later state; otherwise the
                // room link is handed to APPUtils.dealUrl.
                val state = MyContext.gameState
                if (state.isAtLeast(GameState.GameStatus.START)) {
                    return@setOnClickListener
                }
                APPUtils.dealUrl(
                    context,
                    "app://jumpRoom?roomId=${polls.roomId}&dollId=${polls.dollId}",
                )
            }

            view?.apply {
                // On the first pass the view may not be laid out yet, so the slide waits for the
                // first layout callback, which removes itself, letting getWidth give a real start
                // position.
                if (isFirst) {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                        ) {
                            removeOnLayoutChangeListener(this)
                            animateIn(this@apply, polls)
                        }
                    })
                } else {
                    animateIn(this@apply, polls)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onEventMainThread receive MsgEvent posts on the main thread, following
        // greenrobot EventBus's method naming convention.
        EventBus.getDefault().register(this)
    }

    public override fun onDestroy() {
        // Drops a pending delayed slide-out so it cannot run after destruction.
        mHand.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(event: MsgEvent) {
        when (event.what) {
            MyConstants.EVENT_GLOBAL_NOTICE_SWITCH -> {
                if (mStop) return
                // Restarts the loop only when it is idle, either after an exit finished or while
                // the view is hidden because notices were off.
                if (isAnimationEnd || view?.visibility == View.INVISIBLE) {
                    next()
                }
            }
        }
    }

    override fun onStart() {
        // If the loop went idle while stopped, nothing else will call next, so it is resumed here;
        // if an animation is still running, its own end resumes the loop.
        if (mStop && isAnimationEnd) {
            mStop = false
            next()
        }
        mStop = false
        super.onStart()
    }

    override fun onStop() {
        mStop = true
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateView(true)
    }

    private fun animateOut(view: View) {
        // Holds the banner for 1000 ms, then slides it from its current x to one width past the
        // left edge over 700 ms.
        mHand.postDelayed({
            val animator = ObjectAnimator.ofFloat(view, View.X, view.getX(), -view.getWidth().toFloat())
            animator.setDuration(700)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The flag must be set before next(), which only starts the following item
                    // when it is true.
                    isAnimationEnd = true
                    next()
                }
            })
            animator.start()
        }, 1000)
    }

    private fun remove() {
        val manager = activity?.supportFragmentManager
        // Allowing state loss lets the removal go through even after the activity has saved its
        // state.
        manager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    companion object {

        @JvmStatic
        fun newInstance(): GlobalNoticeFragment {
            val args = Bundle()
            val fragment = GlobalNoticeFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun showView(activity: BaseActivity<*, *>) {
            // The fixed tag "TAG" lets each overload find a live instance instead of adding a
            // second one.
            val fragmentByTag = activity.supportFragmentManager.findFragmentByTag("TAG")
            if (fragmentByTag == null) {
                activity.supportFragmentManager.beginTransaction().add(
                    android.R.id.content, newInstance(), "TAG"
                ).commitAllowingStateLoss()
            } else {
                (fragmentByTag as GlobalNoticeFragment).next()
            }
        }

        @JvmStatic
        fun showView(activity: BaseActivity<*, *>, info: GloBalInfo?) {
            val fragmentByTag = activity.supportFragmentManager.findFragmentByTag("TAG")
            info?.let {
                // A null info still makes an existing fragment try to advance.
                App.app.floatQueue.addLast(it)
            }
            if (fragmentByTag == null) {
                activity.supportFragmentManager.beginTransaction().add(
                    android.R.id.content, newInstance(), "TAG"
                ).commitAllowingStateLoss()
            } else {
                (fragmentByTag as GlobalNoticeFragment).next()
            }
        }

        @JvmStatic
        fun showView(activity: BaseActivity<*, *>, list: List<GloBalInfo>) {
            val fragmentByTag = activity.supportFragmentManager.findFragmentByTag("TAG")
            App.app.floatQueue.addAll(list)
            if (fragmentByTag == null) {
                // Shuffled only when a new fragment is added, so the whole queue, including items
                // already waiting, is mixed before display; an existing fragment keeps the queue
                // order.
                Collections.shuffle(App.app.floatQueue)
                activity.supportFragmentManager.beginTransaction().add(
                    android.R.id.content, newInstance(), "TAG"
                ).commitAllowingStateLoss()
            } else {
                (fragmentByTag as GlobalNoticeFragment).next()
            }
        }
    }
}
