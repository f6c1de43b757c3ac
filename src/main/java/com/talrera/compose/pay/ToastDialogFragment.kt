/*
 * Shows a dimmed progress message while an order is created and its result is checked, and
 * dismisses itself on a timer. newInstance stores both texts, and the first is shown at start
 * unless isCharging is set. A WxPayResp with code 100, delivered on the main thread through
 * EventBus, switches to the second text and restarts the timer. The fragment registers with
 * EventBus in onCreate. In onDestroy it unregisters, clears pending dismissals and finishes a host
 * named MiniDialogActivity.
 */
package com.talrera.compose.pay

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talrera.compose.R
import com.talrera.compose.bean.WxPayResp
import com.talrera.compose.databinding.DialogToastViewBinding
import de.greenrobot.event.EventBus

class ToastDialogFragment : DialogFragment() {

    private lateinit var binding: DialogToastViewBinding

    var chargeTips1: String? = null

    /**
     * Also stored in the arguments, from which onCreate reads it back when the fragment is
     * recreated.
     */
    private var chargeTips2: String? = null

    /**
     * When true, the second text is shown from the start instead of the first.
     */
    var isCharging = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts at 15 s; a code-100 event changes it to 10 s, counted from that event.
     */
    private var dismissDelay = 15000L
    /**
     * Inside this lambda, this refers to the fragment itself.
     */
    private val dismissRunnable = Runnable { dismissSelf(this) }
    private fun finishIfMiniDialog() {
        if (activity?.javaClass?.simpleName == "MiniDialogActivity") {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        if (savedInstanceState != null) {
            chargeTips2 = arguments?.getString("chargeTips2")
        }
        // A null or empty second text falls back to the check_ordering string resource.
        if (chargeTips2.isNullOrEmpty()) {
            chargeTips2 = getString(R.string.check_ordering)
        }
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogToastViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Removing pending runnables keeps the timed dismiss from running after destruction.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        finishIfMiniDialog()
        super.onDestroy()
    }

    @Suppress("UNUSED")
    fun onEventMainThread(event: WxPayResp) {
        // For example, if the 15 s timer has run for 12 s, code 100 cancels it, and the dialog now
        // closes 10 s later, 22 s after it appeared.
        if (event.code == 100) {
            handler.removeCallbacks(dismissRunnable)
            dismissDelay = 10000L
            binding.tvToast.text = chargeTips2
            handler.postDelayed(dismissRunnable, dismissDelay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isCharging) {
            binding.tvToast.text = chargeTips2
        } else {
            binding.tvToast.text = chargeTips1
        }
        handler.postDelayed(dismissRunnable, dismissDelay)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.setDimAmount(0.5f)
        // isBackKey returns true for the back key on both down and up, so back never closes the
        // dialog, while other keys fall through.
        dialog.setOnKeyListener { dialogInterface, i, keyEvent ->
            isBackKey(dialogInterface, i, keyEvent)
        }
    }

    fun showAllowingLoss(manager: FragmentManager, tag: String?) {
        try {
            // An instance already added is not added again.
            if (isAdded) return
            // Sets the same private flags that DialogFragment.show sets, then commits allowing
            // state loss, so showing after onSaveInstanceState does not throw. A reflection
            // failure is only printed, and the dialog is then not shown.
            val c = Class.forName("androidx.fragment.app.DialogFragment")
            var f = c.getDeclaredField("mDismissed")
            f.isAccessible = true
            f[this] = false
            f = c.getDeclaredField("mShownByMe")
            f.isAccessible = true
            f[this] = true
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissSelf(dialogFragment: ToastDialogFragment) {
        dialogFragment.dismissAllowingStateLoss()
    }

    private fun isBackKey(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
        return i == KeyEvent.KEYCODE_BACK
    }

    companion object {
        @JvmStatic
        fun newInstance(chargeTips1: String? = "订单创建中，请稍等...", chargeTips2: String? = "正在查询充值结果中..."): ToastDialogFragment {
            val args = Bundle()
            val fragment = ToastDialogFragment()
            args.putString("chargeTips2", chargeTips2)
            fragment.arguments = args
            fragment.chargeTips1 = chargeTips1
            fragment.chargeTips2 = chargeTips2
            return fragment
        }

    }
}
