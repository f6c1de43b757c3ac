/*
 * Drives one screen that either logs in with a phone number and SMS code or binds or changes the
 * account's phone, depending on the `type` extra passed by `start`. Taps are routed through
 * `onClick`. The code button validates the number and calls `requestVerifyCode`, which runs a
 * one-second countdown on a shared `Timer`, `TimerTask` and `time` counter. The confirm button
 * validates the number and code, then either calls `bindPhone` or passes through
 * `ComposeManager.loginBeforeIMEI` into the top-level `loginWithImei` and on to `login1`.
 * `onDestroy` tears down the countdown state so no task keeps touching the views.
 */
package com.talrera.module.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.hjq.toast.ToastUtils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.BanDialog
import com.talrera.net.DollService
import com.talrera.service.LogService
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.util.HandlerAvatar
import com.talrera.util.LogUtil
import com.talrera.voicebroadcast.databinding.AcPhoneLoginBinding
import com.ruibin.szqq.R
import com.dorsavik.push.MixPushManager

import de.greenrobot.event.EventBus

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.JvmStatic

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhoneLoginActivity : BaseKotlinActivity<AcPhoneLoginBinding>(), View.OnClickListener {

    var type = TYPE_LOGIN  // 1登陆 2绑定手机号 3修改绑定

    /**
     * Created eagerly. It is cancelled and set to null when a countdown ends, so
     * `requestVerifyCode` recreates it, because a cancelled Timer cannot schedule again.
     */
    var timer: Timer? = Timer()
    var task: TimerTask? = null
    /**
     * Seconds left on the code-button countdown. It is reset to 60 whenever the countdown finishes
     * or is forced to end.
     */
    var time = 60
    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        const val TYPE_LOGIN = 1

        const val TYPE_BIND = 2

        const val TYPE_CHANGE_BIND = 3
    }

    override fun getContentView(): Int = R.layout.ac_phone_login

    override fun initData() {
        // A missing extra yields 0. That value hides the consent row and bind labels, yet
        // `onClick` still treats it as a login without the checkbox rule, since only `TYPE_LOGIN`
        // demands consent.
        type = intent.getIntExtra("type", 0)
        initView()
    }

    private fun initView() {
        viewBinding?.apply {
            tvLogin.setOnClickListener(this@PhoneLoginActivity)
            tvCode.setOnClickListener(this@PhoneLoginActivity)

            tvTitle.text = when (type) {
                 TYPE_BIND -> {
                    "绑定手机号"
                }
                 TYPE_CHANGE_BIND -> {
                    "更换手机号"
                }
                else -> {
                     "手机登录"
                 }
            }

            // Bind and change-bind share one confirm label. Every other type, including 0, gets
            // the login label.
            tvLogin.text = getString(if(type == TYPE_BIND || type == TYPE_CHANGE_BIND) R.string.bind_confirm else R.string.login_confirm)

            // The consent row exists only for login, matching the check in `onClick` that blocks
            // login until `ivCheck` is selected.
            if (type == TYPE_LOGIN) {  // login
                clCheck.showView()
            } else {
                clCheck.hideView()
            }

            initAgreement()
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {}
            })
            etPhone.requestFocus()
        }
    }

    // Agreement text with clickable links, and the consent CheckBox
    private fun initAgreement() {
        // Builds a SpannableString whose two clickable ranges are found by `indexOf` on the
        // bracketed titles inside the `login_xieyi_text` resource, so those titles must appear in
        // that string exactly as written here.
        viewBinding?.apply {
            val agreementText = getString(R.string.login_xieyi_text)
            val ssbs = SpannableString(agreementText)
            val strUserProtocol = "《用户协议》"
            var startPosition: Int = agreementText.indexOf(strUserProtocol)
            ssbs.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // With a network, the remote agreement URL from `AppConfig` is opened.
                    // Otherwise a copy bundled in assets is shown, so the link works offline.
                    if (APPUtils.isNetworkAvailable(this@PhoneLoginActivity)) {
                        AgreementWebActivity.toWebView(this@PhoneLoginActivity, AppConfig.USERAGREEMENT_URL)
                    } else {
                        AgreementWebActivity.toWebView(this@PhoneLoginActivity, "file:///android_asset/www/user_protocol.html")
                    }
                    Log.i("TAG_onClick", "用户使用协议")
                }

                // Colours the link text and drops the default underline that ClickableSpan would
                // otherwise draw.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@PhoneLoginActivity, R.color.agreement_link)
                    ds.isUnderlineText = false
                }
            }, startPosition, startPosition + strUserProtocol.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            val strPrivacyPolicy = "《隐私政策》"
            startPosition = agreementText.indexOf(strPrivacyPolicy)

            ssbs.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (APPUtils.isNetworkAvailable(this@PhoneLoginActivity)) {
                        AgreementWebActivity.toWebView(this@PhoneLoginActivity, AppConfig.PRIVACY_USERAGREEMENT_URL)
                    } else {
                        AgreementWebActivity.toWebView(this@PhoneLoginActivity, "file:///android_asset/www/privacy_protocol.html")
                    }
                    Log.i("TAG_onClick", "隐私保护声明")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@PhoneLoginActivity, R.color.agreement_link)
                    ds.isUnderlineText = false
                }
            }, startPosition, startPosition + strPrivacyPolicy.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
            tvXieyi.movementMethod = LinkMovementMethod.getInstance()
            tvXieyi.text = ssbs
            // The selected state of `ivCheck` is the only record of consent. It is toggled from
            // the larger `viewCheck` touch area and read in `onClick`.
            viewCheck.setOnClickListener { view ->
                ivCheck.isSelected = !ivCheck.isSelected
            }
        }
    }

    override fun onClick(view: View?) {
        viewBinding?.apply {
            if (view == tvCode) {
                if (checkPhone()) {
                    // Disabling the button before the request starts blocks a second tap from
                    // sending a duplicate SMS. The countdown re-enables it.
                    view?.isEnabled = false
                    requestVerifyCode()
                }
            } else if (view == tvLogin) {
                // type == 1 登录/注册的时候需要checkBox
                if (type == TYPE_LOGIN && !ivCheck.isSelected) {
                    ToastUtil.show("请先阅读并同意用户协议和隐私政策，才能完成注册登录")
                    return
                }
                if (checkPhone() && checkVerifyCode()) {
                    // The fast-click guard runs only after validation passes, so invalid taps
                    // still show their toasts.
                    if (APPUtils.isFastClick()) return
                    val phoneNumber = etPhone.text.toString()
                    val code = etCode.text.toString()
                    if (type == TYPE_BIND || type == TYPE_CHANGE_BIND) {  // BIND
                        showLoadingProgress()
                        bindPhone()
                    } else {
                        // The login path shows no loading dialog here. `loginBeforeIMEI` hands a
                        // value to the lambda, which `loginWithImei` stores as the global IMEI
                        // before calling `login1`.
                        ComposeManager.loginBeforeIMEI(this@PhoneLoginActivity, MyConstants.IMEI) {
                            loginWithImei(this@PhoneLoginActivity, phoneNumber, code, it)
                        }
                    }
                }
            }
        }
    }

    // 校验手机号，发送验证码检验
    private fun checkPhone(): Boolean {
        viewBinding?.apply {
            // Returns true when `viewBinding` is null, so callers proceed without validation in
            // that case.
            if (TextUtils.isEmpty(etPhone.text.toString().trim())) {
                ToastUtils.show("请输入手机号码")
                return false
            } else if (!FormatUtils.verifyPhoneNumber(etPhone.text.toString().trim())) {
                ToastUtils.show("请输入正确的手机号码")
                return false
            }
        }
        return true
    }

    // 请求验证码
    private fun requestVerifyCode() {
        viewBinding?.apply {
            // A new TimerTask is built for every request, because a TimerTask can be scheduled
            // only once.
            if (timer == null) timer = Timer()
            task = object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        // Runs on the UI thread because it changes views. For example, with time
                        // at 60 the first tick shows "59S", and the tick that brings time to 0
                        // cancels the timer and restores the button.
                        time--
                        tvCode.text = "$time" + "S"
                        if (time < 1) {
                            timer?.let {
                                it.cancel()
                                it.purge()
                                timer = null
                            }
                            time = 60
                            tvCode.isEnabled = true
                            tvCode.text = "重新获取"
                        }
                    }
                }
            }
            tvCode.isEnabled = false
            tvCode.text = "$time" + "S"

            // The API receives 2 as its second argument for bind and change-bind and 1 for login,
            // so the server can tell the two flows apart.
            showLoadingProgress()
            // 请求验证码
            App.retrofit.create(LoginModel::class.java).code(etPhone.text.toString().trim(), (if (type == TYPE_BIND || type == TYPE_CHANGE_BIND) 2 else 1)).enqueue(
                object : Tcallback<BaseEntity<String?>?>() {
                    override fun onCallback(entry: BaseEntity<String?>?, code: Int) {
                        dismissLoadingProgress()
                        // A positive code is treated as success. The `isDestroyed` check stops a
                        // late response from scheduling a task against a finished activity.
                        if (code > 0 && !isDestroyed) {
                            if (timer == null) timer = Timer()
                            // The first tick comes one second after success, so "60S" stays
                            // visible for a full second.
                            timer?.schedule(task, 1000, 1000)
                            ToastUtil.show("验证码已发送")
                        } else {
                            // Forcing time to 0 and running the task once makes it decrement to
                            // -1, which takes the `time < 1` branch. That branch cancels the
                            // timer, resets time to 60 and re-enables the button at once.
                            time = 0
                            task?.run()
                            if (entry != null) {
                                ToastUtil.show(entry.msg)
                            }
                        }
                    }
                }.acceptNullData(true)
            )
        }
    }

    // 验证验证码
    private fun checkVerifyCode(): Boolean {
        // Only checks that the code is non-empty. Length and format are left to the server, and a
        // null binding counts as valid.
        viewBinding?.run {
            if (TextUtils.isEmpty(etCode.text)) {
                ToastUtils.show("请输入短信验证码")
                return false
            }
            return true
        }
        return true
    }

    // 绑定手机号
    private fun bindPhone() {
        // Reads the phone and code directly from the views, so a number edited after validation is
        // what gets sent.
        val map = HashMap<String, String>()
        map["phone"] = viewBinding?.etPhone?.text.toString()
        map["verifyCode"] = viewBinding?.etCode?.text.toString()
        map["type"] = "2"
        // 配置请求唯一标识符 requestId:时间戳_随机字符串
        map["requestId"] =
            System.currentTimeMillis().toString() + "_" + APPUtils.getRandomCharAndNumr(2)
        map["appname"] = App.mContext.getString(com.lihang.R.string.app_name)
        map["downFrom"] = App.downLoadUrl
        map["version"] = App.curVersion
        map["platform"] = App.platForm
        map["system"] = App.system
        map["sessionId"] = App.myAccount.data.sessionId

        getApi().reqBindPhone(map).enqueue(object : Tcallback<BaseEntity<JSONObject>?>() {
            // On success, the cached account phone is updated and `EVENT_BIND_PHONE` is posted
            // before the screen closes. On failure, only the loading dialog is dismissed here.
            override fun onCallback(entry: BaseEntity<JSONObject>?, code: Int) {
                dismissLoadingProgress()
                if (code > 0) {
                    ToastUtil.show("绑定成功")
                    App.myAccount.data.phone = viewBinding?.etPhone?.text.toString()
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_BIND_PHONE))
                    finish()
                }
            }
        }.acceptNullData(true).showSMSToast(true))
    }

    /**
     * Public because the top-level `loginWithImei` calls it. It reads `MyConstants.IMEI`, so that
     * value must be set first.
     */
    fun login1(phone: String, verifycode: String) {
        LogUtil.i("LoginActivity-登录前进获取剪切板downLoad:" + APPUtils.getPromoteDownFrom(), true)
        // 手机登录参数
        val map = HashMap<String, String>()
        map["brand"] = Build.BRAND
        map["channelName"] = MixPushManager.getInstance().pushType
        map["channelToken"] = MixPushManager.getInstance().pushToken
        map["imei"] = MyConstants.IMEI
        map["ipv6"] = App.ipv6
        map["phone"] = phone
        map["model"] = Build.MODEL
        map["modelVersion"] = Build.VERSION.RELEASE
        map["verifyCode"] = verifycode
        // 配置请求唯一标识符 requestId:时间戳_随机字符串
        map["requestId"] =
            System.currentTimeMillis().toString() + "_" + APPUtils.getRandomCharAndNumr(2)
        map["appname"] = App.app.getString(R.string.my_app_name)
        map["downFrom"] = App.downLoadUrl
        map["version"] = App.curVersion
        map["platform"] = App.platForm
        map["system"] = App.system

        val call = App.retrofit.create(LoginModel::class.java).phoneLogin(map)
        call.enqueue(object : Callback<Account?> {
            override fun onResponse(call: Call<Account?>, response: Response<Account?>) {
                dismissLoadingProgress()
                // Branches on the body: null shows a generic failure toast. Code 200 with data
                // completes login. 1400 and 1401 open a ban dialog. Any other code shows the
                // server's message.
                if (response.body() == null) {
                    ToastUtil.show("登录失败")
                    return
                } else if (response.body()!!.code == 200 && response.body()!!.data != null) {
                    val account = response.body()
                    // The returned Account replaces the global one before anything else reads
                    // `App.myAccount`.
                    App.myAccount = account
                    try {
                        // Stores the local clock in whole seconds, e.g. 1700000000123 ms becomes
                        // 1700000000.
                        account!!.data.nowTime = System.currentTimeMillis() / 1000
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    LogService.uploadLog(this@PhoneLoginActivity)
                    // Posts the bare Int 2023 on EventBus, so subscribers must match on an Int
                    // event of that value.
                    EventBus.getDefault().post(2023)
                    val data = App.myAccount.data
                    // The avatar is downloaded only on first login, when it is non-empty and
                    // starts with "http".
                    if (data.firstLogin && !TextUtils.isEmpty(data.userAvatar)) {
                        if (App.myAccount.data.userAvatar.startsWith("http")) {
                            HandlerAvatar.downloadAvatar()
                        }
                    }
                    App.retrofit.create(DollService::class.java).reqSwitchData()
                        .enqueue(SwitchDataCallback(this@PhoneLoginActivity))
                } else if (response.body()!!.code == 1400 || response.body()!!.code == 1401) {
                    // The account is stored even when banned. 1401 labels the ban as device-level
                    // and 1400 as account-level. `showAllowingLoss` lets the dialog appear even if
                    // state was already saved.
                    App.myAccount = response.body()!!
                    BanDialog.newInstance(
                        if (response.body()!!.code == 1401) "设备"
                        else "账号"
                    ).showAllowingLoss(supportFragmentManager, null)
                } else if (response.body() != null) {
                    ToastUtil.show(response.body()!!.msg)
                }
            }

            // Network or parsing failures only dismiss the dialog and ask the user to retry.
            override fun onFailure(call: Call<Account?>, t: Throwable) {
                dismissLoadingProgress()
                ToastUtil.show("登录失败,请重新登录")
            }
        })
    }

    /**
     * Cancels and clears both timer and task, so no pending tick runs `runOnUiThread` against
     * views of a destroyed activity.
     */
    override fun onDestroy() {
        timer?.let {
            it.cancel()
            it.purge()
            timer = null
        }
        task?.let {
            it.cancel()
            task = null
        }
        super.onDestroy()
    }

    private fun finishAndNotify() {
        // `EVENT_BIND_CLOSE` is posted after `finish` is requested, so subscribers hear of it
        // while this activity is finishing.
        finish()
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_BIND_CLOSE))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}

/**
 * Sets the process-wide IMEI before `login1` copies it into the "imei" parameter. Reversing the
 * order would send the previous value.
 */
private fun loginWithImei(activity: PhoneLoginActivity, phone: String, code: String, imei: String?) {
    MyConstants.IMEI = imei
    activity.login1(phone, code)
}
