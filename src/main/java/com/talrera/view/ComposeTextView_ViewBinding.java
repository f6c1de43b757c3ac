/*
 * Fills ComposeTextView's two TextView fields from its inflated view tree. ButterKnife.bind finds
 * this class for that view type and calls the two-argument constructor; unbind() clears the fields
 * again.
 */
package com.talrera.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class ComposeTextView_ViewBinding implements Unbinder {
    private ComposeTextView target;

    @UiThread
    public ComposeTextView_ViewBinding(ComposeTextView target) {
        this(target, target);
    }

    @UiThread
    public ComposeTextView_ViewBinding(ComposeTextView target, View source) {
        this.target = target;

        // Throws if the view with that id is missing or is not a TextView, naming the field in the
        // message.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.a8q, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.a_y, "field 'tvRight'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ComposeTextView target = this.target;
        // A second unbind fails at once because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvRight = null;
    }
}
