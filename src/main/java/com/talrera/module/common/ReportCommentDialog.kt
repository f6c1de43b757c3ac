/*
 * Shows the body of a chat message and sends a report about it, with a reason the user types in.
 * The message sits only in a field, so a recreated dialog has none and wires up no buttons. The
 * cancel button closes both this dialog and its parent, and submitting sends the sender's user id,
 * room id, reason and body, with the result handled by ReportCommentCallback.
 */
package com.talrera.module.common

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.talrera.bean.im.Message
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogReportCommentBinding

class ReportCommentDialog : CompatDialogK<DialogReportCommentBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(msg: Message?): ReportCommentDialog {
            val result = ReportCommentDialog()
            result.arguments = Bundle()
            result.message = msg
            return result
        }
    }

    var message: Message? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = viewBinding
        if (binding == null || message == null) return
        binding.tvContent.text = "弹幕内容：${message!!.body}"
        binding.negative.setOnClickListener(this::onNegativeClick)
        binding.positive.setOnClickListener { v -> submitReport(binding, v) }
    }

    private fun onNegativeClick(v: View) {
        (parentFragment as ClickCommentDialog).dismissAllowingStateLoss()
        dismissAllowingStateLoss()
    }

    private fun submitReport(binding: DialogReportCommentBinding, v: View) {
        // The reason is trimmed, so a reason made only of whitespace counts as empty and shows the
        // hint toast.
        val reason = binding.etReason.text.toString().trim()
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.show("输入举报原因（限20个字）")
            return
        }
        App.retrofit.create(DollService::class.java)
            .reportComment(APPUtils.getUserIdFrom(message!!.from),
                message!!.roomid,
                reason,
                message!!.body)
            .enqueue(ReportCommentCallback(this).acceptNullData(true))
    }
}
