/*
 * Animates bitmaps falling down the view, driven by a ValueAnimator whose value is never read. On
 * each update it computes the seconds since the last frame and moves every active DropDrawable. It
 * retires those below the bottom to an idle list and spawns a new one once the newest has fallen
 * past 8 % of the height. startRain clears the lists, preallocates the configured count and starts
 * the ticks; stopRainNow stops spawning, and when the last active drop leaves the view the
 * animator is cancelled and the listener's onAnimationEnd runs. onDraw paints each active drop
 * scaled, rotated and placed by a Matrix.
 */
package com.talrera.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.talrera.voicebroadcast.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

public class DropView extends View {
    private final static String TAG = "Drop";
    static final int DEFAULT_COUNT = 5;

    private final int spawnCount = 3;
    private final float dropRatio = 0.15f;
    /** 是否需要停止 */
    private boolean stopping = false;
    /** 红包下落速度 */
    private int speed = 600;
    private Random random = new Random();
    private Matrix matrix = new Matrix();
    private Paint paint;
    private ValueAnimator animator;
    private OnRedPacketClickListener clickListener;
    /**
     * Drops ready for reuse; randomize gives one its size and place only when it moves to
     * activeDrawables.
     */
    private LinkedList<DropDrawable> idleDrawables = new LinkedList<>();
    private SparseArray<DropDrawable> drawablePool = new SparseArray<>();
    /**
     * Drops on screen in spawn order; onDraw paints them in this order, so later ones appear on
     * top.
     */
    private LinkedList<DropDrawable> activeDrawables = new LinkedList<>();
    private int viewWidth;
    private long lastFrameTime;
    /**
     * The one-argument constructor leaves this 0, so startRain then preallocates nothing and drops
     * are made on demand.
     */
    private int redPacketCount;
    private float scale, speedFactor;
    /**
     * Shared by every DropView instance; each new DropDrawable takes the next value as its index.
     */
    public static int nextDrawableId = 0;
    private List<Bitmap> bitmaps = new ArrayList<>();

    public DropView(Context context) {
        super(context);
        initPaintAndAnimator();
    }

    public DropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the RedPacket styleable by index: 0 for the drop count with default 10, 1 for
        // speedFactor with default 1.2, 2 for scale with default 0.5.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.RedPacket);
        redPacketCount = ta.getInt(0, 10);
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        scale = ta.getFloat(2, 0.5f);
        speedFactor = ta.getFloat(1, 1.2f);
        ta.recycle();
        initPaintAndAnimator();
    }

    /**
     * Calls recycle only on idle drops, then empties all three collections.
     */
    private void recycleAll() {
        for (DropDrawable drawable : idleDrawables) {
            drawable.recycle();
        }
        idleDrawables.clear();
        drawablePool.clear();
        activeDrawables.clear();
    }

    private void finishRain() {
        animator.cancel();
        idleDrawables.clear();
        drawablePool.clear();
        activeDrawables.clear();
        if (clickListener != null) {
            clickListener.onAnimationEnd();
        }
    }

    /** 生成DropDrawable */
    private void spawnDrawable() {
        // Creates a drop only when none is idle, starting it with the first bitmap; assignBitmap
        // then swaps in a random one.
        if (idleDrawables.isEmpty()) {
            if (!bitmaps.isEmpty()) {
                DropDrawable drawable = new DropDrawable(getContext(), bitmaps.get(0), speed, viewWidth);
                drawable.index = nextDrawableId ++;
                idleDrawables.add(drawable);
            }
        }
    }

    private void initPaintAndAnimator() {
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setAntiAlias(true);
        animator = ValueAnimator.ofFloat(0, 1);
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        configureAnimator();
    }

    private void configureAnimator() {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long now = SystemClock.elapsedRealtime();
                // Seconds since the previous frame, so a 16 ms gap gives 0.016 and all speeds are
                // in pixels per second; lastFrameTime must be set before start, or the first step
                // spans the whole time since boot.
                float dt = (now - lastFrameTime) / 1000f;
                lastFrameTime = now;
                // The ListIterator lets drops be removed during the walk; a drop whose top edge is
                // below the view height moves to idleDrawables for reuse.
                for (ListIterator<DropDrawable> iter = activeDrawables.listIterator(); iter.hasNext(); ) {
                    DropDrawable curr = iter.next();
                    curr.update(dt);
                    if (curr.y > getHeight()) {
                        iter.remove();
                        idleDrawables.add(curr);
                    }
                }
                if (!stopping) {
                    DropDrawable last = activeDrawables.peekLast();
                    // 添加生成的红包下落
                    if (last == null || last.y > getHeight() * 0.08) {
                        spawnDrawable();
                        DropDrawable dr = idleDrawables.poll();
                        assignBitmap(dr);
                        // Passing the newest drop's column keeps the new one at least two columns
                        // away; with no drop the previous column counts as 0.
                        dr.randomize(last != null ? last.getColumn() : 0);
                        activeDrawables.add(dr);
                    }

                }
                if (stopping && activeDrawables.isEmpty()) {
                    finishRain();
                }
                invalidate();
            }
        });
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setInterpolator(new LinearInterpolator());
        // Duration and infinite repeat only keep update callbacks flowing, since the animated
        // value is not read.
        animator.setDuration(10000);
    }

    public void pauseAnimation() {
    }

    /** 查找被点击的DropDrawable，没有点击则返回null */
    private DropDrawable findClickedDrawable(float x, float y) {
        // Walks from the newest drop back, so where drops overlap, the one painted on top is found
        // first.
        for (int i = activeDrawables.size() - 1; i >= 0; i--) {
            if (activeDrawables.get(i).isContains(x, y)) {
                return activeDrawables.get(i);
            }
        }
        return null;
    }

    /**
     * Picks a random bitmap among those added by addPacketBitmap and clears the drop's clickable
     * flag.
     */
    private void assignBitmap(DropDrawable redPacket) {
        if (this.bitmaps.isEmpty()) {
            return;
        }
        Bitmap bitmap = this.bitmaps.get(random.nextInt(this.bitmaps.size()));
        redPacket.setClickable(false);
        redPacket.setBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DropDrawable drawable : activeDrawables) {
            matrix.reset();
            // Scale first, then rotate about the centre of the scaled size, then move to x, y, so
            // x and y are the top-left of the unrotated scaled bitmap.
            matrix.preScale(drawable.getScale(), drawable.getScale());
            matrix.postRotate(drawable.rotation, drawable.width / 2,
                    drawable.height / 2);
            matrix.postTranslate(drawable.x, drawable.y);
            canvas.drawBitmap(drawable.mBitmap, matrix, paint);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored for drops created later; drops already built keep the width they were given.
        viewWidth = w;
    }

    /**
     * Adds count idle drops with random bitmaps, and does nothing until at least one bitmap has
     * been added.
     */
    public void setRedpacketCount(int count) {
        if (this.bitmaps.isEmpty()) {
            return;
        }
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = this.bitmaps.get(random.nextInt(this.bitmaps.size()));
            DropDrawable drawable = new DropDrawable(getContext(), bitmap, speed, viewWidth);
            drawable.index = nextDrawableId ++;
            drawable.setClickable(false);
            idleDrawables.add(drawable);
        }
    }

    public void startRain() {
        stopping = false;
        recycleAll();
        setRedpacketCount(redPacketCount);
        // Resetting lastFrameTime keeps the first frame's dt near zero.
        lastFrameTime = SystemClock.elapsedRealtime();
        animator.start();
    }

    /** 设置红包下落监听器 */
    public void setOnRedPacketClickListener(
            OnRedPacketClickListener onRedPacketClickListener){
        this.clickListener = onRedPacketClickListener;
    }

    /**
     * 点击被拦截的监听器
     *
     */
    public static interface OnRedPacketClickListener {
        public void onRedPacketClickListener(DropDrawable drawable);

        public void onAnimationEnd();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * One falling item, with position and rotation advanced in pixels and degrees per second;
     * randomize must run before update or drawing, since it sets size, scale and start position.
     */
    public static class DropDrawable {
        public Bitmap mBitmap;
        public int width, height;
        public float x, y;
        public float mSpeedX;
        public float mSpeedXAlt;
        public float mSpeedY;
        public float mSpeedYAlt;
        public float rotation;
        private float scale = 1.0f;
        private boolean clickable;
        private final float sizeScale;
        private final float widthScale;
        private float spacing;

        private float slotWidth;
        private int column;
        private int viewWidth;
        private int speed;
        private final int offset = 5;
        private static final int MAX_SIZE = 80;
        private static final int MIN_SIZE = 5;
        private static final int SPEED_RANGE = 20;
        private static final float SCALE_RANGE = 0.49f;
        public float rotationSpeed;
        int index;

        public DropDrawable(Context context, Bitmap bitmap, int speed, int viewWidth) {
            mBitmap = bitmap;
            this.speed = speed;
            // Both factors compare the screen width with a fixed reference, 1080 px for speeds and
            // 750 px for size, so a 1080 px screen gives 1.0 and 1.44.
            widthScale = context.getResources().getDisplayMetrics().widthPixels / 1080.0f;
            sizeScale = context.getResources().getDisplayMetrics().widthPixels / 750.0f;
            // An unmeasured view reports 0, so the screen width is used instead.
            this.viewWidth = viewWidth == 0 ? context.getResources().getDisplayMetrics().widthPixels : viewWidth;
        }

        /**
         * 生成随机红包, 避开上一条所在列
         */
        void randomize(int column) {
            // With a 1080 px view each of the five columns is 216 px; on a 1080 px screen a 100 px
            // bitmap with random factor 0.3 becomes 43 px wide, draws at scale 0.43 and sits at
            // column * 216 + 86.5.
            slotWidth = this.viewWidth / 5.0f;
            this.width = mBitmap.getWidth();
            this.height = mBitmap.getHeight();
            float scale = (float) (Math.random() * SCALE_RANGE + 0.18f);
            this.width = (int) (this.width * scale * this.sizeScale);
            this.height = (int) (this.height * scale * this.sizeScale);
            this.scale = this.width / (float)mBitmap.getWidth();
            // Draws columns 0 to 4 until one differs from the given column by two or more; from
            // column 0 only 2, 3 or 4 qualify, and from 2 only 0 or 4.
            while (Math.abs(column - (this.column = (int) (Math.random() * 5))) < 2) {}
            this.x = this.column * slotWidth + (slotWidth - this.width) / 2;
            // About 600 to 610 px per second downward at the default speed on a 1080 px screen; y
            // starts at minus the height so the drop enters from above.
            this.mSpeedY = (speed + (float) Math.random() * 10) * this.widthScale;
            this.mSpeedYAlt = (speed + 500 + (float) Math.random() * 300) * this.widthScale;
            this.y = -this.height;

            // Rotation starts between -40 and 40 degrees, and the 8 to 9 px per second sideways
            // drift goes left when it is positive and right otherwise.
            this.rotation = (float) Math.random() * 80 - 40;
            this.mSpeedX = (float) (8 + Math.random() * 1) * (this.rotation > 0 ? -1 : 1) * this.widthScale;
            this.mSpeedXAlt = (float) (200 + Math.random() * 500) * (this.rotation > 0 ? -1 : 1) * this.widthScale;
            this.rotationSpeed = (float) (5 + Math.random() * 15);
        }

        /**
         * Advances position and rotation by their per-second rates times dt.
         */
        public void update(float dt) {
            this.y += mSpeedY * dt;
            this.x += mSpeedX * dt;
            this.rotation += rotationSpeed * dt;
        }

        int getColumn() {
            return column;
        }

        public float getScale() {
            return scale;
        }

        /**
         * 判断点X,Y像素是否在当前红包图片上
         *
         * @param x
         *            X坐标
         * @param y
         *            Y坐标
         * @return true 被点击
         */
        public boolean isContains(float x, float y) {
            // 当前范围
            if (clickable && ((this.x - offset*10 < x) && (this.x + offset*10 + width > x))
                    && ((this.y - offset*10 < y)
                    && (this.y + offset*10 + height > y))) {
                // The hit box is the unrotated scaled rectangle grown by 50 px (offset * 10) on
                // every side, and it counts only while clickable is set.
                return true;
            }
            return false;
        }

        public void recycle() {
            if (mBitmap != null && mBitmap.isRecycled() == false) {

            }
        }

        public void setBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }
    }
    /**
     * Cancels the ticks but keeps all drops where they are, so restartRain continues from that
     * state.
     */
    public void pauseRain() {
        animator.cancel();
    }
    /**
     * Resetting lastFrameTime keeps the paused interval from counting as one long step.
     */
    public void restartRain() {
        lastFrameTime = SystemClock.elapsedRealtime();
        animator.start();
    }

    public int getSpeed() {
        return speed;
    }
	public boolean isRuning() {
		return animator.isRunning();
	}

	public void addPacketBitmap(Bitmap bmp) {
	    bitmaps.add(bmp);
    }
	/**
	 * Only stops spawning; the rain ends once every active drop has fallen out of the view.
	 */
	public void stopRainNow() {
		stopping = true;
	}
}
