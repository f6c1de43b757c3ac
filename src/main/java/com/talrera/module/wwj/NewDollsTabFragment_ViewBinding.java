/*
 * Connects NewDollsTabFragment's view fields to the views in its inflated layout: the two
 * indicators, the two pagers, the root layout, the header layout and the banner. Each lookup by id
 * is required and typed. unbind sets every one of those fields back to null and drops the target,
 * so the fragment holds no stale views after its view is destroyed.
 */
package com.talrera.module.wwj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.MarketBannerView;
import com.ruibin.szqq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewDollsTabFragment_ViewBinding implements Unbinder {
  private NewDollsTabFragment target;

  @UiThread
  public NewDollsTabFragment_ViewBinding(NewDollsTabFragment target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // and the quoted field name appears in that error.
    target.indicatorHead = Utils.findRequiredViewAsType(source, R.id.mp, "field 'indicatorHead'", MagicIndicator.class);
    target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.adk, "field 'vpRecommend'", ViewPager.class);
    target.vpDolls = Utils.findRequiredViewAsType(source, R.id.adh, "field 'vpDolls'", ViewPager.class);
    target.indicatorBottom = Utils.findRequiredViewAsType(source, R.id.mn, "field 'indicatorBottom'", MagicIndicator.class);
    target.root = Utils.findRequiredViewAsType(source, io.dcloud.base.R.id.root, "field 'root'", ConstraintLayout.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.ff, "field 'clHead'", ConstraintLayout.class);
    target.vBanner = Utils.findRequiredViewAsType(source, R.id.ac3, "field 'vBanner'", MarketBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDollsTabFragment target = this.target;
    // A binding can be cleared only once; a second unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorHead = null;
    target.vpRecommend = null;
    target.vpDolls = null;
    target.indicatorBottom = null;
    target.root = null;
    target.clHead = null;
    target.vBanner = null;
  }
}
