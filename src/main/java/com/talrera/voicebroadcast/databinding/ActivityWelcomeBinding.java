/*
 * Binds the activity_welcome layout to typed fields: a logo image, two text views, a plain View,
 * and a ScalableVideoView from the welcome module. Each inflate path inflates the layout without
 * attaching it, optionally adds it to a parent, and then hands the root to bind. bind checks the
 * five ids in a fixed order and returns a binding only when all of them resolve. Otherwise it
 * throws with the name of the first id that is missing.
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

import com.talrera.module.main.welcome.ScalableVideoView;
import com.talrera.voicebroadcast.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvSystemMaintain;

  @NonNull
  public final View vJump;

  @NonNull
  public final ScalableVideoView video;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvJump, @NonNull TextView tvSystemMaintain, @NonNull View vJump,
      @NonNull ScalableVideoView video) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvJump = tvJump;
    this.tvSystemMaintain = tvSystemMaintain;
    this.vJump = vJump;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent; when attachToParent is true
    // the root is added manually, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_system_maintain;
      TextView tvSystemMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMaintain == null) {
        break missingId;
      }

      id = R.id.v_jump;
      // A plain View type accepts whatever view class carries v_jump, so this lookup can fail only
      // by being absent.
      View vJump = ViewBindings.findChildViewById(rootView, id);
      if (vJump == null) {
        break missingId;
      }

      id = R.id.video;
      // The assignment casts the found view, so a view under this id that is not a
      // ScalableVideoView throws ClassCastException instead of the missing-view exception.
      ScalableVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Every child is non-null at this point, which is what lets the fields be declared @NonNull.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, ivLogo, tvJump,
          tvSystemMaintain, vJump, video);
    }
    // getResourceName turns the int id into its resource name, so the message names the view that
    // is missing; a missing video reports a name ending in id/video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
