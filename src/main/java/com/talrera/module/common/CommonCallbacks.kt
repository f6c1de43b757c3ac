/*
 * Small named callbacks for dialogs and network calls. The award and give-up callbacks ignore
 * their answers, and the report callback toasts and closes dialogs on success. A countdown labels
 * the restore button and then gives up the game, and a Glide listener resizes an image once it
 * loads.
 */
package com.talrera.module.common

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talrera.bean.other.GiveUpKeepEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.talrera.voicebroadcast.databinding.DialogCleanMsgBinding
import org.json.JSONObject

/** Closing the register / regression award offer: the answer needs no handling. */
class RegisterAwardCallback : Tcallback<BaseEntity<JSONObject>>() {
    override fun onCallback(entity: BaseEntity<JSONObject>?, code: Int) {
    }
}

/**
 * Same class under a second name, so both award calls share one empty handler.
 */
typealias RegressionAwardCallback = RegisterAwardCallback

/** A sent report closes the report dialog and the comment dialog under it. */
class ReportCommentCallback(private val dialog: ReportCommentDialog) : Tcallback<BaseEntity<JSONObject>>() {
    override fun onCallback(entity: BaseEntity<JSONObject>?, code: Int) {
        // A code above 0 counts as success; any other code leaves both dialogs open and shows
        // nothing.
        if (code > 0) {
            ToastUtil.show("举报成功")
            (dialog.parentFragment as? ClickCommentDialog)?.dismissAllowingStateLoss()
            dialog.dismissAllowingStateLoss()
        }
    }
}

/** Counts down on the restore button; at the end the kept game is given up. */
class RestoreCountDown(
    private val binding: DialogCleanMsgBinding,
    private val btnOkText: String?,
    private val dialog: GameRestoreDialog,
    millis: Long
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 4999 ms left shows (4s); a null btnOkText prints as
        // null.
        binding.positive.text = "$btnOkText(${millisUntilFinished / 1000}s)"
    }

    override fun onFinish() {
        dialog.handleGiveUp()
        dialog.dismissAllowingStateLoss()
    }
}

/** Giving up a kept game: the answer needs no handling. */
class HandleGiveUp : Tcallback<BaseEntity<GiveUpKeepEntity>>() {
    override fun onCallback(entity: BaseEntity<GiveUpKeepEntity>?, code: Int) {
    }
}

/** Sizes a full-width detail image to the loaded picture's aspect ratio. */
class ImageLoadCallback(private val imageView: RoundedImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        val width = imageView.width
        // Needs a laid-out view and a picture with a known width; otherwise the height is left
        // unchanged.
        if (resource != null && width > 0 && resource.intrinsicWidth > 0) {
            imageView.layoutParams = imageView.layoutParams.apply {
                // Example: a 1080-wide view and an 800×600 picture give a height of 1080*600/800 =
                // 810.
                height = width * resource.intrinsicHeight / resource.intrinsicWidth
            }
        }
        // false lets Glide still set the drawable on its target.
        return false
    }
}
