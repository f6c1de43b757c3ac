/*
 * Retrofit endpoints of the shop screens: shop lists (plain, search and collections), details,
 * punch and collect, banners and labels, plus an IPv6 check. The list calls page by page number
 * and size and answer with a ShopListEntity.
 */
package com.talrera.module.main.fragment;

import com.talrera.bean.BannerListEntity;
import com.talrera.bean.IPv6Entity;
import com.talrera.bean.LabelEntity;
import com.talrera.bean.ShopDetailInfoEntity;
import com.talrera.bean.ShopListEntity;
import com.talrera.compose.bean.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Mall API of the shop screens (mallRetrofit), and the IPv6 probe (ipv6Retrofit). */
public interface IMainModule {

    /**
     * labelId is a string here, unlike the int unid, and all seven values go into the query
     * string.
     */
    @GET("shop/shop/list")
    Call<BaseEntity<ShopListEntity>> getShopList(@Query("unid") int unid, @Query("page") int page, @Query("size") int size,
                                                 @Query("sort") int sort, @Query("city") String city,
                                                 @Query("area") String area, @Query("labelId") String labelId);

    @GET("shop/banner/list")
    Call<BaseEntity<BannerListEntity>> getBannerList(@Query("position") String position);

    /**
     * indexDesc comes before size here but after it in getCollectionShopList, so each call has to
     * follow its own signature's order.
     */
    @GET("shop/shop/search")
    Call<BaseEntity<ShopListEntity>> getSearchShopList(@Query("unid") int unid, @Query("page") int page,
                                                       @Query("indexDesc") String indexDesc, @Query("size") int size);

    @GET("shop/shop/collectionList")
    Call<BaseEntity<ShopListEntity>> getCollectionShopList(@Query("unid") int unid, @Query("page") int page,
                                                           @Query("size") int size, @Query("indexDesc") String indexDesc);

    @GET("shop/shop/detail")
    Call<BaseEntity<ShopDetailInfoEntity>> getShopDetailInfo(@Query("shopId") int shopId);

    /** type 0 punch, 1 collect. */
    @GET("shop/shop/punchOrCollect")
    Call<BaseEntity> punchOrCollect(@Query("unid") int unid, @Query("type") int type,
                                    @Query("clockType") int clockType, @Query("status") int status);

    /**
     * The labels come as a list directly in data, with no wrapper object.
     */
    @GET("shop/label/list")
    Call<BaseEntity<List<LabelEntity>>> getLabelList();

    /**
     * The path is relative, so it resolves against whichever Retrofit instance creates this
     * interface.
     */
    @GET("ipv6")
    Call<BaseEntity<IPv6Entity>> getipv6();
}
