/*
 * Binds MsgCenterActivity's type list and banner view into its fields and clears them on unbind;
 * construction throws if either id is missing or has another type.
 */
package com.talrera.module.notice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.MarketBannerView;
import com.ruibin.szqq.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    // Uses the window's decor view as the root, which holds the layout only once the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    this.target = target;

    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.z4, "field 'rvMsg'", RecyclerView.class);
    target.vBanner = Utils.findRequiredViewAsType(source, R.id.ac3, "field 'vBanner'", MarketBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsg = null;
    target.vBanner = null;
  }
}
