/*
 * Shows a logout confirmation with cancel and OK buttons. OK asks the fragment's MineModule view
 * model to log out, and an observer on its logoutLiveData runs the local teardown when a response
 * arrives. On success the teardown clears the stored account, disconnects IM, opens LoginActivity,
 * calls App.cleanAndKick and posts a logout refresh event.
 */
package com.talrera.module.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.fragment.app.viewModels
import com.talrera.bean.Data
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.ToastUtil
import com.talrera.constant.MyConstants
import com.talrera.module.app.App
import com.talrera.module.main.LoginActivity
import com.talrera.module.myinfo.MineModule
import com.talrera.service.LogService
import com.talrera.voicebroadcast.databinding.DialogLogoutBinding
import com.ruibin.szqq.R
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus

class LogoutDialog : ExposedDialogFragment() {

    lateinit var inflate: DialogLogoutBinding
    /**
     * Scoped to this fragment by viewModels, so the observer and the logout call share one
     * MineModule instance.
     */
    private val viewModel by viewModels<MineModule>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.hd)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflate = DialogLogoutBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(inflate) {
            tvCancel.setOnClickListener {
                onCancelClick(this@LogoutDialog, it)
            }
            tvOk.setOnClickListener {
                onOkClick(this@LogoutDialog, it)
            }
        }
        observeLogout()
    }

    private fun logout() {
        // The result is not returned here; it arrives through logoutLiveData and is handled by
        // observeLogout.
        mineModule.indefiniteLogout()
    }

    private val mineModule: MineModule
        get() = viewModel

    private fun observeLogout() {
        // A null response is ignored. Any code other than 200 only shows the server message and
        // leaves the dialog open, so the user can try again.
        mineModule.logoutLiveData.observe(this@LogoutDialog) { response: BaseEntity<*>? ->
            if (response != null) {
                if (response.code != 200) {
                    ToastUtil.show(response.msg)
                    return@observe
                }
                LogService.writeLog(App.mContext, "SettingsActivity tv_logOut disconnect 退出账号")
                // Both the persisted account entry and the in-memory App.myAccount.data are reset,
                // so neither copy survives the logout.
                MMKV.defaultMMKV().remove("save_my_account_data")
                App.myAccount.data = Data()

                ComposeManager.disconnectIM()
                // dismissAllowingStateLoss lets the dismissal go through even if the host state
                // has already been saved.
                dismissAllowingStateLoss()
                startActivity(Intent(context, LoginActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                App.cleanAndKick(activity)
                EventBus.getDefault().post(MyConstants.EVENT_LOGIN_OUT_REFRESH)
            }
        }
    }

    private fun onCancelClick(dialog: LogoutDialog, view: View) {
        dialog.dismissAllowingStateLoss()
    }

    private fun onOkClick(dialog: LogoutDialog, view: View) {
        // Disabling the button for 1500 ms stops rapid taps from firing several logout requests.
        // It is re-enabled after that delay whatever the result.
        view.isEnabled = false
        view.postDelayed({ enableView(view) }, 1500)
        dialog.logout()
    }

    private fun enableView(view: View) {
        view.isEnabled = true
    }

    companion object {

        @JvmStatic
        fun newInstance(): LogoutDialog {
            val args = Bundle()
            val fragment = LogoutDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
