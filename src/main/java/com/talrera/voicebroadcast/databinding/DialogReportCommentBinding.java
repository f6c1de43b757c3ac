/*
 * Binds an inflated dialog_report_comment tree to four required children: a content TextView,
 * negative and positive views, and a reason EditText. inflate always inflates detached and defers
 * to bind. bind looks up the four IDs in that order and builds the binding only when all are
 * present. Otherwise it throws with the first absent ID.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruibin.szqq.R;

/**
 * Holds the views of R.layout.dialog_report_comment, whose root is a ConstraintLayout.
 */
public final class DialogReportCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * negative and positive are typed only as View, so only View methods, such as setting a click
   * listener, are usable without a cast.
   */
  @NonNull
  public final View negative;

  @NonNull
  public final View positive;

  /**
   * The binding never reads this field, so any text typed into it must be taken out by the caller.
   */
  @NonNull
  public final EditText etReason;

  /**
   * Private; each argument has already passed its null check in bind.
   */
  private DialogReportCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull View negative, @NonNull View positive,
      @NonNull EditText etReason) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.negative = negative;
    this.positive = positive;
    this.etReason = etReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_report_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportCommentBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the exception names the first one that is absent.
    int id;
    missingId: {
      // Lookups run tv_content, negative, positive, et_reason. If, say, negative and et_reason are
      // both missing, the exception names negative, because the block is left at the first
      // failure.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.negative;
      View negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      View positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view other than a
      // ConstraintLayout.
      return new DialogReportCommentBinding((ConstraintLayout) rootView, tvContent, negative,
          positive, etReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
