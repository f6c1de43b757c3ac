/*
 * Binds UserKnowFragment's WebView field to its view in the inflated layout, and clears that field
 * on unbind. A repeat unbind throws.
 */
package com.talrera.module.wwj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;
import com.tencent.smtt.sdk.WebView;

public class UserKnowFragment_ViewBinding implements Unbinder {
  private UserKnowFragment target;

  @UiThread
  public UserKnowFragment_ViewBinding(UserKnowFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.adp, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserKnowFragment target = this.target;
    // Guards against a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
