/*
 * Shows one recommended item from a FreeRoomInfo and, on confirm, opens its live room. newInstance
 * must be used so that info is set before onViewCreated. onViewCreated binds the icon, name and
 * price, and wires the confirm button to enterWaWaRoom. enterWaWaRoom builds the room parameters
 * from info, starts WaWaLiveRoomActivity and dismisses the dialog.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.view.View
import com.talrera.bean.FreeRoomInfo
import com.talrera.bean.other.WaWaListInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogRecommendBinding

class RecommendDialog : CompatDialogK<DialogRecommendBinding>(){

    /**
     * Set only by newInstance and never written into the arguments Bundle, so a dialog recreated
     * by the system after process death reaches onViewCreated with this uninitialized and is dismissed.
     */
    private lateinit var info : FreeRoomInfo


    private fun enterWaWaRoom(v:View) {
        // The local info shadows the field, so this.info is the source; only roomId and dollId are
        // copied into the new WaWaListInfo.
        val info = WaWaListInfo()
        info.roomId = this.info.roomId
        info.dollId = this.info.dollId
        WaWaLiveRoomActivity.start(context, info)
        // Dismissal uses the state-loss variant, so it still runs if the activity has already
        // saved its state while the room launches.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        getViewBinding()?.run {
            ImageUtil.loadInto(this@RecommendDialog,info.icon,civImg)
            tvName.text = info.dollName

            tvPrice.setLeftText(info.price.toString())
            tvSure.setOnClickListener { enterWaWaRoom(it) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(info: FreeRoomInfo): RecommendDialog {
            val args = Bundle()
            val fragment = RecommendDialog()
            fragment.arguments = args
            fragment.info = info
            return fragment
        }
    }

}
