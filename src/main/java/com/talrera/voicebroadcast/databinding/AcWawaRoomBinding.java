/*
 * Binds the four required child views of the ac_wawa_room layout to typed fields. inflate builds
 * the view tree, optionally attaches it to a parent, and hands the root to bind. bind looks the
 * children up by id, in a fixed order, and either builds the binding or throws naming the first id
 * it could not find.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.voicebroadcast.R;

public final class AcWawaRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadingGame;

  @NonNull
  public final FrameLayout llVideo;

  @NonNull
  public final TextView tvLoading;

  /**
   * Declared as plain View although its name starts like the TextView field, so only View methods
   * are available through it.
   */
  @NonNull
  public final View tvLoadingGame;

  private AcWawaRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoadingGame,
      @NonNull FrameLayout llVideo, @NonNull TextView tvLoading, @NonNull View tvLoadingGame) {
    this.rootView = rootView;
    this.ivLoadingGame = ivLoadingGame;
    this.llVideo = llVideo;
    this.tvLoading = tvLoading;
    this.tvLoadingGame = tvLoadingGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWawaRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; when attachToParent is true the
   * parent must be non-null, because it is added to directly.
   */
  @NonNull
  public static AcWawaRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_wawa_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWawaRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before every lookup, so after a break it holds the view that was not found.
    missingId: {
      id = R.id.iv_loading_game;
      ImageView ivLoadingGame = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingGame == null) {
        break missingId;
      }

      id = R.id.ll_video;
      FrameLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_game;
      View tvLoadingGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingGame == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a tree with another root type
      // throws ClassCastException here.
      return new AcWawaRoomBinding((ConstraintLayout) rootView, ivLoadingGame, llVideo, tvLoading,
          tvLoadingGame);
    }
    // The message carries the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
