/*
 * Holds typed references to the four id-bearing views of the item_topic_goods_small layout, looked
 * up by the same ids as the item_topic_goods binding, together with its ConstraintLayout root.
 * Both inflate overloads end in bind. bind checks every required view before the private
 * constructor runs, so each field of a built instance is non-null.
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

import com.talrera.voicebroadcast.R;

/**
 * Use the static factory methods to create instances of this class.
 *
 * <p>This class was generated for the layout <code>@layout/item_topic_goods_small</code>. It
 * contains references to views with IDs, and binds the views for you to access them.</p>
 *
 */
public final class ItemTopicGoodsSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemTopicGoodsSmallBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivGoods,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.root = root;
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicGoodsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false; the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicGoodsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root, which bind needs. The manual
    // addView below then attaches it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_goods_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicGoodsSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      // Example: if only tv_unit is missing, three lookups succeed and id is R.id.tv_unit when the
      // block is left.
      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root cast still fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTopicGoodsSmallBinding((ConstraintLayout) rootView, ivGoods, tvGoodsName,
          tvPrice, tvUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
