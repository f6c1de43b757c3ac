package com.talrera.module.myinfo

import androidx.lifecycle.MutableLiveData
import com.talrera.bean.PunchListEntity
import com.talrera.bean.UserInfoEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseViewModel
import com.talrera.net.NetCallback

/**
 * Each request posts its raw result, possibly null, to its own LiveData. Observers must handle
 * null and check the code themselves.
 */
class MineModule: BaseViewModel() {

    val userInfoLiveData = MutableLiveData<BaseEntity<UserInfoEntity>>()
    val punchListLiveData = MutableLiveData<BaseEntity<PunchListEntity>>()
    val joinShopApplyLiveData = MutableLiveData<BaseEntity<*>>()
    val logoutLiveData = MutableLiveData<BaseEntity<*>>()

    fun getPunchList(page: Int, pageSize: Int) {
        App.mallRetrofit.create(IMineModule::class.java).getPunchList(page, pageSize)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<PunchListEntity>>() {
                override fun onResult(data: BaseEntity<PunchListEntity>?, code: Int) {
                    // Setting value requires the main thread. This assumes NetCallback delivers
                    // onResult there.
                    punchListLiveData.value = data
                }

            }))
    }

    fun getUserInfo() {
        App.mallRetrofit.create(IMineModule::class.java).getUserInfo()
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<UserInfoEntity>>() {
                override fun onResult(data: BaseEntity<UserInfoEntity>?, code: Int) {
                    userInfoLiveData.value = data
                }

            }))
    }

    fun indefiniteLogout() {
        // This call goes through App.retrofit, unlike the other requests here, which use
        // mallRetrofit. It sends the logged-in user's id.
        App.retrofit.create(IMineModule::class.java).indefiniteLogout(App.myAccount.data.userId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>>() {
                override fun onResult(data: BaseEntity<*>?, code: Int) {
                    logoutLiveData.value = data
                }

            }))
    }

    /**
     * The shop application fields are passed through unchecked. Any blank or format validation
     * must happen before this call.
     */
    fun joinShopApply(shopName: String, addr: String, userName: String, phone: String) {
        App.mallRetrofit.create(IMineModule::class.java).joinShopApply(shopName, addr, userName, phone)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>>() {
                override fun onResult(data: BaseEntity<*>?, code: Int) {
                    joinShopApplyLiveData.value = data
                }

            }))
    }
}
