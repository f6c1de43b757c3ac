/*
 * Binds the six required views of the dialog_baji_begin layout to typed fields: an ImageView,
 * three ShapeText views, a Space and a TextView. inflate creates the tree from the layout and
 * hands it to bind. bind can also be given a root that was inflated elsewhere. bind fetches each
 * view by id beneath the root and, once all are found, passes them with the root to the private
 * constructor. If any one is missing, it throws NullPointerException with that view's resource
 * name instead.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogBajiBeginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeText time;

  @NonNull
  public final TextView tvTips;

  private DialogBajiBeginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ShapeText negative, @NonNull ShapeText positive, @NonNull Space space,
      @NonNull ShapeText time, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.base = base;
    this.negative = negative;
    this.positive = positive;
    this.space = space;
    this.time = time;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBajiBeginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root keeps no layout params from
    // a container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBajiBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_baji_begin, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, since the parent
      // is only checked by its annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBajiBeginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.base;
      // Each lookup searches the descendants of rootView. On a miss, id keeps the id just tried,
      // so the error below names exactly that view.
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

      id = R.id.space;
      // The Space is bound like the other views, so the layout must contain one with this id or
      // bind fails.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time;
      ShapeText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogBajiBeginBinding((ConstraintLayout) rootView, base, negative, positive, space,
          time, tvTips);
    }
    // For example, if tv_tips alone were missing, the five earlier lookups pass, id stays
    // R.id.tv_tips, and the message ends with "<package>:id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
