/*
 * Binds the fr_mainwawa_item layout to typed fields. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent, and passes it to bind. bind looks up sixteen child views
 * by id in a fixed order. If all are found it builds an instance holding them plus the
 * ConstraintLayout root; otherwise it throws, naming the first id it could not find. Every field
 * is set once in the constructor, so callers read the public fields only after bind has succeeded.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class FrMainwawaItemBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. It is the view passed to bind, cast to
   * ConstraintLayout, and getRoot returns it so callers can place it in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CusImageView ivDoll;

  @NonNull
  public final CusImageView ivMarketingIcon;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final ShapeText presaleTv;

  @NonNull
  public final ShapeText stSign;

  @NonNull
  public final ShapeView sv2;

  @NonNull
  public final ShapeText tvBjCount;

  @NonNull
  public final TextView tvCoinBi;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final ShapeText tvEnsureCatch;

  @NonNull
  public final ShapeText tvMachineNo;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ShapeText tvScore;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after every lookup
   * returned non-null, which is what backs the NonNull marks on the public fields.
   */
  private FrMainwawaItemBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivDoll,
      @NonNull CusImageView ivMarketingIcon, @NonNull LinearLayout llCoin,
      @NonNull ShapeText presaleTv, @NonNull ShapeText stSign, @NonNull ShapeView sv2,
      @NonNull ShapeText tvBjCount, @NonNull TextView tvCoinBi, @NonNull TextView tvDollName,
      @NonNull ShapeText tvEnsureCatch, @NonNull ShapeText tvMachineNo,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice, @NonNull ShapeText tvScore,
      @NonNull View viewBottom, @NonNull View viewLine) {
    this.root = rootView;
    this.ivDoll = ivDoll;
    this.ivMarketingIcon = ivMarketingIcon;
    this.llCoin = llCoin;
    this.presaleTv = presaleTv;
    this.stSign = stSign;
    this.sv2 = sv2;
    this.tvBjCount = tvBjCount;
    this.tvCoinBi = tvCoinBi;
    this.tvDollName = tvDollName;
    this.tvEnsureCatch = tvEnsureCatch;
    this.tvMachineNo = tvMachineNo;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrMainwawaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrMainwawaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout's own root rather
    // than the parent, which is the view bind needs. The parent, if given, still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.fr_mainwawa_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null and throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrMainwawaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the throw below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.iv_doll;
      // The result type is inferred from the local's declared type, so a view of the wrong class
      // under this id fails with ClassCastException here rather than yielding null.
      CusImageView ivDoll = ViewBindings.findChildViewById(rootView, id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.iv_marketingIcon;
      CusImageView ivMarketingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketingIcon == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.presale_tv;
      ShapeText presaleTv = ViewBindings.findChildViewById(rootView, id);
      if (presaleTv == null) {
        break missingId;
      }

      id = R.id.st_sign;
      ShapeText stSign = ViewBindings.findChildViewById(rootView, id);
      if (stSign == null) {
        break missingId;
      }

      id = R.id.sv_2;
      ShapeView sv2 = ViewBindings.findChildViewById(rootView, id);
      if (sv2 == null) {
        break missingId;
      }

      id = R.id.tv_bj_count;
      ShapeText tvBjCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBjCount == null) {
        break missingId;
      }

      id = R.id.tv_coin_bi;
      TextView tvCoinBi = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBi == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_ensure_catch;
      ShapeText tvEnsureCatch = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsureCatch == null) {
        break missingId;
      }

      id = R.id.tv_machine_no;
      ShapeText tvMachineNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineNo == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_score;
      ShapeText tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child id was found.
      return new FrMainwawaItemBinding((ConstraintLayout) rootView, ivDoll, ivMarketingIcon,
          llCoin, presaleTv, stSign, sv2, tvBjCount, tvCoinBi, tvDollName, tvEnsureCatch,
          tvMachineNo, tvOriginPrice, tvPrice, tvScore, viewBottom, viewLine);
    }
    // Turns the numeric id into its full resource name; e.g. a missing iv_doll gives a message
    // ending in a name of the form package:id/iv_doll. Lookups stop at the first null, so only one
    // id is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
