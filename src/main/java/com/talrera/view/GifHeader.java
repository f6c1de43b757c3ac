/*
 * Pull-to-refresh header for the SmartRefreshLayout-based refresh component that paints an
 * animated GIF behind its children. The constructor reads a drawable resource from the GifHeader
 * styleable and loads it with Glide. When the GIF is ready it is fitted into a centred rect, and
 * the view becomes its callback so each new frame invalidates the view. Dragging starts the
 * animation, and finishing the refresh or detaching stops it. While the GIF is stopped, only its
 * first frame is drawn.
 */
package com.talrera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import ui.refresh.RefreshLayoutComponent;

/**
 * @describe 下拉刷新gif头部
 */
@SuppressLint("RestrictedApi")
public class GifHeader extends RelativeLayout implements RefreshLayoutComponent {
  private GifDrawable gifDrawable;
  private Paint paint;
  private DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private Rect drawRect;

  public GifHeader(Context context) {
    this(context, null);
  }

  public GifHeader(Context context, AttributeSet att) {
    this(context, att, 0);
  }

  public GifHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, com.talrera.voicebroadcast.R.styleable.GifHeader);
    // Index 0 is the first attribute of the styleable; a missing attribute gives id 0.
    int image = typedArray.getResourceId(0, 0);
    typedArray.recycle();

    paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    paint.setDither(true);
    paint.setFilterBitmap(true);

    Glide.with(context).asGif().load(image).into(new SimpleTarget<GifDrawable>() {
      @Override public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
        gifDrawable = resource;
        // Setting the callback routes the GIF's frame updates to invalidateDrawable below.
        gifDrawable.setCallback(GifHeader.this);
        // If the view is not laid out yet, its size is 0 and the rect collapses to zero size;
        // onSizeChanged recomputes it.
        drawRect = computeDrawRect(gifDrawable.getIntrinsicWidth(), gifDrawable.getIntrinsicHeight());
        gifDrawable.setBounds(drawRect);
        invalidate();
      }
    });
  }

  private Rect computeFullRect(int gifW, int gifH) {
    int measuredW = getWidth();
    int measuredH = getHeight();

    Rect rect = new Rect(0, 0, measuredW, measuredH);

    return rect;
  }

  /**
   * Takes a third of the GIF's intrinsic size, then divides by the larger of the width and height
   * ratios so it fits inside the view with its aspect kept, and centres it. For example, a 300×150
   * GIF becomes 100×50; in a 200×50 view the scale is max(0.5, 1.0) = 1, so the rect is 100×50
   * offset by (50, 0).
   */
  private Rect computeDrawRect(int gifW, int gifH) {
    int measuredW = getWidth();
    int measuredH = getHeight();
    gifW /= 3;
    gifH /= 3;

    float scale = Math.max(gifW * 1.0f / measuredW, gifH * 1.0f / measuredH);
    gifW = (int) (gifW / scale);
    gifH = (int) (gifH / scale);

    Rect rect = new Rect(0, 0, gifW, gifH);
    rect.offset((measuredW - rect.width()) / 2, (measuredH - rect.height()) / 2);

    return rect;
  }

  /**
   * Draws the GIF before super.dispatchDraw, so children paint over it; the draw filter smooths
   * bitmap scaling.
   */
  @Override
  protected void dispatchDraw(Canvas canvas) {
    canvas.save();
    if (canvas.getDrawFilter() != drawFilter) {
      canvas.setDrawFilter(drawFilter);
    }

    if (gifDrawable != null) {
      if (gifDrawable.isRunning()) {
        gifDrawable.draw(canvas);
      } else {
        if (gifDrawable.getFirstFrame() != null) {
          canvas.drawBitmap(gifDrawable.getFirstFrame(), null, drawRect, paint);
        }
      }
    }
    canvas.restore();

    super.dispatchDraw(canvas);
  }

  @Override
  public void invalidateDrawable(@NonNull Drawable drawable) {
    // Frames from the GIF redraw the whole view; other drawables get the default handling.
    if (drawable == gifDrawable) {
      invalidate();
    } else {
      super.invalidateDrawable(drawable);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stopping the GIF and dropping the callback ends frame updates once the view leaves the
    // window.
    if (gifDrawable != null) {
      gifDrawable.stop();
      gifDrawable.setCallback(null);
    }
  }

  @NonNull
  @Override
  public SpinnerStyle getSpinnerStyle() {
    return SpinnerStyle.Translate;
  }

  @NonNull
  @Override
  public View getView() {
    return this;
  }

  @Override
  public void setPrimaryColors(int... colors) {

  }

  @Override
  public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

  }

  @Override
  public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

  }

  @Override
  public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

  }

  @Override
  public int onFinish(@NonNull RefreshLayout layout, boolean success) {
    if (gifDrawable != null) {
      gifDrawable.stop();
    }
    // No extra delay is asked for when the refresh finishes.
    return 0;
  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  /** The header opens only by a pull. */
  @Override
  public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
    return false;
  }

  @Override
  public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

  }

  @Override
  public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    // Only a drag starts the animation; it then keeps running until onFinish or detach.
    if (isDragging) {
      if (gifDrawable != null && !gifDrawable.isRunning()) {
        gifDrawable.start();
      }
      invalidate();
    }
  }

  @Override
  public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (gifDrawable != null) {
      // Re-fits the GIF to the new size, which also replaces a rect computed before layout.
      drawRect = computeDrawRect(gifDrawable.getIntrinsicWidth(), gifDrawable.getIntrinsicHeight());
      gifDrawable.setBounds(drawRect);
    }
  }
}
