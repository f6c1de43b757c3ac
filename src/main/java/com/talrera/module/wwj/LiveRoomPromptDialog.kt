/*
 * Shows a prompt before entering a live room: it fills the room name, icon, price and compliance
 * text from the RoomInfo given to newInstance, and ties the start button to a checkbox.
 * onStartClick reads the checkbox state, records the acceptance in MMKV, reports OK through
 * onclickListener and dismisses. newInstance must be used, so that info is set before
 * onViewCreated runs.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.talrera.bean.other.EnterRoomInfo
import com.talrera.compose.kt.showToast
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.main.WebViewActivity
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogLiveRoomPromptBinding
import com.ruibin.szqq.R
import com.tencent.mmkv.MMKV

class LiveRoomPromptDialog : CompatDialogK<DialogLiveRoomPromptBinding>() {

    /**
     * Set only by newInstance, not from arguments, so a dialog recreated by the system after
     * process death has no info and onViewCreated dismisses it.
     */
    private lateinit var info: EnterRoomInfo.RoomInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.iu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no view is bound, there is nothing to fill, so setup is skipped.
        val binding = viewBinding?: return

        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        binding.tvName.text = info.name

        ImageUtil.loadInto(this, info.icon, binding.ivImage)

        binding.ctvCoin.setLeftText(info.price.toString())

        // The protocol name is the format argument of the string resource. The clickable span is
        // placed where that name first occurs in the formatted text: for example, a 13-character
        // name starting at index 10 spans 10 to 23.
        val tips = getString(R.string.k3, info.complianceInfo.protocolName)
        val spannableString = SpannableString(tips)
        val clickableSpan = object : ClickableSpan() {
            // Colors the linked name and removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(App.mContext, R.color.ar)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                WebViewActivity.toWebView(context, info.complianceInfo.protocolUrl)
            }

        }
        spannableString.setSpan(clickableSpan, tips.indexOf(info.complianceInfo.protocolName), tips.indexOf(info.complianceInfo.protocolName)+info.complianceInfo.protocolName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvLink.text = spannableString
        // The transparent highlight hides the tap flash on the link. LinkMovementMethod is what
        // delivers taps to the ClickableSpan.
        binding.tvLink.highlightColor = resources.getColor(android.R.color.transparent)
        binding.tvLink.movementMethod = LinkMovementMethod.getInstance()

        binding.tvTips.text = info.complianceInfo.firstPopTxt
        // Lets long first-pop text scroll inside the TextView.
        binding.tvTips.movementMethod = ScrollingMovementMethod.getInstance()

        binding.ivCheck.setOnClickListener { onCheckClick(binding, it) }

        binding.stStart.setOnClickListener { onStartClick(binding, this, it) }
    }

    /**
     * Toggles the checkbox; its selected state is the agreement that onStartClick checks.
     */
    private fun onCheckClick(binding: DialogLiveRoomPromptBinding, view: View) {
        binding.ivCheck.isSelected = !binding.ivCheck.isSelected
    }

    /**
     * Until the checkbox is selected, only a toast asking the user to read and agree appears. Once
     * it is selected, false is written under "<userId>_first_liveRoom_<catchType>" (user 42 with
     * catchType 3 gives "42_first_liveRoom_3"), then the listener gets OK and the dialog closes.
     */
    private fun onStartClick(binding: DialogLiveRoomPromptBinding, dialog: LiveRoomPromptDialog, view: View) {
        if (!binding.ivCheck.isSelected) {
            showToast(1, "请先阅读并同意协议哦～")
            return
        }

        MMKV.defaultMMKV().encode("${App.myAccount.data.userId}_first_liveRoom_${dialog.info.catchType}", false)
        dialog.onclickListener?.onClick("", CompatDialogK.ChooseCode.OK)
        dialog.dismissAllowingStateLoss()
    }

    companion object {

        @JvmStatic
        fun newInstance(info: EnterRoomInfo.RoomInfo): LiveRoomPromptDialog {
            val args = Bundle()
            val fragment = LiveRoomPromptDialog()
            fragment.arguments = args
            fragment.info = info
            return fragment
        }
    }
}
