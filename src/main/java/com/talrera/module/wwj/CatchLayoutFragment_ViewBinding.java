/*
 * Binds CatchLayoutFragment's catch1 and catch2 fields to the two CatchLayout views looked up in
 * the given root view, and nulls them again in unbind().
 */
package com.talrera.module.wwj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class CatchLayoutFragment_ViewBinding implements Unbinder {
  private CatchLayoutFragment target;

  @UiThread
  public CatchLayoutFragment_ViewBinding(CatchLayoutFragment target, View source) {
    this.target = target;

    // If either id is missing or the view is not a CatchLayout, the lookup throws an exception
    // that names the field.
    target.catch1 = Utils.findRequiredViewAsType(source, R.id.dv, "field 'catch1'", CatchLayout.class);
    target.catch2 = Utils.findRequiredViewAsType(source, R.id.dw, "field 'catch2'", CatchLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatchLayoutFragment target = this.target;
    // The target is cleared before the fields, so a second unbind() call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catch1 = null;
    target.catch2 = null;
  }
}
