/*
 * Wraps the fr_catch_doll layout, whose root is a ConstraintLayout, and exposes twenty-one
 * required descendants as final fields. Their types include an AppBarLayout, a MagicIndicator,
 * three ConstraintLayouts, several ImageViews, two Spaces, two ShapeTexts, a refresh layout, a
 * toolbar, a plain ViewPager and a LoopViewPager. Control always passes through bind, whether
 * entered directly or from inflate. Bind looks up the twenty-one ids one after another and stops
 * at the first miss. Only when every lookup succeeds are all twenty-one references handed to the
 * private constructor in that same order. Adding a view therefore means changing the field list,
 * the constructor's parameters and assignments, a new lookup step and the constructor call
 * together.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.view.AutoToolbar;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.DisplayAdsView;
import com.talrera.view.FallingView;
import com.talrera.view.LoopViewPager;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrCatchDollBinding implements ViewBinding {
  /**
   * The root is held privately and typed as ConstraintLayout; getRoot is the only way out for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MagicIndicator categoryIndicator;

  /**
   * clKill, clMsg and consGold share the root's ConstraintLayout type, but they are separate
   * children found by their own ids, not the root.
   */
  @NonNull
  public final ConstraintLayout clKill;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ConstraintLayout consGold;

  @NonNull
  public final DisplayAdsView dav;

  @NonNull
  public final FallingView fv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivGoldIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSearch;

  /**
   * space and spaceTop both use androidx.legacy.widget.Space and are looked up by the distinct ids
   * R.id.space and R.id.space_top.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final ShapeText stMessageCount;

  @NonNull
  public final CusRefreshLayout swipeLayout;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final ShapeText viewBg;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, whatever
   * class the layout uses.
   */
  @NonNull
  public final View viewTop;

  /**
   * vp is a plain androidx ViewPager, while vpKill below is typed as LoopViewPager.
   */
  @NonNull
  public final ViewPager vp;

  @NonNull
  public final LoopViewPager vpKill;

  /**
   * Parameter order must match the argument order of the constructor call in bind. Most
   * neighbouring parameters share no type, but clKill, clMsg and consGold do, so a swap among
   * those three would still compile.
   */
  private FrCatchDollBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MagicIndicator categoryIndicator,
      @NonNull ConstraintLayout clKill, @NonNull ConstraintLayout clMsg,
      @NonNull ConstraintLayout consGold, @NonNull DisplayAdsView dav, @NonNull FallingView fv,
      @NonNull ImageView iv2, @NonNull ImageView ivGoldIcon, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSearch, @NonNull Space space, @NonNull Space spaceTop,
      @NonNull ShapeText stMessageCount, @NonNull CusRefreshLayout swipeLayout,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvGold, @NonNull ShapeText viewBg,
      @NonNull View viewTop, @NonNull ViewPager vp, @NonNull LoopViewPager vpKill) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.categoryIndicator = categoryIndicator;
    this.clKill = clKill;
    this.clMsg = clMsg;
    this.consGold = consGold;
    this.dav = dav;
    this.fv = fv;
    this.iv2 = iv2;
    this.ivGoldIcon = ivGoldIcon;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.space = space;
    this.spaceTop = spaceTop;
    this.stMessageCount = stMessageCount;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvGold = tvGold;
    this.viewBg = viewBg;
    this.viewTop = viewTop;
    this.vp = vp;
    this.vpKill = vpKill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrCatchDollBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrCatchDollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only provides layout params, so root is the
    // fr_catch_doll root itself and can be handed to bind.
    View root = inflater.inflate(R.layout.fr_catch_doll, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrCatchDollBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-one steps assigns id first and breaks on a null result. Example: if
    // iv_logo is missing, the steps for appBarLayout through iv_gold_icon succeed, id is left at
    // R.id.iv_logo, and the nine lookups after it are skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.category_indicator;
      MagicIndicator categoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (categoryIndicator == null) {
        break missingId;
      }

      id = R.id.cl_kill;
      ConstraintLayout clKill = ViewBindings.findChildViewById(rootView, id);
      if (clKill == null) {
        break missingId;
      }

      id = R.id.cl_msg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.cons_gold;
      ConstraintLayout consGold = ViewBindings.findChildViewById(rootView, id);
      if (consGold == null) {
        break missingId;
      }

      id = R.id.dav;
      DisplayAdsView dav = ViewBindings.findChildViewById(rootView, id);
      if (dav == null) {
        break missingId;
      }

      id = R.id.fv;
      FallingView fv = ViewBindings.findChildViewById(rootView, id);
      if (fv == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_gold_icon;
      ImageView ivGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.st_message_count;
      ShapeText stMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (stMessageCount == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      CusRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ShapeText viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.vp_kill;
      LoopViewPager vpKill = ViewBindings.findChildViewById(rootView, id);
      if (vpKill == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups are non-null. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new FrCatchDollBinding((ConstraintLayout) rootView, appBarLayout, categoryIndicator,
          clKill, clMsg, consGold, dav, fv, iv2, ivGoldIcon, ivLogo, ivSearch, space, spaceTop,
          stMessageCount, swipeLayout, toolbar, tvGold, viewBg, viewTop, vp, vpKill);
    }
    // Resolves the id left by the failing step to its "package:type/entry" name. A missing
    // vp_kill, for instance, is reported with a name ending in "id/vp_kill".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
