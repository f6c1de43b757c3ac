/*
 * Gives typed access to the dialog_fanshang layout: a close ImageView, a MagicIndicator, a Space,
 * a ShapeView and a ViewPager under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and call bind, which finds the five children in a fixed order and throws on the first one
 * that is missing. The fields are final and exposed directly, so code holding the binding reads
 * the views without any further lookup.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogFanshangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Uses android.widget.Space, so the layout must declare that class under this id for bind to
   * succeed.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ShapeView viewBg;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private DialogFanshangBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull MagicIndicator indicator, @NonNull Space space, @NonNull ShapeView viewBg,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.close = close;
    this.indicator = indicator;
    this.space = space;
    this.viewBg = viewBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanshangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanshangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the layout root that bind
    // searches.
    View root = inflater.inflate(R.layout.dialog_fanshang, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanshangBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Checks close, indicator, space, view_bg, viewpager in that order; the first absent one ends
    // the block and is the only one reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Each lookup's result is cast to the declared type at assignment, so a view of the wrong
      // class throws ClassCastException rather than a missing-view error.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ShapeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws here.
      return new DialogFanshangBinding((ConstraintLayout) rootView, close, indicator, space, viewBg,
          viewpager);
    }
    // id was not changed after the failed lookup, so the resource name here is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
