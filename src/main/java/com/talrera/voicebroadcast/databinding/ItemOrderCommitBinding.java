/*
 * Binds the item_order_commit layout, holding typed references to its ConstraintLayout root and
 * eleven child views, several of whose IDs come in name and name_tips pairs. The inflate overloads
 * produce the hierarchy and hand it to bind, the sole place an instance is constructed. bind
 * checks every ID in turn and returns only when all are present; otherwise it throws, naming the
 * first absent one. The fields are public and final, so callers fill the views directly but cannot
 * replace them.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class ItemOrderCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivWawa;

  /**
   * line is typed only as View, so the layout may use any view class for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvAllMoneyTips;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTips;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTips;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTips;

  private ItemOrderCommitBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivWawa,
      @NonNull View line, @NonNull TextView tvAllMoney, @NonNull TextView tvAllMoneyTips,
      @NonNull TextView tvCount, @NonNull TextView tvCountTips, @NonNull TextView tvDesc,
      @NonNull TextView tvDescTips, @NonNull TextView tvGoodName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTips) {
    this.rootView = rootView;
    this.ivWawa = ivWawa;
    this.line = line;
    this.tvAllMoney = tvAllMoney;
    this.tvAllMoneyTips = tvAllMoneyTips;
    this.tvCount = tvCount;
    this.tvCountTips = tvCountTips;
    this.tvDesc = tvDesc;
    this.tvDescTips = tvDescTips;
    this.tvGoodName = tvGoodName;
    this.tvPrice = tvPrice;
    this.tvPriceTips = tvPriceTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the result is detached and carries no
   * container-derived LayoutParams.
   */
  @NonNull
  public static ItemOrderCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns this layout's own root, which is
    // what bind needs; passing true would have returned the parent.
    View root = inflater.inflate(R.layout.item_order_commit, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCommitBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
      // Each of the eleven lookups sets id first; with tv_price present but tv_price_tips missing,
      // every earlier check passes and id ends as R.id.tv_price_tips, the last one.
      missingId: {
        id = R.id.iv_wawa;
        CusImageView ivWawa = ViewBindings.findChildViewById(rootView, id);
        if (ivWawa == null) {
          break missingId;
        }

        id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
          break missingId;
        }

        id = R.id.tv_all_money;
        // Each typed local takes an implicit cast of the generic result, so a found view of the
        // wrong class throws ClassCastException here rather than reaching the null check.
        TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
        if (tvAllMoney == null) {
          break missingId;
        }

        id = R.id.tv_all_money_tips;
        TextView tvAllMoneyTips = ViewBindings.findChildViewById(rootView, id);
        if (tvAllMoneyTips == null) {
          break missingId;
        }

        id = R.id.tv_count;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
          break missingId;
        }

        id = R.id.tv_count_tips;
        TextView tvCountTips = ViewBindings.findChildViewById(rootView, id);
        if (tvCountTips == null) {
          break missingId;
        }

        id = R.id.tv_desc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
          break missingId;
        }

        id = R.id.tv_desc_tips;
        TextView tvDescTips = ViewBindings.findChildViewById(rootView, id);
        if (tvDescTips == null) {
          break missingId;
        }

        id = R.id.tv_good_name;
        TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodName == null) {
          break missingId;
        }

        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
          break missingId;
        }

        id = R.id.tv_price_tips;
        TextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
        if (tvPriceTips == null) {
          break missingId;
        }

        // Argument order must match the constructor's parameters; since most are TextView, a swap
        // would still compile but wire fields to the wrong views.
        return new ItemOrderCommitBinding((ConstraintLayout) rootView, ivWawa, line, tvAllMoney,
            tvAllMoneyTips, tvCount, tvCountTips, tvDesc, tvDescTips, tvGoodName, tvPrice,
            tvPriceTips);
      }
      // getResourceName maps the int ID to a package:id/name string, so the exception text names
      // the missing view rather than a raw number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
