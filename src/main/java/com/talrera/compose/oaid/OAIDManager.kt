/*
 * Obtains a device advertising identifier and reports it through an AppIdsUpdater.
 * registerOAIDInner stores the context and updater. On EMUI it may first query the Huawei
 * advertising ID client; otherwise it goes straight to initSdk. initSdk arms a 5-second timeout,
 * loads a certificate from assets or the external files dir, and starts MdidSdkHelper with this
 * object as listener. onSupport then cancels the timeout and picks the updater callback on the
 * main thread. If the certificate is rejected, onIdCertExpired lets the caller invoke downloadPem,
 * whose success re-runs initSdk. certInitialized, certFailCount, sdkResultCode and context are
 * shared across these calls.
 */
package com.talrera.compose.oaid

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.RomUtil
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

class OAIDManager : IOAIDService, IIdentifierListener {
    
    /**
     * Once true, later initSdk calls skip certificate loading. onSupport sets it back to false
     * when it reports the certificate as expired, so the next retry reloads it.
     */
    private var certInitialized = false
    
    private var updater: AppIdsUpdater? = null
    private var context: Context? = null
    private val debug = true // 固定true
    /**
     * Read from the manifest meta-data "OAID_PERM" on every initSdk. The same name is used for the
     * asset file, the external file and the download target.
     */
    private var pemFileName: String = ""
    
    /**
     * Result of the last InitSdk call. If InitSdk throws an Error, this keeps its previous value,
     * which starts at 0.
     */
    private var sdkResultCode = 0
    private var shouldWait: Boolean? = false
    /**
     * Incremented only when the downloaded certificate is also rejected. onSupport stops reporting
     * the certificate as expired once this count reaches 2.
     */
    private var certFailCount = AtomicInteger()
    
    
    /**
     * Any message delivered here means onSupport did not run in time, so the updater is told the
     * IDs are invalid.
     */
    private val timeoutHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            updater?.onIdsInValid()
        }
    }
    
    /**
     * 初始化SDK
     * @param context Context
     */
    private fun initSdk(context: Context) {
        // Each call arms another delayed message. onSupport clears them all at once with
        // removeCallbacksAndMessages(null).
        timeoutHandler.sendEmptyMessageDelayed(HELPER_VERSION_CODE, 5000)
        pemFileName = LUtils.getMetaValue(context, "OAID_PERM")
        if (!certInitialized) {
            // 从Assets目录下获取證書
            try {
                // The asset certificate is tried only while no downloaded copy exists under
                // external files; an Error thrown by the SDK is swallowed.
                if (!pemFileExists()) {
                    certInitialized = MdidSdkHelper.InitCert(context, readAssetFile(context, pemFileName))
                }
            } catch (e: Error) {
            }
            // Falls back to the external copy when the asset attempt was skipped, failed or threw.
            if (!certInitialized) {
                if (pemFileExists()) {
                    certInitialized = MdidSdkHelper.InitCert(context, readExternalPemFile())
                    if (!certInitialized) {
                        certFailCount.addAndGet(1)
                        LogUtil.dx("移动设备sdk: 证书初始化失败 ")
                    }
                } else {
                    LogUtil.dx("移动设备sdk: 证书初始化失败 ")
                }
            }
        }
        // 设置全局请求时长
        MdidSdkHelper.setGlobalTimeout(5000)
        try {
            // On an Error, the switch below sees the stale code. On a first run that is 0, which
            // lands in the else branch.
            sdkResultCode = MdidSdkHelper.InitSdk(context, debug, this)
        } catch (e: Error) {
            e.printStackTrace()
        }
        var needCallback = false
        var result: String? = null
        // This supplier is a fresh implementation and is not filled by the SDK. Its values are
        // whatever IdSupplierImpl returns by default.
        val supplier: IdSupplier = IdSupplierImpl()
        // Only 1008614 and 1008610 leave needCallback false and wait for the SDK to call onSupport
        // through the listener. Every other code calls onSupport immediately with the fresh
        // supplier.
        when (sdkResultCode) {
            1008616 -> {
                needCallback = true
                result = "证书未初始化或证书无效"
            }
            1008614 -> {
                needCallback = false
                result = "获取接口是异步的,可能会延迟"
            }
            1008612 -> {
                needCallback = true
                result = "不支持的设备"
            }
            1008611 -> {
                needCallback = true
                result = "不支持的设备厂商"
            }
            1008615 -> {
                needCallback = true
                result = "sdk调用出错"
            }
            1008613 -> {
                needCallback = true
                result = "加载配置文件出错"
            }
            1008610 -> result = "已获取到IMEI"
            else -> {
                result =
                    "sdk版本高于DemoHelper代码版本可能出现的情况，无法确定是否调用onSupport"
                needCallback = true
            }
        }
        if (needCallback) {
            onSupport(supplier)
        }
        LogUtil.dx("移动设备sdk: $result")
    }
    
    
    private fun retryInitSdk() {
        // Does nothing if registerOAIDInner has not stored a context yet.
        context?.let { initSdk(it) }
    }
    
    private fun pemFileExists(): Boolean {
        // If the external files dir is unavailable, the parent is null and File resolves
        // pemFileName as a relative path.
        val file = File(context?.getExternalFilesDir("compose")?.absolutePath, pemFileName)
        return file.exists()
    }
    
    private fun readAssetFile(context: Context, filePath: String?): String {
        var result = ""
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val assetManager: AssetManager = context.assets
                val inputStream: InputStream = assetManager.open(filePath!!)
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                var line: String?
                val stringBuilder = java.lang.StringBuilder()
                // Every line, the last included, gets a trailing newline. The result is empty on
                // IOException or when filePath is empty.
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line).append("\n")
                }
                inputStream.close()
                bufferedReader.close()
                result = stringBuilder.toString()
            } catch (e: IOException) {
                result = ""
            }
        }
        return result
    }
    
    private fun readExternalPemFile(): String {
        var result = ""
        try {
            val filePath =
                "${context?.getExternalFilesDir("compose")?.absolutePath}/${pemFileName}"
            val inputStream: InputStream = FileInputStream(filePath)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            val stringBuilder = java.lang.StringBuilder()
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line).append("\n")
            }
            inputStream.close()
            bufferedReader.close()
            result = stringBuilder.toString()
        } catch (e: IOException) {
            result = ""
        }
        return result
    }
    
    override fun downloadPem(url: String?) {
        // An empty or null URL is reported as a refusal instead of starting a download.
        if (url.isNullOrEmpty()) {
            LogUtil.dx("移动设备sdk: 证书下载地址为空！")
            updater?.onIdsRefuse()
        } else {
            ComposeManager.download(
                null,
                url,
                pemFileName,
                object : HttpDownloadAdapter() {
                    override fun onDownloadSuccess(file: File?) {
                        super.onDownloadSuccess(file)
                        // Re-runs initSdk, which checks again for a certificate under the external
                        // "compose" files dir.
                        retryInitSdk()
                    }
                    
                    override fun onDownloadFail(file: File?, e: Throwable?) {
                        super.onDownloadFail(file, e)
                        updater?.onIdsRefuse()
                    }
                }
            )
        }
    }
    
    override fun getLowIMEI() {
        val androidId =
            Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
        updater?.onIdsValid(androidId)
    }
    
    override fun onSupport(idSupplier: IdSupplier?) {
        idSupplier?.run {
            val oaid = oaid
            val vaid = vaid
            val aaid = aaid
            val sb = java.lang.StringBuilder()
            sb.apply {
                append("support: ").appendLine(if (isSupported) "true" else "false")
                append("limit: ").appendLine(if (isLimited) "true" else "false")
                append("OAID: ").appendLine(oaid)
                append("VAID: ").appendLine(vaid)
                append("AAID: ").append(aaid)
            }
            // Prefers OAID and falls back to VAID only when OAID is empty. For example, oaid ""
            // and vaid "x1" give id "x1".
            var id = oaid
            if (oaid.isEmpty()) {
                id = vaid
            }
            LogUtil.dx("移动设备sdk: $sb")
            timeoutHandler.removeCallbacksAndMessages(null)
            AppExecutors.mainThread().execute(Runnable {
                val callback = updater ?: return@Runnable
                // With certificate code 1008616 and fewer than 2 external-file failures, the
                // certificate is reported expired. For example, at certFailCount 2 the same code
                // instead falls through to the isSupported checks.
                if (sdkResultCode == 1008616 && certFailCount.get() < 2) {
                    callback.onIdCertExpired()
                    certInitialized = false
                } else {
                    if (isSupported) {
                        callback.onIdsValid(id)
                    } else {
                        // On API 28 or lower, an unsupported device gets the ANDROID_ID unless
                        // setShouldWait(true) was called, in which case the updater gets a refusal
                        // instead. Newer versions report invalid IDs.
                        if (Build.VERSION.SDK_INT <= 28) {
                            // 兼容android Q以下版本
                            if (shouldWait == true) {
                                callback.onIdsRefuse()
                            } else {
                                getLowIMEI()
                            }
                        } else {
                            callback.onIdsInValid()
                        }
                    }
                }
            })
        }
    }
    
    override fun refuseLowIMEI() {
        updater?.onIdsRefuse()
        // Records the refusal under a key that holds the current local date as yyyy-MM-dd, so each
        // day gets its own flag.
        val dateformat1 = SimpleDateFormat("yyyy-MM-dd")
        val todayDate = dateformat1.format(Date(System.currentTimeMillis()))
        MMKV.defaultMMKV().encode("imei_denied_${todayDate}", true)
    }
    
    override fun registerOAIDInner(context: Context?, updater: AppIdsUpdater?) {
        this.updater = updater
        this.context = context
        if (RomUtil.isEmui()) {
            // Defaults to true, so the Huawei query runs until a limited result stores false.
            val isHwEnabled = MMKV.defaultMMKV().decodeBool("hw_oaid_open", true)
            if (isHwEnabled) {
                AppExecutors.diskIO().execute(Runnable {
                    // This blocking query runs on the disk IO executor. Its result is handled back
                    // on the main thread.
                    val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    AppExecutors.mainThread().execute(Runnable {
                        if (info != null) {
                            if (info.isLimitAdTrackingEnabled) {
                                // Once stored false, later registrations skip the Huawei query and
                                // call initSdk directly.
                                MMKV.defaultMMKV().encode("hw_oaid_open", false)
                                updater!!.onIdsHw()
                            } else {
                                // A Huawei result without ad-tracking limits still continues to
                                // the MdidSdkHelper path, and a null result does the same.
                                initSdk(context!!)
                            }
                        } else {
                            initSdk(context!!)
                        }
                    })
                })
            } else {
                initSdk(context!!)
            }
        } else {
            initSdk(context!!)
        }
    }
    
    override fun setShouldWait(wait: Boolean) {
        this.shouldWait = wait
    }
    
    companion object {
        /**
         * Used as the message what for the 5-second timeout in initSdk.
         */
        const val HELPER_VERSION_CODE = 2024
    }
}
