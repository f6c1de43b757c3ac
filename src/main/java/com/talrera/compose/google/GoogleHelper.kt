/*
 * Singleton with three methods whose bodies are all empty, so every call returns without doing
 * anything.
 */
package com.talrera.compose.google

import android.app.Activity
import android.content.Context

import retrofit2.Retrofit

object GoogleHelper {

    fun bindVerify(orderId: String?, service: Retrofit?) {
    }

    fun checkOrder(context: Context) {
    }

    fun init(activity: Activity) {
    }
}
