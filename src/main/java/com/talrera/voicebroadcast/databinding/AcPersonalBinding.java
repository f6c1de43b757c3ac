/*
 * Wraps the ac_personal layout in one object that holds its ConstraintLayout root and typed
 * references to 11 child views. Both inflate overloads end in bind, which looks up each view in
 * field order. bind either returns a fully populated instance or throws, naming the first id it
 * could not find.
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

import com.talrera.view.AutoToolbar;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

/**
 * The private constructor means bind is the only way to get an instance, so every field is known
 * to be non-null.
 */
public final class AcPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CusImageView and ShapeView fields are typed to those classes, so a layout that uses a plain
   * view under these ids fails at the assignment in bind.
   */
  @NonNull
  public final CusImageView civAvatar;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdTip;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNickTip;

  @NonNull
  public final ShapeView viewBg;

  /**
   * Assigns without checks, relying on the null tests already done in bind.
   */
  private AcPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView civAvatar,
      @NonNull ImageView ivJiantou, @NonNull View line1, @NonNull View line2,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvAvatar, @NonNull TextView tvId,
      @NonNull TextView tvIdTip, @NonNull TextView tvNick, @NonNull TextView tvNickTip,
      @NonNull ShapeView viewBg) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivJiantou = ivJiantou;
    this.line1 = line1;
    this.line2 = line2;
    this.toolbar = toolbar;
    this.tvAvatar = tvAvatar;
    this.tvId = tvId;
    this.tvIdTip = tvIdTip;
    this.tvNick = tvNick;
    this.tvNickTip = tvNickTip;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent, which bind
    // needs in order to cast it.
    View root = inflater.inflate(R.layout.ac_personal, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPersonalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was
    // missing.
    int id;
    // Any null lookup jumps past the return to the throw below. With line1 and tv_nick both
    // absent, only line1 is reported because it is checked first.
    missingId: {
      id = R.id.civ_avatar;
      CusImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_tip;
      TextView tvIdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTip == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_nick_tip;
      TextView tvNickTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNickTip == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ShapeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and otherwise throws
      // ClassCastException.
      return new AcPersonalBinding((ConstraintLayout) rootView, civAvatar, ivJiantou, line1, line2,
          toolbar, tvAvatar, tvId, tvIdTip, tvNick, tvNickTip, viewBg);
    }
    // Converts the int id to its full resource name, for example one ending in id/view_bg, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
