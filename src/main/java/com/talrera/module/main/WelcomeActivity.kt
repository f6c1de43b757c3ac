/*
 * Runs the launch screen. On first start it shows a statement dialog, controlled by an MMKV flag,
 * then looks up a device id through ComposeManager, and most id outcomes lead to continueStartup.
 * continueStartup starts an IPv6 lookup, which calls activateUser when the reply arrives or,
 * through message 500, after one second, and posts the clipboard read and navigation to the decor
 * view. Navigation goes through a main-looper handler: after two seconds, message 100 opens
 * LoginActivity and 200 opens HomeActivity, and out() finishes this screen one second later. While
 * App.isMaintain is set, navigation stops and the maintenance notice is shown instead.
 */
package com.talrera.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.ExposedDialogFragment

import com.talrera.bean.Data
import com.talrera.bean.IPv6Entity
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.im.IgnorFirstConnect
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.oaid.AppIdsUpdater
import com.talrera.compose.util.LogUtil
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.StatementDialog
import com.talrera.module.main.fragment.IMainModule
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.ActivityWelcomeBinding
import com.ruibin.szqq.R
import com.tencent.mmkv.MMKV

class WelcomeActivity : BaseKotlinActivity<ActivityWelcomeBinding>() , IgnorFirstConnect {

    /**
     * Milliseconds before the login or home message fires. Together with the 1000 ms in out(), the
     * welcome screen stays for about three seconds.
     */
    val delyTime = 2000L

    /**
     * Empty until handleClipboardAndNavigate stores the result of APPUtils.getPromoteDownFrom()
     * here, just before navigation is scheduled.
     */
    var downLoadUrlFromClip = ""

    /**
     * Bound to the main looper, so startActivity and the view change in handleMessage run on the
     * UI thread. Codes: 100 is login, 200 is home, 500 is the activation fallback queued by
     * requestIpv6.
     */
    private val handler= object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            var intent:Intent
            // 维护中：留在欢迎页显示维护提示，不再进入登录或首页（它们维护时会回到这里）
            if (App.isMaintain && msg.what != 500) {
                viewBinding!!.tvSystemMaintain.visibility = View.VISIBLE
                return
            }
            // A code other than 100 or 200 also falls through to out(), so the screen closes
            // without starting anything.
            when(msg.what){
                100->{
                    intent = Intent(this@WelcomeActivity, LoginActivity::class.java)
                    intent.action = "action_outlogin"
                    startActivity(intent)
                }
                200->{
                    intent = Intent(this@WelcomeActivity, HomeActivity::class.java)
                    intent.putExtra("from_welcome_activity", true)
                    startActivity(intent)
                }

                500 -> { // 注册用户
                    APPUtils.activateUser()
                    return
                }
            }
            // Navigation messages schedule finish one second later. Message 500 returns above, so
            // it never closes this screen.
            out()
        }
    }


    /**
     * Starts the id lookup. Most callbacks continue startup, directly, through useLocalImei, or
     * after the dialog button is tapped. onIdGetConfirm does nothing, and a successful certificate
     * download returns without continuing here. An exception from injectIMEI is caught so startup
     * still goes on.
     */
    private fun acquireIMEI(){
        App.app.delayRun()

        try {
            ComposeManager.injectIMEI(this@WelcomeActivity, Account.isSidInvalid(), object :AppIdsUpdater{
                override fun onIdsValid(id: String?) {
                    val tips="获取到的imei为$id"
                    MyConstants.IMEI=id
                    LogUtil.d(tips)
                    continueStartup()
                }

                override fun onIdsInValid() {
                    useLocalImei()
                }

                override fun onIdCertExpired() {

                    // When the id certificate has expired, a new one is requested. A positive code
                    // passes the payload to ComposeManager.downloadOAIDPem and stops here; a zero
                    // or negative code continues startup without an id.
                    App.phpRetrofit.create(DollService::class.java).reqPem(getString(R.string.q1))
                        .enqueue(object :Tcallback<BaseEntity<String>>(){
                            override fun onCallback(data: BaseEntity<String>?, code: Int) {
                                if (code>0){
                                    ComposeManager.downloadOAIDPem(data?.data)
                                    return
                                }

                                continueStartup()
                            }

                        }.acceptNullData(true).showToast(false))

                }

                override fun onIdsRefuse() {

                    continueStartup()
                }

                override fun onIdsHw() {
                    MessageDialog.newInstance().setMsg(getString(R.string.m7))
                        .setButton("","我知道了").singleButton()
                        .setOnClickListener { continueStartup() }.showAllowingLoss(supportFragmentManager,null)

                }

                override fun onIdGetConfirm() {

                }
            })
        } catch (e: java.lang.Exception) {
            continueStartup()
        }
    }

    /**
     * Returns true when id lookup may start at once. The flag defaults to true, so with no stored
     * value the dialog is shown and false is returned. Choice 1 dismisses it and starts the
     * lookup; any other choice finishes the activity. Nothing here writes the flag.
     */
    private fun checkStatementDialog(): Boolean {
        val mmkv = MMKV.defaultMMKV()
        val isAgree = mmkv.decodeBool("check_statement_dialog", true)
        if(isAgree){
            val statementDialog = StatementDialog.newInstance()
            statementDialog.select = (object :StatementDialog.IDialogSelectObjData{
                override fun onSelected(dialog: ExposedDialogFragment?, which: Int, data: Any?) {
                    if(which==1){
                        dialog!!.dismissAllowingStateLoss()
                        acquireIMEI()
                        return
                    }

                     finish()
                }
            })
            statementDialog.showAllowingLoss(supportFragmentManager,"statementDialog")
            return false
        }
        return true
    }


    /**
     * Fallback when the id provider reports no valid id: the value comes from APPUtils.getIMEI()
     * instead.
     */
    private fun useLocalImei(){
        MyConstants.IMEI=APPUtils.getIMEI()
        continueStartup()
    }

    /**
     * Queues message 500 one second ahead as a fallback. If the request answers first, the
     * callback removes the pending message and calls activateUser itself. The returned ip is
     * stored only when ipv6 is exactly true and the code is positive.
     */
    private fun requestIpv6(){
        handler.sendEmptyMessageDelayed(500,1000)
        App.ipv6Retrofit.create(IMainModule::class.java).getipv6().enqueue(object : Tcallback<BaseEntity<IPv6Entity>>(){
            override fun onCallback(data: BaseEntity<IPv6Entity>?, code: Int) {
                handler.removeMessages(500)

                if (code>0) {

                    var isActivate=data?.data?.ipv6 == true
                    if (isActivate){
                        MyConstants.IPV6IP=data?.data?.ip
                        LogUtil.d("-ipv6---${MyConstants.IPV6IP}")

                    }
                }

                APPUtils.activateUser()
            }

        })

    }

   /**
    * Internal, so other code in the module can resume startup. Posting to the decor view runs the
    * clipboard read and navigation on a later main-thread pass, after the current work finishes.
    */
   internal fun continueStartup() {
        requestIpv6()

        window.decorView.post {
            handleClipboardAndNavigate()
        }
    }

    private fun handleClipboardAndNavigate() {
        this.downLoadUrlFromClip = APPUtils.getPromoteDownFrom()
        LogUtil.dx("WelcomActivity-登录前进获取剪切板downLoad:" + this.downLoadUrlFromClip)

        // A logged-out user gets a fresh Account with empty Data before the login message, so
        // App.myAccount and its data are non-null from here on.
        if (!this.isLoggedIn()) {
            App.myAccount = Account()
            App.myAccount!!.data = Data()
            handler.sendEmptyMessageDelayed(100, this.delyTime)
        } else {
            handler.sendEmptyMessageDelayed(200, this.delyTime)
        }
    }

    /**
     * Screen size is cached in App only when the binding exists. checkAccount then runs, and id
     * lookup starts here only if the statement dialog was not needed.
     */
    override fun initData() {
        super.initData()

        if (viewBinding!=null){
            val metrics = DisplayMetrics()
            val wm = getSystemService("window") as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            App.screen_width = metrics.widthPixels
            App.screen_height = metrics.heightPixels
        }

        APPUtils.checkAccount()
        if(checkStatementDialog()){
            acquireIMEI()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent != null && intent.data != null) {
            val uri = intent.data
            val wantData = uri!!.getQueryParameter("url")
            if (TextUtils.isEmpty(wantData)) {
                return
            }

            if (!wantData!!.startsWith("http")) {
                App.deeplink = "app://$wantData"
            } else {
                App.deeplink = wantData
            }
        }
    }

    /**
     * Logged in means the account, its data and a non-empty token all exist.
     */
    private fun isLoggedIn(): Boolean {
        return App.myAccount != null
                && App.myAccount!!.data != null
                && !TextUtils.isEmpty(App.myAccount!!.data!!.token)
    }

    private fun finishActivity() {
        this.finish()
    }

    /**
     * Posted on the same main-looper handler, so finish runs on the UI thread one second after
     * navigation starts.
     */
    fun out() {
        handler.postDelayed(Runnable { this@WelcomeActivity.finishActivity() }, 1000L)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, back: Boolean) {
            val intent = Intent(context, WelcomeActivity::class.java)
            intent.putExtra("back", back)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
