/*
 * Builds a tab title for a MagicIndicator CommonNavigator from an inflated layout. It remembers
 * its own position so that selection callbacks can tell whether they concern it. onSelected
 * applies the selected look and onDeselected undoes it: text size, bold face, shadow, the
 * indicator image, the activated state and, when gradient mode is off, a solid colour. With
 * useGradient on, colour is instead blended during scrolling by onEnter and onLeave. The setters
 * only store values, which take effect at the next callback, and a SelectedListener hears each
 * selection.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.lihang.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 带文本的指示器标题
 */
public class KindTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    private TextView textView;
    private final ImageView imgView;
    private final ImageView indicatorImg;
    /**
     * When true, colour follows scroll progress; when false, colour changes in one step at
     * selection and deselection.
     */
    protected boolean useGradient = true;
    private boolean useShadow;
    protected int normalColor;
    protected int selectedColor;
    /**
     * Text sizes in pixels; 0 means the size is left as it is.
     */
    protected float normalSize;
    protected float selectedSize;

    protected boolean useBold = false;
    protected float shadowRadius;
    protected float shadowDx;
    protected float shadowDy;
    protected int shadowColor;

    protected boolean useImg = false;
    protected int multiImgPos = -1;
    /**
     * Position given at construction, matched against the index passed to the selection callbacks.
     */
    private final int index;
    private SelectedListener selectedListener;
    private LinearLayout layout;

    public KindTitleView(Context context, @LayoutRes int layoutRes, int position) {
        super(context);

        index = position;

        // Inflating with this view as root attaches the layout as children, so the lookups below
        // search the children just added.
        View view = LayoutInflater.from(context).inflate(layoutRes, this);
        textView = (TextView) view.findViewById(R.id.text);
        imgView = null;
        indicatorImg = (ImageView) view.findViewById(com.ruibin.szqq.R.id.ot);
        layout =  (LinearLayout)view.findViewById(com.ruibin.szqq.R.id.s2);
    }

    private void resetImage(){
        if (useImg && imgView != null) {
            imgView.setSelected(false);
            imgView.setImageLevel(0);
        }
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
        float textHeight = (fontMetrics.bottom - fontMetrics.top);
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().length(), bound);
        int contentWidth = bound.width();

        // Centres the text's measured width within the text view's padded area: with getLeft 100,
        // text view left 0, right 80, both paddings 10 and bounds width 40 this is 100 + 0 + (80 -
        // 10 + 10 + 0 - 40) / 2 = 120, and getContentRight gives 160.
        return getLeft() + textView.getLeft() + (textView.getRight() - textView.getPaddingRight() + textView.getPaddingLeft() + textView.getLeft() - contentWidth) / 2;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().length(), bound);
        int contentWidth = bound.width();

        return getLeft() + textView.getLeft() + (textView.getRight() - textView.getPaddingRight() + textView.getPaddingLeft() + textView.getLeft() + contentWidth) / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
        float textHeight = (fontMetrics.bottom - fontMetrics.top);
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Only the activated state depends on the index matching; the resets below run whatever
        // index arrives.
        if (this.index == index)
            textView.setActivated(false);
        // Sizes are applied with COMPLEX_UNIT_PX, so normalSize and selectedSize are raw pixels.
        if (normalSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
        }
        if (useBold) {
            textView.setTypeface(Typeface.DEFAULT);
        }
        if (multiImgPos != -1) {
            if (this.index == index) {
                resetImage();
            }
        }
        if (useImg) {
            // As in onSelected, indicatorImg may be absent from the layout.
            if (indicatorImg != null) {
                indicatorImg.setVisibility(GONE);
            }
        }
        if (useShadow) {
            // A zero radius with a transparent colour removes the shadow set in onSelected.
            textView.setShadowLayer(0f, 0, 0, Color.TRANSPARENT);
        }
        // A colour of 0 counts as unset, so fully transparent black cannot be used as a solid
        // colour.
        if (!useGradient && normalColor != 0) {
            textView.setTextColor(normalColor);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // With gradient off, these scroll callbacks do nothing and colour comes only from
        // onSelected and onDeselected.
        if (useGradient) {
            // 计算颜色
            int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
            textView.setTextColor(color);
        }

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (useGradient) {
            // 计算颜色
            int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
            textView.setTextColor(color);
        }

    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (this.index == index)
            textView.setActivated(true);
        if (selectedSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
        }
        if (useBold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (useImg) {
            if (imgView != null) {
                imgView.setSelected(!imgView.isSelected());
                imgView.setImageLevel(imgView.isSelected()? 2 : 1);
            }

            if (indicatorImg != null) {
                // Shown on selection and hidden again by onDeselected while useImg stays true.
                indicatorImg.setVisibility(View.VISIBLE);
            }

        }
        if (useShadow) {
            textView.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
        // The listener runs before the solid colour below is set, so when gradient is off the text
        // still has its earlier colour during the call.
        if (selectedListener != null) {
            selectedListener.doThing(index);
        }
        if (!useGradient && selectedColor != 0) {
            textView.setTextColor(selectedColor);
        }
    }

    /**
     * Has no effect if the layout lacks the indicator image view.
     */
    public void setIndicatorImgRes(@DrawableRes int res) {
        if (indicatorImg != null) {
            indicatorImg.setImageResource(res);
        }
    }

    /**
     * Stored only; applied by onSelected when useShadow is true.
     */
    public void setShadowFactor(float shadowRadius, float shadowDx, float shadowDy, int shadowColor) {
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowColor = shadowColor;
    }

    public boolean getUseImg() {
        return useImg;
    }

    public float getNormalSize() {
        return normalSize;
    }

    public float getSelectedSize() {
        return selectedSize;
    }

    /**
     * The image views are made visible whatever the value of use, so passing false still shows the
     * indicator until a later onDeselected runs with useImg true.
     */
    public void setUseImg(boolean use) {
        if (imgView != null) {
            imgView.setVisibility(VISIBLE);
        }
        if (indicatorImg != null) {
            indicatorImg.setVisibility(VISIBLE);
        }
        this.useImg = use;
    }

    public LinearLayout getLLayout(){
        return layout;
    }

    public TextView getTextView() {
        return textView;
    }

    public boolean isUseBold() {
        return useBold;
    }

    public boolean isUseImg() {
        return useImg;
    }

    public void setMulitImgPos(int multiImgPos) {
        this.multiImgPos = multiImgPos;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalSize(float mNormalSize) {
        normalSize = mNormalSize;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedListener(SelectedListener listener) {
        selectedListener = listener;
    }

    public void setSelectedSize(float mSelectedSize) {
        selectedSize = mSelectedSize;
    }

    public void setUseBold(boolean useBold) {
        this.useBold = useBold;
    }

    public void setUseGrandient(boolean useGrandient) {
        this.useGradient = useGrandient;
    }

    public void setUseShadow(boolean useShadow) {
        this.useShadow = useShadow;
    }

    public interface SelectedListener{
        void doThing(int index);
    }
}
