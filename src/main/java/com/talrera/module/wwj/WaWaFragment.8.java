package com.talrera.module.wwj;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.EventTypes;
import com.talrera.bean.RegisterPackage;
import com.talrera.bean.im.GameStartError;
import com.talrera.bean.im.GameStartQuery;
import com.talrera.bean.im.GameStartSendIq;
import com.talrera.bean.im.HoldMachineContent;
import com.talrera.bean.im.MiniPaySuccess;
import com.talrera.bean.im.OnePutWawa;
import com.talrera.bean.live.GameStatusIq;
import com.talrera.bean.live.MachineErrorIq;
import com.talrera.bean.other.AudienceBaseInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.FastPurchaseInfo;
import com.talrera.bean.other.FirstGameWindow;
import com.talrera.bean.other.MyLeBiBean;
import com.talrera.bean.other.PurchaseEntity;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.DialogUtils;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.RegisterPaySuccessDialog;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.TransitionTime;
import com.talrera.view.ShapeText;
import com.talrera.view.dialog.EasyDialog;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;
import java.util.List;

public class WaWaFragment extends BaseFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

    final String[] soundFiles = {"dianji.mp3", "xiazhua.mp3", "szqqready.mp3", "shibai.mp3", "shengli.mp3"};
    private final int gameMode;

    public EnterRoomInfo infos;
    public EnterRoomInfo.RoomInfo room;
    public PlayTimer timer;
    CountDownTimer countDownTimer;
    @BindView(R.id.a2_)
    ShapeText stGaming;
    @BindView(R.id.pr)
    ImageView ivQipao;
    @BindView(R.id.qi)
    @Nullable
    ImageView ivTutorial;
    @BindView(R.id.pt)
    @Nullable
    ImageView ivReadyGo;
    @BindView(R.id.qt)
    LottieAnimationView laLeft;
    @BindView(R.id.qu)
    LottieAnimationView laright;
    @BindView(R.id.wo)
    @Nullable
    public ProgressBar progressText;
    @BindView(R.id.a6l)
    TextView tvBaoJia;
    @BindView(R.id.a6x)
    @Nullable
    TextView tvCatchEnd;
    @BindView(R.id.a73)
    TextView tvCoin;
    @BindView(R.id.a97)
    TextView tvMachineDownTip;
    @BindView(R.id.a_w)
    @Nullable
    TextView tvRevive;
    @BindView(R.id.abq)
    @Nullable
    TextView tvYue;
    @BindView(R.id.gi)
    View consLimitBuy;
    private boolean isImStarted;
    private EasyDialog easyDialog;
    private FirstGameWindow.Data firstGameData;
    private GiftListDialog giftListDialog;
    private int pendingRetry;
    private final List<AudienceBaseInfo.AudienceUser> audienceUsers;
    private AudienceAdapter audienceAdapter;
    private NewUserQuickDialog newUserQuickDialog;
    private FastChargeDialog fastChargeDialog;
    private boolean isStreamReady;
    private SmallBajiDialog smallBajiDialog;
    private Handler handler;
    private long playDuration;
    private long leftTime;
    private SuccessFailNewDialog successFailDialog;
    private boolean isGiftSelected;
    private MessageDialog messageDialog;
    public GameState mState;
    private final int msgFlow;
    private final int countdownLimit;
    boolean hasPendingLoad;
    private Runnable pendingTask;
    public static boolean hasReciveBajiIq;
    public static List<PurchaseEntity> data;

    class PlayTimer extends CountDownTimer {

        public PlayTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            finishCatch(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCatchEnd.setText(millisUntilFinished / 1000 + "s");
        }
    }

    public void onEventMainThread(EventTypes.SendBajiLog sendBajiLog) {
        sendBajiLog(0);
    }

    public void onEventMainThread(EventTypes.SendGameLog eventLog) {
        sendGameLog(eventLog.logType, "");
    }

    public void onEventMainThread(Integer integer) {
        if (integer.intValue() == 1004) {
            reqEnterRoom();
        }
    }

    public void onEventMainThread(MsgEvent msgEvent) {
        if (msgEvent.what == 2021) {
            Boolean isNetFree = (Boolean) msgEvent.obj;
            if (isImStarted && isNetFree) {
                setVideoPaused(false);
            }

            // isImStarted records that the network went busy; only a later "free" event after a
            // busy one resumes the video.
            isImStarted = !isNetFree;
        } else if (msgEvent.what == 2016) {
            if (easyDialog != null && easyDialog.isShowing()) {
                easyDialog.dismissDialog();
            }

            easyDialog = DialogUtils.showOrderHandler(fragmentActivity, "订单正在处理，请耐心等候");
            handler.sendEmptyMessageDelayed(1021, 10000L);
        } else if (msgEvent.what == 2046) {
            fetchChipCount();
        } else if (msgEvent.what == 2044) {
            if (successFailDialog != null) {
                isGiftSelected = true;
            }
        } else if (msgEvent.what == 2049) {
            loadMyLeBi();
        } else if (msgEvent.what == 2050) {
            if (consLimitBuy.getVisibility() == View.VISIBLE) {
                countDownTimer.cancel();
                consLimitBuy.setVisibility(View.INVISIBLE);
            }
        } else if (msgEvent.what == 2053) {
            firstGameData = null;
        } else if (msgEvent.what == 2054) {
            loadFreeHbState();
        } else if (msgEvent.what == 2055) {
            RegisterPaySuccessDialog.newInstance((RegisterPackage) msgEvent.obj).showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    public void onEventMainThread(HoldMachineContent holdMachineContent) {
        // hasReciveBajiIq is static, so once one hold-machine IQ is handled, every later one is
        // ignored across all instances until the flag is reset.
        if (hasReciveBajiIq) {
            LogUtil.dx("已经霸机成功过了");
            return;
        }
        hasReciveBajiIq = true;
        App.myAccount.data.amount = holdMachineContent.holdMachine.amount;

        tvYue.setText(APPUtils.showBiCoinNum(holdMachineContent.holdMachine.amount));
        EventBus.getDefault().post(MsgEvent.obtain(2049));
        updateBajiView();

        // The hold countdown starts only when the game is at least in BAJI state, effect is not
        // the string "false", and leftTime is positive.
        if (mState.isAtLeast(GameState.GameStatus.BAJI) && !TextUtils.equals(holdMachineContent.holdMachine.effect, "false")) {
            if (holdMachineContent.holdMachine.leftTime > 0) {
                startBajiCountdown(holdMachineContent.holdMachine.leftTime);
            }
        }

        // firstGameData is cleared to null on event 2053, so this call throws if a hold IQ arrives
        // after that event.
        if (firstGameData.isPromoteCharge()) {
            APPUtils.reportEvent("hold_newuser_button_succeeded");
        }
    }

    private void showNewUserQuickCharge(int type, String roomId) {
        App.retrofit.create(DollService.class).fastPurchaseItem(1).enqueue(new Tcallback<BaseEntity<FastPurchaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<FastPurchaseInfo> result, int code) {
                if (code > 0) {
                    FastPurchaseInfo.FastAmountPriceVo vo = result.data.fastAmountPriceVo;
                    if (vo != null && vo.amountPrice != null && !vo.amountPrice.isEmpty()) {
                        // Checked again inside the callback because the game may have started, or
                        // another charge dialog opened, while the request was in flight.
                        if (mState.isAtLeast(GameState.GameStatus.PLAY) || fastChargeDialog != null || newUserQuickDialog != null)
                            return;
                        newUserQuickDialog = NewUserQuickDialog.newInstance(vo);
                        // Clearing the field on dismiss lets the guard above allow the dialog
                        // again later.
                        newUserQuickDialog.setOnDismissListening(di -> newUserQuickDialog = null);
                        newUserQuickDialog.showAllowingLoss(getChildFragmentManager(), null);
                        // Remember per user and room that the dialog was already shown
                        if (!TextUtils.isEmpty(roomId)) {
                            if (type == 0) {
                                // The flag key is prefix + uid + roomId; for example uid 12 and
                                // room 34 give "wawa_show_quick_charge1234".
                                MMKV.defaultMMKV().encode("wawa_show_quick_charge" + Account.curUid() + roomId, false);
                            } else {
                                MMKV.defaultMMKV().encode("wawa_over_one_dialog" + Account.curUid() + roomId, false);
                            }
                        }
                    }
                }
            }
        });
    }


    private void loadAudienceList() {
        App.retrofit.create(DollService.class).getAudienceList(infos.roomInfo.roomId).enqueue(new Tcallback<BaseEntity<AudienceBaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<AudienceBaseInfo> result, int code) {
                if (code > 0) {
                    AudienceBaseInfo info = result.data;
                    int count = info.audience;
                    List<AudienceBaseInfo.AudienceUser> list = info.list;
                    audienceUsers.clear();
                    if (list != null && !list.isEmpty()) {
                        // At most three audience avatars are shown, plus one trailing summary
                        // entry.
                        if (list.size() > 3) {
                            List<AudienceBaseInfo.AudienceUser> base = list.subList(0, 3);
                            audienceUsers.addAll(base);
                        } else {
                            audienceUsers.addAll(list);
                        }
                    }

                    // Trailing entry carries the total audience count
                    AudienceBaseInfo.AudienceUser lastUser = new AudienceBaseInfo.AudienceUser();
                    // Avatar "-1" marks the summary entry, whose username field holds the total
                    // audience count rather than a name.
                    lastUser.avatar = "-1";
                    lastUser.username = "" + count;
                    audienceUsers.add(lastUser);
                    audienceAdapter.setNewData(audienceUsers);
                }
            }
        });
    }

    private void loadMyLeBi() {
        App.retrofit.create(DollService.class).getMyLeBi().enqueue(new Tcallback<BaseEntity<MyLeBiBean.Data>>() {
            @Override
            public void onCallback(BaseEntity<MyLeBiBean.Data> result, int code) {
                if (code > 0) {
                    Account myAccount = App.myAccount;
                    myAccount.data.amount = result.data.coin;
                    // Reuses the Account handler to refresh both balance labels from the new coin
                    // value.
                    onEventMainThread(myAccount);
                }
            }
        });
    }

    public void onEventMainThread(MiniPaySuccess retInstance) {
        loadMyLeBi();
    }

    public void onEventMainThread(OnePutWawa event) {
        if (!mState.isPlaying()) {
            // A put-doll state of 2 is reset to 0 only while no game is running; the view is
            // refreshed either way outside play.
            if (room.isPutDoll == 2) {
                room.isPutDoll = 0;
            }
            refreshPutDoll();
        }
    }

    public void onEventMainThread(MachineErrorIq machineErrorIq) {
        if (!TextUtils.equals(machineErrorIq.roomid, infos.roomInfo.roomId)) return;
        if (TextUtils.isEmpty(machineErrorIq.query.reverseMsg)) {
            hide(tvMachineDownTip);
        } else {
            show(tvMachineDownTip);
            tvMachineDownTip.setText(machineErrorIq.query.reverseMsg);
        }
    }

    public void onEventMainThread(GameStatusIq gameStatusIq) {
        if (!TextUtils.equals(gameStatusIq.roomid, infos.roomInfo.roomId)) return;
        // Status IQs are ignored during a whole play session so the running game is not reset.
        if (mState.isWholePlaying()) return;

        if (messageDialog != null) {
            messageDialog.dismissAllowingStateLoss();
        }
        isStreamReady = false;

        WaWaListInfo mLiveInfo = MyContext.gameState.liveInfo;
        // Cached live info is cleared only when it belongs to this room.
        if (mLiveInfo != null && TextUtils.equals(mLiveInfo.getRoomId(), gameStatusIq.roomid)) {
            MyContext.gameState.clearLiveInfo();
        }

        resetGame();
        refreshSettleView();
        // The offline dialog follows the reset only when a machine-down tip is already showing.
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            showMachineOfflineDialog();
        }
        LogUtil.dx(gameStatusIq);
    }

    public void onEventMainThread(GameStartSendIq gameStartSendIq) {
        try {
            LogUtil.dx(gameStartSendIq);
            ((BaseActivity) fragmentActivity).dismissLoadingProgress();
            cancelStartTimeout();

            // Start replies for another room or another doll are dropped, but only after the
            // loading progress and start timeout are cleared above.
            if (!TextUtils.equals(gameStartSendIq.roomid, infos.roomInfo.roomId) || !TextUtils.equals(gameStartSendIq.dollId, infos.roomInfo.dollId)) {
                return;
            }
            LogUtil.d("retro LOG:收到开始游戏Iq:" + TransitionTime.formartMillSecondTime(System.currentTimeMillis()));


            // Ignore a repeated start for the flow that is already running
            if (!TextUtils.isEmpty(gameStartSendIq.query.flow)) {
                // A start IQ whose flow equals the flow key of the current game is a duplicate
                // delivery; handling it again would restart timers and animations mid-game.
                if (TextUtils.equals(mState.getFlowKey(mState.gameInfo), gameStartSendIq.query.flow)) {
                    return;
                }
            }
            LogUtil.dx("游戏开始前,上一个状态为" + mState.status.toString());
            if (mState.isPlaying()) {
                return;
            }
            handler.removeMessages(1020);
            LogUtil.dx("view_button:接收到开始游戏成功，开始游戏按钮可以按，");
            // Type "result" means the start succeeded; any other type carries an error in
            // gameStartSendIq.error.
            if (TextUtils.equals(gameStartSendIq.type, "result")) {
                toggleCatchDollAnimation(false);
                handler.removeMessages(1040);
                if(Account.isNewUser()) {
                    pendingRetry = R.drawable.e4;
                    MMKV.defaultMMKV().encode("user_qipao_tips" + Account.curUid(), false);
                    hide(ivQipao);
                }
                hide(ivTutorial);

                restartLivePlay(true);
                ((WaWaLiveRoomActivity) fragmentActivity).scrollUp();

                if (!TextUtils.isEmpty(gameStartSendIq.query.reverseMsg)) {
                    ToastUtil.show(gameStartSendIq.query.reverseMsg);
                }

                LogUtil.i("retro LOG:显示按钮" + TransitionTime.formartMillSecondTime(System.currentTimeMillis()));
                mState.setStatus(GameState.GameStatus.PLAY);
                setGameFlow(gameStartSendIq.query.flow);

                room.callLeftTime = gameStartSendIq.query.callMachineLeftTime;
                room.putTargetNum = gameStartSendIq.query.putTargetNum;
                room.putCurrentNum = gameStartSendIq.query.putCurrentNum;
                room.showFwIcon = gameStartSendIq.query.showFwIcon;
                room.isPutDoll = gameStartSendIq.query.isPutDoll;
                refreshSettleView();
                showAddress(false);

                showBaoJiaProgress(true);
                showStartButton(false);
                if (!TextUtils.isEmpty(gameStartSendIq.query.amount)) {
                    tvYue.setText(APPUtils.showBiCoinNum(gameStartSendIq.query.amount));
                    App.myAccount.data.amount = gameStartSendIq.query.amount;
                }
                tvCoin.setText("余额：" + APPUtils.showBiCoinNum(App.myAccount.data.amount));

                // The revive cost label shows only for a non-empty amount other than "0".
                if (!"0".equals(gameStartSendIq.query.revive_amount) && !TextUtils.isEmpty(gameStartSendIq.query.revive_amount)) {
                    show(tvRevive);
                    tvRevive.setText(App.mContext.getString(R.string.uu, gameStartSendIq.query.revive_amount));
                } else {
                    hide(tvRevive);
                }

                switchBottomPanel(false);
                ivReadyGo.setVisibility(View.VISIBLE);
                updateReadyGoColor(true);
                ViewPropertyAnimator pro = ivReadyGo.animate();
                pro.scaleX(3.0f).scaleY(3.0f).setDuration(1500).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ivReadyGo.setVisibility(View.GONE);
                        // Scale is restored after hiding so the next start animates from normal
                        // size again.
                        pro.scaleX(1.0f).scaleY(1.0f);
                    }
                }).start();

                stopPlayTimer();
                tvCatchEnd.setText(leftTime / 1000 + "s");
                // The running timer counts down the previous leftTime; leftTime is then reset to
                // playDuration for the next round, so these three steps must stay in this order.
                this.timer = new PlayTimer(this.leftTime, 1000L);
                this.timer.start();
                leftTime = playDuration;

                sendPressAction(2);

                try {
                    // Guarantee progress is parsed from strings; a bad number or missing field is
                    // caught so the rest of the start still runs.
                    int total = Integer.parseInt(gameStartSendIq.query.guaranteeCatch.totalTradingValue);
                    int cur = Integer.parseInt(gameStartSendIq.query.guaranteeCatch.currentTradingValue);

                    // total must be positive, which also keeps the division safe. With cur 3 and
                    // total 10, the bar is at 30 and the title ends in "：3/10".
                    if (total > 0) {
                        String title = App.myAccount.data.switchData.guaranteedWinAlias.replace("{x}", "") + "：" + cur + "/" + total;
                        progressText.setProgress((int) ((((cur * 100f)) / total)));
                        tvBaoJia.setText(title);

                        // The count appears in the gaming label only once the current value
                        // reaches a positive consecutiveCount.
                        if (room.consecutiveCount > 0 && Integer.parseInt(gameStartSendIq.query.guaranteeCatch.currentTradingValue) >= room.consecutiveCount) {
                            stGaming.setText(String.format("游戏中(%s)", gameStartSendIq.query.guaranteeCatch.currentTradingValue));
                        } else {
                            stGaming.setText("游戏中");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    EventBus.getDefault().post(App.myAccount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new EventTypes.ClearNavigation());
            } else {
                restartLivePlay(false);
                GameStartError data = gameStartSendIq.error;
                switchBottomPanel(true);
                showTutorialIfNeeded();
                showBaoJiaProgress(false);
                showAddress(true);
                showStartButton(true);

                // Only a status that is still in the just-clicked-start phase falls back to IDLE
                // after a failed start.
                if (mState.isJustClickStarting()) {
                    mState.setStatus(GameState.GameStatus.IDLE);
                }

                if (null != data) {
                    String code = data.code;
                    if (TextUtils.equals(code, "506")) {
                        LogUtil.dx("开始游戏iq：" + code);
                        showDailyCharge();
                        giveUpAndComeAgain();
                    } else if (TextUtils.equals(code, "536")) startBajiDialog(60);
                    else if (TextUtils.equals(code, "537")) startSmallBaji(60L);
                    else if (TextUtils.equals(code, "1317")) {
                        showReserveCannotPlay();
                        giveUpAndComeAgain();
                    } else if (TextUtils.equals(code, "1304")) {
                        refreshGameUi();
                    } else if (TextUtils.equals(code, "1324")) {
                        GameStartQuery query = gameStartSendIq.query;
                        // Without the query there is nothing to fill the change-doll dialog, so
                        // the handler stops here.
                        if (query == null) return;
                        MyContext.gameState.hasReceiveChangeDollIq = true;
                        MessageDialog.newCleanIns().setTitle("你好，零食没库存换奖品了")
                                .setMsg(String.format("你还可以继续抓取，抓中奖品为%s币%s", query.dollPrice, query.dollName))
                                .setButton("退出房间", "继续游戏")
                                .setTime(query.leftTime)
                                .setOnCancelListener(view -> onChangeDollCancel(view))
                                .setOnClickListener(view -> onChangeDollClick(gameStartSendIq, query, view))
                                .showAllowingLoss(getChildFragmentManager(), null);
                    } else {
                        if (isAdded()) {
                            ToastUtil.show(data.msg);
                        }
                        sendGameLog(30, data.msg);
                        // Codes 1305, 1302 and 1306 re-enter the room; other unknown codes give up
                        // the doll.
                        if(TextUtils.equals(code, "1305") || TextUtils.equals(code, "1302") || TextUtils.equals(code, "1306")) {
                            reqEnterRoom();
                        } else  {
                            giveUpDoll();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while handling the start IQ is only logged, so a partly applied start
            // is not rolled back.
            LogUtil.dx(e.getMessage());
        }
    }

    public void onEventMainThread(EventTypes.GiveUpKeep giveUpKeep) {
        giveUpAndComeAgain();
        // Code 8110 only gives up and keeps all dialogs and hold records as they are.
        if (giveUpKeep.code == 8110) return;
        if (506 == giveUpKeep.code) {
            LogUtil.dx("onEventMainThread EventTypes.GiveUpKeep 的放弃");
            showDailyCharge();
        } else {
            // bajiRecord 3 with no -4 records -3; without 3 the give-up is recorded as a timeout,
            // -2.
            if (MyContext.bajiRecord.contains(3)) {
                if (!MyContext.bajiRecord.contains(-4)) {
                    MyContext.bajiRecord.add(-3);
                }
            } else {
                MyContext.bajiRecord.add(-2);
                LogUtil.dx("霸机提示弹窗：超时自动放弃");
            }
            LogUtil.dx("onEventMainThread EventTypes.GiveUpKeep 的放弃");
        }
        dismissDialogs();
        if (null != smallBajiDialog) {
            smallBajiDialog.cancel();
        }
        sendBajiLog(giveUpKeep.code);
    }

    public void onEventMainThread(Account account) {
        tvYue.setText(APPUtils.showBiCoinNum(App.myAccount.data.amount));
        tvCoin.setText("余额：" + APPUtils.showBiCoinNum(App.myAccount.data.amount));
    }

    public void onEventMainThread(EventTypes.CatchDismiss event) {
        if (event.index == 1) {
            laLeft.cancelAnimation();
            laright.cancelAnimation();
            // Both animations are rewound to the start so each catch plays from the first frame.
            laLeft.setProgress(0.0f);
            laright.setProgress(0.0f);

            show(laLeft, laright);
            // The listener removes itself on first end so repeated catch events do not stack
            // listeners; only laLeft's end hides both views, which assumes both animations end
            // together.
            laLeft.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    laLeft.removeAnimatorListener(this);
                    hide(laLeft, laright);
                }
            });

            laLeft.playAnimation();
            laright.playAnimation();
        }
    }

    private void updateReadyGoColor(boolean colorAlpha) {

    }

    private void removeRestartTask() {
        App.restartGameRunner.removeTask(pendingTask);
    }


}
