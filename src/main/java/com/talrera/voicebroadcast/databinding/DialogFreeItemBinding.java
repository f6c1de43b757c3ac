/*
 * Inflates or binds the dialog_free_item layout and keeps typed references to its seven child
 * views, with the ConstraintLayout root private behind getRoot. Either inflate builds the view
 * tree and passes it to bind, or a caller hands bind a tree that is already inflated. bind looks
 * each child up by id and then either returns a complete instance or throws. Every field is final
 * and set once in the private constructor, so a binding never holds only some of the views.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogFreeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final ShapeText tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogFreeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull Space spaceRight, @NonNull TextView tvAward, @NonNull AppCompatTextView tvCoin,
      @NonNull ShapeText tvCount, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.spaceRight = spaceRight;
    this.tvAward = tvAward;
    this.tvCoin = tvCoin;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so the parent only supplies
    // layout params; if attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_free_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeItemBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was not
    // found; for example, if tv_award is absent, base and space_right succeed, id stays
    // R.id.tv_award, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.base;
      // findChildViewById searches below rootView, so the root itself never satisfies a lookup.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeText tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new DialogFreeItemBinding((ConstraintLayout) rootView, base, spaceRight, tvAward,
          tvCoin, tvCount, tvDesc, tvTitle);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
