/*
 * Finishes a phone login once the switch data arrives: it stores the data on the current account,
 * saves that account as JSON in MMKV and hands off to APPUtils.handle2H5page.
 */
package com.talrera.module.main

import com.alibaba.fastjson.JSON
import com.talrera.bean.Data
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.util.APPUtils
import com.tencent.mmkv.MMKV

/** After a phone login: keeps the switch data, saves the account and opens the home screen. */
class SwitchDataCallback(private val activity: PhoneLoginActivity) : Tcallback<BaseEntity<Data.SwitchData>>() {
    override fun onCallback(entity: BaseEntity<Data.SwitchData>?, code: Int) {
        if (code > 0 && entity != null) {
            App.myAccount.data.switchData = entity.data
            // The account is saved after the switch data is set, so the stored copy carries it; on
            // failure nothing is saved or opened.
            MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount))
            APPUtils.handle2H5page(activity)
        }
    }
}
