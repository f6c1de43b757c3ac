/*
 * Inflates or wraps the gift_list_dialog layout and exposes its seven required child views as
 * public final fields. Both inflate overloads lead into bind, which is the only caller of the
 * private constructor. bind looks the IDs up in a fixed order and throws at the first one that is
 * absent, so a returned binding never holds a null view. getRoot returns the ConstraintLayout
 * under which every field was found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class GiftListDialogBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. Because bind casts its argument to ConstraintLayout, the
   * layout's outermost element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView bg;

  @NonNull
  public final TextView catchdoll;

  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final TextView redeemableforpoints;

  @NonNull
  public final Space space;

  private GiftListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView bg,
      @NonNull TextView catchdoll, @NonNull Guideline glLine, @NonNull ImageView ivClose,
      @NonNull RecyclerView recylerview, @NonNull TextView redeemableforpoints,
      @NonNull Space space) {
    this.rootView = rootView;
    this.bg = bg;
    this.catchdoll = catchdoll;
    this.glLine = glLine;
    this.ivClose = ivClose;
    this.recylerview = recylerview;
    this.redeemableforpoints = redeemableforpoints;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns parent
    // rather than the layout's root, and bind would then search the wrong view. Passing parent
    // still lets the root's layout attributes become layout params for that parent.
    View root = inflater.inflate(R.layout.gift_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftListDialogBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it at the first missing ID. If bg and
    // catchdoll resolve but gl_line does not, id is R.id.gl_line and the last four lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.bg;
      ShapeView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.catchdoll;
      TextView catchdoll = ViewBindings.findChildViewById(rootView, id);
      if (catchdoll == null) {
        break missingId;
      }

      id = R.id.gl_line;
      Guideline glLine = ViewBindings.findChildViewById(rootView, id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recylerview;
      RecyclerView recylerview = ViewBindings.findChildViewById(rootView, id);
      if (recylerview == null) {
        break missingId;
      }

      id = R.id.redeemableforpoints;
      TextView redeemableforpoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemableforpoints == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new GiftListDialogBinding((ConstraintLayout) rootView, bg, catchdoll, glLine, ivClose,
          recylerview, redeemableforpoints, space);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, so the message ends in
    // id/gl_line rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
