/*
 * Butter Knife view binding for GameTutorialActivity: the constructor looks up each annotated view
 * by id and assigns it to the matching field, and unbind sets those fields back to null.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class GameTutorialActivity_ViewBinding implements Unbinder {
  private GameTutorialActivity target;

  @UiThread
  public GameTutorialActivity_ViewBinding(GameTutorialActivity target) {
    // Uses the window's decor view as the root to search, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameTutorialActivity_ViewBinding(GameTutorialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.video = Utils.findRequiredViewAsType(source, R.id.acj, "field 'video'", TXCloudVideoView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.c7, "field 'back'", ImageView.class);
    target.baocun = Utils.findRequiredViewAsType(source, R.id.cf, "field 'baocun'", ImageView.class);
    target.bofang = Utils.findRequiredViewAsType(source, R.id.d1, "field 'bofang'", ImageView.class);
    // This id comes from the com.lihang R class rather than the app's own.
    target.time = Utils.findRequiredViewAsType(source, com.lihang.R.id.time, "field 'time'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.wp, "field 'progressbar'", ProgressBar.class);
    target.stProgress = Utils.findRequiredViewAsType(source, R.id.a2l, "field 'stProgress'", ShapeText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTutorialActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.back = null;
    target.baocun = null;
    target.bofang = null;
    target.time = null;
    target.progressbar = null;
    target.stProgress = null;
  }
}
