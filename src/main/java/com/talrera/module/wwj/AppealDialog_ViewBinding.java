/*
 * Finds AppealDialog's view fields by id under the given root and sets them on the dialog. Both
 * buttons are routed to onViewClicked, which switches on the clicked view's id. unbind clears the
 * fields and detaches both click listeners. findRequiredView and castView fail at bind time if a
 * view is missing or has another type.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.ruibin.szqq.R;

public class AppealDialog_ViewBinding implements Unbinder {
    private AppealDialog target;

    /**
     * The two button views are kept so unbind can remove their click listeners.
     */
    private View negativeView;

    private View positiveView;

    @UiThread
    public AppealDialog_ViewBinding(final AppealDialog target, View source) {
        this.target = target;

        target.rvReason = Utils.findRequiredViewAsType(source, R.id.z8, "field 'rvReason'", RecyclerView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.k2, "field 'etReason'", EditText.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.cp, "field 'bg'", ShapeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aaz, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.v4, "field 'negative' and method 'onViewClicked'");
        target.negative = Utils.castView(view, R.id.v4, "field 'negative'", ShapeText.class);
        negativeView = view;
        // DebouncingOnClickListener ignores a click that follows too closely on the previous one.
        // This keeps a quick double tap on submit from sending twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wc, "field 'positive' and method 'onViewClicked'");
        target.positive = Utils.castView(view, R.id.wc, "field 'positive'", ShapeText.class);
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.gn, "field 'contentFrame'", ConstraintLayout.class);
        target.fullContent = Utils.findRequiredViewAsType(source, R.id.l7, "field 'fullContent'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppealDialog target = this.target;
        // Binding can be cleared only once. target is nulled first, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvReason = null;
        target.etReason = null;
        target.bg = null;
        target.tvTitle = null;
        target.negative = null;
        target.positive = null;
        target.contentFrame = null;
        target.fullContent = null;

        // Listeners are detached so the views no longer reach the dialog through onViewClicked.
        negativeView.setOnClickListener(null);
        negativeView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
