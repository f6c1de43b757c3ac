/*
 * Wraps the views of the fr_showbox_item layout: a ConstraintLayout root and seven required
 * children. inflate builds the tree from that layout and passes its root to bind, which looks the
 * children up by id in a fixed order and passes them to the private constructor. The binding keeps
 * these references in final fields and returns the root from getRoot.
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

import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class FrShowboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final TextView ctv;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ShapeText svSelected;

  @NonNull
  public final TextView tvDesc;

  /**
   * tvPrice is a ShapeText, not a plain TextView, so the view with id tv_price must be of that
   * class.
   */
  @NonNull
  public final ShapeText tvPrice;

  /**
   * Reached only from bind, after all seven lookups returned non-null.
   */
  private FrShowboxItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull TextView ctv, @NonNull ImageView ivCoin, @NonNull ImageView ivSelected,
      @NonNull ShapeText svSelected, @NonNull TextView tvDesc, @NonNull ShapeText tvPrice) {
    this.rootView = rootView;
    this.base = base;
    this.ctv = ctv;
    this.ivCoin = ivCoin;
    this.ivSelected = ivSelected;
    this.svSelected = svSelected;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrShowboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrShowboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then attaching by hand lets a caller pass a parent only for layout
    // parameters: with attachToParent false the root is sized for parent but not added, and the
    // caller can add it later.
    View root = inflater.inflate(R.layout.fr_showbox_item, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrShowboxItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // After a break, id still holds the id of the lookup that failed, and the code after the block
    // uses it for the error.
    missingId: {
      id = R.id.base;
      // The lookup is generic, with its type taken from this assignment, so a view with id base
      // that is not a ShapeView throws ClassCastException here.
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.ctv;
      TextView ctv = ViewBindings.findChildViewById(rootView, id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.sv_selected;
      ShapeText svSelected = ViewBindings.findChildViewById(rootView, id);
      if (svSelected == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ShapeText tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FrShowboxItemBinding((ConstraintLayout) rootView, base, ctv, ivCoin, ivSelected,
          svSelected, tvDesc, tvPrice);
    }
    // Example: if only tv_desc is missing, the first five lookups succeed, id becomes
    // R.id.tv_desc, tv_price is never checked, and the message ends with package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
