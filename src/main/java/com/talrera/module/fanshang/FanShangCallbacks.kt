/*
 * Two image-load listeners that put a downloaded bitmap into a view. One sizes an HTML placeholder
 * drawable to the bitmap and makes the explanation text draw again, while the other sets the
 * bitmap on the scratch card's image view.
 */
package com.talrera.module.fanshang

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.talrera.compose.util.UrlDrawable
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrFanshangAnimationBinding

/** Puts a loaded picture of the explanation's HTML in its place and redraws the text. */
class ImageGetterCallback(private val urlDrawable: UrlDrawable, private val explain: FanShangExplain) : ImageUtil.DownOnlyListener {
    override fun success(bitmap: Bitmap) {
        val drawable = BitmapDrawable(explain.resources, bitmap)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        // The placeholder takes the bitmap's full pixel size, so a 300×200 bitmap takes a 300×200
        // box in the text.
        urlDrawable.setBounds(0, 0, bitmap.width, bitmap.height)
        urlDrawable.setDrawable(drawable)
        // Setting the text to itself makes the TextView lay it out again with the new size; if the
        // binding is gone, nothing is redrawn.
        explain.viewBinding?.tvExplain?.let { it.text = it.text }
    }

    override fun failed() {
    }
}

/** Shows the won doll's picture on the scratch card. */
class DollImageLoadCallback(private val binding: FrFanshangAnimationBinding) : ImageUtil.DownOnlyListener {
    override fun success(bitmap: Bitmap) {
        binding.ivImg.setImageBitmap(bitmap)
    }

    override fun failed() {
    }
}
