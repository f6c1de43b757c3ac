/*
 * Wraps the fr_fanshang_show layout, a ConstraintLayout root with two RecyclerViews and three
 * TextViews, in an object with typed fields. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order. It either builds the holder or throws, naming the
 * first id it could not find. Callers keep the returned object and read its public final fields
 * instead of calling findViewById, and use getRoot as the view to display.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.voicebroadcast.R;

public final class FrFanshangShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvOtherSc;

  @NonNull
  public final TextView tvOtherTips;

  @NonNull
  public final TextView tvSc;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FrFanshangShowBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvHead,
      @NonNull RecyclerView rvList, @NonNull TextView tvOtherSc, @NonNull TextView tvOtherTips,
      @NonNull TextView tvSc) {
    this.root = rootView;
    this.rvHead = rvHead;
    this.rvList = rvList;
    this.tvOtherSc = tvOtherSc;
    this.tvOtherTips = tvOtherTips;
    this.tvSc = tvSc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrFanshangShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrFanshangShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params generated from it, but always with attach
    // false. Attaching happens through addView below, so the view handed to bind is the layout
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.fr_fanshang_show, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrFanshangShowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rv_head;
      RecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_other_sc;
      TextView tvOtherSc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSc == null) {
        break missingId;
      }

      id = R.id.tv_other_tips;
      TextView tvOtherTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTips == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvSc = ViewBindings.findChildViewById(rootView, id);
      if (tvSc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FrFanshangShowBinding((ConstraintLayout) rootView, rvHead, rvList, tvOtherSc,
          tvOtherTips, tvSc);
    }
    // If rv_head and tv_sc are both absent, id still holds rv_head here, so the message names only
    // rv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
