/*
 * Assigns HomeActivity's tabhost, rl_bottom_tab and contentPanel from the views with matching ids,
 * and clears them again in unbind. The one-argument constructor searches the window's decor view
 * unless another root is given, and a second call to unbind throws IllegalStateException.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.FragmentTabHost;
import com.ruibin.szqq.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.tabhost = Utils.findRequiredViewAsType(source, R.id.a48, "field 'tabhost'", FragmentTabHost.class);
        target.rl_bottom_tab = Utils.findRequiredViewAsType(source, R.id.y8, "field 'rl_bottom_tab'", RelativeLayout.class);
        // contentPanel's id comes from com.lihang's R class rather than the app's own, so the
        // layout must contain a view using that library's id.
        target.contentPanel = Utils.findRequiredViewAsType(source, com.lihang.R.id.contentPanel, "field 'contentPanel'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later call stops at the check
        // above.
        this.target = null;

        target.tabhost = null;
        target.rl_bottom_tab = null;
        target.contentPanel = null;
    }
}
