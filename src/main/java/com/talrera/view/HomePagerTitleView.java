/*
 * Builds a tab title for a MagicIndicator CommonNavigator as a centred horizontal row. The row
 * holds an optional icon followed by one line of text, which ends in an ellipsis when it is too
 * long. As the pager scrolls, onEnter and onLeave blend the text colour between normalColor and
 * selectedColor and scale the whole row between minScale and 1. onSelected and onDeselected switch
 * to and from a bold typeface when useBold is set. The content getters report the box of the drawn
 * text, so an indicator can be sized to the words rather than the cell.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 带文本的指示器标题
 */
public class HomePagerTitleView extends LinearLayout implements IMeasurablePagerTitleView {

    private TextView textView;
    private ImageView imageView;
    protected int normalColor;
    protected int selectedColor;
    /**
     * Scale of a fully unselected title; the default 1.0 turns scaling off, and setManScale
     * changes it.
     */
    private float minScale = 1.0f;
    private boolean useBold = false;

    public HomePagerTitleView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        textView = new TextView(context);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setVisibility(GONE);

        // The icon is added first so it sits left of the text; it stays GONE, taking no space,
        // until its visibility is changed through getImageView.
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
        float textHeight = (fontMetrics.bottom - fontMetrics.top);
        // Uses font metrics rather than the glyph box, so the span covers the full line height;
        // for a view height of 48 and a metric height of 20 this gives 24 + 10 = 34, and
        // getContentTop gives 14.
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().length(), bound);
        int contentWidth = bound.width();

        // Centres the measured text width on the text view's centre: with getLeft 100, text view
        // left 10, width 60 and bounds width 40 this is 100 + 10 + 30 - 20 = 120, and
        // getContentRight gives 160.
        return getLeft() + textView.getLeft() + textView.getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().length(), bound);
        int contentWidth = bound.width();

        return getLeft() + textView.getLeft() + textView.getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
        float textHeight = (fontMetrics.bottom - fontMetrics.top);
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if(useBold){
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // 计算颜色
        int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
        textView.setTextColor(color);
        // Scales the whole row, icon included; with minScale 0.8 and enterPercent 0.5 the scale is
        // 0.8 + 0.2 * 0.5 = 0.9, reaching 1 at full entry.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // 计算颜色
        int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
        textView.setTextColor(color);
        // Mirror of onEnter: with minScale 0.8 a leavePercent of 0.5 gives -0.2 * 0.5 + 1 = 0.9,
        // and a full leave gives 0.8.
        setScaleX((minScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((minScale - 1.0f) * leavePercent + 1.0f);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if(useBold){
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public boolean isUseBold() {
        return useBold;
    }

    public void setManScale(float minScale) {
        this.minScale = minScale;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setUseBold(boolean useBold) {
        this.useBold = useBold;
    }
}
