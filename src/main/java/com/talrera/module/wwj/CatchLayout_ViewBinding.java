/*
 * Binds the six child views of a CatchLayout to its fields: two avatars, a name and a fail text,
 * and two containers. The views come from a source root, or from the layout itself, and unbind()
 * nulls every field. Each required lookup throws if its id is absent or the view has the wrong
 * type. unbind() may run only once, because it clears the target first and throws on any later
 * call.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CatchLayout_ViewBinding implements Unbinder {
  private CatchLayout target;

  @UiThread
  public CatchLayout_ViewBinding(CatchLayout target) {
    this(target, target);
  }

  @UiThread
  public CatchLayout_ViewBinding(CatchLayout target, View source) {
    this.target = target;

    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.h6, "field 'cvAvatar'", CircleImageView.class);
    // This id comes from io.dcloud.base.R, not from the app's R, so the inflated layout must use
    // that package's tv_name id.
    target.tvName = Utils.findRequiredViewAsType(source, io.dcloud.base.R.id.tv_name, "field 'tvName'", TextView.class);
    target.clCatch = Utils.findRequiredViewAsType(source, R.id.f8, "field 'clCatch'", ConstraintLayout.class);
    target.cvAvatar2 = Utils.findRequiredViewAsType(source, R.id.h7, "field 'cvAvatar2'", CircleImageView.class);
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.a85, "field 'tvFail'", TextView.class);
    target.clFail = Utils.findRequiredViewAsType(source, R.id.fe, "field 'clFail'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatchLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAvatar = null;
    target.tvName = null;
    target.clCatch = null;
    target.cvAvatar2 = null;
    target.tvFail = null;
    target.clFail = null;
  }
}
