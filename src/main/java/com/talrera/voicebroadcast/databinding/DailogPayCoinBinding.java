/*
 * Binds the dailog_pay_coin layout to twenty-eight typed child views under a ConstraintLayout
 * root: image views, nested ConstraintLayouts, a LinearLayout, plain text views, a ComposeTextView
 * and two ShapeText views. Callers create it through one of the inflate overloads, which inflate
 * the layout without attaching it, optionally add it to a parent, and then call bind, or they call
 * bind directly on an existing tree. bind looks the ids up in a fixed order, and each lookup must
 * return a non-null view of the declared class before the next one runs. When all of them succeed
 * it passes the views to the private constructor. The first absent id ends the lookup and is
 * reported by its resource name in a NullPointerException.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DailogPayCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkAlipay;

  @NonNull
  public final ImageView checkWx;

  @NonNull
  public final ImageView checkYun;

  /**
   * One of four ConstraintLayouts found beneath the root; each one is looked up by its own id,
   * like any other child.
   */
  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clWx;

  @NonNull
  public final ConstraintLayout clYun;

  /**
   * Declared as ComposeTextView, so bind casts the view under ctv_coin to that class.
   */
  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivYun;

  /**
   * Typed as a plain View, so any view class under line1 satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llCoupon;

  /**
   * stAli and tvPay are both typed as ShapeText, even though tvPay's prefix matches that of the
   * TextView fields; the declared class, not the name, decides the cast in bind.
   */
  @NonNull
  public final ShapeText stAli;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCostTips;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ShapeText tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvYun;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the 28 children arrive in the same order in which bind looks them up.
   */
  private DailogPayCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkAlipay,
      @NonNull ImageView checkWx, @NonNull ImageView checkYun,
      @NonNull ConstraintLayout clAlipay, @NonNull ConstraintLayout clMore,
      @NonNull ConstraintLayout clWx, @NonNull ConstraintLayout clYun,
      @NonNull ComposeTextView ctvCoin, @NonNull ImageView ivAlipay, @NonNull ImageView ivClose,
      @NonNull ImageView ivReduce, @NonNull ImageView ivWx, @NonNull ImageView ivYun,
      @NonNull View line1, @NonNull LinearLayout llCoupon, @NonNull ShapeText stAli,
      @NonNull TextView tvAlipay, @NonNull TextView tvCoin, @NonNull TextView tvCostTips,
      @NonNull TextView tvCouponType, @NonNull TextView tvMore, @NonNull ShapeText tvPay,
      @NonNull TextView tvPrice, @NonNull TextView tvText, @NonNull TextView tvTimeOut,
      @NonNull TextView tvTip, @NonNull TextView tvWx, @NonNull TextView tvYun) {
    this.rootView = rootView;
    this.checkAlipay = checkAlipay;
    this.checkWx = checkWx;
    this.checkYun = checkYun;
    this.clAlipay = clAlipay;
    this.clMore = clMore;
    this.clWx = clWx;
    this.clYun = clYun;
    this.ctvCoin = ctvCoin;
    this.ivAlipay = ivAlipay;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.ivWx = ivWx;
    this.ivYun = ivYun;
    this.line1 = line1;
    this.llCoupon = llCoupon;
    this.stAli = stAli;
    this.tvAlipay = tvAlipay;
    this.tvCoin = tvCoin;
    this.tvCostTips = tvCostTips;
    this.tvCouponType = tvCouponType;
    this.tvMore = tvMore;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvText = tvText;
    this.tvTimeOut = tvTimeOut;
    this.tvTip = tvTip;
    this.tvWx = tvWx;
    this.tvYun = tvYun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPayCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPayCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent, which bind needs as its
    // rootView; the parent argument only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dailog_pay_coin, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater; a true attachToParent therefore
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPayCoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order below decides which id is reported when several are missing: check_alipay is
      // checked first and tv_yun last.
      id = R.id.check_alipay;
      ImageView checkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkAlipay == null) {
        break missingId;
      }

      id = R.id.check_wx;
      ImageView checkWx = ViewBindings.findChildViewById(rootView, id);
      if (checkWx == null) {
        break missingId;
      }

      id = R.id.check_yun;
      ImageView checkYun = ViewBindings.findChildViewById(rootView, id);
      if (checkYun == null) {
        break missingId;
      }

      id = R.id.cl_alipay;
      ConstraintLayout clAlipay = ViewBindings.findChildViewById(rootView, id);
      if (clAlipay == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.cl_wx;
      ConstraintLayout clWx = ViewBindings.findChildViewById(rootView, id);
      if (clWx == null) {
        break missingId;
      }

      id = R.id.cl_yun;
      ConstraintLayout clYun = ViewBindings.findChildViewById(rootView, id);
      if (clYun == null) {
        break missingId;
      }

      id = R.id.ctv_coin;
      // The assignment casts the found view to ComposeTextView, so a view of another class under
      // ctv_coin throws ClassCastException rather than the missing-view exception.
      ComposeTextView ctvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.iv_yun;
      ImageView ivYun = ViewBindings.findChildViewById(rootView, id);
      if (ivYun == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.st_ali;
      ShapeText stAli = ViewBindings.findChildViewById(rootView, id);
      if (stAli == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_cost_tips;
      TextView tvCostTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTips == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      // The same cast rule applies here: the view under tv_pay must be a ShapeText.
      ShapeText tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time_out;
      TextView tvTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOut == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_yun;
      TextView tvYun = ViewBindings.findChildViewById(rootView, id);
      if (tvYun == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed; the root cast adds one more requirement, that
      // the layout root be a ConstraintLayout.
      return new DailogPayCoinBinding((ConstraintLayout) rootView, checkAlipay, checkWx, checkYun,
          clAlipay, clMore, clWx, clYun, ctvCoin, ivAlipay, ivClose, ivReduce, ivWx, ivYun, line1,
          llCoupon, stAli, tvAlipay, tvCoin, tvCostTips, tvCouponType, tvMore, tvPay, tvPrice,
          tvText, tvTimeOut, tvTip, tvWx, tvYun);
    }
    // id holds the value from the last assignment before the break; for example, if only tv_tip is
    // missing, 26 lookups pass and the message ends in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
