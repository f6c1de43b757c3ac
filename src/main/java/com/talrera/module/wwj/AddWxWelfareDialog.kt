/*
 * Shows an ad image in a no-title dialog. Tapping the image passes the ad link to APPUtils.dealUrl
 * and closes the dialog. newInstance sets the ad info on the instance and leaves the arguments
 * bundle empty. A copy of the dialog that the system recreates therefore has no info, and
 * onViewCreated closes it straight away.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.talrera.bean.AdServiceInnerInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogAddWxWelfareBinding
import com.ruibin.szqq.R

class AddWxWelfareDialog : CompatDialogK<DialogAddWxWelfareBinding>() {

    lateinit var info: AdServiceInnerInfo


    companion object {
        @JvmStatic
        fun newInstance(info: AdServiceInnerInfo): AddWxWelfareDialog {
            val datum = Bundle()
            val fragment = AddWxWelfareDialog()
            fragment.info = info
            fragment.arguments = datum
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gx)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading info before it is assigned would throw, so a dialog without info closes before
        // binding the image.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.apply {
            ImageUtil.loadInto(requireActivity(), info.adImage, ivPic)
            ivPic.setOnClickListener {
                APPUtils.dealUrl(requireActivity(), info.link)
                dismissAllowingStateLoss()

            }
        }
    }
}
