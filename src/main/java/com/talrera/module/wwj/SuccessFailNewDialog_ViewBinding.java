/*
 * Connects SuccessFailNewDialog's view fields to views in the inflated layout, looked up by id and
 * checked for type. It sends the negative, positive, close and switch buttons to the dialog's
 * onClick through debouncing listeners, and keeps those four views so unbind can detach them.
 * unbind nulls every field and listener, and a second call throws.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;

public class SuccessFailNewDialog_ViewBinding implements Unbinder {
  private SuccessFailNewDialog target;

  /**
   * These four references exist only so unbind can remove their click listeners.
   */
  private View negativeView;

  private View positiveView;

  private View closeView;

  private View switchView;

  @UiThread
  public SuccessFailNewDialog_ViewBinding(final SuccessFailNewDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the id is missing from the layout.
    target.ivAnimGuang = Utils.findRequiredViewAsType(source, R.id.na, "field 'ivAnimGuang'", ImageView.class);
    target.civImg = Utils.findRequiredViewAsType(source, R.id.f4, "field 'civImg'", CusImageView.class);
    view = Utils.findRequiredView(source, R.id.v4, "field 'negative' and method 'onClick'");
    target.negative = Utils.castView(view, R.id.v4, "field 'negative'", ShapeText.class);
    negativeView = view;
    // DebouncingOnClickListener from ButterKnife drops repeated clicks that arrive in quick
    // succession, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wc, "field 'positive' and method 'onClick'");
    target.positive = Utils.castView(view, R.id.wc, "field 'positive'", ShapeText.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nw, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.nw, "field 'ivClose'", ShapeText.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qb, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.qb, "field 'ivSwitch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReverseTips = Utils.findRequiredViewAsType(source, R.id.a_v, "field 'tvReverseTips'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, com.lihang.R.id.message, "field 'message'", TextView.class);
    target.base = Utils.findRequiredViewAsType(source, R.id.ci, "field 'base'", ImageView.class);
    target.ivBfh = Utils.findRequiredViewAsType(source, R.id.nj, "field 'ivBfh'", ImageView.class);
    target.tvReversePeople = Utils.findRequiredViewAsType(source, R.id.a_u, "field 'tvReversePeople'", TextView.class);
    target.ivYfsBg = Utils.findRequiredViewAsType(source, R.id.qp, "field 'ivYfsBg'", ImageView.class);
    target.stShang = Utils.findRequiredViewAsType(source, R.id.a2o, "field 'stShang'", ComposeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessFailNewDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnimGuang = null;
    target.civImg = null;
    target.negative = null;
    target.positive = null;
    target.ivClose = null;
    target.ivSwitch = null;
    target.tvReverseTips = null;
    target.message = null;
    target.base = null;
    target.ivBfh = null;
    target.tvReversePeople = null;
    target.ivYfsBg = null;
    target.stShang = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after unbind.
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
