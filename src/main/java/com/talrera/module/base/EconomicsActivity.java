/*
 * Activity base whose buildM creates the model as a Retrofit proxy from App.mallRetrofit, typed by
 * the first type argument of the subclass's direct generic superclass.
 */
package com.talrera.module.base;

import com.talrera.module.app.App;

import java.lang.reflect.ParameterizedType;

abstract public class EconomicsActivity<M, P extends BasePresenter> extends BaseActivity<M, P> {


    @Override
    public M buildM() {
        //通过反射，获得M
        return (M) App.mallRetrofit.create((Class<M>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0]);

    }

}
