/*
 * Gives typed access to the fans dialog layout: three ImageViews, a ShapeText, a TextView and an
 * AppCompatTextView under a ConstraintLayout root. The inflate overloads inflate the layout and
 * pass the root to bind; bind resolves the six children in order and builds the binding only when
 * all of them exist. A missing child becomes a NullPointerException carrying that view's resource
 * name, so a layout change that drops or renames an id fails at bind time rather than later when
 * the field is used.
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

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ShapeText tvCopy;

  @NonNull
  public final TextView tvSave;

  /**
   * Declared as AppCompatTextView, which is narrower than TextView, so the layout must inflate
   * that class or one of its subclasses under tv_wechat.
   */
  @NonNull
  public final AppCompatTextView tvWechat;

  /**
   * Private; bind passes the six views only after each one has been checked for null.
   */
  private DialogFansBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivTop, @NonNull ShapeText tvCopy,
      @NonNull TextView tvSave, @NonNull AppCompatTextView tvWechat) {
    this.rootView = rootView;
    this.close = close;
    this.ivQrcode = ivQrcode;
    this.ivTop = ivTop;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always receives the layout root; parent is used only
    // to build its layout params.
    View root = inflater.inflate(R.layout.dialog_fans, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFansBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Order of lookups is close, iv_qrcode, iv_top, tv_copy, tv_save, tv_wechat; if iv_top and
    // tv_save are both missing, the error names iv_top.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      ShapeText tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      // The generic result is cast at this assignment, so a plain TextView under tv_wechat throws
      // ClassCastException instead of returning null.
      AppCompatTextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a ConstraintLayout root.
      return new DialogFansBinding((ConstraintLayout) rootView, close, ivQrcode, ivTop, tvCopy,
          tvSave, tvWechat);
    }
    // id still holds the id that failed, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
