/*
 * Shows two texts side by side, each with its own size, boldness, serif face and text, plus one
 * shared colour. The attribute constructor reads these values first and only then calls
 * bindViews(), which inflates the layout into this frame, binds tvLeft and tvRight and runs
 * applyStyle(). The public setters then change the bound TextViews directly. Whichever text is
 * larger anchors the other by baseline, so the two sizes line up on one baseline.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.module.app.App;
import com.ruibin.szqq.R;

public class ComposeTextView extends FrameLayout {
    @BindView(R.id.a8q)
    TextView tvLeft;
    @BindView(R.id.a_y)
    TextView tvRight;

    private float leftTextSize;
    private float rightTextSize;
    private int textColor;
    private boolean leftBold;
    private boolean rightBold;
    private String leftText;
    private String rightText;
    private float leftMargin;
    private boolean rightSerif;
    private boolean leftSerif;

    public ComposeTextView(@NonNull Context context) {
        super(context);
        bindViews();
    }

    /**
     * Serif is set after bold, so when a side has both flags the serif face replaces the bold one.
     */
    private void applyStyle() {
        applyTextSizes();
        if (leftBold) tvLeft.setTypeface(Typeface.DEFAULT_BOLD);
        if (rightBold) tvRight.setTypeface(Typeface.DEFAULT_BOLD);
        tvLeft.setTextColor(textColor);
        tvRight.setTextColor(textColor);
        // Empty or missing text leaves whatever the inflated layout already shows.
        if (!TextUtils.isEmpty(leftText)) tvLeft.setText(leftText);
        if (!TextUtils.isEmpty(rightText)) tvRight.setText(rightText);
        // Applied as the right text's left margin; zero keeps the layout's own margin.
        if (leftMargin != 0) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvRight.getLayoutParams();
            lp.leftMargin = (int) leftMargin;
        }
        if (leftSerif) {
            tvLeft.setTypeface(Typeface.SERIF);
        }
        if (rightSerif) {
            tvRight.setTypeface(Typeface.SERIF);
        }
    }

    private void applyTextSizes() {
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        ConstraintLayout.LayoutParams lpLeft = (ConstraintLayout.LayoutParams) tvLeft.getLayoutParams();
        ConstraintLayout.LayoutParams lpRight = (ConstraintLayout.LayoutParams) tvRight.getLayoutParams();

        // The smaller text follows the larger one's baseline. With left 40 px and right 20 px, the
        // right view is tied to the left, and equal sizes also tie right to left.
        if (leftTextSize >= rightTextSize) {
            lpRight.baselineToBaseline = tvLeft.getId();
        } else {
            lpLeft.baselineToBaseline = tvRight.getId();
        }
    }

    private void bindViews() {
        ButterKnife.bind(
            this,
            LayoutInflater.from(getContext()).inflate(
                R.layout.bk,
                this
            )
        );
        // Must run after binding because it touches tvLeft and tvRight.
        applyStyle();
    }

    public void setLeftNumberFontStyle() {
        if (tvLeft != null) {
            AssetManager assets = App.mContext.getAssets();
            Typeface gilroy = Typeface.createFromAsset(assets, "fonts/gilroy-bold-4.otf");
            tvLeft.setTypeface(gilroy);
        }
    }

    /**
     * Re-runs baseline anchoring, since the larger side may have changed.
     */
    public void setLeftSize(float number) {
        leftTextSize = number;
        applyTextSizes();
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String text) {
        leftText = text;
        if (!TextUtils.isEmpty(text)) tvLeft.setText(text);
    }

    public void setRightSize(float number) {
        rightTextSize = number;
        applyTextSizes();
    }

    public void setRightText(String text) {
        rightText = text;
        if (!TextUtils.isEmpty(text)) tvRight.setText(text);
    }

    /**
     * Updates both views but leaves the textColor field unchanged.
     */
    public void setTextColor(int color) {
        tvLeft.setTextColor(color);
        tvRight.setTextColor(color);
    }

    public ComposeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Indices are positions in the ComposeTextView styleable array and must follow its
        // attribute order. The sizes are pixel values, later passed to setTextSize as px.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.talrera.voicebroadcast.R.styleable.ComposeTextView);

        leftTextSize = ta.getDimension(3, getResources().getDimension(R.dimen.sr));
        rightTextSize = ta.getDimension(7, getResources().getDimension(R.dimen.pw));
        leftMargin = ta.getDimension(1, 0);
        textColor = ta.getColor(0, Color.parseColor("#ff398a"));
        leftBold = ta.getBoolean(2, false);
        rightBold = ta.getBoolean(6, false);
        leftText = ta.getString(4);
        rightText = ta.getString(8);
        leftSerif = ta.getBoolean(5, false);
        rightSerif = ta.getBoolean(9, false);

        bindViews();
    }

    /**
     * Unlike setLeftSize, this changes only the displayed size; the stored size and baseline
     * anchoring stay as they were.
     */
    public void setLeftTextSize(float size) {
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
