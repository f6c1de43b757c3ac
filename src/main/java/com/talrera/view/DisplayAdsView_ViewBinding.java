/*
 * Wires a DisplayAdsView to its layout: the constructor finds viewPager and llGuideGroup under the
 * source view and routes clicks on the view with id g8 to onViewClick through a
 * DebouncingOnClickListener, and unbind reverses each step.
 */
package com.talrera.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class DisplayAdsView_ViewBinding implements Unbinder {
  private DisplayAdsView target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View toggleView;

  @UiThread
  public DisplayAdsView_ViewBinding(DisplayAdsView target) {
    this(target, target);
  }

  @UiThread
  public DisplayAdsView_ViewBinding(final DisplayAdsView target, View source) {
    this.target = target;

    View view;
    // These are the required lookups, which throw with the quoted description when an id is
    // missing, so a mismatched layout fails here rather than leaving null fields.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.cd, "field 'viewPager'", ViewPager.class);
    target.llGuideGroup = Utils.findRequiredViewAsType(source, R.id.ry, "field 'llGuideGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.g8, "method 'onViewClick'");
    toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayAdsView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llGuideGroup = null;

    toggleView.setOnClickListener(null);
    toggleView = null;
  }
}
