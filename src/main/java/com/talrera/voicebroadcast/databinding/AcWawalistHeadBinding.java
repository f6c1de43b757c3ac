/*
 * Binds the six required child views of the ac_wawalist_head layout to typed fields. inflate
 * builds the tree, adds it to the parent only when asked, and passes the root to bind. bind
 * searches the children by id in declaration order and either creates the binding through the
 * private constructor or throws with the resource name of the first id not found. The object only
 * keeps references; it does not copy or change any view.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class AcWawalistHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final CusImageView ivDoll;

  /**
   * Both spBottom and vBg are typed as Space, so bind requires views of that type under those ids.
   */
  @NonNull
  public final Space spBottom;

  @NonNull
  public final TextView tvDollCount;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final Space vBg;

  private AcWawalistHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeTextView ctvCoin, @NonNull CusImageView ivDoll, @NonNull Space spBottom,
      @NonNull TextView tvDollCount, @NonNull TextView tvDollName, @NonNull Space vBg) {
    this.rootView = rootView;
    this.ctvCoin = ctvCoin;
    this.ivDoll = ivDoll;
    this.spBottom = spBottom;
    this.tvDollCount = tvDollCount;
    this.tvDollName = tvDollName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWawalistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWawalistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root itself; attaching, when requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_wawalist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWawalistHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id first, so after a break id names the view that failed; the order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.ctv_coin;
      ComposeTextView ctvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.iv_doll;
      CusImageView ivDoll = ViewBindings.findChildViewById(rootView, id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.sp_bottom;
      Space spBottom = ViewBindings.findChildViewById(rootView, id);
      if (spBottom == null) {
        break missingId;
      }

      id = R.id.tv_doll_count;
      TextView tvDollCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDollCount == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      Space vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with a different root type throws
      // ClassCastException here.
      return new AcWawalistHeadBinding((ConstraintLayout) rootView, ctvCoin, ivDoll, spBottom,
          tvDollCount, tvDollName, vBg);
    }
    // The reported name comes from the view's own resources, in the "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
