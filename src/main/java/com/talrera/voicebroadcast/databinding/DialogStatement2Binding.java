/*
 * Binds the dialog_statement2 layout, keeping eleven views as final fields: two nested
 * ConstraintLayouts, three content TextViews, a title, four ShapeText buttons and a plain View.
 * inflate creates the tree and passes it to bind. bind checks the ids in declaration order and
 * builds the binding only if every one is present; otherwise it throws, naming the first gap.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogStatement2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cons2;

  /**
   * Found by searching below the root, so this is a nested ConstraintLayout, not the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final ShapeText tvLeftBtn;

  @NonNull
  public final ShapeText tvLeftBtn2;

  @NonNull
  public final ShapeText tvRightBtn;

  @NonNull
  public final ShapeText tvRightBtn2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so bind accepts any view class under view_top.
   */
  @NonNull
  public final View viewTop;

  private DialogStatement2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cons2, @NonNull ConstraintLayout rlDialog,
      @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull TextView tvContentTip,
      @NonNull ShapeText tvLeftBtn, @NonNull ShapeText tvLeftBtn2, @NonNull ShapeText tvRightBtn,
      @NonNull ShapeText tvRightBtn2, @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cons2 = cons2;
    this.rlDialog = rlDialog;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContentTip = tvContentTip;
    this.tvLeftBtn = tvLeftBtn;
    this.tvLeftBtn2 = tvLeftBtn2;
    this.tvRightBtn = tvRightBtn;
    this.tvRightBtn2 = tvRightBtn2;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatement2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout params for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so that the addView below does
    // the attaching; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_statement2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatement2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break exits with id holding the failing lookup's id; with tv_left_btn2 and tv_title both
    // absent, the error names tv_left_btn2, which is checked seventh, while tv_title is checked
    // tenth.
    missingId: {
      id = R.id.cons_2;
      ConstraintLayout cons2 = ViewBindings.findChildViewById(rootView, id);
      if (cons2 == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      ConstraintLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      // The lookup's result type comes from the assignment target, so a view under tv_left_btn of
      // another class throws a ClassCastException rather than reaching the null check.
      ShapeText tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_left_btn2;
      ShapeText tvLeftBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      ShapeText tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn2;
      ShapeText tvRightBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eleven lookups pass.
      return new DialogStatement2Binding((ConstraintLayout) rootView, cons2, rlDialog, tvContent,
          tvContent2, tvContentTip, tvLeftBtn, tvLeftBtn2, tvRightBtn, tvRightBtn2, tvTitle,
          viewTop);
    }
    // getResourceName gives the id's full resource name, which the thrown message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
