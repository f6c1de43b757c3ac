/*
 * Binds an inflated dialog_tomorrow_welfare tree to its rv_list RecyclerView and iv_close view.
 * Each inflate overload inflates without attaching, adds the root to the parent if asked, and
 * calls bind. bind resolves rv_list and then iv_close, and throws with the first ID that is
 * absent.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruibin.szqq.R;

/**
 * Holds the views of R.layout.dialog_tomorrow_welfare, whose root is a ConstraintLayout.
 */
public final class DialogTomorrowWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as found; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as View only, so only View methods, such as setting a click listener, are available
   * without a cast.
   */
  @NonNull
  public final View ivClose;

  private DialogTomorrowWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull View ivClose) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTomorrowWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTomorrowWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_tomorrow_welfare, parent, false);
    // Added here rather than through inflate's own attach flag, because with that flag inflate
    // returns the parent; this way bind always receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTomorrowWelfareBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the exception names the first one that is absent.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Both lookups passed; the cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new DialogTomorrowWelfareBinding((ConstraintLayout) rootView, rvList, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
