/*
 * Binds the dialog_notification layout: inflate builds the tree and hands its root to bind, which
 * looks up six child views by ID in order and passes them, with the root, to the private
 * constructor. Callers use getRoot for the whole tree and the public final fields for its parts. A
 * missing ID, or a root that is not a ConstraintLayout, makes bind throw before a binding exists.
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

public final class DialogNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so any view class satisfies this ID; base and viewTop are typed this
     * way.
     */
    @NonNull
    public final View base;

    @NonNull
    public final ShapeText negative;

    @NonNull
    public final ShapeText positive;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewTop;

    /**
     * Only bind calls this, after all six lookups succeed, so no field is null; negative/positive
     * and tvMsg/tvTitle share types, so their order matters.
     */
    private DialogNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
            @NonNull ShapeText negative, @NonNull ShapeText positive, @NonNull TextView tvMsg,
            @NonNull TextView tvTitle, @NonNull View viewTop) {
        this.rootView = rootView;
        this.base = base;
        this.negative = negative;
        this.positive = positive;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attach stays false, so the returned root is the
        // inflated view, not parent.
        View root = inflater.inflate(R.layout.dialog_notification, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotificationBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // A failed lookup breaks here to the error path. id is written before each lookup, so it
        // names the first missing view; for example, if both negative and tv_msg are absent,
        // negative is reported.
        missingId: {
            id = R.id.base;
            View base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.negative;
            ShapeText negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.positive;
            ShapeText positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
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

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogNotificationBinding((ConstraintLayout) rootView, base, negative,
                    positive, tvMsg, tvTitle, viewTop);
        }
        // Converts the numeric ID to its package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
