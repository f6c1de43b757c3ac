/*
 * Binds the item_tommorw_welfare layout, which has twelve required children: a ShapeView, a nested
 * ConstraintLayout, two Space views, four ShapeText views and four text views. inflate builds the
 * layout and forwards its root to bind. bind looks up the children in declaration order and builds
 * the instance only when all of them are present; otherwise it throws, naming the first missing
 * id. The resulting fields are final and set once, so the binding holds one fixed view tree.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class ItemTommorwWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  /**
   * Distinct from the root even though both are ConstraintLayout. This one is a child found
   * through cl_welfare, while the root is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clWelfare;

  @NonNull
  public final Space spBottom;

  @NonNull
  public final Space spHead;

  @NonNull
  public final ShapeText stHour;

  @NonNull
  public final ShapeText stMin;

  @NonNull
  public final ShapeText stNotFinish;

  @NonNull
  public final ShapeText stSecond;

  @NonNull
  public final TextView stTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvZs;

  private ItemTommorwWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ConstraintLayout clWelfare, @NonNull Space spBottom, @NonNull Space spHead,
      @NonNull ShapeText stHour, @NonNull ShapeText stMin, @NonNull ShapeText stNotFinish,
      @NonNull ShapeText stSecond, @NonNull TextView stTop, @NonNull TextView tvDesc,
      @NonNull TextView tvFinish, @NonNull TextView tvZs) {
    this.rootView = rootView;
    this.base = base;
    this.clWelfare = clWelfare;
    this.spBottom = spBottom;
    this.spHead = spHead;
    this.stHour = stHour;
    this.stMin = stMin;
    this.stNotFinish = stNotFinish;
    this.stSecond = stSecond;
    this.stTop = stTop;
    this.tvDesc = tvDesc;
    this.tvFinish = tvFinish;
    this.tvZs = tvZs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTommorwWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTommorwWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root. Whether the root is added
    // is decided by attachToParent below, and that branch dereferences parent, so parent must be
    // non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_tommorw_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTommorwWelfareBinding bind(@NonNull View rootView) {
    int id;
    // With twelve lookups, only the first failure is reported, because id is overwritten before
    // each lookup and a null result breaks out at once. If both sp_head and tv_zs were absent, the
    // exception would name sp_head alone.
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cl_welfare;
      ConstraintLayout clWelfare = ViewBindings.findChildViewById(rootView, id);
      if (clWelfare == null) {
        break missingId;
      }

      id = R.id.sp_bottom;
      Space spBottom = ViewBindings.findChildViewById(rootView, id);
      if (spBottom == null) {
        break missingId;
      }

      id = R.id.sp_head;
      Space spHead = ViewBindings.findChildViewById(rootView, id);
      if (spHead == null) {
        break missingId;
      }

      id = R.id.st_hour;
      ShapeText stHour = ViewBindings.findChildViewById(rootView, id);
      if (stHour == null) {
        break missingId;
      }

      id = R.id.st_min;
      ShapeText stMin = ViewBindings.findChildViewById(rootView, id);
      if (stMin == null) {
        break missingId;
      }

      id = R.id.st_not_finish;
      ShapeText stNotFinish = ViewBindings.findChildViewById(rootView, id);
      if (stNotFinish == null) {
        break missingId;
      }

      id = R.id.st_second;
      ShapeText stSecond = ViewBindings.findChildViewById(rootView, id);
      if (stSecond == null) {
        break missingId;
      }

      // Declared as TextView, not ShapeText, so the view carrying st_top must be a TextView or a
      // subclass of it, or the assignment throws a ClassCastException.
      id = R.id.st_top;
      TextView stTop = ViewBindings.findChildViewById(rootView, id);
      if (stTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_zs;
      TextView tvZs = ViewBindings.findChildViewById(rootView, id);
      if (tvZs == null) {
        break missingId;
      }

      // Runs only when all twelve lookups returned views. The argument order must match the
      // constructor's parameter list, since several parameters share the ShapeText, Space or
      // TextView types and a swapped pair would still compile.
      return new ItemTommorwWelfareBinding((ConstraintLayout) rootView, base, clWelfare, spBottom,
          spHead, stHour, stMin, stNotFinish, stSecond, stTop, tvDesc, tvFinish, tvZs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
