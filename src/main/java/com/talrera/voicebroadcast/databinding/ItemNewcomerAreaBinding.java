/*
 * Inflates or wraps the item_newcomer_area layout and keeps typed references to its root
 * ConstraintLayout and its six required child views. Both inflate overloads end in bind, the only
 * path that builds an instance: it looks up each child by ID and either returns a binding whose
 * view fields are all set or throws. Callers read the public final fields and use getRoot to add
 * or return the item's view.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is
 * assigned exactly once there.
 */
public final class ItemNewcomerAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final ShapeView svPriceBg;

  @NonNull
  public final ShapeText tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ComposeTextView tvPrice;

  private ItemNewcomerAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeView svBg, @NonNull ShapeView svPriceBg,
      @NonNull ShapeText tvGo, @NonNull TextView tvName, @NonNull ComposeTextView tvPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.svBg = svBg;
    this.svPriceBg = svPriceBg;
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
   * Inflates with no parent, so the root's layout_ attributes yield no LayoutParams until some
   * container adds the view.
   */
  @NonNull
  public static ItemNewcomerAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewcomerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies LayoutParams for the root, while attachToRoot stays false so that
    // adding happens only through the explicit branch below.
    View root = inflater.inflate(R.layout.item_newcomer_area, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewcomerAreaBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
      // id is reassigned before each lookup, so after a break it still holds the ID that failed;
      // with sv_bg present but sv_price_bg absent, the block stops there and never checks tv_go.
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

        id = R.id.sv_price_bg;
        ShapeView svPriceBg = ViewBindings.findChildViewById(rootView, id);
        if (svPriceBg == null) {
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

        // This line is reached only after all six lookups succeed, and the cast then requires the
        // inflated root to be a ConstraintLayout.
        return new ItemNewcomerAreaBinding((ConstraintLayout) rootView, ivImage, svBg, svPriceBg,
            tvGo, tvName, tvPrice);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
