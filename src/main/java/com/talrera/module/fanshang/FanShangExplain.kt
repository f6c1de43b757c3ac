/*
 * Shows the prize pool's explanation for one room as HTML fetched from the server. initData takes
 * the room from the arguments, makes the text view scrollable and starts request, which fetches
 * the pool by the room's dollId. When the response code is positive and lotteryDesc is not null,
 * setContent renders the HTML. It loads the images through ImageUtil into UrlDrawable placeholders
 * and sends link taps to WebViewActivity.
 */
package com.talrera.module.fanshang

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import com.talrera.bean.other.EnterRoomInfo
import com.talrera.bean.other.ShangChiBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.InternalMovementMethod
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.main.WebViewActivity
import com.talrera.compose.util.UrlDrawable
import com.talrera.net.DollService
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrFanshangExplainBinding

class FanShangExplain : BaseKotlinFragment<FrFanshangExplainBinding>() {
    var room: EnterRoomInfo.RoomInfo? = null

    override fun initData() {
        super.initData()
        (arguments?.getSerializable("room") as? EnterRoomInfo.RoomInfo)?.let { room = it }
        // This movement method applies only until setContent replaces it with the link-handling
        // one.
        viewBinding?.tvExplain?.movementMethod = ScrollingMovementMethod.getInstance()
        request()
    }

    fun setContent(content: String) {
        // An empty string leaves the current text unchanged.
        if (!TextUtils.isEmpty(content)) {
            // fromHtml calls this getter for each image source and needs a Drawable back at once.
            val imageGetter = Html.ImageGetter { source: String? -> createImageDrawable(this, source) }
            viewBinding?.tvExplain?.text = Html.fromHtml(content, imageGetter, null)
            viewBinding?.tvExplain?.movementMethod = InternalMovementMethod { url: String? -> openLink(this, url) }
        }
    }

    private fun createImageDrawable(explain: FanShangExplain, source: String?): Drawable {
        // The UrlDrawable is returned right away and is also handed, with this fragment, to
        // ImageGetterCallback, so the image load can finish after fromHtml has returned.
        val urlDrawable = UrlDrawable()
        ImageUtil.loadOnlyForHtmlSupport(
            explain.context, source,
            ImageGetterCallback(urlDrawable, explain)
        )
        return urlDrawable
    }

    private fun openLink(explain: FanShangExplain, url: String?) {
        WebViewActivity.toWebView(explain.context, url)
    }

    fun request() {
        // The room comes from newInstance, or from the arguments when the system recreates the
        // page.
        App.retrofit.create(DollService::class.java).requestShangChi(room!!.dollId)
            .enqueue(object : Tcallback<BaseEntity<ShangChiBean?>?>() {
                override fun onCallback(t: BaseEntity<ShangChiBean?>?, rspCode: Int) {
                    // Only a positive code counts as success; on any other code, or when the
                    // description is null, the text is left as it was.
                    if (rspCode > 0) {
                        if (t?.data?.lotteryDesc != null) setContent(t.data!!.lotteryDesc)
                    }
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo): FanShangExplain {
            val args = Bundle()
            // The room is kept both in the arguments and in the field: the field serves the first
            // creation, and the Serializable copy is read back in initData.
            args.putSerializable("room", room)
            val fragment = FanShangExplain()
            fragment.arguments = args
            fragment.room = room
            return fragment
        }
    }
}
