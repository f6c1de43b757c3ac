/*
 * Wraps ViewPager's touch interception so that a thrown IllegalArgumentException is swallowed.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the large pictures. A multi-touch gesture on a zoomed picture can make ViewPager's
 * touch handling throw "pointerIndex out of range"; such an event is ignored.
 */
public class LargePicViewPager extends ViewPager {

    public LargePicViewPager(Context context) {
        super(context);
    }

    public LargePicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event to the child, so the zoomed picture still handles
            // the gesture and the pager starts no swipe.
            return false;
        }
    }
}
