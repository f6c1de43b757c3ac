/*
 * Binds the dialog_update layout, holding a scrolling message area, two text fields, two ShapeText
 * views and two plain views as final fields. inflate builds the tree and hands it to bind. bind
 * resolves seven ids in order and constructs the binding only when all are present. The first
 * absent id is named in a NullPointerException.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any view class under base is accepted.
   */
  @NonNull
  public final View base;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  /**
   * Found independently of tvMsg; bind does not check that tv_msg sits inside this ScrollView.
   */
  @NonNull
  public final ScrollView scMsg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvVersionText;

  @NonNull
  public final View viewTop;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull ShapeText negative, @NonNull ShapeText positive, @NonNull ScrollView scMsg,
      @NonNull TextView tvMsg, @NonNull TextView tvVersionText, @NonNull View viewTop) {
    this.rootView = rootView;
    this.base = base;
    this.negative = negative;
    this.positive = positive;
    this.scMsg = scMsg;
    this.tvMsg = tvMsg;
    this.tvVersionText = tvVersionText;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached to here; the addView below does that and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id keeps the value of the lookup that returned null; with sc_msg and view_top both absent,
    // sc_msg is named because it is checked fourth of seven.
    missingId: {
      id = R.id.base;
      // A rootView that is not a ViewGroup makes every lookup return null, so base, checked first,
      // is the id reported.
      View base = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.sc_msg;
      ScrollView scMsg = ViewBindings.findChildViewById(rootView, id);
      if (scMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_version_text;
      TextView tvVersionText = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionText == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast runs after all seven lookups; a different root class raises a
      // ClassCastException here.
      return new DialogUpdateBinding((ConstraintLayout) rootView, base, negative, positive, scMsg,
          tvMsg, tvVersionText, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
