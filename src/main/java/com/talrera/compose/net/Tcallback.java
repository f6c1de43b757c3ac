/*
 * Retrofit callback that turns each outcome into one abstract onCallback(result, code) call.
 * Network failures and non-200 statuses produce ERROR. A body without data produces a code of
 * DATA_ERROR or lower, and a body with data produces the HTTP status. Results for an owner below
 * CREATED are dropped, and server messages may be toasted according to the chainable settings.
 */
package com.talrera.compose.net;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talrera.compose.R;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.LogUtil;
import com.talrera.compose.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class Tcallback<T> implements Callback<T> {

    /**
     * 请求失败回调
     */
    public static final int ERROR = -1;

    /**
     * 解析错误回调
     */
    public static final int DATA_ERROR = -2;
    private boolean showToast = true; //默认出现接口错误弹出提示框，true显示，false不显示
    private boolean acceptNullData;//默认认为Bean里面的data字段不能为null，设为true时code为200且data为null也按成功回调

    private boolean showSmsToast; //是否显示验证码错误
    private LifecycleOwner ctx;
    /**
     * Server codes whose message is never toasted; null means no code is ignored.
     */
    private List<Integer> ignoreCode;
    private boolean lifeCycleable = true; //是否绑定了生命周期
    private Object extra;


    public Tcallback() {
    }


    public Tcallback(LifecycleOwner life) {
        ctx = life;
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {

        // A result arriving after the owner has fallen below CREATED is discarded with no callback
        // and no toast.
        if (lifeCycleable && ctx != null && !ctx.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        LogUtil.dx(String.format("Tcallback 异常信息：%s, 请求的URL：%s", t.getMessage(), call.request().url()));
        onCallback(((T) (new BaseEntity())), ERROR);
        if (showToast) {
            ToastUtil.show(ComposeManager.mContext.getString(R.string.http_network_error) + "");
        }

    }


    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (lifeCycleable && ctx != null && !ctx.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        if (response.code() != 200) {
            // A non-200 HTTP status is routed through onFailure, so it also yields ERROR and the
            // network-error toast.
            onFailure(call, new Throwable("接口非200："));
            return;
        }
        // A null body also fails this test, so an empty response yields a null result with ERROR.
        if (!(response.body() instanceof BaseEntity)) {
            onCallback(null, ERROR);
            LogUtil.d(getClass().getSimpleName() + "的泛型T须是BaseEntity");
            return;
        }
        BaseEntity body = (BaseEntity) response.body();
        if (body != null && response.headers() != null) {
            body.date = response.headers().getDate("Date");
        }
        int code;
        if (body == null) {
            body = new BaseEntity();
            body.code = DATA_ERROR;
            body.msg = "数据错误";
            if (response.headers() != null) {
                body.date = response.headers().getDate("Date");
            }
        } else {
            // A toast needs a non-empty message and a code other than 200, 304 or 302; code -8 is
            // toasted only when showSmsToast is set.
            if (showToast &&
                    body.code != 200 &&
                    !TextUtils.isEmpty(body.msg) &&
                    body.code != 304
                    && body.code != 302 &&
                    (body.code != -8 || (body.code == -8 && showSmsToast))) {//不需要弹吐司的特殊处理
                if (ignoreCode == null || !ignoreCode.contains(body.code)) {
                    ToastUtil.show(body.msg);
                }
            }
        }

        if (body.data == null) {
            // With acceptNullData set, a 200 body without data counts as success with code 200.
            if (acceptNullData && body.code == 200) {
                onCallback((T) body, 200);
            } else {
                // Missing data always gives DATA_ERROR or lower: body code 500 gives min(-500, -2)
                // = -500, code 1 gives min(-1, -2) = -2, and code 0 gives DATA_ERROR.
                onCallback((T) body, Math.min(body.code != 0 ? -Math.abs(body.code) : DATA_ERROR, DATA_ERROR));
            }
        } else {
            // The HTTP status, always 200 at this point, becomes the code regardless of body.code,
            // except that body code 302 gives DATA_ERROR.
            code = body.code != 302 ? Math.abs(response.code()) : DATA_ERROR;
            onCallback((T) body, code);
        }

    }


    public abstract void onCallback(T res, int code);


    public Tcallback<T> setIgnoreCode(List<Integer> list) {
        ignoreCode = list;
        return this;
    }


    public Tcallback<T> acceptNullData(boolean b) {
        this.acceptNullData = b;
        return this;
    }


    public Tcallback<T> showToast(boolean b) {
        showToast = b;
        return this;
    }


    /**
     * Opaque value carried for the caller; nothing in this class reads it.
     */
    public Object getExtra() {
        return extra;
    }


    public Tcallback<T> setExtra(Object extra) {
        this.extra = extra;
        return this;
    }


    public Tcallback<T> showSMSToast(boolean isShow) {
        this.showSmsToast = isShow;
        return this;
    }
}
