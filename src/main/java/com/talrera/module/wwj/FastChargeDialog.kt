/*
 * Shows a quick top-up dialog that lists purchase options, with the first option preselected, and
 * lets the user pay for the selected one. onViewCreated builds the list and wires the buttons.
 * Picking another item changes the adapter's selection and calls refreshPayButtons, which shows
 * the WeChat and Alipay buttons based on Account.getPayType(), whether WeChat pay is on, and the
 * fold-WeChat switch. A pay button sets payReq.payType and calls startPay. startPay copies the
 * selected item into payReq and calls ComposeManager.payV2. On success the dialog stores the
 * returned coin balance, posts the account on EventBus and closes.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.bean.other.PurchaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogRoomWindowBinding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus

/**
 * 快速充值
 */
class FastChargeDialog : CompatDialogK<DialogRoomWindowBinding>() {
    /**
     * Set only by newInstance; a dialog the system recreates without it dismisses itself in
     * onViewCreated.
     */
    private lateinit var fastAmount: List<PurchaseEntity>
    private lateinit var payReq: PayReqV2
    /**
     * A value of 1 hides the WeChat button behind vMore; tapping vMore sets it to 0 and shows the
     * button.
     */
    private var foldWechatState: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::fastAmount.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        foldWechatState = App.myAccount.data.switchData.firstPopFoldWechat
        // productType is fixed at "0"; payType, productId and rmb are filled in at pay time.
        payReq = PayReqV2().apply { productType = "0" }

        viewBinding?.let { binding ->
            binding.rvList.layoutManager = object : LinearLayoutManager(context) {
                // The list scrolls only when it has more than two options.
                override fun canScrollVertically(): Boolean {
                    return fastAmount.size > 2
                }
            }
            binding.rvList.addItemDecoration(
                LinearDivider(
                    resources.getDimensionPixelSize(R.dimen.pk),
                    resources.getDimensionPixelSize(R.dimen.p9),
                    resources.getDimensionPixelSize(R.dimen.q7),
                )
            )
            binding.rvList.adapter =
                object : RecyclerAdapter<PurchaseEntity>(context, R.layout.gt, fastAmount) {
                    override fun convert(holder: BaseViewHolder?, item: PurchaseEntity) {
                        holder ?: return

                        holder.setVisible(R.id.ns, item.isSelected)
                        holder.setText(R.id.gx, "${item.totalAmount}金币")
                        // The description label is hidden when the description is empty.
                        val show = !TextUtils.isEmpty(item.desc)
                        holder.setVisible(R.id.a7l, show)
                        if (show) {
                            holder.setText(R.id.a7l, item.desc)
                        }
                        holder.setText(R.id.a_c, "¥ ${APPUtils.subZeroAndDot(item.rmb.toString())}")
                        holder.setOnItemClickListener {
                            // Tapping the already-selected item does nothing; any other tap moves
                            // the selection, redraws the list and updates the reward badge and
                            // buttons.
                            if (!item.isSelected) {
                                setSelectItem(item)
                                notifyDataSetChanged()
                                refreshPayButtons(binding)
                            }
                        }
                    }
                }
            // All flags are cleared before index 0 is selected, so exactly one item starts
            // selected, as getSelectItem in refreshPayButtons and startPay expects.
            fastAmount.forEach { it.isSelected = false }
            (binding.rvList.adapter as RecyclerAdapter<*>).setSelectItem(0)
            (binding.rvList.adapter as RecyclerAdapter<*>).notifyDataSetChanged()

            binding.vMore.setOnClickListener {
                foldWechatState = 0
                refreshPayButtons(binding)
            }

            binding.morePay.setOnClickListener {
                // The full wallet page is the fallback payment path, and it replaces this dialog.
                APPUtils.dealUrl(activity, "app://myWallet")
                dismissAllowingStateLoss()
            }

            binding.zfb.setOnClickListener {
                // Sends payType 0 when the account pay type is at least Account.PayType.Zfb, and
                // otherwise 1, the same value the WeChat button sends.
                payReq.payType =
                    if (Account.getPayType() >= Account.PayType.Zfb) 0 else 1
                startPay(binding)
            }

            binding.wx.setOnClickListener {
                payReq.payType = 1
                startPay(binding)
            }

            refreshPayButtons(binding)
            APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)
        }
    }

    private fun refreshPayButtons(binding: DialogRoomWindowBinding) {
        val item =
            (binding.rvList.adapter as RecyclerAdapter<*>).getSelectItem() as PurchaseEntity
        // The badge text comes from the selected item's zfbAward; for example, 0 shows "推荐" and 50
        // shows "加送50币".
        binding.tvRecomend.text =
            if (item.zfbAward == 0) "推荐" else "加送${item.zfbAward}币"
        when (Account.getPayType()) {
            // With every pay type allowed and WeChat pay on, the fold switch decides whether the
            // WeChat button or the vMore entry is shown; with WeChat pay off, only Alipay is
            // shown.
            Account.PayType.All -> {
                if (Account.payWx()) {
                    if (foldWechatState == 1) {
                        hideView(binding.wx)
                        showView(binding.vMore)
                    } else {
                        hideView(binding.vMore)
                        showView(binding.wx)
                    }
                } else {
                    showAlipayOnly(binding, item)
                }
            }
            Account.PayType.Zfb -> {
                showAlipayOnly(binding, item)
            }
            Account.PayType.Wx -> {
                // With this pay type the badge and its marker are hidden whatever the award is,
                // before the Alipay-only layout is applied.
                hideView(binding.tvRecomend, binding.ivJiao)
                showAlipayOnly(binding, item)
            }
            else -> {
                // For any other pay type both pay buttons and the badge are hidden, which leaves
                // morePay as the only route.
                hideView(binding.wx, binding.zfb, binding.tvRecomend, binding.ivJiao)
            }
        }
    }

    /**
     * Hides the WeChat button, swaps in a different Alipay image, and removes the badge when the
     * item gives no bonus.
     */
    private fun showAlipayOnly(binding: DialogRoomWindowBinding, item: PurchaseEntity) {
        hideView(binding.wx)
        binding.zfb.setImageResource(R.drawable.km)
        if (item.zfbAward == 0) {
            hideView(binding.tvRecomend, binding.ivJiao)
        }
    }

    /**
     * payType must already be set by the button that was clicked; this method adds only the
     * selected product and its price.
     */
    private fun startPay(binding: DialogRoomWindowBinding) {
        val item =
            (binding.rvList.adapter as RecyclerAdapter<*>).getSelectItem() as PurchaseEntity
        payReq.apply {
            productId = item.productId
            rmb = item.rmb.toString()
        }

        ComposeManager.payV2(activity, payReq, object : PayAdapter() {
            override fun onPayDone(success: Boolean, msg: String?, resp: QueryOrderResp?) {
                // On failure the dialog stays open. On success the balance becomes resp?.coin, and
                // EventBus subscribers receive App.myAccount.
                if (success) {
                    App.myAccount.data.amount = resp?.coin
                    EventBus.getDefault().post(App.myAccount)
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(fastAmount: List<PurchaseEntity>) = FastChargeDialog().apply {
            val args = Bundle()
            this.arguments = args
            this.fastAmount = fastAmount
        }
    }
}
