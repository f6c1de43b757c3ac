package com.talrera.module.myinfo

import android.content.Context
import android.content.Intent
import android.view.View
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.AcLogoffBinding
import org.json.JSONObject

class LogoffActivity : BaseKotlinActivity<AcLogoffBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LogoffActivity::class.java))
        }

        private fun toggleRuleCheck(binding: AcLogoffBinding, view: View) {
            binding.tvRuleCheck.isSelected = !binding.tvRuleCheck.isSelected
        }

        private fun confirmLogoff(binding: AcLogoffBinding, activity: LogoffActivity, view: View) {
            // Nothing happens until the rule checkbox is selected. The selected state of
            // tvRuleCheck is the only record of agreement.
            if (!binding.tvRuleCheck.isSelected) {
                ToastUtil.show("请认真阅读注销账号条例，并勾选中阅读并同意按钮")
                return
            }

            // The destructive choice is the first button, and it is wired to the negative
            // listener. The positive button, "暂不注销", just closes the dialog.
            MessageDialog.newCleanIns()
                .setTitle("为了保障您的账号安全，请再次确认是否注销账号，注销之后资产全部清空，且无法找回。")
                .setButton("注销账号", "暂不注销")
                .setNegativeListener { onLogoffConfirmed(activity, it) }
                .showAllowingLoss(activity.supportFragmentManager, null)
        }

        private fun onLogoffConfirmed(activity: LogoffActivity, it: View) {
            //请求注销接口
            activity.requestLogoff()
        }

        private fun closePage(activity: LogoffActivity, view: View) {
            activity.finish()
        }

    }

    private fun requestLogoff() {
        showLoadingProgress()

        // Logoff is keyed by uid, whereas logout in the settings page sends the session id.
        App.retrofit.create(DollService::class.java).logoff(Account.curUid()).enqueue(
            object : Tcallback<BaseEntity<JSONObject>>() {

                override fun onCallback(t: BaseEntity<JSONObject>?, code: Int) {
                    dismissProgress()
                    // Only a positive code counts as success. Otherwise the progress indicator is
                    // dismissed with no message, and the user stays logged in.
                    if (code > 0) {
                        ToastUtil.show("注销成功")
                        // The local sign-out runs only after the server confirms, the reverse of
                        // the logout order in the settings page.
                        APPUtils.outLogin(this@LogoffActivity, false)
                        APPUtils.logoff(this@LogoffActivity)
                    }
                }
            }.acceptNullData(true)
        )
    }

    override fun initData() {
        super.initData()
        getViewBinding()?.apply {
            tvRuleCheck.setOnClickListener { toggleRuleCheck(this, it) }

            val activity = this@LogoffActivity
            //申请注销
            stLeft.setOnClickListener { confirmLogoff(this, activity, it) }
            stRight.setOnClickListener { closePage(activity, it) }
        }
    }
}
