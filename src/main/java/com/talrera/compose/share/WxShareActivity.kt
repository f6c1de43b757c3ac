/*
 * Runs one WeChat interaction from a short-lived screen: with share parameters it sends a single
 * share request, and without them it runs a WeChat login. initData chooses the path. Sharing picks
 * a mini program, video, bitmap, downloaded image or plain webpage, in that order, sends it
 * through the IWXAPI created there, and finishes at once. Login registers a receiver for the
 * auth-result broadcast and sends an auth request. The returned code is then exchanged for a
 * token, and the profile fetched with it fills thirdPartyRespond. finish is the single exit and
 * unregisters any receiver.
 */
package com.talrera.compose.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.http.listener.OnHttpListener
import com.bumptech.glide.Glide
import com.talrera.compose.bean.ShareConfig
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.bean.WxOpenApi
import com.talrera.compose.bean.WxUnionidApi
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * 分享
 */
class WxShareActivity : BaseShareActivity() {

    /**
     * Created and registered in initData, and every send method reads it, so initData must run
     * before any share or login step.
     */
    private var wxApi: IWXAPI? = null
    /**
     * The "wx" entry of the share manager's map; its appId is used to create and register the API,
     * and its appId and appSecret are used for the token exchange.
     */
    private var shareConfig: ShareConfig? = null // 分享的后台配置
    /**
     * Non-null only while a login is waiting for its broadcast; finish checks it to decide whether
     * there is a receiver to unregister.
     */
    private var wxReceiver: WxBroadcastReceiver? = null

    companion object {
        @JvmStatic
        fun start(context: Context, shareParams: ShareParams) {
            val intent = Intent(context, WxShareActivity::class.java)
            intent.putExtra("params", shareParams) // 分享参数
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context) {
            // Starting without extras leaves shareParams null, which initData treats as a login
            // request rather than a share.
            val intent = Intent(context, WxShareActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Returns a new API bound to the configured appId without calling registerApp, typed as
         * Any? so callers must cast it themselves.
         */
        fun createWxApi(context: Context): Any? {
            val shareManager = ComposeManager.getShareManager()
            val shareConfig = shareManager?.shareMap?.get("wx")
            //注册appId
            return WXAPIFactory.createWXAPI(context, shareConfig?.appId)
        }

        /**
         * Builds its own unregistered API from ComposeManager.mContext and returns false, after a
         * toast, when WeChat is not installed or reports a supported API level below the required
         * threshold.
         */
        fun checkWxConfig(): Boolean {
            val shareManager = ComposeManager.getShareManager()
            val shareConfig = shareManager?.shareMap?.get("wx")
            //注册appId
            val iwxApi = WXAPIFactory.createWXAPI(ComposeManager.mContext, shareConfig?.appId)
            if (!iwxApi.isWXAppInstalled) {
                ToastUtil.show("请先安装微信,若已安装,请升级微信版本到最新版本!")
                return false
            }
            if (iwxApi.wxAppSupportAPI < 0x22000001) {
                ToastUtil.show("您的微信版本较低，请安装最新版本!")
                return false
            }

            return true
        }

        /**
         * Whatever delivers the login result must broadcast this action with "errcode" and "code"
         * extras, and on Android 13+ it must come from this app because the receiver is registered
         * as not exported.
         */
        const val ACTION_WECHAT_AUTH_SUCCESS =
            "com.talrera.action_wechat_auth_success"
    }

    override fun initData() {
        val shareManager = ComposeManager.getShareManager()
        shareConfig = shareManager?.shareMap?.get("wx")
        //注册appId
        wxApi = WXAPIFactory.createWXAPI(this, shareConfig?.appId)
        if (wxApi == null) return
        // Registration happens before any sendReq in either branch.
        wxApi?.registerApp(shareConfig?.appId) //注册app

        if (wxApi?.isWXAppInstalled != true) {
            ToastUtil.show("请先安装微信")
            thirdPartyRespond = ThirdPartyRespond()
            // Code 3 is recorded before finishing so the not-installed outcome can be told apart
            // from login (2) and success (1).
            thirdPartyRespond?.code = 3
            finish()
            return
        }

        if (shareParams == null) {
            // 无分享参数时走微信授权登录
            thirdPartyRespond = ThirdPartyRespond()
            thirdPartyRespond!!.platform = "wx"
            // Preset to 2 so that any failed, refused or abandoned login finishes with this value;
            // only a complete profile fetch overwrites it with 1.
            thirdPartyRespond!!.code = 2

            wxReceiver = WxBroadcastReceiver()
            val intentFilter = IntentFilter(ACTION_WECHAT_AUTH_SUCCESS)
            // From Android 13, a runtime receiver for non-system broadcasts must declare its
            // export flag; older versions lack this three-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(wxReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(wxReceiver, intentFilter)
            }

            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "talrera_cnmeach" //用于保持请求和回调的状态
            wxApi?.sendReq(req)

            // Tapping the empty view abandons the pending login, and finish then unregisters the
            // receiver.
            emptyViewBinding?.root?.setOnClickListener {
                finish()
            }
            return
        }

        shareParams?.apply {
            // The bitmap held by ComposeManager is copied in first, so a prepared bitmap wins over
            // imageUrl. For example, params with both videoUrl and imageUrl share the video and
            // never load the image, because the branches below are checked in order.
            shareParams?.bitmap = ComposeManager.shareBitmap
            if (shareParams == null) return
            shareParams?.let {
                if (it.typeMiniProgram) {
                    shareMiniProgram()
                } else if (!it.videoUrl.isNullOrEmpty()) {
                    shareVideo()
                } else if (it.bitmap != null) {
                    shareImageOrWebpage(it.bitmap)
                } else if (!it.imageUrl.isNullOrEmpty()) { // 图片路径或url不为空
                    downloadImage()
                } else { // 无图的直接分享链接
                    shareImageOrWebpage(null)
                }
            }
        }
    }

    /**
     * Loads imageUrl as a bitmap through Glide; success continues into shareImageOrWebpage, while
     * failure shows a toast and finishes without sending anything to WeChat.
     */
    override fun downloadImage() {
        ToastUtil.show("正在保存分享内容并拉起微信分享，这个过程可能需要一段时间，请耐心等候~")
        LogUtil.d("图片开始下载")
        val options = RequestOptions()
        Glide.with(this).asBitmap().load(shareParams!!.imageUrl).apply(options)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    LogUtil.d("图片下载失败！")
                    ToastUtil.show("图片下载失败,请重试...")
                    finish()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    LogUtil.d("图片下载完成")
                    val bitmap = resource
                    shareImageOrWebpage(bitmap)
                }
            })
    }

    /**
     * 分享图片 或者 网页
     */
    private fun shareImageOrWebpage(bitmap: Bitmap?) {
        val req = SendMessageToWX.Req()
        val message = WXMediaMessage()
        // Image shares carry only the bitmap; title, description and thumbnail are set only on the
        // webpage branch.
        if (null != bitmap) { // 图片
            val mediaObject = WXImageObject(bitmap)
            message.mediaObject = mediaObject
            req.transaction = buildTransaction("img")
        } else { // 网页
            val mediaObject = WXWebpageObject()
             mediaObject.webpageUrl = shareParams!!.siteUrl
            message.mediaObject = mediaObject
            message.title = shareParams!!.title
            message.description = shareParams!!.text
            message.thumbData = shareParams!!.imageData
            req.transaction = buildTransaction("webpage")
        }
        req.message = message
        // The scene comes from the caller's flag, unlike mini-program shares, which always use a
        // chat session.
        req.scene = shareParams!!.flag
        wxApi?.sendReq(req)
        // No receiver is registered in share mode, so finish here only closes the screen.
        finish() // 跳转到微信之前关闭本页面
        LogUtil.d("微信分享页面关闭")
    }

    /**
     * 分享小程序
     */
    private fun shareMiniProgram() {
        // Field mapping from ShareParams: siteUrl becomes the path, url the fallback page, and
        // filePath the userName.
        val wxMiniProgramObject = WXMiniProgramObject()
        if (null != shareParams) {
            wxMiniProgramObject.path = shareParams!!.siteUrl // 小程序跳转路径
            wxMiniProgramObject.webpageUrl = shareParams!!.url // 小程序低版本微信兼容分享链接
            wxMiniProgramObject.userName = shareParams!!.filePath //小程序原始id
            wxMiniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版
        }
        val miniProgramMessage = WXMediaMessage(wxMiniProgramObject)
        miniProgramMessage.title = shareParams!!.title
        miniProgramMessage.thumbData = shareParams!!.imageData

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = miniProgramMessage
        // Fixed to a chat session whatever flag holds.
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi!!.sendReq(req)
        finish() // 跳转到微信之前关闭本页面
    }

    /**
     * 分享小视频
     */
    private fun shareVideo() {
        val req = SendMessageToWX.Req()
        // 初始化一个 WXVideoObject，填写url
        val video = WXVideoObject()
        // The video is shared by URL only; no file data is attached.
        video.videoUrl = shareParams!!.videoUrl
        val msg = WXMediaMessage(video)      // 构造一个mediaObject
        msg.title = shareParams!!.title       // 视频标题
        msg.description = shareParams!!.text    // 视频描述
        msg.thumbData = shareParams!!.imageData          // 视频预览图

        req.transaction = buildTransaction("video")
        req.message = msg
        req.scene = shareParams!!.flag
        wxApi?.sendReq(req)
        finish() // 跳转到微信之前关闭本页面
        LogUtil.d("微信分享页面关闭")
    }

    private fun buildTransaction(type: String): String {
        // Appends the current millisecond time to the type, e.g. "video" at time 1234 gives
        // "video1234", which keeps each request's transaction distinct.
        return type + System.currentTimeMillis()
    }

    /**
     * Intentionally empty, because dispatching happens in initData.
     */
    override fun share() {}
    override fun finish() {
        if (wxReceiver != null) {
            // Clearing the field after unregistering means a second finish call skips this block
            // instead of unregistering the same receiver twice.
            unregisterReceiver(wxReceiver)
            wxReceiver = null
        }
        super.finish()
    }

    inner class WxBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (TextUtils.equals(ACTION_WECHAT_AUTH_SUCCESS, intent?.action)) {
                // A missing extra defaults to -1, which falls through to the else branch and just
                // finishes.
                val code = intent?.getIntExtra("errcode", -1)
                when (code) {
                    0 -> { //登录成功
                        // Only errcode 0 continues the login, passing the authorization code on
                        // for exchange.
                        requestAccessToken(intent?.getStringExtra("code"))
                    }
                    -4 -> {
                        ToastUtil.show("用户拒绝授权")
                        finish()
                    }
                    -2 -> {
                        ToastUtil.show("用户取消操作")
                        finish()
                    }
                    -6 -> {
                        ToastUtil.show("应用签名问题")
                        finish()
                    }
                    else -> finish()
                }
            }
        }

    }

    /**
     * Exchanges the one-time code for an access token with a GET carrying appid, secret, code and
     * grant_type. Every failure path only finishes, so thirdPartyRespond keeps code 2.
     */
    private fun requestAccessToken(code: String?) {
        val wxOpenApi = WxOpenApi()
        wxOpenApi.url = "https://api.weixin.qq.com/sns/oauth2/access_token"
        wxOpenApi.appid = shareConfig?.appId
        wxOpenApi.secret = shareConfig?.appSecret
        wxOpenApi.code = code
        wxOpenApi.grant_type = "authorization_code" // 换取时这个填 authorization code

        ComposeManager.get(this, wxOpenApi, object : OnHttpListener<String> {
            override fun onHttpSuccess(result: String?) {
                if (result.isNullOrEmpty()) {
                    finish()
                    return
                }
                val resultMap = JSONObject(result)
                // The presence of openid is taken as success; any other body, such as an error
                // object, ends the login.
                if (resultMap.has("openid")) {
                    val openId = resultMap.getString("openid")
                    val accessToken = resultMap.getString("access_token")
                    requestUserInfo(accessToken, openId)
                } else {
                    finish()
                }
            }

            override fun onHttpFail(e: Throwable?) {
                finish()
            }
        })
    }

    /**
     * 网络请求获取用户信息(微信登录)
     *
     * @param accessToken 调用凭证
     */
    private fun requestUserInfo(accessToken: String, openId: String) {
        // Second request of the login, made only after a successful token exchange. A result
        // reaches the caller only when this request succeeds.
        val wxOpenApi = WxUnionidApi()
        wxOpenApi.url = "https://api.weixin.qq.com/sns/userinfo"
        wxOpenApi.access_token = accessToken
        wxOpenApi.openid = openId

        ComposeManager.get(this, wxOpenApi, object : OnHttpListener<String> {
            override fun onHttpSuccess(result: String?) {
                if (result.isNullOrEmpty()) {
                    finish()
                    return
                }
                val userinfo = JSONObject(result)

                // optString yields an empty string and optInt yields 0 for absent keys, so missing
                // profile fields become empty values rather than null.
                val unionId = userinfo.optString("unionid")
                thirdPartyUser!!.unionId = unionId
                // 昵称
                thirdPartyUser!!.nick = userinfo.optString("nickname")
                // 性别
                thirdPartyUser!!.sex = userinfo.optInt("sex")
                // 用户头像
                thirdPartyUser!!.avatar = userinfo.optString("headimgurl")
                // 国家
                thirdPartyUser!!.country = userinfo.optString("country")
                // 省份
                thirdPartyUser!!.province = userinfo.optString("province")
                // 城市
                thirdPartyUser!!.city = userinfo.optString("city")
                // 用户的唯一标识
                thirdPartyUser!!.openId = userinfo.optString("openid")
                // access_token
                thirdPartyUser!!.accessToken = accessToken

                // The only place code 1 is set, and it happens only after both requests succeeded
                // and the user was filled in.
                thirdPartyRespond!!.code = 1
                thirdPartyRespond!!.user = thirdPartyUser
                finish()
            }

            override fun onHttpFail(e: Throwable?) {
                finish()
            }
        })
    }
}
