/*
 * Pull-to-refresh header that shows a Lottie animation. The constructor reads the animation asset
 * name and image folder from XML. initView then inflates the layout, fills in defaults for missing
 * values and configures the LottieAnimationView. The refresh layout drives it by callback:
 * playback starts with the refresh animator and is cancelled on finish. State changes post an
 * EventBus MsgEvent with code 2064.
 */
package com.talrera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.compose.bean.MsgEvent;
import com.ruibin.szqq.R;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import de.greenrobot.event.EventBus;

import ui.refresh.RefreshLayoutComponent;

public class RefreshLottieHeader extends RelativeLayout implements RefreshLayoutComponent {
    LottieAnimationView animationView;
    private String animationFile;
    private String imageFolder;

    public RefreshLottieHeader(Context context) {
        this(context, null);
    }

    public RefreshLottieHeader(Context context, AttributeSet att) {
        this(context, att, 0);
    }

    public RefreshLottieHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                com.talrera.voicebroadcast.R.styleable.RefreshLottieHeader);
        // Index 0 is the animation file and index 1 the image folder. Either may be null here;
        // initView applies defaults, so it must run after this read.
        animationFile = a.getString(0);
        imageFolder = a.getString(1);
        a.recycle();
        initView(context);
    }

    public void initView(Context context) {
        final String inflaterService = Context.LAYOUT_INFLATER_SERVICE;
        final LayoutInflater li = (LayoutInflater) context.getSystemService(inflaterService);
        // Inflating with this as root attaches the layout to the header and returns the header
        // itself, so findViewById searches the inflated children.
        final View view = li.inflate(R.layout.i3, this);
        if (TextUtils.isEmpty(animationFile)) {
            animationFile = "shizhiqiqu.json";
        }
        animationView = view.findViewById(R.id.sx);
        // Lottie loads this name as a file in the app's assets.
        animationView.setAnimation(animationFile);
        if (TextUtils.isEmpty(imageFolder)) {
            imageFolder = "loading";
        }
        // Folder under assets from which Lottie loads the images the animation references.
        animationView.setImageAssetsFolder(imageFolder);
    }

    @NonNull
    @Override
    public View getView() {
        return this;    //真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;    //指定为平移，不能null
    }

    /**
     * Theme colours from the refresh layout are ignored.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    /**
     * The animation does not follow the drag; it only starts in onStartAnimator.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        animationView.playAnimation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        animationView.cancelAnimation();
        // The return value is the delay in milliseconds before the layout closes the header; 0
        // closes it at once.
        return 0;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /** The header opens only by a pull. */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * Posts true when a pull-down starts and false once the state returns to None; other states
     * post nothing.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        //开始下拉刷新
        if (newState == RefreshState.PullDownToRefresh) {
            EventBus.getDefault().post(MsgEvent.obtain(2064, Boolean.TRUE));
        } else if (newState == RefreshState.None) {
            EventBus.getDefault().post(MsgEvent.obtain(2064, Boolean.FALSE));
        }
    }
}
