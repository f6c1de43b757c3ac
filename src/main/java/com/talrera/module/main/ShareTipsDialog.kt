/*
 * Shows a tips dialog whose text fills the R.string.t5 template with one word picked by type: 0
 * gives 分享, 1 gives 上传 and any other value gives 保存. newInstance stores type both in arguments and
 * in the field, and the OK button dismisses the dialog.
 */
package com.talrera.module.main

import android.os.Bundle
import android.view.View

import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogShareTipsBinding
import com.ruibin.szqq.R

class ShareTipsDialog : CompatDialogK<DialogShareTipsBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(type: Int = 0): ShareTipsDialog {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = ShareTipsDialog()
            fragment.arguments = args
            fragment.type = type
            return fragment
        }
    }

    private var type: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments take precedence, so a dialog recreated by the framework, whose field resets to
        // 0, still gets the type passed to newInstance.
        type = arguments?.getInt("type", type) ?: type
        val b = getViewBinding() ?: return
        b.tvXieyi.text = String.format(
            getString(
                R.string.t5, when (type) {
                    0 -> "分享"
                    1 -> "上传"
                    else -> "保存"
                }
            )
        )

        b.btnOk.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
