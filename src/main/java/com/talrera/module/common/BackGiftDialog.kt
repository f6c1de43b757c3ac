/*
 * Shows a dialog listing the rewards of a RegisterPackage and lets the user claim them by tapping
 * the bottom image. newInstance keeps the package only in a field, so onViewCreated dismisses a
 * recreated dialog that lacks it. The list adapter picks which labels to show from each reward's
 * type, and the center image's aspect ratio follows the reward count. claimRegressionAward sends
 * the package id through DollService and closes the dialog, first opening the live room on success
 * when both ids are present.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.bean.RegisterPackage
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.wwj.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.DialogBackGiftBinding
import com.ruibin.szqq.R
import org.json.JSONObject

class BackGiftDialog : CompatDialogK<DialogBackGiftBinding>() {
    
    internal lateinit var info: RegisterPackage
    
    companion object {
        @JvmStatic
        fun newInstance(info: RegisterPackage): BackGiftDialog {
            val args = Bundle()
            val fragment = BackGiftDialog()
            fragment.arguments = args
            fragment.info = info
            return fragment
        }
        
        /**
         * Takes the dialog as a parameter because it lives in the companion and has no instance of
         * its own.
         */
        private fun claimRegressionAward(dialog: BackGiftDialog, view: View?) {
            val apiService = App.retrofit.create(DollService::class.java)
            val call = apiService.reqRegressionAward(dialog.info.id)
            call.enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(t: BaseEntity<JSONObject>?, code: Int) {
                    // Only a positive code can open the room, and only when both dollId and roomId
                    // are non-empty; dollId is converted to Int for WaWaListInfo, and fromType is
                    // set to 1.
                    if (code > 0) {
                        if (!dialog.info.dollId.isNullOrEmpty()
                            && !dialog.info.roomId.isNullOrEmpty()
                        ) {
                            val info = WaWaListInfo()
                            info.roomId = dialog.info.roomId
                            info.dollId = dialog.info.dollId.toInt()
                            info.fromType = 1
                            dialog.context?.let { WaWaLiveRoomActivity.start(it, info) }
                        }
                    }
                    // Runs for every response code, so the dialog closes whether or not the claim
                    // succeeded; the body t is never read, only code.
                    dialog.dismissAllowingStateLoss()
                }
            }.acceptNullData(true))
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no package, because newInstance put nothing into arguments, so
        // it dismisses itself.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        getViewBinding()?.run {
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = object :
                RecyclerAdapter<RegisterPackage.RewardInfo>(context, R.layout.gh) {
                override fun convert(helper: BaseViewHolder, item: RegisterPackage.RewardInfo) {
                    // Visibility depends on type: a6n for types 3 and 4, a2g for types 1 to 4 when
                    // count exceeds 1, a7c for types 0 and 1, and a7d for types 0 to 2. Example:
                    // type 1 with count 3 and num 50 shows x3, 50 and its label, while type 0 with
                    // count 3 hides the badge because type is below 1.
                    helper.setVisibleNotGone(R.id.a6n, item.type == 3 || item.type == 4)
                    helper.setVisible(
                        R.id.a2g,
                        item.type < 5 && item.type >= 1 && item.count > 1
                    )
                    helper.setVisible(R.id.a7c, item.type == 0 || item.type == 1)
                    helper.setVisible(
                        R.id.a7d,
                        item.type == 0 || item.type == 1 || item.type == 2
                    )
                    // This text is set for every item, even when the view was just hidden.
                    helper.setText(R.id.a2g, "x${item.count}")
                    // Types outside 0 to 4 get no label here, only the useCondition text below.
                    when (item.type) {
                        0 -> {
                            helper.setText(R.id.a7c, item.num.toString())
                            helper.setText(R.id.a7d, "金币")
                        }
                        1 -> {
                            helper.setText(R.id.a7c, item.num.toString())
                            helper.setText(R.id.a7d, "金币卡")
                        }
                        2 -> {
                            helper.setText(R.id.a7d, "充值加成券")
                        }
                        3 -> {
                            helper.setText(R.id.a6n, "包邮券")
                        }
                        4 -> {
                            helper.setText(R.id.a6n, "畅玩卡")
                        }
                    }
                    helper.setText(R.id.a78, item.useCondition)
                }
            }
            // The aspect ratio grows with the reward count: one reward gives 327:87, two give
            // 327:166, and three or more give 327:242; an empty or null list keeps the layout's
            // ratio.
            if (!info.rewardList.isNullOrEmpty()) {
                val params = ivCenter.layoutParams as ConstraintLayout.LayoutParams
                when (info.rewardList.size) {
                    1 -> params.dimensionRatio = "327:87"
                    2 -> params.dimensionRatio = "327:166"
                    else -> params.dimensionRatio = "327:242"
                }
            }
            (rvList.adapter as RecyclerAdapter<RegisterPackage.RewardInfo>).setNewData(info.rewardList)
            
            // Tapping the bottom image starts the claim, and the dialog closes inside the claim's
            // callback.
            ivBottom.setOnClickListener { v -> claimRegressionAward(this@BackGiftDialog, v) }
        }
    }
}
