/*
 * Binds a layout whose root is the only view it holds: inflate() creates the view tree and hands
 * it to bind(), which wraps the root without looking up any children.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ruibin.szqq.R;

/**
 * Holds the views of R.layout.ac_mini_dialog, whose root is a ConstraintLayout.
 */
public final class AcMiniDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind().
   */
  private AcMiniDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMiniDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the view later
    // gets whatever default LayoutParams its container generates.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMiniDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.ac_mini_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMiniDialogBinding bind(@NonNull View rootView) {
    // No child lookups, so a null root is caught here rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new AcMiniDialogBinding((ConstraintLayout) rootView);
  }
}
