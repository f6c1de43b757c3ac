/*
 * Draws a shape behind a text view's text. The constructor reads styled attributes into a radius,
 * a stroke width, outline and fill colour lists, a paint style, a shape and an optional
 * comma-separated gradient. onSizeChanged derives the drawing bounds, builds a path for the shapes
 * that round only some corners, and attaches a horizontal gradient shader to the outline paint.
 * onDraw paints the fill and then the outline before the text is drawn. setShape and setRadius
 * rerun the size logic when the view already has a size, and drawableStateChanged recolours the
 * paints from their state lists.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talrera.voicebroadcast.R;

/**
 * 描述：形状文本
 */
public class ShapeText extends AppCompatTextView {
    /**
     * The declaration order matters: shapeValues maps the integer shape attribute onto these
     * values by position.
     */
    public enum Shape{
        Round,
        Circle,
        Line,
        TopRound,
        BotRound,
        LeftRound,
        RightRound,
        TL_BR_Round,
        TR_BL_Round,
        EXCEPT_BL_Round
    }

    private float spacingX;
    private float spacingY;
    /**
     * Always present; its style is STROKE or FILL, and any gradient shader is attached to it.
     */
    private Paint outlinePaint = new Paint();
    /**
     * Created only when the style attribute selects fill-and-stroke; otherwise it stays null, and
     * onDraw and drawableStateChanged skip it.
     */
    private Paint fillPaint;
    /**
     * Holds the paint for the current pass of onDraw's two-pass loop.
     */
    private Paint currentPaint;
    private RectF bounds = new RectF();
    private ColorStateList fillColors;
    private ColorStateList outlineColors;
    /**
     * Corner radius in pixels, read from a dimension attribute.
     */
    private float radius;
    private float strokeWidth;

    /* 渐变色 */
    private int[] gradientColors;

    /* 形状 */
    private Shape shape;

    /* 路径 */
    Path path = new Path();

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        boolean stateChanged = false;
        // A state with no match in a list resolves to 0, which is fully transparent.
        int[] drawableState = getDrawableState();
        if (outlineColors.isStateful()) {
            int color = outlineColors.getColorForState(drawableState, 0);
            outlinePaint.setColor(color);
            stateChanged = true;
        }
        // The fill colour only applies when a separate fill paint exists.
        if (fillColors.isStateful() && fillPaint != null) {
            int color = fillColors.getColorForState(drawableState, 0);
            fillPaint.setColor(color);
            stateChanged = true;
        }

        // Redraws only when some paint actually took a new colour.
        if (stateChanged) {
            invalidate();
        }
    }

    /**
     * Indexed by the shape attribute, so that value must lie between 0 and 9; the default 0 gives
     * Round.
     */
    private static final Shape[] shapeValues = new Shape[]{
            Shape.Round, Shape.Circle, Shape.Line, Shape.TopRound, Shape.BotRound,
            Shape.LeftRound, Shape.RightRound,Shape.TL_BR_Round,Shape.TR_BL_Round,Shape.EXCEPT_BL_Round
    };

    @Override
    protected void onDraw(Canvas canvas) {
        if(shape != null) {
            // Pass 0 uses the fill paint and pass 1 the outline paint, so the stroke lands on top
            // of the fill.
            for (int i = 0; i < 2; i++) {
                currentPaint = (i == 0) ? fillPaint : outlinePaint;
                if (currentPaint != null) {
                    switch (shape) {
                        case Round:
                            // With a radius of 0, a plain rectangle is drawn instead of a rounded
                            // one.
                            if (radius == 0) {
                                canvas.drawRect(bounds, currentPaint);
                            } else {
                                canvas.drawRoundRect(bounds, radius, radius, currentPaint);
                            }
                            break;
                        case Circle:
                            canvas.drawOval(bounds, currentPaint);
                            break;
                        case Line:
                            // Draws one horizontal line through the vertical centre, from x = 0 to
                            // the right edge of the bounds.
                            canvas.drawLine(0, bounds.centerY(), bounds.right, bounds.centerY(), currentPaint);
                            break;
                        default:
                            // The path is built in onSizeChanged. Calling setShape or setRadius
                            // after layout rebuilds it at the current size.
                            canvas.drawPath(path, currentPaint);
                            break;
                    }
                }
            }
        }
        // The superclass draws the text last, so the text sits above the shape.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bounds == null) {
            bounds = new RectF();
        }
        // Insets the bounds by half the stroke, because a stroke is centred on its edge. For
        // example, a 6 px stroke in a 100 px wide view gives bounds from 3 to 97, which keeps the
        // whole line visible.
        float halfStrokeWidth = (strokeWidth / 2);
        // A filled outline has no stroke to inset for, so it covers the whole view.
        if (outlinePaint.getStyle() == Paint.Style.FILL) {
            bounds.set(0, 0, w, h);
        } else {
            bounds.set(halfStrokeWidth, halfStrokeWidth, w - halfStrokeWidth, h - halfStrokeWidth);
        }
        if(path != null){
            // For Round, Circle and Line the path stays empty, because onDraw draws those shapes
            // directly.
            path.reset();
            if(shape == Shape.TopRound){
                // The radii array holds x,y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners; here only the first two are rounded.
                path.addRoundRect(bounds,new float[]{radius,radius,radius,radius,0,0,0,0},Path.Direction.CCW);
            }else if(shape == Shape.BotRound){
                path.addRoundRect(bounds,new float[]{0,0,0,0,radius,radius,radius,radius},Path.Direction.CCW);
            }else if(shape == Shape.LeftRound){
                path.addRoundRect(bounds,new float[]{radius,radius,0,0,0,0,radius,radius},Path.Direction.CCW);
            }else if(shape == Shape.RightRound){
                path.addRoundRect(bounds,new float[]{0,0,radius,radius,radius,radius,0,0},Path.Direction.CCW);
            }else if(shape == Shape.TL_BR_Round){
                path.addRoundRect(bounds,new float[]{radius,radius,0,0,radius,radius,0,0},Path.Direction.CCW);
            }else if(shape == Shape.TR_BL_Round){
                path.addRoundRect(bounds,new float[]{0,0,radius,radius,0,0,radius,radius},Path.Direction.CCW);
            }else if(shape == Shape.EXCEPT_BL_Round){
                path.addRoundRect(bounds,new float[]{radius,radius,radius,radius,radius,radius,0,0},Path.Direction.CCW);
            }
        }

        if (gradientColors != null) {
            float[] positions = new float[gradientColors.length];
            // The divisor is at least 1, because gradientColors is only set from two or more
            // entries. Three colours get positions 0, 0.5 and 1.
            float divigend = gradientColors.length - 1;
            for (int i = 0; i < positions.length; i++) {
                positions[i] = i / divigend;
            }
            // Runs left to right across the bounds at the vertical centre; CLAMP repeats the end
            // colours beyond the bounds.
            LinearGradient linearGradient = new LinearGradient(
                    bounds.left, bounds.centerY(), bounds.right, bounds.centerY(), gradientColors, positions,
                    Shader.TileMode.CLAMP);
            // Once a shader is set, it decides the outline's colours in place of the paint colour.
            outlinePaint.setShader(linearGradient);
        }
    }

    public void setColor(int color){
        // If a gradient shader is attached, it still governs the outline's colours over this
        // colour.
        outlinePaint.setColor(color);
        invalidate();
    }

    /**
     * An empty string or a single entry leaves the current gradient unchanged. A colour that fails
     * to parse clears the gradient to null. The shader is then rebuilt from the current bounds,
     * and refresh decides whether to redraw.
     */
    public void setGradientColor(String cstr,boolean refresh){
        if(!TextUtils.isEmpty(cstr)){
            String[] colorArr = cstr.split(",");
            if(colorArr.length > 1) {
                gradientColors = new int[colorArr.length];
                try{
                    for (int k = 0; k < colorArr.length; k++){
                        gradientColors[k] = Color.parseColor(colorArr[k]);
                    }
                }catch (Exception e){
                    gradientColors = null;
                    e.printStackTrace();
                }
            }
        }
        // Before the first layout the bounds are all zero, so the shader spans no width until
        // onSizeChanged rebuilds it.
        if (gradientColors != null && bounds != null) {
            float[] positions = new float[gradientColors.length];
            float divigend = gradientColors.length - 1;
            for (int k = 0; k < positions.length; k++) {
                positions[k] = k / divigend;
            }
            LinearGradient linearGradient = new LinearGradient(
                    bounds.left, bounds.centerY(), bounds.right, bounds.centerY(), gradientColors, positions,
                    Shader.TileMode.CLAMP);
            outlinePaint.setShader(linearGradient);
            if(refresh) {
                invalidate();
            }
        }
    }

    /**
     * Only the Round shape reads the radius at draw time. Path-based shapes get their path rebuilt
     * at the current size.
     */
    public void setRadius(float radius){
        this.radius = radius;
        rebuildForCurrentSize();
        invalidate();
    }

    public void setShape(Shape shape){
        this.shape = shape;
        rebuildForCurrentSize();
        invalidate();
    }

    private void rebuildForCurrentSize() {
        // Reruns onSizeChanged with the current size as both the new and the old size. Before
        // layout the width or height is 0, and the real size change will build the path then.
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            onSizeChanged(w, h, w, h);
        }
    }

    public ShapeText(Context context) {
        this(context, null);
    }

    public ShapeText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their index in the ShapeText styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeText);
        radius = typedArray.getDimension(3, 0);
        /* 描边 */
        outlineColors = typedArray.getColorStateList(1);
        /* 填充 */
        fillColors = typedArray.getColorStateList(5);
        /* 描边宽 */
        strokeWidth = typedArray.getDimensionPixelSize(6, getResources().getDimensionPixelSize(com.ruibin.szqq.R.dimen.p6));
        // Outline and fill colours that are not given both default to black.
        if (outlineColors == null) {
            outlineColors = ColorStateList.valueOf(Color.BLACK);
        }
        if (fillColors == null) {
            fillColors = ColorStateList.valueOf(Color.BLACK);
        }
        outlinePaint.setColor(outlineColors.getDefaultColor());
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(strokeWidth);
        /* 样式 */
        int fillType = typedArray.getInt(0, 0);
        // The style attribute selects 0 for stroke, 1 for fill and 2 for both. "Both" is split
        // into a stroke outline and a separate fill paint, so each can take its own colour.
        Paint.Style[] styles = new Paint.Style[]{Paint.Style.STROKE, Paint.Style.FILL, Paint.Style.FILL_AND_STROKE};
        if(styles[fillType] == Paint.Style.FILL_AND_STROKE){
            outlinePaint.setStyle(Paint.Style.STROKE);
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(fillColors.getDefaultColor());
        }else {
            outlinePaint.setStyle(styles[fillType]);
        }

        /* 形状 */
        int testInt = typedArray.getInt(4, 0);
        shape = shapeValues[testInt];

        // Parsed the same way as in setGradientColor; the shader itself is built later, in
        // onSizeChanged, once bounds exist.
        String colorStr = typedArray.getString(2);
        if(!TextUtils.isEmpty(colorStr)){
            String[] colorArr = colorStr.split(",");
            if(colorArr.length > 1) {
                gradientColors = new int[colorArr.length];
                try{
                    for (int k = 0; k < colorArr.length; k++){
                        gradientColors[k] = Color.parseColor(colorArr[k]);
                    }
                }catch (Exception e){
                    gradientColors = null;
                    e.printStackTrace();
                }
            }
        }
        typedArray.recycle();
        setIncludeFontPadding(false);//去掉文本的内间距
    }
}
