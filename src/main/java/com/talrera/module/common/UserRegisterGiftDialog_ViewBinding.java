/*
 * Wires UserRegisterGiftDialog's base image and coin text to the inflated layout, and routes taps
 * on the image to onViewClicked. unbind clears the fields and the listener, and it may run only
 * once.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class UserRegisterGiftDialog_ViewBinding implements Unbinder {
    private UserRegisterGiftDialog target;

    private View viewBase;

    @UiThread
    public UserRegisterGiftDialog_ViewBinding(final UserRegisterGiftDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the base field and the click handler; castView then checks that
        // the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.ci, "field 'base' and method 'onViewClicked'");
        target.base = Utils.castView(view, R.id.ci, "field 'base'", ImageView.class);
        // Kept so unbind can detach the listener.
        viewBase = view;
        // The debouncing listener drops a quick repeat tap, so the room does not open twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.a73, "field 'tvCoin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRegisterGiftDialog target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.base = null;
        target.tvCoin = null;

        viewBase.setOnClickListener(null);
        viewBase = null;
    }
}
