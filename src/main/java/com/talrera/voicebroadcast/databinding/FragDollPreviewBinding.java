/*
 * Wraps the views of the frag_doll_preview layout. The inflate methods build the tree from that
 * layout and always end in bind, which finds six required children by id and builds the binding
 * around the ConstraintLayout root. The references are set once in the private constructor and
 * never change.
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

public final class FragDollPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * civDollName is itself a ConstraintLayout nested under the root, so it is a container in the
   * layout rather than a single widget.
   */
  @NonNull
  public final ConstraintLayout civDollName;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPvDoll;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvPvDoll;

  /**
   * Declared as plain View, so any view class with id v_bubble passes the lookup.
   */
  @NonNull
  public final View vBubble;

  /**
   * Only bind calls this, and only once every child has been found.
   */
  private FragDollPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout civDollName, @NonNull ImageView ivLeft,
      @NonNull ImageView ivPvDoll, @NonNull ImageView ivRight, @NonNull TextView tvPvDoll,
      @NonNull View vBubble) {
    this.rootView = rootView;
    this.civDollName = civDollName;
    this.ivLeft = ivLeft;
    this.ivPvDoll = ivPvDoll;
    this.ivRight = ivRight;
    this.tvPvDoll = tvPvDoll;
    this.vBubble = vBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDollPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // parent is null here, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDollPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; attaching is done just below.
    View root = inflater.inflate(R.layout.frag_doll_preview, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDollPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run from civ_doll_name to v_bubble. The first one that returns null ends the block
    // with id still set to that child.
    missingId: {
      id = R.id.civ_doll_name;
      // The type comes from this assignment, so a view with id civ_doll_name that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout civDollName = ViewBindings.findChildViewById(rootView, id);
      if (civDollName == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_pv_doll;
      ImageView ivPvDoll = ViewBindings.findChildViewById(rootView, id);
      if (ivPvDoll == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_pv_doll;
      TextView tvPvDoll = ViewBindings.findChildViewById(rootView, id);
      if (tvPvDoll == null) {
        break missingId;
      }

      id = R.id.v_bubble;
      View vBubble = ViewBindings.findChildViewById(rootView, id);
      if (vBubble == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragDollPreviewBinding((ConstraintLayout) rootView, civDollName, ivLeft, ivPvDoll,
          ivRight, tvPvDoll, vBubble);
    }
    // Example: if iv_right is absent, id stays R.id.iv_right and the exception message ends with
    // package:id/iv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
