package com.talrera.module.wwj;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.Award;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.other.BajiResultInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.GiveUpKeepEntity;
import com.talrera.bean.other.PurchaseEntity;
import com.talrera.bean.other.PurchaseFavor;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.TRTCStatistics;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.CompatDialogK;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;
import java.util.List;

public class WaWaFragment extends BaseFragment<IWawaMVP.Model, WawaPresenter> implements
        ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

    final String[] soundFiles = {"dianji.mp3", "xiazhua.mp3", "szqqready.mp3", "shibai.mp3", "shengli.mp3"};
    public EnterRoomInfo.RoomInfo room;
    public EnterRoomInfo infos;
    public List<PurchaseEntity> fastAmount;
    public GameState mState;
    public String cacheLogFlow;
    public FreePurchaseDialog freePurchaseDialog;
    public BajiResultInfo bajiResultInfo;

    public MessageDialog nextUserDialog;


    @BindView(R.id.fo)
    @Nullable
    ConstraintLayout clPeople;

    @BindView(R.id.a6x)
    @Nullable
    TextView tvCatchEnd;

    @BindView(R.id.et)
    CusImageView chipImg;


    @BindView(R.id.a2s)
    ShapeText stSummerTips;
    @BindView(R.id.ac2)
    View vAddressStub;
    @BindView(R.id.f6)
    ConstraintLayout clAddress;
    @BindView(R.id.f_)
    ConstraintLayout clChip;
    @BindView(R.id.su)
    @Nullable
    LottieAnimationView lottieGame;
    @BindView(R.id.st)
    LottieAnimationView lottieChipStar;

    @BindView(R.id.p9)
    @Nullable
    ImageView ivMusic;
    @BindView(R.id.a2_)
    ShapeText stGaming;
    @BindView(R.id.a97)
    TextView tvMachineDownTip;
    private GiftListDialog giftListDialog;
    private V2TXLivePlayer livePlayer;
    private GameResultIq gameResult;
    private int reserveCount;
    private int pendingRetry;
    private String[] bgmFiles;
    private int bgmPlayCount;
    private MediaPlayer bgmPlayer;
    private MediaPlayer effectPlayer;
    private String dollCoverUrl;
    private boolean isStreamReady;
    private int lastTouchId;
    private long lastActionTime;
    private WaWaLiveRoomActivity liveRoomActivity;
    private boolean musicEnabled;
    public static List<PurchaseEntity> data;
    private final int countdownLimit;
    private MessageDialog messageDialog;
    private FreeSuccessDialog freeSuccessDialog;
    private SuccessFailNewDialog successFailDialog;
    public static boolean hasReciveBajiIq;
    private int catchCount;
    private Handler handler;
    boolean hitSuccess;
    boolean canPlay;

    @Override
    protected void initData() {
        pendingRetry = R.drawable.e4;
        liveRoomActivity = (WaWaLiveRoomActivity) fragmentActivity;

        mState.setStatus(GameState.GameStatus.IDLE);
        fastAmount = null;
        hasReciveBajiIq = false;
        initLivePlayer();
        startLivePlayer();

        initViews();
        showEnterRoom();
        loadPurchaseData();
        scheduleRefresh();

    }

    private void tryStartGame() {
        if (mState.isPlaying()) {
            ToastUtil.show(App.mContext.getString(R.string.rc));
            return;
        }
        // Taps within 600 ms of the last one are ignored. A repeated request while playing only
        // shows a toast.
        if (!NoFastClickUtils.isFastClickNoDelay(600)) {
            // Rooms with dollType 2 must confirm through a dialog first. Other rooms request the
            // game at once.
            if (infos.roomInfo.dollType == 2) {
                MessageDialog.newInstance()
                        .setLayoutRes(R.layout.eo).setMsg(getString(R.string.u9))
                        .singleButton().setButton("", "立即体验")
                        .setOnClickListener(view -> onTryNowClick(view))
                        .showAllowingLoss(getChildFragmentManager(), null);
            } else {
                requestStartGame();
            }
        }
    }


    /**
     * 跳转钱包页面
     */
    private void onRechargeClick(View view) {
        // 普通充值弹窗
        APPUtils.dealUrl(getContext(), "app://myWallet");
        LogUtil.dx("普通充值提示弹窗：点击立即充值");
    }


    /**
     * 处理游戏结果的逻辑
     */
    private void handleGameResult(boolean canPlay) {
        // This is read before any dialog is built. Later, in the failure branch, it sends every
        // failure straight to showCatchFail and bypasses the result code checks.
        boolean noonGaming = tvMachineDownTip.getVisibility() == View.VISIBLE;
        GameResultIq result = gameResult;
        // A tradingCatch of 1 forces the hit branch even when the caller passed false.
        if (result.guaranteeCatch.tradingCatch == 1) {
            canPlay = true;
        }
        if (canPlay) {
            hitSuccess = true;
            if (room.dollType == 2) {
                List<Award> awards = gameResult.hit.awards;
                if (awards != null && awards.size() > 0) {
                    Award award = gameResult.hit.awards.get(0);
                    // When amountPrice is present, it replaces any existing purchaseFavor. That
                    // decides whether the purchase dialog or the free-success dialog is shown.
                    if (award.amountPrice != null) {
                        award.purchaseFavor = new PurchaseFavor(award.amountPrice);
                    }
                    if (award.purchaseFavor != null) {
                        // Each dialog field is checked for null, so a repeated result does not
                        // stack a second dialog of the same kind.
                        if (freePurchaseDialog == null) {
                            playEffectSound(4);
                            freePurchaseDialog = FreePurchaseDialog.newInstance(award.purchaseFavor);
                            // The purchase dialog gets at least 10 seconds when the reported
                            // leftTime is zero or negative. The free-success and normal dialogs
                            // get the raw value.
                            if (gameResult.leftTime <= 0) gameResult.leftTime = 10;
                            freePurchaseDialog.setLeftTime(gameResult.leftTime);
                            freePurchaseDialog.setListener(this);
                            freePurchaseDialog.showAllowingLoss(getChildFragmentManager(), null);
                        }

                    } else if (freeSuccessDialog == null) { //免费领取弹窗
                        playEffectSound(4);
                        freeSuccessDialog = FreeSuccessDialog.newInstance(gameResult.hit.awards);
                        freeSuccessDialog.setLeftTime(gameResult.leftTime);
                        freeSuccessDialog.setListener(this);
                        freeSuccessDialog.showAllowingLoss(getChildFragmentManager(), null);
                    }
                } else if (successFailDialog == null && fragmentActivity != null) {
                    //普通抓中弹窗
                    playEffectSound(4);
                    successFailDialog = SuccessFailNewDialog.newInstance(7, (ITwoBtnClick2Listener) this);
                    successFailDialog.setDollName(gameResult.hit.dollname);
                    successFailDialog.setDollImage(dollCoverUrl);
                    successFailDialog.setLeftTime(gameResult.leftTime);
                    successFailDialog.setCloseCode(gameResult.hit.closeCode);
                    successFailDialog.showAllowingLoss(getChildFragmentManager(), "success");
                }
            } else {
                if (infos.roomInfo.catchType == 6) {
                    int time = gameResult.leftTime;
                    // Stage 0 starts the local countdown. Any other stage goes straight to the
                    // result dialog with the unadjusted leftTime.
                    if (gameResult.stage == 0) {
                        if (time > 0) {
                            // A positive leftTime is cut by 10 before the countdown starts. If
                            // fewer than 3 seconds would remain, the timeout path runs at once and
                            // no countdown is shown. For example, 12 gives 2, which is below 3, so
                            // it times out; 40 gives 30, which is capped to 15.
                            if ((time - 10) < 3) {
                                handleFsTimeout(result.guaranteeCatch.tradingCatch);
                                return;
                            }
                            time -= 10;
                            time = Math.min(time, 15);
                        }
                        // A leftTime of zero or less skips the subtraction and is passed through
                        // as is.
                        startFsCountdown(time, gameResult.guaranteeCatch.tradingCatch);
                    } else {
                        showFsResultDialog(gameResult.lotteryResultInfo, time, gameResult.guaranteeCatch.tradingCatch);
                    }
                } else {
                    if (TextUtils.isEmpty(dollCoverUrl)) {
                        chipImg.setImageResource(R.drawable.ny);
                    } else {
                        ImageUtil.loadInto(this, dollCoverUrl, chipImg);
                    }
                    // The checks run in a fixed order, so the mix-room mode 6 wins over
                    // first-catch mode 4, which wins over trading mode 3. Mode 0 is used when none
                    // apply.
                    int mode = 0;
                    if (room.isMix == 1 && room.roomAutoSelect == 0) {
                        mode = 6;
                    } else if (TextUtils.equals(gameResult.hit.roomFirstCaught, "1")) {//房间首抓
                        mode = 4;
                    } else if (gameResult.guaranteeCatch.tradingCatch == 1) {
                        mode = 3;
                    }
                    if (successFailDialog == null && fragmentActivity != null) {
                        successFailDialog = SuccessFailNewDialog.newInstance(mode, (ITwoBtnClick2Listener) this);
                        playEffectSound(4);
                        successFailDialog.setDollName(gameResult.hit.dollname);
                        successFailDialog.setRoomFirstCatchShareAwardNumber(gameResult.shareAwardNumber);
                        successFailDialog.setDollImage(dollCoverUrl);
                        successFailDialog.setLeftTime(gameResult.leftTime);
                        successFailDialog.setCatchType(gameResult.hit.catchType);
                        successFailDialog.setReserveCount(reserveCount);
                        successFailDialog.setTradingCatch(gameResult.guaranteeCatch.tradingCatch);
                        successFailDialog.showAllowingLoss(getChildFragmentManager(), "success");
                    }
                }
            }
        } else {

            boolean isMachineDown = noonGaming;

            // Only results that came over HTTP keep their leftTime. Other results zero it before
            // the fail and baji paths read it.
            if (!result.isHttpResult) {
                gameResult.leftTime = 0;
            }

            if (isMachineDown) {
                showCatchFail();
            } else {
                // Result codes 537 and 536 each open their own follow-up. Every other code shows
                // the plain failure.
                if (result.hit.resultCode == 537) {
                    startSmallBaji(gameResult.leftTime);
                } else if (result.hit.resultCode == 536) {
                    showBajiDialog(gameResult.leftTime);
                } else {
                    showCatchFail();
                }
            }
        }
    }

    private void playChipShakeAnim() {
        // The rotation swings between plus and minus 25 degrees and settles back at 0, over 800
        // ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(clChip, View.ROTATION, 0, 25f, -25f, 15f, -10f, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!lottieChipStar.isAnimating()) {
                    lottieChipStar.playAnimation();
                }
                // Message 10000 is posted 2 seconds after each shake ends. The star animation is
                // not restarted if it is already running.
                handler.sendEmptyMessageDelayed(10000, 2000L);
            }
        });
        animator.setDuration(800);
        animator.start();
    }


    private void onConfirmPlay(Object target, CompatDialogK.ChooseCode code) {
        if (code == CompatDialogK.ChooseCode.OK) {
            tryStartGame();

            // The confirm time is stored in seconds, keyed by user id and catch type, so each
            // catch type keeps its own record.
            MMKV.defaultMMKV().encode(App.myAccount.data.userId + "liveRoom" + infos.roomInfo.catchType,
                    System.currentTimeMillis() / 1000 + "");
        }
    }

    private void showMachineOfflineDialog() {
        MessageDialog.newCleanIns().setTitle("当前机器已下线，请选择其它娃娃机抓吧～")
                .singleButton().setTime(6).setButton("", "我知道了")
                .setOnCancelListener(view -> onOfflineDialogCancel(view))
                .setOnClickListener(view -> onOfflineDialogConfirm(view))
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * 点击预约
     */
    private void onReserveClick() {
        LogUtil.dx("点击预约按钮-预约游戏 ");
        ((BaseActivity) fragmentActivity).showLoadingProgress();
        fetchReserveData();
    }


    private void resetCallLeftTime() {
        room.callLeftTime = 0;
        refreshSettleView();
    }

    private void showReserveCannotPlay() {
        // Live info is cleared and the change-doll flag is set before the dialogs close, so their
        // dismiss handlers see the new state.
        MyContext.gameState.clearLiveInfo();
        MyContext.gameState.hasReceiveChangeDollIq = true;

        if (messageDialog != null) {
            messageDialog.dismissAllowingStateLoss();
        }

        DialogFragment nextDollChangeDialog = ((BaseActivity) fragmentActivity).nextDollChangeDialog;
        if (nextDollChangeDialog != null) {
            nextDollChangeDialog.dismissAllowingStateLoss();
        }

        nextUserDialog = ((BaseActivity) fragmentActivity).showReserveCannotPlayDialog(null, true, true);

        // The field is cleared on dismiss, so a non-null nextUserDialog means the dialog is still
        // showing.
        nextUserDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                nextUserDialog = null;

            }
        });

    }

    private void onButtonRelease(View v) {
        // The release time and button id are recorded before the command is sent, so later touch
        // checks can compare against this release.
        lastActionTime = SystemClock.elapsedRealtime();
        lastTouchId = v.getId();
        updateControlButton(v, MotionEvent.ACTION_UP);
        control("ButtonRelease");
    }


    private WaWaListInfo buildListInfo() {
        WaWaListInfo listInfo = new WaWaListInfo();
        // This throws NumberFormatException if dollId is not numeric.
        listInfo.dollId = Integer.parseInt(infos.roomInfo.dollId);
        listInfo.roomId = infos.roomInfo.roomId;
        listInfo.machineId = infos.roomInfo.machineId;
        listInfo.setStatus(2);
        return listInfo;
    }


    private void logNetworkQuality(TRTCStatistics statistics) {

        int rtt = statistics.getRtt();
        String status;
        // The RTT is banded into green for 0 to 100 ms, yellow for 101 to 300 ms, and red for
        // everything else. Negative values fall into red. For example, 150 ms logs as yellow.
        if (0 <= rtt && rtt <= 100) {
            status = "绿色";
        } else if (100 < rtt && rtt <= 300) {
            status = "黄色";
        } else {
            status = "红色";
        }
        com.talrera.compose.util.LogUtil.dx(String.format("当前网络为%s，网络延迟为%dms，网络质量为%s",
                statistics.getNetType(),
                rtt,
                status));
    }

    private void showGamingState(boolean playing) {
        if (playing) {
            show(clPeople);
            // The playing state shows the people panel and runs the animation. The idle state also
            // resets the label text.
            lottieGame.playAnimation();
        } else {
            lottieGame.cancelAnimation();
            stGaming.setText("游戏中");
            hide(clPeople);
        }

        // The tips are dimmed to 0.55 alpha whenever any game is running in the room, not only
        // this user's game.
        if (mState.isWholePlaying()) {
            stSummerTips.setAlpha(0.55f);
        } else {
            stSummerTips.setAlpha(1f);
        }
    }

    /**
     * @param type 声音类型，对应 soundFiles 的下标
     */

    private void playEffectSound(int type) {
        // Effects are skipped entirely while music is off. No player is created in that case.
        if (!musicEnabled) {
            return;
        }
        if (effectPlayer == null) {
            effectPlayer = new MediaPlayer();
        }
        // The type indexes soundFiles, so it must be between 0 and 4. For example, 1 is the catch
        // sound and 4 is the win sound.
        String fileName = soundFiles[type];
        AssetFileDescriptor fd = null;
        try {
            fd = App.mContext.getResources().getAssets().openFd(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The player is reset before every new source, so a sound still playing is cut off by the
        // next one.
        if (effectPlayer != null) {
            effectPlayer.reset();
        }
        try {
            // If openFd failed, fd is null here. The resulting exception is caught below and the
            // effect is simply not played.
            effectPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            effectPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            effectPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    effectPlayer.start();
                    // The volume is set only after start, so the first moment of an effect may
                    // play at full volume.
                    effectPlayer.setVolume(0.5f, 0.5f);
                }
            });
            // Playback starts in onPrepared. The completion listener releases the player and
            // clears the field, so the next call builds a fresh one.
            effectPlayer.prepareAsync();
            effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    effectPlayer.stop();
                    effectPlayer.release();
                    effectPlayer = null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showCatchEndTip(boolean show) {
        if (tvCatchEnd == null) {
            return;
        }
        if (show) {
            show(tvCatchEnd);
            // The two states swap both the text and the text size. Hiding uses invisible, so the
            // layout keeps its space.
            tvCatchEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.mContext.getResources().getDimension(R.dimen.sr));
            tvCatchEnd.setText("等待游戏结果...");
        } else {
            invisiable(tvCatchEnd);
            tvCatchEnd.setText("30s");
            tvCatchEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.mContext.getResources().getDimension(R.dimen.vu));
        }
    }

    private void giveUpDoll() {
        // This give-up ignores its result, accepts null data and shows no toast.
        App.retrofit.create(DollService.class).giveUp(room.machineId).enqueue(
                new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<GiveUpKeepEntity> result, int type) {

                    }
                }.acceptNullData(true).showToast(false));
    }


    private void playBgm() {

        ivMusic.setSelected(musicEnabled);
        // A player that exists but is not playing is resumed rather than rebuilt, and the asset is
        // not reopened.
        if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
            bgmPlayer.start();
            return;
        }
        if (bgmPlayer == null) {
            bgmPlayer = new MediaPlayer();
        }
        // Only the first entry of bgmFiles is ever loaded, so the track loops by being rebuilt on
        // each completion.
        String fileName = bgmFiles[0];
        AssetFileDescriptor fd = null;
        try {
            fd = App.mContext.getResources().getAssets().openFd(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bgmPlayer != null) {
            bgmPlayer.reset();
        }
        try {
            bgmPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            bgmPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            bgmPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    bgmPlayer.start();
                }
            });
            bgmPlayer.prepareAsync();
            bgmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the player is released and nulled before playBgm is called
                    // again. That makes the restart take the fresh-player path, and bgmPlayCount
                    // counts the loops.
                    bgmPlayer.stop();
                    bgmPlayer.release();
                    bgmPlayer = null;
                    bgmPlayCount++;
                    playBgm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAddress(boolean show) {
        if (show) {
            // An empty notice hides the panel regardless of the tag.
            if (TextUtils.isEmpty(room.userAddrNotice)) {
                hide(clAddress, vAddressStub);
            } else {
                // The tag remembers the user's choice. With no Boolean tag, the panel is shown and
                // the tag is set to true; with a false tag, it stays hidden.
                Object tag = clAddress.getTag();
                if (tag == null || !(tag instanceof Boolean)) {
                    show(clAddress, vAddressStub);
                    clAddress.setTag(true);
                } else {
                    boolean tagBoolean = (boolean) tag;
                    if (tagBoolean) {
                        show(clAddress, vAddressStub);
                    }
                }
            }
        } else {
            hide(clAddress, vAddressStub);
        }
    }

    private void giveUpAndComeAgain() {
        // Temporary order ids are cleared before the give-up request. Only a positive callback
        // type continues to handleComeAgain.
        bajiResultInfo.tempOrderId.clear();
        App.retrofit.create(DollService.class).giveUp(room.machineId).enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
            @Override
            public void onCallback(BaseEntity<GiveUpKeepEntity> result, int type) {

                if (type > 0) {
                    handleComeAgain(result.data);
                }
            }
        }.acceptNullData(true).showToast(false));
    }


    private void startLivePlayer() {

        // The game sid's DNS is rewritten before the sid is read below.
        replaceRtmpDnsInGameSid();
        // Nothing plays without sid1. sid1 also serves as the fallback when gameSid is empty
        // during a game.
        if (infos == null || TextUtils.isEmpty(infos.roomInfo.sid1)) {
            return;
        }
        String sid;
        if (infos.isGaming()) {
            sid = infos.roomInfo.gameSid;
        } else {
            sid = infos.roomInfo.sid1;
        }

        if (TextUtils.isEmpty(sid)) {
            sid = infos.roomInfo.sid1;
        }

        // An active stream is stopped first, so switching between sid1 and gameSid does not run
        // two plays at once.
        if (livePlayer.isPlaying() == 1) {
            livePlayer.stopPlay();
        }

        livePlayer.startLivePlay(sid);
    }

    void onTurnToPlay() {
        LogUtil.dx("轮到上场弹窗-开始游戏");
        // The start IQ is sent with an argument of 10.
        sendStartGameIq(10L);
    }

    public void control(String cmd) {
        // No command is sent without a flow key. An empty key and the literal "0" both count as
        // missing, and only a log line is written.
        String flowKey = mState.getFlowKey(mState.gameInfo);
        if (TextUtils.isEmpty(flowKey) || TextUtils.equals(flowKey, "0")) {
            LogUtil.dx("游戏指令flowInfo 为空");
            return;
        }
        // Each IQ gets a random 8-character id. The command text and flow key are concatenated
        // into the XML without escaping.
        String id = APPUtils.getRandomCharAndNumr(8);
        String sb = "<iq id=\"" +
                id +
                "\" type=\"set\" from=\"" +
                App.myAccount.data.userId +
                "@mk\" to=\"" +
                infos.roomInfo.machineId +
                "@doll\" roomid=\"" +
                infos.roomInfo.roomId +
                "\">" +
                "\t<query xmlns=\"jabber:iq:doll:operatDoll\">" +
                "\t\t<req>" +
                cmd +
                "</req>" +
                "\t\t<flow>" +
                flowKey +
                "</flow>" +
                "\t</query>" +
                "</iq>";
        IMClient.getIns().sendMessage(sb);
        logGameCommand(cmd);
    }

    public void finishCatch(boolean autoGame) {

        // The state moves to CATCHING only when a flow key exists. Even so, the Catch command is
        // still passed to control, which drops it for the same missing key.
        if (mState.gameInfo != null && !TextUtils.isEmpty(mState.getFlowKey(mState.gameInfo))) {
            mState.setStatus(GameState.GameStatus.CATCHING);
            LogUtil.dx(String.format("是否为自动下抓：%s。有局号，改变状态为CATCHING", autoGame ? "是" : "否"));
        }

        control("Catch");
        playEffectSound(1);
        showCatchEndTip(true);
        canPlay = true;
        // The catch counter and canPlay are reset on every catch, before the delayed message is
        // posted.
        catchCount = 0;
        // Message 1000 is queued at most once: it is skipped if one is already pending or the
        // activity is finishing. It fires 10 seconds after the catch.
        if (!fragmentActivity.isFinishing() && !handler.hasMessages(1000)) {
            handler.sendEmptyMessageDelayed(1000, 10000);
        }

        onCatchSent();
    }

    //放弃娃娃机返回  消息
    public void handleComeAgain(GiveUpKeepEntity data) {


        // A give-up result is ignored while a game is in progress, so the running session's UI is
        // left intact.
        if (mState.isPlaying()) {
            return;
        }

        isStreamReady = false;


        updateReadyGoColor(false);
        // When data is null, the play button and status stay as they were, but the room state and
        // panels are still refreshed.
        if (data != null) {
            if (data.subscribeNum > 0) {//有人预约
                setPlayEnabled(false);
                mState.setStatus(GameState.GameStatus.WATCH);
            } else {
                setPlayEnabled(true);
                mState.setStatus(GameState.GameStatus.IDLE);
            }
        }

        refreshRoomState();

        switchBottomPanel(true);
        showGamingState(false);

        // A cached flow means a put-doll marker may be on screen, so it is cleared and the settle
        // view redrawn.
        if (!TextUtils.isEmpty(cacheLogFlow)) {
            room.isPutDoll = 0;
            refreshSettleView();
        }
    }
}
