/*
 * Builds a typed holder for the item_newcomer_limit layout: its ConstraintLayout root plus five
 * child views found by ID. Either inflate overload hands the new hierarchy to bind, and only bind
 * constructs the object, so a returned binding has no null view. Unlike the newcomer area item
 * there is no sv_price_bg lookup, so a layout lacking that ID still binds.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class ItemNewcomerLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final ShapeText tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ComposeTextView tvPrice;

  private ItemNewcomerLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeView svBg, @NonNull ShapeText tvGo,
      @NonNull TextView tvName, @NonNull ComposeTextView tvPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.svBg = svBg;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; the caller attaches the
   * returned root.
   */
  @NonNull
  public static ItemNewcomerLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewcomerLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because passing true would return the parent rather
    // than this layout's root, and bind would then search the wrong hierarchy.
    View root = inflater.inflate(R.layout.item_newcomer_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewcomerLimitBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
      // Lookups run in field order iv_image, sv_bg, tv_go, tv_name, tv_price; if both tv_go and
      // tv_price are absent, only tv_go is reported because the block exits at the first null.
      missingId: {
        id = R.id.iv_image;
        ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
          break missingId;
        }

        id = R.id.sv_bg;
        ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
        if (svBg == null) {
          break missingId;
        }

        id = R.id.tv_go;
        ShapeText tvGo = ViewBindings.findChildViewById(rootView, id);
        if (tvGo == null) {
          break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
          break missingId;
        }

        id = R.id.tv_price;
        ComposeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
          break missingId;
        }

        return new ItemNewcomerLimitBinding((ConstraintLayout) rootView, ivImage, svBg, tvGo,
            tvName, tvPrice);
      }
      // getResourceName returns the package:type/entry form, so a missing tv_name yields a message
      // ending in ":id/tv_name".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
