/*
 * Binds the dialog_recommend layout's seven required children, among them custom CusImageView,
 * ComposeTextView and ShapeText views, to public final fields under a ConstraintLayout root.
 * Either inflate overload hands the new view to bind. bind searches the ids in a fixed order and
 * builds the binding only when every lookup succeeds. A missing view stops the search and raises a
 * NullPointerException whose message names the resource, not the field.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogRecommendBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, so getRoot and any caller holding that view refer to
   * one instance.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView base;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ComposeTextView tvPrice;

  @NonNull
  public final ShapeText tvSure;

  private DialogRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull CusImageView civImg, @NonNull ImageButton close, @NonNull Space space,
      @NonNull TextView tvName, @NonNull ComposeTextView tvPrice, @NonNull ShapeText tvSure) {
    this.rootLayout = rootView;
    this.base = base;
    this.civImg = civImg;
    this.close = close;
    this.space = space;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up LayoutParams from that
    // parent. Adding it afterwards keeps attachment under this method's control. A true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run base, civ_img, close, space, tv_name, tv_price, tv_sure. Example: if tv_name is
    // missing, the first four succeed, id is left at R.id.tv_name and the last two are never
    // checked.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.tv_sure;
      ShapeText tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Every child reference is non-null by this point; only the cast of the root can still fail.
      return new DialogRecommendBinding((ConstraintLayout) rootView, base, civImg, close, space,
          tvName, tvPrice, tvSure);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_name reports as
    // ...:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
