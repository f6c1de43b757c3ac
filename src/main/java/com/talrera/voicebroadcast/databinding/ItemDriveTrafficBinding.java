/*
 * Inflates or wraps the item_drive_traffic layout and exposes four required children: a
 * CusImageView, an ImageView, a TextView and a ShapeText. inflate always ends in bind, which
 * resolves iv_award, iv_award_bg, tv_award_desc and tv_num in that order. bind either returns a
 * binding holding them with the ConstraintLayout root or throws naming the first missing ID.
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

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class ItemDriveTrafficBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivAward;

  @NonNull
  public final ImageView ivAwardBg;

  @NonNull
  public final TextView tvAwardDesc;

  /**
   * Bound as ShapeText, so a different widget type under the tv_num ID would make the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeText tvNum;

  private ItemDriveTrafficBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView ivAward, @NonNull ImageView ivAwardBg,
      @NonNull TextView tvAwardDesc, @NonNull ShapeText tvNum) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.ivAwardBg = ivAwardBg;
    this.tvAwardDesc = tvAwardDesc;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriveTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriveTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. With true, the inflater would
    // return parent, and bind would then cast and search the container instead.
    View root = inflater.inflate(R.layout.item_drive_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriveTrafficBinding bind(@NonNull View rootView) {
    // After an early exit, id names the failed lookup. For example, it is R.id.tv_award_desc when
    // the two image lookups succeeded, and tv_num is left unchecked.
    int id;
    missingId: {
      id = R.id.iv_award;
      CusImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.iv_award_bg;
      ImageView ivAwardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardBg == null) {
        break missingId;
      }

      id = R.id.tv_award_desc;
      TextView tvAwardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      ShapeText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemDriveTrafficBinding((ConstraintLayout) rootView, ivAward, ivAwardBg,
          tvAwardDesc, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
