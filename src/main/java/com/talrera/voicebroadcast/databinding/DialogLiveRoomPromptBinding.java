/*
 * Gives typed access to the views of the dialog_live_room_prompt layout: its ConstraintLayout root
 * and ten children, a mix of platform, AppCompat and custom view classes. The inflate methods
 * create the tree and hand it to bind, which checks that each expected id exists before building
 * the object. The first missing id stops the lookup and produces an exception that names it, so no
 * partially filled instance is ever returned.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

/**
 * Created only by bind, so all ten child references are non-null whenever an instance exists.
 */
public final class DialogLiveRoomPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final CusImageView ivImage;

  @NonNull
  public final ShapeText stStart;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the views already found by bind and keeps them in final fields.
   */
  private DialogLiveRoomPromptBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView close, @NonNull ComposeTextView ctvCoin, @NonNull ImageView ivCheck,
      @NonNull CusImageView ivImage, @NonNull ShapeText stStart, @NonNull TextView tvLink,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvSure, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ctvCoin = ctvCoin;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.stStart = stStart;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  /**
   * Returns the root that was validated and cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the layout root that bind casts, even when
    // a parent is given. Adding the view to the parent happens afterwards.
    View root = inflater.inflate(R.layout.dialog_live_room_prompt, parent, false);
    // attachToParent set to true requires a non-null parent, because addView runs on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomPromptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go in field order, and the first one that returns null breaks here to the exception
    // code. With id still holding that view's id, the message names it. For example, if close and
    // tv_tips are both missing, the error reports close.
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ctv_coin;
      ComposeTextView ctvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // CusImageView is not checked separately; a view with this id of another class throws
      // ClassCastException at this assignment.
      CusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.st_start;
      ShapeText stStart = ViewBindings.findChildViewById(rootView, id);
      if (stStart == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached once every lookup succeeded. The cast requires the root of the bound view to
      // be a ConstraintLayout.
      return new DialogLiveRoomPromptBinding((ConstraintLayout) rootView, base, close, ctvCoin,
          ivCheck, ivImage, stStart, tvLink, tvName, tvSure, tvTips);
    }
    // Turns the numeric id into a name such as package:id/entry for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
