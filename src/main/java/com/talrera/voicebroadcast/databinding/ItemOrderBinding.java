/*
 * Wraps the item_order layout in typed fields: a root ConstraintLayout and nine child views, among
 * them a nested RecyclerView and a LinearLayout. Either inflate overload produces the hierarchy
 * and passes it to bind, which resolves all nine children in a fixed order. It then either returns
 * a binding with every field set or throws with the name of the first ID it could not find. The
 * RecyclerView is only located here; this class sets no adapter or layout manager on it.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.FixTextView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

/**
 * Keeps only view references, set once by the private constructor, so each instance belongs to
 * exactly one inflated hierarchy.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying the line ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final ShapeText stTop;

  @NonNull
  public final ShapeText tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeText tvLogistics;

  @NonNull
  public final FixTextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llButton, @NonNull RecyclerView rvGoods, @NonNull ShapeText stTop,
      @NonNull ShapeText tvConfirm, @NonNull TextView tvDesc, @NonNull ShapeText tvLogistics,
      @NonNull FixTextView tvOrderNo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.line = line;
    this.llButton = llButton;
    this.rvGoods = rvGoods;
    this.stTop = stTop;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvLogistics = tvLogistics;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the addView branch below is never
   * taken from here.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's LayoutParams; attachment is left to the following
    // branch.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
      // Nine lookups run in declaration order from line to tv_status; a layout missing both
      // rv_goods and tv_status reports rv_goods, the earlier one.
      missingId: {
        id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
          break missingId;
        }

        id = R.id.ll_button;
        LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
        if (llButton == null) {
          break missingId;
        }

        id = R.id.rv_goods;
        RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
        if (rvGoods == null) {
          break missingId;
        }

        id = R.id.st_top;
        ShapeText stTop = ViewBindings.findChildViewById(rootView, id);
        if (stTop == null) {
          break missingId;
        }

        id = R.id.tv_confirm;
        ShapeText tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
          break missingId;
        }

        id = R.id.tv_desc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
          break missingId;
        }

        id = R.id.tv_logistics;
        ShapeText tvLogistics = ViewBindings.findChildViewById(rootView, id);
        if (tvLogistics == null) {
          break missingId;
        }

        id = R.id.tv_order_no;
        FixTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderNo == null) {
          break missingId;
        }

        id = R.id.tv_status;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
          break missingId;
        }

        // This line is reached only when every lookup returned non-null, and the cast then
        // requires the root to be a ConstraintLayout.
        return new ItemOrderBinding((ConstraintLayout) rootView, line, llButton, rvGoods, stTop,
            tvConfirm, tvDesc, tvLogistics, tvOrderNo, tvStatus);
      }
      // Resources resolve the numeric id back to a package:id/name string, giving a message such
      // as "...:id/st_top" when st_top is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
