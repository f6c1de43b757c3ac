/*
 * Binds DollPreview's image, title text, bubble view and name bar to views in the given root, and
 * clears them in unbind(). vBubble is taken as a plain View, with no type check, while the other
 * three must match their field types or the lookup throws. A second unbind() throws because the
 * target is already null.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class DollPreview_ViewBinding implements Unbinder {
  private DollPreview target;

  @UiThread
  public DollPreview_ViewBinding(DollPreview target, View source) {
    this.target = target;

    target.ivPvDoll = Utils.findRequiredViewAsType(source, R.id.pq, "field 'ivPvDoll'", ImageView.class);
    target.tvPvDoll = Utils.findRequiredViewAsType(source, R.id.a_n, "field 'tvPvDoll'", TextView.class);
    target.vBubble = Utils.findRequiredView(source, R.id.ac9, "field 'vBubble'");
    target.civDollName = Utils.findRequiredViewAsType(source, R.id.f2, "field 'civDollName'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DollPreview target = this.target;
    // Clearing the target first makes unbind() one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPvDoll = null;
    target.tvPvDoll = null;
    target.vBubble = null;
    target.civDollName = null;
  }
}
