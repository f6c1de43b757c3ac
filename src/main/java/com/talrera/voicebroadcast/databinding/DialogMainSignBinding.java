/*
 * Binds the dialog_main_sign layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up twenty-seven child views by ID in a fixed order and passes them,
 * with the root, to the private constructor. Callers reach the tree through getRoot and through
 * the public final fields, which are set once and never change. bind can also be called on a tree
 * that is already inflated, as long as its root is a ConstraintLayout and every ID resolves to a
 * view of the declared type. If any check fails, it throws before a binding object exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

/**
 * Holds one reference per bound view and no other state, so two bindings made from the same tree
 * share views but nothing else.
 */
public final class DialogMainSignBinding implements ViewBinding {
    /**
     * The top-level view, reachable only through getRoot; it is the very object passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView base;

    @NonNull
    public final ImageView base2;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clSuccess;

    @NonNull
    public final ConstraintLayout clTime;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final ImageButton ivClose;

    @NonNull
    public final ImageView ivCoinLeft2;

    @NonNull
    public final ImageView ivCoinRight2;

    @NonNull
    public final ImageView ivJiahao;

    @NonNull
    public final ImageView ivJin;

    @NonNull
    public final ImageView ivReduce;

    /**
     * Declared as the androidx.legacy Space, so the view under this ID must be of that class, or
     * the typed assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final Space space2;

    /**
     * ShapeText comes from the app's own view package; the lookup in bind accepts only that class,
     * or a subclass, for the four st_ IDs.
     */
    @NonNull
    public final ShapeText stButton;

    @NonNull
    public final ShapeText stExtra;

    @NonNull
    public final ShapeText stLeft;

    @NonNull
    public final ShapeText stRight;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvDesc3;

    @NonNull
    public final TextView tvDesc4;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeTips;

    @NonNull
    public final ImageView vBg2;

    /**
     * Only bind calls this, after every lookup has returned a view, so no field is ever null. Many
     * parameters share a type, so a swapped argument would still compile; the order must follow
     * the field list.
     */
    private DialogMainSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
            @NonNull ImageView base2, @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clSuccess, @NonNull ConstraintLayout clTime,
            @NonNull ImageButton close, @NonNull ImageButton ivClose,
            @NonNull ImageView ivCoinLeft2, @NonNull ImageView ivCoinRight2,
            @NonNull ImageView ivJiahao, @NonNull ImageView ivJin, @NonNull ImageView ivReduce,
            @NonNull Space space, @NonNull Space space2, @NonNull ShapeText stButton,
            @NonNull ShapeText stExtra, @NonNull ShapeText stLeft, @NonNull ShapeText stRight,
            @NonNull TextView tvCoin, @NonNull TextView tvDesc, @NonNull TextView tvDesc1,
            @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4,
            @NonNull TextView tvTime, @NonNull TextView tvTimeTips, @NonNull ImageView vBg2) {
        this.rootView = rootView;
        this.base = base;
        this.base2 = base2;
        this.clContent = clContent;
        this.clSuccess = clSuccess;
        this.clTime = clTime;
        this.close = close;
        this.ivClose = ivClose;
        this.ivCoinLeft2 = ivCoinLeft2;
        this.ivCoinRight2 = ivCoinRight2;
        this.ivJiahao = ivJiahao;
        this.ivJin = ivJin;
        this.ivReduce = ivReduce;
        this.space = space;
        this.space2 = space2;
        this.stButton = stButton;
        this.stExtra = stExtra;
        this.stLeft = stLeft;
        this.stRight = stRight;
        this.tvCoin = tvCoin;
        this.tvDesc = tvDesc;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvDesc3 = tvDesc3;
        this.tvDesc4 = tvDesc4;
        this.tvTime = tvTime;
        this.tvTimeTips = tvTimeTips;
        this.vBg2 = vBg2;
    }

    /**
     * Returns the same ConstraintLayout every time; the child fields all live inside it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have nothing to build LayoutParams
     * from and are ignored until the view is added to a container.
     */
    @NonNull
    public static DialogMainSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMainSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build LayoutParams from the root's layout_ attributes,
        // but always with attach false. Attaching by hand below keeps the return value of inflate
        // as the inflated root; with attach true, LayoutInflater would return parent instead.
        View root = inflater.inflate(R.layout.dialog_main_sign, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the view has been added, so when an ID is missing the exception is thrown
        // while the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static DialogMainSignBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path after it. id
        // always holds the last ID tried, so after a break it names the view that was not found.
        // Example: with both base2 and cl_time absent, the break happens at base2, and only that
        // ID is reported.
        missingId: {
            // Each step writes id first, then looks it up under rootView; keeping that order is
            // what makes the error message accurate.
            id = R.id.base;
            ImageView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.base2;
            ImageView base2 = ViewBindings.findChildViewById(rootView, id);
            if (base2 == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_success;
            ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
            if (clSuccess == null) {
                break missingId;
            }

            id = R.id.cl_time;
            ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
            if (clTime == null) {
                break missingId;
            }

            id = R.id.close;
            ImageButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Each lookup's result type must match the field type; ImageView here accepts any
            // ImageView subclass, but not an ImageButton swapped in from another ID's slot.
            id = R.id.iv_coin_left_2;
            ImageView ivCoinLeft2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinLeft2 == null) {
                break missingId;
            }

            id = R.id.iv_coin_right_2;
            ImageView ivCoinRight2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinRight2 == null) {
                break missingId;
            }

            id = R.id.iv_jiahao;
            ImageView ivJiahao = ViewBindings.findChildViewById(rootView, id);
            if (ivJiahao == null) {
                break missingId;
            }

            id = R.id.iv_jin;
            ImageView ivJin = ViewBindings.findChildViewById(rootView, id);
            if (ivJin == null) {
                break missingId;
            }

            id = R.id.iv_reduce;
            ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivReduce == null) {
                break missingId;
            }

            // Space lookups need the androidx.legacy class, not android.widget.Space.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.space2;
            Space space2 = ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.st_button;
            ShapeText stButton = ViewBindings.findChildViewById(rootView, id);
            if (stButton == null) {
                break missingId;
            }

            id = R.id.st_extra;
            ShapeText stExtra = ViewBindings.findChildViewById(rootView, id);
            if (stExtra == null) {
                break missingId;
            }

            id = R.id.st_left;
            ShapeText stLeft = ViewBindings.findChildViewById(rootView, id);
            if (stLeft == null) {
                break missingId;
            }

            id = R.id.st_right;
            ShapeText stRight = ViewBindings.findChildViewById(rootView, id);
            if (stRight == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_desc_1;
            TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_desc_2;
            TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.tv_desc_3;
            TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc3 == null) {
                break missingId;
            }

            id = R.id.tv_desc_4;
            TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc4 == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_tips;
            TextView tvTimeTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTips == null) {
                break missingId;
            }

            // Last of the twenty-seven checks; a view added to this list also needs a field, a
            // constructor parameter and a matching argument below.
            id = R.id.v_bg_2;
            ImageView vBg2 = ViewBindings.findChildViewById(rootView, id);
            if (vBg2 == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout, so bind works only for trees whose root is of
            // that class.
            return new DialogMainSignBinding((ConstraintLayout) rootView, base, base2, clContent,
                    clSuccess, clTime, close, ivClose, ivCoinLeft2, ivCoinRight2, ivJiahao, ivJin,
                    ivReduce, space, space2, stButton, stExtra, stLeft, stRight, tvCoin, tvDesc,
                    tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvTime, tvTimeTips, vBg2);
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message shows
        // a readable ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any binding object exists, so a caller never receives a binding with unset
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
