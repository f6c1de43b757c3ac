/*
 * Holds one MutableLiveData per mall request and fills each from a Retrofit call on
 * App.mallRetrofit. Every method creates the IMainModule service, enqueues the call wrapped in
 * NetCallback, and in onResult stores the response entity, which may be null, into the matching
 * LiveData. The result code is ignored, so observers must judge success from the entity itself.
 * Punch and Collect share the punchOrCollect endpoint and differ in its second argument.
 */
package com.talrera.module.main.fragment

import androidx.lifecycle.MutableLiveData

import com.talrera.bean.BannerListEntity
import com.talrera.bean.LabelEntity
import com.talrera.bean.ShopDetailInfoEntity
import com.talrera.bean.ShopListEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseViewModel
import com.talrera.net.NetCallback

/**
 * Each onResult assigns LiveData.value, which must run on the main thread, so these callbacks have
 * to be delivered there.
 */
class MainModule :BaseViewModel(){
    /**
     * Search and collection results use their own LiveData despite sharing ShopListEntity, so an
     * observer of one list is never fed the other.
     */
    val shopListLiveData= MutableLiveData<BaseEntity<ShopListEntity>>()
    val bannerListLiveData= MutableLiveData<BaseEntity<BannerListEntity>>()
    val searchShopListLiveData= MutableLiveData<BaseEntity<ShopListEntity>>()
    val collectionShopListLiveData= MutableLiveData<BaseEntity<ShopListEntity>>()
    val shopDetailInfoLiveData= MutableLiveData<BaseEntity<ShopDetailInfoEntity>>()
    /**
     * Star-projected, so observers can read only the fields common to every BaseEntity.
     */
    val punchLiveData= MutableLiveData<BaseEntity<*>>()
    val collectLiveData= MutableLiveData<BaseEntity<*>>()
    val labelLiveData= MutableLiveData<BaseEntity<List<LabelEntity>>>()
    /**
     * Arguments pass to the service unchanged and in the same order; page and size select the
     * slice to return.
     */
    fun getShopList(unid: Int, page: Int, size: Int, sort: Int, city: String, area: String, labelId: String){
        App.mallRetrofit.create(IMainModule::class.java).getShopList(unid, page, size, sort, city, area, labelId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<ShopListEntity>>(){
                override fun onResult(data: BaseEntity<ShopListEntity>?, code: Int) {
                    shopListLiveData.value=data
                }
            }))

    }

    fun getBannerList(position: String){

        App.mallRetrofit.create(IMainModule::class.java).getBannerList(position).enqueue(NetCallback(object : BaseCallBack<BaseEntity<BannerListEntity>>(){
            override fun onResult(data: BaseEntity<BannerListEntity>?, code: Int) {
                bannerListLiveData.value=data
            }

        }))

    }

    fun getSearchShopList(unid: Int, page: Int, indexDesc: String, size: Int){
        App.mallRetrofit.create(IMainModule::class.java).getSearchShopList(unid, page, indexDesc, size)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<ShopListEntity>>(){
                override fun onResult(data: BaseEntity<ShopListEntity>?, code: Int) {
                    searchShopListLiveData.value=data
                }
            }))
    }

    fun getCollectionShopList(unid: Int, page: Int, size: Int, indexDesc: String){
        App.mallRetrofit.create(IMainModule::class.java).getCollectionShopList(unid, page, size, indexDesc)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<ShopListEntity>>(){
                override fun onResult(data: BaseEntity<ShopListEntity>?, code: Int) {
                    collectionShopListLiveData.value=data
                }
            }))
    }

    fun getShopDetail(shopId: Int){

        App.mallRetrofit.create(IMainModule::class.java).getShopDetailInfo(shopId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<ShopDetailInfoEntity>>(){
                override fun onResult(data: BaseEntity<ShopDetailInfoEntity>?, code: Int) {
                    shopDetailInfoLiveData.value=data
                }
            }))
    }

    /**
     * Sends 0 as the second argument and 0 as status, and forwards clockType.
     */
    fun Punch(unid: Int, clockType: Int){
        App.mallRetrofit.create(IMainModule::class.java).punchOrCollect(unid, 0, clockType, 0)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>>(){
                override fun onResult(data: BaseEntity<*>?, code: Int) {
                    punchLiveData.value=data
                }
            }))
    }

    /**
     * Sends 1 as the second argument and forwards status. clockType defaults to 0, so Collect(5,
     * 1) sends (5, 1, 0, 1).
     */
    fun Collect(unid: Int, status: Int, clockType: Int = 0){
        App.mallRetrofit.create(IMainModule::class.java).punchOrCollect(unid, 1, clockType, status)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>>(){
                override fun onResult(data: BaseEntity<*>?, code: Int) {
                    collectLiveData.value=data
                }
            }))
    }

    /**
     * Takes no filters. The whole label list arrives wrapped in a single BaseEntity.
     */
    fun getLabelList(){

        App.mallRetrofit.create(IMainModule::class.java).getLabelList()
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<List<LabelEntity>>>(){
                override fun onResult(data: BaseEntity<List<LabelEntity>>?, code: Int) {
                    labelLiveData.value=data
                }
            }))
    }
}
