/*
 * Binds the views of the ac_settings_a layout to typed public fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind; bind can also be called on a tree inflated elsewhere. bind looks up each of the twenty-two
 * required children by id, in a fixed order, and passes them all to the private constructor. The
 * finished object only holds references, and getRoot returns the layout root for the caller to
 * show or attach. A layout missing any listed id fails inside bind rather than producing an object
 * with a null field.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.AutoToolbar;
import com.talrera.voicebroadcast.R;

/**
 * Holds one final reference per required view, all set once in the constructor, so a binding stays
 * tied to the single view tree it was built from.
 */
public final class AcSettingsABinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentB;

  @NonNull
  public final ImageView ivVersionNew;

  /**
   * The four line fields are declared as plain View, so callers get only the base View methods on
   * them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final SwitchCompat swiFloat;

  @NonNull
  public final SwitchCompat swiPush;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdTip;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPersonalList;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvThirdList;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTip;

  private AcSettingsABinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentB, @NonNull ImageView ivVersionNew, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull SwitchCompat swiFloat,
      @NonNull SwitchCompat swiPush, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvAccountTip, @NonNull TextView tvBeian, @NonNull TextView tvFloat,
      @NonNull TextView tvId, @NonNull TextView tvIdTip, @NonNull TextView tvLogout,
      @NonNull TextView tvPersonalList, @NonNull TextView tvPrivacy, @NonNull TextView tvPush,
      @NonNull TextView tvThirdList, @NonNull TextView tvUse, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionTip) {
    this.rootView = rootView;
    this.clContentB = clContentB;
    this.ivVersionNew = ivVersionNew;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.swiFloat = swiFloat;
    this.swiPush = swiPush;
    this.toolbar = toolbar;
    this.tvAccountTip = tvAccountTip;
    this.tvBeian = tvBeian;
    this.tvFloat = tvFloat;
    this.tvId = tvId;
    this.tvIdTip = tvIdTip;
    this.tvLogout = tvLogout;
    this.tvPersonalList = tvPersonalList;
    this.tvPrivacy = tvPrivacy;
    this.tvPush = tvPush;
    this.tvThirdList = tvThirdList;
    this.tvUse = tvUse;
    this.tvVersion = tvVersion;
    this.tvVersionTip = tvVersionTip;
  }

  /**
   * Returns the same root instance that bind received, whether or not inflate has already attached
   * it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is left
   * unattached; the caller must add it to a container itself.
   */
  @NonNull
  public static AcSettingsABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve the root's layout params during inflation; attaching is
   * done separately, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AcSettingsABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent,
    // which is the view bind has to receive.
    View root = inflater.inflate(R.layout.ac_settings_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned object refers to the views already placed
    // in the parent.
    return bind(root);
  }

  /**
   * The given view must be the root of an ac_settings_a tree and a ConstraintLayout; a different
   * root type fails on the cast in the final step with ClassCastException.
   */
  @NonNull
  public static AcSettingsABinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the failing
    // view; with several views missing, the one checked first is reported, e.g. tv_id before
    // tv_logout.
    missingId: {
      id = R.id.cl_content_b;
      // findChildViewById searches the descendants of rootView, so every required id must sit
      // below the root, not on the root itself.
      ConstraintLayout clContentB = ViewBindings.findChildViewById(rootView, id);
      if (clContentB == null) {
        break missingId;
      }

      id = R.id.iv_version_new;
      ImageView ivVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionNew == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.swi_float;
      SwitchCompat swiFloat = ViewBindings.findChildViewById(rootView, id);
      if (swiFloat == null) {
        break missingId;
      }

      id = R.id.swi_push;
      SwitchCompat swiPush = ViewBindings.findChildViewById(rootView, id);
      if (swiPush == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_tip;
      TextView tvIdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTip == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_personal_list;
      TextView tvPersonalList = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalList == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_third_list;
      TextView tvThirdList = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdList == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_tip;
      TextView tvVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTip == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root is cast here and stored
      // unchanged.
      return new AcSettingsABinding((ConstraintLayout) rootView, clContentB, ivVersionNew, line1,
          line2, line3, line4, swiFloat, swiPush, toolbar, tvAccountTip, tvBeian, tvFloat, tvId,
          tvIdTip, tvLogout, tvPersonalList, tvPrivacy, tvPush, tvThirdList, tvUse, tvVersion,
          tvVersionTip);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, e.g. ending in
    // id/tv_version_tip when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at binding time with a message naming the layout mismatch, instead of letting a later
    // access hit a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
