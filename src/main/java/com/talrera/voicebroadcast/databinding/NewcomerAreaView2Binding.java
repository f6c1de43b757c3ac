/*
 * Gives typed access to the five required children of the newcomer_area_view_2 layout, with the
 * same structure as the binding for newcomer_area_view_1 but its own ids. Creation flows from
 * inflate to bind to the private constructor, and bind refuses to build the binding unless every
 * child is present and of the expected class and the root is a ConstraintLayout.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.voicebroadcast.R;

// ViewBinding class for layout newcomer_area_view_2
public final class NewcomerAreaView2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout consNewcomerView;

    @NonNull
    public final RecyclerView rvNewcomerView;

    @NonNull
    public final TextView tvNewcomerViewSubTitle;

    @NonNull
    public final TextView tvNewcomerViewTitle;

    @NonNull
    public final View viewBg;

    private NewcomerAreaView2Binding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout consNewcomerView, @NonNull RecyclerView rvNewcomerView,
            @NonNull TextView tvNewcomerViewSubTitle, @NonNull TextView tvNewcomerViewTitle,
            @NonNull View viewBg) {
        this.rootLayout = rootLayout;
        this.consNewcomerView = consNewcomerView;
        this.rvNewcomerView = rvNewcomerView;
        this.tvNewcomerViewSubTitle = tvNewcomerViewSubTitle;
        this.tvNewcomerViewTitle = tvNewcomerViewTitle;
        this.viewBg = viewBg;
    }

    /**
     * Returns the ConstraintLayout that was passed to bind, so it is the same view the fields were
     * found under.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewcomerAreaView2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first lookup; if cons_newcomer_view is absent, nothing else is searched and the
            // error names this id.
            id = R.id.cons_newcomer_view;
            ConstraintLayout consNewcomerView = ViewBindings.findChildViewById(rootView, id);
            if (consNewcomerView == null) {
                break missingId;
            }

            id = R.id.rv_newcomer_view;
            RecyclerView rvNewcomerView = ViewBindings.findChildViewById(rootView, id);
            if (rvNewcomerView == null) {
                break missingId;
            }

            id = R.id.tv_newcomer_view_sub_title;
            TextView tvNewcomerViewSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewcomerViewSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_newcomer_view_title;
            TextView tvNewcomerViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewcomerViewTitle == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // rootView is cast only here, after all lookups, so a missing child is reported before
            // a wrong root class would be.
            return new NewcomerAreaView2Binding((ConstraintLayout) rootView, consNewcomerView,
                    rvNewcomerView, tvNewcomerViewSubTitle, tvNewcomerViewTitle, viewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewcomerAreaView2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, the only combination that needs no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewcomerAreaView2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false whatever attachToParent is, so the return value is this
        // layout's root rather than parent; attachment happens separately just below.
        View root = inflater.inflate(R.layout.newcomer_area_view_2, parent, false);
        // When true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
