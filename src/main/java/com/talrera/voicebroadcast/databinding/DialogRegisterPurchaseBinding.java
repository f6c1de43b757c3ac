/*
 * Binds the dialog_register_purchase layout: a ConstraintLayout root and seventeen required
 * children. These are image, text and Space views plus a custom ComposeTextView and an
 * AppCompatTextView. Both inflate overloads pass the new view to bind. bind resolves the children
 * one id at a time and calls the private constructor only when all are present. The root is stored
 * twice, privately as rootLayout for getRoot and publicly as root. Both are the same instance, so
 * changes made through either are seen through the other.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.voicebroadcast.R;

public final class DialogRegisterPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  /**
   * Not a child lookup: bind fills it by casting the root itself, so it always equals the value
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tvOriginal;

  /**
   * Declared as AppCompatTextView, unlike the plain TextView fields, so the layout view with id
   * tv_price must be at least that type.
   */
  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final ImageView zfb;

  private DialogRegisterPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView base, @NonNull ComposeTextView ctvCoin, @NonNull ImageView ivClose,
      @NonNull ImageView ivJiao, @NonNull ImageView ivReduce, @NonNull ConstraintLayout root,
      @NonNull Space space, @NonNull Space space2, @NonNull Space spaceAli,
      @NonNull TextView tvOriginal, @NonNull AppCompatTextView tvPrice,
      @NonNull TextView tvRecomend, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull TextView vMore, @NonNull ImageView wx, @NonNull ImageView zfb) {
    this.rootLayout = rootView;
    this.base = base;
    this.ctvCoin = ctvCoin;
    this.ivClose = ivClose;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.root = root;
    this.space = space;
    this.space2 = space2;
    this.spaceAli = spaceAli;
    this.tvOriginal = tvOriginal;
    this.tvPrice = tvPrice;
    this.tvRecomend = tvRecomend;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.vMore = vMore;
    this.wx = wx;
    this.zfb = zfb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRegisterPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only provides LayoutParams, and addView below
    // does the attaching. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_register_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run base, ctv_coin, iv_close, iv_jiao, iv_reduce, then space through zfb, and the
    // first null breaks out. Example: if tv_tips is missing, eleven children were already found,
    // id holds R.id.tv_tips, and v_more, wx and zfb are never searched.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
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

      // The root is cast here, in the middle of the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before space, space2 or any later id is checked, even
      // if one of those is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      id = R.id.space_ali;
      Space spaceAli = ViewBindings.findChildViewById(rootView, id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_more;
      TextView vMore = ViewBindings.findChildViewById(rootView, id);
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

      // Casting rootView again yields the same object as root, so rootLayout and root are set to
      // one instance.
      return new DialogRegisterPurchaseBinding((ConstraintLayout) rootView, base, ctvCoin, ivClose,
          ivJiao, ivReduce, root, space, space2, spaceAli, tvOriginal, tvPrice, tvRecomend, tvTime,
          tvTips, vMore, wx, zfb);
    }
    // id is the last one assigned, which is always the lookup that returned null, so the message
    // names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
