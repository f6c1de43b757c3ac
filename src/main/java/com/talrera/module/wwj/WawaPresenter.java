/*
 * Binds the room's Model to BasePresenter, with Object as the view type.
 */
package com.talrera.module.wwj;

import com.talrera.module.base.BasePresenter;

/** The room's presenter; the room fragment talks to the server itself, so it starts nothing. */
public class WawaPresenter extends BasePresenter<IWawaMVP.Model, Object> {

    @Override
    protected void initRequest() {
    }
}
