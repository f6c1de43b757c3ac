/*
 * Gives typed access to the fourteen required views of the fr_fanshang_animation layout, including
 * a nested ConstraintLayout, flIv. inflate creates the tree without attaching it, optionally adds
 * it to the parent, then calls bind; bind resolves every child by id in a fixed order and builds
 * the binding only after the last lookup succeeds. Each public field is final and non-null once
 * construction returns, so callers can use them without checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.FrameAnimiImage;
import com.talrera.voicebroadcast.R;

// ViewBinding class for layout fr_fanshang_animation
public final class FrFanshangAnimationBinding implements ViewBinding {
    /**
     * The layout's root, private and returned only by getRoot, which is the view a caller adds to
     * a window or parent.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final View base;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ComposeTextView ctvShang;

    @NonNull
    public final ConstraintLayout flIv;

    @NonNull
    public final FrameAnimiImage ivAnimGuang;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivDecoration;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final CusImageView ivImg;

    @NonNull
    public final ImageView ivShang;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvOk;

    /**
     * Only bind calls this, so a binding never exists with a null field.
     */
    private FrFanshangAnimationBinding(@NonNull ConstraintLayout rootLayout, @NonNull View base,
            @NonNull ImageView close, @NonNull ComposeTextView ctvShang,
            @NonNull ConstraintLayout flIv, @NonNull FrameAnimiImage ivAnimGuang,
            @NonNull ImageView ivBottom, @NonNull ImageView ivCenter,
            @NonNull ImageView ivDecoration, @NonNull ImageView ivHead, @NonNull CusImageView ivImg,
            @NonNull ImageView ivShang, @NonNull ImageView ivTitle, @NonNull TextView title,
            @NonNull TextView tvOk) {
        this.rootLayout = rootLayout;
        this.base = base;
        this.close = close;
        this.ctvShang = ctvShang;
        this.flIv = flIv;
        this.ivAnimGuang = ivAnimGuang;
        this.ivBottom = ivBottom;
        this.ivCenter = ivCenter;
        this.ivDecoration = ivDecoration;
        this.ivHead = ivHead;
        this.ivImg = ivImg;
        this.ivShang = ivShang;
        this.ivTitle = ivTitle;
        this.title = title;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrFanshangAnimationBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its last assigned value survives a break and can be
        // turned into a resource name for the error.
        int id;
        missingId: {
            id = R.id.base;
            View base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.ctv_shang;
            ComposeTextView ctvShang = ViewBindings.findChildViewById(rootView, id);
            if (ctvShang == null) {
                break missingId;
            }

            id = R.id.fl_iv;
            // Lookups reach views at any depth under rootView, so this nested ConstraintLayout is
            // resolved the same way as the leaf views.
            ConstraintLayout flIv = ViewBindings.findChildViewById(rootView, id);
            if (flIv == null) {
                break missingId;
            }

            id = R.id.iv_anim_guang;
            FrameAnimiImage ivAnimGuang = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimGuang == null) {
                break missingId;
            }

            id = R.id.iv_bottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.iv_center;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.iv_decoration;
            ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
            if (ivDecoration == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_img;
            CusImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_shang;
            ImageView ivShang = ViewBindings.findChildViewById(rootView, id);
            if (ivShang == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast of rootView throws
            // ClassCastException if the bound tree's root is not a ConstraintLayout.
            return new FrFanshangAnimationBinding((ConstraintLayout) rootView, base, close, ctvShang,
                    flIv, ivAnimGuang, ivBottom, ivCenter, ivDecoration, ivHead, ivImg, ivShang,
                    ivTitle, title, tvOk);
        }
        // Example: with base and close present but ctv_shang absent, the third lookup breaks out,
        // id equals R.id.ctv_shang, and getResourceName yields a name ending in id/ctv_shang for
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrFanshangAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root's
        // params are left unset until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrFanshangAnimationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, because attaching here would make the inflater return parent
        // instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.fr_fanshang_animation, parent, false);
        // Callers that pass true must also pass a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
