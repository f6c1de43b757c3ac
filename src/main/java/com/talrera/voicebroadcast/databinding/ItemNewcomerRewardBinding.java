/*
 * Gives typed access to the six required views of the item_newcomer_reward layout. The inflate
 * overloads create the tree unattached, add it to the parent when asked, and pass the root to
 * bind; bind finds each child by id, stops at the first one missing and throws with its name, and
 * otherwise builds the binding through the private constructor.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.voicebroadcast.R;

// ViewBinding class for layout item_newcomer_reward
public final class ItemNewcomerRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivRedPackage;

    @NonNull
    public final ImageView ivStatus;

    /**
     * This is the androidx legacy Space, not android.widget.Space, so the layout's element must be
     * that class or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvRewardTip;

    @NonNull
    public final TextView tvRewardTip2;

    private ItemNewcomerRewardBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivRedPackage, @NonNull ImageView ivStatus, @NonNull Space space,
            @NonNull TextView tvGet, @NonNull TextView tvRewardTip, @NonNull TextView tvRewardTip2) {
        this.rootLayout = rootLayout;
        this.ivRedPackage = ivRedPackage;
        this.ivStatus = ivStatus;
        this.space = space;
        this.tvGet = tvGet;
        this.tvRewardTip = tvRewardTip;
        this.tvRewardTip2 = tvRewardTip2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemNewcomerRewardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_red_package, iv_status, space, tv_get, tv_reward_tip,
        // tv_reward_tip2, and that order decides which id is reported when several are missing.
        missingId: {
            id = R.id.iv_red_package;
            ImageView ivRedPackage = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPackage == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            // R.id.space is also used by the ac_large_pic layout; the search is limited to this
            // rootView's tree, so the shared id does not collide.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_get;
            TextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tv_reward_tip;
            TextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTip == null) {
                break missingId;
            }

            id = R.id.tv_reward_tip2;
            TextView tvRewardTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTip2 == null) {
                break missingId;
            }

            return new ItemNewcomerRewardBinding((ConstraintLayout) rootView, ivRedPackage, ivStatus,
                    space, tvGet, tvRewardTip, tvRewardTip2);
        }
        // getResourceName converts the numeric id into a readable name; for example a missing
        // tv_get gives a message ending in id/tv_get.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemNewcomerRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewcomerRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachment off lets the inflater build layout params from parent
        // while still returning this layout's own root to bind.
        View root = inflater.inflate(R.layout.item_newcomer_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
