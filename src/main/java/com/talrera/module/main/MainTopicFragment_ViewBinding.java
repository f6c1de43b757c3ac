/*
 * Binds the views of a layout with three topic sections into MainTopicFragment's fields and sends
 * taps on each section's container to the fragment's onViewClicked. The constructor looks up every
 * view by id under source and fails at once if one is missing or of the wrong class. The three
 * containers are also kept in this object so that unbind can detach their listeners. unbind nulls
 * every field it filled, removes the listeners and clears target, so calling it a second time
 * throws.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class MainTopicFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released, and it is what makes a repeated unbind throw.
   */
  private MainTopicFragment target;

  /**
   * Kept only so that unbind can remove the listener from the first section's container;
   * topic2ClickView and topic3ClickView do the same for the other two sections.
   */
  private View topic1ClickView;

  private View topic2ClickView;

  private View topic3ClickView;

  @UiThread
  public MainTopicFragment_ViewBinding(final MainTopicFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if source has no view
    // with that id or the view is not of the given class, so a layout change fails here instead of
    // leaving a null field.
    target.ivNew1 = Utils.findRequiredViewAsType(source, R.id.pa, "field 'ivNew1'", ImageView.class);
    target.tvTopic1 = Utils.findRequiredViewAsType(source, R.id.ab2, "field 'tvTopic1'", TextView.class);
    target.tvTopicTip1 = Utils.findRequiredViewAsType(source, R.id.ab8, "field 'tvTopicTip1'", TextView.class);
    target.ivTopicRight1 = Utils.findRequiredViewAsType(source, R.id.qf, "field 'ivTopicRight1'", ImageView.class);
    target.tvTopicFindMore1 = Utils.findRequiredViewAsType(source, R.id.ab5, "field 'tvTopicFindMore1'", TextView.class);
    target.rvTopic1 = Utils.findRequiredViewAsType(source, R.id.za, "field 'rvTopic1'", RecyclerView.class);
    // The description names both the field and the method, so a missing container is reported
    // against both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.fw, "field 'clTopic1' and method 'onViewClicked'");
    target.clTopic1 = Utils.castView(view, R.id.fw, "field 'clTopic1'", ConstraintLayout.class);
    topic1ClickView = view;
    // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked once; the fragment receives the tapped view and can tell
    // the three sections apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spTopic1 = Utils.findRequiredViewAsType(source, R.id.a1c, "field 'spTopic1'", Space.class);
    // The second section gets the same eight views and the same click wiring as the first, on its
    // own ids.
    target.ivNew2 = Utils.findRequiredViewAsType(source, R.id.pb, "field 'ivNew2'", ImageView.class);
    target.tvTopic2 = Utils.findRequiredViewAsType(source, R.id.ab3, "field 'tvTopic2'", TextView.class);
    target.tvTopicTip2 = Utils.findRequiredViewAsType(source, R.id.ab9, "field 'tvTopicTip2'", TextView.class);
    target.ivTopicRight2 = Utils.findRequiredViewAsType(source, R.id.qg, "field 'ivTopicRight2'", ImageView.class);
    target.tvTopicFindMore2 = Utils.findRequiredViewAsType(source, R.id.ab6, "field 'tvTopicFindMore2'", TextView.class);
    target.rvTopic2 = Utils.findRequiredViewAsType(source, R.id.zb, "field 'rvTopic2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fx, "field 'clTopic2' and method 'onViewClicked'");
    target.clTopic2 = Utils.castView(view, R.id.fx, "field 'clTopic2'", ConstraintLayout.class);
    topic2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spTopic2 = Utils.findRequiredViewAsType(source, R.id.a1d, "field 'spTopic2'", Space.class);
    // The third section is bound the same way as the other two.
    target.ivNew3 = Utils.findRequiredViewAsType(source, R.id.pc, "field 'ivNew3'", ImageView.class);
    target.tvTopic3 = Utils.findRequiredViewAsType(source, R.id.ab4, "field 'tvTopic3'", TextView.class);
    target.tvTopicTip3 = Utils.findRequiredViewAsType(source, R.id.ab_, "field 'tvTopicTip3'", TextView.class);
    target.ivTopicRight3 = Utils.findRequiredViewAsType(source, R.id.qh, "field 'ivTopicRight3'", ImageView.class);
    target.tvTopicFindMore3 = Utils.findRequiredViewAsType(source, R.id.ab7, "field 'tvTopicFindMore3'", TextView.class);
    target.rvTopic3 = Utils.findRequiredViewAsType(source, R.id.zc, "field 'rvTopic3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fy, "field 'clTopic3' and method 'onViewClicked'");
    target.clTopic3 = Utils.castView(view, R.id.fy, "field 'clTopic3'", ConstraintLayout.class);
    topic3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spTopic3 = Utils.findRequiredViewAsType(source, R.id.a1e, "field 'spTopic3'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTopicFragment target = this.target;
    // Reading and clearing target before anything else makes unbind one-shot: only the first call
    // proceeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNew1 = null;
    target.tvTopic1 = null;
    target.tvTopicTip1 = null;
    target.ivTopicRight1 = null;
    target.tvTopicFindMore1 = null;
    target.rvTopic1 = null;
    target.clTopic1 = null;
    target.spTopic1 = null;
    target.ivNew2 = null;
    target.tvTopic2 = null;
    target.tvTopicTip2 = null;
    target.ivTopicRight2 = null;
    target.tvTopicFindMore2 = null;
    target.rvTopic2 = null;
    target.clTopic2 = null;
    target.spTopic2 = null;
    target.ivNew3 = null;
    target.tvTopic3 = null;
    target.tvTopicTip3 = null;
    target.ivTopicRight3 = null;
    target.tvTopicFindMore3 = null;
    target.rvTopic3 = null;
    target.clTopic3 = null;
    target.spTopic3 = null;

    // Removing the listeners drops the anonymous classes, which capture the fragment, from the
    // views.
    topic1ClickView.setOnClickListener(null);
    topic1ClickView = null;
    topic2ClickView.setOnClickListener(null);
    topic2ClickView = null;
    topic3ClickView.setOnClickListener(null);
    topic3ClickView = null;
  }
}
