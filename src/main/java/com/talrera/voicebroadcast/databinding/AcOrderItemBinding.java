/*
 * Maps the ac_order_item layout to five typed child views and its ConstraintLayout root. The
 * inflate overloads inflate that layout and delegate to bind, which searches the tree for each id
 * in order and builds the immutable binding only if all five are found. When one is absent, bind
 * throws with that view's resource name. So any binding that exists has every field set.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class AcOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParameter;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so callers must go through bind, which guarantees non-null arguments.
   */
  private AcOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView civImg,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvParameter,
      @NonNull TextView tvPrice) {
    this.root = rootView;
    this.civImg = civImg;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvParameter = tvParameter;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received, typed as ConstraintLayout.
    return root;
  }

  @NonNull
  public static AcOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root loses its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ac_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOrderItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Lookups stop at the first null; with tv_name and tv_price both missing, only tv_name is
      // reported.
      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_parameter;
      TextView tvParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvParameter == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // An unchecked cast; a root of another type throws ClassCastException after all five lookups
      // pass.
      return new AcOrderItemBinding((ConstraintLayout) rootView, civImg, tvCount, tvName,
          tvParameter, tvPrice);
    }
    // For example a missing price view gives com.talrera.voicebroadcast:id/tv_price as the
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
