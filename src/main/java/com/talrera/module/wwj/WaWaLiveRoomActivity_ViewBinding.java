/*
 * Binds the three loading views of WaWaLiveRoomActivity by id and clears them again. The
 * one-argument constructor uses the window's decor view as the root; the other looks each id up
 * under the given root, requiring the view to exist and, for two of them, to match its type.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class WaWaLiveRoomActivity_ViewBinding implements Unbinder {
  private WaWaLiveRoomActivity target;

  @UiThread
  public WaWaLiveRoomActivity_ViewBinding(WaWaLiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaWaLiveRoomActivity_ViewBinding(WaWaLiveRoomActivity target, View source) {
    this.target = target;

    target.tvLoadingGame = Utils.findRequiredView(source, R.id.a91, "field 'tvLoadingGame'");
    target.ivLoadingGame = Utils.findRequiredViewAsType(source, R.id.p4, "field 'ivLoadingGame'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.a90, "field 'tvLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaLiveRoomActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadingGame = null;
    target.ivLoadingGame = null;
    target.tvLoading = null;
  }
}
