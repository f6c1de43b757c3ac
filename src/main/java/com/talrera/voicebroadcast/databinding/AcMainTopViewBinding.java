/*
 * Exposes the views of the ac_main_top_view layout as typed final fields on one immutable object.
 * Creation always ends in bind: the inflate overloads inflate R.layout.ac_main_top_view and pass
 * the result to bind, and callers with an existing tree may call bind directly. bind resolves
 * eight ids against the tree, in declaration order, and constructs the binding only when all of
 * them are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeView;
import com.talrera.view.autoplayRv.AutoPlayRecyclerView;
import com.talrera.voicebroadcast.R;

public final class AcMainTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AutoPlayRecyclerView bannerRecycler;

  @NonNull
  public final CusImageView civBanner1;

  @NonNull
  public final CusImageView civConvert;

  @NonNull
  public final RecyclerView rvConvert;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final RecyclerView rvNewcomerArea;

  @NonNull
  public final Space space1;

  @NonNull
  public final ShapeView viewBai;

  /**
   * Private constructor; bind has already null-checked all eight views and the cast root before
   * passing them here.
   */
  private AcMainTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoPlayRecyclerView bannerRecycler, @NonNull CusImageView civBanner1,
      @NonNull CusImageView civConvert, @NonNull RecyclerView rvConvert,
      @NonNull RecyclerView rvIcon, @NonNull RecyclerView rvNewcomerArea, @NonNull Space space1,
      @NonNull ShapeView viewBai) {
    this.root = rootView;
    this.bannerRecycler = bannerRecycler;
    this.civBanner1 = civBanner1;
    this.civConvert = civConvert;
    this.rvConvert = rvConvert;
    this.rvIcon = rvIcon;
    this.rvNewcomerArea = rvNewcomerArea;
    this.space1 = space1;
    this.viewBai = viewBai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that the tree was bound from.
    return root;
  }

  @NonNull
  public static AcMainTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is not attached, and without a parent
    // the root keeps no XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMainTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps inflation separate from attaching; addView then attaches only
    // when asked, which assumes a non-null parent.
    View root = inflater.inflate(R.layout.ac_main_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMainTopViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Eight lookups run in sequence; the first null stops the rest, so the views after it are
      // never searched.
      id = R.id.banner_recycler;
      AutoPlayRecyclerView bannerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecycler == null) {
        break missingId;
      }

      id = R.id.civ_banner_1;
      CusImageView civBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (civBanner1 == null) {
        break missingId;
      }

      id = R.id.civ_convert;
      CusImageView civConvert = ViewBindings.findChildViewById(rootView, id);
      if (civConvert == null) {
        break missingId;
      }

      id = R.id.rv_convert;
      RecyclerView rvConvert = ViewBindings.findChildViewById(rootView, id);
      if (rvConvert == null) {
        break missingId;
      }

      id = R.id.rv_icon;
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.rv_newcomer_area;
      RecyclerView rvNewcomerArea = ViewBindings.findChildViewById(rootView, id);
      if (rvNewcomerArea == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.view_bai;
      ShapeView viewBai = ViewBindings.findChildViewById(rootView, id);
      if (viewBai == null) {
        break missingId;
      }

      // The root is cast without a check; a tree whose root is not a ConstraintLayout throws
      // ClassCastException here, after all lookups pass.
      return new AcMainTopViewBinding((ConstraintLayout) rootView, bannerRecycler, civBanner1,
          civConvert, rvConvert, rvIcon, rvNewcomerArea, space1, viewBai);
    }
    // The id left from the failed step is turned into its resource name, for example
    // com.talrera.voicebroadcast:id/rv_icon, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
