/*
 * Extension helpers for rendering HTML in a TextView, showing toasts, logging and suspending on
 * Retrofit calls. setRichTextContent strips an attribute, rewrites span color styles through
 * preprocessHtml, and renders with Html.fromHtml. Each img source goes to createImageDrawable,
 * which returns a gray 100x100 placeholder at once. When the bitmap arrives, scaleDrawableToView
 * fits it to the content width, swaps it into the holder and reassigns the text. The suspend
 * wrappers enqueue the Call with a Tcallback and resume the coroutine from onCallback.
 */
package com.talrera.compose.kt

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.widget.TextView

import com.hjq.toast.ToastUtils
import com.talrera.compose.bean.LogInfo
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.InternalMovementMethod
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.UrlDrawable

import de.greenrobot.event.EventBus

import kotlin.coroutines.resumeWithException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call

fun preprocessHtml(html: String): String {
    // 匹配 style 中的颜色（兼容 rgb 和十六进制）
    val pattern = "<span style=\"color:\\s*(#\\w+|rgb\\([^)]+\\));?"
    val replacement = " <font color =\"" // 替换成 font 标签的前缀
    val newString = pattern.toRegex().replace(html) { matchResult ->
        val color = matchResult.groupValues[1]
        val colorHex = if (color.startsWith("#")) {
            color // 已经是十六进制颜色，直接使用
        } else { // 如果是 rgb 格式，提取 RGB 值并转换为十六进制
            // For "rgb(255, 0, 0)" this yields [255, 0, 0]; a part that is not an integer throws
            // NumberFormatException out of preprocessHtml.
            val rgbValues = color.removePrefix("rgb(").removeSuffix(")").split(",").map { it.trim().toInt() }
            // Each channel becomes two uppercase hex digits, so 255 gives FF and 8 gives 08.
            String.format("#%02X%02X%02X", rgbValues[0], rgbValues[1], rgbValues[2])
        }
        "$replacement$colorHex"
    }
    return newString
}

fun TextView.setRichTextContent(content:String, listener : LUtils.DoNextListener) {
    // Empty content leaves the current text and movement method untouched.
    if (!TextUtils.isEmpty(content)) {
        var tempStr = content.replace(" xss=\"removed\"", "")
        tempStr = preprocessHtml(tempStr)
        LogUtil.dx("合规信息：处理后的 -> $tempStr")
        // Html.fromHtml 渲染 html
        val imageGetter = Html.ImageGetter { source ->
            createImageDrawable(this, source)
        }
        val flag = Html.FROM_HTML_MODE_COMPACT
        val spannedText = with(flag) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(tempStr, flag, imageGetter, null)
            } else {
                Html.fromHtml(tempStr, imageGetter, null)
            }
        }
        text = spannedText
        // 先设置滚动，再换成处理标签点击的 MovementMethod
        movementMethod = ScrollingMovementMethod.getInstance()

        movementMethod = InternalMovementMethod(listener)
    }
}
/**
 * Null or empty messages do nothing; otherwise the toast is shown and a LogInfo is posted to
 * EventBus subscribers. The receiver is not used.
 */
fun <T>T.showToast(msg:String?) {
    if (!msg.isNullOrEmpty()){
        ToastUtils.show(msg)
        EventBus.getDefault().post(LogInfo(msg))
    }
}

/**
 * Same as showToast(msg); every caller passes type 1.
 */
fun <T>T.showToast(type: Int = 1, text: String?) = showToast(text)

/**
 * Logs the receiver's toString and returns the receiver, so it can sit inside a call chain.
 */
fun <T>T.writeLog() : T{
    LogUtil.dx(toString())
    return this
}

fun <T>T.writeLog(msg: String?) = LogUtil.dx(msg)

@Deprecated("请使用responseV2,V2写法无需try catch，且功能支持接收空返回值")
suspend fun <T> Call<T>.response(): T = suspendCoroutine {
    enqueue(object : Tcallback<T>() {
        override fun onCallback(t: T, code: Int) {
            // Only a positive code resumes with the body; zero or negative resumes with a
            // RuntimeException that the caller must catch.
            if (code > 0) {
                it.resume(t)
            }else{
                it.resumeWithException(RuntimeException("code is${code}"))
            }
        }
    })
}

suspend fun <T> Call<T>.responseV2(acceptNullData : Boolean = false): T = suspendCoroutine {
    enqueue(object : Tcallback<T>() {
        override fun onCallback(t: T, code: Int) {
            // Resumes with whatever body the callback delivers, ignoring the code; acceptNullData
            // is handed to the Tcallback.
            it.resume(t)
        }
    }.acceptNullData(acceptNullData))
}

suspend fun <T> Call<T>.responseWeb(): T = suspendCoroutine {
    enqueue(object : Tcallback<T>() {
        override fun onCallback(t: T, code: Int) {
            // Tcallback's own showToast(false) is applied to the callback before enqueueing.
            it.resume(t)
        }
    }.showToast(false))
}

private fun createImageDrawable(view: TextView, source: String): Drawable {
    // The holder is returned synchronously so fromHtml can lay out the text before the image
    // loads.
    val holder = UrlDrawable()
    val color = Color.LTGRAY
    // 设置默认的占位图，先填充
    ColorDrawable(color).also {
        it.setBounds(0, 0, 100, 100)
        holder.addLevel(0, 0, it)
        holder.setBounds(0, 0, 100, 100)
    }

    LUtils.loadOnlyForHtmlSupport(view.context, source, object : LUtils.DownOnlyListener {
        override fun success(resource: Bitmap) {
            val drawable = BitmapDrawable(view.context.resources, resource)
            // Drawable 载入成功后，需要调用此函数设置参数，包括大小等
            view.post { scaleDrawableToView(view, drawable, holder) }
        }

        override fun failed(errorDrawable: Drawable?) {
            // On failure the error drawable is set unscaled, and the text is not reassigned.
            holder.setDrawable(errorDrawable)
        }
    })
    return holder
}
private fun scaleDrawableToView(textView: TextView, drawable: BitmapDrawable, holder: UrlDrawable) {
    // 这里的 width 应该设置 TextView 的长度 - 避让部分
    val width = textView.width - textView.paddingLeft - textView.paddingRight

    // Before layout the width is zero or less, so the placeholder stays.
    if (width > 0) {
        // 按照图片的宽高比例计算出应该在 TextView 里
        // 使用图片的显示高度
        var scaleRatio = 1F
        if (drawable.intrinsicWidth > width) {
            // Images are only shrunk, never enlarged: for a 500 width and a 1000x600 image the
            // ratio is 0.5, giving 500x300, while a 300-wide image keeps a ratio of 1.
            scaleRatio = width * 1F / drawable.intrinsicWidth
        }

        drawable.setBounds(0, 0,
                (drawable.intrinsicWidth * scaleRatio).toInt(),
                (drawable.intrinsicHeight * scaleRatio).toInt())
        // 适当刷新内容
        holder.setDrawable(drawable)
        // Reassigning the same text makes the TextView lay it out again with the holder's new
        // bounds.
        textView.text = textView.text
    }
}
