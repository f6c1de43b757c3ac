/*
 * Connects AgreementWebActivity's three annotated fields to the views with the same ids, and
 * releases them again. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any root it is given. unbind works only once, because it clears target
 * first and a second call throws IllegalStateException.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.NewTitleBar;
import com.ruibin.szqq.R;
import com.tencent.smtt.sdk.WebView;

public class AgreementWebActivity_ViewBinding implements Unbinder {
    private AgreementWebActivity target;

    @UiThread
    public AgreementWebActivity_ViewBinding(AgreementWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementWebActivity_ViewBinding(AgreementWebActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.a5i, "field 'titleBar'", NewTitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.ado, "field 'webView'", WebView.class);
        // gif_loading is looked up as a plain View, so unlike the other two no type check is made.
        target.gif_loading = Utils.findRequiredView(source, R.id.lf, "field 'gif_loading'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.webView = null;
        target.gif_loading = null;
    }
}
