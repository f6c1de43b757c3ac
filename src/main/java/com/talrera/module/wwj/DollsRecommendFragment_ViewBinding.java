/*
 * Binds DollsRecommendFragment's rvList to the RecyclerView with id z2 in the given root, and
 * nulls it in unbind(). The lookup throws if the view is missing or is not a RecyclerView.
 */
package com.talrera.module.wwj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class DollsRecommendFragment_ViewBinding implements Unbinder {
  private DollsRecommendFragment target;

  @UiThread
  public DollsRecommendFragment_ViewBinding(DollsRecommendFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.z2, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DollsRecommendFragment target = this.target;
    // The target is cleared first, so any later unbind() call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
