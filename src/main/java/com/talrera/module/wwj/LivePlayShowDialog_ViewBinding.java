/*
 * Butter Knife binding for LivePlayShowDialog: fills tvContent and scroll, forwards close-button
 * clicks to onViewClicked with the clicked view, and clears them in unbind.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class LivePlayShowDialog_ViewBinding implements Unbinder {
  private LivePlayShowDialog target;

  private View closeView;

  @UiThread
  public LivePlayShowDialog_ViewBinding(final LivePlayShowDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.a78, "field 'tvContent'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.zl, "field 'scroll'", NestedScrollView.class);
    // No field holds this view; it is looked up only to attach the click handler and kept in
    // closeView for unbind.
    View view = Utils.findRequiredView(source, R.id.g8, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked sees its id R.id.g8 and dismisses.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayShowDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.scroll = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
