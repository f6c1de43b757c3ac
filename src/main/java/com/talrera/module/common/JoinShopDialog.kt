/*
 * Collects a shop name, address, contact name and phone number, then submits them through
 * MineModule.joinShopApply. Each input's TextWatcher copies its text into the matching property
 * and re-checks whether an outside tap may cancel the dialog. The OK button re-reads and trims all
 * four fields, rejects any blank field or a phone that fails FormatUtils.verifyPhoneNumber, and
 * only then calls the view model. The reply arrives on joinShopApplyLiveData, which onViewCreated
 * starts observing; code 200 closes the dialog.
 */
package com.talrera.module.common

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.ExposedDialogFragment
import androidx.fragment.app.viewModels

import com.talrera.compose.util.ToastUtil
import com.talrera.module.myinfo.MineModule
import com.talrera.util.FormatUtils
import com.talrera.voicebroadcast.databinding.DialogJoinShopBinding
import com.ruibin.szqq.R

import kotlin.jvm.JvmStatic

class JoinShopDialog : ExposedDialogFragment() {

    lateinit var inflate: DialogJoinShopBinding

    /**
     * viewModels scopes MineModule to this fragment, so the submit call and the observed LiveData
     * use the same instance.
     */
    private val viewModel by viewModels<MineModule>()

    /**
     * These hold the raw text while the user types, and the trimmed text once OK has been pressed.
     */
    var shopName = ""
    var addr = ""
    var userName = ""
    var phone = ""

    /**
     * An outside tap may dismiss the dialog only while all four fields are empty, so typed data is
     * not lost by a stray touch. For example, typing one digit in the phone field turns this off,
     * and deleting that digit turns it back on.
     */
    private fun updateCancelOnTouchOutside() {

        if (TextUtils.isEmpty(shopName) && TextUtils.isEmpty(addr) && TextUtils.isEmpty(userName) && TextUtils.isEmpty(phone)) {
            setCanceledOnTouchOutside(true)
        } else {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.hd)
        mCancel = true
        // All fields start empty, so this starting value matches the rule in
        // updateCancelOnTouchOutside.
        setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept in a lateinit field because onViewCreated and onSubmitClick both use
        // it; it must not be read before onCreateView runs.
        inflate = DialogJoinShopBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflate.apply {
            tvCancel.setOnClickListener { onCancelClick(this@JoinShopDialog, it) }
            edtShopName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // onTextChanged receives the full new text, so the property always holds the
                    // whole field, not just the change.
                    shopName = p0.toString()
                    updateCancelOnTouchOutside()
                }

                override fun afterTextChanged(p0: Editable?) {}
            })
            edtAddr.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    addr = p0.toString()
                    updateCancelOnTouchOutside()
                }

                override fun afterTextChanged(p0: Editable?) {}
            })
            edtUserName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    userName = p0.toString()
                    updateCancelOnTouchOutside()
                }

                override fun afterTextChanged(p0: Editable?) {}
            })
            edtPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    phone = p0.toString()
                    updateCancelOnTouchOutside()
                }

                override fun afterTextChanged(p0: Editable?) {}
            })
            tvOk.setOnClickListener { onSubmitClick(this, this@JoinShopDialog, it) }
        }

        // The observer is tied to the fragment's lifecycle and is registered each time the view is
        // created.
        observeJoinShop()
    }

    private fun observeJoinShop() {
        viewModel.joinShopApplyLiveData.observe(this) {
            // A null value is ignored. Code 200 shows a success toast and closes the dialog; any
            // other code toasts the server's msg and leaves the form open for correction.
            it?.also {
                if (it.code == 200) {
                    ToastUtil.show("资料提交成功")
                    dismissAllowingStateLoss()
                } else {
                    ToastUtil.show(it.msg)
                }
            }
        }
    }

    private fun onSubmitClick(binding: DialogJoinShopBinding, dialog: JoinShopDialog, v: View) {
        // The button is disabled for 1500 ms to absorb repeated taps. It is re-enabled even when
        // validation fails, so the user can try again.
        v.isEnabled = false
        v.postDelayed({
            enableView(v)
        }, 1500)

        binding.apply {
            edtShopName.addTextChangedListener()
            dialog.shopName = edtShopName.text.toString().trim()
            dialog.addr = edtAddr.text.toString().trim()
            dialog.userName = edtUserName.text.toString().trim()
            dialog.phone = edtPhone.text.toString().trim()

            // The blank check runs on trimmed values, so a field holding only spaces counts as
            // empty. The first failing check toasts and returns from apply before any request is
            // made.
            if (TextUtils.isEmpty(dialog.shopName) ||
                TextUtils.isEmpty(dialog.addr) ||
                TextUtils.isEmpty(dialog.userName) || TextUtils.isEmpty(dialog.phone)
            ) {
                ToastUtil.show("请确认正确填写全部内容后提交")
                return@apply
            }

            // The phone number is checked only after all four fields are known to be non-blank.
            if (!FormatUtils.verifyPhoneNumber(dialog.phone)) {
                ToastUtil.show("请输入正确的手机号码")
                return@apply
            }

            dialog.submitJoinShop(dialog.shopName, dialog.addr, dialog.userName, dialog.phone)
        }
    }

    private fun submitJoinShop(shopName: String, addr: String, userName: String, phone: String) {
        viewModel.joinShopApply(shopName, addr, userName, phone)
    }

    private fun enableView(v: View) {
        v.isEnabled = true
    }

    private fun onCancelClick(dialog: JoinShopDialog, view: View) {
        dialog.dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): JoinShopDialog {

            // The arguments Bundle is empty; no input is passed into the dialog.
            val args = Bundle()

            val fragment = JoinShopDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
