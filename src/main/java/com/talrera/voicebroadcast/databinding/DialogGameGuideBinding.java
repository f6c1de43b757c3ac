/*
 * Wraps an inflated dialog_game_guide view tree. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the single required child and then either builds the
 * binding or throws with the name of the absent ID.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruibin.szqq.R;

/**
 * Holds the views of R.layout.dialog_game_guide, whose root is a ConstraintLayout.
 */
public final class DialogGameGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Private, so every instance comes from bind, and its fields have already passed bind's null
   * check.
   */
  private DialogGameGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the XML root's layout_ attributes are not turned into LayoutParams, and
   * the caller must add the view itself.
   */
  @NonNull
  public static DialogGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameGuideBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the exception names the first one that is absent.
    int id;
    // The labeled block is left only by break after a failed lookup. Success returns from inside
    // it, so the lines after the block run only for a missing view.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new DialogGameGuideBinding((ConstraintLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
