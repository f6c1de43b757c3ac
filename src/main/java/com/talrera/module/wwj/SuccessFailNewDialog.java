/*
 * Shows the outcome of a claw-machine catch as a dialog and reports the user's choice back through
 * one of two listener types. A caller builds it with newInstance, sets the doll, catch type,
 * result code and counters, and then shows it. onViewCreated runs applyDialogState, which turns
 * those fields into texts, icons and visibility, and sets giveUpKeep. It then either posts a
 * GiveUpKeep event or starts a countdown that dismisses the dialog when it runs out. Clicks and
 * the timer write clickState and flags, and the dismiss listener reads them to pick the callback
 * and the log reason.
 */
package com.talrera.module.wwj;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.EventTypes;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;

public class SuccessFailNewDialog extends ExposedDialogFragment implements View.OnClickListener {

    /**
     * These values are read as dialogType by the switch in applyDialogState and passed back to
     * listeners as the action code.
     */
    public static final int DIALOG_SUCCESS = 0; //普通抓取成功
    public static final int DIALOG_FAIL = 1;
    public static final int DIALOG_BAOJIA = 3;  //保夹
    public static final int DIALOG_ONE_CATCH = 4; //一抓即中
    /**
     * Besides being a type, this is the code sent to listeners when the negative button acts as
     * the share button.
     */
    public static final int DIALOG_SUCCESS_NEXT = 999;
    public static final int DIALOG_MIX = 6; //选款
    public static final int DIALOG_TIYAN = 7;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null before the
     * view exists.
     */
    @BindView(R.id.na)
    ImageView ivAnimGuang;
    @BindView(R.id.ci)
    ImageView base;
    @BindView(R.id.f4)
    CusImageView civImg;
    @BindView(R.id.v4)
    ShapeText negative;
    @BindView(R.id.wc)
    ShapeText positive;
    @BindView(R.id.nw)
    ShapeText ivClose;
    @BindView(R.id.nj)
    ImageView ivBfh;
    @BindView(R.id.qb)
    ImageView ivSwitch;
    @BindView(R.id.a2o)
    ComposeTextView stShang;
    @BindView(R.id.qp)
    ImageView ivYfsBg;

    @BindView(R.id.a_v)
    TextView tvReverseTips;
    @BindView(R.id.a_u)
    TextView tvReversePeople;
    @BindView(com.lihang.R.id.message)
    TextView message;

    /**
     * May be replaced by DIALOG_BAOJIA inside applyDialogState whenever tradingCatch is positive.
     */
    private int dialogType;
    /**
     * Countdown length in seconds, where zero or less falls back to 10 in onViewCreated.
     */
    private int leftTime;
    private String dollName, dollImageUrl;
    private String negativeText, positiveText;
    /**
     * A value of 8110 on a successful result changes the texts and sets giveUpKeep.
     */
    private int resultCode;

    /**
     * Number of coins shown on the share button for success and one-catch results that are not
     * outResult.
     */
    public int roomFirstCatchShareAwardNumber;
    public int tradingCatch;
    private String messageText;


    /**
     * Stays NONE until a click or timeout. FALSE makes the dismiss listener fire the left-button
     * callback and log a reason, while TRUE means the positive button was taken and nothing is
     * reported on dismiss.
     */
    private ClickState clickState = ClickState.NONE;
    private String logPrefix;
    private ITwoBtnClickListener twoBtnListener;
    private ITwoBtnClick2Listener twoBtnClick2Listener;

    /**
     * A value of 1 changes the close button label on success. It is reset to 0 whenever the close
     * button ends up GONE.
     */
    private int closeCode = 0;
    private int reserveCount;
    private boolean outResult;
    /**
     * Picks the logged dismiss reason and is cleared once the listener has used it.
     */
    private boolean playAgainClicked;
    private boolean timedOut;
    private Context context;

    private String catchType;
    private boolean clickSwitch;

    private boolean isMix;
    public boolean isSuccessChip;
    /**
     * Set at the end of applyDialogState. When true, no countdown starts and the positive button
     * dismisses instead of continuing.
     */
    private boolean giveUpKeep;
    /**
     * Whole seconds left on the countdown, updated on every tick and set to 0 on finish.
     */
    private long buttonLeftTime;
    private ObjectAnimator animator;

    public void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }

    /**
     * Unlike setReserveCount, this redraws the tips at once, which is needed once the view exists.
     */
    public void setReserveCountAndFlush(int reserveCount) {
        this.reserveCount = reserveCount;
        refreshReserveTips();
    }

    public LotteryResultInfo lotteryResultInfo;

    /**
     * Reads giveUpKeep and reserveCount. It returns early for the trial type, and also before
     * binding, when tvReverseTips is still null.
     */
    private void refreshReserveTips() {
        if (dialogType == DIALOG_TIYAN || tvReverseTips == null) {
            return;
        }

        if (giveUpKeep) {
            //放弃保留
            hideView(tvReversePeople, tvReverseTips);
        } else {
            //正常逻辑
            if (reserveCount > 0) {
                showView(tvReversePeople, tvReverseTips);
                // Concatenating with "" passes a String, because setText(int) would treat the
                // count as a resource id.
                tvReversePeople.setText("" + reserveCount);
            } else {
                hideView(tvReversePeople, tvReverseTips);
                tvReverseTips.setText("连续抓更容易中，下机需重新排队");
            }
        }

    }

    /**
     * Needs bound views. It clears all texts first, so each call rebuilds the state from the
     * fields alone.
     */
    private void applyDialogState() {
        int imgId = R.drawable.w0;

        positiveText = "";
        negativeText = "";
        logPrefix = "";
        // The message starts as the doll name and is overwritten in order by the mix, 8110 and
        // chip branches, so the last one that matches wins.
        messageText = dollName;

        if (tradingCatch > 0) this.dialogType = DIALOG_BAOJIA;

        // Each case, including default, assigns both flags, which keeps them definitely assigned
        // after the switch.
        boolean isRealSuccess, isHiddenIcon;

        switch (dialogType) {
            case DIALOG_SUCCESS: //抓取成功
                positiveText = "继续游戏";
                negativeText = "炫耀战绩";
                logPrefix = "抓取成功";
                isRealSuccess = true;
                isHiddenIcon = false;
                break;
            case DIALOG_FAIL: //抓取失败
                positiveText = "继续游戏";
                negativeText = "下次再战";
                logPrefix = "抓取失败";
                isRealSuccess = false;
                isHiddenIcon = false;
                break;
            case DIALOG_BAOJIA: //保夹赠送
                imgId = R.drawable.vy;
                positiveText = "继续游戏";
                negativeText = "下次再战";
                logPrefix = "保夹赠送";
                isRealSuccess = true;
                isHiddenIcon = true;
                break;
            case DIALOG_ONE_CATCH: //一抓即中
                imgId = R.drawable.te;
                positiveText = "继续游戏";
                logPrefix = "一抓即中";
                isRealSuccess = true;
                isHiddenIcon = false;
                break;
            case DIALOG_SUCCESS_NEXT:
                isRealSuccess = false;
                isHiddenIcon = false;
                break;
            case DIALOG_MIX: //选款商品
                positiveText = "继续游戏";
                negativeText = "立即选款";
                logPrefix = "选款商品抓取成功";
                isRealSuccess = true;
                isHiddenIcon = false;
                break;
            case DIALOG_TIYAN:
                isRealSuccess = true;
                isHiddenIcon = true;
                positiveText="再战一局";
                negativeText = "休息一下";
                break;
            default:
                isRealSuccess = false;
                isHiddenIcon = false;
                break;
        }

        //关闭按钮显隐
        if (isHiddenIcon) hideView(ivClose);

        // catchType "6" marks a mix catch and "7" a chip. isMix is independent of DIALOG_MIX, and
        // onClick checks both.
        isMix = TextUtils.equals(catchType, "6");
        boolean isChip = TextUtils.equals(catchType, "7");
        isSuccessChip = isRealSuccess && isChip;
        if (isRealSuccess) {


            //成功就显示金光
            showView(ivAnimGuang);

            // With an award of 5, the negative text becomes the share text with 5 coins in it.
            // With 0 or less it stays the default share text.
            if ((dialogType == DIALOG_SUCCESS || dialogType == DIALOG_ONE_CATCH) && !outResult) {
                showView(ivSwitch);

                //无首抓分享奖励时显示默认文案
                if (roomFirstCatchShareAwardNumber <= 0) {
                    negativeText = "炫耀战绩";
                } else {
                    negativeText = "炫耀得" + roomFirstCatchShareAwardNumber + "币";
                }
            }


            //部分是下机去发货
            if (closeCode == 1) {
                ivClose.setText("下机去发货");
            } else {
                ivClose.setText("下机");
            }

            //成功+混抓
            if (isMix && lotteryResultInfo != null) {
                showView(ivClose, stShang, ivYfsBg);
                stShang.setLeftText(lotteryResultInfo.loRewName);
                // With loRewName "A" and dollName "B", the message reads A, then the reward mark
                // and a full-width colon, then B.
                messageText = String.format("%s赏：%s", lotteryResultInfo.loRewName, lotteryResultInfo.dollName);
                positiveText = "继续抓赏";
                negativeText = "分享炫耀";
                message.setMaxLines(2);
            }

            // This comes after the mix branch, so on a mix success with 8110 the message and
            // positive text from 8110 replace the mix ones.
            if (resultCode == 8110) {
                message.setMaxLines(2);
                messageText = dollName + "\n已经抓中多个零食啦，休息一会儿吧！";
                positiveText="休息一会儿";
            }

        } else {
            hideView(ivAnimGuang);
        }

        // Runs after the success branches, so outResult always wins over their button texts and
        // hides the close button.
        if (outResult) {
            hideView(ivClose);
            positiveText = "继续游戏";
            negativeText = "下次再战";
        }

        if (dialogType == DIALOG_TIYAN) {
            hideView(tvReversePeople, tvReverseTips);
            showView(ivBfh);
        }

        // closeCode only matters while the close button is visible, so a hidden button clears it
        // for getCloseCode callers.
        if (ivClose.getVisibility() == View.GONE) { //关闭按钮隐藏时重置closeCode
            closeCode = 0;
        }
        // The chip message shortens the name itself, so a 15-character name becomes its first 11
        // characters plus "...". Because dollName is overwritten, later calls keep the shortened
        // form.
        if(isChip){
            if (dollName.length() > 11) {
                dollName = dollName.substring(0, 11) + "...";
            }
            messageText = "恭喜获得" + dollName + "碎片";
            // Only chips fall back to a local drawable for an empty image URL. Other types pass
            // the URL straight to ImageUtil.
            if (TextUtils.isEmpty(dollImageUrl)) {
                civImg.setImageResource(R.drawable.ny);
            } else {
                ImageUtil.loadInto(this, dollImageUrl, civImg);
            }
        }else {
            ImageUtil.loadInto(this, dollImageUrl, civImg);
        }
        base.setImageResource(imgId);
        positive.setText(positiveText);
        negative.setText(negativeText);
        message.setText(messageText);
        logPrefix += "弹框";

        //抓取成功且结果码为8110时放弃保留
        giveUpKeep = isRealSuccess && (resultCode == 8110);
        refreshReserveTips();
        LogService.writeLog(context, "弹出:" + logPrefix);
    }

    /**
     * clickState is set to FALSE first, so every path that dismisses counts as leaving unless the
     * positive branch changes it to TRUE.
     */
    @OnClick({R.id.nw, R.id.wc, R.id.v4, R.id.qb})
    @Override
    public void onClick(View v) {
        clickState = ClickState.FALSE;

        switch (v.getId()) {
            case R.id.nw: {
                playAgainClicked = true;
                dismissAllowingStateLoss();
                break;
            }
            // With giveUpKeep, the positive button dismisses and the left callback fires.
            // Otherwise clickState becomes TRUE, only twoBtnClick2Listener hears DIALOG_SUCCESS
            // whatever the type, and the dialog stays open.
            case R.id.wc: {
                if (giveUpKeep) {
                    //关闭
                    playAgainClicked = true;
                    dismissAllowingStateLoss();
                } else {
                    clickState = ClickState.TRUE;
                    if (twoBtnClick2Listener != null)
                        twoBtnClick2Listener.onClickRightBtn(DIALOG_SUCCESS, this);
                }
                String logText = giveUpKeep ? "：点击休息一会儿" : "：点击继续游戏";
                LogService.writeLog(context, logPrefix + logText);
                break;
            }
            // For success-like or mix results this is the share or pick-style action, and the
            // dialog stays open. DIALOG_MIX goes to twoBtnClick2Listener with its own type, while
            // other types send DIALOG_SUCCESS_NEXT, preferring twoBtnListener.
            case R.id.v4: {
                //成功或混抓时为炫耀/选款按钮，否则关闭
                if ((dialogType == DIALOG_SUCCESS || dialogType == DIALOG_ONE_CATCH || dialogType == DIALOG_MIX || isMix) && !outResult) {
                    if (dialogType == DIALOG_MIX) {
                        if (twoBtnClick2Listener != null)
                            twoBtnClick2Listener.onClickRightBtn(dialogType, this);
                    } else {
                        if (twoBtnListener != null) {
                            twoBtnListener.onCLickRightBtn(DIALOG_SUCCESS_NEXT, getDialog());
                        } else if (twoBtnClick2Listener != null) {
                            twoBtnClick2Listener.onClickRightBtn(DIALOG_SUCCESS_NEXT, this);
                        }
                    }
                    LogService.writeLog(context, logPrefix + "：炫耀战绩");
                } else {
                    // clickState was set to FALSE at the top of onClick, so this branch marks
                    // playAgainClicked before dismissing.
                    if (clickState == ClickState.FALSE) {
                        playAgainClicked = true;
                    }
                    dismissAllowingStateLoss();
                }
                break;
            }
            // The caller reads the room-switch request through isClickSwitch after the dismiss.
            // clickState is still FALSE, so the left callback fires as well.
            case R.id.qb: {
                clickSwitch = true;
                LogUtil.dx(logPrefix + "：点击换一个房间");
                dismissAllowingStateLoss();
                break;
            }
        }
    }

    public int getDialogType() {
        return dialogType;
    }

    public boolean isClickSwitch() {
        return clickSwitch;
    }


    public long getButtonLeftTime() {
        return buttonLeftTime;
    }

    public String getCatchType() {
        return catchType;
    }

    public void setCatchType(String catchType) {
        this.catchType = catchType;
    }

    public void setDollImage(String image) {
        this.dollImageUrl = image;
    }

    public void setDollName(String name) {
        this.dollName = name;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public void setLotteryResultInfo(LotteryResultInfo lotteryResultInfo) {
        this.lotteryResultInfo = lotteryResultInfo;
    }

    public void setOutResult(boolean outResult) {
        this.outResult = outResult;
    }

    public void setResultCode(int code) {
        this.resultCode = code;
    }

    public int getCloseCode() {
        return closeCode;
    }

    public void setCloseCode(int closeCode) {
        this.closeCode = closeCode;
    }

    public void setRoomFirstCatchShareAwardNumber(int roomFirstCatchShareAwardNumber) {
        this.roomFirstCatchShareAwardNumber = roomFirstCatchShareAwardNumber;
    }

    public void setTradingCatch(int tradingCatch) {
        this.tradingCatch = tradingCatch;
    }

    private enum ClickState {
        NONE, TRUE, FALSE
    }


    public TimeCount mTimer;


    /**
     * Stops the countdown. mTimer is null when giveUpKeep skipped the timer, hence the check.
     */
    public void close() {
        if (mTimer != null) mTimer.cancel();
    }

    /**
     * An inner class, so its callbacks write the dialog's own fields and positive button.
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes the dismiss listener log code 22 with the timeout reason instead of code 21.
            timedOut = true;
            buttonLeftTime = 0;
            // Only NONE is changed, so a dialog where the positive button already set TRUE reports
            // nothing when the timer ends.
            if (clickState == ClickState.NONE) {
                clickState = ClickState.FALSE;
            }
            dismissAllowingStateLoss();
        }

        @Override
        public void onTick(long l) {
            // Integer division drops the remainder, so 9400 ms shows as 9 seconds.
            long cl = l / 1000;
            buttonLeftTime = cl;
            // Appends the seconds to the stored positive text, for example the continue text
            // followed by "(9s)".
            positive.setText(String.format("%s (%ds)", positiveText, cl));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application-wide context for logging rather than the fragment's host.
        context = App.mContext;
        setStyle(STYLE_NO_TITLE, R.style.gx);

        // Reports only outcomes where clickState is FALSE. twoBtnListener is preferred over
        // twoBtnClick2Listener, a timeout overrides the click reason, and the timer is cancelled
        // on every dismiss.
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (clickState == ClickState.FALSE) {
                    if (twoBtnListener != null) {
                        twoBtnListener.onClickLeftBtn(dialogType, getDialog());
                    } else {
                        if (twoBtnClick2Listener != null)
                            twoBtnClick2Listener.onClickLeftBtn(dialogType, SuccessFailNewDialog.this);
                    }

                    String reason;

                    if (playAgainClicked) {
                        playAgainClicked = false;
                        reason = "点击下次再来";
                    } else {
                        reason = "点击关闭";
                    }
                    int code = 21;
                    if (timedOut) {
                        reason = "超时自动放弃";
                        code = 22;
                    }
                    APPUtils.sendGameLog(code);
                    LogService.writeLog(context, logPrefix + "：" + reason);
                }
                if (mTimer != null) mTimer.cancel();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container and binds all @BindView fields, which
        // applyDialogState relies on.
        View v = inflater.inflate(R.layout.d_, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer and animator so that neither touches the fragment after it is
        // destroyed.
        close();
        if (animator != null) animator.cancel();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // applyDialogState must run first, because it sets giveUpKeep. With leftTime 0 the timer
        // runs 10000 ms in 1000 ms ticks.
        applyDialogState();
        if (giveUpKeep) {
            EventTypes.GiveUpKeep giveUpKeep = new EventTypes.GiveUpKeep();
            giveUpKeep.code = resultCode;
            EventBus.getDefault().post(giveUpKeep);
        } else {
            //倒计时未设置时默认10s
            int countDown = leftTime <= 0 ? 10 : leftTime;
            mTimer = new TimeCount(countDown * 1000, 1000);
            mTimer.start();
        }
    }

    /**
     * Adds the code to the shared MyContext.bajiRecord list and posts a SendBajiLog event to
     * subscribers.
     */
    private void addBajiRecord(int resultCode) {
        MyContext.bajiRecord.add(resultCode);
        EventBus.getDefault().post(new EventTypes.SendBajiLog());
    }

    /**
     * The type and listener live only in fields, so the arguments bundle stays empty.
     */
    public static SuccessFailNewDialog newInstance(int dialogType, ITwoBtnClickListener listener) {
        Bundle args = new Bundle();
        SuccessFailNewDialog fragment = new SuccessFailNewDialog();
        fragment.setArguments(args);
        fragment.dialogType = dialogType;
        fragment.twoBtnListener = listener;
        return fragment;
    }

    public static SuccessFailNewDialog newInstance(int dialogType, ITwoBtnClick2Listener listener) {
        Bundle args = new Bundle();
        SuccessFailNewDialog fragment = new SuccessFailNewDialog();
        fragment.twoBtnClick2Listener = listener;
        fragment.dialogType = dialogType;
        fragment.setArguments(args);
        return fragment;
    }
}
