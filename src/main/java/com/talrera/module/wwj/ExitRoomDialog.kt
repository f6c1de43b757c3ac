/*
 * A two-button dialog fragment whose click handlers are set once its binding exists.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.view.View
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogExitRoomBinding

/** Asks once a day whether to leave the room after a round without a catch: leave or stay. */
class ExitRoomDialog : CompatDialogK<DialogExitRoomBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): ExitRoomDialog = ExitRoomDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, neither button gets a listener.
        val b = viewBinding ?: return
        b.negative.setOnClickListener {
            // The dialog is dismissed first, then the room is left through gotoNewWeb, and only
            // when the host is WaWaLiveRoomActivity; allowingStateLoss lets a click after the
            // state save still close it.
            dismissAllowingStateLoss()
            (activity as? WaWaLiveRoomActivity)?.gotoNewWeb()
        }
        b.positive.setOnClickListener { dismissAllowingStateLoss() }
    }
}
