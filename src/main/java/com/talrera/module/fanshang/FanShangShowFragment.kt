/*
 * Shows a pool's prize items in two three-column grids, a head grid and a main list, and opens a
 * detail dialog when an item is tapped. setNewData copies the given list into lotteryList and
 * calls bindLists. onViewCreated also calls bindLists, so data set before the view exists is bound
 * once the view is made. bindLists moves the head items out of lotteryList into the head adapter
 * and gives the remaining items to the list adapter. MyAdapter fills each cell with the item's
 * image, stock, name, reward label, points and probability.
 */
package com.talrera.module.fanshang

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.bean.other.ShangChiBean
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.GridSpacingDecoration
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.FrFanshangShowBinding
import com.ruibin.szqq.R

class FanShangShowFragment : BaseKotlinFragment<FrFanshangShowBinding>() {
    /**
     * Both grids use the same item layout and adapter class; lazy defers creating them until
     * onViewCreated first uses them.
     */
    private val headAdapter by lazy { MyAdapter(activity, R.layout.hj) }
    private val listAdapter by lazy { MyAdapter(activity, R.layout.hj) }

    private val lotteryList = mutableListOf<ShangChiBean.LotteryVos>()

    companion object {
        fun newInstance(): FanShangShowFragment {
            val args = Bundle()
            val fragment = FanShangShowFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            val marginLR = App.mContext.resources.getDimensionPixelSize(R.dimen.r6)
            val marginTB = App.mContext.resources.getDimensionPixelSize(R.dimen.pw)
            val marginExtra = App.mContext.resources.getDimensionPixelSize(R.dimen.zf)
            val layoutManager = GridLayoutManager(context, 3)
            rvHead.layoutManager = layoutManager
            rvHead.adapter = headAdapter
            rvHead.addItemDecoration(
                GridSpacingDecoration(
                    marginLR,
                    marginTB,
                    marginTB,
                    marginExtra,
                    marginLR
                )
            )

            val layoutManager1 = GridLayoutManager(context, 3)
            rvList.layoutManager = layoutManager1
            rvList.adapter = listAdapter
            val dimensionPixelSize = App.mContext.resources!!.getDimensionPixelSize(R.dimen.td)

            rvList.addItemDecoration(
                GridSpacingDecoration(
                    marginLR, marginTB, marginTB, marginExtra,
                    if (parentFragment is ShangChiFragment) marginLR else dimensionPixelSize
                )
            )
            bindLists()
        }
    }

    fun setNewData(list: List<ShangChiBean.LotteryVos>?) {
        // A null or empty list empties lotteryList, but bindLists then leaves both adapters
        // showing what they had before.
        lotteryList.clear()
        if (list.isNullOrEmpty().not()) {
            lotteryList.addAll(list!!)
        }
        bindLists()
    }

    // Items with a negative reward type go to the head grid, the rest to the main list
    private fun bindLists() {
        // With no binding yet nothing is bound; onViewCreated calls this again with the stored
        // list.
        viewBinding?.apply {
            if (lotteryList.isNullOrEmpty().not()) {
                val headList =
                    lotteryList.filterTo(arrayListOf<ShangChiBean.LotteryVos>()) { it.rewardType < 0 }
                if (headList.isNullOrEmpty().not()) {
                    headAdapter.setNewData(headList)
                    // Afterwards lotteryList holds only main-list items. For example, rewardTypes
                    // [-1, 2, 3] give one head item and two list items, and the list adapter
                    // receives lotteryList itself.
                    lotteryList.removeAll(headList)
                    listAdapter.setNewData(lotteryList)
                } else {
                    // With no head items, the head grid and its two labels are hidden.
                    hide(rvHead, tvOtherSc, tvOtherTips)
                    listAdapter.setNewData(lotteryList)
                }
            }
        }

    }

    private inner class MyAdapter(context: Context?, @LayoutRes layoutResId: Int) :
        RecyclerAdapter<ShangChiBean.LotteryVos>(context, layoutResId) {
        override fun convert(helper: BaseViewHolder, item: ShangChiBean.LotteryVos) {
            helper.setImageUrl(R.id.or, item.dollImg)
            // R.id.q8 is shown only when stock is 0 or below.
            helper.setVisible(R.id.q8, item.stock <= 0)
            if (item.bgImg.isNullOrEmpty().not()) helper.setImageUrl(R.id.py, item.bgImg)
            // For example, stock 3 and totalStock 10 show 3/10.
            helper.setText(R.id.a9n, item.stock.toString() + "/" + item.totalStock)
            helper.setText(io.dcloud.base.R.id.tv_name, item.dollName)
            val rewardName =
                if (item.loRewName.isNullOrEmpty()) ShangChiBean.getTypeString(item.rewardType) else item.loRewName
            helper.setComposeText(R.id.a7l, rewardName)
            helper.setText(R.id.a2j, "${item.point}积分")
            helper.setText(
                R.id.a2k,
                if (item.rewardType < 0) "随机赠送" else "${APPUtils.subZeroAndDot(item.probability)}%"
            )

            helper.setOnItemClickListener {
                // Each tap opens a new detail dialog for this item on the fragment's
                // childFragmentManager.
                FanShangDetailDialog.newInstance(item)
                    .showAllowingLoss(childFragmentManager, null)
            }
        }
    }
}
