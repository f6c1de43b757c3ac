/*
 * assistActivity attaches a global-layout listener to the first child of the activity's content
 * frame. On each layout pass it measures the visible window height and compares it with the last
 * one seen. When the height changed, it sets the child's layout height and requests a new layout.
 * The child must already exist, so this is called after setContentView.
 */
package com.talrera.compose.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * adjustResize does nothing in a full-screen window: this resizes the content view to the part
 * the soft keyboard leaves visible.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        // The instance is not kept; the listener registered on the view tree holds it alive.
        new AndroidBug5497Workaround(activity);
    }

    private final View child;
    private final FrameLayout.LayoutParams params;
    /**
     * Starts at 0, so the first layout pass always sets a height.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        params = (FrameLayout.LayoutParams) child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window left visible, for example the area above the keyboard.
        int usableHeightNow = r.bottom - r.top;
        // Skipping unchanged heights stops requestLayout from running on every pass, since each
        // layout fires this listener again.
        if (usableHeightNow != usableHeightPrevious) {
            // Example: a root 2000 px tall with 1200 px visible differs by 800 > 500, so the child
            // gets 1200; with 1950 visible the difference of 50 gives back the full 2000.
            int full = child.getRootView().getHeight();
            // A difference of more than a quarter of the screen is taken to be the keyboard.
            params.height = full - usableHeightNow > full / 4 ? usableHeightNow : full;
            child.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
