/*
 * Binds the two required children of an inflated dialog_logout tree, looking up tv_cancel and then
 * tv_ok. inflate only inflates and hands the root to bind. bind builds the binding once both views
 * are found, or throws with the first missing ID.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruibin.szqq.R;

/**
 * Holds the views of R.layout.dialog_logout, whose root is a ConstraintLayout.
 */
public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the caller needs a cast to use any TextView methods.
   */
  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvOk;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull View tvCancel,
      @NonNull View tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are left unapplied; the three-argument
    // form gets LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the exception names the first one that is absent.
    int id;
    missingId: {
      // Checked first, so if both IDs are absent the error names tv_cancel.
      id = R.id.tv_cancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      View tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new DialogLogoutBinding((ConstraintLayout) rootView, tvCancel, tvOk);
    }
    // The local String and the block label share the name missingId; Java keeps labels and
    // variables in separate namespaces, so this compiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
