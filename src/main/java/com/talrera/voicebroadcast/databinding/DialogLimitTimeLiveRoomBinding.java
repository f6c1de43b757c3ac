/*
 * Gives typed access to the views of the dialog_limit_time_live_room layout: its ConstraintLayout
 * root and nineteen children. These include image views, text views and custom ComposeTextView and
 * ShapeText views, as well as four Space views used only for layout. Either inflate method creates
 * the view tree and passes it to bind, or a caller can bind an existing root. bind looks for each
 * child in a fixed order and stops at the first id that cannot be found, throwing with that id's
 * name. An instance is only ever built with every reference non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

/**
 * Holds final references set once in the private constructor, so a binding stays tied to the one
 * view tree it was made from.
 */
public final class DialogLimitTimeLiveRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the dialog shows this view as its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  /**
   * The Space views are required like the others, so a layout without one of these spacers fails
   * in bind just as one missing a visible view would.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final ComposeTextView tvPrice;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final ShapeText tvSecond;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final ShapeText vMore;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final ImageView zfb;

  /**
   * Stores what bind found, in the same order the lookups ran.
   */
  private DialogLimitTimeLiveRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ComposeTextView ctvCoin, @NonNull ImageView ivClose, @NonNull ImageView ivJiao,
      @NonNull ImageView ivReduce, @NonNull Space space, @NonNull Space space2,
      @NonNull Space space3, @NonNull Space spaceAli, @NonNull TextView tvCount,
      @NonNull TextView tvDiscount, @NonNull ComposeTextView tvPrice, @NonNull TextView tvRecomend,
      @NonNull TextView tvRewardTip, @NonNull ShapeText tvSecond, @NonNull TextView tvTimeTip,
      @NonNull ShapeText vMore, @NonNull ImageView wx, @NonNull ImageView zfb) {
    this.rootView = rootView;
    this.bg = bg;
    this.ctvCoin = ctvCoin;
    this.ivClose = ivClose;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.space = space;
    this.space2 = space2;
    this.space3 = space3;
    this.spaceAli = spaceAli;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvRecomend = tvRecomend;
    this.tvRewardTip = tvRewardTip;
    this.tvSecond = tvSecond;
    this.tvTimeTip = tvTimeTip;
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
  public static DialogLimitTimeLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitTimeLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type. Attaching is
    // done separately below, so the inflater still returns the layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_limit_time_live_room, parent, false);
    // Passing true with a null parent throws here, because addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitTimeLiveRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup leaves id pointing at the view that was not found and jumps past the return
    // to the exception code. Because the checks are sequential, if space2 and zfb are both absent,
    // only space2 is named.
    missingId: {
      id = R.id.bg;
      // The target type is inferred from the declared variable, so finding a view with this id of
      // an incompatible class throws ClassCastException rather than the missing-view exception.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ctv_coin;
      ComposeTextView ctvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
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

      // These ids are resolved from the app's R class, so a layout variant that leaves out any of
      // them fails at this point in bind.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space_ali;
      Space spaceAli = ViewBindings.findChildViewById(rootView, id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ComposeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.tv_reward_tip;
      TextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tv_second;
      ShapeText tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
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

      // Runs only when all nineteen views were found. It also assumes the root passed in is a
      // ConstraintLayout; any other root class throws ClassCastException here.
      return new DialogLimitTimeLiveRoomBinding((ConstraintLayout) rootView, bg, ctvCoin, ivClose,
          ivJiao, ivReduce, space, space2, space3, spaceAli, tvCount, tvDiscount, tvPrice,
          tvRecomend, tvRewardTip, tvSecond, tvTimeTip, vMore, wx, zfb);
    }
    // Converts the failing numeric id into its resource name, of the form package:id/entry, so the
    // message shows a readable identifier rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here instead of a null being passed into the constructor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
