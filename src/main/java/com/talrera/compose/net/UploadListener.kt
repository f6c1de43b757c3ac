/*
 * Receives a QiniuInfo token from an HTTP request, uploads the file described by UploadType to
 * Qiniu with it, and reports the outcome to the HttpAdapter. Start and fail events pass straight
 * through. On success the upload starts asynchronously, and its completion handler parses the
 * response and calls the adapter's success with the key's last path segment, or its fail.
 */
package com.talrera.compose.net

import android.text.TextUtils

import com.hjq.http.listener.OnHttpListener
import com.talrera.compose.bean.QiniuInfo
import com.talrera.compose.bean.UploadType
import com.talrera.compose.util.LogUtil
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager

import okhttp3.Call

import org.json.JSONObject

class UploadListener constructor(
    private val adapter: HttpAdapter?,
    private val type: UploadType
) :
    OnHttpListener<QiniuInfo> {
    override fun onHttpSuccess(result: QiniuInfo?) {

        fun handleUploadResponse(
            adapter: HttpAdapter?,
            key: String?,
            info: ResponseInfo?,
            response: JSONObject?
        ) {
            LogUtil.d("七牛返回key $key info的信息为$info")
            if (response != null) {
                try {
                    // A missing "key" makes getString throw, which the catch below turns into
                    // onHttpFail.
                    var key_resp = response.getString("key")
                    if (key_resp != null) {
                        val strarr: List<String> = key_resp.split("/")
                        if (strarr.isNotEmpty()) {
                            // Only the last path segment is reported: "avatar/u1/a.png" gives
                            // "a.png", while a key ending in "/" gives an empty segment and so
                            // onHttpFail(null).
                            key_resp = strarr[strarr.size - 1]
                        }

                        if (key_resp.isNullOrEmpty()) {
                            adapter?.onHttpFail(null)
                        } else {
                            adapter?.onHttpSuccess(key_resp)
                        }
                    }
                } catch (e: Exception) {
                    adapter?.onHttpFail(e)
                }
            }
            if (response == null) {
                adapter?.onHttpFail(Exception("返回值：response=null"))
            }
        }
        if (result != null) {
            val mUploadType = type
            var uploadManager = UploadManager()
            val flavor = "wawaji"
            if (TextUtils.equals(flavor, "foreign")) {
                uploadManager = UploadManager(Configuration.Builder().useHttps(true).build())
            }

            val adaper = adapter
            // put returns before the upload finishes. The adapter hears the result only through
            // the completion handler, and the final null passes no upload options.
            uploadManager.put(
                mUploadType.filePath,
                mUploadType.key,
                result.token,
                UpCompletionHandler { key, info, response ->
                    handleUploadResponse(
                        adaper,
                        key,
                        info,
                        response
                    )
                },
                null
            )
        }
        if (result == null) {
            adapter?.onHttpFail(Exception("返回值：result=null"))
        }
    }

    override fun onHttpFail(throwable: Throwable?) {
        adapter?.onHttpFail(throwable)
    }

    override fun onHttpStart(call: Call?) {
        adapter?.onHttpStart(call)
    }
}
