/*
 * Inflates the dialog_ww_trun_you_new layout, or wraps a view tree already inflated from it, and
 * exposes its root ConstraintLayout and five required child views as final fields. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find. A constructed binding therefore holds
 * five non-null references that stay fixed for its lifetime.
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

import com.talrera.view.CircleClock;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogWwTrunYouNewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final CircleClock ivClock;

  @NonNull
  public final TextView message;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  private DialogWwTrunYouNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull CircleClock ivClock, @NonNull TextView message, @NonNull ShapeText negative,
      @NonNull ShapeText positive) {
    this.rootView = rootView;
    this.base = base;
    this.ivClock = ivClock;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWwTrunYouNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWwTrunYouNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the returned view is the
    // layout's own root; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_ww_trun_you_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWwTrunYouNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after any break the variable holds the first id
    // whose view was absent, and no later id is searched.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      CircleClock ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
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

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogWwTrunYouNewBinding((ConstraintLayout) rootView, base, ivClock, message,
          negative, positive);
    }
    // getResourceName gives the id's "package:type/entry" form, so a missing R.id.iv_clock is
    // reported with a name ending in "id/iv_clock".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
