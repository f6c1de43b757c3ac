/*
 * Binds PlayRoomGuideDialog's image field to the view with id mi and sends that view's clicks to
 * the dialog's onClick through a debouncing listener; unbind clears the field and the listener.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class PlayRoomGuideDialog_ViewBinding implements Unbinder {
  private PlayRoomGuideDialog target;

  /**
   * Kept so that unbind detaches the click listener from the same view it was set on.
   */
  private View imgView;

  @UiThread
  public PlayRoomGuideDialog_ViewBinding(final PlayRoomGuideDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.mi, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.mi, "field 'img'", ImageView.class);
    imgView = view;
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
    PlayRoomGuideDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    imgView.setOnClickListener(null);
    imgView = null;
  }
}
