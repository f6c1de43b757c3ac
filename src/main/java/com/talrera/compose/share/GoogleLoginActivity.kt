/*
 * Provides a static launcher for this activity and overrides the base share activity's data, share
 * and image-download hooks with empty bodies.
 */
package com.talrera.compose.share

import android.content.Context
import android.content.Intent

class GoogleLoginActivity : BaseShareActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GoogleLoginActivity::class.java))
        }
    }

    override fun initData() {
    }

    override fun share() {

    }

    override fun downloadImage() {

    }
}
