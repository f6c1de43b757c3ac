package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

/**
 * Use the static factory methods to create instances of this class.
 *
 * <p>This class was generated for the layout <code>@layout/simple_recycler</code>. It contains
 * references to views with IDs, and binds the views for you to access them.</p>
 *
 */
public final class SimpleRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recycle;

  private SimpleRecyclerBinding(@NonNull RecyclerView root, @NonNull RecyclerView recycle) {
    this.root = root;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static SimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.simple_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRecyclerBinding bind(@NonNull View rootView) {
    // Explicit check because, with no child lookups, nothing else would fail on a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is just a RecyclerView, so recycle and root are the same object.
    RecyclerView recycle = (RecyclerView) rootView;

    // Throws ClassCastException if the root view is not a RecyclerView.
    return new SimpleRecyclerBinding((RecyclerView) rootView, recycle);
  }
}
