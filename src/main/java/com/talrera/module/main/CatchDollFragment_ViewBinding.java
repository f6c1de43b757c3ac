/*
 * Fills CatchDollFragment's view fields from the views with matching ids under the given root, and
 * routes clicks on three views to target.onViewClick. Each listener is a debouncing one, so rapid
 * repeat clicks are ignored. The clicked view is passed on, so onViewClick can tell the three
 * views apart. The clickable views are also kept in this object's own fields, because unbind must
 * remove their listeners after the fragment's fields have been nulled.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.view.AutoToolbar;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.DisplayAdsView;
import com.talrera.view.FallingView;
import com.talrera.view.LoopViewPager;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CatchDollFragment_ViewBinding implements Unbinder {
    private CatchDollFragment target;

    /**
     * These references stay valid after unbind nulls the target's fields, which lets unbind detach
     * the click listeners afterwards.
     */
    private View viewClMsg;

    private View viewTvGold;

    private View clickView;

    /**
     * There is no one-argument form here, so the caller must always pass the root view to search.
     */
    @UiThread
    public CatchDollFragment_ViewBinding(final CatchDollFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.a5o, "field 'toolbar'", AutoToolbar.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.n3, "field 'iv2'", ImageView.class);
        target.stMessageCount = Utils.findRequiredViewAsType(source, R.id.a2d, "field 'stMessageCount'", ShapeText.class);
        View view;
        // The description names both the field and the method, so an error for a missing view
        // reports both uses. The single lookup then serves both the cast below and the listener.
        view = Utils.findRequiredView(source, R.id.fn, "field 'clMsg' and method 'onViewClick'");
        // castView checks the view found above against ConstraintLayout, instead of searching the
        // root a second time.
        target.clMsg = Utils.castView(view, R.id.fn, "field 'clMsg'", ConstraintLayout.class);
        viewClMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a8e, "field 'tvGold' and method 'onViewClick'");
        target.tvGold = Utils.castView(view, R.id.a8e, "field 'tvGold'", TextView.class);
        viewTvGold = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.consGold = Utils.findRequiredViewAsType(source, R.id.gg, "field 'consGold'", ConstraintLayout.class);
        target.vpKill = Utils.findRequiredViewAsType(source, R.id.adi, "field 'vpKill'", LoopViewPager.class);
        target.clKill = Utils.findRequiredViewAsType(source, R.id.fk, "field 'clKill'", ConstraintLayout.class);
        target.categoryIndicator = Utils.findRequiredViewAsType(source, R.id.dz, "field 'categoryIndicator'", MagicIndicator.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.bx, "field 'appBarLayout'", AppBarLayout.class);
        target.dollPager = Utils.findRequiredViewAsType(source, R.id.adf, "field 'dollPager'", ViewPager.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.a3w, "field 'swipeLayout'", CusRefreshLayout.class);
        target.fv = Utils.findRequiredViewAsType(source, R.id.l_, "field 'fv'", FallingView.class);
        target.dav = Utils.findRequiredViewAsType(source, R.id.h_, "field 'dav'", DisplayAdsView.class);
        // This view is bound only for its click and gets no field on the fragment, so clickView is
        // the only reference to it.
        view = Utils.findRequiredView(source, R.id.q0, "method 'onViewClick'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CatchDollFragment target = this.target;
        // target is set to null before anything else, so a second call to unbind fails here
        // instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.iv2 = null;
        target.stMessageCount = null;
        target.clMsg = null;
        target.tvGold = null;
        target.consGold = null;
        target.vpKill = null;
        target.clKill = null;
        target.categoryIndicator = null;
        target.appBarLayout = null;
        target.dollPager = null;
        target.swipeLayout = null;
        target.fv = null;
        target.dav = null;

        // Listeners are removed last, using the references kept here, so these views stop calling
        // onViewClick on a fragment whose view fields are now null.
        viewClMsg.setOnClickListener(null);
        viewClMsg = null;
        viewTvGold.setOnClickListener(null);
        viewTvGold = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
