/*
 * Inflates its layout, binds the text, hint and scroll box with ButterKnife, and starts folded.
 * expand and retract change the text's max lines and the box's scrolling together. Each ends in
 * updateHint, which uses the current max lines and line count to decide whether the hint shows.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ruibin.szqq.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A notice shown in two lines; expand() shows all of it in a scrollable box, retract() folds it
 * back. The "more" hint shows while folded text has more lines.
 */
public class ExpandTextView extends FrameLayout {

    private static final int FOLDED_LINES = 2;

    @BindView(R.id.a9v)
    TextView mText;
    @BindView(R.id.a7z)
    TextView mExpandText;
    @BindView(R.id.zp)
    CustomNestedScrollView scrollView;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_expand_text, this);
        ButterKnife.bind(this);
        retract();
    }

    public void setText(CharSequence text) {
        mText.setText(text);
        // Posted because getLineCount is only correct once the new text has been laid out; calling
        // it at once would read the old layout.
        post(this::updateHint);
    }

    public TextView getTextView() {
        return mText;
    }

    public void expand() {
        mText.setMaxLines(Integer.MAX_VALUE);
        scrollView.setScrollable(true);
        updateHint();
    }

    public void retract() {
        mText.setMaxLines(FOLDED_LINES);
        // Scrolls back to the top before locking, or the folded text could stay offset with no way
        // to scroll it back.
        scrollView.scrollTo(0, 0);
        scrollView.setScrollable(false);
        updateHint();
    }

    private void updateHint() {
        boolean folded = mText.getMaxLines() == FOLDED_LINES;
        mExpandText.setVisibility(folded && mText.getLineCount() > FOLDED_LINES ? VISIBLE : GONE);
    }
}
