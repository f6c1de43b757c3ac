/*
 * Dialog showing a permission tip text, which closes itself when an EVENT_CLOSE_PERMISSION
 * MsgEvent is posted on the EventBus. It registers with the bus in onCreate and unregisters in
 * onDestroy, so it receives events for its whole lifetime as a fragment.
 */
package com.talrera.module.main

import android.os.Bundle
import android.view.View
import com.talrera.compose.bean.MsgEvent
import com.talrera.constant.MyConstants
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.FrPermissionFloatBinding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus

class PermissionFloatDialog : CompatDialogK<FrPermissionFloatBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(text: String): PermissionFloatDialog {
            val args = Bundle()
            val fragment = PermissionFloatDialog()
            fragment.arguments = args
            // The text lives only in this field, so a dialog recreated from saved state has null
            // text.
            fragment.text = text
            return fragment
        }
    }

    private var text: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.gy)

        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** 事件接收  */
    fun onEventMainThread(encoderEvent: MsgEvent) {
        when(encoderEvent.what){
            MyConstants.EVENT_CLOSE_PERMISSION->{
                // Allowing state loss lets the dismiss go through even if the event arrives after
                // the host has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            stTips.text = text
        }
    }
}
