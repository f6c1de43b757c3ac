/*
 * Shows a game guide picture from popPicture; tapping it passes pictureLink to APPUtils.dealUrl
 * and closes the dialog. newInstance stores the config in a field, not in the Bundle. So
 * onViewCreated dismisses when the field is missing after the fragment is recreated.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.View
import com.talrera.bean.GameDebutInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogGameGuideBinding

/**
 * 游戏引导弹窗
 */
class GameGuideDialog : CompatDialogK<DialogGameGuideBinding>() {

    private lateinit var gameConfig: GameDebutInfo

    companion object {
        @JvmStatic
        fun newInstance(gameConfig: GameDebutInfo): GameGuideDialog {
            val fragment = GameGuideDialog()
            val bundle = Bundle()
            fragment.arguments = bundle
            fragment.gameConfig = gameConfig
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::gameConfig.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding?.apply {
            ImageUtil.loadInto(this@GameGuideDialog, gameConfig.popPicture, img)
            img.setOnClickListener {
                openPictureLink()
            }
        }
    }

    private fun openPictureLink() {
        // Context is passed while the dialog is still attached; the dismissal comes after.
        APPUtils.dealUrl(context, gameConfig.pictureLink)
        dismissAllowingStateLoss()
    }
}
