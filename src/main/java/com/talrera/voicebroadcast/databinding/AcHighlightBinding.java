/*
 * Holds typed references to the eleven required views of the ac_highlight layout, including a
 * ViewPager2 and an empty-state group, under a ConstraintLayout root. Both inflate overloads build
 * the layout and delegate to bind. bind looks up each view by id, in field order, and either
 * constructs the binding or throws, naming the first id it could not find. All fields are final,
 * so a new binding is needed whenever the layout is inflated again.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrera.view.AutoToolbar;
import com.talrera.voicebroadcast.R;

public final class AcHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed ConstraintLayout, not LinearLayout, so the lookup in bind returns it as that class and a
   * LinearLayout under this id would fail the cast.
   */
  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMyHighlight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private; bind is the only path in and guarantees every argument is non-null.
   */
  private AcHighlightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownArrow,
      @NonNull ImageView ivDownload, @NonNull ImageView ivEmpty, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout llEmpty, @NonNull LinearLayout llIcon,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvMyHighlight,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vp) {
    this.root = rootView;
    this.ivDownArrow = ivDownArrow;
    this.ivDownload = ivDownload;
    this.ivEmpty = ivEmpty;
    this.ivShare = ivShare;
    this.llEmpty = llEmpty;
    this.llIcon = llIcon;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvMyHighlight = tvMyHighlight;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the returned root has no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; a non-null parent still supplies layout
    // params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.ac_highlight, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHighlightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is reassigned before every lookup, a break leaves it holding the id that failed.
    // Only the first absent view in this order, starting with iv_down_arrow, is ever reported.
    missingId: {
      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      ConstraintLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_my_highlight;
      TextView tvMyHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHighlight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. A root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new AcHighlightBinding((ConstraintLayout) rootView, ivDownArrow, ivDownload, ivEmpty,
          ivShare, llEmpty, llIcon, toolbar, tvEmpty, tvMyHighlight, tvTitle, vp);
    }
    // Resolves the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
