package com.talrera.module.wwj;
import android.animation.AnimatorSet;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.AdServiceInnerInfo;
import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.StartNoticeIq;
import com.talrera.bean.other.AudienceBaseInfo;
import com.talrera.bean.other.BajiResultInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.FirstGameWindow;
import com.talrera.bean.other.PlayTypeEntity;
import com.talrera.bean.other.PurchaseEntity;
import com.talrera.bean.other.PurchaseFavor;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.TRTCStatistics;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.AppExecutors;
import com.talrera.compose.util.PingManager;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.fanshang.FanShangCatchDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.view.CircleClock;
import com.talrera.view.CusImageView;
import com.talrera.view.ExpandTextView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.view.dialog.EasyDialog;
import com.ruibin.szqq.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Description: 娃娃游戏房fragment
 */
public class WaWaFragment extends BaseFragment<IWawaMVP.Model, WawaPresenter> implements
        ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

    /** 免费红包倒计时 */
    private class PurchaseFavorTimer extends CountDownTimer {
        public PurchaseFavorTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // On finish the local time is zeroed and the per-user stored key is removed before the
            // views are hidden, so a later restore finds nothing to resume.
            WaWaFragment.this.purchaseFavor.localTime = 0L;
            MMKV.defaultMMKV().remove("tiyanji_hb" + Account.curUid());
            hide(ivFreeHb, stFreeHb);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole minutes are left uncapped, so 125000 ms shows "02:05" and more than 99 minutes
            // shows three digits.
            long angle = (millisUntilFinished / 1000) / 60;
            long j3 = (millisUntilFinished / 1000) % 60;
            stFreeHb.setText(String.format("%02d:%02d", Long.valueOf(angle), Long.valueOf(j3 % 60)));
            // localTime is kept in whole seconds so the remaining time can be read back while the
            // timer runs.
            WaWaFragment.this.purchaseFavor.localTime = millisUntilFinished / 1000;
        }
    }

    /** 抓取倒计时，结束时自动下抓 */
    class PlayTimer extends CountDownTimer {
        public PlayTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the catch countdown runs out, the catch is finished automatically through the
            // same path as a user-triggered one.
            finishCatch(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows the floor, e.g. 4999 ms reads "4s".
            tvCatchEnd.setText(millisUntilFinished / 1000L + "s");
        }
    }

    public static List<PurchaseEntity> data;
    public static boolean hasReciveBajiIq = false;
    private static final long refreshIntervalMs = 60000L;
    private FailDialog failDialog;
    private FanShangCatchDialog fanShangCatchDialog;
    private AppealDialog appealDialog;
    private boolean isGiftSelected;
    private FirstGameWindow.Data firstGameData;
    private PurchaseFavor purchaseFavor;
    private PurchaseFavorTimer freeHbTimer; //免费红包计时
    private boolean canPlay;
    private String flowTag;
    private GiftListDialog giftListDialog;
    private AudienceAdapter audienceAdapter;
    private CatchLayoutFragment catchLayoutFragment;
    private WaWaLiveRoomActivity liveRoomActivity;
    private PlayTypeEntity playType;
    private MessageDialog callDialog;
    private int[] startLocation;
    @BindView(R.id.ce)
    @Nullable
    public ConstraintLayout baoClipWindow;
    private int[] endLocation;
    public String cacheLogFlow;
    @BindView(R.id.er)
    View chipBase;
    @BindView(R.id.et)
    CusImageView chipImg;
    @BindView(R.id.f4)
    @Nullable
    ImageView civImg;
    @BindView(R.id.f6)
    ConstraintLayout clAddress;
    @BindView(R.id.f_)
    ConstraintLayout clChip;
    @BindView(R.id.fl)
    ConstraintLayout clMenu;
    @BindView(R.id.fo)
    @Nullable
    ConstraintLayout clPeople;
    @BindView(R.id.fz)
    ConstraintLayout clWelfare;
    @BindView(R.id.g6)
    @Nullable
    ConstraintLayout clockFrame;
    @BindView(R.id.gi)
    View consLimitBuy;
    @BindView(R.id.h6)
    @Nullable
    CircleImageView cvAvatar;
    private BajiQueryDialog bajiQueryDialog;
    public List<PurchaseEntity> fastAmount;
    @BindView(R.id.l5)
    FrameLayout frameCatch;
    public FreePurchaseDialog freePurchaseDialog;
    private AdServiceInnerInfo adServiceInfo;
    boolean hitSuccess;
    boolean guideShown;
    private int pendingRetry;
    public EnterRoomInfo infos; //进房信息
    public boolean isResume;
    @BindView(R.id.n5)
    ImageView ivAddressButton;
    @BindView(R.id.n6)
    ImageView ivAddressClose;
    @BindView(R.id.n7)
    View ivAddressPress;
    @BindView(R.id.n8)
    ImageView ivAddressTip;
    @BindView(R.id.nb)
    @Nullable
    ImageView ivApply;
    @BindView(R.id.nm)
    @Nullable
    ImageView ivBottom;
    @BindView(R.id.nt)
    ImageView ivChip; //筹码
    @BindView(R.id.o0)
    @Nullable
    ImageView ivCollection; // 收藏
    @BindView(R.id.oc)
    ImageView ivDz;
    @BindView(R.id.of)
    ImageView ivFreeHb;
    @BindView(R.id.oi)
    public ImageView ivGgsk;
    @BindView(R.id.oj)
    @Nullable
    ImageView ivGo;
    @BindView(R.id.p1)
    @Nullable
    ImageView ivLeft;
    @BindView(R.id.p2)
    ImageView ivLimitClose;
    @BindView(R.id.p3)
    ImageView ivLimitImage;
    @BindView(R.id.p5)
    ImageView ivLock;
    @BindView(R.id.p8)
    @Nullable
    ImageView ivMenuDown;
    @BindView(R.id.p9)
    @Nullable
    ImageView ivMusic;
    @BindView(R.id.po)
    ImageView ivPlayRule;
    @BindView(R.id.pr)
    ImageView ivQipao; // 气泡
    @BindView(R.id.pt)
    @Nullable
    ImageView ivReadyGo;
    @BindView(R.id.px)
    @Nullable
    ImageView ivRight;
    @BindView(R.id.q4)
    ImageView ivSettle;
    @BindView(R.id.qi)
    @Nullable
    ImageView ivTutorial;
    @BindView(R.id.qj)
    @Nullable
    ImageView ivUp;
    @BindView(R.id.qm)
    ImageView ivWelfare;
    @BindView(R.id.qn)
    ImageView ivWelfrareClose;
    MessageDialog messageDialog;
    private AnimatorSet animatorSet;
    private StartNoticeIq.GamingUser gamingUser;
    private NewUserQuickDialog newUserQuickDialog;
    private GameResultIq gameResult;
    private FreeSuccessDialog freeSuccessDialog;
    @BindView(R.id.qt)
    LottieAnimationView laLeft;
    @BindView(R.id.qu)
    LottieAnimationView laright;
    @BindView(R.id.rb)
    ShapeView limitView;
    @BindView(R.id.ro)
    @Nullable
    ConstraintLayout llBottom1;
    @BindView(R.id.ss)
    LottieAnimationView lottieChip;
    @BindView(R.id.st)
    LottieAnimationView lottieChipStar;
    @BindView(R.id.su)
    @Nullable
    LottieAnimationView lottieGame;
    private BajiBeginDialog bajiBeginDialog;
    private int reserveCount;
    public GameState mState; //游戏状态
    private ShowBoxBuyDialog showBoxBuyDialog;
    private V2TXLivePlayer livePlayer;
    private SmallBajiDialog smallBajiDialog;
    private FastChargeDialog fastChargeDialog;
    private long lastActionTime;
    @BindView(R.id.wj)
    @Nullable
    ImageView preview;
    @BindView(R.id.wo)
    @Nullable
    public ProgressBar progressText;
    private EasyDialog easyDialog;
    private int catchCount;
    CountDownTimer countDownTimer;
    @BindView(R.id.y7)
    @Nullable
    ConstraintLayout rlBottom2;
    @BindView(R.id.y9)
    @Nullable
    ImageView rlCatchDoll;
    public EnterRoomInfo.RoomInfo room; //房间信息
    @BindView(R.id.z7)
    @Nullable
    RecyclerView rvPeople;
    @BindView(R.id.z_)
    @Nullable
    RecyclerView rvRecommend;
    private boolean hasStarted;
    /** 结算倒计时 */
    @BindView(R.id.a07)
    @Nullable
    CircleClock settleClock;
    @BindView(R.id.a26)
    ShapeText stCatchCount;
    @BindView(R.id.a29)
    ShapeText stFreeHb; //免费红包
    @BindView(R.id.a2_)
    ShapeText stGaming;
    @BindView(R.id.a2s)
    ShapeText stSummerTips;
    @BindView(R.id.a2w)
    ShapeText stXkj;
    @BindView(R.id.a3h)
    ShapeView svAddress;
    @BindView(R.id.a3p)
    @Nullable
    ShapeView svMenuDown;
    public PlayTimer timer;
    @BindView(R.id.a6e)
    ExpandTextView tvAnnounce;
    @BindView(R.id.a6l)
    TextView tvBaoJia;
    @BindView(R.id.a6w)
    @Nullable
    TextView tvCatchCount;
    @BindView(R.id.a6x)
    @Nullable
    TextView tvCatchEnd;
    @BindView(R.id.a6z)
    TextView tvChipCount; //筹码数量
    @BindView(R.id.a73)
    TextView tvCoin; //硬币余额
    @BindView(R.id.a7t)
    @Nullable
    TextView tvDollName;
    @BindView(R.id.a8b)
    TextView tvGaming;
    @BindView(R.id.a8u)
    TextView tvLimitCount;
    @BindView(R.id.a92)
    TextView tvLock;
    @BindView(R.id.a97)
    TextView tvMachineDownTip;
    @BindView(R.id.a_6)
    @Nullable
    TextView tvPeopleName;
    @BindView(R.id.a_9)
    @Nullable
    TextView tvPoint;
    @BindView(R.id.a_w)
    @Nullable
    TextView tvRevive;
    @BindView(R.id.aa1)
    @Nullable
    TextView tvRoomNum;
    @BindView(R.id.aau)
    TextView tvTimeOut;
    @BindView(R.id.abl)
    TextView tvWelfareBottom;
    @BindView(R.id.abm)
    TextView tvWelfareTop;
    @BindView(R.id.abq)
    @Nullable
    TextView tvYue;
    @BindView(R.id.abv)
    TXCloudVideoView txVideoView;
    @BindView(R.id.ac2)
    View vAddressStub;
    @BindView(R.id.ac7)
    @Nullable
    View vBgGuide;
    @BindView(R.id.ac8)
    @Nullable
    TextView vBgGuide2;
    private MediaPlayer bgmPlayer;
    private MediaPlayer effectPlayer;
    private SuccessFailNewDialog successFailDialog;
    private BajiSuccessDialog bajiSuccessDialog;
    final String[] soundFiles = {
            "dianji.mp3",
            "xiazhua.mp3",
            "szqqready.mp3",
            "shibai.mp3",
            "shengli.mp3"
    };
    private final int gameMode = 200;
    private final int msgRefresh = 10000;
    private final int msgFlow = 1000;
    private final int countdownLimit = 1020;
    /** 控制Dialog关闭倒计时标识 */
    private final int msgDismissDialog = 1021;
    private final int msgCheckFreeRoom = 1040;
    boolean firstEnter = true;
    public MessageDialog nextUserDialog = null;
    private String[] bgmFiles = new String[]{"szqqyy.mp3"};
    private boolean musicOn = true;
    public boolean isImStarted = false;
    private int bgmPlayCount = 0;
    private long playDuration = 30000L;
    private String flowId = "";
    public boolean isRequestRunning = false;
    private Handler refreshHandler = new Handler();
    private final int msgPing = 2000;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        private void sendPing() {
            TRTCStatistics ping = PingManager.INSTANCE.ping();
            logNetworkQuality(ping);
            // Reschedules itself on msgPing (2000) every 2 seconds, so pinging continues until
            // that message is removed from this handler.
            sendEmptyMessageDelayed(2000, 2000);//每隔2秒ping一次
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case gameMode:
                    composeChip(null);
                    break;

                case msgRefresh:
                    playChipShakeAnim();
                    break;

                case msgFlow:
                    requestGameResult(null);
                    break;

                case countdownLimit:
                    // Any duplicate pending countdownLimit messages are dropped so IM is started
                    // once per delivered message.
                    removeMessages(countdownLimit);
                    if (APPUtils.isNetworkAvailable(App.mContext))
                        ComposeManager.startIM();
                    // isImStarted is set even when the network check fails and startIM is skipped.
                    isImStarted = true;
                    break;

                case msgDismissDialog:
                    // Pending copies are cleared first so a later-queued dismiss does not close a
                    // dialog shown again afterwards.
                    handler.removeMessages(msgDismissDialog);
                    if (easyDialog != null && easyDialog.isShowing()) {
                        easyDialog.dismissDialog();
                    }
                    break;
                case msgPing:
                    // The ping runs on the disk IO executor so the main-looper handler is not
                    // blocked; the next ping is posted from that worker thread back to this
                    // handler.
                    AppExecutors.diskIO().execute(() -> sendPing());
                    break;
                case msgCheckFreeRoom:
                    checkNewUserFreeRoom();
                    break;
            }
        }
    };
    /** 每分钟刷新一次 */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            loadAudienceList();
            // Reposts itself every minute, so the audience list keeps refreshing until refreshTask
            // is removed from refreshHandler.
            refreshHandler.postDelayed(this, 60000L);
        }
    };
    private final List<AudienceBaseInfo.AudienceUser> audienceList = new ArrayList<>();
    private long waitTime = 30000L;
    private boolean hasVideoStarted = false;
    private boolean hasPendingLoad = true;
    private int retryCount = 0;
    public BajiResultInfo bajiResultInfo = new BajiResultInfo();
    private MutableLiveData<Boolean> bajiDialogShowing = new MutableLiveData<>();
    /** 未在游戏中时重新开始 */
    private Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            // A restart is only sent when no game is in progress, so a delayed run cannot
            // interrupt a live round.
            if (!mState.isPlaying()) {
                resendStartGame();
            }
        }
    };

    public WaWaFragment() {
    }

    private void updateAnnounceExpand() {
        // The announcement follows the selection state of the address button: selected expands,
        // otherwise retracts.
        if (ivAddressButton.isSelected()) {
            tvAnnounce.expand();
        } else {
            tvAnnounce.retract();
        }
    }

    /**
     * 进入娃娃房间，hasChange 时使用当前房间的娃娃
     *
     * @param nextUserIq 信息
     * @param hasChange  是否沿用当前娃娃
     */
    private void startWaWaRoom(NextDollChangeIq nextUserIq, boolean hasChange, boolean isStart) {
        WaWaListInfo info = new WaWaListInfo();
        info.setRoomId(nextUserIq.query.roomId);
        // hasChange keeps the doll of the current room. Otherwise req == 0 takes the iq's dollId
        // and any other req takes query.changeDollId. The chosen id must be a numeric string or
        // parseInt throws.
        String dollId = hasChange ? infos.roomInfo.dollId : ((nextUserIq.query.req == 0) ? nextUserIq.dollId : nextUserIq.query.changeDollId);
        info.setDollId(Integer.parseInt(dollId));
        info.autoStart = isStart;
        WaWaLiveRoomActivity.start(fragmentActivity, info);
    }

    /**
     * 投放数量未达到目标时显示锁定提示
     */
    private void refreshLockTip() {
        // The lock tip is shown only when a positive target exists, the current count differs from
        // it and isPutDoll is not 1; a target of 0 always hides it.
        if (room.putTargetNum > 0 && room.putCurrentNum != room.putTargetNum && room.isPutDoll != 1) {
            show(tvLock, ivLock);
            tvLock.setText(App.mContext.getString(R.string.nm, room.putCurrentNum, room.putTargetNum));
        } else {
            hide(tvLock, ivLock);
        }
    }


    /**
     * 显示霸机超时弹框 提示充值
     *
     * @param code
     */
    private void showOvertimeDialog(int code) {
        if (bajiQueryDialog != null) {
            bajiQueryDialog.dismissAllowingStateLoss();
        }
        // A click-start in progress suppresses the overtime dialog, but the query dialog above has
        // already been dismissed by then.
        if (mState.isClickStarting()) {
            return;
        }
        bajiResultInfo.tempOrderId.clear(); //清理临时数据
        sendGameLog(25, "");  //上报
        // The "overtime" tag keeps a second copy from being stacked, and code -1 records the event
        // without showing the dialog.
        if (getChildFragmentManager().findFragmentByTag("overtime") == null && code != -1) {
            MessageDialog.newInstance().setLayoutRes(R.layout.d5).setMsg("有余额，会很顶")
                    .setButton("下机休息", "继续充值").setOnCancelListener(view -> onOvertimeCancel(view))
                    .setOnClickListener(this::onBuyCoinClick)
                    .showAllowingLoss(getChildFragmentManager(), "overtime");
            LogUtil.dx("弹出霸机超时提示弹窗");
        }
        // -5 is added only when -4 has not been recorded.
        if (!MyContext.bajiRecord.contains(-4)) {
            MyContext.bajiRecord.add(-5);
        }
    }

    /**
     * 刷新结算视图
     */
    private void refreshSettleView() {
        boolean canSettle = shouldShowSettle();
        int iconResId = R.drawable.sp;
        int isSettle = 0;
        if (canSettle) {
            // During a full game, an icon change needs isPutDoll 3 with showFwIcon 0, and the lock
            // tip is refreshed. Outside a game the lock is hidden and the clock shows only for
            // isPutDoll 2.
            if (mState.isWholePlaying()) {
                if (room.isPutDoll == 3 && room.showFwIcon == 0) {
                    iconResId = R.drawable.sq;
                }
                refreshLockTip();
                isSettle = 1;
            } else {
                hide(tvLock, ivLock);
                if (room.isPutDoll == 2) {
                    isSettle = 1;
                }
            }
        }
        if (isSettle != 0) {
            show(clockFrame);

            // The settle clock starts only when time remains and it is not already counting, so
            // repeated refreshes do not restart it; a visible lock icon gives way to the clock.
            if (room.callLeftTime > 0) {
                if (ivLock.getVisibility() == View.VISIBLE) {
                    hide(ivLock);
                }
                if (!settleClock.isCounting()) {
                    startSettleClock();
                }
            }
        } else {
            hide(clockFrame);
        }

        // The icon is always reset, so it falls back to R.drawable.sp whenever the special case
        // does not hold.
        ivSettle.setImageResource(iconResId);
    }

    /**
     * 处理霸机订单：剩余时间充足时开始计时，否则显示查询弹窗
     */
    private void handleBajiOrder(int code, String orderId, long leftTime) {
        boolean isOrderIdEmpty = TextUtils.isEmpty(orderId);
        // The raw string is stored even when empty; tempOrderId is replaced only when an id is
        // present, so an empty id leaves the previous set in place.
        bajiResultInfo.bajiOrderId = orderId;
        if (!TextUtils.isEmpty(orderId)) {
            // The order id may be a comma-separated list, e.g. "a,b,a" becomes the set [a, b] in
            // first-seen order, so duplicate ids collapse to one entry.
            List<String> tempOrderIdList = Arrays.asList(orderId.split(","));
            bajiResultInfo.tempOrderId = new LinkedHashSet<>(tempOrderIdList);
        }
        int queryOrderId = 1; //不唤起查询dialog
        // An order id with 30 seconds or less left skips the timer and opens the query dialog
        // instead; with no order id the timer always starts, whatever leftTime is.
        if (!isOrderIdEmpty && leftTime <= 30) {
            queryOrderId = 0;
        } else {
            bajiResultInfo.shouldWait = true;
            if (!isOrderIdEmpty) {
                // With an order id, 30 seconds are held back from the countdown, so 100 seconds
                // left starts a 70 second timer. Without one the full leftTime is used.
                leftTime -= 30;
            }
            // Code 536 starts the full baji countdown; every other code starts the small one.
            if (code == 536) {
                startBaji(leftTime);
            } else {
                startSmallBaji(leftTime);
            }
        }
        if (queryOrderId == 0) {
            showBajiQueryDialog(leftTime);
        }
    }

    /**
     * 设置视频播放/暂停状态
     */
    private void setVideoPaused(boolean pause) {
        if (pause) {
            livePlayer.pauseVideo();
        } else if (hasVideoStarted) {
            livePlayer.resumeVideo();
            isImStarted = false;
        }
    }
}
