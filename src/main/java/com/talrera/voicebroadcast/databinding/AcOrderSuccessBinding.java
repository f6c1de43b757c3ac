/*
 * Provides typed references to the nine views of the ac_order_success layout together with its
 * ConstraintLayout root. Inflation always goes through bind: the inflate overloads inflate
 * R.layout.ac_order_success and pass the tree on, and bind looks up each required id in a set
 * order before it calls the private constructor. If any lookup returns null, bind throws and no
 * binding is built. The fields are final and set once, so a binding always reflects the tree it
 * was bound from.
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

import com.talrera.view.AutoToolbar;
import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class AcOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ShapeText stLeft;

  @NonNull
  public final ShapeText stRight;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvPayAmountTip;

  @NonNull
  public final ComposeTextView tvPayPrice;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Stores the already-verified views; only bind calls it, so none of the arguments can be null.
   */
  private AcOrderSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView iv1, @NonNull ShapeText stLeft, @NonNull ShapeText stRight,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvPayAmountTip,
      @NonNull ComposeTextView tvPayPrice, @NonNull TextView tvPayTips, @NonNull TextView tvSuccess) {
    this.root = rootView;
    this.base = base;
    this.iv1 = iv1;
    this.stLeft = stLeft;
    this.stRight = stRight;
    this.toolbar = toolbar;
    this.tvPayAmountTip = tvPayAmountTip;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTips = tvPayTips;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view from bind, which is the view inflate created when that path was used.
    return root;
  }

  @NonNull
  public static AcOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout params declared on the XML root are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, addView below attaches the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOrderSuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // The order of these nine steps sets which id is reported: with base and tv_success both
      // absent, base is named, because that lookup runs first.
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.st_left;
      ShapeText stLeft = ViewBindings.findChildViewById(rootView, id);
      if (stLeft == null) {
        break missingId;
      }

      id = R.id.st_right;
      ShapeText stRight = ViewBindings.findChildViewById(rootView, id);
      if (stRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_tip;
      TextView tvPayAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      ComposeTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even after every child is found.
      return new AcOrderSuccessBinding((ConstraintLayout) rootView, base, iv1, stLeft, stRight,
          toolbar, tvPayAmountTip, tvPayPrice, tvPayTips, tvSuccess);
    }
    // The id left from the failed step becomes a name such as
    // com.talrera.voicebroadcast:id/tv_pay_price, appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
