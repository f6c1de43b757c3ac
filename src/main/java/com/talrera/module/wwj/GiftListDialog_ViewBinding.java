/*
 * Butter Knife binding for GiftListDialog: finds its views by id, wires the close icon to onClick
 * through a debouncing listener, and undoes both in unbind.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class GiftListDialog_ViewBinding implements Unbinder {
  private GiftListDialog target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View closeView;

  @UiThread
  public GiftListDialog_ViewBinding(final GiftListDialog target, View source) {
    this.target = target;

    target.catchdoll = Utils.findRequiredViewAsType(source, R.id.dx, "field 'catchdoll'", TextView.class);
    target.redeemableforpoints = Utils.findRequiredViewAsType(source, R.id.xj, "field 'redeemableforpoints'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.xi, "field 'recylerview'", RecyclerView.class);
    // The same view fills ivClose and receives the click handler, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.nw, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.nw, "field 'ivClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so onClick does
    // not open the reminder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catchdoll = null;
    target.redeemableforpoints = null;
    target.recylerview = null;
    target.ivClose = null;

    // Removing the listener drops the anonymous class that captured target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
