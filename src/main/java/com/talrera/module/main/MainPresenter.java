/*
 * Presenter for the main screen. Only the type request does work: it calls the type endpoint
 * through Retrofit and hands the response and its HTTP code to the attached view's showWaWaType.
 * Every other override is empty.
 */
package com.talrera.module.main;

import com.talrera.bean.DollTypeInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class MainPresenter extends IMainMVP.Presenter {

    @Override
    protected void initRequest() {
    }

    @Override
    public void getWaWaData(String sessionId, int start, int pageNumber, String dollType) {
    }

    @Override
    public void getBanner() {
    }

    @Override
    public void getWaWaType() {
        App.retrofit.create(IMainMVP.Model.class)
                .getWaWaType()
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollTypeInfo>>() {
                    @Override
                    public void onResult(BaseEntity<DollTypeInfo> result, int code) {

                        ((IMainMVP.View) mView).showWaWaType(result, code);
                    }
                }));
    }

    @Override
    public void getActivitySignData() {
    }

    @Override
    public void getHomeIcon() {
    }

}
