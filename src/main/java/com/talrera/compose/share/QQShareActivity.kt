/*
 * Drives QQ login and QQ sharing through the Tencent SDK. initData builds the Tencent client on a
 * disk I/O thread. If QQ is installed, it logs in when no share parameters exist, and otherwise
 * routes to a Qzone share or a QQ-friend share. Outcomes come back through this activity's
 * IUiListener callbacks, which onActivityResult feeds. Every callback decides login versus share
 * mode by whether shareParams() is null. Share outcomes are posted on EventBus as a ShareRespond
 * before finishing. A successful login fetches user info and then the union ID to fill user() and
 * respond(). Image-only shares with no local path first download the image after a storage
 * permission request.
 */
package com.talrera.compose.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.bean.ShareRespond
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.ToastUtil
import com.tencent.connect.UnionInfo
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import de.greenrobot.event.EventBus
import java.io.File
import org.json.JSONObject

class QQShareActivity : BaseShareActivity(), IUiListener {

    companion object {
        @JvmStatic
        fun start(context: Context, shareParams: ShareParams) {
            val intent = Intent(context, QQShareActivity::class.java)
            intent.putExtra("params", shareParams)
            context.startActivity(intent)
        }

        /**
         * Starts without a "params" extra.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, QQShareActivity::class.java))
        }
    }

    /**
     * Created in initData on the disk I/O thread. Every share and login path dereferences it with
     * !!, so those paths must run after that creation.
     */
    var tencent: Tencent? = null

    /**
     * Qzone path. With no title, it sends an image-only post: it downloads first when imagePath is
     * empty, and otherwise publishes the local file. With a title, it builds a link share whose
     * image list holds imageUrl and/or imagePath, each added only when non-empty; for example,
     * setting both gives a two-item list.
     */
    override fun share() {
        if (shareParams()!!.title.isNullOrEmpty()) {
            if (shareParams()!!.imagePath.isNullOrEmpty()) {
                downloadImage()
            } else {
                publishImageToQzone()
            }
        } else {
            val params = Bundle()
            params.putInt("req_type", 1)
            params.putString("title", shareParams()!!.title)
            params.putString("summary", shareParams()!!.text)
            params.putString("targetUrl", shareParams()!!.siteUrl)
            val mutableList: ArrayList<String> = ArrayList()
            if (!TextUtils.isEmpty(shareParams()!!.imageUrl)) {
                mutableList.add(shareParams()!!.imageUrl)
            }
            if (!TextUtils.isEmpty(shareParams()!!.imagePath)) {
                mutableList.add(shareParams()!!.imagePath)
            }
            params.putStringArrayList("imageUrl", mutableList)
            // The SDK call is posted to the UI thread because share() is invoked from the disk I/O
            // executor in initData.
            runOnUiThread { tencent!!.shareToQzone(this, params, this) }
        }
    }

    /**
     * Publishes the single file at imagePath to Qzone. It is reached either when imagePath is
     * already non-empty or right after downloadImage assigns it.
     */
    fun publishImageToQzone() {
        val bundle = Bundle()
        val list: ArrayList<String> = ArrayList()
        list.add(shareParams()!!.imagePath)
        //分享类型
        bundle.putInt("req_type", 3)
        bundle.putStringArrayList("imageUrl", list)
        runOnUiThread { tencent!!.publishToQzone(this, bundle, this) }
    }

    /**
     * Sends the local file at imagePath to a QQ chat. It is reached from shareAppToQQ, or after a
     * download when isShareToQQFriend is set.
     */
    fun shareLocalImageToQQ() {
        val params = Bundle()
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", shareParams()!!.imagePath);
        runOnUiThread { tencent!!.shareToQQ(this, params, this) }
    }

    /**
     * Wraps the code and msg.toString() (null stays null) in a ShareRespond tagged QQ, posts it
     * and finishes. The codes used in this class are 1 complete, 2 cancel, 3 error or failure, and
     * 4 warning.
     */
    private fun sendResult(msg: Any?, code: Int) {
        val respond = ShareRespond()
        respond.sharePlatform = ShareManager.TYPE_QQ
        respond.code = code
        respond.msg = msg?.toString()
        EventBus.getDefault().post(respond)
        finish()
    }

    /**
     * In login mode, a ThirdPartyRespond tagged QQ with code 2 is set up front. A login that
     * finishes without reaching getUnionId's success branch keeps that code, or code 3 if QQ is
     * missing.
     */
    override fun initData() {
        if (shareParams() == null) {
            setRespond(ThirdPartyRespond())
            respond()!!.platform = ShareManager.TYPE_QQ
            respond()!!.code = 2
        }

        // The QQ entry must already be in shareMap, as registerShare puts it; otherwise the !!
        // throws on this background thread.
        AppExecutors.diskIO().execute {
            val config = ComposeManager.getShareManager()?.shareMap?.get(ShareManager.TYPE_QQ)!!
            // The third argument is the FileProvider authority: the package name plus
            // ".fileprovider".
            tencent = Tencent.createInstance(
                config.appId,
                this,
                LUtils.getPackageName(this) + ".fileprovider"
            )
            Tencent.setIsPermissionGranted(true)
            Tencent.resetTargetAppInfoCache()

            // Login mode requests scope "all". Share mode picks the QQ-friend or Qzone path by
            // isShareToQQFriend.
            if (tencent?.isQQInstalled(this) == true) {
                if (shareParams() == null) {
                    //登录
                    tencent?.login(this, "all", this)
                } else {
                    if (shareParams()!!.isShareToQQFriend) {
                        shareAppToQQ()
                    } else {
                        share()
                    }
                }
            } else {
                // The toast says QQ must be installed to log in or to share, chosen by mode. Share
                // mode also posts code 3 through sendResult, while login mode only finishes.
                ToastUtil.show("需安装QQ后才能" + if (shareParams() == null) "登录" else "分享")
                setRespond(ThirdPartyRespond())
                respond()?.platform = ShareManager.TYPE_QQ
                respond()?.code = 3
                if (shareParams() == null) finish() else sendResult(null, 3)
            }
        }
    }

    /**
     * Hands SDK result intents back to Tencent so it can call this listener. Only these three
     * request codes are forwarded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10103 ||
            requestCode == 10104 ||
            requestCode == 11101
        ) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
    }

    /**
     * Each listener callback splits on mode: login mode simply finishes, and share mode reports
     * through sendResult.
     */
    override fun onCancel() {
        if (shareParams() == null) {
            finish()
        } else {
            sendResult(null, 2)
        }
    }

    /**
     * In login mode, the result is cast to JSONObject and handled as the login payload. Share mode
     * passes the result through with code 1.
     */
    override fun onComplete(result: Any?) {
        if (shareParams() == null) {
            handleLoginResult(result as JSONObject)

        } else {
            sendResult(result, 1)
        }
    }

    override fun onError(error: UiError?) {
        if (shareParams() == null) {
            finish()
        } else {
            sendResult(error, 3)
        }
    }

    /**
     * Code -19 also shows a toast asking the user to let QQ read the shared file. Share mode sends
     * the warning code itself as the message with code 4.
     */
    override fun onWarning(code: Int) {
        if (code == -19) ToastUtil.show("请授权QQ访问分享的文件的读取权限!")
        if (shareParams() == null) {
            finish()
        } else {
            sendResult(code, 4)
        }
    }

    /**
     * Requests storage write permission and then downloads imageUrl into a file named from the
     * current time in milliseconds with a .png suffix.
     */
    override fun downloadImage() {
        XXPermissions.with(this)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    ComposeManager.download(
                        this@QQShareActivity, shareParams()!!.imageUrl,
                        "${System.currentTimeMillis()}.png", object : HttpDownloadAdapter() {
                            override fun onDownloadFail(file: File?, throwable: Throwable?) {
                                super.onDownloadFail(file, throwable)
                                sendResult(throwable, 3)
                            }

                            override fun onDownloadSuccess(file: File?) {
                                super.onDownloadSuccess(file)
                                // Writes the downloaded path back into shareParams so the
                                // follow-up share methods read it. The target is chosen again by
                                // isShareToQQFriend.
                                shareParams()!!.imagePath = file?.absolutePath

                                if (shareParams()!!.isShareToQQFriend) {
                                    shareLocalImageToQQ()
                                } else {
                                    publishImageToQzone()
                                }
                            }
                        })
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)

                    // The toast asks the user to grant storage permission in settings. The share
                    // then ends with code 3.
                    showToast(1, "请前往设置页面授权存储权限，才能使用该功能")
                    sendResult(null, 3)
                }
            })
    }

    /**
     * 分享应用到QQ
     */
    private fun shareAppToQQ() {
        // Mirrors share() for QQ friends. With no title, it sends an image-only message by
        // downloading or using the local file. With a title, it sends a link share with a single
        // image string, preferring imageUrl over imagePath, or an empty string when both are
        // empty.
        if (shareParams()!!.title.isNullOrEmpty()) {
            if (shareParams()!!.imagePath.isNullOrEmpty()) {
                downloadImage()
            } else {
                shareLocalImageToQQ()
            }
        } else {
            //设置分享到QQ的参数
            val paramsBundle = Bundle()
            //设置分享的类型
            paramsBundle.putInt("req_type", 1)
            //设置分享的标题
            paramsBundle.putString("title", shareParams()!!.title)
            //设置分享的内容
            paramsBundle.putString("summary", shareParams()!!.text)
            //设置点击消息的跳转URL
            paramsBundle.putString("targetUrl", shareParams()!!.siteUrl)
            //设置分享的图片URL
            var imageUrl = ""
            if (!TextUtils.isEmpty(shareParams()!!.imageUrl)) {
                imageUrl = shareParams()!!.imageUrl
            } else if (!TextUtils.isEmpty(shareParams()!!.imagePath)) {
                imageUrl = shareParams()!!.imagePath
            }
            paramsBundle.putString("imageUrl", imageUrl)
            runOnUiThread { tencent!!.shareToQQ(this, paramsBundle, this) }
        }
    }

    /**
     * Applies access_token, expires_in and openid to the session only when all three are
     * non-empty; getString throws JSONException if a key is absent. Only a valid session goes on
     * to query user info, and completion hands that info to getUnionId.
     */
    private fun handleLoginResult(`object`: JSONObject?) {
        if (`object` == null) return

        val accessToken = `object`.getString("access_token")
        val expiresIn = `object`.getString("expires_in")
        val openID = `object`.getString("openid")
        if (!(TextUtils.isEmpty(accessToken) ||
                    TextUtils.isEmpty(expiresIn) ||
                    TextUtils.isEmpty(openID))
        ) {
            tencent!!.setOpenId(openID)
            tencent!!.setAccessToken(accessToken, expiresIn)
        }
        if (tencent!!.isSessionValid) {
            val token = tencent!!
                .qqToken
            val info = UserInfo(this, token)
            // Any outcome other than completion finishes the activity, leaving respond() at its
            // earlier code.
            val queryListener: IUiListener = object : BaseUIListener() {
                override fun doComplete(result: JSONObject?) {
                    super.doComplete(result)

                    getUnionId(result)
                }

                override fun doCancel() {
                    super.doCancel()

                    finish()
                }

                override fun doError(e: UiError?) {
                    super.doError(e)

                    finish()
                }

                override fun doWarning() {
                    super.doWarning()

                    finish()
                }
            }
            info.getUserInfo(queryListener)
        }
    }

    // unionID 获取
    fun getUnionId(`object`: JSONObject?) {
        // On completion, the union ID is stored whenever a result exists. Profile fields and code
        // 1 are set only when the earlier user info is non-null. Every outcome finishes the
        // activity.
        val info = UnionInfo(this, tencent!!.qqToken)
        info.getUnionId(object : BaseUIListener() {
            override fun doComplete(result: JSONObject?) {
                super.doComplete(result)
                if (result != null) {
                    user()?.unionId = result.optString("unionid")
                }

                if (`object` != null) {
                    val jsonObject = `object`
                    val gender = jsonObject.optString("gender")
                    // The gender string "男" (male) maps to 1, and any other value, including an
                    // empty one, maps to 2.
                    val sex = if (gender == "男") {
                        1
                    } else {
                        2
                    }

                    val figureUrl2 = jsonObject.optString("figureurl_qq_2")
                    // Removes escaping backslashes, so "a\/b" becomes "a/b".
                    val url = figureUrl2.replace("\\", "")

                    user()!!.nick = jsonObject.optString("nickname") // nickname
                    user()!!.avatar = url // figureurl_qq_2
                    user()!!.sex = sex
                    user()!!.province = jsonObject.optString("province") // province
                    user()!!.city = jsonObject.optString("city") // city
                    user()!!.country = jsonObject.optString("country") // country
                    user()!!.accessToken = tencent!!.accessToken
                    user()!!.openId = tencent!!.openId

                    respond()!!.code = 1
                    respond()!!.user = user()
                }

                finish()
            }

            override fun doCancel() {
                super.doCancel()

                finish()
            }

            override fun doError(e: UiError?) {
                super.doError(e)

                finish()
            }

            override fun doWarning() {
                super.doWarning()

                finish()
            }
        })
    }
}
