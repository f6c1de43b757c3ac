/*
 * Wraps the dialog_room_window layout in an object whose public final fields hold its eleven child
 * views, so callers reach them without repeated id lookups. Either inflate overload creates the
 * view tree and passes it to bind. bind resolves each required id in a fixed sequence and builds
 * the binding only when all of them are found. Code that already holds an inflated tree may call
 * bind directly, and getRoot returns the ConstraintLayout root that contains every field's view.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogRoomWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView morePay;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as the androidx.legacy Space, so the view under space_ali must be of that class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final ShapeText vMore;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final ImageView zfb;

  private DialogRoomWindowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView close, @NonNull ImageView ivJiao, @NonNull ImageView ivReduce,
      @NonNull TextView morePay, @NonNull RecyclerView rvList, @NonNull Space spaceAli,
      @NonNull TextView tvRecomend, @NonNull ShapeText vMore, @NonNull ImageView wx,
      @NonNull ImageView zfb) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.morePay = morePay;
    this.rvList = rvList;
    this.spaceAli = spaceAli;
    this.tvRecomend = tvRecomend;
    this.vMore = vMore;
    this.wx = wx;
    this.zfb = zfb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes produce no params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false so that parent can supply the root's layout
    // params, then attaches with addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_room_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the absent view, and
    // the order decides which one is reported: if both close and wx are missing, close is named
    // because it is checked second of eleven.
    missingId: {
      id = R.id.base;
      // findChildViewById searches only below rootView's children, and a rootView that is not a
      // ViewGroup yields null here, so base is reported missing.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_jiao;
      ImageView ivJiao = ViewBindings.findChildViewById(rootView, id);
      if (ivJiao == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.more_pay;
      TextView morePay = ViewBindings.findChildViewById(rootView, id);
      if (morePay == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.space_ali;
      Space spaceAli = ViewBindings.findChildViewById(rootView, id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.v_more;
      ShapeText vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.wx;
      ImageView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.zfb;
      ImageView zfb = ViewBindings.findChildViewById(rootView, id);
      if (zfb == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new DialogRoomWindowBinding((ConstraintLayout) rootView, base, close, ivJiao, ivReduce,
          morePay, rvList, spaceAli, tvRecomend, vMore, wx, zfb);
    }
    // Turns the numeric id into a resource name of the form package:type/entry so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
