/*
 * Shows a money amount with the ¥ sign, integer part and fractional part in separate text sizes.
 * The constructor reads the sizes and the simple-mode flag from XML attributes. setCustomizeText
 * sets the text and then calls applyRmbStyle to rebuild it as a Spannable. The colour is read only
 * during that styling, so set$SizeColor must be called before setCustomizeText.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.ruibin.szqq.R;

public class RMBTextView extends AppCompatTextView {

    //RMB符号大小
    private float rmbSymbolSize;
    //整数
    private float integerSize;
    //小数
    private float decimalSize;
    /**
     * Defaults to true. When false, the text first goes through APPUtils.keepTwoDecimal and the
     * integer span runs to the end of the text.
     */
    private boolean simpleMode;
    /**
     * Colour of the ¥ sign. The initial value 0 means no colour span is added.
     */
    private int color;

    public RMBTextView(Context context) {
        this(context, null);
    }

    public RMBTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RMBTextView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet,
                com.talrera.voicebroadcast.R.styleable.RMBTextView, style, 0);
        if (typedArray != null) {
            // Styleable indices are 0 for sign size, 1 for decimal size, 2 for integer size and 3
            // for simple mode. Missing sizes fall back to 14, 18 and 22 dp.
            rmbSymbolSize = typedArray.getDimension(0, App.dip2px(14.0F));
            integerSize = typedArray.getDimension(2, App.dip2px(22.0F));
            decimalSize = typedArray.getDimension(1, App.dip2px(18.0F));
            simpleMode = typedArray.getBoolean(3, true);
            //释放资源
            typedArray.recycle();
        }
    }

    /**
     * 核心方法,对RMB的文本进行分段,分别设置大小和颜色
     */
    private void applyRmbStyle() {
        try {
            //取出显示的文字
            String text = (String) getText();
            // Empty text, text without ¥, or text holding the literal "null" is left unstyled.
            if (!TextUtils.isEmpty(text) && text.contains("¥") && !text.contains("null")) {

                // 处理一下，¥ 之后加一个空格
                StringBuffer stringBuffer = new StringBuffer(text);
                int posRmb = text.indexOf("¥");
                int point = posRmb + 1;
                // The space sits at index point and is outside every size span, because the
                // integer span starts at point + 1.
                stringBuffer.insert(point, " ");

                text = stringBuffer.toString();

                if (!text.contains(".")) {
                    // Guarantees a decimal point so the fractional span has a start: "¥ 8" becomes
                    // "¥ 8.00".
                    text += ".00";
                }

                if (!simpleMode) {
                    // 保留两位小数
                    text = APPUtils.keepTwoDecimal(text);
                }
                //小数点的索引号
                int indexOfPoint = text.indexOf(".");
                //转换成Spanable
                Spannable styledText = new SpannableString(text);

                //给rnib符号设置大小
                styledText.setSpan(new AbsoluteSizeSpan((int) rmbSymbolSize), 0, point, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //给rmb设置颜色
                if (color != 0) {
                    styledText.setSpan(new ForegroundColorSpan(color), 0, point, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // In simple mode "¥12.5" becomes "¥ 12.5", with point 1 and indexOfPoint 4. The
                // sign span is [0,1), the integer span [2,4) holds "12" and the decimal span [4,6)
                // holds ".5". In the other mode the integer span also covers the decimals.
                if (!simpleMode) {
                    //给整数设置大小
                    styledText.setSpan(new AbsoluteSizeSpan((int) integerSize), point + 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    //给整数设置大小
                    styledText.setSpan(new AbsoluteSizeSpan((int) integerSize), point + 1, indexOfPoint, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }


                //如果包含小数点
                if (indexOfPoint != -1) {
                    //设置小数的大小
                    styledText.setSpan(new AbsoluteSizeSpan((int) decimalSize), indexOfPoint, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                //设置到TextView
                setText(styledText);
            }
        } catch (Exception e) {
            // A styling failure is only logged, and the plain text stays shown.
            e.printStackTrace();
        }

    }

    public void setCustomizeText(String text) {
        if (text != null && !text.contains("¥")) {
            // Text without ¥ is formatted into the R.string.qn resource. Null, or text that
            // already has ¥, is set as given.
            setText(App.mContext.getString(R.string.qn, text));
        } else {
            setText(text);
        }

        applyRmbStyle();
    }

    public void set$SizeColor(int color) {
        this.color = color;
    }
}
