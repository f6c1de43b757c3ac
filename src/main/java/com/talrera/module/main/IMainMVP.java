/*
 * Ties the home screen together in three parts. Model holds the Retrofit endpoints, each answering
 * in a BaseEntity envelope, and View takes each result along with a code. Presenter is bound to
 * both through BasePresenter and holds the requests the screen starts, each matched by a show
 * method on View.
 */
package com.talrera.module.main;

import com.talrera.bean.ActivitySignEntity;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.IconEntity;
import com.talrera.bean.MainBaseDolls;
import com.talrera.bean.SensitiveInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import java.util.Date;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The home screen's MVP contract: the home API, the screen's callbacks and its presenter.
 */
public interface IMainMVP {

    interface Model {
        @GET("show/home/dollType")
        Call<BaseEntity<DollTypeInfo>> getWaWaType();

        /**
         * page and pageSize page the list, and dollType is passed as a string.
         */
        @GET("show/home/dollList")
        Call<BaseEntity<MainBaseDolls>> getWaWaData(@Query("page") int page, @Query("pageSize") int pageSize,
                                                    @Query("dollType") String dollType);

        @GET("show/banner/homeBanner")
        Call<BaseEntity<BannerBaseInfo>> getBanner();

        @GET("show/home/homeIcon")
        Call<BaseEntity<IconEntity>> getHomeIcon();

        @GET("common/sensitive/words")
        Call<BaseEntity<SensitiveInfo>> getSensitiveWorld();
    }

    interface View extends BaseView {
        void showWaWaType(BaseEntity<DollTypeInfo> result, int code);

        void showWaWaData(BaseEntity<MainBaseDolls> result, int code);

        void showBanner(BaseEntity<BannerBaseInfo> result, int code, Date date);

        /**
         * Unlike the other callbacks, this one gets the icon data without its BaseEntity envelope.
         */
        void showIcon(IconEntity result, int code);

        /**
         * Model has no endpoint for the activity sign data, so this result comes from a request
         * outside it.
         */
        void showActivitySignData(BaseEntity<ActivitySignEntity> result, int code);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The presenter pages by start and pageNumber and also takes a sessionId, while
         * Model.getWaWaData takes page and pageSize.
         */
        public abstract void getWaWaData(String sessionId, int start, int pageNumber, String dollType);

        public abstract void getBanner();

        public abstract void getWaWaType();

        public abstract void getActivitySignData();

        public abstract void getHomeIcon();
    }
}
