/*
 * Plays a short intro for a room's doll, then removes itself. The name bar slides up from the
 * bottom of the fragment's view while the doll image drops in from above. When the drop ends, a
 * bubble fades in and the doll rocks. onViewCreated starts the Glide load and attaches one-shot
 * layout listeners, and each of the three events posts the Runnable returned by
 * conditionRunner.add(). conditionRun starts the animators that the two layout listeners built, so
 * both listeners must have run before it. A failed image load only schedules the removal.
 */
package com.talrera.module.wwj;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.module.base.CompatFragment;
import com.talrera.util.APPUtils;
import com.talrera.util.ConditionRunner;
import com.ruibin.szqq.R;

public class DollPreview extends CompatFragment {

    @BindView(R.id.f2)
    ConstraintLayout civDollName;
    @BindView(R.id.pq)
    ImageView ivPvDoll;
    @BindView(R.id.a_n)
    TextView tvPvDoll;
    @BindView(R.id.ac9)
    View vBubble;

    ObjectAnimator civDollNameAnimator;
    ObjectAnimator ivPvDollAnimator;

    /**
     * Every condition post and delayed dismissal goes through this one handler, so onDestroy can
     * cancel them all together.
     */
    private Handler handler = new Handler();
    Unbinder unbinder;
    // 三个条件（图片加载完成、两个布局完成）都满足后才开始播放动画
    private ConditionRunner conditionRunner = new ConditionRunner(3) {
        @Override
        public void conditionRun() {
            // Both views are made fully opaque at the same moment their motion starts.
            civDollName.setAlpha(1);
            ivPvDoll.setAlpha(1);
            civDollNameAnimator.start();
            ivPvDollAnimator.start();
            // The 3000 ms delay is measured from the start of the animation. It covers the 600 ms
            // slides and, after the drop, the longer of the 500 ms fade and the 900 ms of rocking.
            handler.postDelayed(() -> dismissPreview(), 3000);
        }

        private void dismissPreview() {
            dismissSelf();
        }

    };

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fx, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending Runnable, including the 3 s dismissals and the
        // condition posts, so none of them runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    private void dismissSelf() {
        // With no activity there is no fragment manager to remove through. commitAllowingStateLoss
        // lets the removal go through even after state has been saved, where commit() would throw.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * onViewCreated reads the RoomInfo back from the "data" key, so the fragment needs arguments
     * built this way.
     */
    public static DollPreview newInstance(EnterRoomInfo.RoomInfo roomInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", roomInfo);
        DollPreview fragment = new DollPreview();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EnterRoomInfo.RoomInfo info = (EnterRoomInfo.RoomInfo) getArguments().getSerializable("data");
        tvPvDoll.setText(info.name);
        String imgUrl = info.dollCover;
        // The doll cover is used when present, and the room icon when the cover is null or empty.
        if (TextUtils.isEmpty(info.dollCover)) {
            imgUrl = info.icon;
        }
        Glide.with(getContext())
                .load(APPUtils.getImgUrl(imgUrl))
                .into(new DrawableImageViewTarget(ivPvDoll) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // No condition is added on failure, so conditionRun never fires and the
                        // fragment is simply removed after 3 s.
                        handler.postDelayed(this::dismissPreview, 3000);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // The image-ready condition is counted through the handler, on a later
                        // pass of the message loop.
                        handler.post(conditionRunner.add());
                    }

                    private void dismissPreview() {
                        dismissSelf();
                    }
                });

        civDollName.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself on its first call, so the animator is built once
                // even if the layout changes again.
                v.removeOnLayoutChangeListener(this);
                // The slide starts at the bottom coordinate of the fragment's root view and ends
                // at the bar's own laid-out top.
                float y = getView().getBottom();
                civDollNameAnimator = ObjectAnimator.ofFloat(v, View.Y, y, top);
                civDollNameAnimator.setInterpolator(new DecelerateInterpolator());
                civDollNameAnimator.setDuration(600);
                // This layout is counted as a condition only after a 200 ms delay.
                handler.postDelayed(conditionRunner.add(), 200);
            }
        });

        ivPvDoll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                // Starting at minus the view's height puts the image fully above its parent's top
                // edge, so it drops in.
                float y0 = -v.getHeight();
                ivPvDollAnimator = ObjectAnimator.ofFloat(v, View.Y, y0, top);
                ivPvDollAnimator.setDuration(600);
                ivPvDollAnimator.setInterpolator(new DecelerateInterpolator());
                ivPvDollAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The bubble fade and the rocking both start only after the drop has
                        // finished.
                        ObjectAnimator bubbleObj = ObjectAnimator.ofFloat(vBubble, View.ALPHA, 0, 1);
                        bubbleObj.setInterpolator(new DecelerateInterpolator());
                        bubbleObj.setDuration(500);
                        bubbleObj.start();
                        //旋转动画
                        PropertyValuesHolder rotateHolder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                                Keyframe.ofFloat(0, 0),
                                Keyframe.ofFloat(0.25f, -13),
                                Keyframe.ofFloat(0.5f, 0),
                                Keyframe.ofFloat(0.75f, 13),
                                Keyframe.ofFloat(1, 0)
                        );

                        ValueAnimator rotationAnim = ObjectAnimator.ofPropertyValuesHolder(ivPvDoll, rotateHolder);
                        // A repeat count of 2 plays the cycle 3 times: 3 × 300 ms = 900 ms of
                        // rocking.
                        rotationAnim.setDuration(300).setRepeatCount(2);
                        rotationAnim.setInterpolator(new LinearInterpolator());
                        rotationAnim.start();
                    }
                });
                handler.postDelayed(conditionRunner.add(), 200);
            }
        });
    }

}
