/*
 * Every method is a static no-op except the two sign-in methods, which hand the listener a failure
 * code before they return.
 */
package com.talrera.compose.huawei

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.talrera.compose.main.ComposeManager
import retrofit2.Retrofit

/**
 * Stand-in for the Huawei HMS and Honor services (account sign-in, app update, in-app purchase),
 * which are not available here: sign-in always fails, the rest does nothing.
 */
object HwHelper {

    @JvmStatic
    fun initHwConfig() {
    }

    @JvmStatic
    fun checkUpdate(activity: Activity) {
    }

    @JvmStatic
    fun init(activity: FragmentActivity) {
    }

    @JvmStatic
    fun loginInHw(activity: FragmentActivity, listener: ComposeManager.HwAuthListener) {
        // The failure is reported at once on the calling thread with code -1, so the listener runs
        // before loginInHw returns.
        listener.onLoginFail(-1)
    }

    @JvmStatic
    fun loginHonor(activity: FragmentActivity, listener: ComposeManager.HwAuthListener) {
        listener.onLoginFail(-1)
    }

    @JvmStatic
    fun checkOrder(context: Context, closeCover: Boolean) {
    }

    /**
     * Both arguments are nullable and are ignored.
     */
    @JvmStatic
    fun bindVerify(uid: String?, retrofit: Retrofit?) {
    }
}
