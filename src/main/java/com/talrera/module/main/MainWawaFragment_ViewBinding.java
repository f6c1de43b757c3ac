/*
 * Binds seven views of MainWawaFragment's layout into its fields and releases them in unbind: an
 * auto-playing banner list, three recycler lists, a space and two custom image views. Every lookup
 * is required, so a missing id or a view of another class throws IllegalStateException in the
 * constructor instead of leaving a null field.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.CusImageView;
import com.talrera.view.autoplayRv.AutoPlayRecyclerView;
import com.ruibin.szqq.R;

public class MainWawaFragment_ViewBinding implements Unbinder {
  private MainWawaFragment target;

  @UiThread
  public MainWawaFragment_ViewBinding(MainWawaFragment target, View source) {
    this.target = target;

    target.bannerRecycler = Utils.findRequiredViewAsType(source, R.id.cc, "field 'bannerRecycler'", AutoPlayRecyclerView.class);
    target.space1 = Utils.findRequiredViewAsType(source, R.id.a1i, "field 'space1'", Space.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.yz, "field 'rvIcon'", RecyclerView.class);
    target.civConvert = Utils.findRequiredViewAsType(source, R.id.f0, "field 'civConvert'", CusImageView.class);
    target.rvConvert = Utils.findRequiredViewAsType(source, R.id.yt, "field 'rvConvert'", RecyclerView.class);
    target.rvNewcomerArea = Utils.findRequiredViewAsType(source, R.id.z5, "field 'rvNewcomerArea'", RecyclerView.class);
    target.civBanner1 = Utils.findRequiredViewAsType(source, R.id.ez, "field 'civBanner1'", CusImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainWawaFragment target = this.target;
    // Because target is cleared before the fields, only the first unbind succeeds; any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerRecycler = null;
    target.space1 = null;
    target.rvIcon = null;
    target.civConvert = null;
    target.rvConvert = null;
    target.rvNewcomerArea = null;
    target.civBanner1 = null;
  }
}
