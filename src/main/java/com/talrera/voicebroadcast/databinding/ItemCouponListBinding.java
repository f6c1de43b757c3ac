/*
 * Inflates or wraps the item_coupon_list layout and exposes two ImageViews and a TextView from it.
 * The inflate overloads create the view tree and hand it to bind, which resolves iv_coupon,
 * iv_select and tv_tip in that order. bind refuses to build a binding unless all three are
 * present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.voicebroadcast.R;

public final class ItemCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTip;

  private ItemCouponListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoupon,
      @NonNull ImageView ivSelect, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCoupon = ivCoupon;
    this.ivSelect = ivSelect;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching. The caller is
    // responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    // On a failed lookup the block is left with id naming that view. For example, id is
    // R.id.iv_select when iv_coupon resolved but iv_select did not, and tv_tip is never searched.
    int id;
    missingId: {
      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemCouponListBinding((ConstraintLayout) rootView, ivCoupon, ivSelect, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of the three IDs fails here at bind time, with the resource name in the
    // message, rather than later when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
