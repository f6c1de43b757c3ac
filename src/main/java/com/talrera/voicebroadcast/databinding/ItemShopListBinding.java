/*
 * Binds the item_shop_list layout, holding a goods image, a goods name text view and a
 * ComposeTextView for the price. inflate builds the layout and forwards the root to bind. bind
 * checks the three children by id and throws on the first absent one, so an instance never has a
 * null field.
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

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class ItemShopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView civGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final ComposeTextView tvPrice;

  private ItemShopListBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView civGoods,
      @NonNull TextView tvGoodsName, @NonNull ComposeTextView tvPrice) {
    this.rootView = rootView;
    this.civGoods = civGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set ahead of each lookup so the throw below can name whichever view broke out. With
      // civ_goods absent, neither of the later lookups runs.
      id = R.id.civ_goods;
      CusImageView civGoods = ViewBindings.findChildViewById(rootView, id);
      if (civGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ComposeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast to ConstraintLayout fails with a
      // ClassCastException if the root is of another type.
      return new ItemShopListBinding((ConstraintLayout) rootView, civGoods, tvGoodsName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
