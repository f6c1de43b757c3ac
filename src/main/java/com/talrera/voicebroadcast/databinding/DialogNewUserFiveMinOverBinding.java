/*
 * Binds the dialog_new_user_five_min_over layout: inflate builds the tree from that layout and
 * passes its root to bind, which finds sixteen child views by ID, in a fixed order, and hands them
 * with the root to the private constructor. The result exposes the root through getRoot and each
 * child through a public final field that never changes. bind fails with an exception, before any
 * binding exists, if the root is not a ConstraintLayout or if any ID is missing.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

/**
 * Keeps one reference per bound view and nothing else; it does no work beyond the lookups in bind.
 */
public final class DialogNewUserFiveMinOverBinding implements ViewBinding {
    /**
     * The same object that was given to bind, cast to ConstraintLayout and exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton close;

    /**
     * ComposeTextView is the app's own view class; the lookup for ctv_coin and ctv_price accepts
     * only that class or a subclass.
     */
    @NonNull
    public final ComposeTextView ctvCoin;

    @NonNull
    public final ComposeTextView ctvPrice;

    @NonNull
    public final ImageView ivJiao;

    @NonNull
    public final ImageView ivReduce;

    @NonNull
    public final Space space;

    @NonNull
    public final Space space3;

    @NonNull
    public final Space spaceAli;

    @NonNull
    public final TextView tvDesc;

    /**
     * Typed as AppCompatTextView rather than TextView, so the view under tv_old_price must be at
     * least an AppCompatTextView or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvOldPrice;

    @NonNull
    public final TextView tvRecomend;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final ImageView vBg;

    @NonNull
    public final ShapeText vMore;

    @NonNull
    public final ImageView wx;

    @NonNull
    public final ImageView zfb;

    /**
     * Called only from bind once all sixteen lookups succeed, so every field is non-null. Several
     * parameters are ImageView, Space or TextView, and a swap among them would compile; the order
     * must match the field list.
     */
    private DialogNewUserFiveMinOverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton close, @NonNull ComposeTextView ctvCoin,
            @NonNull ComposeTextView ctvPrice, @NonNull ImageView ivJiao,
            @NonNull ImageView ivReduce, @NonNull Space space, @NonNull Space space3,
            @NonNull Space spaceAli, @NonNull TextView tvDesc,
            @NonNull AppCompatTextView tvOldPrice, @NonNull TextView tvRecomend,
            @NonNull TextView tvTips, @NonNull ImageView vBg, @NonNull ShapeText vMore,
            @NonNull ImageView wx, @NonNull ImageView zfb) {
        this.rootView = rootView;
        this.close = close;
        this.ctvCoin = ctvCoin;
        this.ctvPrice = ctvPrice;
        this.ivJiao = ivJiao;
        this.ivReduce = ivReduce;
        this.space = space;
        this.space3 = space3;
        this.spaceAli = spaceAli;
        this.tvDesc = tvDesc;
        this.tvOldPrice = tvOldPrice;
        this.tvRecomend = tvRecomend;
        this.tvTips = tvTips;
        this.vBg = vBg;
        this.vMore = vMore;
        this.wx = wx;
        this.zfb = zfb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so layout_ attributes on the root are ignored until the view is placed
     * in a container.
     */
    @NonNull
    public static DialogNewUserFiveMinOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewUserFiveMinOverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams; attach is always false, so inflate
        // returns the inflated root and not parent.
        View root = inflater.inflate(R.layout.dialog_new_user_five_min_over, parent, false);
        // Adding the view by hand needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewUserFiveMinOverBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Any failed lookup breaks out of this block to the error path; because id is written
        // before each lookup, it names the first missing view in the order below.
        missingId: {
            id = R.id.close;
            ImageButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.ctv_coin;
            ComposeTextView ctvCoin = ViewBindings.findChildViewById(rootView, id);
            if (ctvCoin == null) {
                break missingId;
            }

            id = R.id.ctv_price;
            ComposeTextView ctvPrice = ViewBindings.findChildViewById(rootView, id);
            if (ctvPrice == null) {
                break missingId;
            }

            id = R.id.iv_jiao;
            ImageView ivJiao = ViewBindings.findChildViewById(rootView, id);
            if (ivJiao == null) {
                break missingId;
            }

            // iv_reduce also appears in other layouts; R.id values are shared across layouts, so
            // the lookup succeeds only if this layout defines a view with that ID.
            id = R.id.iv_reduce;
            ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivReduce == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.space3;
            Space space3 = ViewBindings.findChildViewById(rootView, id);
            if (space3 == null) {
                break missingId;
            }

            // All three Space lookups need the androidx.legacy Space class.
            id = R.id.space_ali;
            Space spaceAli = ViewBindings.findChildViewById(rootView, id);
            if (spaceAli == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_old_price;
            AppCompatTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_recomend;
            TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecomend == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.v_bg;
            ImageView vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            id = R.id.v_more;
            ShapeText vMore = ViewBindings.findChildViewById(rootView, id);
            if (vMore == null) {
                break missingId;
            }

            id = R.id.wx;
            ImageView wx = ViewBindings.findChildViewById(rootView, id);
            if (wx == null) {
                break missingId;
            }

            // Last check. Example: if tv_tips and zfb are both absent, the break at tv_tips
            // reports that ID and zfb is never looked up.
            id = R.id.zfb;
            ImageView zfb = ViewBindings.findChildViewById(rootView, id);
            if (zfb == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is any other view type.
            return new DialogNewUserFiveMinOverBinding((ConstraintLayout) rootView, close, ctvCoin,
                    ctvPrice, ivJiao, ivReduce, space, space3, spaceAli, tvDesc, tvOldPrice,
                    tvRecomend, tvTips, vBg, vMore, wx, zfb);
        }
        // Turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
