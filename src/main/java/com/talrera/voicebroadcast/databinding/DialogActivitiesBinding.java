/*
 * Binds R.layout.dialog_activities by resolving its vp and indy children, in that order, beneath
 * the root. inflate() feeds bind(), which either returns a complete binding or throws naming the
 * first ID not found.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruibin.szqq.R;
import com.talrera.view.LoopViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.dialog_activities, whose root is a ConstraintLayout.
 */
public final class DialogActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's LoopViewPager; a view of a different class at vp throws
   * ClassCastException during bind().
   */
  @NonNull
  public final LoopViewPager vp;

  /**
   * Looked up only after vp has been found.
   */
  @NonNull
  public final MagicIndicator indy;

  private DialogActivitiesBinding(@NonNull ConstraintLayout rootView, @NonNull LoopViewPager vp,
      @NonNull MagicIndicator indy) {
    this.rootView = rootView;
    this.vp = vp;
    this.indy = indy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, and the
    // tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivitiesBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the exception names the first one that is absent.
    int id;
    missingId: {
      id = R.id.vp;
      LoopViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.indy;
      MagicIndicator indy = ViewBindings.findChildViewById(rootView, id);
      if (indy == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root cast comes last, so a
      // non-ConstraintLayout root throws ClassCastException only once both children are present.
      return new DialogActivitiesBinding((ConstraintLayout) rootView, vp, indy);
    }
    // If vp is missing the message names vp, even when indy is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
