/*
 * Binds R.layout.dialog_clean_msg by finding message, title, negative and positive below the root,
 * in that order. inflate() feeds bind(), which either builds the binding with all four or throws
 * naming the first absent ID.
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
 * Holds the views of R.layout.dialog_clean_msg, whose root is a ConstraintLayout.
 */
public final class DialogCleanMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only message is a plain View; any view type at that ID is accepted.
   */
  @NonNull
  public final View message;

  /**
   * title, negative and positive must be TextViews or subclasses, or bind() throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  /**
   * Private; bind() is the only caller and passes it four non-null children.
   */
  private DialogCleanMsgBinding(@NonNull ConstraintLayout rootView, @NonNull View message,
      @NonNull TextView title, @NonNull TextView negative, @NonNull TextView positive) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCleanMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; getRoot() has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_clean_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanMsgBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the exception names the first one that is absent.
    int id;
    missingId: {
      // IDs are looked up in declaration order; with message and positive both missing, the
      // exception names message.
      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // The root is cast only here, after all four children were found.
      return new DialogCleanMsgBinding((ConstraintLayout) rootView, message, title, negative,
          positive);
    }
    // getResourceName gives the package:id/name form, so the message carries the full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
