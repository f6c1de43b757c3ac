/*
 * Declares the Retrofit endpoints for creating payment orders, loading WeChat configuration and
 * querying normal and held orders, in a v1 form and a v2 form. Relative paths resolve against the
 * base URL of the Retrofit instance PayManager uses to create the service, so the same method can
 * reach different hosts. Every method returns a Call wrapping BaseEntity, and nothing is sent
 * until that Call is executed or enqueued.
 */
package com.talrera.compose.pay

import com.talrera.compose.bean.AiInternalResp
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PayService {

    /**
     * 充值 获取支付信息
     */
    @GET("pay/createPay")
    fun createOrder(@QueryMap params: Map<String, String>?): Call<BaseEntity<PrepayResp>>

    /**
     * 充值 获取支付信息
     */
    @POST("pay/createPay")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun createOrder(@Body body: RequestBody?): Call<BaseEntity<PrepayResp>>

    /**
     * 获取微信配置信息
     */
    @GET("userController/getWechatConfig")
    fun reqWechatConfig(): Call<BaseEntity<PayConfigInfo>>

    /**
     * 向指定地址创建订单
     */
    @POST
    fun createOrder(@Url url: String, @Body map: Map<String, String>): Call<BaseEntity<AiInternalResp>>

    /**
     * 查询订单是否成功
     */
    @GET("pay/queryOrder")
    fun checkOrder(@Query("orderNum") orderNum: String?): Call<BaseEntity<QueryOrderResp>>

    /**
     * 查询保留订单
     */
    @GET("pay/queryHoldOrder")
    fun checkHoldOrder(@Query("orderNum") orderNum: String?): Call<BaseEntity<QueryOrderResp?>>

    /**
     * 创建老订单
     */
    @GET("pay/createPayOrder")
    fun createOldOrder(@QueryMap params: Map<String, String>?): Call<BaseEntity<PrepayResp>>

    /**
     * 创建小程序订单
     */
    @GET("pay/index")
    fun createOrderMini(@QueryMap params: Map<String, String>?): Call<BaseEntity<String>>

    /**
     * 创建小程序订单
     */
    @POST("pay/index")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun createOrderMini(@Body body: RequestBody?): Call<BaseEntity<String>>

    /**
     * 查询订单是否成功v2
     */
    @GET("pay/pay/queryOrder")
    fun checkOrderV2(@Query("orderId") orderId: String?): Call<BaseEntity<QueryOrderResp>>

    @GET
    fun checkOrderV2(@Url url: String, @Query("orderNo") orderId: String?): Call<BaseEntity<QueryOrderResp>>

    /**
     * 查询保留订单v2
     */
    @GET("pay/pay/queryHoldOrder")
    fun checkHoldOrderV2(@Query("orderId") orderId: String?): Call<BaseEntity<QueryOrderResp>>

    /**
     * 创建订单v2
     */
    @POST("pay/pay/createOrder")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun createOrderV2(@Body body: RequestBody?): Call<BaseEntity<PrepayResp>>

    /**
     * A Kotlin caller that omits rmb sends "0"; passing null drops the query parameter entirely.
     */
    @GET("charge/userCharge/wechatConfig")
    fun reqWechatConfigV2(@Query("rmb") rmb: String? = "0"): Call<BaseEntity<PayConfigInfo>>
}
