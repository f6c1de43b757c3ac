/*
 * setMV stores the host activity, model and view, then calls initRequest last, so a subclass's
 * first requests can use all three.
 */
package com.talrera.module.base;

import android.app.Activity;

/**
 * MVP presenter: receives its host, model and view, then starts its first requests.
 */
public abstract class BasePresenter<M, V> {

    protected Activity mActivity;
    protected M mModel;
    protected V mView;

    public void setMV(Activity activity, M model, V view) {
        this.mActivity = activity;
        this.mModel = model;
        this.mView = view;
        initRequest();
    }

    protected abstract void initRequest();
}
