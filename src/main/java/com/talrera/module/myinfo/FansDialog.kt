package com.talrera.module.myinfo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.talrera.bean.FansEntity
import com.talrera.compose.util.ToastUtil
import com.talrera.module.base.CompatDialogK
import com.talrera.util.FileUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogFansBinding

class FansDialog : CompatDialogK<DialogFansBinding>() {

    /**
     * This is set only through newInstance. A dialog the system recreates from saved state has
     * mData unset and dismisses itself.
     */
    private lateinit var mData: FansEntity

    companion object {

        fun newInstance(fansEntity: FansEntity): FansDialog {
            val fansDialog = FansDialog()
            fansDialog.mData = fansEntity
            return fansDialog
        }

        private fun copyWechat(fansDialog: FansDialog, view: View) {
            // Copying uses the WeChat id captured at construction, not the text shown in tvWechat.
            fansDialog.copyToClipboard(fansDialog.mData.wechat)
            ToastUtil.show("复制成功")
        }

        private fun saveQrCode(fansDialog: FansDialog, binding: DialogFansBinding, view: View) {
            // saveQrCode saves whatever ivQrcode currently renders. If the url was empty and no
            // image was loaded, it saves the empty view.
            FileUtil.saveBitmapFromView(fansDialog.activity, binding.ivQrcode)
        }

    }

    private fun copyToClipboard(content: String) {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("wechat", content)
        clipboardManager.setPrimaryClip(clipData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::mData.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        showFansInfo()

        bindClickListeners()
    }

    private fun bindClickListeners() {
        getViewBinding()?.apply {
            val vb = this
            val dialog = this@FansDialog
            //复制微信号
            tvCopy.setOnClickListener { copyWechat(dialog, it) }
            //保存二维码
            tvSave.setOnClickListener { saveQrCode(dialog, vb, it) }
            close.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    private fun showFansInfo() {
        getViewBinding()?.apply {
            tvWechat.text = StringBuilder().append("微信号：").append(mData.wechat).toString()
            // The QR image is only loaded for a non-empty url. Otherwise ivQrcode keeps its layout
            // default.
            if (mData.url.isNotEmpty()) {
                ImageUtil.loadInto(this@FansDialog, mData.url, ivQrcode)
            }
        }
    }
}
