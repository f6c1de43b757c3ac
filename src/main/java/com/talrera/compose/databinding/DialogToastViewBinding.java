/*
 * Binds the toast dialog layout to its one text view. inflate or bind gives the binding, and
 * getRoot returns the layout's root view.
 */
package com.talrera.compose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.compose.R;

/**
 * View binding for the dialog_toast_view layout.
 */
public final class DialogToastViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvToast;

  private DialogToastViewBinding(@NonNull View rootView, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still applies the parent's layout
    // params; attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastViewBinding bind(@NonNull View rootView) {
    int id = R.id.tv_toast;
    TextView tvToast = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches the root's children, so a layout without tv_toast fails here at
    // bind time, naming the resource, rather than later when the view is used.
    if (tvToast == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogToastViewBinding(rootView, tvToast);
  }
}
