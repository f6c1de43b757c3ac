/*
 * Wires a WebViewFragment's views: the constructor finds five views by id inside the given root
 * view and stores them in the fragment's fields, and unbind clears them again. The caller must
 * supply the fragment's inflated view.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.AutoToolbar;
import com.ruibin.szqq.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has another type; the quoted text
    // names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ado, "field 'mWebView'", WebView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.ne, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.aaz, "field 'tv_title'", TextView.class);
    target.no_net = Utils.findRequiredViewAsType(source, R.id.vb, "field 'no_net'", ConstraintLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.yc, "field 'rlHead'", AutoToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.iv_back = null;
    target.tv_title = null;
    target.no_net = null;
    target.rlHead = null;
  }
}
