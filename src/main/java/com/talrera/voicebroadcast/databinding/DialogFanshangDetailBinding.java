/*
 * Gives typed access to the probability detail dialog layout: a ShapeView background, a close
 * ImageView, a RecyclerView and five TextViews under a ConstraintLayout root. Either inflate
 * overload inflates the layout resource and passes the root to bind. bind resolves the eight
 * children one at a time in a fixed order and returns a binding only if every lookup succeeds;
 * otherwise it throws a NullPointerException that names the first missing id. getRoot returns the
 * root to use as dialog content, and the public final fields give direct access to the children
 * afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

/**
 * 概率详情
 */
public final class DialogFanshangDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The five TextView fields share one declared type, so any TextView subclass in the layout
   * satisfies these lookups.
   */
  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointValue;

  @NonNull
  public final TextView tvProbability;

  @NonNull
  public final TextView tvProbabilityValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogFanshangDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView close, @NonNull RecyclerView rvList, @NonNull TextView tvPoint,
      @NonNull TextView tvPointValue, @NonNull TextView tvProbability,
      @NonNull TextView tvProbabilityValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.rvList = rvList;
    this.tvPoint = tvPoint;
    this.tvPointValue = tvPointValue;
    this.tvProbability = tvProbability;
    this.tvProbabilityValue = tvProbabilityValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanshangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanshangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root; parent, when given,
    // only supplies layout params for it.
    View root = inflater.inflate(R.layout.dialog_fanshang_detail, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanshangDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Eight lookups run base, close, rv_list, tv_point, tv_point_value, tv_probability,
    // tv_probability_value, tv_title; if tv_point and tv_title are both missing, only tv_point is
    // reported.
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // rvList is typed as RecyclerView, so the layout must place a RecyclerView or one of its
      // subclasses under rv_list, or this assignment throws ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_value;
      TextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      id = R.id.tv_probability;
      TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.tv_probability_value;
      TextView tvProbabilityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProbabilityValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast requires the root element to be a
      // ConstraintLayout.
      return new DialogFanshangDetailBinding((ConstraintLayout) rootView, base, close, rvList,
          tvPoint, tvPointValue, tvProbability, tvProbabilityValue, tvTitle);
    }
    // The resource name comes from the id that failed, since id is assigned right before each
    // lookup and not changed after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
