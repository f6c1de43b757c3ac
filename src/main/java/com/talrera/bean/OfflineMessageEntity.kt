/*
 * Holds a user's offline messages. Each entry keeps its raw msg text and parses it on demand with
 * fastjson into a MsgDetails, caching the result in mm.
 */
package com.talrera.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.talrera.bean.im.MsgDetails
import com.talrera.util.LogUtil

/**
 * 离线消息
 */
@Keep
data class OfflineMessageEntity (
    val userOfflineMsgList: List<UserOfflineMsgList>
){
    data class UserOfflineMsgList(
        val createTime: String,
        val msg: String,
        val msgId: String,
        var mm : MsgDetails? = null,
        val msgType: Int
    ){


        fun getMsgItem(): MsgDetails? {
            LogUtil.i("msg -> 开始解析msg")
            // Parses only while mm is null, so later calls return the cached object instead of
            // parsing again.
            if (mm == null){
                mm = JSON.parseObject<MsgDetails>(msg, MsgDetails::class.java)
            }
            return mm

        }
    }
}
