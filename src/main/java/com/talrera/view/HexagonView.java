/*
 * Draws a hexagon with pointed left and right corners and flat top and bottom edges. It is filled
 * with a translucent color and can carry a center-cropped image clipped to its shape, plus a
 * centered text label. Geometry is recomputed from the view size on every onDraw, which also hands
 * the six vertices to a point-in-polygon tester; touch handling relies on a draw having happened
 * first. A press inside the polygon plays a shrink animation, and lifting while still inside calls
 * the listener given to setOnClickListener.
 */
package com.talrera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;

import com.talrera.util.LassoUtils;
import com.talrera.voicebroadcast.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DrawAllocation")
public class HexagonView extends View {

    //六边形的边长
    private int halfWidth;
    //六边形的坐标点
    private float sideWidth;
    /**
     * Half the hexagon's height, halfWidth * cos 30°: about 86.6 for a 200 px wide view.
     */
    private float sideHeight;
    /**
     * Vertical margin that centers the hexagon, (viewHeight - 2 * sideHeight) / 2: about 13.4 for
     * a 200 × 200 view.
     */
    private float topOffset;
    /**
     * onTouchEvent consumes every event, so View's own click dispatch never fires; clicks reach
     * this listener only through the manual check on ACTION_UP.
     */
    private View.OnClickListener clickListener;
    private int fillColor;
    private final String tag = this.getClass().getSimpleName();
    private Paint fillPaint;
    private Paint textPaint;
    private String text ="";
    private int textSize=-1;
    private int textColor;
    private Drawable image;
    private int viewWidth,viewHeight;

    ShapeDrawable imageDrawable ;

    Animation pressAnimation;
    Animation releaseAnimation;
    /**
     * Tests whether a touch point lies inside the six vertices stored by the last draw.
     */
    LassoUtils lasso;//判断点是否在多边形内
    List<PointF> lassopoints;
    boolean pressed = false;
    public HexagonView(Context context) {
        super(context);
        // A press shrinks the view to 90% around its center in 30 ms, and fillAfter holds that
        // scale until the release animation runs.
        pressAnimation = new ScaleAnimation(1f,0.9f,1f,0.9f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        pressAnimation.setDuration(30);
        pressAnimation.setFillAfter(true);
        releaseAnimation = new ScaleAnimation(0.9f,1f,0.9f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        releaseAnimation.setDuration(30);
        releaseAnimation.setFillAfter(true);
    }

    public HexagonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HexagonView);
        text = a.getString(2);
        textSize = a.getDimensionPixelSize(4, -1);
        textColor = a.getColor(3, Color.BLUE);
        image = a.getDrawable(1);
        fillColor = a.getColor(0, getResources().getColor(com.ruibin.szqq.R.color.to));
        a.recycle();

        pressAnimation = new ScaleAnimation(1f,0.9f,1f,0.9f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        pressAnimation.setDuration(30);
        pressAnimation.setFillAfter(true);
        releaseAnimation = new ScaleAnimation(0.9f,1f,0.9f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        releaseAnimation.setDuration(30);
        releaseAnimation.setFillAfter(true);
    }

    /**
     * Scales so the shorter side matches the target and offsets along the longer side by half the
     * excess. Example: a 400 × 200 bitmap for 200 × 200 gives scale 1, cropped width 200 and
     * translateX 100; the source rectangle then runs from x 100 to the right edge, giving a 300 ×
     * 200 result. If createBitmap throws, the trace is printed and null is returned.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale;
        float translateX=0;
        float translateY=0;
        if(w>h){
            scale = (float) height / h;
            w = width*h/height;
            translateX = (bitmap.getWidth()-w)/2;
        }else if(w<h){
            scale = (float) width / w;
            h = height*w/width;
            translateY = (bitmap.getHeight()-h)/2;
        }else
            scale = (float) width / w;
        matrix.postScale(scale, scale); // 长和宽放大缩小的比例
        Bitmap bmp=null;
        try {
            bmp = Bitmap.createBitmap(bitmap,(int)translateX,(int)translateY,(int)(bitmap.getWidth()-translateX),(int)(bitmap.getHeight()-translateY), matrix, true);
        }catch(Exception e){
            e.printStackTrace();
        }

        return bmp;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        halfWidth = viewWidth/2;
        // sin 30° is 0.5, so sideWidth is half a side: the horizontal run of each slanted edge.
        // halfWidth serves both as the side length and as the distance from the center to the left
        // and right points.
        sideWidth = (float) (halfWidth*Math.sin( 30 * Math.PI / 180 ));
        sideHeight = (float) (halfWidth*Math.cos( 30 * Math.PI / 180 ));
        topOffset = (viewHeight-2*sideHeight)/2;
        if(fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(fillColor);
            // setColor also replaces alpha, so setAlpha must come after it; 100 out of 255 makes
            // the fill translucent.
            fillPaint.setAlpha(100);
        }else{
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(fillColor);
            fillPaint.setAlpha(100);
        }
        if(textPaint == null) {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(textColor);
            // Done only when the paint is first created, using that draw's size. Without an image
            // the size is min(width, height) - 120, with an image it is 24, and anything below 5
            // becomes 20; for example, 100 × 100 without an image gives -20 and then 20.
            if(textSize==-1) {
                if(image==null)
                    textSize = (viewWidth<viewHeight)?(viewWidth-120):(viewHeight-120);//默认字体
                else textSize = 24;
                if(textSize < 5)
                    textSize = 20;
            }
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        Path path = new Path();
        // For a 200 × 200 view the vertices are (200,100), (150,186.6), (50,186.6), (0,100),
        // (50,13.4), (150,13.4); viewHeight/2 is integer division.
        path.moveTo(viewWidth,viewHeight/2);
        path.lineTo(viewWidth-sideWidth,viewHeight-topOffset);   //上面各点的对称点
        path.lineTo(viewWidth-sideWidth-halfWidth,viewHeight-topOffset);
        path.lineTo(0,viewHeight/2);
        path.lineTo(sideWidth,topOffset);
        path.lineTo(viewWidth-sideWidth,topOffset);
        path.close();
        canvas.drawPath(path, fillPaint );
        if(image!=null){
            // The image attribute must hold a BitmapDrawable for this cast to succeed.
            Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
            // PathShape maps the path from a viewWidth × viewHeight space onto bounds of the same
            // size, so the shader fill is clipped to the hexagon at 1:1. REPEAT tiles the bitmap
            // wherever it is smaller than the view.
            imageDrawable = new ShapeDrawable(new PathShape(path,viewWidth, viewHeight));
            BitmapShader bs = new BitmapShader(zoomBitmap(bitmap,viewWidth,viewHeight),
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            imageDrawable.getPaint().setShader(bs);
            imageDrawable.setBounds(0, 0, viewWidth, viewHeight);
            imageDrawable.draw(canvas);
        }
        if(text!=null) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float textBaseY;
        // With an image, the baseline sits 3 px above the hexagon's bottom edge. Otherwise the
        // font's top-to-bottom height is centered: for height 200, font height 40 and bottom 8,
        // the baseline is 200 - 80 - 8 = 112.
        if(image!=null)
            textBaseY = sideHeight*2+topOffset-3;
        else
            textBaseY = viewHeight - (viewHeight - fontHeight) / 2 - fontMetrics.bottom;

        canvas.drawText(text, viewWidth/2, textBaseY, textPaint);
        }
        // Rebuilt on every draw with the same six vertices as path, in the same order, so hit
        // tests follow size changes.
        if(lassopoints == null)
            lassopoints = new ArrayList<>();
        else
            lassopoints.clear();
        PointF point;
        point=new PointF();
        point.set(viewWidth,viewHeight/2);
        lassopoints.add(point);
        point=new PointF();
        point.set(viewWidth-sideWidth,viewHeight-topOffset);
        lassopoints.add(point);
        point=new PointF();
        point.set(viewWidth-sideWidth-halfWidth,viewHeight-topOffset);
        lassopoints.add(point);
        point=new PointF();
        point.set(0,viewHeight/2);
        lassopoints.add(point);
        point=new PointF();
        point.set(sideWidth,topOffset);
        lassopoints.add(point);
        point=new PointF();
        point.set(viewWidth-sideWidth,topOffset);
        lassopoints.add(point);
        lasso = LassoUtils.getInstance();
        lasso.setLassoList(lassopoints);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Set again before each test so the object from getInstance checks against this
                // view's vertices.
                lasso.setLassoList(lassopoints);
                if(lasso.contains(event.getX(),event.getY()))
                    pressed = true;
                else pressed = false;
                if(pressed)
                    startAnimation(pressAnimation);
                break;
            case MotionEvent.ACTION_MOVE:
                lasso.setLassoList(lassopoints);
                // Sliding outside clears pressed, so lifting there gives no click.
                if(lasso.contains(event.getX(),event.getY()))
                    pressed = true;
                else pressed = false;
                break;
            case MotionEvent.ACTION_UP:
                if(pressed){
                    if(clickListener!=null)
                        clickListener.onClick(this);

                }
                // The release animation plays on every lift, even when the press began outside and
                // no shrink ran.
                startAnimation(releaseAnimation);
                pressed = false;
                break;
        default:
            break;
        }
        return true;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }

}
