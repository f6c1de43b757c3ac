/*
 * Connects BuyPurchaseDialog's bound fields to views found in an inflated layout and routes clicks
 * on the Alipay, WeChat and more-methods views to its onViewClicked. The constructor fills the
 * target's fields, failing through the Utils.findRequired calls when an id is missing or has the
 * wrong type. unbind reverses this and may run only once.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class BuyPurchaseDialog_ViewBinding implements Unbinder {
  private BuyPurchaseDialog target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * target's fields have been cleared.
   */
  private View zfbView;
  private View wxView;
  private View vMoreView;

  @UiThread
  public BuyPurchaseDialog_ViewBinding(final BuyPurchaseDialog target, View source) {
    this.target = target;

    target.vBg = Utils.findRequiredViewAsType(source, R.id.ac5, "field 'vBg'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.g8, "field 'close'", ImageButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ae3, "field 'zfb' and method 'onViewClicked'");
    target.zfb = Utils.castView(view, R.id.ae3, "field 'zfb'", ImageView.class);
    zfbView = view;
    // The debouncing listener ignores a second click arriving before the first has finished
    // dispatching, then forwards the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adz, "field 'wx' and method 'onViewClicked'");
    target.wx = Utils.castView(view, R.id.adz, "field 'wx'", ImageView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acf, "field 'vMore' and method 'onViewClicked'");
    target.vMore = Utils.castView(view, R.id.acf, "field 'vMore'", TextView.class);
    vMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spaceAli = Utils.findRequiredViewAsType(source, R.id.a1j, "field 'spaceAli'", Space.class);
    target.tvRecomend = Utils.findRequiredViewAsType(source, R.id.a_o, "field 'tvRecomend'", TextView.class);
    target.ivJiao = Utils.findRequiredViewAsType(source, R.id.ox, "field 'ivJiao'", ImageView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.pw, "field 'ivReduce'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyPurchaseDialog target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.close = null;
    target.zfb = null;
    target.wx = null;
    target.vMore = null;
    target.spaceAli = null;
    target.tvRecomend = null;
    target.ivJiao = null;
    target.ivReduce = null;

    // Removing the listeners drops their reference to the dialog, which each anonymous listener
    // captured as target.
    zfbView.setOnClickListener(null);
    zfbView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    vMoreView.setOnClickListener(null);
    vMoreView = null;
  }
}
