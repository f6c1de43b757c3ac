/*
 * Gives direct access to the six required children of the dialog_recommend_list layout under its
 * ConstraintLayout root. The inflate overloads create the view, and bind resolves each child by id
 * before the private constructor stores them. Two of the children, close and vClose, are typed as
 * plain View, so any view class in the layout satisfies them as long as the id exists.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class DialogRecommendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeView base;

  /**
   * Declared as View, so only the id is required here; callers needing a subtype must cast it
   * themselves.
   */
  @NonNull
  public final View close;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space space;

  @NonNull
  public final View vClose;

  private DialogRecommendListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull View close, @NonNull ImageView ivBase, @NonNull RecyclerView rvList,
      @NonNull Space space, @NonNull View vClose) {
    this.rootLayout = rootView;
    this.base = base;
    this.close = close;
    this.ivBase = ivBase;
    this.rvList = rvList;
    this.space = space;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater; passing true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.dialog_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order is base, close, iv_base, rv_list, space, v_close. Example: with iv_base absent, id
    // stays R.id.iv_base and the label block exits before rv_list is looked up.
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_base;
      ImageView ivBase = ViewBindings.findChildViewById(rootView, id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // Only reached when all six ids resolved; the root must also be a ConstraintLayout or the
      // cast throws.
      return new DialogRecommendListBinding((ConstraintLayout) rootView, base, close, ivBase,
          rvList, space, vClose);
    }
    // Builds the error from the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
