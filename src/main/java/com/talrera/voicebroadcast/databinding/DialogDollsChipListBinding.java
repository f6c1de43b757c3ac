/*
 * Binds R.layout.dialog_dolls_chip_list by resolving rv_list, civ_img, tv_doll_name and
 * tv_chip_count beneath the root, in that order. inflate() only builds the tree and hands it to
 * bind(), which returns a binding holding all four or throws naming the first ID it could not
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruibin.szqq.R;

/**
 * Holds the views of R.layout.dialog_dolls_chip_list, whose root is a ConstraintLayout.
 */
public final class DialogDollsChipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Declared as ImageView: any ImageView subclass at civ_img binds, and any other class throws
   * ClassCastException in bind().
   */
  @NonNull
  public final ImageView civImg;

  /**
   * tv_doll_name and tv_chip_count must both be TextViews or subclasses.
   */
  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvChipCount;

  /**
   * Private; bind() calls it only after all four lookups return non-null views.
   */
  private DialogDollsChipListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull ImageView civImg, @NonNull TextView tvDollName,
      @NonNull TextView tvChipCount) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.civImg = civImg;
    this.tvDollName = tvDollName;
    this.tvChipCount = tvChipCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDollsChipListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no LayoutParams and the tree comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollsChipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_dolls_chip_list, parent, false);
    // Adding happens before bind(), so if a child is missing the root remains in parent when the
    // exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDollsChipListBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the exception names the first one that is absent.
    int id;
    missingId: {
      // Lookups run in field order; with rv_list and tv_chip_count both absent, only rv_list is
      // named.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.civ_img;
      ImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_chip_count;
      TextView tvChipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChipCount == null) {
        break missingId;
      }

      return new DialogDollsChipListBinding((ConstraintLayout) rootView, rvList, civImg,
          tvDollName, tvChipCount);
    }
    // Resource names come back as package:id/name, which the message appends after its fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
