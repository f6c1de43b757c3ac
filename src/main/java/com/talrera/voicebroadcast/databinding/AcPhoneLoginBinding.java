/*
 * Wraps the ac_phone_login layout in one object that holds its LinearLayout root and typed
 * references to 11 child views. inflate builds the tree, may add it to a parent, and then calls
 * bind. bind also works on its own with an existing tree. bind checks each view in field order and
 * returns a complete instance only when all are present. Otherwise it throws with the resource
 * name of the first one missing.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.AutoToolbar;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

/**
 * Only bind can create instances, so holding one guarantees every field below refers to a real
 * view in the bound tree.
 */
public final class AcPhoneLoginBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it. A layout whose root is a
   * ConstraintLayout or any other type would throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCheck;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final ShapeText tvLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final View viewCheck;

  /**
   * Keeps the already-verified references, with no further checks.
   */
  private AcPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCheck,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llInput, @NonNull AutoToolbar toolbar, @NonNull TextView tvCode,
      @NonNull ShapeText tvLogin, @NonNull TextView tvTitle, @NonNull TextView tvXieyi,
      @NonNull View viewCheck) {
    this.rootView = rootView;
    this.clCheck = clCheck;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivCheck = ivCheck;
    this.llInput = llInput;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
    this.tvXieyi = tvXieyi;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, which is the top of the tree that holds all
    // the fields.
    return rootView;
  }

  @NonNull
  public static AcPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind casts. parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.ac_phone_login, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView on null throws
    // NullPointerException. The attach happens before bind, so a later bind failure leaves the
    // root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPhoneLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can read whichever id failed last.
    int id;
    // Each lookup assigns id first and breaks on null. With et_code and tv_login both absent, id
    // ends as et_code because that lookup comes earlier.
    missingId: {
      id = R.id.cl_check;
      ConstraintLayout clCheck = ViewBindings.findChildViewById(rootView, id);
      if (clCheck == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The EditText type is inferred from this assignment, so a view of another class under this
      // id throws ClassCastException here instead of reporting a missing id.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ShapeText tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.view_check;
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      // Only reached when all 11 lookups returned non-null views.
      return new AcPhoneLoginBinding((LinearLayout) rootView, clCheck, etCode, etPhone, ivCheck,
          llInput, toolbar, tvCode, tvLogin, tvTitle, tvXieyi, viewCheck);
    }
    // getResourceName gives the full name of the failed id, for example one ending in
    // id/view_check, and the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
