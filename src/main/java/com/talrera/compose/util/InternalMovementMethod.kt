/*
 * A LinkMovementMethod that, when a finger lifts over a URLSpan, hands the span's URL to the given
 * listener and consumes the touch without the default link handling; every other touch goes to the
 * superclass.
 */
package com.talrera.compose.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class InternalMovementMethod(private val listener: LUtils.DoNextListener) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts view coordinates to layout coordinates by removing padding and adding the
            // scroll offset, so the offset lookup matches the text actually under the finger.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(off, off, URLSpan::class.java)

            if (link.isNotEmpty()) {
                // When spans overlap at that offset, only the first one is used.
                val url = link[0].url
                dispatchUrl(url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun dispatchUrl(url: String) {
        listener.doNext(url)
    }

}
