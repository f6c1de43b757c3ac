package com.talrera.module.wwj;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import com.alibaba.fastjson.JSON;
import com.talrera.bean.AdServiceInnerInfo;
import com.talrera.bean.FreeRoomInfo;
import com.talrera.bean.im.GameStartQuery;
import com.talrera.bean.im.GameStartSendIq;
import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.StartNoticeIq;
import com.talrera.bean.other.AdLiteral;
import com.talrera.bean.other.AdServiceInfo;
import com.talrera.bean.other.BajiResultInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.FirstGameWindow;
import com.talrera.bean.other.PurchaseEntity;
import com.talrera.bean.other.PurchaseFavor;
import com.talrera.bean.other.ResultInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.CompatDialogK;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CircleClock;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;
import java.util.List;

public class WaWaFragment extends BaseFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener,ITwoBtnClickListener {
    public static List<PurchaseEntity> data;
    public static boolean hasReciveBajiIq;

    @BindView(R.id.of)
    ImageView ivFreeHb;

    @BindView(R.id.oi)
    public ImageView ivGgsk;

    @BindView(R.id.fz)
    ConstraintLayout clWelfare;

    @Nullable
    @BindView(R.id.p9)
    ImageView ivMusic;

    @Nullable
    @BindView(R.id.qi)
    ImageView ivTutorial;

    @BindView(R.id.qm)
    ImageView ivWelfare;

    @Nullable
    @BindView(R.id.ro)
    ConstraintLayout llBottom1;

    @Nullable
    @BindView(R.id.y7)
    ConstraintLayout rlBottom2;

    @Nullable
    @BindView(R.id.y9)
    ImageView rlCatchDoll;

    @Nullable
    @BindView(R.id.a07)
    CircleClock settleClock;

    @BindView(R.id.a29)
    ShapeText stFreeHb;

    @Nullable
    @BindView(R.id.a6x)
    TextView tvCatchEnd;

    @BindView(R.id.abl)
    TextView tvWelfareBottom;

    @BindView(R.id.abm)
    TextView tvWelfareTop;

    private FirstGameWindow.Data firstGameData;
    private MessageDialog messageDialog;
    private AdServiceInnerInfo adInfo;
    public EnterRoomInfo infos;
    private StartNoticeIq.GamingUser gamingUser;
    public GameState mState;
    public EnterRoomInfo.RoomInfo room;
    public MessageDialog nextUserDialog;

    private AnimatorSet animatorSet;
    private MediaPlayer bgmPlayer;
    private MediaPlayer effectPlayer;
    final String[] soundFiles = {"dianji.mp3", "xiazhua.mp3", "szqqready.mp3", "shibai.mp3", "shengli.mp3"};

    boolean hasPendingLoad = false;
    private boolean musicEnabled;
    private Handler handler;
    private boolean hasVideoStarted;

    private boolean isMenuExpanded;
    public BajiResultInfo bajiResultInfo;
    private MutableLiveData<Boolean> bajiDialogShowing;
    private class PurchaseFavorTimer extends CountDownTimer {

        public PurchaseFavorTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left; the same value is written to localTime so the countdown can be
            // restored after re-entry. For example, 125000 ms gives "02:05".
            long totalSeconds = millisUntilFinished / 1000;

            long m = totalSeconds / 60;
            long s = totalSeconds % 60 % 60;
            stFreeHb.setText(String.format("%02d:%02d", m, s));
            purchaseFavor.localTime = totalSeconds;
        }

        @Override
        public void onFinish() {
            // On expiry the saved per-user state is removed as well, so restorePurchaseFavor will
            // not bring back a finished timer.
            purchaseFavor.localTime = 0;
            MMKV.defaultMMKV().remove("tiyanji_hb" + Account.curUid());
            hide(ivFreeHb, stFreeHb);
        }
    }

    private SmallBajiDialog smallBajiDialog;
    private void startSmallBaji(long leftTime) {
        // A non-positive remaining time falls back to 60 seconds.
        if (leftTime <= 0) leftTime = 60;
        // The window config is fetched once; on failure an empty Data is stored so the recursive
        // call below cannot loop, and with an empty productId it falls through to startBaji.
        if (firstGameData == null) {
            long finalLeftTime = leftTime;
            App.retrofit.create(DollService.class).reqSmallBajiItem(App.platForm).enqueue(new Tcallback<BaseEntity<FirstGameWindow.Data>>() {
                @Override
                public void onCallback(BaseEntity<FirstGameWindow.Data> t, int count) {
                    if (count > 0) {
                        firstGameData = t.data;
                    }
                    if (firstGameData == null) firstGameData = new FirstGameWindow.Data();
                    startSmallBaji(finalLeftTime);
                }
            });
            return;
        }
        if (!TextUtils.isEmpty(firstGameData.productId)) {
            MyContext.bajiRecord.clear();
            MyContext.bajiRecord.add(1);
            hasReciveBajiIq = false;
            mState.setStatus(GameState.GameStatus.BAJI);
            // The state is reset to BAJI even when a dialog is already showing, but a second
            // dialog is never stacked; the dismiss listener clears the field so the next call can
            // show one again.
            if(smallBajiDialog != null) return;
            firstGameData.isEndTime = false;
            smallBajiDialog = SmallBajiDialog.newInstance(fragmentActivity, firstGameData, infos.roomInfo.machineId, view -> WaWaFragment.this.onSmallBajiClick(view));
            // A non-empty baji order id means payment has already gone through, so the dialog
            // opens in its paid state.
            smallBajiDialog.setPaySuccess(!TextUtils.isEmpty(bajiResultInfo.bajiOrderId));
            smallBajiDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    smallBajiDialog = null;
                }
            });
            smallBajiDialog.setTime(leftTime).showAllowingLoss(getChildFragmentManager(), null);
            bajiDialogShowing.setValue(true);
            return;
        }
        startBaji(leftTime);
    }


    private void toggleCatchDollAnimation(boolean showAnimation) {
        if (showAnimation) {
            // Each call builds a new set; both axes pulse 1.0→1.1→1.0→0.9→1.0 over 800 ms, and the
            // set repeats until it is cancelled, which also resets the scale to 1.
            animatorSet = new AnimatorSet();
            ValueAnimator animatorX = ObjectAnimator.ofFloat(rlCatchDoll, View.SCALE_X, 1.0f, 1.1f, 1.0f, 0.9f, 1.0f);
            ValueAnimator animatorY = ObjectAnimator.ofFloat(rlCatchDoll, View.SCALE_Y, 1.0f, 1.1f, 1.0f, 0.9f, 1.0f);
            animatorX.setRepeatCount(ValueAnimator.INFINITE);
            animatorY.setRepeatCount(ValueAnimator.INFINITE);
            animatorSet.playTogether(animatorX, animatorY);
            animatorSet.setDuration(800);
            animatorSet.start();
        } else if (animatorSet != null) {
            animatorSet.cancel();
            rlCatchDoll.setScaleX(1.0f);
            rlCatchDoll.setScaleY(1.0f);
        }
    }

    private void switchBottomPanel(boolean isGaming) {
        LogUtil.d("直播间游戏键盘：" + isGaming);
        if (isGaming) {
            LogUtil.d("直播间开始键盘");
            show(llBottom1, ivGgsk);
            hide(rlBottom2, tvCatchEnd);
        } else {
            show(tvCatchEnd, rlBottom2);
            hide(llBottom1, ivGgsk);
            LogUtil.d("直播间游戏操作键盘");
        }

        // Before video has started, the bottom layout is forced to re-measure and redraw so the
        // switched panels appear.
        if (!hasVideoStarted) {
            llBottom1.requestLayout();
            llBottom1.invalidate();
        }
    }

    private void refreshGameUi() {
        giveUpDoll();
        showMachineOfflineDialog();
    }


    private void replaceRtmpDnsInGameSid() {
        // The DNS host in gameSid is swapped for the IP only when both values are set.
        if (!TextUtils.isEmpty(AppConfig.RTMP_DNS)
                && !TextUtils.isEmpty(AppConfig.RTMP_IP_ADDRESS)) {
            infos.roomInfo.gameSid = infos.roomInfo
                    .gameSid
                    .replace(AppConfig.RTMP_DNS, AppConfig.RTMP_IP_ADDRESS);
        }
    }

    private void showTutorialIfNeeded() {
        // The tutorial is shown only when the menu is expanded, the room has a tutorial and no
        // game is being played.
        if (!isMenuExpanded || room == null || room.playTutorial == null || mState.isPlaying()) return;
        show(ivTutorial);
    }

    private void logGameCommand(String command) {
        String str;
        switch (command) {
            case "MoveUp":
                str = "上移";
                break;
            case "MoveRight":
                str = "右移";
                break;
            case "MoveDown":
                str = "下移";
                break;
            case "MoveLeft":
                str = "左移";
                break;
            case "Catch":
                str = "下爪";
                break;
            default:
                str = "";
                break;
        }

        // Commands not listed above map to an empty string and are not logged.
        if (!TextUtils.isEmpty(str)) {
            LogUtil.dx("游戏指令:" + str);
        }
    }

    private void showRankResult(int rankIndex) {
        rlCatchDoll.setImageResource(R.drawable.e_);
        updateRank(rankIndex);
    }

    private void updateMusicState() {
        ivMusic.setSelected(musicEnabled);
        MMKV.defaultMMKV().encode(App.myAccount.data.userId + "wwj_music", musicEnabled);
        // Turning music on resumes the existing player if it is paused, otherwise calls playBgm;
        // the choice is saved per user.
        if (musicEnabled) {
            if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
                bgmPlayer.start();
            } else {
                playBgm();
            }
        } else if (bgmPlayer != null && bgmPlayer.isPlaying()) {
            bgmPlayer.pause();
        }
    }

    private void loadWelfareAd() {
        App.retrofit.create(DollService.class).reqAdService("sq", AdLiteral.Position.Room.ordinal(), AdLiteral.Scene.Page.ordinal(), infos.roomInfo.roomId)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> t, int count) {
                        if (count > 0) {
                            List<AdServiceInnerInfo> floatList = t.data.floatList;
                            // A missing or empty float list hides the welfare entry; only the
                            // first ad is shown.
                            if (floatList == null || floatList.isEmpty()) {
                                hide(clWelfare);
                            } else {
                                adInfo = floatList.get(0);
                                show(clWelfare);
                                ImageUtil.loadInto(WaWaFragment.this, adInfo.adImage, ivWelfare);
                                tvWelfareTop.setText(adInfo.topTitle);
                                tvWelfareBottom.setText(adInfo.topSubtitle);
                            }
                        }
                    }
                });
    }

    private PurchaseFavor purchaseFavor;
    private PurchaseFavorTimer freeHbTimer;

    private void restorePurchaseFavor(String json) {
        purchaseFavor = JSON.parseObject(json, PurchaseFavor.class);
        // Only a positive saved remaining time restarts the countdown, converted back to
        // milliseconds with a 1 s tick; anything else drops both the field and the stored entry.
        if(purchaseFavor.localTime > 0) {
            show(ivFreeHb, stFreeHb);
            freeHbTimer = new PurchaseFavorTimer(purchaseFavor.localTime * 1000, 1000);
            freeHbTimer.start();
        } else {
            purchaseFavor = null;
            MMKV.defaultMMKV().remove("tiyanji_hb" + Account.curUid());
        }
    }

    private WaWaLiveRoomActivity liveRoomActivity;

    /**
     * Each player is stopped and released, then set to null, so a second call does nothing.
     */
    private void releaseMediaPlayers() {
        if (bgmPlayer != null) {
            bgmPlayer.stop();
            bgmPlayer.release();
            bgmPlayer = null;
        }

        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.release();
            effectPlayer = null;
        }
    }
    private void showCatchFailAd() {
        App.retrofit.create(DollService.class).reqAdService("sq", AdLiteral.Position.Room.ordinal(), AdLiteral.Scene.CatchFail.ordinal(), room.roomId)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> t, int count) {
                        if (count > 0) {
                            List<AdServiceInnerInfo> popUpList = t.data.popUpList;
                            // Only the first pop-up ad is shown, under the tag "roomAd".
                            if (popUpList != null && !popUpList.isEmpty()) {
                                AdServiceInnerInfo info = popUpList.get(0);
                                AddWxWelfareDialog dialog = AddWxWelfareDialog.newInstance(info);
                                dialog.showAllowingLoss(getChildFragmentManager(), "roomAd");
                            }
                        }
                    }
                });
    }

    private void sendStartGameIq(long leftTime) {
        ((BaseActivity) fragmentActivity).dismissLoadingProgress();
        // Zero falls back to 10 seconds of start countdown; negative values pass through
        // unchanged.
        if (leftTime == 0) {
            leftTime = 10;
        }
        LogUtil.dx("预备发送开始游戏iq");
        GameStartSendIq iq = new GameStartSendIq();
        GameStartQuery query = new GameStartQuery();
        query.xmlns = "jabber:iq:doll:gameStart";
        query.req = "StartNew";
        iq.id  = APPUtils.getRandomCharAndNumr(8);
        iq.from = App.myAccount.data.userId + "@mk";
        iq.to = infos.roomInfo.machineId + "@doll";
        iq.type = "set";
        iq.roomid = infos.roomInfo.roomId;
        iq.dollId = infos.roomInfo.dollId;
        iq.query = query;
        // The state is set to START before the IQ goes out, so a reply arriving quickly sees the
        // game as starting.
        mState.setStatus(GameState.GameStatus.START);
        onGameStarting();
        IMClient.getIns().sendMessageV2(iq);
        showStartCountdown(true, leftTime);
        // If the restart runner finishes while the state is still only "just clicked", no start
        // was confirmed: the state returns to IDLE and the start keyboard is restored.
        App.restartGameRunner.setTaskListener(new RestartGameRunner.TaskListener() {
            @Override
            public void taskFinished() {
                if (mState.isJustClickStarting()) {
                    mState.status = GameState.GameStatus.IDLE;
                }
                ((BaseActivity) fragmentActivity).dismissLoadingProgress();
                showStartCountdown(false, 0);
                switchBottomPanel(true);
                // isPutDoll value 2 is kept; any other value is reset to 0 before the settle view
                // refreshes.
                if (room.isPutDoll != 2)
                    room.isPutDoll = 0;
                refreshSettleView();
            }
        });
        App.restartGameRunner.execute();
        // Cleared after the IQ is sent, so any baji IQ from the previous round no longer counts.
        hasReciveBajiIq = false;
    }


    private boolean isStreamReady;

    private void showNextDollChangeDialog(NextDollChangeIq iq, boolean isSameRoom, boolean hasChange, long leftTime) {
        // In the same room the stream is marked not ready and the gaming view is turned off before
        // the dialog shows, so stale video state is not reused.
        if (isSameRoom) {
            isStreamReady = false;
            showGamingState(false);
        }
        MyContext.gameState.clearLiveInfo();
        if (messageDialog != null)
            messageDialog.dismissAllowingStateLoss();
        // Repeated triggers within 500 ms are dropped after the old dialog has already been
        // dismissed; only one next-doll dialog exists at a time, and the dismiss listener clears
        // the field.
        if (NoFastClickUtils.isFastClick(500))
            return;
        if (fragmentActivity == null || !MyContext.isCurrentAct(fragmentActivity) || nextUserDialog != null)
            return;
        nextUserDialog = MessageDialog.newNextDollChange(iq)
                .setNextTime(leftTime)
                .setOnCancelListener(view -> WaWaFragment.this.onNextDollCancel(view))
                .setOnClickListener(view -> WaWaFragment.this.onChangeClick(isSameRoom, iq, hasChange,view));
        nextUserDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                nextUserDialog = null;
            }
        });
        nextUserDialog.showAllowingLoss(getChildFragmentManager(), null);
    }
    private void showComplianceDialog() {
        String firstTime = MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + "liveRoom" + infos.roomInfo.catchType, "");
        EnterRoomInfo.ComplianceInfo info = this.infos.roomInfo.complianceInfo;
        try {
            // With no compliance info, or when the frequency check says the prompt is not due, the
            // game starts directly; any exception while checking also falls back to starting.
            if (info == null || !TransitionTime.needShowAct(firstTime, info.frequency, 2)) {
                tryStartGame();
                return;
            }
            // Defaults to true, so a user with no stored flag sees the full prompt dialog and
            // later visits see the shorter tips dialog.
            boolean isFirstAccess = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "_first_liveRoom_" + infos.roomInfo.catchType, true);
            LogUtil.dx("合规弹窗提醒：首次 = " + isFirstAccess);
            CompatDialogK dialog;
            if (isFirstAccess) {
                dialog = LiveRoomPromptDialog.newInstance(this.infos.roomInfo);
            } else {
                dialog = LiveRoomTipsDialog.newInstance(info.popePic);
            }
            dialog.setOnclickListener(this::onConfirmPlay);
            dialog.showAllowingLoss(getChildFragmentManager(), null);
        } catch (Exception unused) {
            tryStartGame();
        }
    }

    private void checkNewUserFreeRoom() {
        // amount and price are parsed as integers; a non-numeric value throws. With enough
        // balance, a free-room recommendation is offered only while no game has reached PLAY.
        if(Integer.parseInt(App.myAccount.data.amount) >= Integer.parseInt(room.price)) {
            App.retrofit.create(DollService.class).getNewUserFreeRoom().enqueue(new Tcallback<BaseEntity<FreeRoomInfo>>() {
                @Override
                public void onCallback(BaseEntity<FreeRoomInfo> t, int count) {
                    if (count > 0 && !mState.isAtLeast(GameState.GameStatus.PLAY))
                        RecommendDialog.newInstance(t.data).showAllowingLoss(liveRoomActivity.getSupportFragmentManager(), null);
                }
            });
        } else {
            String timeStr = TransitionTime.formartTime(System.currentTimeMillis());
            // The key includes the formatted current time, so the fast-purchase prompt is tracked
            // separately for each time key.
            boolean isFirstAccess = MMKV.defaultMMKV().decodeBool("wawa_over_one_dialog" + Account.curUid() + timeStr, true);
            if(isFirstAccess) {
                loadFastPurchase(1, timeStr);
            }
        }
    }
    private int catchCount;

    private void requestGameResult(String flowKey) {
        if (TextUtils.isEmpty(flowKey)) {
            flowKey = mState.getFlowKey(mState.gameInfo);
        }
        // The null check on mState comes after mState was already used to fill an empty flowKey,
        // so it only guards the case where a non-empty key was passed in.
        if (mState == null || TextUtils.isEmpty(flowKey)) {
            return;
        }
        // A flow key of "0" marks a round that has already ended, so no result query is made for
        // it.
        if (TextUtils.equals(flowKey, "0")) {
            LogUtil.dx("当前这一局已经结束了,无需查询结果");
            return;
        }
        String finalKey = flowKey;
        App.retrofit.create(DollService.class).reqGameResult(flowKey).enqueue(new Tcallback<BaseEntity<ResultInfo>>() {
            @Override
            public void onCallback(BaseEntity<ResultInfo> t, int count) {
                if (null == t) {
                    return;
                }
                // A negative result means no settled outcome yet and falls through to the retry;
                // result > 0 counts as a hit, and result 2 additionally marks tradingCatch.
                if (count > 0 && t.data.result >= 0) {
                    LogUtil.dx("http已请求到结果:" + finalKey);
                    GameResultIq iq = new GameResultIq();
                    iq.flow = finalKey;
                    iq.hit = new GameResultIq.Hit();
                    iq.hit.dollname = infos.roomInfo.name;
                    iq.hit.dollicon = t.data.dollIcon;
                    iq.hit.nick = App.myAccount.data.nick;
                    iq.hit.avatar = App.myAccount.data.avatar;
                    iq.hit.userid = App.myAccount.data.userId;
                    iq.hit.catchType = t.data.catchType;
                    iq.hit.ret = t.data.result > 0;
                    iq.hit.roomid = infos.roomInfo.roomId;
                    iq.hit.dollId = infos.roomInfo.dollId;
                    iq.hit.closeCode = t.data.closeCode;
                    iq.leftTime = t.data.leftTime;
                    iq.hit.postage = t.data.postage;
                    iq.hit.resultCode = t.data.resultCode;

                    iq.guaranteeCatch = new GameStartSendIq.GuaranteeCatch();
                    iq.guaranteeCatch.currentTradingValue = "";
                    iq.guaranteeCatch.totalTradingValue = "";
                    iq.guaranteeCatch.tradingCatch = t.data.result == 2 ? 1 : 0;
                    iq.hit.awards = t.data.gameTrialAward;
                    iq.hit.catchId = t.data.catchId;
                    iq.lotteryResultInfo = t.data.lotteryOpenVo;
                    iq.stage = t.data.stage;

                    // 标识结果来自http请求
                    iq.isHttpResult = true;
                    LogUtil.dx("请求结果成功，发送手动发送IM：" + iq);
                    onEventMainThread(iq);
                } else {
                    // Polls again through the handler (message 1000, 3000 ms later) while no
                    // result is available, at most 20 times; catchCount is never reset here, so
                    // the cap covers every retry made by this fragment instance.
                    if (catchCount++ < 20) {
                        handler.sendEmptyMessageDelayed(1000, 3000);
                    }
                }
            }
        }.showToast(false));
    }

    private void startSettleClock() {
        settleClock.setMax(room.callLimitTime);
        settleClock.setLeftSecs(room.callLeftTime);
        settleClock.setTimeFinishListener(() -> resetCallLeftTime());
        settleClock.start();
    }
}
