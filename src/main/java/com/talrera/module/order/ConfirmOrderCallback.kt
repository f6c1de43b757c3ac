/*
 * Handles the confirm-receipt response: a positive code shows a success toast and reloads the
 * owning OrderChildFragment's list, while any other code is ignored here.
 */
package com.talrera.module.order

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import org.json.JSONObject

class ConfirmOrderCallback(private val fragment: OrderChildFragment) : Tcallback<BaseEntity<JSONObject>>(){
    override fun onCallback(entity: BaseEntity<JSONObject>?, code: Int) {
        if (code > 0) {
            ToastUtil.show("确认收货成功")
            fragment.onRefresh()
        }
    }

}
