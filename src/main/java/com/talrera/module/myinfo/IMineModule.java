/*
 * Retrofit endpoints of the Mine screens; all are GET calls that take only query parameters.
 */
package com.talrera.module.myinfo;

import com.talrera.bean.PunchListEntity;
import com.talrera.bean.UserInfoEntity;
import com.talrera.compose.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Mine API: punch records and user info (mall), account logout, shop join application. */
public interface IMineModule {

    @GET("shop/punch/list")
    Call<BaseEntity<PunchListEntity>> getPunchList(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("shop/user/info")
    Call<BaseEntity<UserInfoEntity>> getUserInfo();

    /**
     * userId is passed as a string.
     */
    @GET("user/user/indefiniteLogout")
    Call<BaseEntity> indefiniteLogout(@Query("userId") String userId);

    /**
     * The four form values go in the query string, not in a body.
     */
    @GET("shop/shop/joinApply")
    Call<BaseEntity> joinShopApply(@Query("shopName") String shopName, @Query("addr") String addr,
                                   @Query("userName") String userName, @Query("phone") String phone);
}
