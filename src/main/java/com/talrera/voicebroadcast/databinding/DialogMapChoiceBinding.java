/*
 * Binds the views of an inflated dialog_map_choice tree: a cancel view and a RecyclerView. Both
 * inflate overloads end in bind. bind finds tv_cancel and then rv beneath the root and returns a
 * binding holding them, or throws with the first ID not found.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruibin.szqq.R;

/**
 * Holds the views of R.layout.dialog_map_choice, whose root is a ConstraintLayout.
 */
public final class DialogMapChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View tvCancel;

  /**
   * Handed over exactly as found; the binding sets no adapter or layout manager, so the caller
   * must supply both.
   */
  @NonNull
  public final RecyclerView rv;

  private DialogMapChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull View tvCancel,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, and the XML root's
    // layout_ attributes have no parent to produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_map_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapChoiceBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the exception names the first one that is absent.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after tv_cancel was found, so a missing rv makes the exception name rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, as getRoot's return type requires; any
      // other root throws ClassCastException here.
      return new DialogMapChoiceBinding((ConstraintLayout) rootView, tvCancel, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
