/*
 * Binds the dialog_share layout, whose root ConstraintLayout is exposed both through getRoot and
 * as the public clRoot field. The inflate overloads build the tree and hand it to bind. bind
 * resolves base, iv_close, ll_wx_haoyou, ll_wx_pengyouquan and tv_shareTitle in that order. At the
 * first one absent it throws a NullPointerException carrying that view's resource name.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  /**
   * Refers to the same object as rootView, so changes made through clRoot show through getRoot()
   * too.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llWxHaoyou;

  @NonNull
  public final LinearLayout llWxPengyouquan;

  @NonNull
  public final TextView tvShareTitle;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose,
      @NonNull LinearLayout llWxHaoyou, @NonNull LinearLayout llWxPengyouquan,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.base = base;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.llWxHaoyou = llWxHaoyou;
    this.llWxPengyouquan = llWxPengyouquan;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params while attaching is done separately below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // After a break, id is the last id assigned, which is the one whose lookup returned null.
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      // findChildViewById looks only below the root's children, so clRoot is taken as the root
      // itself by cast rather than by lookup. It has no null check, and a root that is not a
      // ConstraintLayout fails here with a ClassCastException once base has been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_wx_haoyou;
      LinearLayout llWxHaoyou = ViewBindings.findChildViewById(rootView, id);
      if (llWxHaoyou == null) {
        break missingId;
      }

      id = R.id.ll_wx_pengyouquan;
      LinearLayout llWxPengyouquan = ViewBindings.findChildViewById(rootView, id);
      if (llWxPengyouquan == null) {
        break missingId;
      }

      id = R.id.tv_shareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new DialogShareBinding((ConstraintLayout) rootView, base, clRoot, ivClose, llWxHaoyou,
          llWxPengyouquan, tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
