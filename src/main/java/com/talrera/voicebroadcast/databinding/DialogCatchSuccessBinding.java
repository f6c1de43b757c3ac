/*
 * Inflates or wraps the dialog_catch_success layout and holds typed references to its thirteen
 * child views plus the root. Callers either inflate through one of the two inflate methods or hand
 * an existing view to bind; both paths end in bind, which checks the children in a fixed order and
 * builds the binding only when every one is present. The instance keeps no other state, and its
 * fields never change after construction, so one binding stays tied to one view tree.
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

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogCatchSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null: it is set once by the private constructor to the view
   * that carries the matching id inside the root.
   */
  @NonNull
  public final ImageView base;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageView ivAnimGuang;

  @NonNull
  public final ImageView ivBfh;

  @NonNull
  public final ShapeText ivClose;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivYfsBg;

  @NonNull
  public final TextView message;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final ComposeTextView stShang;

  @NonNull
  public final TextView tvReversePeople;

  @NonNull
  public final TextView tvReverseTips;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after all thirteen
   * lookups have returned a view.
   */
  private DialogCatchSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull CusImageView civImg, @NonNull ImageView ivAnimGuang, @NonNull ImageView ivBfh,
      @NonNull ShapeText ivClose, @NonNull ImageView ivSwitch, @NonNull ImageView ivYfsBg,
      @NonNull TextView message, @NonNull ShapeText negative, @NonNull ShapeText positive,
      @NonNull ComposeTextView stShang, @NonNull TextView tvReversePeople,
      @NonNull TextView tvReverseTips) {
    this.rootView = rootView;
    this.base = base;
    this.civImg = civImg;
    this.ivAnimGuang = ivAnimGuang;
    this.ivBfh = ivBfh;
    this.ivClose = ivClose;
    this.ivSwitch = ivSwitch;
    this.ivYfsBg = ivYfsBg;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.stShang = stShang;
    this.tvReversePeople = tvReversePeople;
    this.tvReverseTips = tvReverseTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without a container's layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // rather than the layout's own root, and bind needs the layout root; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_catch_success, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatchSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break,
    // skipping the constructor call at the end of the block.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed; e.g.
      // if base and civ_img are found but iv_anim_guang is not, the exception names iv_anim_guang.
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

      id = R.id.iv_anim_guang;
      ImageView ivAnimGuang = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimGuang == null) {
        break missingId;
      }

      id = R.id.iv_bfh;
      ImageView ivBfh = ViewBindings.findChildViewById(rootView, id);
      if (ivBfh == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ShapeText ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_yfs_bg;
      ImageView ivYfsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivYfsBg == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      ShapeText negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.st_shang;
      ComposeTextView stShang = ViewBindings.findChildViewById(rootView, id);
      if (stShang == null) {
        break missingId;
      }

      id = R.id.tv_reverse_people;
      TextView tvReversePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvReversePeople == null) {
        break missingId;
      }

      id = R.id.tv_reverse_tips;
      TextView tvReverseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReverseTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a bound view of another
      // type fails here with ClassCastException.
      return new DialogCatchSuccessBinding((ConstraintLayout) rootView, base, civImg, ivAnimGuang,
          ivBfh, ivClose, ivSwitch, ivYfsBg, message, negative, positive, stShang, tvReversePeople,
          tvReverseTips);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name so the
    // exception message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
