/*
 * Wires YouthModeDialog's three text fields to the layout and routes taps on a9a and aao to the
 * same onClick, which tells them apart by view id. unbind clears the fields and both listeners,
 * and it may run only once.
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

public class YouthModeDialog_ViewBinding implements Unbinder {
  private YouthModeDialog target;

  /**
   * Kept with viewClose so unbind can detach both listeners.
   */
  private View viewMode;

  private View viewClose;

  @UiThread
  public YouthModeDialog_ViewBinding(final YouthModeDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aaz, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.a78, "field 'tvContent'", TextView.class);
    // The a9a view is both the tvMode field and a click target, so a single lookup serves both and
    // castView checks the type.
    view = Utils.findRequiredView(source, R.id.a9a, "field 'tvMode' and method 'onClick'");
    target.tvMode = Utils.castView(view, R.id.a9a, "field 'tvMode'", TextView.class);
    viewMode = view;
    // Debouncing drops a quick repeat tap, so a second mini-program load check is not started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // aao has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.aao, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthModeDialog target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvMode = null;

    viewMode.setOnClickListener(null);
    viewMode = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
