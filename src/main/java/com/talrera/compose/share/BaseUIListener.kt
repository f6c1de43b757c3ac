/*
 * Adapts the QQ SDK's IUiListener to four open hooks that subclasses override selectively. Every
 * hook is empty by default, so an unhandled callback is silently dropped.
 */
package com.talrera.compose.share

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * Hands the QQ SDK's callbacks on to doComplete, doError, doCancel and doWarning.
 */
open class BaseUIListener : IUiListener {

    override fun onComplete(response: Any?) {
        // as? yields null for a response that is not a JSONObject, so doComplete gets null instead
        // of a ClassCastException.
        doComplete(response as? JSONObject)
    }

    override fun onError(e: UiError?) {
        doError(e)
    }

    override fun onCancel() {
        doCancel()
    }

    override fun onWarning(code: Int) {
        // The warning code is dropped; doWarning takes no argument.
        doWarning()
    }

    open fun doComplete(result: JSONObject?) {
    }

    open fun doError(e: UiError?) {
    }

    open fun doCancel() {
    }

    open fun doWarning() {
    }
}
