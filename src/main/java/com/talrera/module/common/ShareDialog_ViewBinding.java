/*
 * Binds the share dialog's five views by id from the inflated layout into its fields and wires the
 * close button to onViewClicked. unbind reverses this once, clearing the fields and the click
 * listener; a second call throws IllegalStateException.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View ivCloseView;

  /**
   * Each required lookup fails with an exception naming the field if its id is missing or has the
   * wrong type, so the layout must keep these ids.
   */
  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.llWxPengyouquan = Utils.findRequiredViewAsType(source, R.id.si, "field 'llWxPengyouquan'", LinearLayout.class);
    target.llWxHaoyou = Utils.findRequiredViewAsType(source, R.id.sg, "field 'llWxHaoyou'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nw, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.nw, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.aaf, "field 'tvShareTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.fp, "field 'llContainer'", ConstraintLayout.class);
  }

  /**
   * Clears the target first, so a repeated call hits the guard, then drops the view references and
   * the close listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWxPengyouquan = null;
    target.llWxHaoyou = null;
    target.ivClose = null;
    target.tvShareTitle = null;
    target.llContainer = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
