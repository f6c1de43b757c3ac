/*
 * Finds SpecialTopicActivity's four view fields by id under a root view and sets them on the
 * activity, and unbind clears them again. The one-argument constructor uses the activity window's
 * decor view as the root. findRequiredViewAsType fails at bind time if a view is missing or has
 * another type.
 */
package com.talrera.module.wawaList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class SpecialTopicActivity_ViewBinding implements Unbinder {
    private SpecialTopicActivity target;

    @UiThread
    public SpecialTopicActivity_ViewBinding(SpecialTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialTopicActivity_ViewBinding(SpecialTopicActivity target, View source) {
        this.target = target;

        target.topImg = Utils.findRequiredViewAsType(source, R.id.a5t, "field 'topImg'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.c7, "field 'back'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.yq, "field 'rv'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aaz, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialTopicActivity target = this.target;
        // Binding can be cleared only once. target is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topImg = null;
        target.back = null;
        target.rv = null;
        target.tvTitle = null;
    }
}
