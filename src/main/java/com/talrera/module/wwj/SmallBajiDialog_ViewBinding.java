/*
 * Connects SmallBajiDialog to its inflated layout. The constructor looks up each annotated view by
 * resource id and assigns it to the matching field. It also sends clicks on the Alipay, WeChat,
 * more and close views to the dialog's onClick(View), which branches on the view's id. unbind()
 * clears the fields and listeners exactly once, and calling it again throws.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class SmallBajiDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind() uses a null value here to detect a repeated
   * call.
   */
  private SmallBajiDialog target;

  /**
   * The four click views are held separately so that unbind() can detach their listeners after the
   * dialog's fields are nulled.
   */
  private View zfbClickView;

  private View wxClickView;

  private View vMoreClickView;

  private View closeClickView;

  @UiThread
  public SmallBajiDialog_ViewBinding(final SmallBajiDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the requested type. The
    // quoted field name appears in that error message.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.aay, "field 'tvTips'", TextView.class);
    // The view is looked up once, then cast into the field and used as the click source, so both
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ae3, "field 'zfb' and method 'onClick'");
    target.zfb = Utils.castView(view, R.id.ae3, "field 'zfb'", ImageView.class);
    zfbClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick. The pay
    // branches add their own 1000 ms guard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adz, "field 'wx' and method 'onClick'");
    target.wx = Utils.castView(view, R.id.adz, "field 'wx'", ImageView.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acf, "field 'vMore' and method 'onClick'");
    target.vMore = Utils.castView(view, R.id.acf, "field 'vMore'", TextView.class);
    vMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spaceAli = Utils.findRequiredViewAsType(source, R.id.a1j, "field 'spaceAli'", Space.class);
    target.tvRecomend = Utils.findRequiredViewAsType(source, R.id.a_o, "field 'tvRecomend'", TextView.class);
    target.ivJiao = Utils.findRequiredViewAsType(source, R.id.ox, "field 'ivJiao'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.ac5, "field 'bg'", ImageView.class);
    // This id comes from com.lihang.R rather than the app's own R class, so the layout must
    // contain that library's time view.
    target.time = Utils.findRequiredViewAsType(source, com.lihang.R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nw, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.nw, "field 'close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.pw, "field 'ivReduce'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallBajiDialog target = this.target;
    // A second unbind() throws. The dialog is captured in a local before this.target is nulled, so
    // its fields can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.zfb = null;
    target.wx = null;
    target.vMore = null;
    target.spaceAli = null;
    target.tvRecomend = null;
    target.ivJiao = null;
    target.bg = null;
    target.time = null;
    target.close = null;
    target.ivReduce = null;

    // Removing each listener releases the anonymous listener's reference to the dialog.
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    vMoreClickView.setOnClickListener(null);
    vMoreClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
