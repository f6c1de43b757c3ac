/*
 * Implements a scratch card: an offscreen bitmap is filled with a cover image scaled to the view,
 * and finger strokes gathered into one path are erased from it with a 50 px CLEAR stroke on each
 * draw. onMeasure has to run before onDraw, because it creates the offscreen bitmap and canvas
 * that erasePath and onDraw draw into. Each finger lift copies the offscreen bitmap and counts
 * fully transparent pixels on a new background thread. Once more than 40% is cleared, the view
 * stops drawing the cover and the listener is called on the UI thread.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ruibin.szqq.R;

public class GuaGuaKaLayer extends View {

    private Paint paint = new Paint();

    /**
     * Holds every stroke since construction and is never reset here, so each draw erases all
     * earlier strokes again as well as the current one.
     */
    private Path path = new Path();

    private Bitmap bitmap, coverBitmap, touchBitmap;

    private Canvas canvas;

    private Resources resources;

    private volatile boolean completed = false;

    /**
     * Written on the UI thread at each finger lift; the checker takes one local reference at the
     * start of run. The flag above is volatile because that thread sets it while onDraw reads it.
     */
    private volatile Bitmap checkBitmap;

    private boolean touching = false;

    public GuaGuaKaLayer(Context context) {
        this(context, null);
    }

    public GuaGuaKaLayer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaGuaKaLayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resources = context.getResources();
        initPath();
    }

    /***
     * 初始化路径
     */
    private void initPath() {
        path = new Path();
    }

    /**
     * 设置擦除模式
     */
    private void erasePath() {
        // CLEAR writes zero into each covered pixel whatever the paint color. The target is the
        // offscreen canvas field, not the canvas passed to onDraw.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!completed) {
            erasePath();
            // After completion nothing is drawn, so whatever lies beneath the view shows through.
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Every measure pass makes a fresh bitmap and repaints the cover; because path keeps all
        // strokes, the next onDraw erases them again and earlier scratching is not lost.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(50);
        Bitmap raw = BitmapFactory.decodeResource(resources, R.drawable.ky);
        Bitmap rawCopy = Bitmap.createBitmap(raw);
        touchBitmap = BitmapFactory.decodeResource(resources, R.drawable.lx);
        Bitmap touchCopy = Bitmap.createBitmap(touchBitmap);
        touchBitmap = Bitmap.createScaledBitmap(touchCopy, 100, 100, true);
        coverBitmap = Bitmap.createScaledBitmap(rawCopy, width, height, true);
        canvas.drawBitmap(coverBitmap, 0, 0, null);
    }

    private int lastX;
    private int lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path.moveTo(x, y);
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int disX = Math.abs(x - lastX);
                int disY = Math.abs(y - lastY);
                // Moves of 3 px or less on both axes add no segment, and last position stays until
                // the finger has moved further.
                if (disX > 3 || disY > 3) {
                    path.lineTo(x, y);
                    lastX = x;
                    lastY = y;
                }
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                // An immutable copy gives the checker a stable snapshot while the UI thread keeps
                // erasing into bitmap.
                checkBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                new Thread(completeChecker).start();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private Runnable completeChecker = new Runnable() {
        @Override
        public void run() {
            Bitmap snapshot = checkBitmap;
            int width = snapshot.getWidth();
            int height = snapshot.getHeight();
            float area = width * height;
            int[] pixels = new int[(int) area];
            snapshot.getPixels(pixels, 0, width, 0, 0, width, height);
            float transPixels = 0;
            for (int w = 0; w < width; w++) {
                for (int h = 0; h < height; h++) {
                    // Pixel (w, h) lives at w + h * width, matching the stride of width passed to
                    // getPixels.
                    int index = w + h * width;
                    // Only pixels equal to 0, which is what CLEAR writes, count as scratched;
                    // pixels already fully transparent in the cover count too.
                    if (pixels[index] == 0) {
                        transPixels++;
                    }
                }
            }
            // 擦除超过40%视为完成
            if (transPixels > 0 && area > 0 && (int) (transPixels * 100 / area) > 40) {
                // The percentage is truncated to an int before the test, so it must reach 41: on a
                // 100 × 100 view (area 10000), 4100 cleared pixels pass, while 4099 give 40 and do
                // not.
                completed = true;
                postInvalidate();
                if (completeListener != null) {
                    // run executes on the checker thread, so postInvalidate and post move the
                    // redraw and the callback onto the UI thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            completeListener.onComplete();
                        }
                    });
                }
            }
        }
    };

    public CompleteListener completeListener;

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public interface CompleteListener {
        void onComplete();
    }
}
