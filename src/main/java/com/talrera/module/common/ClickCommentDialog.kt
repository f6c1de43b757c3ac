/*
 * Shows one chat comment with the sender's name tinted, and lets the user report it or close the
 * dialog. newInstance hands the Message over through a field, not through the arguments Bundle, so
 * onViewCreated has to check that it survived. The report button passes the same Message on to
 * ReportCommentDialog.
 */
package com.talrera.module.common

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.talrera.bean.im.Message
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogClickCommentBinding

/**
 * 查看评论dialog
 */
class ClickCommentDialog : CompatDialogK<DialogClickCommentBinding>() {

    private lateinit var message: Message

    companion object {
        @JvmStatic
        fun newInstance(message: Message): ClickCommentDialog {
            val fragment = ClickCommentDialog()
            val bundle = Bundle()
            fragment.arguments = bundle
            fragment.message = message
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated fragment gets back only its empty Bundle, so message is unset here;
        // dismissing avoids reading an uninitialized lateinit.
        if (!::message.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.apply {
            val titleColor = Color.parseColor("#65CCFF")
            val userName = APPUtils.handUserNick(message.from, message.nick)
            val splitLength = userName.length
            val result = "$userName：${message.body}"
            val spannableString = SpannableString(result)
            // The end index is splitLength + 1 so the full-width colon is tinted too: for name
            // "Ann", result "Ann：hi" is coloured on indices 0 to 3.
            spannableString.setSpan(ForegroundColorSpan(titleColor), 0, splitLength + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            tvContent.text = spannableString

            // The report dialog opens as a child and leaves this one showing.
            positive.setOnClickListener {
                showReportDialog()
            }
            negative.setOnClickListener {
                dismissDialog()
            }
        }
    }

    private fun showReportDialog() {
        ReportCommentDialog.newInstance(message).showAllowingLoss(childFragmentManager, null)
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }
}
