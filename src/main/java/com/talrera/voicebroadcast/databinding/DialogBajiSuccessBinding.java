/*
 * Binds the three required views of the dialog_baji_success layout: one ImageView and two
 * ShapeText views. inflate builds the tree and forwards its root to bind, which can also be called
 * directly on an existing root. bind finds each view by id among the root's descendants and builds
 * the binding only when all three are present.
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

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogBajiSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  private DialogBajiSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ShapeText negative, @NonNull ShapeText positive) {
    this.rootView = rootView;
    this.base = base;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBajiSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the layout's root are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBajiSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own top view; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_baji_success, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and parent null throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBajiSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.base;
      // Checks run base, negative, positive. If positive were the only one absent, the first two
      // pass and id stays R.id.positive, so the message names positive.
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even though all
      // three views were found.
      return new DialogBajiSuccessBinding((ConstraintLayout) rootView, base, negative, positive);
    }
    // getResourceName gives the full name such as "<package>:id/negative", which is appended to
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
