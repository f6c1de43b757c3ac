/*
 * Inflates or wraps the gift_list_dialog_item layout and holds its six required child views in
 * public final fields, among them CusImageView and ShapeText. inflate always delegates to bind,
 * which resolves the IDs in declaration order. bind either builds the binding with every view
 * present or throws NullPointerException naming the first missing ID.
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

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class GiftListDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView avatar;

  @NonNull
  public final Space base;

  @NonNull
  public final ImageView ivLack;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ShapeText wwZhibojianLihejiTanchuangXuanta;

  private GiftListDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView avatar, @NonNull Space base, @NonNull ImageView ivLack,
      @NonNull TextView name, @NonNull TextView price,
      @NonNull ShapeText wwZhibojianLihejiTanchuangXuanta) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.base = base;
    this.ivLack = ivLack;
    this.name = name;
    this.price = price;
    this.wwZhibojianLihejiTanchuangXuanta = wwZhibojianLihejiTanchuangXuanta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach, so the returned root has
    // no layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_list_dialog_item, parent, false);
    // parent has to be non-null on this path. The root is appended as parent's last child only
    // after inflation has returned it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftListDialogItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the view that was not found.
    // For example, it is R.id.name if avatar, base and iv_lack resolved but name did not.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById looks among rootView's children rather than at rootView itself and
      // returns null when nothing matches, which triggers the break.
      CusImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.base;
      Space base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_lack;
      ImageView ivLack = ViewBindings.findChildViewById(rootView, id);
      if (ivLack == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ww_zhibojian_liheji_tanchuang_xuanta;
      ShapeText wwZhibojianLihejiTanchuangXuanta = ViewBindings.findChildViewById(rootView, id);
      if (wwZhibojianLihejiTanchuangXuanta == null) {
        break missingId;
      }

      // Reachable only with all six views non-null. rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new GiftListDialogItemBinding((ConstraintLayout) rootView, avatar, base, ivLack, name,
          price, wwZhibojianLihejiTanchuangXuanta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
