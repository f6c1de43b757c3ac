/*
 * A reusable dialog fragment whose chained setters only store values. onViewCreated then applies
 * those values to whichever views the chosen layout contains, so every setter must be called
 * before the view is created. Factory methods pick a layout and preset text and buttons. A button
 * click runs its listener and then dismisses the dialog. Two optional countdowns exist and
 * nextTime takes priority: a CircleClock capped at 10 seconds, or a CountDownTimer that relabels
 * the positive button each second. When either countdown ends, the negative listener runs and the
 * dialog is dismissed.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.live.NextUserIq;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.util.APPUtils;
import com.talrera.view.CircleClock;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;

public class MessageDialog extends ExposedDialogFragment implements View.OnClickListener {

    /**
     * An empty message hides the message view.
     */
    private CharSequence message = "";
    private CharSequence title;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private View.OnClickListener closeListener;
    private boolean singleButton;
    private int imageTitle = 0;
    private int imageSrc;
    /**
     * 0 means no layout was chosen, and onCreateView then falls back to R.layout.db.
     */
    private int layoutRes = 0;
    private long nextTime;
    private boolean messageHidden;
    /**
     * The close icon is shown unless setCloseShow(false) is called.
     */
    private boolean closeShown = true;
    private int positiveColor;
    private int negativeColor;
    private CountDownTimer countDownTimer;
    private long countdownTime;

    /**
     * layoutRes stays 0 here, so the layout default is applied at view creation.
     */
    public static MessageDialog newInstance() {
        Bundle args = new Bundle();
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sets R.layout.db explicitly, which also decides the single-button width used in
     * onViewCreated.
     */
    public static MessageDialog newCleanIns() {
        Bundle args = new Bundle();
        MessageDialog fragment = new MessageDialog();
        fragment.layoutRes = R.layout.db;
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * A req of 0 gives fixed countdown wording. Any other value builds the message from dollPrice
     * and dollName. No listeners are attached, so the caller must add them.
     */
    public static MessageDialog newNextDollChange(NextDollChangeIq nextDollInfo) {

        MessageDialog dialog = newInstance();
        NextUserIq returnData = nextDollInfo.query;

        String message = "";
        String positive = "";
        String negative = "我放弃";

        if (returnData.req == 0) {
            message = "倒数完之后，还不点开始就算取消哦";
            positive = "马上开始";
        } else {
            message = String.format("你预约的机器的奖品更新了，抓中的奖品为%s币%s", returnData.dollPrice, returnData.dollName);
            positive = "开始游戏";
        }

        dialog.setLayoutRes(R.layout.et).setMsg(message).setButton(negative, positive);

        return dialog;
    }

    /**
     * Sends game log code 29 and shows the dialog at once with an empty tag. The single button
     * posts two refresh events through its positive listener before onClick dismisses the dialog.
     */
    public static MessageDialog newSoldOut(BaseActivity activity) {
        APPUtils.sendGameLog(29);
        MessageDialog ruleDialog = MessageDialog.newCleanIns()
                .setTitle("当前房间的商品库存不足")
                .setMsg("请选择其他房间继续游戏")
                .singleButton()
                .setButton("", "我知道了")
                .setOnClickListener(view -> {
                    postSoldOutEvents(view);
                });
        ruleDialog.showAllowingLoss(activity.getSupportFragmentManager(), "");
        return ruleDialog;
    }

    public static MessageDialog newComposeDoll() {
        // setLayoutRes replaces the db layout picked by newCleanIns with R.layout.dm.
        MessageDialog messageDialog = newCleanIns().setLayoutRes(R.layout.dm).setMsg(App.mContext.getString(R.string.k9))
                .setButton("", "已了解，弹窗退下");
        return messageDialog;
    }

    public static MessageDialog newIns(int fromType) {
        // Unlike newInstance(), this factory sets no arguments bundle. A fromType of 1 picks df
        // and any other value picks de.
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.setLayoutRes(fromType == 1 ? R.layout.df : R.layout.de);
        return messageDialog;
    }

    public static MessageDialog newInstance(int layoutRes) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.setLayoutRes(layoutRes);
        return messageDialog;
    }

    /**
     * While the timer runs this returns the whole seconds left, updated on each tick.
     */
    public long getTime() {
        return countdownTime;
    }

    /**
     * 隐藏信息
     */
    public MessageDialog hideMsg() {
        // Hides the message view even when message text is set.
        messageHidden = true;
        return this;
    }

    public MessageDialog setCanceledOnOutside(boolean b) {
        super.setCanceledOnTouchOutside(b);
        return this;
    }

    public MessageDialog setImageSrc(int imageSrc) {
        this.imageSrc = imageSrc;
        return this;
    }

    public MessageDialog setImageTitle(int resource) {
        this.imageTitle = resource;
        return this;
    }

    public MessageDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public MessageDialog setMsg(CharSequence msg) {
        message = msg;
        return this;
    }

    public MessageDialog setNegativeListener(View.OnClickListener onClickListener) {
        this.negativeListener = onClickListener;
        return this;
    }

    public MessageDialog setNextTime(long nextTime) {
        this.nextTime = nextTime;
        return this;
    }

    /**
     * This writes the same field as setNegativeListener, so whichever call comes last wins. The
     * listener also runs when either countdown ends.
     */
    public MessageDialog setOnCancelListener(View.OnClickListener onClickListener) {
        this.negativeListener = onClickListener;
        return this;
    }

    public MessageDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.positiveListener = onClickListener;
        return this;
    }

    public MessageDialog setOnCloseListener(View.OnClickListener onClickListener) {
        this.closeListener = onClickListener;
        return this;
    }

    public MessageDialog setTime(long time) {
        countdownTime = time;
        return this;
    }

    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * onViewCreated casts the positive button's layout params to ConstraintLayout params, so a
     * single-button layout needs that button to be a child of a ConstraintLayout.
     */
    public MessageDialog singleButton() {
        singleButton = true;
        return this;
    }

    /**
     * The negative text comes first. An empty string leaves the layout's own button text in place.
     */
    public MessageDialog setButton(CharSequence negativeText, CharSequence positiveText) {
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        return this;
    }

    /**
     * The argument order is negative then positive, the reverse of the field assignments.
     */
    public MessageDialog setButtonColor(int negativeColor, int positiveColor) {
        this.positiveColor = positiveColor;
        this.negativeColor = negativeColor;
        return this;
    }

    /**
     * 默认为显示
     */
    public MessageDialog setCloseShow() {
        this.closeShown = true;
        return this;
    }

    public MessageDialog setCloseShow(boolean closeShow) {
        this.closeShown = closeShow;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both wc and wd count as positive. Each listener runs before dismissAllowingStateLoss, so
        // it sees the dialog while it is still attached.
        switch (v.getId()) {
            case R.id.wc:
            case R.id.wd:
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.v4:
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.g8:
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.hd);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layoutRes == 0) {
            layoutRes = R.layout.db;
        }
        View view = inflater.inflate(layoutRes, container, false);
        return view;
    }


    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from running after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This view is looked up with the com.lihang library's id, not the app's own id.
        TextView tv = view.findViewById(com.lihang.R.id.message);
        if (tv != null) {

            if (!TextUtils.isEmpty(message)) {
                // Text containing "</" is treated as HTML: "<b>Hi</b>" renders bold, while "a<b"
                // is shown as typed.
                if (message.toString().contains("</")) {
                    tv.setText(Html.fromHtml(message.toString()));
                } else {
                    tv.setText(message);
                }
            } else {
                hideView(tv);
            }

            if (messageHidden) hideView(tv);
        }

        TextView titleTv = view.findViewById(com.lihang.R.id.title);
        if (titleTv != null) {
            if (TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
            }
        }

        TextView negativeTv = view.findViewById(R.id.v4);
        TextView positiveTv = view.findViewById(R.id.wc);
        ImageView closeIV = view.findViewById(R.id.g8);

        if (negativeTv != null) negativeTv.setOnClickListener(this);
        if (positiveTv != null) positiveTv.setOnClickListener(this);

        if (singleButton) {
            // With the db layout the button takes 71.1% of the constraint width, and with any
            // other layout 51.2%. Its aspect ratio is kept at 192:38 in both cases.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) positiveTv.getLayoutParams();
            if (layoutRes == R.layout.db) {
                layoutParams.matchConstraintPercentWidth = 0.711f;
            } else {
                layoutParams.matchConstraintPercentWidth = 0.512f;
            }
            layoutParams.dimensionRatio = "192:38";
            positiveTv.setLayoutParams(layoutParams);
            if (negativeTv != null) hideView(negativeTv);

        } else {
            if (negativeTv != null) showView(negativeTv);
            if (positiveTv != null) showView(positiveTv);
        }

        if (closeIV != null) {
            closeIV.setVisibility(closeShown ? View.VISIBLE : View.GONE);
            closeIV.setOnClickListener(this);
        }

        // A color value of 0 means no color was set and is ignored.
        if (negativeColor != 0) negativeTv.setTextColor(negativeColor);
        if (positiveColor != 0) positiveTv.setTextColor(positiveColor);
        // Empty button text keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(negativeText)) negativeTv.setText(negativeText);
        if (!TextUtils.isEmpty(positiveText)) positiveTv.setText(positiveText);

        // nextTime is capped at 10 to match the clock maximum, so a value of 25 starts the clock
        // at 10 seconds. countdownTime is only used when nextTime is 0 or less.
        if (nextTime > 0) {

            CircleClock clock = view.findViewById(R.id.nv);
            clock.setMax(10);

            nextTime = Math.min(10, nextTime);
            clock.setLeftSecs((int) nextTime);
            clock.setTimeFinishListener(() -> {
                invokeNegativeAndDismiss(negativeTv);
            });

            clock.start();
        } else if (countdownTime > 0) {

            // The label shows the starting seconds immediately. Each tick then uses integer
            // division, so 4999 ms remaining shows 4.
            positiveTv.setText(String.format("%s（%ds）", positiveText, countdownTime));
            countDownTimer = new CountDownTimer(countdownTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countdownTime = millisUntilFinished / 1000;
                    positiveTv.setText(String.format("%s（%ds）", positiveText, countdownTime));
                }

                @Override
                public void onFinish() {
                    // The shared flag is set before the negative listener runs, so that listener
                    // can read it.
                    MyContext.isBjRestoreTimeOut = true;
                    if (negativeListener != null) {
                        negativeListener.onClick(negativeTv);
                    }
                    dismissAllowingStateLoss();
                }
            };
            countDownTimer.start();

        }
    }

    /**
     * Called by the CircleClock when it finishes, following the same listener-then-dismiss order
     * as a negative click.
     */
    private void invokeNegativeAndDismiss(TextView tv) {
        if (negativeListener != null) {
            negativeListener.onClick(tv);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Posts the main and list refresh event constants in that order.
     */
    private static void postSoldOutEvents(View view) {
        EventBus.getDefault().post(MyConstants.EVENT_MAIN_FLUSH);
        EventBus.getDefault().post(MyConstants.EVENT_WWJ_LIST_FLUSH);
    }

}
