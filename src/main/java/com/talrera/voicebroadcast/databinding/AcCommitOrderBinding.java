/*
 * Holds typed references to the seventeen required views of the ac_commit_order layout, plus its
 * ConstraintLayout root, so callers can reach them without their own lookups. Either inflate
 * overload builds the layout and passes it to bind. bind finds each view by id and hands all of
 * them to the private constructor. bind can also wrap a hierarchy that was inflated elsewhere.
 * Every field is final and set once, so each binding describes one inflated hierarchy. A missing
 * view makes bind throw rather than return a partial binding.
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

import com.talrera.view.AutoToolbar;
import com.talrera.view.ComposeTextView;
import com.talrera.view.MaxHeightRecyclerView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class AcCommitOrderBinding implements ViewBinding {
  /**
   * Top of the hierarchy, kept private and exposed only through getRoot. It is typed
   * ConstraintLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout bnAli;

  @NonNull
  public final LinearLayout bnWx;

  @NonNull
  public final LinearLayout frame;

  /**
   * Declared as a plain View rather than an ImageView, so callers get only View methods here
   * unless they cast.
   */
  @NonNull
  public final View ivAddress;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final MaxHeightRecyclerView rvList;

  @NonNull
  public final ShapeText stPay;

  @NonNull
  public final ShapeView svBase;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ComposeTextView tvPriceSum;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every one of
   * these arguments.
   */
  private AcCommitOrderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bnAli,
      @NonNull LinearLayout bnWx, @NonNull LinearLayout frame, @NonNull View ivAddress,
      @NonNull ImageView ivJiantou, @NonNull MaxHeightRecyclerView rvList,
      @NonNull ShapeText stPay, @NonNull ShapeView svBase, @NonNull AutoToolbar toolbar,
      @NonNull View topBg, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull ComposeTextView tvPriceSum, @NonNull TextView tvSum,
      @NonNull TextView tvTips, @NonNull View viewBottom) {
    this.root = rootView;
    this.bnAli = bnAli;
    this.bnWx = bnWx;
    this.frame = frame;
    this.ivAddress = ivAddress;
    this.ivJiantou = ivJiantou;
    this.rvList = rvList;
    this.stPay = stPay;
    this.svBase = svBase;
    this.toolbar = toolbar;
    this.topBg = topBg;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPriceSum = tvPriceSum;
    this.tvSum = tvSum;
    this.tvTips = tvTips;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself; attaching happens below through
    // addView. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.ac_commit_order, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCommitOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after any break the id names exactly the view
    // that was not found. Checks run in the order below, so if bn_ali and tv_sum are both absent,
    // only bn_ali is reported.
    missingId: {
      id = R.id.bn_ali;
      LinearLayout bnAli = ViewBindings.findChildViewById(rootView, id);
      if (bnAli == null) {
        break missingId;
      }

      id = R.id.bn_wx;
      LinearLayout bnWx = ViewBindings.findChildViewById(rootView, id);
      if (bnWx == null) {
        break missingId;
      }

      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_address;
      View ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MaxHeightRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.st_pay;
      ShapeText stPay = ViewBindings.findChildViewById(rootView, id);
      if (stPay == null) {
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

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price_sum;
      ComposeTextView tvPriceSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSum == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of any other type ends in
      // a ClassCastException here, even after all seventeen lookups succeeded.
      return new AcCommitOrderBinding((ConstraintLayout) rootView, bnAli, bnWx, frame, ivAddress,
          ivJiantou, rvList, stPay, svBase, toolbar, topBg, tvAddress, tvName, tvPhone, tvPriceSum,
          tvSum, tvTips, viewBottom);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
