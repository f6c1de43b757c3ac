/*
 * Holds typed references to the six id-bearing views of the share_new_live layout under a
 * ConstraintLayout root. These are two ImageViews, a CusImageView, two TextViews and one plain
 * View. Both inflate overloads produce the layout and hand it to bind. bind looks up the six views
 * in a fixed order and calls the private constructor only when none is missing, so every field of
 * an instance is non-null.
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

import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

/**
 * Use the static factory methods to create instances of this class.
 *
 * <p>This class was generated for the layout <code>@layout/share_new_live</code>. It contains
 * references to views with IDs, and binds the views for you to access them.</p>
 *
 */
public final class ShareNewLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBk;

  @NonNull
  public final CusImageView ivDoll;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vBase;

  private ShareNewLiveBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBk,
      @NonNull CusImageView ivDoll, @NonNull ImageView ivQrcode, @NonNull TextView tvDollName,
      @NonNull TextView tvTips, @NonNull View vBase) {
    this.root = root;
    this.ivBk = ivBk;
    this.ivDoll = ivDoll;
    this.ivQrcode = ivQrcode;
    this.tvDollName = tvDollName;
    this.tvTips = tvTips;
    this.vBase = vBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareNewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the return value is the layout root bind expects. Any
    // attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.share_new_live, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent is not
    // allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareNewLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bk;
      ImageView ivBk = ViewBindings.findChildViewById(rootView, id);
      if (ivBk == null) {
        break missingId;
      }

      id = R.id.iv_doll;
      CusImageView ivDoll = ViewBindings.findChildViewById(rootView, id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // Example: if iv_bk, iv_doll and iv_qrcode are found but tv_doll_name is not, id holds
      // R.id.tv_doll_name at the break and the exception names it.
      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_base;
      // Typed as plain View, so any view carrying v_base is accepted. For the typed lookups above,
      // a view of the wrong class fails with ClassCastException at assignment.
      View vBase = ViewBindings.findChildViewById(rootView, id);
      if (vBase == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ShareNewLiveBinding((ConstraintLayout) rootView, ivBk, ivDoll, ivQrcode,
          tvDollName, tvTips, vBase);
    }
    // Turns the last id tried into its package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
