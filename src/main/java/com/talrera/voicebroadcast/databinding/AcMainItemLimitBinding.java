/*
 * Binds the ac_main_item_limit layout to nine typed view fields plus its ConstraintLayout root.
 * The inflate overloads create the tree from that layout and forward it to bind, which checks each
 * required id in turn before it calls the private constructor. An instance therefore always holds
 * a non-null reference for each field. A layout that lacks any of the ids makes bind throw rather
 * than return a partial binding, so the fields can be used without null checks.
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

import com.talrera.view.HMSCountdownTimeView;
import com.talrera.voicebroadcast.R;

public final class AcMainItemLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final HMSCountdownTimeView hmsLimit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLimitCount;

  @NonNull
  public final TextView tvLimitPrice;

  @NonNull
  public final TextView tvLimitTip;

  @NonNull
  public final ImageView viewPriceBg;

  /**
   * Reached only from bind, after all nine lookups have returned non-null views; it just stores
   * them.
   */
  private AcMainItemLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull HMSCountdownTimeView hmsLimit, @NonNull ImageView ivClose, @NonNull Space space,
      @NonNull TextView tv1, @NonNull TextView tvLimitCount, @NonNull TextView tvLimitPrice,
      @NonNull TextView tvLimitTip, @NonNull ImageView viewPriceBg) {
    this.root = rootView;
    this.bg = bg;
    this.hmsLimit = hmsLimit;
    this.ivClose = ivClose;
    this.space = space;
    this.tv1 = tv1;
    this.tvLimitCount = tvLimitCount;
    this.tvLimitPrice = tvLimitPrice;
    this.tvLimitTip = tvLimitTip;
    this.viewPriceBg = viewPriceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the view bind was given, so it is the same object the inflate overloads
    // produced.
    return root;
  }

  @NonNull
  public static AcMainItemLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is detached and its root layout params
    // from XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMainItemLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately through addView,
    // and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_main_item_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMainItemLimitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Order matters only for error reporting: with both bg and tv_1 absent, the exception names
      // bg, because that lookup runs first.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.hms_limit;
      HMSCountdownTimeView hmsLimit = ViewBindings.findChildViewById(rootView, id);
      if (hmsLimit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_limit_count;
      TextView tvLimitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitCount == null) {
        break missingId;
      }

      id = R.id.tv_limit_price;
      TextView tvLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPrice == null) {
        break missingId;
      }

      id = R.id.tv_limit_tip;
      TextView tvLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTip == null) {
        break missingId;
      }

      id = R.id.view_price_bg;
      ImageView viewPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceBg == null) {
        break missingId;
      }

      // The unchecked cast makes a root of any other type fail with ClassCastException, even when
      // every child was found.
      return new AcMainItemLimitBinding((ConstraintLayout) rootView, bg, hmsLimit, ivClose, space,
          tv1, tvLimitCount, tvLimitPrice, tvLimitTip, viewPriceBg);
    }
    // Reached only through a break, so id still holds the lookup that returned null, for example
    // R.id.view_price_bg when just that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
