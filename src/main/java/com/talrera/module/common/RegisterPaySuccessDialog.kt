/*
 * Shows how many coins a purchased RegisterPackage yielded. Tapping the base view opens the live
 * room for its doll and then closes the dialog. newInstance hands the package over through a
 * field, and onViewCreated checks that field before filling the binding. If the field is not set,
 * the dialog closes at once.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.View
import com.talrera.bean.RegisterPackage
import com.talrera.bean.other.WaWaListInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.module.wwj.WaWaLiveRoomActivity
import com.talrera.voicebroadcast.databinding.DialogRegisterPaySuccessBinding
import kotlin.jvm.JvmStatic

/**
 * 支付成功弹窗
 */
class RegisterPaySuccessDialog : CompatDialogK<DialogRegisterPaySuccessBinding>() {

    private lateinit var info: RegisterPackage

    companion object {
        @JvmStatic
        fun newInstance(info: RegisterPackage): RegisterPaySuccessDialog {
            val args = Bundle()
            val fragment = RegisterPaySuccessDialog()
            fragment.arguments = args
            // info is kept only in a field and not in the arguments, so it is not restored after
            // recreation and the dialog dismisses itself.
            fragment.info = info
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding?.run {
            val purchaseFavor = info.purchaseFavor
            // With a purchaseFavor, the total is amount plus awardAmount, so 100 and 20 show 120;
            // without one, info.coin is shown.
            val coin = purchaseFavor?.run { amount + awardAmount } ?: info.coin
            tvTitle.text = "恭喜获得${coin}金币\n去抓娃娃吧"
            stCoin.text = coin.toString()
            tvDesc.text = "抓中娃娃即可2件免邮寄回家！"

            base.setOnClickListener {
                // The room opens only when both ids are non-empty, and dollId must hold an integer
                // string for toInt.
                if (!info.dollId.isNullOrEmpty() && !info.roomId.isNullOrEmpty()) {
                    val bean = WaWaListInfo().apply {
                        roomId = info.roomId
                        dollId = info.dollId.toInt()
                        fromType = info.fromType
                    }
                    WaWaLiveRoomActivity.start(context, bean)
                }
                // Runs on every tap, whether or not a room opened, and then also closes the parent
                // fragment when it is a RegisterPurchaseDialog.
                dismissAllowingStateLoss()
                (parentFragment as? RegisterPurchaseDialog)?.dismissAllowingStateLoss()
            }

        }
    }
}
