/*
 * A rating bar that always uses the platform's small star style and is set as an indicator, so
 * touches never change its value.
 */
package com.talrera.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** Small star bar showing a shop's score; display only. */
public class NiceRatingBar extends RatingBar {

    public NiceRatingBar(Context context) {
        this(context, null);
    }

    public NiceRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
    }
}
