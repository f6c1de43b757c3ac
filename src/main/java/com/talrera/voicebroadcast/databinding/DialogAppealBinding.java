/*
 * Holds typed references to the views of the dialog_appeal layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and either builds an instance or
 * throws, naming the first id it could not find. Every field is set once in the private
 * constructor, which only bind calls, so a returned binding holds no null view. The layout root
 * must be a ConstraintLayout, and it is exposed both through getRoot and as fullContent.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class DialogAppealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView bg;

  @NonNull
  public final ConstraintLayout contentFrame;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ConstraintLayout fullContent;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvTitle;

  private DialogAppealBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView bg,
      @NonNull ConstraintLayout contentFrame, @NonNull EditText etReason,
      @NonNull ConstraintLayout fullContent, @NonNull ShapeText negative,
      @NonNull ShapeText positive, @NonNull RecyclerView rvReason, @NonNull Space space,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.contentFrame = contentFrame;
    this.etReason = etReason;
    this.fullContent = fullContent;
    this.negative = negative;
    this.positive = positive;
    this.rvReason = rvReason;
    this.space = space;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params, so whoever later adds getRoot() to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout's own root rather than the
    // parent. Passing the parent still lets the root get layout params that fit that parent.
    // Attaching, if asked for, happens next by hand.
    View root = inflater.inflate(R.layout.dialog_appeal, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent makes this
      // call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      // findChildViewById searches only the descendants of rootView, never rootView itself, which
      // is why fullContent below is taken from the root directly instead of looked up.
      ShapeView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content_frame;
      ConstraintLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout; that
      // happens before negative, positive and the later views are checked.
      ConstraintLayout fullContent = (ConstraintLayout) rootView;

      id = R.id.negative;
      ShapeText negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAppealBinding((ConstraintLayout) rootView, bg, contentFrame, etReason,
          fullContent, negative, positive, rvReason, space, tvTitle);
    }
    // getResourceName returns the full resource name. For example, if only et_reason were absent,
    // the first two lookups pass, id is left at R.id.et_reason, and the message ends in
    // "<package>:id/et_reason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
