/*
 * Wraps the ac_logistics layout, with ten required views: two ConstraintLayout sections, a
 * RecyclerView, a toolbar and six TextViews under a ConstraintLayout root. Both inflate overloads
 * create the hierarchy and call bind. bind resolves each view by id in field order, stopping at
 * the first one absent, and throws with that id's resource name instead of returning a partial
 * binding. Fields are final, so one binding belongs to exactly one inflated hierarchy.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.AutoToolbar;
import com.talrera.voicebroadcast.R;

public final class AcLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed TextView, so whatever view carries this id in the layout must be a TextView.
   */
  @NonNull
  public final TextView bnCopy;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RecyclerView rvExpress;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvExpressNum;

  /**
   * Private; bind supplies all ten views only after confirming each is non-null.
   */
  private AcLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bnCopy,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTop,
      @NonNull RecyclerView rvExpress, @NonNull AutoToolbar toolbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvExpress,
      @NonNull TextView tvExpressNum) {
    this.root = rootView;
    this.bnCopy = bnCopy;
    this.clContent = clContent;
    this.clTop = clTop;
    this.rvExpress = rvExpress;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvExpress = tvExpress;
    this.tvExpressNum = tvExpressNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because false is passed; a non-null parent is used only to
    // create layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.ac_logistics, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLogisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each lookup means a break leaves it on the failed view. With bn_copy
    // present and cl_top and tv_3 both absent, the message names cl_top, since it is checked
    // earlier.
    missingId: {
      id = R.id.bn_copy;
      TextView bnCopy = ViewBindings.findChildViewById(rootView, id);
      if (bnCopy == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.rv_express;
      RecyclerView rvExpress = ViewBindings.findChildViewById(rootView, id);
      if (rvExpress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_express_num;
      TextView tvExpressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNum == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. A root that is not a ConstraintLayout throws a
      // ClassCastException at this cast.
      return new AcLogisticsBinding((ConstraintLayout) rootView, bnCopy, clContent, clTop,
          rvExpress, toolbar, tv1, tv2, tv3, tvExpress, tvExpressNum);
    }
    // Maps the numeric id to its package:type/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
