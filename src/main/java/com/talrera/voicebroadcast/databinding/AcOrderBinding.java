/*
 * Wraps the ac_order layout: bind finds its single required FrameLayout by id, and the inflate
 * overloads inflate the layout and hand it to bind.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.voicebroadcast.R;

public final class AcOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  /**
   * Only bind calls this, after confirming the frame view exists.
   */
  private AcOrderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame) {
    this.root = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is detached and loses its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, and it requires a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.ac_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AcOrderBinding((ConstraintLayout) rootView, frame);
    }
    // Here id is R.id.frame, for example giving com.talrera.voicebroadcast:id/frame in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
