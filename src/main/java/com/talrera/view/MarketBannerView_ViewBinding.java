/*
 * ButterKnife binding for MarketBannerView: the constructor looks up the pager and indicator by id
 * in a source view and assigns them to the target's fields, and unbind clears those fields. unbind
 * can run once; a second call throws IllegalStateException.
 */
package com.talrera.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MarketBannerView_ViewBinding implements Unbinder {
  private MarketBannerView target;

  @UiThread
  public MarketBannerView_ViewBinding(MarketBannerView target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  @UiThread
  public MarketBannerView_ViewBinding(MarketBannerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.adb, "field 'viewpager'", LoopViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.mm, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a second unbind detect the cleared state.
    this.target = null;

    target.viewpager = null;
    target.indicator = null;
  }
}
