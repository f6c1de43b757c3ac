/*
 * Wraps the fr_main_live_item layout, a ConstraintLayout root with ten required children, in typed
 * fields. The children are a ShapeView, a CardView, a CusImageView, an ImageView, a Space, a
 * ShapeText, three TextViews and a TXCloudVideoView. The inflate overloads create the tree and
 * pass it to bind. bind looks up every id in declaration order and builds the holder only when all
 * ten are found. The first absent id stops the sequence and becomes the exception message. Callers
 * read the public final fields in place of repeated findViewById calls.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FrMainLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final CusImageView civDoll;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeText stStatus;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvNextTimeTips;

  @NonNull
  public final TXCloudVideoView videoPlayer;

  /**
   * Private, so instances exist only after bind has found all ten views. The argument order must
   * match the call at the end of bind.
   */
  private FrMainLiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull CardView cardVideo, @NonNull CusImageView civDoll, @NonNull ImageView ivPreview,
      @NonNull Space space, @NonNull ShapeText stStatus, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvNextTime, @NonNull TextView tvNextTimeTips,
      @NonNull TXCloudVideoView videoPlayer) {
    this.root = rootView;
    this.base = base;
    this.cardVideo = cardVideo;
    this.civDoll = civDoll;
    this.ivPreview = ivPreview;
    this.space = space;
    this.stStatus = stStatus;
    this.tvLiveTitle = tvLiveTitle;
    this.tvNextTime = tvNextTime;
    this.tvNextTimeTips = tvNextTimeTips;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrMainLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrMainLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params, but attach is always false, so this returns
    // the item root. Any attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.fr_main_live_item, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrMainLiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.card_video;
      // The lookup searches nested descendants, not just direct children, so a view moved into a
      // container such as card_video can still be found.
      CardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.civ_doll;
      CusImageView civDoll = ViewBindings.findChildViewById(rootView, id);
      if (civDoll == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space is checked like the others, so removing it from the layout makes bind throw even
      // though a Space draws nothing.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.st_status;
      ShapeText stStatus = ViewBindings.findChildViewById(rootView, id);
      if (stStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_next_time_tips;
      TextView tvNextTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTimeTips == null) {
        break missingId;
      }

      id = R.id.video_player;
      TXCloudVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root has another type, even
      // after all ten lookups succeed.
      return new FrMainLiveItemBinding((ConstraintLayout) rootView, base, cardVideo, civDoll,
          ivPreview, space, stStatus, tvLiveTitle, tvNextTime, tvNextTimeTips, videoPlayer);
    }
    // For example, if tv_next_time and video_player are both missing, the checks stop at
    // tv_next_time, and only that name is reported. Restoring it would then expose video_player on
    // the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
