/*
 * Binds the buy_purchase_dialog layout, whose root is a ConstraintLayout, to nine typed child
 * views: an ImageButton, several ImageViews, two TextViews and an androidx legacy Space. Either
 * inflate overload inflates the layout without letting the inflater attach it, adds it to the
 * parent if asked, and passes the root to bind. bind resolves the ids one after another in the
 * order written and builds the binding only when every one is present. The first absent id stops
 * the lookup and becomes the message of a NullPointerException. The root is then available through
 * getRoot.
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

import com.talrera.voicebroadcast.R;

public final class BuyPurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final ImageView vBg;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final ImageView zfb;

  private BuyPurchaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull ImageView ivJiao, @NonNull ImageView ivReduce,
      @NonNull Space spaceAli, @NonNull TextView tvRecomend, @NonNull ImageView vBg,
      @NonNull TextView vMore, @NonNull ImageView wx, @NonNull ImageView zfb) {
    this.rootView = rootView;
    this.close = close;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.spaceAli = spaceAli;
    this.tvRecomend = tvRecomend;
    this.vBg = vBg;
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
  public static BuyPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters suited to that container, while false makes
    // the returned view the dialog's own root; a true attachToParent with a null parent would fail
    // at addView.
    View root = inflater.inflate(R.layout.buy_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPurchaseDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      // Lookups run in the order written here, so when several ids are missing only the first of
      // them, close first, is ever reported.
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.space_ali;
      // The result is cast to the androidx legacy Space class, so a view of another class under
      // space_ali throws ClassCastException rather than reporting it as missing.
      Space spaceAli = ViewBindings.findChildViewById(rootView, id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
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

      // The nine children are passed in the same order as the constructor parameters, and the root
      // cast requires the layout root to be a ConstraintLayout.
      return new BuyPurchaseDialogBinding((ConstraintLayout) rootView, close, ivJiao, ivReduce,
          spaceAli, tvRecomend, vBg, vMore, wx, zfb);
    }
    // Reached only by a break; for example, with iv_jiao and wx both missing, iv_jiao is checked
    // first, so id is R.id.iv_jiao and the message ends in id/iv_jiao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
