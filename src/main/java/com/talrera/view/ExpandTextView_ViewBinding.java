/*
 * Butter Knife binding for ExpandTextView: the constructor looks up three required child views by
 * id in source and writes them into the target's fields, and unbind clears them again.
 */
package com.talrera.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class ExpandTextView_ViewBinding implements Unbinder {
    private ExpandTextView target;

    @UiThread
    public ExpandTextView_ViewBinding(ExpandTextView target) {
        this(target, target);
    }

    @UiThread
    public ExpandTextView_ViewBinding(ExpandTextView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, quoting the field name, if the id is missing or the view
        // has another type.
        target.mText = Utils.findRequiredViewAsType(source, R.id.a9v, "field 'mText'",
                TextView.class);
        target.mExpandText = Utils.findRequiredViewAsType(source, R.id.a7z, "field 'mExpandText'",
                TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.zp, "field 'scrollView'",
                CustomNestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpandTextView target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;
        target.mExpandText = null;
        target.scrollView = null;
    }
}
