/*
 * Re-uploads the signed-in user's current avatar and records the new key on the account.
 * downloadAvatar fetches the image resolved from userAvatar into a file named after the user id.
 * It then uploads that file with an uploadAdapter, which on success deletes the local file and
 * passes the returned key to updateUserInfo. updateUserInfo sends the type and key through
 * DollService.changeHead. On code 200 it stores the key as the avatar or, for any other type, as
 * the nickname. Every step runs through asynchronous callbacks, so nothing is returned to the
 * caller.
 */
package com.talrera.util

import android.text.TextUtils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.UploadType
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpAdapter
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import java.io.File

/**
 * 头像上传处理类
 */
object HandlerAvatar {

    /**
     * The type sent to changeHead for avatars. updateUserInfo compares against it to decide
     * whether the key replaces the avatar or the nickname.
     */
    private const val UPDATE_TYPE_AVATAR = "avatar"

    /**
     * 下载头像图片
     */
    @JvmStatic
    fun downloadAvatar() {
        val downloadUrl = APPUtils.getImgUrl(App.myAccount.data.userAvatar)
        // A user id of "42" gives "42_avatar.png".
        val downloadName = App.myAccount.data.userId + "_" + "avatar.png"
        ComposeManager.download(null, downloadUrl, downloadName, object : HttpDownloadAdapter() {
            override fun onDownloadSuccess(file: File?) {
                LogUtil.i("头像处理 -> 下载头像完成path=" + file?.absolutePath)
                val uploadType = UploadType(App.qiNiuUploadUrl, "PhotoServlet", "jpg", "imeach", file?.absolutePath)
                // When the download yields no file, no upload callback is attached.
                ComposeManager.upload(null, uploadType, if (file != null) uploadAdapter(file) else null)
            }

            override fun onDownloadFail(file: File?, e: Throwable?) {
                LogUtil.i("头像处理 -> 上传头像图片失败：" + e?.message, true)
            }
        })
    }

    /**
     * 上传头像
     */
    private class uploadAdapter(val file: File) : HttpAdapter() {
        override fun onHttpSuccess(key: String?) {
            LogUtil.i("头像处理 -> 上传头像 ${file.name} 图片onComplete---- 得到的key是：$key" )
            // The local copy is deleted as soon as the upload succeeds, before the key is checked.
            file.delete()
            key?.let {
                // The uploaded key is sent to the server as the new avatar and, once the server
                // accepts it, also stored on the local account.
                HandlerAvatar.updateUserInfo(UPDATE_TYPE_AVATAR, it)
            } ?: run {
                LogUtil.e("头像处理 -> 上传头像图片失败: key为null")
            }
        }

        override fun onHttpFail(e: Throwable?) {
            LogUtil.i("头像处理 -> 上传头像图片失败：" + e?.message, true)
        }
    }

    /**
     * 更新头像或昵称
     */
    @JvmStatic
    fun updateUserInfo(type: String, key: String) {
        App.retrofit.create(DollService::class.java).changeHead(type, key).enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>?>() {

            override fun onResult(data: BaseEntity<*>?, what: Int) {
                // Only code 200 updates the account. Any other non-null response shows its msg as
                // a toast, and a null response is dropped without notice.
                if (data != null && data.code == 200) {
                    try {
                        if (data.code == 200) {
                            // Any type other than "avatar" is treated as a nickname update, with
                            // the key stored as the nickname.
                            if (TextUtils.equals(UPDATE_TYPE_AVATAR, type)) {
                                App.myAccount.data.userAvatar = key
                                LogUtil.i("头像处理 -> 更新头像成功！", true)
                            } else {
                                App.myAccount.data.userNick = key
                                LogUtil.i("昵称处理 -> 更新昵称成功！", true)
                            }
                        } else {
                            if (TextUtils.equals(UPDATE_TYPE_AVATAR, type)) {
                                LogUtil.i("头像处理 -> 更新头像出错！", true)
                            } else {
                                LogUtil.i("昵称处理 -> 更新昵称出错！", true)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (TextUtils.equals(UPDATE_TYPE_AVATAR, type)) {
                            LogUtil.i("头像处理 -> 更新头像出错！", true)
                        } else {
                            LogUtil.i("昵称处理 -> 更新昵称出错！", true)
                        }
                    }
                } else if (data != null) {
                    ToastUtil.show(data.msg)
                }
            }
        }))
    }
}
