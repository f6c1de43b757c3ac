package com.talrera.module.wwj;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.talrera.bean.AdServiceInnerInfo;
import com.talrera.bean.FreeRoomInfo;
import com.talrera.bean.TimeOutEntity;
import com.talrera.bean.im.Query;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.NewAppealInfo;
import com.talrera.bean.other.PlayTypeEntity;
import com.talrera.bean.other.PurchaseEntity;
import com.talrera.bean.other.PurchaseFavor;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.chipCompose.ComposeDollDialog;
import com.talrera.module.chipCompose.IChipComposeListener;
import com.talrera.module.common.LimitTimeLiveRoomDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.fanshang.FanShangDialog;
import com.talrera.module.hightlight.HighlightVideoActivity;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CircleClock;
import com.talrera.view.ShapeView;
import com.talrera.view.dialog.EasyDialog;
import com.ruibin.szqq.R;
import com.dorsavik.minisdk.MiniManager;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.greenrobot.event.EventBus;
import java.util.List;

/**
 * Live-room fragment that drives one claw-machine session: it handles clicks on the room menu and
 * buttons, the press and release of the claw controls, the result dialogs, and the video and sound
 * lifecycle. The game state is shared through MyContext.gameState and is not owned here.
 */
public class WaWaFragment extends BaseFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

    public EnterRoomInfo infos;
    @BindView(R.id.abv) TXCloudVideoView txVideoView;
    @BindView(R.id.fl) ConstraintLayout clMenu;
    @BindView(R.id.gi) View consLimitBuy;
    @BindView(R.id.p8) @Nullable ImageView ivMenuDown;
    @BindView(R.id.p9) @Nullable ImageView ivMusic;
    @BindView(R.id.qi) @Nullable ImageView ivTutorial;
    @BindView(R.id.po) ImageView ivPlayRule;
    @BindView(R.id.n5) ImageView ivAddressButton;
    @BindView(R.id.o0) @Nullable ImageView ivCollection;
    @BindView(R.id.nb) @Nullable ImageView ivApply;
    @BindView(R.id.p5) ImageView ivLock;
    @BindView(R.id.a3p) @Nullable ShapeView svMenuDown;
    @BindView(R.id.f6) ConstraintLayout clAddress;
    @BindView(R.id.fz) ConstraintLayout clWelfare;
    @BindView(R.id.a07) @Nullable CircleClock settleClock;
    @BindView(R.id.ac7) @Nullable View vBgGuide;
    @BindView(R.id.ac8) @Nullable TextView vBgGuide2;
    @BindView(R.id.a97) TextView tvMachineDownTip;

    private V2TXLivePlayer livePlayer;
    private MediaPlayer bgmPlayer;
    private Handler handler;
    private Handler delayHandler;
    private boolean hasVideoStarted;
    public GameState mState;

    public boolean isResume;
    public EnterRoomInfo.RoomInfo room;
    private PurchaseFavor purchaseFavor;
    private AdServiceInnerInfo adInfo;
    private String dollCoverUrl;
    private WaWaLiveRoomActivity liveRoomActivity;
    private boolean isMenuExpanded;

    private boolean musicEnabled;
    final String[] soundFiles = {"dianji.mp3", "xiazhua.mp3", "szqqready.mp3", "shibai.mp3", "shengli.mp3"};
    private boolean hasPendingTip;
    private SuccessFailNewDialog successFailDialog;

    public static List<PurchaseEntity> data;
    private final int countdownLimit;
    boolean hasPendingLoad;
    private GiftListDialog giftListDialog;

    private boolean isGiftSelected;
    private GameResultIq gameResult;
    private PlayTypeEntity playType;
    CountDownTimer countDownTimer;
    private AnimatorSet animatorSet;
    private BajiSuccessDialog bajiSuccessDialog;
    private BajiBeginDialog bajiBeginDialog;
    private EasyDialog easyDialog;
    private boolean isStreamReady;
    public FreePurchaseDialog freePurchaseDialog;
    private long lastActionTime;
    private int lastTouchId;
    private AppealDialog appealDialog;
    private Runnable pendingTask;

    @OnClick({2131296786, 2131297169, 2131296842, 2131296772, 2131296470, 2131297371, 2131296797, 2131296508,
            2131296889, 2131296858, 2131296476, 2131296766, 2131296894, 2131296501, 2131296521, 2131296835, 2131296813,
            2131296775, 2131296370, 2131297722, 2131296865, 2131296767, 2131296816})
    @Optional
    public void onViewClicked(View v) {

        // Several branches return instead of break. Nothing follows the switch, so the two behave
        // alike for now. Any code added after the switch would be skipped on those paths.
        switch (v.getId()) {
            case R.id.np:
                playEffectSound(0);
                APPUtils.dealUrl(getContext(), "app://myWallet");
                break;
            case R.id.ce:
                show(vBgGuide, vBgGuide2);
                playEffectSound(0);
                break;
            case R.id.ac7:
                hide(vBgGuide, vBgGuide2);
                break;
            case R.id.oi:
                HighlightVideoActivity.start(fragmentActivity, room.machineId);
                break;
            case R.id.of:
                // Free-purchase only opens before play starts, and only when no such dialog was
                // made before. The field is never cleared here, so it opens at most once per
                // fragment.
                if (!mState.isAtLeast(GameState.GameStatus.PLAY)) {
                    if (purchaseFavor != null && freePurchaseDialog == null) {
                        freePurchaseDialog = FreePurchaseDialog.newInstance(purchaseFavor);
                        freePurchaseDialog.showAllowingLoss(getChildFragmentManager(), null);
                    }
                    playEffectSound(0);
                }
                break;
            case R.id.gi:
                // The tag is checked with instanceof, so a missing or foreign tag does nothing.
                if (consLimitBuy.getTag() instanceof TimeOutEntity) {
                    LimitTimeLiveRoomDialog.newInstance((TimeOutEntity) consLimitBuy.getTag()).showAllowingLoss(getChildFragmentManager(), "");
                }
                playEffectSound(0);
                break;
            case R.id.p2:
                // This assumes countDownTimer was created before the close button can be pressed.
                // A null timer here throws.
                countDownTimer.cancel();
                consLimitBuy.setVisibility(View.INVISIBLE);
                break;
            case R.id.g6:
                // A running settle clock or a visible lock means the machine is busy, so the call
                // dialog is not offered.
                if (settleClock.isCounting() || ivLock.getVisibility() == View.VISIBLE) {
                    break;
                }
                showCallDialog();
                break;
            case R.id.f_:
                if (mState.isPlaying()) {
                    return;
                }
                // This uses a one-second debounce so two quick taps cannot stack two compose
                // dialogs.
                if (NoFastClickUtils.isFastClickNoDelay(1000)) {
                    return;
                }
                ComposeDollDialog dialog = ComposeDollDialog.newInstance(infos.roomInfo.dollId);
                dialog.showAllowingLoss(getChildFragmentManager(), null);
                playEffectSound(0);
                break;
            case R.id.pv:
                if (mState.isPlaying()) {
                    return;
                }
                playEffectSound(0);
                RecommendListDialog dialogFragment = RecommendListDialog.newInstance(infos.roomInfo.dollId);
                dialogFragment.showAllowingLoss(getChildFragmentManager(), null);
                break;
            case R.id.y9: {
                if (hasPendingTip) {
                    showComplianceDialog();
                    playEffectSound(0);
                }
            }
            break;
            case R.id.fz:
                if (adInfo == null) {
                    return;
                }
                APPUtils.dealUrl(fragmentActivity, adInfo.link);
                playEffectSound(0);
                break;
            case R.id.a3p:
                isMenuExpanded = !isMenuExpanded;
                // The params are read and written back unchanged, which forces a relayout after
                // the child views are shown or hidden.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) svMenuDown.getLayoutParams();
                if (isMenuExpanded) {
                    // clMenu is shown on expand but not hidden on collapse, while ivTutorial is
                    // hidden on collapse and only shown through showTutorialIfNeeded.
                    show(ivMusic, ivCollection, ivApply, ivPlayRule, clMenu);
                    showTutorialIfNeeded();
                    ivMenuDown.setImageResource(R.drawable.m8);
                } else {
                    hide(ivMusic, ivCollection, ivApply, ivPlayRule, ivTutorial);
                    ivMenuDown.setImageResource(R.drawable.m7);
                }
                svMenuDown.setLayoutParams(layoutParams);
                if (hasPendingTip) {
                    playEffectSound(0);
                }
                break;

            case R.id.qi:
                if (room == null || room.playTutorial == null) {
                    return;
                }
                if (!TextUtils.isEmpty(room.playTutorial.video)) {
                    String videoUrl = room.playTutorial.video;
                    // A relative video path is prefixed with the image host. Any value starting
                    // with "http" also covers https.
                    if (!videoUrl.startsWith("http")) {
                        videoUrl = App.LOADIMAGE_URL + videoUrl;
                    }
                    GameTutorialActivity.start(getContext(), videoUrl);
                } else if (!TextUtils.isEmpty(room.playTutorial.url)) {
                    APPUtils.dealUrl(getContext(), room.playTutorial.url);
                } else {
                    // With no video and no url, the page falls back to the play-instructions page
                    // for this room, on the test or live host picked by AppConfig.environment.
                    String dealUrl;
                    if (AppConfig.environment == AppConfig.Environment.TEST) {
                        dealUrl = "http://test.playguide.example/client/play_instructions/index?id=" + room.roomId;
                    } else {
                        dealUrl = "http://www.playguide.example/client/play_instructions/index?id=" + room.roomId;
                    }
                    APPUtils.dealUrl(getContext(), dealUrl);
                }
                break;

            case R.id.ne:
                liveRoomActivity.onBackPressed();
                playEffectSound(0);
                break;

            case R.id.po:
                if (mState.isPlaying()) {
                    return;
                }
                if (room == null) {
                    return;
                }
                if (playType == null || TextUtils.isEmpty(playType.describe)) {
                    ToastUtil.show("该台娃娃机尚未配置玩法说明!");
                    break;
                }
                LivePlayShowDialog fragment = LivePlayShowDialog.newInstance(playType.describe);
                fragment.showAllowingLoss(getChildFragmentManager(), null);
                break;

            case R.id.o0:
                openHistory();
                break;

            case R.id.n6:
                clAddress.setTag(false);
                showAddress(false);
                break;

            case R.id.n7:
                ivAddressButton.setSelected(!ivAddressButton.isSelected());
                updateAnnounceExpand();
                playEffectSound(0);
                break;

            case R.id.nb:
                // dollType 2 marks an experience machine, which cannot be appealed.
                if (room != null && room.dollType == 2) {
                    ToastUtil.show("体验机器不支持申诉");
                    return;
                }
                // During play, a flow key of "0" means there is no valid game round, so nothing
                // happens. An appeal is sent at most once per flow key, checked against
                // mState.appealedFlow. Outside play, the generic appeal page opens instead.
                String flowKey = mState.getFlowKey(mState.gameInfo);
                if (mState.isPlaying()) {
                    if (TextUtils.equals(flowKey, "0")) {
                        break;
                    }

                    if (TextUtils.equals(mState.appealedFlow, flowKey)) {
                        ToastUtil.show("本局游戏已经申诉过了");
                        break;
                    }

                    if (NoFastClickUtils.isFastClick(1000)) {
                        break;
                    }

                    ((BaseActivity) fragmentActivity).showLoadingProgress();
                    App.retrofit.create(DollService.class).reqAppealInfo(flowKey)
                            .enqueue(new Tcallback<BaseEntity<NewAppealInfo>>() {
                                @Override
                                public void onCallback(BaseEntity<NewAppealInfo> result, int code) {
                                    ((BaseActivity) fragmentActivity).dismissLoadingProgress();
                                    // A positive code means success. result.data is then used
                                    // without a null check.
                                    if (code > 0) {
                                        appealDialog = AppealDialog.newInstance(flowKey, infos.roomInfo.roomId)
                                                .setData(result.data.appealCatalog);

                                        appealDialog.showAllowingLoss(getChildFragmentManager(), null);
                                        LogUtil.dx("弹出游戏中申诉弹窗");
                                    }
                                }
                            });
                } else {
                    APPUtils.dealUrl(getContext(), "app://appeal");
                }
                break;

            case R.id.p9:
                musicEnabled = !musicEnabled;
                updateMusicState();
                break;

            case R.id.f4:
                // Catch type 6 opens the FanShang dialog. Mixed rooms without auto-select open the
                // gift list for picking a style. All other rooms open the plain doll detail.
                if (room == null || mState.isPlaying()) {
                    return;
                }
                if (room.catchType == 6) {
                    FanShangDialog.newInstance(room).showAllowingLoss(getChildFragmentManager(), null);
                } else if (room.isMix == 1 && room.roomAutoSelect == 0) {
                    GiftListDialog.newInstance(room.dollId, true, "").showAllowingLoss(getChildFragmentManager(), null);
                } else {
                    DollsDetailDialog detailDialog = DollsDetailDialog.newInstance(room);
                    detailDialog.showAllowingLoss(getChildFragmentManager(), null);
                }

                playEffectSound(0);
                break;

            case R.id.qn:
                clWelfare.setTag(false);
                setWelfareVisible(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClickLeftBtn(int type, DialogFragment dialog) {
        // While the machine-down tip is visible, every dialog button leads only to the
        // machine-down handling, and the normal reset below is skipped.
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            handleMachineDown();
            return;
        }

        if (successFailDialog != null) {
            if (successFailDialog.isClickSwitch()) {
                App.retrofit.create(DollService.class).getNewUserFreeRoom()
                        .enqueue(new Tcallback<BaseEntity<FreeRoomInfo>>() {
                            @Override
                            public void onCallback(BaseEntity<FreeRoomInfo> freeRoomInfoBaseEntity, int code) {
                                if (code <= 0 || freeRoomInfoBaseEntity.data == null) {
                                    return;
                                }
                                FreeRoomInfo info = freeRoomInfoBaseEntity.data;
                                if (info.dollId == 0 || TextUtils.isEmpty(info.roomId)) {
                                    APPUtils.dealUrl(fragmentActivity, "app://jump_dollpage");
                                } else {
                                    WaWaListInfo waWaListInfo = new WaWaListInfo();
                                    waWaListInfo.setRoomId(info.roomId);
                                    waWaListInfo.setDollId(info.dollId);
                                    WaWaLiveRoomActivity.start(fragmentActivity, waWaListInfo);
                                }
                            }
                        });

            } else if (successFailDialog.isSuccessChip) {
                // Message 200 is delayed 400 ms when a cover URL exists, which gives that image
                // time to load first. Otherwise it is sent at once.
                if (!TextUtils.isEmpty(dollCoverUrl)) {
                    handler.sendEmptyMessageDelayed(200, 400);
                } else {
                    handler.sendEmptyMessageDelayed(200, 0);
                }
            } else if (successFailDialog.getCloseCode() == 1) {
                MiniManager.getInstance().openUniToPath("pages/loading/index?path=subOrder");
            } else if (successFailDialog.getDialogType() == 6) {
                // Dialog type 6 means a style still has to be chosen. A prompt only appears when
                // no gift list is open and nothing has been picked. roomSupportSelect 0 offers a
                // choice between picking now and taking a random style. Any other value only says
                // the pick can be made later.
                if (giftListDialog == null && !isGiftSelected) {
                    if (room.roomSupportSelect == 0) {
                        MessageDialog.newCleanIns()
                                .setMsg("放弃选款将分配随机款")
                                .setButton("立即选款", "要随机款")
                                .setOnClickListener(view -> {
                                    onSelectGiftClick(view);
                                })
                                .setNegativeListener((view) -> {
                                    onNegativeClick(view);
                                })
                                .showAllowingLoss(getChildFragmentManager(), null);
                    } else {
                        MessageDialog.newCleanIns()
                                .setMsg("还没选好，在过期时间内可以在我的娃娃去继续选款")
                                .singleButton()
                                .setButton("", "我知道了")
                                .showAllowingLoss(getChildFragmentManager(), null);
                    }
                }
            }
        }
        // The reset below always runs after the left button, whichever branch came before, so the
        // room goes back to the idle, non-playing layout.
        isGiftSelected = false;
        bajiBeginDialog = null;
        bajiSuccessDialog = null;
        clearSelection();
        restartLivePlay(false);
        showTutorialIfNeeded();
        resetGameViews();
        setPlayingViews(false);
        showAddress(true);
        setWelfareVisible(true);

        // Type 1 is the catch-fail result, so the fail ad only follows that case.
        if (type == 1) {
            showCatchFailAd();
        }
        LogUtil.dx("onClickLeftBtn giveUpKeep");
    }

    @Override
    public void onClickRightBtn(int type, DialogFragment dialog) {
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            handleMachineDown();
            return;
        }

        // Type 999 is a share action. The cover is loaded first, and if loading fails the result
        // is still shared, without an image.
        if (type == 999) {
            if (dialog instanceof SuccessFailNewDialog) {
                ImageUtil.loadOnly(this, APPUtils.getImgUrl(dollCoverUrl), new ImageUtil.DownOnlyListener() {
                    @Override
                    public void success(Bitmap bitmap) {
                        LogUtil.dx("直播间分享宝箱");
                        shareLotteryResult(bitmap, ((SuccessFailNewDialog) dialog).lotteryResultInfo);
                    }

                    @Override
                    public void failed() {
                        shareLotteryResult(null, ((SuccessFailNewDialog) dialog).lotteryResultInfo);
                    }
                });
            }

        } else if (type == 5) {
            startBajiCountdown(0);
        } else if (type == 6) {
            if (isGiftSelected) {
                ToastUtil.show("您已选款成功，无需再次选款");
                return;
            }
            // This assumes gameResult and its hit were set by an earlier result. The dismiss
            // listener is attached before showing, so a quick dismiss is not missed.
            giftListDialog = GiftListDialog.newInstance(room.dollId, false, gameResult.hit.catchId);
            giftListDialog.setOnDismissListening(this::onGiftDismiss);
            giftListDialog.showAllowingLoss(getChildFragmentManager(), null);
        } else {
            LogUtil.dx("结果弹窗-开始游戏");
            // After a successful chip catch, the chips are composed first, and the dialog result
            // is handled only once composing finishes.
            if (successFailDialog != null && successFailDialog.isSuccessChip) {
                clearSelection();
                startChipCompose(new IChipComposeListener() {
                    @Override
                    public void finished() {
                        handleDialogResult(dialog);
                    }
                });
            } else {
                handleDialogResult(dialog);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.dx("channel 直播间被创建" + (savedInstanceState != null));
        EventBus.getDefault().register(this);
        // The game state is shared app-wide rather than created here, so it outlives this
        // fragment.
        mState = MyContext.gameState;
    }

    @Override
    public void onDestroy() {
        // An experience-machine bonus whose local time is still positive is saved per user under a
        // uid-keyed MMKV entry, so it can be restored later.
        if (purchaseFavor != null && purchaseFavor.localTime > 0) {
            MMKV.defaultMMKV().encode("tiyanji_hb" + Account.curUid(), JSON.toJSONString(purchaseFavor));
        }
        stopCountdown();
        LogUtil.dx("channel  直播间开始销毁");
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // This assumes the player and video view were created before destroy. The player is
        // stopped before the view is destroyed.
        livePlayer.stopPlay();
        txVideoView.onDestroy();
        releaseDialogs();
        dismissDialogs();
        // data is static, so it is cleared here to avoid holding the list past this room.
        data = null;
        EventBus.getDefault().unregister(this);
        // Errors from IM or media release are logged and swallowed, so the handler cleanup and
        // super.onDestroy still run.
        try {
            releaseIm();
            releaseMediaPlayers();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passing null removes every pending message and callback, so no delayed work fires after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        Glide.get(fragmentActivity).clearMemory();
        super.onDestroy();
    }


    public void onEventMainThread(Query query) {
        // Any IM query cancels the pending message 1020.
        handler.removeMessages(1020);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (easyDialog != null && easyDialog.isShowing()) {
            easyDialog.dismissDialog();
        }
        isResume = true;
        // -1 is passed as the query argument on every resume.
        showBajiQueryDialog(-1);
    }

    @Override
    public void onStart() {
        super.onStart();
        hasVideoStarted = true;
        if (musicEnabled) {
            playBgm();
        }
        // hasPendingLoad skips one resume of the video on start. The flag is then cleared, so only
        // that one start is skipped.
        if (!hasPendingLoad) {
            setVideoPaused(false);
        }
        hasPendingLoad = false;
    }

    @Override
    public void onStop() {
        super.onStop();

        hasVideoStarted = false;
        setVideoPaused(true);
        // Only music started by this fragment is paused. The null and isPlaying checks avoid an
        // IllegalStateException on an idle player.
        if (musicEnabled) {
            if (bgmPlayer != null && bgmPlayer.isPlaying()) {
                bgmPlayer.pause();
            }
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long current = SystemClock.elapsedRealtime();
            // The time comes from elapsedRealtime, so wall-clock changes do not affect the
            // debounce. For example, presses at 1000 ms and 1008 ms on the same button give d = 8,
            // and the second press is dropped.
            long d = current - lastActionTime;
            LogUtil.d("channel:" + d);

            // ignore a repeated press on the same button within 10 ms
            if (lastTouchId == view.getId() && d <= 10) {
                LogUtil.dx("channel:被阻断了:" + lastTouchId + "--" + d);
                // Returning false lets the blocked event fall through to other handlers.
                return false;
            }

            setTouchState(view, 0);

            switch (view.getId()) {
                case R.id.nm:
                    playEffectSound(0);
                    control("MoveDown");
                    break;
                case R.id.oj:
                    // Dropping the claw needs both a network connection and a live IM link.
                    // Otherwise the press is only logged.
                    if (!APPUtils.isNetworkAvailable(App.mContext) || !IMClient.getIns().isIMConnected()) {
                        LogUtil.dx("IM异常或无网络的下爪无效!");
                        break;
                    }
                    finishCatch(false);
                    break;
                case R.id.p1:
                    playEffectSound(0);
                    control("MoveLeft");
                    break;
                case R.id.px:
                    playEffectSound(0);
                    control("MoveRight");
                    break;
                case R.id.qj:
                    playEffectSound(0);
                    control("MoveUp");
                    break;
                default:
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            onButtonRelease(view);
        }
        // Returning true takes the whole gesture, so this view keeps receiving the UP and CANCEL
        // events.
        return true;
    }
}
