/*
 * Provides typed access to the fr_detail_head layout: a root ConstraintLayout and seven required
 * children. These are a nested ConstraintLayout, an ImageView, a RecyclerView, a ShapeView, two
 * TextViews and a ShapeText. Inflating and binding share one path: inflate produces the root, and
 * bind resolves each child id in turn. Bind then either returns a fully populated binding or
 * throws with the name of the first missing id.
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

import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class FrDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by R.id.cl_choose, distinct from the private root.
   */
  @NonNull
  public final ConstraintLayout clChoose;

  @NonNull
  public final ImageView ivGaiTop;

  /**
   * Only the RecyclerView reference is exposed; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvChoose;

  @NonNull
  public final ShapeView svChoose;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvGaiContent;

  /**
   * Typed as ShapeText even though its field name starts with tv, so it is only guaranteed to be a
   * ShapeText.
   */
  @NonNull
  public final ShapeText tvPostage;

  private FrDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChoose, @NonNull ImageView ivGaiTop,
      @NonNull RecyclerView rvChoose, @NonNull ShapeView svChoose, @NonNull TextView tvChoose,
      @NonNull TextView tvGaiContent, @NonNull ShapeText tvPostage) {
    this.rootView = rootView;
    this.clChoose = clChoose;
    this.ivGaiTop = ivGaiTop;
    this.rvChoose = rvChoose;
    this.svChoose = svChoose;
    this.tvChoose = tvChoose;
    this.tvGaiContent = tvGaiContent;
    this.tvPostage = tvPostage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, so bind searches the right
    // tree whether or not a parent is given.
    View root = inflater.inflate(R.layout.fr_detail_head, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cl_choose, iv_gai_top, rv_choose, sv_choose, tv_choose, tv_gai_content,
    // tv_postage. For example, if only tv_gai_content is missing, five lookups succeed, the sixth
    // breaks with id set to R.id.tv_gai_content, and tv_postage is never searched.
    missingId: {
      id = R.id.cl_choose;
      ConstraintLayout clChoose = ViewBindings.findChildViewById(rootView, id);
      if (clChoose == null) {
        break missingId;
      }

      id = R.id.iv_gai_top;
      ImageView ivGaiTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGaiTop == null) {
        break missingId;
      }

      id = R.id.rv_choose;
      RecyclerView rvChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvChoose == null) {
        break missingId;
      }

      id = R.id.sv_choose;
      ShapeView svChoose = ViewBindings.findChildViewById(rootView, id);
      if (svChoose == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_gai_content;
      TextView tvGaiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGaiContent == null) {
        break missingId;
      }

      id = R.id.tv_postage;
      ShapeText tvPostage = ViewBindings.findChildViewById(rootView, id);
      if (tvPostage == null) {
        break missingId;
      }

      // Runs only after all seven children were found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FrDetailHeadBinding((ConstraintLayout) rootView, clChoose, ivGaiTop, rvChoose,
          svChoose, tvChoose, tvGaiContent, tvPostage);
    }
    // The thrown message is the fixed prefix followed by the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
