/*
 * Wraps the views of the fr_shopmall_new layout: thirteen required children plus the root, which
 * must be a ConstraintLayout. The inflate methods build the tree from that layout and always
 * finish in bind, which looks up every child by id and only then calls the private constructor.
 * The result is fixed after construction, so every public field keeps pointing at the same view
 * for the life of the binding. Some children use types from the com.talrera.view package and the
 * magicindicator library, and a lookup only succeeds when the view with that id is of the declared
 * class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.view.CusImageView;
import com.talrera.view.CusRefreshLayout;
import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrShopmallNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHotShop;

  @NonNull
  public final ImageView ivHotIcon;

  @NonNull
  public final ImageView ivHotRight;

  @NonNull
  public final CusImageView ivNewIcon;

  @NonNull
  public final CusImageView ivShopBanner;

  @NonNull
  public final RecyclerView rvHotShop;

  @NonNull
  public final AppBarLayout shopAppbar;

  @NonNull
  public final MagicIndicator shopIndicator;

  @NonNull
  public final ViewPager shopPager;

  /**
   * swipe is a CusRefreshLayout, so the view with id swipe in the layout must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final CusRefreshLayout swipe;

  @NonNull
  public final TextView tvNewTilte;

  /**
   * viewNewBg and viewTopBg are typed as plain View, so any kind of view carrying those ids
   * satisfies their lookups.
   */
  @NonNull
  public final View viewNewBg;

  @NonNull
  public final View viewTopBg;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null.
   */
  private FrShopmallNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotShop, @NonNull ImageView ivHotIcon,
      @NonNull ImageView ivHotRight, @NonNull CusImageView ivNewIcon,
      @NonNull CusImageView ivShopBanner, @NonNull RecyclerView rvHotShop,
      @NonNull AppBarLayout shopAppbar, @NonNull MagicIndicator shopIndicator,
      @NonNull ViewPager shopPager, @NonNull CusRefreshLayout swipe,
      @NonNull TextView tvNewTilte, @NonNull View viewNewBg, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.clHotShop = clHotShop;
    this.ivHotIcon = ivHotIcon;
    this.ivHotRight = ivHotRight;
    this.ivNewIcon = ivNewIcon;
    this.ivShopBanner = ivShopBanner;
    this.rvHotShop = rvHotShop;
    this.shopAppbar = shopAppbar;
    this.shopIndicator = shopIndicator;
    this.shopPager = shopPager;
    this.swipe = swipe;
    this.tvNewTilte = tvNewTilte;
    this.viewNewBg = viewNewBg;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrShopmallNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrShopmallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching in one place. parent still
    // supplies the layout parameters of the root.
    View root = inflater.inflate(R.layout.fr_shopmall_new, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrShopmallNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Children are checked in a fixed order, from cl_hot_shop to view_top_bg, so when several are
    // missing only the first in that order is reported.
    missingId: {
      id = R.id.cl_hot_shop;
      // findChildViewById is generic and takes its result type from this assignment. A view with
      // this id but of another class therefore throws ClassCastException here instead of yielding
      // null.
      ConstraintLayout clHotShop = ViewBindings.findChildViewById(rootView, id);
      if (clHotShop == null) {
        break missingId;
      }

      id = R.id.iv_hot_icon;
      ImageView ivHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotIcon == null) {
        break missingId;
      }

      id = R.id.iv_hot_right;
      ImageView ivHotRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHotRight == null) {
        break missingId;
      }

      id = R.id.iv_new_icon;
      CusImageView ivNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewIcon == null) {
        break missingId;
      }

      id = R.id.iv_shop_banner;
      CusImageView ivShopBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivShopBanner == null) {
        break missingId;
      }

      id = R.id.rv_hot_shop;
      RecyclerView rvHotShop = ViewBindings.findChildViewById(rootView, id);
      if (rvHotShop == null) {
        break missingId;
      }

      id = R.id.shop_appbar;
      AppBarLayout shopAppbar = ViewBindings.findChildViewById(rootView, id);
      if (shopAppbar == null) {
        break missingId;
      }

      id = R.id.shop_indicator;
      MagicIndicator shopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shopIndicator == null) {
        break missingId;
      }

      id = R.id.shop_pager;
      ViewPager shopPager = ViewBindings.findChildViewById(rootView, id);
      if (shopPager == null) {
        break missingId;
      }

      id = R.id.swipe;
      CusRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_new_tilte;
      TextView tvNewTilte = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTilte == null) {
        break missingId;
      }

      id = R.id.view_new_bg;
      View viewNewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewNewBg == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException, and this happens only after all thirteen lookups have passed.
      return new FrShopmallNewBinding((ConstraintLayout) rootView, clHotShop, ivHotIcon,
          ivHotRight, ivNewIcon, ivShopBanner, rvHotShop, shopAppbar, shopIndicator, shopPager,
          swipe, tvNewTilte, viewNewBg, viewTopBg);
    }
    // Example: if shop_pager is absent, the lookups up to shop_indicator succeed, id is left at
    // R.id.shop_pager, and the message ends with package:id/shop_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
