/*
 * Gives typed access to the five required views of the dialog_catch_fail layout: an ImageView, two
 * ShapeText views and two TextViews. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each view by id and returns a binding only when all five exist. Otherwise
 * it throws NullPointerException naming the first missing id. Each field is final and set once by
 * the private constructor, which only bind calls.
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
import com.talrera.voicebroadcast.R;

public final class DialogCatchFailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns this same instance each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView tvBaojiaTips;

  @NonNull
  public final TextView tvReverseTips;

  private DialogCatchFailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ShapeText negative, @NonNull ShapeText positive, @NonNull TextView tvBaojiaTips,
      @NonNull TextView tvReverseTips) {
    this.rootView = rootView;
    this.base = base;
    this.negative = negative;
    this.positive = positive;
    this.tvBaojiaTips = tvBaojiaTips;
    this.tvReverseTips = tvReverseTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatchFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the root gets layout params only when the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatchFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, and a non-null parent
    // still supplies matching layout params for it.
    View root = inflater.inflate(R.layout.dialog_catch_fail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatchFailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.base;
      // findChildViewById searches below rootView only, in the order base, negative, positive,
      // tv_baojia_tips, tv_reverse_tips; the first null stops the search.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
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

      id = R.id.tv_baojia_tips;
      TextView tvBaojiaTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBaojiaTips == null) {
        break missingId;
      }

      id = R.id.tv_reverse_tips;
      // Checked last, so it is reported only when the four earlier views are all present.
      TextView tvReverseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReverseTips == null) {
        break missingId;
      }

      // Cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown even though every view was found.
      return new DialogCatchFailBinding((ConstraintLayout) rootView, base, negative, positive,
          tvBaojiaTips, tvReverseTips);
    }
    // For example, a layout without tv_baojia_tips leaves id at R.id.tv_baojia_tips, and the
    // message ends in "<package>:id/tv_baojia_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
