/*
 * Binds the fr_my_fragment_v2 layout to typed fields. inflate turns the layout into a view tree,
 * optionally adds it to a parent, and hands it to bind. bind looks up twenty-three child views by
 * id in a fixed order: an avatar, a banner pager, five ll_order_* LinearLayouts, two
 * RecyclerViews, several TextViews and the card and background views. It builds an instance only
 * when all are found. On the first missing id it throws with that id's resource name, so a partly
 * filled binding is never returned.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;
import com.zhpan.bannerview.BannerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FrMyFragmentV2Binding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts the view it receives to ConstraintLayout to
   * fill this field, and getRoot returns it for placing in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  /**
   * Declared as the raw BannerViewPager type with no type argument, so uses of it are not checked
   * against any item type at compile time.
   */
  @NonNull
  public final BannerViewPager ivBanner;

  @NonNull
  public final ImageView ivOrderArrow;

  /**
   * Each of the five order LinearLayouts is a required lookup of its own; if any one is absent
   * from the layout, bind throws instead of returning.
   */
  @NonNull
  public final LinearLayout llOrderAfterSale;

  @NonNull
  public final LinearLayout llOrderComplete;

  @NonNull
  public final LinearLayout llOrderPending;

  @NonNull
  public final LinearLayout llOrderResend;

  @NonNull
  public final LinearLayout llOrderShipping;

  /**
   * This class sets no adapter or layout manager on either RecyclerView; it only holds the
   * references found by id.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvDollCount;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final ShapeText tvPendingBadge;

  @NonNull
  public final TextView tvWelfare;

  /**
   * viewCoinCard and viewDollCard are ImageViews, while the menu, order and user cards are
   * ShapeViews, so code that treats the cards alike must go by these declared types.
   */
  @NonNull
  public final ImageView viewCoinCard;

  @NonNull
  public final ImageView viewDollCard;

  @NonNull
  public final ShapeView viewMenuCard;

  @NonNull
  public final ShapeView viewOrderCard;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final ShapeView viewUserCard;

  /**
   * Private, so bind is the only way to get an instance. bind reaches it only after all
   * twenty-three lookups returned non-null, which is what the NonNull marks on the fields rely on.
   */
  private FrMyFragmentV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull BannerViewPager ivBanner,
      @NonNull ImageView ivOrderArrow, @NonNull LinearLayout llOrderAfterSale,
      @NonNull LinearLayout llOrderComplete, @NonNull LinearLayout llOrderPending,
      @NonNull LinearLayout llOrderResend, @NonNull LinearLayout llOrderShipping,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvCoinBalance, @NonNull TextView tvDollCount, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull TextView tvOrderTitle, @NonNull ShapeText tvPendingBadge,
      @NonNull TextView tvWelfare, @NonNull ImageView viewCoinCard, @NonNull ImageView viewDollCard,
      @NonNull ShapeView viewMenuCard, @NonNull ShapeView viewOrderCard, @NonNull View viewTopBg,
      @NonNull ShapeView viewUserCard) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivBanner = ivBanner;
    this.ivOrderArrow = ivOrderArrow;
    this.llOrderAfterSale = llOrderAfterSale;
    this.llOrderComplete = llOrderComplete;
    this.llOrderPending = llOrderPending;
    this.llOrderResend = llOrderResend;
    this.llOrderShipping = llOrderShipping;
    this.rvMenu = rvMenu;
    this.rvRecommend = rvRecommend;
    this.tvCoinBalance = tvCoinBalance;
    this.tvDollCount = tvDollCount;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPendingBadge = tvPendingBadge;
    this.tvWelfare = tvWelfare;
    this.viewCoinCard = viewCoinCard;
    this.viewDollCard = viewDollCard;
    this.viewMenuCard = viewMenuCard;
    this.viewOrderCard = viewOrderCard;
    this.viewTopBg = viewTopBg;
    this.viewUserCard = viewUserCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrMyFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrMyFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout's own root rather
    // than the parent, which is what bind needs. The parent, if given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fr_my_fragment_v2, parent, false);
    // When attachToParent is true, parent must be non-null, else addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrMyFragmentV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the throw below. At that
    // point id holds the id that failed, because each id is assigned before its lookup.
    missingId: {
      id = R.id.civ_avatar;
      // The result type is inferred from the local's declared type, so a view of another class
      // under this id fails with ClassCastException here rather than returning null.
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      // The view under iv_banner must be a BannerViewPager or subclass; any other view class fails
      // the implicit cast at this assignment.
      BannerViewPager ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_order_arrow;
      ImageView ivOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.ll_order_after_sale;
      LinearLayout llOrderAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAfterSale == null) {
        break missingId;
      }

      id = R.id.ll_order_complete;
      LinearLayout llOrderComplete = ViewBindings.findChildViewById(rootView, id);
      if (llOrderComplete == null) {
        break missingId;
      }

      id = R.id.ll_order_pending;
      LinearLayout llOrderPending = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPending == null) {
        break missingId;
      }

      id = R.id.ll_order_resend;
      LinearLayout llOrderResend = ViewBindings.findChildViewById(rootView, id);
      if (llOrderResend == null) {
        break missingId;
      }

      id = R.id.ll_order_shipping;
      LinearLayout llOrderShipping = ViewBindings.findChildViewById(rootView, id);
      if (llOrderShipping == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_doll_count;
      TextView tvDollCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDollCount == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_pending_badge;
      ShapeText tvPendingBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBadge == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      id = R.id.view_coin_card;
      ImageView viewCoinCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinCard == null) {
        break missingId;
      }

      id = R.id.view_doll_card;
      ImageView viewDollCard = ViewBindings.findChildViewById(rootView, id);
      if (viewDollCard == null) {
        break missingId;
      }

      id = R.id.view_menu_card;
      ShapeView viewMenuCard = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuCard == null) {
        break missingId;
      }

      id = R.id.view_order_card;
      ShapeView viewOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderCard == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.view_user_card;
      ShapeView viewUserCard = ViewBindings.findChildViewById(rootView, id);
      if (viewUserCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even after
      // every child id was found.
      return new FrMyFragmentV2Binding((ConstraintLayout) rootView, civAvatar, ivBanner, ivOrderArrow,
          llOrderAfterSale, llOrderComplete, llOrderPending, llOrderResend, llOrderShipping,
          rvMenu, rvRecommend, tvCoinBalance, tvDollCount, tvId, tvName, tvOrderTitle,
          tvPendingBadge, tvWelfare, viewCoinCard, viewDollCard, viewMenuCard, viewOrderCard,
          viewTopBg, viewUserCard);
    }
    // Turns the numeric id into its full resource name; e.g. a missing civ_avatar gives a message
    // ending in a name of the form package:id/civ_avatar. Only the first missing id in lookup
    // order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
