/*
 * The Builder's product is a template that shares the Builder's drawable and settings. copy makes
 * the instances that actually fall, and reset gives each one its own random size, speed and wind.
 * draw moves an instance by one frame and restarts it at the top once it leaves the parent. All
 * copies share one Drawable, so its bounds are set right before each draw.
 */
package com.talrera.view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.Random;

/**
 * One falling picture of a FallingView. The Builder sets its speed, size and wind; each "random"
 * flag lets every copy vary around the given value.
 */
public class FallObject {

    private static final Random random = new Random();

    private final Builder builder;
    private int width, height;
    private float speed, wind;
    private float x, y;
    private int parentWidth, parentHeight;

    private FallObject(Builder builder) {
        this.builder = builder;
    }

    /** A new copy with its own random size, speed, wind and start, above a parent of this size. */
    FallObject copy(int parentWidth, int parentHeight) {
        FallObject o = new FallObject(builder);
        o.parentWidth = parentWidth;
        o.parentHeight = parentHeight;
        o.reset(true);
        return o;
    }

    private void reset(boolean anywhere) {
        // The size scale runs from 0.5 up to just under 1, so a 40 px drawable with sizeRandom
        // gets 20 to 39 px; Math.max keeps it at least 1 px.
        float scale = builder.sizeRandom ? 0.5f + random.nextFloat() * 0.5f : 1f;
        width = Math.max(1, (int) (builder.width * scale));
        height = Math.max(1, (int) (builder.height * scale));
        // Speed varies from 0.5x to just under 1.5x, so a speed of 10 gives 5 up to nearly 15 px
        // per frame.
        speed = builder.speedRandom ? builder.speed * (0.5f + random.nextFloat()) : builder.speed;
        // Random wind lands between -wind and +wind, so copies may drift either way.
        wind = builder.windRandom ? (random.nextFloat() * 2 - 1) * builder.wind : builder.wind;
        // nextInt needs a positive bound, so a parent of width or height 0 is treated as 1.
        x = random.nextInt(Math.max(parentWidth, 1));
        // The first start is up to a parent's height above the top, so copies enter spread out
        // rather than together; later restarts sit just above the top edge.
        y = anywhere ? -random.nextInt(Math.max(parentHeight, 1)) - height : -height;
    }

    void draw(Canvas canvas) {
        y += speed;
        // Each frame has a 1 in 20 chance to reverse the wind.
        if (builder.windChange && random.nextInt(20) == 0) wind = -wind;
        x += wind;
        if (y > parentHeight || x < -width || x > parentWidth) reset(false);
        builder.drawable.setBounds((int) x, (int) y, (int) x + width, (int) y + height);
        builder.drawable.draw(canvas);
    }

    public static class Builder {
        private final Drawable drawable;
        private int speed = 10;
        private boolean speedRandom;
        private int width, height;
        private boolean sizeRandom;
        private int wind;
        private boolean windRandom, windChange;

        public Builder(Drawable drawable) {
            this.drawable = drawable;
            this.width = drawable.getIntrinsicWidth();
            this.height = drawable.getIntrinsicHeight();
        }

        /** Pixels per frame. */
        public Builder setSpeed(int speed, boolean isRandom) {
            this.speed = speed;
            this.speedRandom = isRandom;
            return this;
        }

        public Builder setSize(int width, int height, boolean isRandom) {
            this.width = width;
            this.height = height;
            this.sizeRandom = isRandom;
            return this;
        }

        /** Sideways pixels per frame; isWindChange lets a copy turn now and then. */
        public Builder setWind(int level, boolean isWindRandom, boolean isWindChange) {
            this.wind = level;
            this.windRandom = isWindRandom;
            this.windChange = isWindChange;
            return this;
        }

        public FallObject build() {
            return new FallObject(this);
        }
    }
}
