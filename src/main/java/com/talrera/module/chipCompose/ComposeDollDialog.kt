/*
 * Shows a doll's chip progress and lets the user merge the chips into the doll. On view creation,
 * requestData loads the chip list for dollId, fills the header, progress bar, button text and
 * grid, and stores the result in chipInfo. The button reads chipInfo: with enough chips it asks
 * for confirmation through MessageDialog, then calls mergeDollChip2; otherwise it just closes. A
 * successful merge closes this dialog, posts EVENT_FLUSH_CHIP_COUNT and opens
 * ComposeSuccessDialog. An EventBus subscription, held from onCreate to onDestroy, also closes the
 * dialog when a NextDollChangeIq addressed to the current user arrives.
 */
package com.talrera.module.chipCompose

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.bean.chip.DollChipListInfo
import com.talrera.bean.im.NextDollChangeIq
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogComposeDollBinding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus
import org.json.JSONObject

class ComposeDollDialog:CompatDialogK<DialogComposeDollBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(dollId: String): ComposeDollDialog {
            val args = Bundle()
            args.putString("dollId", dollId)
            val fragment = ComposeDollDialog()
            fragment.arguments = args
            // dollId is kept in args as well as in a field, so a fragment the system recreates
            // restores it in onCreate.
            fragment.dollId = dollId
            return fragment
        }
    }
    private lateinit var dollId : String
    /**
     * Stays null until reqDollChipList succeeds, so taps before then do nothing; once loaded, its
     * num is at least 1 because requestData raises it on the same object.
     */
    private var chipInfo : DollChipListInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment skips newInstance, so dollId must come back from arguments before
        // requestData reads it.
        arguments?.getString("dollId")?.let { dollId = it }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(nextUserIq: NextDollChangeIq) {
        if (TextUtils.equals(nextUserIq.to, Account.curUid() + "@mk")) {
            dismissAllowingStateLoss()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            tvTip.text = getString(R.string.k_, getString(com.lihang.R.string.app_name))
            rvList.layoutManager = GridLayoutManager(context,5)
            rvList.adapter = object : RecyclerAdapter<DollChipListInfo.DollChipItemInfo>(context,R.layout.gj) {
                override fun convert(helper: BaseViewHolder, item: DollChipListInfo.DollChipItemInfo) {
                    // Labels are 1-based by adapter position, so position 0 shows "碎片1".
                    val index = helper.layoutPosition
                    helper.setText(R.id.a7c, "碎片${index + 1}")
                    // "0" is the marker requestData puts on filler items for chips still missing,
                    // so those get the grey style and a fixed drawable.
                    if (TextUtils.equals(item.image, "0")) {
                        helper.setImageResource(R.id.nt, R.drawable.nx)
                        helper.setTextColor(R.id.a7c,0xFFB1B1B1.toInt())
                    } else {
                        if (item.image.isNullOrEmpty()) {
                            helper.setImageResource(R.id.nt, R.drawable.nw)
                        } else {
                            helper.setImageUrl(R.id.nt, item.image)
                        }
                        helper.setTextColor(R.id.a7c,0xFF0F0F14.toInt())
                    }
                }
            }
            tvButton.setOnClickListener { onConfirmClick(this@ComposeDollDialog,it) }
            // Runs last because its callback casts the layout manager and adapter set just above.
            requestData()
        }
    }

    private fun onConfirmClick(dialog: ComposeDollDialog, view: View) {
        val chipInfo = chipInfo ?: return
        // With too few chips, the button reads "碎片不足，去抓碎片" and only closes the dialog.
        if(chipInfo.totalNum>= chipInfo.num){
            MessageDialog.newCleanIns().setTitle("确定要消耗${chipInfo.num}个娃娃碎片合成${chipInfo.name}")
                .setButton("再想想","确定").setOnClickListener { view->
                    mergeDollChip2(chipInfo,dialog,view)
                }.showAllowingLoss(dialog.childFragmentManager, null)
        }else{
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun mergeDollChip2(chipInfo: DollChipListInfo, dialog: ComposeDollDialog, view:View) {
        val service = App.retrofit.create(DollService::class.java)
        // The callback reads only code, so success depends on code > 0 and not on the body.
        service.mergeDollChip(chipInfo.dollId)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>(){
                override fun onCallback(entity: BaseEntity<JSONObject>?, code: Int) {
                    if (code > 0) {
                        dialog.dismissAllowingStateLoss()
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_CHIP_COUNT))
                        // The success dialog goes on the activity's fragment manager, because this
                        // dialog, with its child manager, has just been dismissed; the cast
                        // expects a BaseActivity host.
                        ComposeSuccessDialog.newInstance(chipInfo.name, chipInfo.image).showAllowingLoss((dialog.activity as BaseActivity<*, *>).supportFragmentManager, null)
                    }
                }
            }.acceptNullData(true))
    }

    private fun requestData() {
        val service = App.retrofit.create(DollService::class.java)
        service.reqDollChipList(dollId).enqueue(object :Tcallback<BaseEntity<DollChipListInfo>>(){
            override fun onCallback(entity: BaseEntity<DollChipListInfo>?, code: Int) {
                if (code > 0) {
                    // The response can arrive after the view is gone; nothing is updated then.
                    val binding = viewBinding ?: return
                    if (entity == null) return
                    chipInfo = entity.data
                    ImageUtil.loadInto(this@ComposeDollDialog,entity.data.image,binding.civImg)
                    binding.tvDollName.text = entity.data.name
                    // Raising num to 1 keeps the division below from using zero. Example: totalNum
                    // 3, num 5 gives "3/5" and a progress of 60.
                    if (entity.data.num <=0){
                        entity.data.num = 1
                    }
                    binding.ctvProgress.setRightText("${entity.data.totalNum}/${entity.data.num}")
                    binding.progressbar.progress = (entity.data.totalNum.toFloat()/entity.data.num.toFloat()*100).toInt()
                    if (entity.data.totalNum>=entity.data.num){
                        binding.tvButton.text = "去合成"
                    }else{
                        binding.tvButton.text = "碎片不足，去抓碎片"
                    }
                    val list = mutableListOf<DollChipListInfo.DollChipItemInfo>()
                    if (entity.data.totalNum>=entity.data.num){
                        // With enough chips, only the first num entries of dolls are shown, e.g.
                        // num 4 and totalNum 6 give 4 cells.
                        list.addAll(entity.data.dolls!!.subList(0, entity.data.num))
                    } else {
                        // When short, the owned chips come first, followed by one "0" filler per
                        // missing chip: num 5 and totalNum 2 give dolls plus 3 fillers. At
                        // totalNum 0 both branches equal num.
                        val needNum = if (entity.data.totalNum == 0) {
                            entity.data.num
                        } else {
                            entity.data.num - entity.data.totalNum
                        }
                        if (entity.data.totalNum > 0) {
                            list.addAll(entity.data.dolls!!)
                        }
                        for (i in 0 until needNum) {
                            val itemInfo = DollChipListInfo.DollChipItemInfo().apply {
                                image = "0"
                            }
                            list.add(itemInfo)
                        }
                    }
                    // Up to 5 chips fit in one row; above that, ceil(num / 2) columns give two
                    // rows, e.g. num 7 gives 4 columns holding 4 and 3.
                    val spanCount = if (entity.data.num <=5){
                        entity.data.num
                    }else {
                        kotlin.math.ceil(entity.data.num.toFloat() / 2).toInt()
                    }
                    (binding.rvList.layoutManager as GridLayoutManager).spanCount = spanCount
                    (binding.rvList.adapter as RecyclerAdapter<DollChipListInfo.DollChipItemInfo>).onLoadSuccess(list,false)
                }
            }

        })
    }

}
