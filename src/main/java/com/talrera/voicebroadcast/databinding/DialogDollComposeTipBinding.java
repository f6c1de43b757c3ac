/*
 * Binds the dialog_doll_compose_tip layout, keeping its ConstraintLayout root and eight required
 * children, one of them typed only as View. Inflation and binding are split: inflate builds the
 * tree and bind resolves every child in order, throwing for the first missing id or constructing
 * the binding once all are found.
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

public final class DialogDollComposeTipBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View base;

  /**
   * Each public field is final and set once to the view that has the matching id under the root.
   */
  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivDollImage;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView message;

  /**
   * A TextView here, unlike the ShapeText positive buttons in the other dialog bindings.
   */
  @NonNull
  public final TextView positive;

  /**
   * Private, so instances exist only once bind has found all eight children.
   */
  private DialogDollComposeTipBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull ImageView ivBottom, @NonNull ImageView ivCenter, @NonNull ImageView ivDollImage,
      @NonNull ImageView ivHead, @NonNull ImageView ivTitle, @NonNull TextView message,
      @NonNull TextView positive) {
    this.rootView = rootView;
    this.base = base;
    this.ivBottom = ivBottom;
    this.ivCenter = ivCenter;
    this.ivDollImage = ivDollImage;
    this.ivHead = ivHead;
    this.ivTitle = ivTitle;
    this.message = message;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDollComposeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollComposeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout root rather than the parent, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_doll_compose_tip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDollComposeTipBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the error path with id set to that failing id.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_doll_image;
      ImageView ivDollImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDollImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new DialogDollComposeTipBinding((ConstraintLayout) rootView, base, ivBottom, ivCenter,
          ivDollImage, ivHead, ivTitle, message, positive);
    }
    // Reports the first missing id in order; e.g. if iv_head is missing, base, iv_bottom,
    // iv_center and iv_doll_image resolve first, then iv_head is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
