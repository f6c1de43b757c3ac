/*
 * Gives typed access to the views of the drive traffic dialog layout: three ImageViews, a Space
 * and a RecyclerView under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * delegate to bind, which finds the five children in order and throws a NullPointerException
 * naming the first absent id. Once built, the binding holds only final references, and getRoot
 * supplies the view to show.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.voicebroadcast.R;

public final class DialogDriveTrafficBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivBottom;

  /**
   * Typed as android.widget.Space, so the layout must use that class under iv_top or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space ivTop;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogDriveTrafficBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView close, @NonNull ImageView ivBottom, @NonNull Space ivTop,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriveTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriveTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is always the layout root that bind
    // expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_drive_traffic, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriveTrafficBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run base, close, iv_bottom, iv_top, rv_list; when several are missing, the earliest
    // in this order is reported.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_top;
      Space ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogDriveTrafficBinding((ConstraintLayout) rootView, base, close, ivBottom,
          ivTop, rvList);
    }
    // id is left at the failed lookup, so the message names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
