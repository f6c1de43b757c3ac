/*
 * Wraps the ac_orderdetail layout in one object that holds its ConstraintLayout root and a typed,
 * non-null reference to each of 28 child views. Callers can use inflate, which builds the tree,
 * may add it to a parent, and then calls bind. They can also call bind directly on a tree they
 * already have. bind looks up every view once, in a fixed order. It either passes all of them to
 * the private constructor or throws with the first id it could not find, so a returned instance
 * never holds a missing view.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.AutoToolbar;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

/**
 * Instances come only from bind, because the constructor is private. The final fields are never
 * refreshed, so an instance stays tied to the one tree it was bound to.
 */
public final class AcOrderdetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a layout with
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once, in the constructor, and bind has checked each one
   * for null first.
   */
  @NonNull
  public final TextView bnCopyOrder;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clContent1;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlAllMoney;

  @NonNull
  public final RelativeLayout rlExpressFee;

  @NonNull
  public final RelativeLayout rlOrderNum;

  @NonNull
  public final RelativeLayout rlOrderTime;

  @NonNull
  public final RelativeLayout rlPayMoney;

  @NonNull
  public final RelativeLayout rlPayTime;

  /**
   * bind only finds this view and does not configure it in any way.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final ShapeText tvConfirm;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final ShapeText tvLogistics;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final View viewLineNum;

  @NonNull
  public final View viewTop;

  /**
   * Stores the references without checking them, because bind has already confirmed that each one
   * is non-null.
   */
  private AcOrderdetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bnCopyOrder,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clContent1,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlAllMoney, @NonNull RelativeLayout rlExpressFee,
      @NonNull RelativeLayout rlOrderNum, @NonNull RelativeLayout rlOrderTime,
      @NonNull RelativeLayout rlPayMoney, @NonNull RelativeLayout rlPayTime,
      @NonNull RecyclerView rvGoods, @NonNull AutoToolbar toolbar, @NonNull View topBg,
      @NonNull TextView tvAddress, @NonNull TextView tvAllMoney, @NonNull ShapeText tvConfirm,
      @NonNull TextView tvExpressFee, @NonNull ShapeText tvLogistics, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayMoney, @NonNull TextView tvPayType,
      @NonNull TextView tvSDesc, @NonNull TextView tvStatus, @NonNull TextView tvUserInfo,
      @NonNull View viewLineNum, @NonNull View viewTop) {
    this.rootView = rootView;
    this.bnCopyOrder = bnCopyOrder;
    this.clAddress = clAddress;
    this.clContent1 = clContent1;
    this.ivStatus = ivStatus;
    this.llBottom = llBottom;
    this.rlAllMoney = rlAllMoney;
    this.rlExpressFee = rlExpressFee;
    this.rlOrderNum = rlOrderNum;
    this.rlOrderTime = rlOrderTime;
    this.rlPayMoney = rlPayMoney;
    this.rlPayTime = rlPayTime;
    this.rvGoods = rvGoods;
    this.toolbar = toolbar;
    this.topBg = topBg;
    this.tvAddress = tvAddress;
    this.tvAllMoney = tvAllMoney;
    this.tvConfirm = tvConfirm;
    this.tvExpressFee = tvExpressFee;
    this.tvLogistics = tvLogistics;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvPayMoney = tvPayMoney;
    this.tvPayType = tvPayType;
    this.tvSDesc = tvSDesc;
    this.tvStatus = tvStatus;
    this.tvUserInfo = tvUserInfo;
    this.viewLineNum = viewLineNum;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that bind received, and every bound field lives
    // under it.
    return rootView;
  }

  @NonNull
  public static AcOrderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent LayoutParams and is not attached
    // anywhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes produce LayoutParams. attachToRoot false
    // makes inflate return the layout's own root instead of parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.ac_orderdetail, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // caller that asks to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the tree has already been added to parent
    // when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static AcOrderdetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break the
    // throw below can still read the id that failed.
    int id;
    // A failed lookup breaks out of this block, skips the return, and falls through to the throw.
    // Lookups run in field order, so if both bn_copy_order and cl_address are absent, only
    // bn_copy_order is reported.
    missingId: {
      id = R.id.bn_copy_order;
      // The target type is inferred from the assignment. A view found under this id but of a
      // different class therefore fails with ClassCastException, not with the missing-view error.
      TextView bnCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (bnCopyOrder == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_content_1;
      ConstraintLayout clContent1 = ViewBindings.findChildViewById(rootView, id);
      if (clContent1 == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_all_money;
      RelativeLayout rlAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlAllMoney == null) {
        break missingId;
      }

      id = R.id.rl_express_fee;
      RelativeLayout rlExpressFee = ViewBindings.findChildViewById(rootView, id);
      if (rlExpressFee == null) {
        break missingId;
      }

      id = R.id.rl_order_num;
      RelativeLayout rlOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderNum == null) {
        break missingId;
      }

      id = R.id.rl_order_time;
      RelativeLayout rlOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderTime == null) {
        break missingId;
      }

      id = R.id.rl_pay_money;
      RelativeLayout rlPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlPayMoney == null) {
        break missingId;
      }

      id = R.id.rl_pay_time;
      RelativeLayout rlPayTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPayTime == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeText tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_express_fee;
      TextView tvExpressFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      ShapeText tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_s_desc;
      TextView tvSDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.view_line_num;
      View viewLineNum = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNum == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed, and at that point the root must also be a
      // ConstraintLayout for the cast to pass.
      return new AcOrderdetailBinding((ConstraintLayout) rootView, bnCopyOrder, clAddress,
          clContent1, ivStatus, llBottom, rlAllMoney, rlExpressFee, rlOrderNum, rlOrderTime,
          rlPayMoney, rlPayTime, rvGoods, toolbar, topBg, tvAddress, tvAllMoney, tvConfirm,
          tvExpressFee, tvLogistics, tvOrderNum, tvOrderTime, tvPayMoney, tvPayType, tvSDesc,
          tvStatus, tvUserInfo, viewLineNum, viewTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // cl_address gives a message ending in id/cl_address.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view produces no partial binding, only this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
