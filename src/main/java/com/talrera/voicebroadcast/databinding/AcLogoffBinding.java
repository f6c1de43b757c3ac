/*
 * Gives typed access to the views of the ac_logoff layout, so callers do not look them up by id
 * one at a time. Both inflate overloads build the view tree from R.layout.ac_logoff and pass it to
 * bind; bind can also be called directly on a tree that was inflated elsewhere. bind finds seven
 * child views by id and only then runs the private constructor, so no instance exists with a
 * missing view. The fields are final, and the root is kept for getRoot.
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

import com.talrera.view.AutoToolbar;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class AcLogoffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeText stLeft;

  @NonNull
  public final ShapeText stRight;

  @NonNull
  public final ShapeView svBase;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final ShapeText tvRule;

  @NonNull
  public final TextView tvRuleCheck;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private AcLogoffBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText stLeft,
      @NonNull ShapeText stRight, @NonNull ShapeView svBase, @NonNull AutoToolbar toolbar,
      @NonNull ShapeText tvRule, @NonNull TextView tvRuleCheck, @NonNull TextView tvTips) {
    this.root = rootView;
    this.stLeft = stLeft;
    this.stRight = stRight;
    this.svBase = svBase;
    this.toolbar = toolbar;
    this.tvRule = tvRule;
    this.tvRuleCheck = tvRuleCheck;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, now typed as ConstraintLayout.
    return root;
  }

  @NonNull
  public static AcLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's XML
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent still supplies layout
    // params while addView below does the attaching; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.ac_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLogoffBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order; if both st_left and st_right were absent, only st_left
      // would be named in the exception.
      id = R.id.st_left;
      ShapeText stLeft = ViewBindings.findChildViewById(rootView, id);
      if (stLeft == null) {
        break missingId;
      }

      id = R.id.st_right;
      ShapeText stRight = ViewBindings.findChildViewById(rootView, id);
      if (stRight == null) {
        break missingId;
      }

      id = R.id.sv_base;
      ShapeView svBase = ViewBindings.findChildViewById(rootView, id);
      if (svBase == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      ShapeText tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_check;
      TextView tvRuleCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleCheck == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast needs the inflated root itself to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown, and only after all seven lookups have succeeded.
      return new AcLogoffBinding((ConstraintLayout) rootView, stLeft, stRight, svBase, toolbar,
          tvRule, tvRuleCheck, tvTips);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.talrera.voicebroadcast:id/tv_tips, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
