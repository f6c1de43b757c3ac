/*
 * Binds the item_shangchi layout and exposes nine child views: image views, a ShapeView, two
 * ShapeText views, a ComposeTextView and two plain text views. inflate creates the layout from the
 * inflater, optionally adds it to a parent, and then bind resolves each child by id and builds the
 * instance through the private constructor. A missing child stops bind with an exception naming
 * that id, so a constructed binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class ItemShangchiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivIcon and ivSoldOut are typed CusImageView while ivSBg is a plain ImageView, so only the
   * first two expose CusImageView methods without a cast.
   */
  @NonNull
  public final CusImageView ivIcon;

  @NonNull
  public final ImageView ivSBg;

  @NonNull
  public final CusImageView ivSoldOut;

  @NonNull
  public final ShapeView stBg;

  @NonNull
  public final ShapeText stPoint;

  @NonNull
  public final ShapeText stProbability;

  @NonNull
  public final ComposeTextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemShangchiBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivIcon,
      @NonNull ImageView ivSBg, @NonNull CusImageView ivSoldOut, @NonNull ShapeView stBg,
      @NonNull ShapeText stPoint, @NonNull ShapeText stProbability, @NonNull ComposeTextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSBg = ivSBg;
    this.ivSoldOut = ivSoldOut;
    this.stBg = stBg;
    this.stPoint = stPoint;
    this.stProbability = stProbability;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShangchiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, the one combination of the three-argument form
    // that can never fail on parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShangchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. The attachToParent flag is applied separately, so the same root
    // goes to bind whether or not it is attached.
    View root = inflater.inflate(R.layout.item_shangchi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShangchiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      CusImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_s_bg;
      ImageView ivSBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSBg == null) {
        break missingId;
      }

      id = R.id.iv_sold_out;
      CusImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.st_bg;
      ShapeView stBg = ViewBindings.findChildViewById(rootView, id);
      if (stBg == null) {
        break missingId;
      }

      id = R.id.st_point;
      ShapeText stPoint = ViewBindings.findChildViewById(rootView, id);
      if (stPoint == null) {
        break missingId;
      }

      id = R.id.st_probability;
      ShapeText stProbability = ViewBindings.findChildViewById(rootView, id);
      if (stProbability == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // The result is cast to ComposeTextView on assignment, so a plain TextView carrying this id
      // would throw a ClassCastException. The lookup is limited to this root, which is why
      // ItemOrderDetailBinding can use tv_desc for a plain TextView.
      ComposeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemShangchiBinding((ConstraintLayout) rootView, ivIcon, ivSBg, ivSoldOut, stBg,
          stPoint, stProbability, tvDesc, tvName, tvNum);
    }
    // Reached only by a break from the block above. getResourceName turns the stored id into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
