/*
 * Lists charge coupons, marks the one at the preselected index, and reports a tapped row through
 * onclickListener with ChooseCode.OK, then closes. newInstance puts the list and index into the
 * arguments Bundle, and onCreate reads them back into myList and mIndex. onViewCreated then builds
 * the adapter over myList, so onCreate must run first.
 */
package com.talrera.module.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrera.bean.CouponBean
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogCouponListBinding
import com.ruibin.szqq.R

/**
 * 优惠券列表弹窗
 */
class CouponLisDialog : CompatDialogK<DialogCouponListBinding>() {

    /**
     * Assigned only when arguments exist, which newInstance guarantees; the adapter reads it in
     * onViewCreated.
     */
    lateinit var myList: ArrayList<CouponBean.ChargeCouponBean>
    lateinit var adapter: BaseQuickAdapter<CouponBean.ChargeCouponBean, BaseViewHolder>
    /**
     * Position of the coupon shown as selected; it stays 0 when the Bundle has no "index".
     */
    var mIndex: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(selectIndex: Int, list: ArrayList<CouponBean.ChargeCouponBean>): CouponLisDialog {
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            bundle.putInt("index", selectIndex)
            val fragment = CouponLisDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            myList = arguments?.getSerializable("list") as ArrayList<CouponBean.ChargeCouponBean>
            mIndex = arguments?.getInt("index", 0) ?: 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            ivClose.setOnClickListener { onCloseClick() }
            rvList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = object : BaseQuickAdapter<CouponBean.ChargeCouponBean,
                BaseViewHolder>(R.layout.gl, myList) {

                override fun convert(helper: BaseViewHolder?, item: CouponBean.ChargeCouponBean?) {
                    if (helper != null) {
                        item?.let {
                            // The entry with couponId -999 shows its own name instead of the
                            // threshold text.
                            if (it.couponId == -999) {
                                helper.setText(R.id.aax, it.name)
                            } else {
                                // condition is divided by 100 as a float, so condition 5000 with
                                // award 10 reads "满50.0加送10币".
                                helper.setText(R.id.aax, "满" + it.condition / 100f + "加送" + it.award + "币")
                            }
                            // The adapter has no header added, so adapterPosition lines up with
                            // the list index compared to mIndex. Only that row's check image is
                            // selected.
                            helper.getView<ImageView>(R.id.q1).isSelected = helper.adapterPosition == mIndex
                        }
                    }
                }
            }
            adapter.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as CouponBean.ChargeCouponBean
                // The tapped position is written onto the bean before it goes to the listener, so
                // the receiver gets both the coupon and its index.
                bean.index = position
                onclickListener?.onClick(bean, CompatDialogK.ChooseCode.OK)
                dismissAllowingStateLoss()
            }
            rvList.adapter = adapter
        }
    }

    private fun onCloseClick() {
        dismissAllowingStateLoss()
    }
}
