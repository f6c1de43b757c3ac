/*
 * Wraps the views of the fr_showbox layout. The inflate methods build the tree and pass its root
 * to bind, which finds fifteen required children in a fixed order and passes them to the private
 * constructor. The root must be a ConstraintLayout, and the fields are final, so callers always
 * see the same views. A child is found by id and must also match its declared class: ShapeView,
 * ShapeText, androidx.legacy Space, RecyclerView, ImageView or TextView.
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
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class FrShowboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ShapeView baseTop;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final RecyclerView rvBuy;

  /**
   * sp2, space and spaceAli are Space views, but they still need ids in the layout because bind
   * requires all three.
   */
  @NonNull
  public final Space sp2;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final ShapeText tagSeconds;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvRecomend;

  /**
   * vClose is declared as ImageView and vMore as TextView, so the layout must use those classes
   * for v_close and v_more.
   */
  @NonNull
  public final ImageView vClose;

  @NonNull
  public final TextView vMore;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null.
   */
  private FrShowboxBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ShapeView baseTop, @NonNull ImageView ivAli, @NonNull ImageView ivJiao,
      @NonNull ImageView ivReduce, @NonNull ImageView ivWx, @NonNull RecyclerView rvBuy,
      @NonNull Space sp2, @NonNull Space space, @NonNull Space spaceAli,
      @NonNull ShapeText tagSeconds, @NonNull TextView tvBalanceValue,
      @NonNull TextView tvRecomend, @NonNull ImageView vClose, @NonNull TextView vMore) {
    this.rootView = rootView;
    this.base = base;
    this.baseTop = baseTop;
    this.ivAli = ivAli;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.ivWx = ivWx;
    this.rvBuy = rvBuy;
    this.sp2 = sp2;
    this.space = space;
    this.spaceAli = spaceAli;
    this.tagSeconds = tagSeconds;
    this.tvBalanceValue = tvBalanceValue;
    this.tvRecomend = tvRecomend;
    this.vClose = vClose;
    this.vMore = vMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrShowboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrShowboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; attaching is done explicitly below so the
    // same bind call ends both paths.
    View root = inflater.inflate(R.layout.fr_showbox, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrShowboxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets one exit point handle every failed lookup: a break skips the
    // constructor call and leaves id set to the child that failed.
    missingId: {
      id = R.id.base;
      // The result type comes from the assignment. If base exists but is not a ShapeView, a
      // ClassCastException is thrown instead of the missing-view error.
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.base_top;
      ShapeView baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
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

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.rv_buy;
      RecyclerView rvBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvBuy == null) {
        break missingId;
      }

      // The three Space lookups come next, so a layout missing sp2 fails here even if every later
      // child is present.
      id = R.id.sp2;
      Space sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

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

      id = R.id.tag_seconds;
      ShapeText tagSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tagSeconds == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_more;
      TextView vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException only after
      // all fifteen children were found.
      return new FrShowboxBinding((ConstraintLayout) rootView, base, baseTop, ivAli, ivJiao,
          ivReduce, ivWx, rvBuy, sp2, space, spaceAli, tagSeconds, tvBalanceValue, tvRecomend,
          vClose, vMore);
    }
    // Example: if both base and v_more are missing, bind stops at base, the first check, and the
    // message names package:id/base; v_more is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
