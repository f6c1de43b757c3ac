package com.talrera.module.wwj;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.im.Message;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.FirstGameWindow;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.bean.other.MixDollDetail;
import com.talrera.bean.other.PlayTypeEntity;
import com.talrera.bean.other.PurchaseEntity;
import com.talrera.bean.other.PurchaseFavor;
import com.talrera.bean.other.YuyueInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.AppExecutors;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.chipCompose.IChipComposeListener;
import com.talrera.module.fanshang.FanShangCatchDialog;
import com.talrera.module.repository.AppDatabase;
import com.talrera.module.repository.PlayGuide;
import com.talrera.net.DollService;
import com.talrera.util.LogUtil;
import com.talrera.view.BizierEvaluator;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;
import java.util.List;

public class WaWaFragment extends BaseFragment<IWawaMVP.Model, WawaPresenter>
        implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

    @BindView(R.id.et)
    CusImageView chipImg;
    @BindView(R.id.ss)
    LottieAnimationView lottieChip;
    @BindView(R.id.st)
    LottieAnimationView lottieChipStar;
    @BindView(R.id.f_)
    ConstraintLayout clChip;
    @Nullable
    @BindView(R.id.g6)
    ConstraintLayout clockFrame;
    @BindView(R.id.a6w)
    @Nullable
    TextView tvCatchCount;
    @BindView(R.id.a6x)
    @Nullable
    TextView tvCatchEnd;

    @BindView(R.id.a6z)
    TextView tvChipCount;
    @BindView(R.id.of)
    ImageView ivFreeHb;
    @BindView(R.id.a29)
    ShapeText stFreeHb;
    private FastChargeDialog fastChargeDialog;
    private FanShangCatchDialog fanShangDialog;
    private SmallBajiDialog smallBajiDialog;
    private FirstGameWindow.Data firstGameData;
    private PurchaseFavor purchaseFavor;
    private int[] startLocation;
    private int[] endLocation;
    private PlayTypeEntity playType;

    public static List<PurchaseEntity> data;

    private MediaPlayer effectPlayer;
    public GameState mState;
    public EnterRoomInfo infos;
    public EnterRoomInfo.RoomInfo room;

    private final int catchMode;
    private final int catchLimit;
    private final int catchDelay;
    private String catchId;
    private FailDialog failDialog;
    private SuccessFailNewDialog successFailDialog;
    private GiftListDialog giftListDialog;

    @Nullable
    @BindView(R.id.o0)
    ImageView ivCollection;

    private GameResultIq gameResult;

    boolean hasPendingLoad;

    private boolean isStreamReady;

    private Runnable restartGameRunnable;

    private void requestLottery(int stickerNum) {
        DollService dollService = App.retrofit.create(DollService.class);
        dollService.openLottery(infos.roomInfo.dollId).enqueue(new Tcallback<BaseEntity<LotteryResultInfo>>() {
            @Override
            public void onCallback(BaseEntity<LotteryResultInfo> baseEntity, int i) {
                if (i > 0) {
                    // The room's dollId is copied onto the result before the dialog is shown.
                    baseEntity.data.dollId = infos.roomInfo.dollId;
                    showFsResultDialog(baseEntity.data, 10, stickerNum);
                }
            }
        });
    }

    private void hideClock() {
        hide(clockFrame);
    }

    private void requestPlayType() {
        DollService dollService = App.retrofit.create(DollService.class);
        dollService.reqPlayType(infos.roomInfo.roomId).enqueue(new Tcallback<BaseEntity<PlayTypeEntity>>() {
            @Override
            public void onCallback(BaseEntity<PlayTypeEntity> baseEntity, int i) {
                if (i > 0) {
                    playType = baseEntity.data;
                    loadPlayGuide();
                }
            }
        });
    }

    private void requestSubscribeRank() {
        DollService dollService = App.retrofit.create(DollService.class);
        dollService.reqSubscribeRankInfo().enqueue(new Tcallback<BaseEntity<YuyueInfo>>() {
            @Override
            public void onCallback(BaseEntity<YuyueInfo> baseEntity, int i) {
                // A non-positive result code means the request failed, and nothing happens.
                if (i <= 0) return;
                if (room.catchType == 5) {
                    // For catch type 5, a ready stream or a negative subscribeRank skips the
                    // reserve dialog and reserves directly. Every other catch type always reserves
                    // directly.
                    if (isStreamReady || baseEntity.data.subscribeRank < 0)
                        onReserveClick();
                    else
                        showReverseDialog();
                } else {
                    onReserveClick();
                }
            }
        });
    }

    private boolean hasPutDoll() {
        return this.room.isPutDoll > 0;
    }

    private void requestFirstGameItem() {
        DollService dollService = App.retrofit.create(DollService.class);
        dollService.reqSmallBajiItem(App.platForm).enqueue(new Tcallback<BaseEntity<FirstGameWindow.Data>>() {
            @Override
            public void onCallback(BaseEntity<FirstGameWindow.Data> baseEntity, int i) {
                if (i > 0)
                    firstGameData = baseEntity.data;
            }
        });
    }

    private boolean hasAnyDialog() {
        // Only the success/fail, fail and FanShang dialog fields count; each dismiss handler sets
        // its own field back to null.
        return successFailDialog != null ||
                failDialog != null ||
                fanShangDialog != null;
    }

    private void onContinueBajiClick(View view) {
        continueBaji();
    }

    private static void logBajiTimeoutRest(View view) {
        LogUtil.dx("霸机超时提示弹窗：点击休息一下");
    }

    private void onSummonClick(View view) {
        doSummon();
    }

    private static void logSummonCancel(String name, View view) {
        LogUtil.dx("召唤" + name + "弹窗：点击取消召唤");
    }

    private static void showPickSuccessToast(View view) {
        ToastUtil.show("选款成功，可前往我的娃娃列表查看");
    }

    private void addRestartGameTask(long time) {
        // The restart task is handed to the app-wide runner with the given time.
        App.restartGameRunner.addTask(restartGameRunnable, time);
    }

    private void onGiftClick(View view) {
        GiftListDialog.newInstance(catchId, false, room.dollId).showAllowingLoss(getChildFragmentManager(), null);
    }

    private void onGiftDismiss(DialogInterface dialog) {
        giftListDialog = null;
    }

    private void refreshCollection() {
        // This requires ivCollection to be bound, even though the field is marked @Nullable.
        ivCollection.setActivated(room.collectionDoll);
    }

    private static void onEmptyClick(View view) {

    }

    private void onDismissResetBaji(DialogInterface dialog) {
        resetBajiResult();
    }

    private void onFastChargeDismiss(DialogInterface dialog) {
        fastChargeDialog = null;
    }

    private void refreshPrice(int isPutDoll) {
        // The label always uses room.price; the isPutDoll argument is not read.
        this.tvCatchCount.setText(String.format("%s金币/次", this.room.price));
    }

    private void onFanShangDismiss(DialogInterface dialog) {
        fanShangDialog = null;
    }

    private void onCloseClick(View view) {
        fragmentActivity.finish();
    }

    private void onExitClick(View view) {
        fragmentActivity.finish();
    }

    private void onReserveBtnClick(View view) {
        onReserveClick();
    }

    private void clearGameInfo() {
        mState.clearLocalGameInfo();
    }

    class PlayTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 倒计时的间隔
         */
        public PlayTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The timer running out ends the catch with true.
            finishCatch(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down by integer division.
            tvCatchEnd.setText(millisUntilFinished / 1000 + "s");
        }
    }

    private class PurchaseFavorTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 倒计时的间隔
         */
        public PurchaseFavorTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long l = millisUntilFinished / 1000;
            long min = l / 60;
            // The second `% 60` has no effect; for 125 s left this shows "02:05". Minutes are not
            // capped, so 3600 s shows "60:00".
            long second = l % 60 % 60;
            stFreeHb.setText(String.format("%02d:%02d", min, second));
            // localTime keeps the remaining whole seconds, which shouldSaveTiYanNewPurchase
            // compares against.
            purchaseFavor.localTime = l;
        }

        @Override
        public void onFinish() {
            purchaseFavor.localTime = 0;
            // The key is scoped per user by appending the current uid, and only that user's entry
            // is cleared.
            MMKV.defaultMMKV().remove("tiyanji_hb" + Account.curUid());
            hide(ivFreeHb, stFreeHb);
        }

    }

    private void loadPlayGuide() {
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PlayGuide userPlayRoom = AppDatabase.getInstance(App.mContext)
                        .playGuideDao().getUserPlayRoom(Account.curUid(), playType.playTypeId);
                // A stored record with a non-zero playShow means the guide was already handled for
                // this user and play type, so nothing is shown or saved.
                if (userPlayRoom != null) {
                    if (userPlayRoom.playShow != 0) {
                        return;
                    }
                }

                // This runs on the disk IO executor, so it is skipped when the fragment is
                // detached or a game is in progress.
                if (!mState.isPlaying() && isAdded()) {
                    if (playType != null && !TextUtils.isEmpty(playType.bigGuideImg) &&
                            !TextUtils.isEmpty(playType.smallGuideImg))
                        PlayRoomGuideDialog.newInstance(playType).showAllowingLoss(getChildFragmentManager(), null);
                    // The record is saved even when the guide images are missing, so the guide is
                    // not offered again for this play type.
                    savePlayGuide(userPlayRoom);
                }
            }
        });
    }

    private void playChipAnimation(IChipComposeListener listener) {
        // Posting to the container defers measuring until after layout, so getLocationOnScreen
        // returns real coordinates rather than zeros.
        clChip.post(new Runnable() {
            @Override
            public void run() {
                // Positions are measured only once, on the first run, and cached. Later runs reuse
                // them, so a layout change after the first animation leaves the path stale.
                if (endLocation == null) {
                    startLocation = new int[2];
                    clChip.getLocationOnScreen(startLocation);
                    // The start x is pushed off the left edge by 17% of the screen width, and the
                    // start y is moved up by 20% of the screen width, measured from the
                    // container's on-screen position.
                    startLocation[0] = -((int) (App.screen_width * 0.17f));
                    startLocation[1] = (int) (startLocation[1] - App.screen_width * 0.2f);
                    endLocation = new int[2];
                    chipImg.getLocationOnScreen(endLocation);
                }
                final PointF end = new PointF(endLocation[0], endLocation[1]);
                final PointF start = new PointF(startLocation[0], startLocation[1]);
                // The Bezier control point is half of the end-minus-start delta per axis, not a
                // midpoint; e.g. start (-170, 300) and end (530, 100) give control (350, -100), so
                // moving the start point changes the curve.
                float abs = (end.x - start.x) / 2;
                float abs1 = (end.y - start.y) / 2;
                PointF c = new PointF(abs, abs1);

                // The animator runs from end to start, and each update writes its value straight
                // into the chip image's x and y.
                ValueAnimator valueAnimator = ValueAnimator.ofObject(new BizierEvaluator(c), end, start);
                valueAnimator.addUpdateListener(animation -> {
                    PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                    LogUtil.d("碎片的x,y值:   起始x,y:" + end.x + "," + end.y + "动态x,y:" + pointF.x + "," + pointF.y);
                    chipImg.setX(pointF.x);
                    chipImg.setY(pointF.y);
                });
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(chipImg, View.SCALE_X, 1.0f, 0.25f);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(chipImg, View.SCALE_Y, 1.0f, 0.25f);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(valueAnimator, objectAnimator, oa2);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.setDuration(320);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The listener hears the end of the flight before the container bounce and
                        // the counter update run.
                        if (listener != null) {
                            listener.finished();
                        }

                        // The flying image is hidden and its scale and alpha restored, so the next
                        // run starts from full size and opacity.
                        chipImg.setVisibility(View.INVISIBLE);
                        chipImg.setScaleX(1f);
                        chipImg.setScaleY(1f);
                        chipImg.setAlpha(1f);

                        ObjectAnimator oa3 = ObjectAnimator.ofFloat(clChip, View.SCALE_X, 1.0f, 0.8f, 1f);
                        ObjectAnimator oa4 = ObjectAnimator.ofFloat(clChip, View.SCALE_Y, 1.0f, 0.8f, 1f);
                        AnimatorSet as3 = new AnimatorSet();
                        as3.playTogether(oa3, oa4);
                        as3.setDuration(160);
                        as3.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                lottieChip.addAnimatorListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // Resetting progress to 0 lets the next playAnimation
                                        // start from the first frame.
                                        lottieChip.setProgress(0f);
                                        // The listener removes itself so later playAnimation calls
                                        // do not stack extra increments.
                                        lottieChip.removeAnimatorListener(this);
                                        // The chip counter text must keep the "count/total" form.
                                        // Any other text makes parseInt throw here, inside the
                                        // animation callback.
                                        String[] split = tvChipCount.getText().toString().split("/");
                                        int count = Integer.parseInt(split[0]);
                                        int total = Integer.parseInt(split[1]);
                                        count++;
                                        tvChipCount.setText(String.format("%d/%d", count, total));
                                        // The shake plays only once the count reaches the total,
                                        // and not while the star animation is already running, so
                                        // repeated arrivals do not restart it.
                                        if (count >= total && !lottieChipStar.isAnimating()) {
                                            playChipShakeAnim();
                                        }
                                    }
                                });
                                lottieChip.playAnimation();
                            }
                        });
                        as3.start();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        chipImg.setVisibility(View.VISIBLE);
                    }
                });
                animatorSet.start();

                // The alpha fade starts at 280 ms and lasts 40 ms, so it ends together with the
                // 320 ms flight.
                ObjectAnimator delay = ObjectAnimator.ofFloat(chipImg, View.ALPHA, 1f, 0.8f).setDuration(40);
                delay.setStartDelay(280);
                delay.start();
            }
        });
    }

    private static void logNormalChargeClose(View view) {
        LogUtil.dx("普通充值提示弹窗：点击关闭");
    }

    private void onShowChange(boolean isShow) {

    }

    private void updateEmpty() {

    }

    private void requestPayList() {
        MyContext.reqPayList(null);
    }

    private void setPressed(View sf, int action) {
        // The view is marked pressed only for ACTION_DOWN; any other action clears the pressed
        // state.
        sf.setPressed(action == MotionEvent.ACTION_DOWN);
    }

    @Override
    public void onCLickRightBtn(int flag, Dialog dialog) {
        // The Dialog argument is dropped, and a new empty DialogFragment is passed on to
        // onClickRightBtn instead.
        onClickRightBtn(flag, new DialogFragment());
    }

    public void onEventMainThread(Message message) {
    }

    public void onEventMainThread(MixDollDetail.Data detail) {
    }


    @Override
    protected int setContentView() {
        return R.layout.fu;
    }

    public boolean shouldSaveTiYanNewPurchase() {
        // True when there is no offer, or when 5 seconds or fewer remain on it.
        return purchaseFavor == null || purchaseFavor.localTime <= 5;
    }
}
