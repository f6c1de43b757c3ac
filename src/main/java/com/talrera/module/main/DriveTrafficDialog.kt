/*
 * Dialog listing the awards of a DriveTrafficInfo in a vertical RecyclerView, one row per entry of
 * awardVos. newInstance stores the info directly on the fragment, and onViewCreated checks that it
 * is set before initRecyclerView builds the adapter from it. Each row shows a bundled drawable for
 * known award types or loads awardImg otherwise. It shows awardMsg only when non-empty and prints
 * the count as an x-prefixed number. Tapping ivBottom dismisses the dialog.
 */
package com.talrera.module.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.bean.DriveTrafficInfo
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.voicebroadcast.databinding.DialogDriveTrafficBinding
import com.ruibin.szqq.R

class DriveTrafficDialog : CompatDialogK<DialogDriveTrafficBinding>() {

    companion object {
        private const val dollType: String = "doll" //  娃娃
        private const val coinType: String = "coin" //  游戏币
        private const val reviveType: String = "revive" //  复活卡
        private const val chargeType: String = "charge" //  充值卡
        private const val expressType: String = "express" //  包裹单
        private const val goldType: String = "gold" //  金币
        private const val pointType: String = "point"   //  积分
        private const val discountType: String = "discount" //  优惠卷
        @JvmStatic
        fun newInstance(info: DriveTrafficInfo): DriveTrafficDialog {
            val args = Bundle()
            val fragment = DriveTrafficDialog()
            fragment.arguments = args
            // info is held only as a field and the Bundle stays empty, so a dialog recreated by
            // the system has no info and is dismissed in onViewCreated.
            fragment.info = info
            return fragment

        }
    }


    // 活动信息
    private lateinit var info: DriveTrafficInfo

    /**
     * Assigned only inside initRecyclerView, and only when the view binding exists.
     */
    private lateinit var adapter: RecyclerAdapter<DriveTrafficInfo.TrafficEntity>

    /**
     * Returns without building anything if the binding is null, leaving adapter unassigned.
     */
    private fun initRecyclerView() {
        val viewBinding = viewBinding
        if (viewBinding == null) {
            return
        }
        adapter = object : RecyclerAdapter<DriveTrafficInfo.TrafficEntity>(
            context, R.layout.gs, info.awardVos
        ) {

            override fun convert(helper: BaseViewHolder, item: DriveTrafficInfo.TrafficEntity) {
                val count = item.awardType
                // Five award types map to local drawables; doll and every other string, including
                // point and discount, load awardImg from its URL.
                when (count) {
                    expressType -> helper.setImageResource(R.id.nc, R.drawable.n4)
                    chargeType -> helper.setImageResource(R.id.nc, R.drawable.n5)
                    coinType -> helper.setImageResource(R.id.nc, R.drawable.n6)
                    reviveType -> helper.setImageResource(R.id.nc, R.drawable.n8)
                    goldType -> helper.setImageResource(R.id.nc, R.drawable.n7)
                    dollType -> {
                        helper.setImageUrlQuick(R.id.nc, item.awardImg)
                    }
                    else -> {
                        helper.setImageUrlQuick(R.id.nc, item.awardImg)
                    }
                }
                // Visibility is set in both branches because a recycled holder keeps whatever
                // state the row it showed before left on it.
                if (item.awardMsg.isNotEmpty()) {
                    helper.setVisible(R.id.a6j, true)
                    helper.setText(R.id.a6j, item.awardMsg)
                } else {
                    helper.setVisible(R.id.a6j, false)
                }
                // An awardNum of 3 is shown as x3.
                helper.setText(R.id.a9n, "x${item.awardNum}")
            }

        }

        viewBinding.rvList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvList.adapter = adapter
        val space = App.mContext.resources.getDimensionPixelSize(R.dimen.yp)
        viewBinding.rvList.addItemDecoration(LinearDivider(0, space, space))
        viewBinding.ivBottom.setOnClickListener {
            dismiss()
        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This check runs before initRecyclerView, which reads info.awardVos and would throw on an
        // uninitialized lateinit property.
        if (!::info.isInitialized) {
            dismiss()
            return
        }
        initRecyclerView()
    }




}
