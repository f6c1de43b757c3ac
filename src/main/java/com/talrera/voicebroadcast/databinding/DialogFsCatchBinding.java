/*
 * Inflates or binds the dialog_fs_catch layout and holds ten of its children as final fields, with
 * the ConstraintLayout root private behind getRoot. The children span several types: a ShapeView,
 * a plain View, a FrameLayout, ImageViews, a platform Space, a ShapeText and TextViews. inflate
 * creates the tree and passes it to bind, which checks each id in declaration order. bind returns
 * a fully populated instance or throws at the first id it cannot find, so no field is ever null on
 * a constructed binding.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class DialogFsCatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final ImageView ivBaojia;

  @NonNull
  public final ImageView ivHead;

  /**
   * This layout uses the platform android.widget.Space.
   */
  @NonNull
  public final Space spaceHead;

  @NonNull
  public final ShapeText stButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAllNumTip;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order must match the arguments in bind exactly; title, tvAllNumTip and tvTime share
   * the TextView type, so swapping them would compile yet bind the wrong views.
   */
  private DialogFsCatchBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull View bottom, @NonNull FrameLayout frContent, @NonNull ImageView ivBaojia,
      @NonNull ImageView ivHead, @NonNull Space spaceHead, @NonNull ShapeText stButton,
      @NonNull TextView title, @NonNull TextView tvAllNumTip, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.base = base;
    this.bottom = bottom;
    this.frContent = frContent;
    this.ivBaojia = ivBaojia;
    this.ivHead = ivHead;
    this.spaceHead = spaceHead;
    this.stButton = stButton;
    this.title = title;
    this.tvAllNumTip = tvAllNumTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFsCatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFsCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then attached manually; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_fs_catch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFsCatchBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found; if st_button is missing, the six lookups before it pass, id is R.id.st_button, and
    // that name is reported.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.bottom;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.fr_content;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.iv_baojia;
      ImageView ivBaojia = ViewBindings.findChildViewById(rootView, id);
      if (ivBaojia == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.space_head;
      Space spaceHead = ViewBindings.findChildViewById(rootView, id);
      if (spaceHead == null) {
        break missingId;
      }

      id = R.id.st_button;
      ShapeText stButton = ViewBindings.findChildViewById(rootView, id);
      if (stButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_all_num_tip;
      TextView tvAllNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNumTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed; a root that is not a ConstraintLayout
      // raises ClassCastException here rather than the missing-view error.
      return new DialogFsCatchBinding((ConstraintLayout) rootView, base, bottom, frContent,
          ivBaojia, ivHead, spaceHead, stButton, title, tvAllNumTip, tvTime);
    }
    // Only a break reaches this point; getResourceName turns the numeric id into text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
