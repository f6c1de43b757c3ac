/*
 * Holds typed references to the twelve id-bearing views of the user_first_game_window_dialog
 * layout under a ConstraintLayout root. These include an ImageButton, several ImageViews, two
 * Space views, two ShapeText views and two TextViews. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every view in a fixed order and builds an instance
 * through the private constructor only when all twelve are present, so no field of an instance is
 * ever null.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

/**
 * Use the static factory methods to create instances of this class.
 *
 * <p>This class was generated for the layout <code>@layout/user_first_game_window_dialog</code>. It contains
 * references to views with IDs, and binds the views for you to access them.</p>
 *
 */
public final class UserFirstGameWindowDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final ShapeText time;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView vBg;

  @NonNull
  public final ShapeText vMore;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final ImageView zfb;

  /**
   * Private, so bind is the only caller and the non-null guarantee on every field rests on its
   * checks.
   */
  private UserFirstGameWindowDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton ivClose, @NonNull ImageView ivJiao, @NonNull ImageView ivReduce,
      @NonNull Space space, @NonNull Space spaceAli, @NonNull ShapeText time,
      @NonNull TextView tvRecomend, @NonNull TextView tvTips, @NonNull ImageView vBg,
      @NonNull ShapeText vMore, @NonNull ImageView wx, @NonNull ImageView zfb) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.space = space;
    this.spaceAli = spaceAli;
    this.time = time;
    this.tvRecomend = tvRecomend;
    this.tvTips = tvTips;
    this.vBg = vBg;
    this.vMore = vMore;
    this.wx = wx;
    this.zfb = zfb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserFirstGameWindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFirstGameWindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the dialog layout root itself, which bind needs.
    // The parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.user_first_game_window_dialog, parent, false);
    // Attaching happens by hand, and addView is called on parent, so attachToParent true requires
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFirstGameWindowDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent. The
      // first missing one in this sequence wins.
      id = R.id.iv_close;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // Both Space views are required like any other; a layout that drops their ids fails here
      // even though they only take up room.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_ali;
      Space spaceAli = ViewBindings.findChildViewById(rootView, id);
      if (spaceAli == null) {
        break missingId;
      }

      // Typed as ShapeText; a view with this id of another class causes a ClassCastException at
      // the assignment instead of the missing-view exception.
      id = R.id.time;
      ShapeText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_more;
      ShapeText vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      // wx and zfb are the last two required views; a missing one is reported only after all ten
      // earlier lookups succeed.
      id = R.id.wx;
      ImageView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // Example: if zfb alone is absent, eleven lookups succeed, id is R.id.zfb at the break, and
      // the message names zfb.
      id = R.id.zfb;
      ImageView zfb = ViewBindings.findChildViewById(rootView, id);
      if (zfb == null) {
        break missingId;
      }

      // Reached only with all twelve views non-null; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new UserFirstGameWindowDialogBinding((ConstraintLayout) rootView, ivClose, ivJiao,
          ivReduce, space, spaceAli, time, tvRecomend, tvTips, vBg, vMore, wx, zfb);
    }
    // getResourceName converts the numeric id left in id into its package:type/entry name, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
