/*
 * Connects NewDollsCatchFragment's rvList to the RecyclerView with id R.id.z2 in the inflated
 * layout. unbind clears that field and the stored target again.
 */
package com.talrera.module.wwj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class NewDollsCatchFragment_ViewBinding implements Unbinder {
  private NewDollsCatchFragment target;

  @UiThread
  public NewDollsCatchFragment_ViewBinding(NewDollsCatchFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.z2, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDollsCatchFragment target = this.target;
    // A binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
