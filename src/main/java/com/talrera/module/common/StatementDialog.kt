/*
 * Shows a two-page consent dialog that cannot be closed with the back key. The first page
 * (rlDialog) shows the statement text with tappable privacy-policy and user-agreement links. Its
 * left button only switches to the second page (cons2); its right button accepts. The second page
 * repeats the links and offers disagree and agree buttons. Accepting logs, dismisses, stores false
 * under "check_statement_dialog" in MMKV and reports RIGHT_BTN to `select`. Declining logs and
 * reports LEFT_BTN, then dismisses. `select` must be set before the user taps agree, or agree does
 * nothing.
 */
package com.talrera.module.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.ExposedDialogFragment

import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.main.AgreementWebActivity
import com.talrera.service.LogService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogStatement2Binding
import com.ruibin.szqq.R
import com.tencent.mmkv.MMKV

/**
 * 声明的弹窗
 */
class StatementDialog : ExposedDialogFragment() {

    /**
     * View binding created in onCreateView and used by onViewCreated and the click handlers;
     * touching it before onCreateView throws because it is lateinit.
     */
    private lateinit var inflate: DialogStatement2Binding

    companion object {
        /**
         * Values passed as `which` to IDialogSelectObjData.onSelected: LEFT_BTN for disagree,
         * RIGHT_BTN for agree.
         */
        val LEFT_BTN = 0
        val RIGHT_BTN = 1

        @JvmStatic
        fun newInstance(): StatementDialog {
            // The bundle stays empty; this class reads no arguments from it.
            val arg = Bundle()
            val fragmentDialog = StatementDialog()
            fragmentDialog.arguments = arg
            return fragmentDialog
        }
    }

    /**
     * 创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses no-title style with the R.style.hd theme; it is set in onCreate so it applies
        // before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.hd)
    }

    /**
     * 创建布局
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflate = DialogStatement2Binding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    /**
     * 创建视图
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts on the first page; showAgreementPage swaps these two visibilities.
        inflate.rlDialog.visibility = View.VISIBLE
        inflate.cons2.visibility = View.GONE

        // Opens the remote privacy URL when the network is up, otherwise the copy bundled in
        // assets, so the link still works offline.
        val spannable = object : ClickableSpan() {//声明
            override fun onClick(p0: View) {
                if (APPUtils.isNetworkAvailable(context)) {
                    AgreementWebActivity.toWebView(context, AppConfig.PRIVACY_USERAGREEMENT_URL)
                } else {
                    AgreementWebActivity.toWebView(
                        context,
                        "file:///android_asset/www/privacy_protocol.html"
                    )
                }
                Log.i("TAG_onClick", "弹窗-隐私保护声明")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Link colour comes from R.color.be and the underline is removed; context!!
                // assumes the span is drawn only while the fragment is attached.
                ds.color = ContextCompat.getColor(context!!, R.color.be)
                ds.isUnderlineText = false
            }
        }
        val spannableUser = object : ClickableSpan() {//用户使用协议
            override fun onClick(p0: View) {
                if (APPUtils.isNetworkAvailable(context)) {
                    AgreementWebActivity.toWebView(context, AppConfig.USERAGREEMENT_URL)
                } else {
                    AgreementWebActivity.toWebView(
                        context,
                        "file:///android_asset/www/user_protocol.html"
                    )
                }
                Log.i("TAG_onClick", "弹窗-用户使用协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context!!, R.color.be)
                ds.isUnderlineText = false
            }
        }
        // R.string.sx is formatted with "本" as its argument; the spans below are placed on this
        // formatted text.
        val srcContent = getString(R.string.sx, "本")
        val spannableString = SpannableString(srcContent)
        // Both marker strings must appear in the resource text; indexOf returns -1 otherwise, and
        // setSpan rejects a negative start.
        val startIndex = srcContent.indexOf("《隐私保护政策》")
        val userIndex = srcContent.indexOf("《用户协议》")
        // The same span objects are attached again to the tip text below, so both pages open the
        // same pages on tap.
        spannableString.setSpan(
            spannable,
            startIndex,
            startIndex + "《隐私保护政策》".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            spannableUser,
            userIndex,
            userIndex + "《用户协议》".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
        // render but do nothing.
        inflate.tvContent.movementMethod = LinkMovementMethod.getInstance()
        if (!TextUtils.isEmpty(srcContent)) {
            inflate.tvContent.visibility = View.VISIBLE
            inflate.tvContent.text = spannableString
        } else {
            inflate.tvContent.visibility = View.GONE
        }
        inflate.tvLeftBtn.isSelected = false
        inflate.tvRightBtn.isSelected = true
        // The left button on the first page does not decline; it only reveals the second page,
        // where declining happens.
        inflate.tvLeftBtn.setOnClickListener { showAgreementPage(inflate, it) }
        inflate.tvRightBtn.setOnClickListener { onAgreeClick(this, it) }
        // Second-page text from R.string.sy, marked up with the same two links.
        val srcContentTip = getString(R.string.sy)
        val spannableStringTip = SpannableString(srcContentTip)
        val startIndexTip = srcContentTip.indexOf("《隐私保护政策》")
        spannableStringTip.setSpan(
            spannable,
            startIndexTip,
            startIndexTip + "《隐私保护政策》".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val userIndexTip = srcContentTip.indexOf("《用户协议》")
        spannableStringTip.setSpan(
            spannableUser,
            userIndexTip,
            userIndexTip + "《用户协议》".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        inflate.tvContentTip.text = spannableStringTip
        inflate.tvContentTip.movementMethod = LinkMovementMethod.getInstance()
        // Bottom buttons on the second page: disagree and agree.
        inflate.tvLeftBtn2.setOnClickListener { onDisagreeClick(this, it) }
        inflate.tvRightBtn2.setOnClickListener { onAgreeClickBottom(this, it) }
    }

    // 同意按钮
    private fun onAgreeClick(dialog: StatementDialog, view: View) {
        // Agree needs a listener; with `select` null the tap leaves the dialog open and writes
        // nothing.
        if (dialog.select != null) {
            LogService.writeLog(App.mContext, "声明的弹窗：同意关闭")
            dialog.dismissAllowingStateLoss()
            // Stored only on agree; disagree leaves the key unchanged.
            MMKV.defaultMMKV().encode("check_statement_dialog", false)
            dialog.select?.onSelected(dialog, RIGHT_BTN, null)
        }
    }

    // 同意按钮
    private fun onAgreeClickBottom(dialog: StatementDialog, view: View) {
        // Same steps as onAgreeClick, bound to the second page's agree button.
        if (dialog.select != null) {
            LogService.writeLog(App.mContext, "声明的弹窗：同意关闭")
            dialog.dismissAllowingStateLoss()
            MMKV.defaultMMKV().encode("check_statement_dialog", false)
            dialog.select?.onSelected(dialog, RIGHT_BTN, null)
        }
    }

    // 不同意按钮
    private fun onDisagreeClick(dialog: StatementDialog, view: View) {
        // Unlike agree, this runs with or without a listener, writes no MMKV flag, and calls the
        // listener before dismissing.
        LogService.writeLog(App.mContext, "声明的弹窗：不同意关闭")
        dialog.select?.onSelected(dialog, LEFT_BTN, null)
        dialog.dismissAllowingStateLoss()
    }

    private fun showAgreementPage(binding: DialogStatement2Binding, view: View) {
        binding.cons2.visibility = View.VISIBLE
        binding.rlDialog.visibility = View.GONE
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            // 屏蔽返回键
            override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Returns true only for the back key, consuming it so back cannot close the
                // dialog; other keys keep default handling.
                return keyCode == KeyEvent.KEYCODE_BACK
            }
        })
    }

    /**
     * Receiver for the user's choice; the caller assigns it after newInstance.
     */
    var select: IDialogSelectObjData? = null

    interface IDialogSelectObjData {
        /**
         * In this class `fragment` is always this dialog and `obj` is always null.
         */
        fun onSelected(fragment: ExposedDialogFragment?, which: Int, obj: Any?)
    }
}
