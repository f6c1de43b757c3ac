/*
 * Holds typed references to the three id-bearing views of the item_topic_one layout (a
 * CusImageView, a ComposeTextView and a TextView) under a ConstraintLayout root. The inflate
 * overloads inflate the layout and delegate to bind. bind refuses to build an instance unless all
 * three views are present.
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

/**
 * Use the static factory methods to create instances of this class.
 *
 * <p>This class was generated for the layout <code>@layout/item_topic_one</code>. It contains
 * references to views with IDs, and binds the views for you to access them.</p>
 *
 */
public final class ItemTopicOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final TextView tvName;

  private ItemTopicOneBinding(@NonNull ConstraintLayout root, @NonNull CusImageView civImg,
      @NonNull ComposeTextView ctvCoin, @NonNull TextView tvName) {
    this.root = root;
    this.civImg = civImg;
    this.ctvCoin = ctvCoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself, as bind requires. Attaching
    // is done by hand just below, which calls addView on parent and so needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      // Example: if civ_img exists but ctv_coin does not, id is R.id.ctv_coin at the break and the
      // message names it.
      id = R.id.ctv_coin;
      ComposeTextView ctvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemTopicOneBinding((ConstraintLayout) rootView, civImg, ctvCoin, tvName);
    }
    // The missing view is reported as a NullPointerException carrying the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
