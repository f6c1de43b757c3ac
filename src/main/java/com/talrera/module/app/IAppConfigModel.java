/*
 * Retrofit service with one GET request for the dispatch address; the engine argument is sent as
 * the version query value and userId as softId.
 */
package com.talrera.module.app;

import com.talrera.bean.DispatchJsonEntity;
import com.talrera.compose.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IAppConfigModel {

    @GET("distributor/api/query")
    Call<BaseEntity<DispatchJsonEntity>> getDispatchAddress(@Query("version")String engine, @Query("softId")String userId);

}
