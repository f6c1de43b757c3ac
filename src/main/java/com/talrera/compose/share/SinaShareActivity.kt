/*
 * Runs a Weibo login or a Weibo share through the Weibo SDK, chosen by whether shareParams is
 * null. initData registers the SDK with the "sina" config and, 400 ms later, calls
 * authorizeOrShare. On the login path, authorize calls back onComplete(token), which fetches the
 * user's profile over HTTP and fills thirdPartyUser and thirdPartyRespond before finishing. On the
 * share path, share may download the image first, then sendWeiboMessage hands the message to the
 * SDK. The SDK's result reaches onActivityResult, and a successful share arrives in onComplete(),
 * which posts a ShareRespond on EventBus.
 */
package com.talrera.compose.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.http.listener.OnHttpListener
import com.talrera.compose.bean.ShareConfig
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.bean.ShareRespond
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.bean.WbOpenApi
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.ToastUtil
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.sina.weibo.sdk.share.WbShareCallback
import de.greenrobot.event.EventBus
import org.json.JSONObject

/**
 * The onError and onCancel overrides serve both the login and the share callbacks, so either
 * failure just closes the activity.
 */
class SinaShareActivity : BaseShareActivity(), WbAuthListener, WbShareCallback {

    /**
     * Stays null until initData runs, so sendWeiboMessage's non-null assertion depends on initData
     * coming first.
     */
    private var weiboApi: IWBAPI? = null

    override fun initData() {
        // The cast throws if the share manager or its "sina" entry is null.
        val sinaConfig = ComposeManager.getShareManager()?.shareMap?.get("sina") as ShareConfig
        val mAuthInfo = AuthInfo(this, sinaConfig.appId, sinaConfig.redirectUrl, scope)
        weiboApi = WBAPIFactory.createWBAPI(this)
        weiboApi?.registerApp(this, mAuthInfo)
        // The delay defers the first SDK call rather than making it inside initData itself.
        AppExecutors.mainThread().post(Runnable { authorizeOrShare(this@SinaShareActivity) }, 400)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses the same null test as authorizeOrShare, so the result goes to the SDK handler for
        // the mode that started.
        if (shareParams == null) {
            weiboApi?.authorizeCallback(this, requestCode, resultCode, data)
        } else {
            weiboApi?.doResultIntent(data, this)
        }
    }

    override fun onComplete(authInfo: Oauth2AccessToken?) {
        // A null token does nothing and leaves the activity open.
        if (authInfo != null) {
            if (authInfo.isSessionValid) {
                // An empty uid ends the login without setting code 1, so the response keeps the
                // code 2 set in authorizeOrShare.
                if (authInfo.uid.isNullOrEmpty()) {
                    finish()
                    return
                }
                var openApi = WbOpenApi()
                openApi.url = url
                openApi.access_token = authInfo.accessToken
                openApi.uid = authInfo.uid
                // Looks up the profile at the users/show endpoint with the new token and uid.
                ComposeManager.get(this, openApi, object : OnHttpListener<String> {
                    override fun onHttpSuccess(data: String?) {
                        if (data.isNullOrEmpty()) {
                            finish()
                            return
                        }
                        val jsonObject = JSONObject(data)
                        val nick = jsonObject.optString("name")
                        val unionId = jsonObject.optString("id")
                        val avatar = jsonObject.optString("avatar_hd")
                        // Only "m" maps to 1; "f", any other value or a missing field maps to 2.
                        val sex: Int = if ("m" == jsonObject.optString("gender")) 1 else 2
                        // optInt gives 0 for a missing field, so city and province become "0".
                        val city = jsonObject.optInt("city")
                        val province = jsonObject.optInt("province")
                        // Throws if thirdPartyUser was never set.
                        thirdPartyUser!!.apply {
                            this.nick = nick
                            this.unionId = unionId
                            this.sex = sex
                            this.avatar = avatar
                            this.city = city.toString()
                            this.province = province.toString()
                        }
                        // Code 1 replaces the preset 2; every failure path finishes with code 2
                        // still set.
                        thirdPartyRespond!!.apply {
                            code = 1
                            user = thirdPartyUser
                        }
                        finish()
                    }

                    override fun onHttpFail(e: Throwable?) {
                        finish()
                    }
                })
            } else {
                ToastUtil.show("授权失败")
                finish()
            }
        }
    }

    override fun onCancel() {
        finish()
    }

    override fun share() {
        // The shared bitmap is the default image, which a successful download of an http URL
        // replaces.
        shareParams!!.bitmap = ComposeManager.shareBitmap
        val text = shareParams!!.imageUrl
        if (!TextUtils.isEmpty(text) && text!!.startsWith("http")) {
            downloadImage()
        } else {
            sendWeiboMessage()
        }
    }

    override fun onError(uiError: UiError?) {
        finish()
    }

    override fun onComplete() {
        val shareRespond = ShareRespond()
        // The platform is reported as "sina" on this share result.
        shareRespond.sharePlatform = "sina"
        shareRespond.code = 1
        shareRespond.msg = "分享成功"
        EventBus.getDefault().post(shareRespond)
        finish()
    }

    @SuppressLint("CheckResult")
    override fun downloadImage() {
        val requestOptions = RequestOptions()
        // If the download fails, the message is sent with whatever image was already set.
        Glide.with(this).asBitmap().load(shareParams!!.imageUrl).apply(requestOptions)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    shareParams!!.bitmap = resource
                    sendWeiboMessage()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    sendWeiboMessage()
                }
            })
    }

    private fun sendWeiboMessage() {
        val multiMessage = WeiboMultiMessage()
        // The text object, carrying url and title, is attached only when text is non-empty.
        if (!shareParams!!.text.isNullOrEmpty()) {
            var textObject = com.sina.weibo.sdk.api.TextObject()
            textObject.text = shareParams!!.text
            textObject.actionUrl = shareParams!!.url
            textObject.title = shareParams!!.title
            multiMessage.textObject = textObject
        }
        val imageObject = com.sina.weibo.sdk.api.ImageObject()
        // Image sources are taken in order imageData, then bitmap, then imagePath; an ImageObject
        // is attached even when all three are empty.
        if (shareParams!!.imageData != null) {
            imageObject.imageData = shareParams!!.imageData
        } else if (shareParams!!.bitmap != null) {
            imageObject.setImageData(shareParams!!.bitmap)
        } else if (!shareParams!!.imagePath.isNullOrEmpty()) {
            imageObject.imagePath = shareParams!!.imagePath
        }
        multiMessage.imageObject = imageObject
        weiboApi!!.shareMessage(this, multiMessage, false)
    }

    companion object {
        /**
         * Permission scope requested through AuthInfo in initData.
         */
        const val scope = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"
        const val url = "https://api.weibo.com/2/users/show.json"

        @JvmStatic
        fun start(context: Context, shareParams: ShareParams) {
            val intent = Intent(context, SinaShareActivity::class.java)
            intent.putExtra("params", shareParams)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SinaShareActivity::class.java)
            context.startActivity(intent)
        }

        // Without share params the activity is used for login, so authorize first; otherwise share.
        private fun authorizeOrShare(activity: SinaShareActivity) {
            if (activity.shareParams == null) {
                activity.thirdPartyRespond = ThirdPartyRespond()
                activity.thirdPartyRespond!!.platform = "sina"
                // Code 2 stays on the response unless the profile lookup succeeds.
                activity.thirdPartyRespond!!.code = 2
                activity.weiboApi?.authorize(activity, activity)
            } else {
                activity.share()
            }
        }
    }

}
