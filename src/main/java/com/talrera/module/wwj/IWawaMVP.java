/*
 * Holds the live room's Model, a Retrofit interface with one GET endpoint.
 */
package com.talrera.module.wwj;

import com.talrera.compose.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The live room's MVP contract. */
public interface IWawaMVP {

    interface Model {
        /** Tells the server the user left the room. */
        @GET("show/room/outRoom")
        Call<BaseEntity<String>> outRoom(@Query("roomId") String roomId, @Query("dollId") String dollId);
    }
}
