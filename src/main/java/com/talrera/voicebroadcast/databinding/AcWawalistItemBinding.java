/*
 * Binds the views of the ac_wawalist_item layout to typed fields. inflate creates the tree,
 * attaches it only when asked, and passes the root to bind. bind finds five required children by
 * id, takes rlRoot directly from the root, and throws naming the first id it could not find.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class AcWawalistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Refers to the same object as rootView and getRoot, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ShapeText stNumber;

  @NonNull
  public final ShapeText tvBjCount;

  private AcWawalistItemBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView civImg,
      @NonNull ImageView ivButton, @NonNull ImageView ivStatus, @NonNull ConstraintLayout rlRoot,
      @NonNull ShapeText stNumber, @NonNull ShapeText tvBjCount) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.ivButton = ivButton;
    this.ivStatus = ivStatus;
    this.rlRoot = rlRoot;
    this.stNumber = stNumber;
    this.tvBjCount = tvBjCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWawalistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWawalistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_wawalist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWawalistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every search, so after a break it names the missing view; rlRoot
    // needs no search and never causes a break.
    missingId: {
      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.iv_button;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The root is taken by cast instead of searched for, because findChildViewById looks only
      // below rootView and would not return the root itself.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.st_number;
      ShapeText stNumber = ViewBindings.findChildViewById(rootView, id);
      if (stNumber == null) {
        break missingId;
      }

      id = R.id.tv_bj_count;
      ShapeText tvBjCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBjCount == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlRoot, so both fields end up
      // holding the same instance.
      return new AcWawalistItemBinding((ConstraintLayout) rootView, civImg, ivButton, ivStatus,
          rlRoot, stNumber, tvBjCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
