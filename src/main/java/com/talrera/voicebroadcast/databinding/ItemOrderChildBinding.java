/*
 * Binds the item_order_child layout, exposing its ConstraintLayout root, a CusImageView and two
 * TextViews as final fields. Inflation goes through bind, which resolves iv_wawa, tv_count and
 * tv_good_name in that order and throws for the first one absent, so no instance holds a null
 * view.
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

public final class ItemOrderChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivWawa;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodName;

  private ItemOrderChildBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivWawa,
      @NonNull TextView tvCount, @NonNull TextView tvGoodName) {
    this.rootView = rootView;
    this.ivWawa = ivWawa;
    this.tvCount = tvCount;
    this.tvGoodName = tvGoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there is no container-derived LayoutParams and no attachment; the caller adds
   * getRoot() itself.
   */
  @NonNull
  public static ItemOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderChildBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
      missingId: {
        // iv_wawa is checked first, so a layout without it throws before tv_count or tv_good_name
        // are looked at.
        id = R.id.iv_wawa;
        CusImageView ivWawa = ViewBindings.findChildViewById(rootView, id);
        if (ivWawa == null) {
          break missingId;
        }

        id = R.id.tv_count;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
          break missingId;
        }

        id = R.id.tv_good_name;
        TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodName == null) {
          break missingId;
        }

        // All three children were found; the cast adds the requirement that the root itself be a
        // ConstraintLayout.
        return new ItemOrderChildBinding((ConstraintLayout) rootView, ivWawa, tvCount, tvGoodName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
