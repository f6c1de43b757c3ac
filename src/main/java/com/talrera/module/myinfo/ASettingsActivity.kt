package com.talrera.module.myinfo

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.CompoundButton
import com.talrera.bean.VersionInfoBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.UpdateDialog
import com.talrera.module.main.LoginActivity
import com.talrera.module.main.WebViewActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.AcSettingsABinding
import com.ruibin.szqq.R
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus
import org.json.JSONObject

class ASettingsActivity : BaseKotlinActivity<AcSettingsABinding>() {

    override fun initData() {
        super.initData()

        getViewBinding()?.apply {
            if (!Account.isDollPage()) {
                hideView(tvFloat, swiFloat, line4)
            } else {
                showView(tvFloat, swiFloat, line4)
            }

            // The notice flag is stored per user, because the key ends in the current uid, while
            // the push flag is shared by every account on the device. Both default to true when no
            // value has been saved.
            val isGlobalNotice = MMKV.defaultMMKV().decodeBool("is_open_global_notice" + Account.curUid(), true)
            val isPush = MMKV.defaultMMKV().decodeBool("is_open_channel_push_token", true)

            // The saved state is set before the listeners are attached, so restoring it does not
            // fire them and rewrite storage or post an event.
            swiPush.isChecked = isPush
            swiFloat.isChecked = isGlobalNotice

            swiPush.setOnCheckedChangeListener { buttonView, isChecked -> savePushSetting(buttonView, isChecked) }
            //消息接收事件的开关
            swiFloat.setOnCheckedChangeListener { buttonView, isChecked -> saveGlobalNoticeSetting(buttonView, isChecked) }

            // If no latest version has been stored, this falls back to the running version.
            // Comparing the version with itself means no update badge is shown.
            val newVersion = MMKV.defaultMMKV().decodeString("latest_ver", App.curVersion)
            val needUpdate = APPUtils.needUpdate(newVersion)
            ivVersionNew.visibility = if (needUpdate) View.VISIBLE else View.GONE

            tvVersion.text = App.curVersion
            tvId.text = App.myAccount.data.userId.toString()

            val activity = this@ASettingsActivity

            // 设置点击事件
            tvVersionTip.setOnClickListener { v -> showVersionUpdate(needUpdate, newVersion, activity, v) }
            tvAccountTip.setOnClickListener { v -> openLogoffPage(activity, v) }
            tvUse.setOnClickListener { v -> openUserAgreement(activity, v) }
            tvPrivacy.setOnClickListener { v -> openPrivacyPolicy(activity, v) }
            tvLogout.setOnClickListener { v -> showLogoutDialog(activity, v) }
            tvPersonalList.setOnClickListener { v -> openDataCollectionList(activity, v) }
            tvThirdList.setOnClickListener { v -> openThirdSdkList(activity, v) }
        }
    }

    companion object {
        
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ASettingsActivity::class.java))
        }

        private fun saveGlobalNoticeSetting(buttonView: CompoundButton, isChecked: Boolean) {
            MMKV.defaultMMKV().encode("is_open_global_notice" + Account.curUid(), isChecked)
            if (isChecked) {
                val event = MsgEvent()
                // Only turning the notice on posts event 2025 to subscribers. Turning it off just
                // saves the flag.
                event.what = MyConstants.EVENT_GLOBAL_NOTICE_SWITCH
                EventBus.getDefault().post(event)
            }
        }

        private fun savePushSetting(buttonView: CompoundButton, isChecked: Boolean) {
            MMKV.defaultMMKV().encode("is_open_channel_push_token", isChecked)
        }

        private fun showVersionUpdate(needUpdate: Boolean, newVersion: String?, activity: ASettingsActivity, view: View) {
            if (needUpdate) {
                val config = VersionInfoBean().apply {
                    newestVersion = newVersion
                    // The download address and intro fall back to the bean's own defaults when the
                    // keys are absent.
                    downloadAddr = MMKV.defaultMMKV().decodeString("apk_url", downloadAddr)
                    verIntro = MMKV.defaultMMKV().decodeString("alwefjinfo", verIntro)
                    // Every update offered from this page is marked mustUpdate = 1, whatever the
                    // stored data says.
                    mustUpdate = 1
                }
                UpdateDialog.newInstance(config).showAllowingLoss(activity.supportFragmentManager, null)
            } else {
                ToastUtil.show("已经是最新版本！")
            }
        }

        private fun openLogoffPage(activity: ASettingsActivity, view: View) {
            LogoffActivity.start(activity)
        }

        private fun openUserAgreement(activity: ASettingsActivity, view: View) {
            WebViewActivity.toWebView(activity, AppConfig.USERAGREEMENT_URL)
        }

        private fun openPrivacyPolicy(activity: ASettingsActivity, view: View) {
            WebViewActivity.toWebView(activity, AppConfig.PRIVACY_USERAGREEMENT_URL)
        }

        private fun showLogoutDialog(activity: ASettingsActivity, view: View) {
            MessageDialog.newCleanIns()
                    .setTitle("是否确定要退出登录？")
                    .setButton("取消", "退出登录")
                    .setOnClickListener { performLogout(activity, it) }
                    .showAllowingLoss(activity.supportFragmentManager, null)
        }

        private fun performLogout(activity: ASettingsActivity, view: View) {
            // The logout request is only enqueued and its result is ignored. Local sign-out and
            // the jump to login do not wait for the server.
            activity.requestLogout()
            val in2 = Intent(activity, LoginActivity::class.java)
            // NEW_TASK is added so LoginActivity starts even while this activity is being torn
            // down by the sign-out calls that follow.
            in2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(in2)
            APPUtils.outLogin(activity, false)
            APPUtils.logoff(activity)
        }

        private fun openDataCollectionList(activity: ASettingsActivity, view: View) {
            // Device model and OS release are placed into the query raw, without URL encoding.
            val url = String.format("%sprotocol/dataCollectionList?appName=%s&project=sq&model=%s&os=%s", AppConfig.PHPAPI, activity.getString(R.string.q1), Build.MODEL, Build.VERSION.RELEASE)
            WebViewActivity.toWebView(activity, url)
        }

        private fun openThirdSdkList(activity: ASettingsActivity, view: View) {
            val url = String.format("%sprotocol/thirdSdk?appName=%s&project=sq&os=android", AppConfig.PHPAPI, activity.getString(R.string.q1))
            WebViewActivity.toWebView(activity, url)
        }
    }

    private fun requestLogout() {
        val service = App.retrofit.create(DollService::class.java)
        val call = service.logOut(Account.curSid())
        // Toasts are turned off and an empty body is accepted, so a failed or empty logout
        // response stays silent.
        call.enqueue(object : Tcallback<BaseEntity<JSONObject>>() {

            override fun onCallback(t: BaseEntity<JSONObject>?, code: Int) {

            }
        }.showToast(false).acceptNullData(true))
    }
}
