/*
 * Binds an inflated dialog_share_tips tree to its tv_xieyi TextView and btn_ok view. The inflate
 * overloads only inflate and delegate to bind. bind searches below the root for both IDs in order
 * and returns the binding, or throws with the first one it could not find.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruibin.szqq.R;

/**
 * Holds the views of R.layout.dialog_share_tips, whose root is a ConstraintLayout.
 */
public final class DialogShareTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Typed as View only, so a click listener can be set directly, but Button methods need a cast.
   */
  @NonNull
  public final View btnOk;

  private DialogShareTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvXieyi,
      @NonNull View btnOk) {
    this.rootView = rootView;
    this.tvXieyi = tvXieyi;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes yield no LayoutParams; passing a parent to
    // the other overload keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_share_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTipsBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the exception names the first one that is absent.
    int id;
    missingId: {
      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      // Reached only when tv_xieyi exists, so a layout lacking both views reports tv_xieyi.
      id = R.id.btn_ok;
      View btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogShareTipsBinding((ConstraintLayout) rootView, tvXieyi, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
