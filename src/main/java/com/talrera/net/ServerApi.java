/*
 * Retrofit endpoint of a thematic doll list, paged by pageNo and pageSize.
 */
package com.talrera.net;

import com.talrera.bean.ThematicDollList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServerApi {

    /**
     * 专题娃娃列表，返回体不包在BaseEntity里
     */
    @GET("show/thematic/thematicDollList")
    Call<ThematicDollList> thematicDollList(@Query("thematicTypeId") String thematicTypeId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
