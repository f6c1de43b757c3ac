/*
 * Collects per-platform share settings. registerShare keeps the context, fills shareMap with
 * WeChat, QQ and Weibo configs read from ComposeManager, and creates the WeChat API object.
 * Activities such as QQShareActivity look up their config by the TYPE_ keys, so registerShare must
 * run before they start.
 */
package com.talrera.compose.share

import android.content.Context
import com.talrera.compose.bean.ShareConfig
import com.talrera.compose.main.ComposeManager

class ShareManager : IShareService {

    override fun registerShare(context: Context) {
        appContext = context

        // 微信
        shareMap[TYPE_WX] = ShareConfig().apply {
            appId = ComposeManager.getInstance().wechatAppId
            appSecret = ComposeManager.getInstance().wechatAppSecret
        }
        // QQ
        shareMap[TYPE_QQ] = ShareConfig().apply {
            appId = ComposeManager.getInstance().qqAppId
        }
        // 微博
        shareMap[TYPE_SINA_WEIBO] = ShareConfig().apply {
            appId = ComposeManager.getInstance().sinaAppId
            appSecret = ComposeManager.getInstance().sinaAppSecret
            redirectUrl = ComposeManager.getInstance().sinaRedirectUrl
        }

        wxApi = WxShareActivity.createWxApi(context)
    }

    fun checkWxConfig(): Boolean {
        return WxShareActivity.checkWxConfig()
    }

    companion object {
        /**
         * These serve as shareMap keys and as platform tags in responses; QQShareActivity tags its
         * results with TYPE_QQ.
         */
        const val TYPE_WX = "wx"
        const val TYPE_QQ = "qq"
        const val TYPE_SINA_WEIBO = "sina"
        const val TYPE_GOOGLE = "google"

        const val TYPE_HW = "huawei"
        const val TYPE_HONOR = "honour"

        const val TYPE_KS = "ks"
        const val TYPE_DouYin = "douyin"

        const val TYPE_PHONE = "phone"
    }

    private var appContext: Context? = null

    /**
     * Filled in registerShare, where only the wx, qq and sina keys receive entries.
     */
    var shareMap: HashMap<String, ShareConfig> = HashMap()

    /**
     * Holds whatever WxShareActivity.createWxApi returns, typed as Any.
     */
    var wxApi: Any? = null
}
