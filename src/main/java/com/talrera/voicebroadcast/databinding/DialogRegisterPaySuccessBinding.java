/*
 * Exposes the six required views of the dialog_register_pay_success layout through public final
 * fields, with the ConstraintLayout root behind getRoot. inflate builds the view tree and passes
 * it to bind. bind looks up base, st_coin, sv, tv_desc, tv_jin and tv_title in that order and
 * creates the binding only if none is missing.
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

import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class DialogRegisterPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView base;

  @NonNull
  public final TextView stCoin;

  @NonNull
  public final ShapeView sv;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as ShapeText, so the layout view with this id must be that class, because the lookup
   * assigns it to that type.
   */
  @NonNull
  public final ShapeText tvJin;

  @NonNull
  public final TextView tvTitle;

  private DialogRegisterPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView base, @NonNull TextView stCoin, @NonNull ShapeView sv,
      @NonNull TextView tvDesc, @NonNull ShapeText tvJin, @NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    this.base = base;
    this.stCoin = stCoin;
    this.sv = sv;
    this.tvDesc = tvDesc;
    this.tvJin = tvJin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view afterwards gives the same result as
    // attaching directly, while parent still supplies layout params. parent must be non-null when
    // the flag is true.
    View root = inflater.inflate(R.layout.dialog_register_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the constructor call. Example: if sv is missing, base and
    // st_coin were found, id equals R.id.sv, and tv_desc, tv_jin and tv_title are not searched.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.st_coin;
      TextView stCoin = ViewBindings.findChildViewById(rootView, id);
      if (stCoin == null) {
        break missingId;
      }

      id = R.id.sv;
      ShapeView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_jin;
      ShapeText tvJin = ViewBindings.findChildViewById(rootView, id);
      if (tvJin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is set from a successful lookup, so the non-null annotations hold for the life
      // of the binding.
      return new DialogRegisterPaySuccessBinding((ConstraintLayout) rootView, base, stCoin, sv,
          tvDesc, tvJin, tvTitle);
    }
    // The reported name is the full resource name, such as ...:id/sv, taken from the rootView's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
