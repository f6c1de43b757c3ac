/*
 * Gives typed access to the five required children of the newcomer_area_view_1 layout root. The
 * inflate overloads produce the tree and delegate to bind, which resolves every child by id and
 * either returns a fully populated binding or throws naming the first missing id.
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

// ViewBinding class for layout newcomer_area_view_1
public final class NewcomerAreaView1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout consArea;

    @NonNull
    public final RecyclerView rvNewcomerArea;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBg;

    /**
     * Receives views already checked by bind; the root is the same object as the rootView bind was
     * given.
     */
    private NewcomerAreaView1Binding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout consArea, @NonNull RecyclerView rvNewcomerArea,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View viewBg) {
        this.rootLayout = rootLayout;
        this.consArea = consArea;
        this.rvNewcomerArea = rvNewcomerArea;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewcomerAreaView1Binding bind(@NonNull View rootView) {
        int id;
        // All five lookups must succeed to reach the return; any null breaks to the error path
        // below with id set to that lookup's id.
        missingId: {
            id = R.id.cons_area;
            ConstraintLayout consArea = ViewBindings.findChildViewById(rootView, id);
            if (consArea == null) {
                break missingId;
            }

            id = R.id.rv_newcomer_area;
            RecyclerView rvNewcomerArea = ViewBindings.findChildViewById(rootView, id);
            if (rvNewcomerArea == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // view_bg is also an id in newcomer_area_view_2; since each search is confined to the
            // rootView passed in, the two layouts' views never get mixed up.
            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            return new NewcomerAreaView1Binding((ConstraintLayout) rootView, consArea, rvNewcomerArea,
                    tvSubTitle, tvTitle, viewBg);
        }
        // Example: if only view_bg is missing, the first four lookups pass and the message names
        // id/view_bg; the NullPointerException escapes to whichever inflate or bind caller started
        // the binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewcomerAreaView1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving it to the caller to add getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewcomerAreaView1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.newcomer_area_view_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
