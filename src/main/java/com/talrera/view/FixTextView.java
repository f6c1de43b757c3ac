package com.talrera.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class FixTextView extends  androidx.appcompat.widget.AppCompatTextView{
    public FixTextView(@NonNull @NotNull Context context) {
        super(context);
    }

    public FixTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }
    /**
     * 获取自适应换行后的内容
     *
     * @param tv 要处理的TextView
     * @return 自适应换行后的内容
     */
    private String wrapText(final TextView tv) {
        // Reads the text that is already set, so callers must set it first, as setAdaptiveText
        // does.
        String content = tv.getText().toString();
        Paint paint = tv.getPaint();
        // Depends on layout. Before layout the width is 0 or less, and every character would go on
        // its own line, which is why setAdaptiveText waits for the layout.
        float contentWidth = (float) (tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight());
        content = content.replaceAll("\r", "");
        String[] lines = content.split("\n");// 保留原有换行情况
        StringBuilder res = new StringBuilder();// 存放新字符串

        boolean firstLine = true;
        for (String l : lines) {
            if (!firstLine) {
                res.append("\n");
            }
            firstLine = false;
            if (paint.measureText(l) <= contentWidth) { // 直接添加
                res.append(l);
            } else { // 需要逐字判断是否需要换行
                float lineW = 0;
                for (int i = 0; i != l.length(); ++i) {
                    char charAtI = l.charAt(i);
                    float charW = paint.measureText(String.valueOf(charAtI));
                    lineW += charW;
                    // 单个字符本身超宽时也放入当前行，避免无限换行
                    if (lineW <= contentWidth || lineW == charW) {
                        res.append(charAtI);
                    } else {
                        res.append("\n");
                        // Without this, the character that caused the break would be skipped.
                        i--;
                        lineW = 0;
                    }
                }
            }
        }
        return res.toString();
    }

    /**
     * 可以使用\n或\r\n 来设置换行符
     * 超出控件宽度的行按字逐个换行
     *
     * @param str 待处理的字符串
     */
    public void setAdaptiveText(String str) {
        // Sets the text first so wrapText can read it, then replaces it with the wrapped version.
        // Before layout the width is 0, so the wrap waits until the view has been laid out.
        setText(str);
        if (getWidth() > 0) {
            setText(wrapText(this));
        } else {
            post(() -> setText(wrapText(this)));
        }
    }
}
