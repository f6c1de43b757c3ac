/*
 * Generic extension functions that work on any receiver and ignore it: three post an event on the
 * default EventBus, and jumpUrl passes the context and URL to APPUtils.dealUrl.
 */
package com.talrera.module.kt

import android.content.Context
import com.talrera.bean.EventTypes
import com.talrera.compose.bean.MsgEvent
import com.talrera.util.APPUtils
import de.greenrobot.event.EventBus

fun <T> T.sendGameLog(logType: Int) {
    val encoderEvent = EventTypes.SendGameLog()
    encoderEvent.logType = logType
    EventBus.getDefault().post(encoderEvent)
}

fun <T> T.jumpUrl(context: Context?, jumpUrl: String?) {
    APPUtils.dealUrl(context, jumpUrl)
}

fun <T> T.obtainMsg(what: Int) {
    EventBus.getDefault().post(MsgEvent.obtain(what))
}

fun <T> T.obtainMsgAny(what: Int, obj: Any) {
    EventBus.getDefault().post(MsgEvent.obtain(what, obj))
}
