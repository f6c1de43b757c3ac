/*
 * Offers a new user a single quick-purchase package, the first entry of amountPrice in the
 * FastAmountPriceVo given to newInstance, payable by Alipay or WeChat. onViewCreated fills the
 * coin, price and description views. Then updatePayViews decides which pay buttons show, based on
 * Account's pay type and the WeChat fold flag, and loadPayImages loads the button images
 * afterwards. A button tap sets payMethod and calls requestPay; on success its callback updates
 * the balance, broadcasts the account over EventBus and dismisses. The data is held only in a
 * field, so a recreated dialog without it dismisses itself.
 */
package com.talrera.module.wwj

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.talrera.bean.other.FastPurchaseInfo
import com.talrera.bean.other.PurchaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.talrera.module.account.Account
import com.talrera.module.account.Account.PayType
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogNewUserFiveMinOverBinding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus

class NewUserQuickDialog : CompatDialogK<DialogNewUserFiveMinOverBinding>() {

    /**
     * Never put into the arguments; it is assigned only by newInstance.
     */
    private lateinit var data: FastPurchaseInfo.FastAmountPriceVo
    private var payMethod = 0 // 1 微信 0 支付宝
    /**
     * A value of 1 keeps the WeChat button folded behind vMore, and any other value shows it. It
     * is loaded from the account's switch data and reset to 0 by onMoreClick.
     */
    private var wechatFoldState = 0

    /**
     * Only the first package is used, and the bonus label is set when that package has an Alipay
     * award. For example, PayType.All with payWx true and fold state 1 hides wx and shows vMore.
     * Zfb, Wx, and All without payWx fall back to Alipay alone, and any other type hides every pay
     * button.
     */
    private fun updatePayViews(binding: DialogNewUserFiveMinOverBinding) {
        val entity = data.amountPrice[0]

        if (entity.zfbAward > 0) {
            binding.tvRecomend.text = "加送${entity.zfbAward}币"
        }

        when (Account.getPayType()) {
            PayType.Zfb -> {
                showAliPayOnly(binding, entity)
            }
            PayType.Wx -> {
                hideView(binding.tvRecomend, binding.ivJiao)
                showAliPayOnly(binding, entity)
            }
            PayType.All -> {
                if (Account.payWx()) {
                    if (wechatFoldState == 1) {
                        hideView(binding.wx)
                        showView(binding.vMore)
                    } else {
                        hideView(binding.vMore)
                        showView(binding.wx)
                    }
                } else {
                    showAliPayOnly(binding, entity)
                }
            }
            else -> {
                hideView(binding.wx, binding.zfb, binding.tvRecomend, binding.ivJiao)
            }
        }
    }

    /**
     * Hides WeChat and sets the default Alipay drawable. It also hides the bonus label and its
     * badge when the package has no Alipay award.
     */
    private fun showAliPayOnly(binding: DialogNewUserFiveMinOverBinding, entity: PurchaseEntity) {
        hideView(binding.wx)
        binding.zfb.setImageResource(R.drawable.km)
        if (entity.zfbAward == 0) {
            hideView(binding.tvRecomend, binding.ivJiao)
        }
    }

    private fun onAliPayClick(dialog: NewUserQuickDialog, view: View) {
        // Pay types that compare below PayType.Zfb send payMethod 1; all others send 0.
        dialog.payMethod = if (Account.getPayType() < PayType.Zfb) 1 else 0
        dialog.requestPay()
    }

    private fun onWxPayClick(dialog: NewUserQuickDialog, view: View) {
        dialog.payMethod = 1
        dialog.requestPay()
    }

    private fun onMoreClick(dialog: NewUserQuickDialog, binding: DialogNewUserFiveMinOverBinding, view: View) {
        // Clearing the fold flag and redrawing makes updatePayViews show wx and hide vMore.
        dialog.wechatFoldState = 0
        updatePayViews(binding)
    }

    private fun requestPay() {
        // The request carries the first package's product id, a fixed "0" and the chosen
        // payMethod, and its price is copied in as text.
        val data = PayReqV2(this.data.amountPrice[0].productId, "0", payMethod)
        data.rmb = this.data.amountPrice[0].rmb.toString()

        ComposeManager.payV2(requireActivity(), data, object : PayAdapter() {
            override fun onPayDone(isSussess: Boolean, msg: String?, bean: QueryOrderResp?) {
                super.onPayDone(isSussess, msg, bean)
                // On success, the balance is replaced by the coin count from the order query, and
                // the account is posted so listeners refresh. On failure, only the event is
                // reported and the dialog stays open.
                if (isSussess) {
                    APPUtils.reportEvent("insufficient_newuser_button_succeeded")
                    App.myAccount.data.amount = bean!!.coin
                    EventBus.getDefault().post(App.myAccount)
                    dismissAllowingStateLoss()
                } else {
                    APPUtils.reportEvent("insufficient_newuser_button_fail")
                }
            }
        })
    }

    /**
     * Runs after updatePayViews, so a non-empty aliImage replaces the default Alipay drawable set
     * there. When WeChat payment is allowed, each button keeps its current image unless a small
     * image URL is given.
     */
    private fun loadPayImages(binding: DialogNewUserFiveMinOverBinding) {
        if (Account.payWx()) {
            if (!data.smallImageWeiXin.isNullOrEmpty()) {
                ImageUtil.loadInto(this, data.smallImageWeiXin, binding.wx)
            }
            if (!data.smallImageAli.isNullOrEmpty()) {
                ImageUtil.loadInto(this, data.smallImageAli, binding.zfb)
            }
        } else {
            if (!data.aliImage.isNullOrEmpty()) {
                ImageUtil.loadInto(this, data.aliImage, binding.zfb)
            } else {
                binding.zfb.setImageResource(R.drawable.km)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding ?: return
        if (!::data.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        wechatFoldState = App.myAccount.data.switchData.firstPopFoldWechat

        APPUtils.reportEvent("insufficient_newuser")

        if (!data.noticeImg.isNullOrEmpty()) {
            ImageUtil.loadInto(this, data.noticeImg, binding.vBg)
        }

        // An empty id switches the tip to a generic recharge message.
        if (data.id.isNullOrEmpty()) {
            binding.tvTips.text = "心动不如行动，充值成功后即可上机抓娃娃"
        }

        val entity = data.amountPrice[0]

        // The coin total is the base amount plus the bonus: amount 60 with awardAmount 10.0 shows
        // "70".
        binding.ctvCoin.setLeftText((entity.amount + entity.awardAmount.toInt()).toString())
        if (entity.desc.isNullOrEmpty()) {
            hideView(binding.tvDesc)
        } else {
            binding.tvDesc.text = entity.desc
        }
        binding.ctvPrice.setRightText(APPUtils.subZeroAndDot(entity.rmb.toString()))

        // An original price of "0.0" is treated as absent; any other value is shown with a yuan
        // sign and struck through.
        if (!entity.original.isNullOrEmpty() && entity.original != "0.0") {
            binding.tvOldPrice.text = "￥" + APPUtils.subZeroAndDot(entity.original.toString())
            binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOldPrice.paint.isAntiAlias = true
        } else {
            hideView(binding.tvOldPrice)
        }

        binding.zfb.setOnClickListener { onAliPayClick(this, it) }
        binding.wx.setOnClickListener { onWxPayClick(this, it) }
        binding.vMore.setOnClickListener { onMoreClick(this, binding, it) }

        updatePayViews(binding)

        loadPayImages(binding)

        APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)
    }

    companion object {

        @JvmStatic
        fun newInstance(data: FastPurchaseInfo.FastAmountPriceVo): NewUserQuickDialog {
            val args = Bundle()
            val fragment = NewUserQuickDialog()
            fragment.arguments = args
            fragment.data = data
            return fragment
        }
    }
}
