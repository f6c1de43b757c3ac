/*
 * Banner that shows one game result, then slides it across the screen. fillDataAndPlay fills
 * either the success panel (avatar and one of three tips) or the fail panel (avatar and one of
 * three messages), then starts the slide. showing is true from animation start to end, which lets
 * CatchLayoutFragment find a free banner. On finish the banner posts CatchDismiss on the default
 * EventBus. It starts at alpha 0 and turns visible only when the animation starts.
 */
package com.talrera.module.wwj;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.bean.EventTypes;
import com.talrera.bean.live.GameResultIq;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

public class CatchLayout extends FrameLayout {

    /**
     * The three fail texts, indexed by the random 0 to 2 picked in fillDataAndPlay.
     */
    private String[] messages = {App.mContext.getString(R.string.bn), App.mContext.getString(R.string.bo), App.mContext.getString(R.string.bp)};

    @BindView(R.id.f8)
    ConstraintLayout clCatch;
    @BindView(R.id.fe)
    ConstraintLayout clFail;
    @BindView(R.id.h6)
    CircleImageView cvAvatar;
    @BindView(R.id.h7)
    CircleImageView cvAvatar2;
    @BindView(R.id.a85)
    TextView tvFail;
    @BindView(R.id.tv_name)
    TextView tvName;

    public CatchLayout(@NonNull Context context) {
        this(context, null);
    }

    public CatchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CatchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private boolean showing = false;
    private void initView() {
        // Inflated without attaching, bound with ButterKnife, then added as the only child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.kz, this, false);
        ButterKnife.bind(this, view);
        this.addView(view);
        resetAlpha();
    }

    private void resetAlpha(){
        setAlpha(0);
    }

    private void playDismissAnimation() {
        // Moves from one full width to the right to one full width to the left, over the 5000 ms
        // set below. A null interpolator makes the motion linear.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this,"translationX",getWidth(),-getWidth());
        objectAnimator.setInterpolator(null);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared before the event is posted, so a listener that calls isShowing sees this
                // banner as free.
                showing = false;
                EventTypes.CatchDismiss dismiss = new EventTypes.CatchDismiss();
                EventBus.getDefault().post(dismiss);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                markShowing();
            }
        });
        objectAnimator.setDuration(5000);
        objectAnimator.start();
    }
    private void markShowing(){
        showing =true;
        setAlpha(1);
    }

    public void fillDataAndPlay(GameResultIq gameResultIq) {
        if (TextUtils.isEmpty(gameResultIq.hit.nick))
            gameResultIq.hit.nick = "无名大神";
        // random is 0, 1 or 2. On success, 0 keeps the plain tip and 1 or 2 use a tip formatted
        // with the nick. On failure it indexes messages.
        int random = new Random().nextInt(3);
        // Counts as a catch when hit.ret is true or guaranteeCatch.tradingCatch is 1.
        if (gameResultIq.hit.ret || gameResultIq.guaranteeCatch.tradingCatch ==1) {
            clCatch.setVisibility(View.VISIBLE);
            clFail.setVisibility(View.GONE);
            String  catchTips = App.mContext.getString(R.string.bq);
            ImageUtil.loadInto(getContext(), gameResultIq.hit.avatar, cvAvatar);
            if (random == 1)
                catchTips= App.mContext.getString(R.string.br, gameResultIq.hit.nick);
            else if (random == 2)
                catchTips= App.mContext.getString(R.string.bs, gameResultIq.hit.nick);

            tvName.setText(catchTips);
        } else {
            clCatch.setVisibility(View.GONE);
            clFail.setVisibility(View.VISIBLE);
            ImageUtil.loadInto(getContext(), gameResultIq.hit.avatar, cvAvatar2);
            tvFail.setText(messages[random]);
        }
        playDismissAnimation();
    }


    public boolean isShowing() {
        return showing;
    }
}
