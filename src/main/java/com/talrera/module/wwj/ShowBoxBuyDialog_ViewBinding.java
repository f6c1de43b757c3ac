/*
 * Connects ShowBoxBuyDialog to its inflated layout. The constructor looks up each view by resource
 * id and stores it in the dialog's fields. It also sends clicks on four views to the dialog's
 * single onViewClicked(View) method, which tells them apart by the view passed in. unbind() undoes
 * all of this exactly once. The constructor must run before the dialog reads any bound field, and
 * unbind() must come before the layout is dropped.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;

public class ShowBoxBuyDialog_ViewBinding implements Unbinder {
  /**
   * Live reference to the dialog while the bindings are active. unbind() nulls it, so a null here
   * means the bindings have already been cleared.
   */
  private ShowBoxBuyDialog target;

  /**
   * The four click-view fields are kept apart from the dialog's own fields so that unbind() can
   * still remove their listeners after it has nulled the dialog's fields.
   */
  private View ivAliClickView;

  private View ivWxClickView;

  private View vMoreClickView;

  private View clickOnlyView;

  @UiThread
  public ShowBoxBuyDialog_ViewBinding(final ShowBoxBuyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in that error, so a layout change fails at bind time
    // rather than later.
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.a6k, "field 'tvBalanceValue'", TextView.class);
    target.rvBuy = Utils.findRequiredViewAsType(source, R.id.yr, "field 'rvBuy'", RecyclerView.class);
    target.tag_seconds = Utils.findRequiredViewAsType(source, R.id.a4h, "field 'tag_seconds'", ShapeText.class);
    // The view is fetched once as a plain View so that the same instance becomes both the typed
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.n9, "field 'ivAli' and method 'onViewClicked'");
    target.ivAli = Utils.castView(view, R.id.n9, "field 'ivAli'", ImageView.class);
    ivAliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qo, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.qo, "field 'ivWx'", ImageView.class);
    ivWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acf, "field 'vMore' and method 'onViewClicked'");
    target.vMore = Utils.castView(view, R.id.acf, "field 'vMore'", TextView.class);
    vMoreClickView = view;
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
    // This view gets no field on the dialog. clickOnlyView is the only reference to it, and
    // unbind() needs that reference to detach its listener.
    view = Utils.findRequiredView(source, R.id.aca, "method 'onViewClicked'");
    clickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBoxBuyDialog target = this.target;
    // A second unbind() throws instead of silently repeating. The dialog is captured in a local
    // first because this.target is nulled before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceValue = null;
    target.rvBuy = null;
    target.tag_seconds = null;
    target.ivAli = null;
    target.ivWx = null;
    target.vMore = null;
    target.spaceAli = null;
    target.tvRecomend = null;
    target.ivJiao = null;
    target.ivReduce = null;

    // Removing each listener drops the anonymous listener's reference to the dialog before the
    // click-view fields are themselves nulled.
    ivAliClickView.setOnClickListener(null);
    ivAliClickView = null;
    ivWxClickView.setOnClickListener(null);
    ivWxClickView = null;
    vMoreClickView.setOnClickListener(null);
    vMoreClickView = null;
    clickOnlyView.setOnClickListener(null);
    clickOnlyView = null;
  }
}
