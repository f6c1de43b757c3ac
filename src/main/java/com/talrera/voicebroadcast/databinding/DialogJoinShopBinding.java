/*
 * Gives typed access to the views of the dialog_join_shop layout: the ConstraintLayout root plus
 * fourteen child views, including the address, phone, shop name and user name input fields and the
 * cancel and OK buttons. The two inflate methods build the layout and both end in bind; a caller
 * that already has the inflated root can call bind directly. bind finds every view in a fixed
 * order and creates the object only when all of them are present. If one is missing, it throws
 * instead, naming the first missing view.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.RoundTextView;
import com.talrera.voicebroadcast.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind never passes a
 * null reference to it.
 */
public final class DialogJoinShopBinding implements ViewBinding {
  /**
   * Private, and read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout consButton;

  @NonNull
  public final EditText edtAddr;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtShopName;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llShopAddress;

  @NonNull
  public final LinearLayout llShopName;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvOk;

  /**
   * Only stores the references. All presence checks have already been done in bind.
   */
  private DialogJoinShopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cons,
      @NonNull ConstraintLayout consButton, @NonNull EditText edtAddr, @NonNull EditText edtPhone,
      @NonNull EditText edtShopName, @NonNull EditText edtUserName, @NonNull LinearLayout llPeople,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llShopAddress,
      @NonNull LinearLayout llShopName, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvOk) {
    this.rootView = rootView;
    this.cons = cons;
    this.consButton = consButton;
    this.edtAddr = edtAddr;
    this.edtPhone = edtPhone;
    this.edtShopName = edtShopName;
    this.edtUserName = edtUserName;
    this.llPeople = llPeople;
    this.llPhone = llPhone;
    this.llShopAddress = llShopAddress;
    this.llShopName = llShopName;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  /**
   * Returns the same root view that was passed to bind, so the dialog can use it as its content
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped and the caller decides how the view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent. bind needs that root for its ConstraintLayout cast and its lookups.
    View root = inflater.inflate(R.layout.dialog_join_shop, parent, false);
    // parent may be null only when attachToParent is false, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinShopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Lookups run in field
    // order, so only the first absent view is reported. For example, if both edt_phone and tv_ok
    // are missing, the message names edt_phone.
    missingId: {
      id = R.id.cons;
      // The generic return type is inferred from the variable, so a view with this id but of
      // another class fails with ClassCastException here, not with the missing-view error.
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.cons_button;
      ConstraintLayout consButton = ViewBindings.findChildViewById(rootView, id);
      if (consButton == null) {
        break missingId;
      }

      id = R.id.edt_addr;
      EditText edtAddr = ViewBindings.findChildViewById(rootView, id);
      if (edtAddr == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_shop_name;
      EditText edtShopName = ViewBindings.findChildViewById(rootView, id);
      if (edtShopName == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.ll_people;
      LinearLayout llPeople = ViewBindings.findChildViewById(rootView, id);
      if (llPeople == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_shop_address;
      LinearLayout llShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (llShopAddress == null) {
        break missingId;
      }

      id = R.id.ll_shop_name;
      LinearLayout llShopName = ViewBindings.findChildViewById(rootView, id);
      if (llShopName == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView must itself be a
      // ConstraintLayout, or this cast throws.
      return new DialogJoinShopBinding((ConstraintLayout) rootView, cons, consButton, edtAddr,
          edtPhone, edtShopName, edtUserName, llPeople, llPhone, llShopAddress, llShopName, tv1,
          tv2, tvCancel, tvOk);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
