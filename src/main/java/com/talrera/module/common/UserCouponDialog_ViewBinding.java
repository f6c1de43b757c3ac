/*
 * Wires UserCouponDialog's annotated fields and click handler to views in the inflated layout. The
 * constructor looks up each required view and assigns it to the target, and it routes taps on a96
 * to onViewClicked. unbind clears those fields and the listener, and it may run only once.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class UserCouponDialog_ViewBinding implements Unbinder {
  private UserCouponDialog target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewClick;

  @UiThread
  public UserCouponDialog_ViewBinding(final UserCouponDialog target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aaz, "field 'tvTitle'", TextView.class);
    target.tvSpContent = Utils.findRequiredViewAsType(source, R.id.aak, "field 'tvSpContent'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.a73, "field 'tvCoin'", TextView.class);
    target.tvCouponRule = Utils.findRequiredViewAsType(source, R.id.a7f, "field 'tvCouponRule'", TextView.class);
    target.tvDeadTime = Utils.findRequiredViewAsType(source, R.id.a7k, "field 'tvDeadTime'", TextView.class);
    viewClick = Utils.findRequiredView(source, R.id.a96, "method 'onViewClicked'");
    // The debouncing listener drops a quick repeat tap, so the coupon page is not opened twice.
    viewClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCouponDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSpContent = null;
    target.tvCoin = null;
    target.tvCouponRule = null;
    target.tvDeadTime = null;

    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
