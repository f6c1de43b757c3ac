/*
 * Shows a dialog listing one doll's chip items in a four-column grid, with the doll's image, name
 * and chip counts above it. newInstance puts the id in a field and in arguments. onViewCreated
 * sets up the adapter, the spacing and a layout listener, reads the id back from arguments and
 * then calls requestData. requestData fetches the list through DollService and fills the adapter
 * and header views when the code is positive and a body is present. The layout listener waits
 * until the adapter has items, then caps the list height when there are more than sixteen.
 */
package com.talrera.module.chipCompose

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.bean.chip.DollChipListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.GridSpacingDecoration
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.FormatUtils
import com.talrera.util.TransitionTime
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogDollsChipListBinding
import com.ruibin.szqq.R

class DollsChipListDialog : CompatDialogK<DialogDollsChipListBinding>() {
    
    /**
     * Set by newInstance and also stored in arguments, so it is restored when the dialog is
     * recreated.
     */
    private lateinit var dollId: String
    
    companion object {
        /**
         * Both assignments are needed: the field serves this instance right away, and the argument
         * is read again in onViewCreated.
         */
        fun newInstance(dollId: String): DollsChipListDialog {
            val args = Bundle()
            val dialog = DollsChipListDialog()
            args.putString("dollId", dollId)
            dialog.arguments = args
            dialog.dollId = dollId
            return dialog
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        getViewBinding()?.run {
            // Four columns; the height logic below relies on positions 0 to 3 forming the first
            // row.
            rvList.layoutManager = GridLayoutManager(context, 4)
            rvList.adapter = object : RecyclerAdapter<DollChipListInfo.DollChipItemInfo>(
                context,
                R.layout.gp
            ) {
                override fun convert(helper: BaseViewHolder, item: DollChipListInfo.DollChipItemInfo) {
                    // A null or empty image falls back to a bundled drawable instead of loading a
                    // URL.
                    if (item.image.isNullOrEmpty()) {
                        helper.setImageResource(R.id.os, R.drawable.nw)
                    } else {
                        helper.setImageUrl(R.id.os, item.image)
                    }
                    // catchTime is shown with a fixed date-time pattern, while leftTime is turned
                    // into a countdown text by FormatUtils.
                    helper.setText(R.id.a6y, TransitionTime.convert(item.catchTime, "yyyy-MM-dd HH:mm:ss"))
                    helper.setText(R.id.a8t, FormatUtils.countdownDayForPiece(item.leftTime))
                }
            }
            
            val leftMargin = requireContext().resources.getDimensionPixelSize(R.dimen.r6)
            val rightMargin = requireContext().resources.getDimensionPixelSize(R.dimen.zr)
            // topMargin is reused below as the per-row spacing when the list height is capped.
            val topMargin = requireContext().resources.getDimensionPixelSize(R.dimen.p9)
            val bottomMargin = requireContext().resources.getDimensionPixelSize(R.dimen.sr)
            rvList.addItemDecoration(GridSpacingDecoration(leftMargin, 0, rightMargin, topMargin, bottomMargin))
            
            // The listener runs on every layout pass until the adapter holds data, because the
            // first passes happen before requestData's callback fills it.
            rvList.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val adapter = rvList.adapter as RecyclerAdapter<*>
                    val itemCount = adapter.itemCount
                    // With no items yet the listener stays registered, so the height is measured
                    // only after data arrives.
                    if (itemCount == 0) return
                    
                    // Removed before resizing, so the requestLayout below does not run this logic
                    // again.
                    rvList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    
                    // With 16 or fewer items (at most four full rows) the list keeps its layout
                    // height; above that it is capped so the rest scrolls.
                    if (itemCount > 16) {
                        var itemHeight = 0
                        // Sums the item heights at positions 0 to 3, which are the first row, so
                        // with equal items itemHeight equals four row heights. Example: 120 px
                        // items and a 10 px topMargin give 480 + 480 / 4 * 5 / 6 + 40 = 620 px;
                        // itemHeight / 4 is integer division done before the float math.
                        for (i in 0..3) {
                            itemHeight += (rvList.findViewHolderForLayoutPosition(i) as BaseViewHolder).getView<View>(
                                R.id.fj
                            ).height
                        }
                        // Four rows plus 5/6 of another row, with the row spacing
                        val listHeight = itemHeight + itemHeight / 4 * 5.0f / 6 + topMargin * 4
                        
                        rvList.layoutParams.height = listHeight.toInt()
                        rvList.requestLayout()
                    }
                }
            })
            
            // Runs before requestData so the request uses the id from arguments when the dialog
            // has been recreated.
            arguments?.getString("dollId")?.let { dollId = it }
            requestData()
        }
    }
    
    private fun requestData() {
        val apiService = App.retrofit.create(DollService::class.java)
        val call = apiService.reqDollChipList(dollId)
        call.enqueue(object : Tcallback<BaseEntity<DollChipListInfo>>() {
            override fun onCallback(t: BaseEntity<DollChipListInfo>?, code: Int) {
                // A non-positive code or a missing body leaves the dialog unchanged.
                if (code <= 0 || t == null) return
                
                // If the view is already gone, the binding is null and the result is dropped.
                getViewBinding()?.run {
                    (rvList.adapter as RecyclerAdapter<DollChipListInfo.DollChipItemInfo>).onLoadSuccess(
                        t.data.dolls,
                        false
                    )
                    
                    ImageUtil.loadInto(this@DollsChipListDialog, t.data.image, civImg)
                    tvDollName.text = t.data.name
                    // totalNum and num are inserted into the string resource, and the result is
                    // parsed as HTML, so the resource may carry markup.
                    tvChipCount.text = Html.fromHtml(
                        requireContext().resources.getString(R.string.k8, t.data.totalNum.toString(), t.data.num.toString())
                    )
                }
            }
        })
    }
}
