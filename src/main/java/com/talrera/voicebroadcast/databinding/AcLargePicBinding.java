/*
 * Gives typed access to the views of the ac_large_pic layout. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up each required child by id and, only when all
 * are found, hands them to the private constructor; callers that already hold an inflated tree
 * call bind directly. The root must be a ConstraintLayout, and a missing child makes bind throw
 * rather than return a partly filled binding.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.view.LargePicViewPager;
import com.talrera.voicebroadcast.R;

// ViewBinding class for layout ac_large_pic
public final class AcLargePicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivSBg;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ComposeTextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final LargePicViewPager viewpager;

    /**
     * Private, so every instance comes from bind after all nine children have been found.
     */
    private AcLargePicBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivSBg,
            @NonNull Space space, @NonNull TextView tvCount, @NonNull ComposeTextView tvDesc,
            @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull View view1,
            @NonNull View view2, @NonNull LargePicViewPager viewpager) {
        this.rootLayout = rootLayout;
        this.ivSBg = ivSBg;
        this.space = space;
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.view1 = view1;
        this.view2 = view2;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AcLargePicBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out of this labeled block on its first null, which skips the return;
        // id keeps the failing value because it is declared outside the block.
        missingId: {
            id = R.id.iv_s_bg;
            // The result is assigned to a typed local, so a view that has this id but another
            // class makes the assignment throw ClassCastException instead of yielding null.
            ImageView ivSBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSBg == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            ComposeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.viewpager;
            LargePicViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new AcLargePicBinding((ConstraintLayout) rootView, ivSBg, space, tvCount, tvDesc,
                    tvName, tvNum, view1, view2, viewpager);
        }
        // Example: if tv_count is absent, iv_s_bg and space are found first, id still holds
        // R.id.tv_count, and the message ends with its resource name, id/tv_count; only the first
        // missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AcLargePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcLargePicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is always false here because the inflater would otherwise return
        // parent, not the layout's root, and bind would search the wrong tree; parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.ac_large_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
