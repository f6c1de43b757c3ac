/*
 * Binds the five required views of the dialog_back_gift layout to typed final fields: four
 * ImageViews and one RecyclerView. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing root to bind. Both paths end in bind, which finds the
 * views under the root by id and builds the binding only when all five are present; otherwise it
 * throws.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.voicebroadcast.R;

public final class DialogBackGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvList;

  private DialogBackGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBase,
      @NonNull ImageView ivBottom, @NonNull ImageView ivCenter, @NonNull ImageView ivTop,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBase = ivBase;
    this.ivBottom = ivBottom;
    this.ivCenter = ivCenter;
    this.ivTop = ivTop;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where getRoot() goes
    // and which layout params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own ConstraintLayout even
    // when a parent is given. The attach step below then adds it itself.
    View root = inflater.inflate(R.layout.dialog_back_gift, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_base;
      // Lookups run in the order iv_base, iv_bottom, iv_center, iv_top, rv_list, and the first
      // miss ends the search. If both iv_center and rv_list were absent, only iv_center is
      // reported.
      ImageView ivBase = ViewBindings.findChildViewById(rootView, id);
      if (ivBase == null) {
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

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new DialogBackGiftBinding((ConstraintLayout) rootView, ivBase, ivBottom, ivCenter,
          ivTop, rvList);
    }
    // Turns the numeric id left in id into its full resource name, so the message names the view,
    // e.g. "<package>:id/iv_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
