/*
 * Shows a full-image tip whose picture URL travels in the fragment arguments. When the click area
 * is tapped, it reports OK to onclickListener and dismisses itself.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.view.View
import com.talrera.module.base.CompatDialogK
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogLiveRoomTipsBinding

class LiveRoomTipsDialog : CompatDialogK<DialogLiveRoomTipsBinding>() {

    /**
     * Assigned in newInstance and restored from the arguments in onViewCreated, so a
     * system-recreated instance still has it.
     */
    private lateinit var pic: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding ?: return

        // With no picture in the arguments, setup stops here, so neither the image nor the click
        // handler is set, and the dialog stays open.
        pic = arguments?.getString(KEY_PIC) ?: return

        ImageUtil.loadInto(this, pic, binding.base)

        binding.vClick.setOnClickListener { onConfirmClick(this, it) }
    }

    private fun onConfirmClick(dialog: LiveRoomTipsDialog, view: View) {
        dialog.onclickListener?.onClick("", CompatDialogK.ChooseCode.OK)
        dialog.dismissAllowingStateLoss()
    }

    companion object {

        private const val KEY_PIC = "pic"

        @JvmStatic
        fun newInstance(pic: String): LiveRoomTipsDialog {
            val args = Bundle()
            args.putString(KEY_PIC, pic)
            val fragment = LiveRoomTipsDialog()
            fragment.arguments = args
            fragment.pic = pic
            return fragment
        }
    }
}
