/*
 * Adapts Retrofit's Callback to a single onResult(data, code), built either from a lambda or from
 * a BaseCallBack.
 */
package com.talrera.net;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the body and the HTTP status to onResult; a failed request gives (null, -1).
 */
public class NetCallback<T extends BaseEntity> implements Callback<T> {

    public interface Result<T> {
        void onResult(T data, int code);
    }

    private final Result<T> result;

    public NetCallback(Result<T> result) {
        this.result = result;
    }

    public NetCallback(BaseCallBack<T> callBack) {
        // The BaseCallBack is wrapped through a method reference to its onResult.
        this(callBack::onResult);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Every HTTP status lands here; a non-2xx answer has a null body, so a 404 gives (null,
        // 404), which differs from a failure's -1.
        result.onResult(response.body(), response.code());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        result.onResult(null, -1);
    }
}
