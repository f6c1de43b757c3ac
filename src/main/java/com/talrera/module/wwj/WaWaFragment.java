/*
 * Drives one claw-machine live room. It plays the room's video stream, fills the room, balance,
 * audience and reward views, and turns touches on the direction and catch buttons into XML IQ
 * commands sent through the IM client. A round starts with sendStartGameIq; the start reply,
 * results, machine status, hold-machine and next-doll messages arrive as EventBus
 * onEventMainThread callbacks that move the shared game state in mState (the MyContext.gameState
 * object, assigned in onCreate) through statuses such as IDLE, START, PLAY, CATCHING, RESULT,
 * WATCH, BAJI and BAJIRESULT. A result comes either over IM or from an HTTP poll that builds an
 * equivalent GameResultIq and passes it to the same handler, so both paths reach the same dialogs.
 * Countdown timers, a main-looper Handler and a second Handler schedule pings, audience refreshes,
 * result polls and animations; onDestroy saves the free red-packet countdown to MMKV and clears
 * every pending message on both handlers.
 */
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
import androidx.lifecycle.Lifecycle;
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
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import com.alibaba.fastjson.JSON;
import com.talrera.bean.FreeRoomInfo;
import com.talrera.bean.im.GameStartQuery;
import com.talrera.bean.im.GameStartSendIq;
import com.talrera.bean.other.AdLiteral;
import com.talrera.bean.other.AdServiceInfo;
import com.talrera.bean.other.ResultInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatDialogK;
import com.talrera.net.DollService;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.talrera.bean.chip.RoomChipInfo;
import com.talrera.bean.other.FastPurchaseInfo;
import com.talrera.bean.other.HoldMachine;
import com.talrera.bean.other.MachineInfo;
import com.talrera.bean.other.ReserveBaseInfo;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.module.repository.AppDatabase;
import com.talrera.module.repository.PlayGuide;
import com.talrera.net.NetCallback;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import de.greenrobot.event.EventBus;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import android.graphics.Bitmap;
import android.os.SystemClock;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.talrera.bean.Data;
import com.talrera.bean.TimeOutEntity;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.module.common.ShareDialog;
import com.talrera.compose.util.MD5;
import com.talrera.util.WebShareParam;
import org.json.JSONObject;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import com.talrera.bean.Award;
import com.talrera.bean.other.GiveUpKeepEntity;
import butterknife.OnClick;
import butterknife.Optional;
import com.bumptech.glide.Glide;
import com.talrera.bean.im.Query;
import com.talrera.bean.other.NewAppealInfo;
import com.talrera.module.chipCompose.ComposeDollDialog;
import com.talrera.module.chipCompose.IChipComposeListener;
import com.talrera.module.common.LimitTimeLiveRoomDialog;
import com.talrera.module.fanshang.FanShangDialog;
import com.talrera.module.hightlight.HighlightVideoActivity;
import com.dorsavik.minisdk.MiniManager;
import android.app.Dialog;
import com.talrera.bean.live.RoomReserveIq;
import android.view.ViewPropertyAnimator;
import com.talrera.bean.EventTypes;
import com.talrera.bean.RegisterPackage;
import com.talrera.bean.im.GameStartError;
import com.talrera.bean.im.HoldMachineContent;
import com.talrera.bean.im.MiniPaySuccess;
import com.talrera.bean.im.OnePutWawa;
import com.talrera.bean.live.GameStatusIq;
import com.talrera.bean.live.MachineErrorIq;
import com.talrera.bean.other.MyLeBiBean;
import com.talrera.module.common.DialogUtils;
import com.talrera.module.common.RegisterPaySuccessDialog;
import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;
import com.talrera.bean.other.MixDollDetail;
import com.talrera.bean.other.YuyueInfo;
import com.talrera.view.BizierEvaluator;

/**
 * Description: 娃娃游戏房fragment
 * Live-room fragment that drives one claw-machine session: it handles clicks on the room menu and
 * buttons, the press and release of the claw controls, the result dialogs, and the video and sound
 * lifecycle. The game state is shared through MyContext.gameState and is not owned here.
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
            // Zeroing localTime makes onDestroy skip saving purchaseFavor, and removing the MMKV
            // key stops loadFreeHbState from restoring a red packet that has already run out when
            // the room is entered again.
            WaWaFragment.this.purchaseFavor.localTime = 0L;
            MMKV.defaultMMKV().remove("tiyanji_hb" + Account.curUid());
            hide(ivFreeHb, stFreeHb);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into minutes and seconds; for example 125 000 ms gives 125
            // s, so the label shows 02:05.
            long angle = (millisUntilFinished / 1000) / 60;
            long j3 = (millisUntilFinished / 1000) % 60;
            stFreeHb.setText(String.format("%02d:%02d", Long.valueOf(angle), Long.valueOf(j3 % 60)));
            // localTime is kept in whole seconds because restorePurchaseFavor multiplies it by
            // 1000 to rebuild the timer; if the fragment is destroyed with 125 s left, onDestroy
            // writes 125 into the saved JSON and the next entry resumes at 02:05.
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
            // When the countdown runs out the claw drops exactly as on a press of the catch
            // button; autoGame true only changes the log text inside finishCatch.
            finishCatch(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, so 29 400 ms is displayed as 29s; the timer is created
            // with the current leftTime when the start IQ succeeds.
            tvCatchEnd.setText(millisUntilFinished / 1000L + "s");
        }
    }

    /**
     * Hold-machine purchase items stored by loadPurchaseData. The field is static, so the list
     * survives across fragment instances until onDestroy sets it back to null.
     */
    public static List<PurchaseEntity> data;
    /**
     * Static guard for the hold-machine success message: the first HoldMachineContent sets it and
     * later ones are ignored. It is reset to false in initData, sendStartGameIq, startSmallBaji,
     * showBajiCountdown and onSmallBajiClick, and showBajiQueryDialog reads it to choose between
     * resetting the order state and showing the query dialog.
     */
    public static boolean hasReciveBajiIq = false;
    /**
     * Audience refresh period of 60 000 ms, so refreshTask reloads the viewer list once a minute.
     */
    private static final long refreshIntervalMs = 60000L;
    /**
     * Non-null while the failure dialog made by showCatchFail exists; the guard there keeps a
     * second one from opening, and isResultHandled treats it as a result already shown.
     */
    private FailDialog failDialog;
    
    private AppealDialog appealDialog;
    /**
     * Set by EVENT_SELECT_FINISH while a success dialog exists; it blocks a second style selection
     * in onClickRightBtn and is cleared when the next round is requested or the left result button
     * is used.
     */
    private boolean isGiftSelected;
    /**
     * Small hold-machine offer. It is null until refreshPlayState or startSmallBaji gets a reply
     * and again after EVENT_CUCHONG_BAJI_SUCCESS, in which case startSmallBaji fetches it before
     * showing its dialog.
     */
    private FirstGameWindow.Data firstGameData;
    /**
     * Free red-packet offer whose localTime counts down in seconds; it is restored from the MMKV
     * key "tiyanji_hb" plus the user id and written back there by onDestroy while time remains.
     */
    private PurchaseFavor purchaseFavor;
    private PurchaseFavorTimer freeHbTimer; //免费红包计时
    private boolean canPlay;
    private String flowTag;
    private GiftListDialog giftListDialog;
    private AudienceAdapter audienceAdapter;
    /**
     * Child fragment placed into frameCatch by the first showEnterRoom pass under the tag "catch";
     * it displays other players' results and this user's non-guaranteed losses.
     */
    private CatchLayoutFragment catchLayoutFragment;
    /**
     * The host activity, cast in initData; showStartCountdown toggles its loading views and the
     * click handler uses it for back navigation.
     */
    private WaWaLiveRoomActivity liveRoomActivity;
    private PlayTypeEntity playType;
    private MessageDialog callDialog;
    /**
     * Screen positions for the chip flight in composeChip; both arrays are filled on the first run
     * only, because endLocation is checked for null there, and reused afterwards.
     */
    private int[] startLocation;
    @BindView(R.id.ce)
    @Nullable
    public ConstraintLayout baoClipWindow;
    private int[] endLocation;
    /**
     * Flow id of the current or resumed round. sendGameLog and sendBajiLog upload nothing while it
     * is empty, and shareLotteryResult uses it as the share key when no lottery data exists.
     */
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
    /**
     * Quick-charge price list from fastPurchaseItem(0); it is set to null when the reply has no
     * list, and while null showDailyCharge falls back to the plain recharge prompt.
     */
    public List<PurchaseEntity> fastAmount;
    @BindView(R.id.l5)
    FrameLayout frameCatch;
    /**
     * Non-null while a free-purchase dialog exists; it keeps a second one from opening and
     * releaseDialogs dismisses it only while no button in it was clicked.
     */
    public FreePurchaseDialog freePurchaseDialog;
    
    boolean hitSuccess;
    boolean guideShown;
    /**
     * Drawable shown on the catch button when the user may play. initData sets the default image;
     * initViews swaps in another one for new users with the bubble tip still pending, and the
     * start handler sets the default back.
     */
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
    /**
     * Reservation confirmation dialog from showReverseDialog; cleared by its own dismiss listener
     * and dismissed when a game status message or a reserve-cannot-play case arrives.
     */
    MessageDialog messageDialog;
    /**
     * Endless pulse on the catch button started for new users; cancelled when a round starts
     * successfully and in onDestroy.
     */
    private AnimatorSet animatorSet;
    private StartNoticeIq.GamingUser gamingUser;
    /**
     * Non-null while the quick-purchase dialog is open, which makes loadFastPurchase return
     * without opening a second one.
     */
    private NewUserQuickDialog newUserQuickDialog;
    /**
     * Latest result for this room and doll accepted by the GameResultIq handler; handleGameResult,
     * showCatchFail and the gift selection in onClickRightBtn read it.
     */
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
    /**
     * Reservation count from refreshRoomState; refreshReserveViews enables the catch button only
     * when it is zero, and the result dialogs receive it for display.
     */
    private int reserveCount;
    public GameState mState; //游戏状态
    private ShowBoxBuyDialog showBoxBuyDialog;
    /**
     * Created in initLivePlayer and rendered into txVideoView; restartLivePlay switches it between
     * gameSid, the stream used for the user's own game, and the ordinary stream sid1.
     */
    private V2TXLivePlayer livePlayer;
    private SmallBajiDialog smallBajiDialog;
    private FastChargeDialog fastChargeDialog;
    /**
     * Time of the last control-button release; onTouch compares it with the next press to drop a
     * repeated press on the same button within 10 ms.
     */
    private long lastActionTime;
    @BindView(R.id.wj)
    @Nullable
    ImageView preview;
    @BindView(R.id.wo)
    @Nullable
    public ProgressBar progressText;
    private EasyDialog easyDialog;
    /**
     * Count of HTTP result polls; finishCatch resets it to 0 and requestGameResult reschedules
     * only while the count before incrementing is below 20, so at most 20 retries follow the first
     * poll.
     */
    private int catchCount;
    /**
     * Countdown for the limited-time purchase entry; it exists only when the offer asks for a
     * visible countdown and is cancelled by the close button or a refresh event.
     */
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
    /**
     * Play countdown started when the start IQ succeeds; stopPlayTimer cancels and nulls it so the
     * claw is not dropped twice.
     */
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
    /**
     * Background music player; built by playBgm, paused in onStop, and released in onDestroy or
     * after each completed loop.
     */
    private MediaPlayer bgmPlayer;
    /**
     * Effect player reused by playEffectSound and released after each completed sound, so it is
     * often null between effects.
     */
    private MediaPlayer effectPlayer;
    private SuccessFailNewDialog successFailDialog;
    private BajiSuccessDialog bajiSuccessDialog;
    /**
     * Effect files indexed by playEffectSound: index 0 is played on taps, 1 on the claw drop, 3 on
     * a failure and 4 on a success.
     */
    final String[] soundFiles = {
            "dianji.mp3",
            "xiazhua.mp3",
            "szqqready.mp3",
            "shibai.mp3",
            "shengli.mp3"
    };
    /**
     * What codes for handler: gameMode runs composeChip, msgRefresh repeats the chip shake,
     * msgFlow polls the game result, countdownLimit starts IM, msgDismissDialog closes the
     * order-processing dialog, msgCheckFreeRoom runs the new-user free-room check and msgPing
     * drives the network ping.
     */
    private final int gameMode = 200;
    private final int msgRefresh = 10000;
    private final int msgFlow = 1000;
    private final int countdownLimit = 1020;
    /** 控制Dialog关闭倒计时标识 */
    private final int msgDismissDialog = 1021;
    private final int msgCheckFreeRoom = 1040;
    boolean firstEnter = true;
    /**
     * Non-null while a next-doll or reserve-cannot-play dialog is open; showNextDollChangeDialog
     * and showEnterRoom's status 6 check it so that two such dialogs do not stack.
     */
    public MessageDialog nextUserDialog = null;
    /**
     * One background track, always read at index 0 by playBgm.
     */
    private String[] bgmFiles = new String[]{"szqqyy.mp3"};
    
    /**
     * Set when the countdownLimit message starts IM, and afterwards holds the inverse of the last
     * network-free flag; a network-free event that finds it true resumes the video.
     */
    public boolean isImStarted = false;
    private int bgmPlayCount = 0;
    /**
     * Default play length of 30 000 ms. leftTime is reset to it after each start, so only a round
     * resumed from the enter-room data runs with a different length.
     */
    private long playDuration = 30000L;
    private String flowId = "";
    public boolean isRequestRunning = false;
    /**
     * Posts only refreshTask; onDestroy removes all its callbacks.
     */
    private Handler refreshHandler = new Handler();
    private final int msgPing = 2000;
    /**
     * Main-looper handler that dispatches all the delayed messages above; onDestroy removes every
     * callback and message on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Called on the disk IO executor from the msgPing case; the post returns to this
        // main-looper handler to schedule the next ping.
        private void sendPing() {
            TRTCStatistics ping = PingManager.INSTANCE.ping();
            logNetworkQuality(ping);
            // Reschedules itself on msgPing (2000) every 2 seconds, so pinging continues until
            // that message is removed from this handler or the fragment is destroyed.
            post(() -> {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED)
                    sendEmptyMessageDelayed(msgPing, 2000);//每隔2秒ping一次
            });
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
                    // Removing pending copies first means a duplicate countdownLimit message
                    // cannot start IM a second time.
                    removeMessages(countdownLimit);
                    if (APPUtils.isNetworkAvailable(App.mContext))
                        ComposeManager.startIM();
                    // The flag is set even when there was no network, so a later network-free
                    // event will still resume the video.
                    isImStarted = true;
                    break;

                case msgDismissDialog:
                    // This message is sent 10 s after the order-processing dialog appears, so that
                    // dialog closes by itself if nothing else dismissed it.
                    handler.removeMessages(msgDismissDialog);
                    if (easyDialog != null && easyDialog.isShowing()) {
                        easyDialog.dismissDialog();
                    }
                    break;
                case msgPing:
                    // The ping runs on the disk IO executor; sendPing then reschedules the next
                    // ping two seconds later.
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
        // Reloads the audience and reposts itself, so the list refreshes every minute until
        // onDestroy clears refreshHandler.
        @Override
        public void run() {
            loadAudienceList();
            refreshHandler.postDelayed(this, refreshIntervalMs);
        }
    };
    
    private long waitTime = 30000L;
    /**
     * True between onStart and onStop; setVideoPaused resumes video only while it is true, and
     * switchBottomPanel forces a relayout while it is false.
     */
    private boolean hasVideoStarted = false;
    /**
     * True until the first onStart, so that first start does not call resumeVideo on the stream
     * that initData has just begun playing.
     */
    private boolean hasPendingLoad = true;
    private int retryCount = 0;
    /**
     * Hold-machine order state: bajiOrderId, the set of order ids split from it, shouldWait and
     * needRectify; resetBajiResult clears it when the query dialog is dismissed.
     */
    public BajiResultInfo bajiResultInfo = new BajiResultInfo();
    /**
     * Set true whenever a hold-machine dialog is shown; the observer added in initViews then opens
     * the order query dialog once and removes itself.
     */
    private MutableLiveData<Boolean> bajiDialogShowing = new MutableLiveData<>();
    /** 未在游戏中时重新开始 */
    private Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            // Registered with App.restartGameRunner through showStartCountdown; when it fires and
            // mState.isPlaying() is still false, the start IQ is sent once more.
            if (!mState.isPlaying()) {
                resendStartGame();
            }
        }
    };

    public WaWaFragment() {
    }

    /**
     * The selected flag of the address button, flipped by the press view, decides whether the
     * notice text is expanded or collapsed.
     */
    private void updateAnnounceExpand() {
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
        // With hasChange the current room's doll is kept; otherwise req 0 takes the message's
        // dollId and any other req takes query.changeDollId. For example hasChange false, req 1
        // and changeDollId "42" open the room with doll 42; a non-numeric id makes
        // Integer.parseInt throw.
        String dollId = hasChange ? infos.roomInfo.dollId : ((nextUserIq.query.req == 0) ? nextUserIq.dollId : nextUserIq.query.changeDollId);
        info.setDollId(Integer.parseInt(dollId));
        info.autoStart = isStart;
        WaWaLiveRoomActivity.start(fragmentActivity, info);
    }

    /**
     * 投放数量未达到目标时显示锁定提示
     */
    private void refreshLockTip() {
        // The lock tip shows only while a put target exists, is not yet reached and isPutDoll is
        // not 1; for example target 5, current 3 and isPutDoll 3 show the lock with 3 and 5 in its
        // text.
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
        // An open query dialog is always dismissed first, even when the rest of the method returns
        // early.
        if (bajiQueryDialog != null) {
            bajiQueryDialog.dismissAllowingStateLoss();
        }
        // While the user has just clicked start, nothing is logged or recorded and no dialog
        // appears.
        if (mState.isClickStarting()) {
            return;
        }
        // Clearing the temporary order ids keeps a later query dialog from asking about orders of
        // the session that just timed out.
        bajiResultInfo.tempOrderId.clear(); //清理临时数据
        sendGameLog(25, "");  //上报
        // The "overtime" tag keeps a second copy from stacking; code -1 suppresses the dialog
        // while the log above is still sent.
        if (getChildFragmentManager().findFragmentByTag("overtime") == null && code != -1) {
            MessageDialog.newInstance().setLayoutRes(R.layout.d5).setMsg("有余额，会很顶")
                    .setButton("下机休息", "继续充值").setOnCancelListener(view -> onOvertimeCancel(view))
                    .setOnClickListener(this::onBuyCoinClick)
                    .showAllowingLoss(getChildFragmentManager(), "overtime");
            LogUtil.dx("弹出霸机超时提示弹窗");
        }
        // Marker -5 is recorded unless -4 is already present. Because sendBajiLog calls this
        // method before it serialises the record, a -5 added here is part of the same upload.
        if (!MyContext.bajiRecord.contains(-4)) {
            MyContext.bajiRecord.add(-5);
        }
    }

    /**
     * 刷新结算视图
     */
    private void refreshSettleView() {
        // Decides whether the settle clock frame appears. In the user's own game any positive
        // isPutDoll shows it, and isPutDoll 3 with showFwIcon 0 uses the alternative icon; a
        // spectator sees it only for isPutDoll 2. For example a spectator with isPutDoll 3 gets
        // the frame hidden.
        boolean canSettle = shouldShowSettle();
        int iconResId = R.drawable.sp;
        int isSettle = 0;
        if (canSettle) {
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
        // With the frame shown, a positive callLeftTime hides the lock and starts the clock unless
        // it is already counting, so a running countdown is never restarted from here.
        if (isSettle != 0) {
            show(clockFrame);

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

        // The icon is set in every case, so leaving the settle state always returns it to the
        // default drawable.
        ivSettle.setImageResource(iconResId);
    }

    /**
     * 处理霸机订单：剩余时间充足时开始计时，否则显示查询弹窗
     */
    private void handleBajiOrder(int code, String orderId, long leftTime) {
        // Stores the order id and splits a comma list into the ordered, duplicate-free set
        // tempOrderId; for example "a,b,a" becomes {a, b}.
        boolean isOrderIdEmpty = TextUtils.isEmpty(orderId);
        bajiResultInfo.bajiOrderId = orderId;
        if (!TextUtils.isEmpty(orderId)) {
            List<String> tempOrderIdList = Arrays.asList(orderId.split(","));
            bajiResultInfo.tempOrderId = new LinkedHashSet<>(tempOrderIdList);
        }
        int queryOrderId = 1; //不唤起查询dialog
        // An order with 30 s or less left goes straight to the query dialog. Otherwise shouldWait
        // is set, which makes the next showBajiQueryDialog call return at once, and the countdown
        // dialog starts: code 536 uses startBaji, any other code startSmallBaji.
        if (!isOrderIdEmpty && leftTime <= 30) {
            queryOrderId = 0;
        } else {
            bajiResultInfo.shouldWait = true;
            if (!isOrderIdEmpty) {
                // With an order present 30 s are taken off the time, so leftTime 90 with orderId
                // "a,b" and code 536 becomes startBaji(60); without an order the time is passed
                // unchanged.
                leftTime -= 30;
            }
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
        // Pausing is unconditional; resuming happens only between onStart and onStop and clears
        // isImStarted, so a later network event does not resume again.
        if (pause) {
            livePlayer.pauseVideo();
        } else if (hasVideoStarted) {
            livePlayer.resumeVideo();
            isImStarted = false;
        }
    }
    private AdServiceInnerInfo adInfo;
    private boolean musicEnabled;

    private boolean isMenuExpanded;
    private void startSmallBaji(long leftTime) {
        // A zero or negative time falls back to 60 s.
        if (leftTime <= 0) leftTime = 60;
        // Without offer data the offer is fetched and this method re-enters with the same time. A
        // failed fetch stores an empty Data object, so the re-entry does not fetch again and falls
        // through to startBaji.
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
        // Only an offer with a productId gets the small dialog; anything else runs the plain
        // hold-machine flow of startBaji.
        if (!TextUtils.isEmpty(firstGameData.productId)) {
            // Starting a session resets the shared record to the single marker 1, as startBaji and
            // showBajiDialog also do.
            MyContext.bajiRecord.clear();
            MyContext.bajiRecord.add(1);
            hasReciveBajiIq = false;
            mState.setStatus(GameState.GameStatus.BAJI);
            // The state moves to BAJI even when a dialog is already open; only the creation of a
            // second dialog is skipped.
            if(smallBajiDialog != null) return;
            firstGameData.isEndTime = false;
            smallBajiDialog = SmallBajiDialog.newInstance(fragmentActivity, firstGameData, infos.roomInfo.machineId, view -> WaWaFragment.this.onSmallBajiClick(view));
            smallBajiDialog.setPaySuccess(!TextUtils.isEmpty(bajiResultInfo.bajiOrderId));
            smallBajiDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the reference on dismiss lets the next hold-machine or daily-charge
                    // flow open a fresh dialog.
                    smallBajiDialog = null;
                }
            });
            smallBajiDialog.setTime(leftTime).showAllowingLoss(getChildFragmentManager(), null);
            // Showing the dialog triggers the bajiDialogShowing observer, which opens the order
            // query dialog the first time.
            bajiDialogShowing.setValue(true);
            return;
        }
        startBaji(leftTime);
    }


    private void toggleCatchDollAnimation(boolean showAnimation) {
        if (showAnimation) {
            animatorSet = new AnimatorSet();
            // Scale runs 1.0, 1.1, 1.0, 0.9, 1.0 in 800 ms and repeats without end, so it only
            // stops through the cancel branch.
            ValueAnimator animatorX = ObjectAnimator.ofFloat(rlCatchDoll, View.SCALE_X, 1.0f, 1.1f, 1.0f, 0.9f, 1.0f);
            ValueAnimator animatorY = ObjectAnimator.ofFloat(rlCatchDoll, View.SCALE_Y, 1.0f, 1.1f, 1.0f, 0.9f, 1.0f);
            animatorX.setRepeatCount(ValueAnimator.INFINITE);
            animatorY.setRepeatCount(ValueAnimator.INFINITE);
            animatorSet.playTogether(animatorX, animatorY);
            animatorSet.setDuration(800);
            animatorSet.start();
        } else if (animatorSet != null) {
            // Cancelling leaves the last animated scale on the view, so both axes are set back to
            // 1.0.
            animatorSet.cancel();
            rlCatchDoll.setScaleX(1.0f);
            rlCatchDoll.setScaleY(1.0f);
        }
    }

    /**
     * true shows llBottom1 with the highlight button and hides the control pad and the countdown
     * text; false shows rlBottom2 and tvCatchEnd. resetGame passes true and the successful start
     * IQ passes false.
     */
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

        // While the fragment is stopped the panel is relaid out and redrawn explicitly.
        if (!hasVideoStarted) {
            llBottom1.requestLayout();
            llBottom1.invalidate();
        }
    }

    /**
     * Gives up the machine on the server and shows the offline dialog, whose buttons both finish
     * the activity.
     */
    private void refreshGameUi() {
        giveUpDoll();
        showMachineOfflineDialog();
    }


    /**
     * Replaces the configured RTMP host name with its configured IP address inside gameSid, only
     * when both settings are non-empty; called before every stream start from enter-room data.
     */
    private void replaceRtmpDnsInGameSid() {
        if (!TextUtils.isEmpty(AppConfig.RTMP_DNS)
                && !TextUtils.isEmpty(AppConfig.RTMP_IP_ADDRESS)) {
            infos.roomInfo.gameSid = infos.roomInfo
                    .gameSid
                    .replace(AppConfig.RTMP_DNS, AppConfig.RTMP_IP_ADDRESS);
        }
    }

    /**
     * The tutorial icon appears only with the menu expanded, a tutorial configured and no game in
     * play; this method never hides it.
     */
    private void showTutorialIfNeeded() {
        if (!isMenuExpanded || room == null || room.playTutorial == null || mState.isPlaying()) return;
        show(ivTutorial);
    }

    /**
     * Maps the five control commands to log text; anything else, including ButtonRelease, is not
     * logged.
     */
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

        if (!TextUtils.isEmpty(str)) {
            LogUtil.dx("游戏指令:" + str);
        }
    }

    /**
     * Shows the queue image with a rank badge; a rank of 0 hides the badge through updateRankView.
     */
    private void showRankResult(int rankIndex) {
        rlCatchDoll.setImageResource(R.drawable.e_);
        updateRankView(rankIndex);
    }

    private void updateMusicState() {
        ivMusic.setSelected(musicEnabled);
        // The flag is stored per user under the user id plus "wwj_music", which initViews reads
        // back with true as the default.
        MMKV.defaultMMKV().encode(App.myAccount.data.userId + "wwj_music", musicEnabled);
        if (musicEnabled) {
            // A paused player is resumed; in every other case playBgm builds or restarts the
            // track.
            if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
                bgmPlayer.start();
            } else {
                playBgm();
            }
        } else if (bgmPlayer != null && bgmPlayer.isPlaying()) {
            bgmPlayer.pause();
        }
    }

    /**
     * Only the first float ad is used. An empty or null list hides the entry; a failed request
     * leaves the view as it was, and setWelfareVisible later needs adInfo non-null to show it.
     */
    private void loadWelfareAd() {
        App.retrofit.create(DollService.class).reqAdService("sq", AdLiteral.Position.Room.ordinal(), AdLiteral.Scene.Page.ordinal(), infos.roomInfo.roomId)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> t, int count) {
                        if (count > 0) {
                            List<AdServiceInnerInfo> floatList = t.data.floatList;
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

    /**
     * Rebuilds the countdown from the saved seconds; saved localTime 90 restarts a 90 000 ms timer
     * ticking once per second. A value of zero or less discards the object and removes the key.
     */
    private void restorePurchaseFavor(String json) {
        purchaseFavor = JSON.parseObject(json, PurchaseFavor.class);
        if(purchaseFavor.localTime > 0) {
            show(ivFreeHb, stFreeHb);
            freeHbTimer = new PurchaseFavorTimer(purchaseFavor.localTime * 1000, 1000);
            freeHbTimer.start();
        } else {
            purchaseFavor = null;
            MMKV.defaultMMKV().remove("tiyanji_hb" + Account.curUid());
        }
    }

    /**
     * Stops and releases both players and nulls them, so a later playBgm or playEffectSound builds
     * new ones.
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
    /**
     * Only the first pop-up ad for the catch-fail scene is shown, under the tag "roomAd"; nothing
     * appears when the list is empty or the request fails.
     */
    private void showCatchFailAd() {
        App.retrofit.create(DollService.class).reqAdService("sq", AdLiteral.Position.Room.ordinal(), AdLiteral.Scene.CatchFail.ordinal(), room.roomId)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> t, int count) {
                        if (count > 0) {
                            List<AdServiceInnerInfo> popUpList = t.data.popUpList;
                            if (popUpList != null && !popUpList.isEmpty()) {
                                AdServiceInnerInfo info = popUpList.get(0);
                                AddWxWelfareDialog dialog = AddWxWelfareDialog.newInstance(info);
                                dialog.showAllowingLoss(getChildFragmentManager(), "roomAd");
                            }
                        }
                    }
                });
    }

    /**
     * The loading spinner is closed before the IQ is built because the waiting views shown below
     * take its place.
     */
    private void sendStartGameIq(long leftTime) {
        ((BaseActivity) fragmentActivity).dismissLoadingProgress();
        // A zero wait is replaced by 10 before it becomes the delay for pendingTask in the restart
        // runner.
        if (leftTime == 0) {
            leftTime = 10;
        }
        LogUtil.dx("预备发送开始游戏iq");
        // The StartNew IQ goes from userId@mk to machineId@doll with a random 8-character id, this
        // room and this doll.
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
        // The status moves to START before the IQ is sent, so the reply handler and pendingTask
        // see a round in the starting phase.
        mState.setStatus(GameState.GameStatus.START);
        onGameStarting();
        IMClient.getIns().sendMessageV2(iq);
        showStartCountdown(true, leftTime);
        // When the runner reports taskFinished, a state still just-starting falls back to IDLE,
        // the waiting views close, the start panel returns and isPutDoll is zeroed unless it is 2,
        // before the settle view is redrawn.
        App.restartGameRunner.setTaskListener(new RestartGameRunner.TaskListener() {
            @Override
            public void taskFinished() {
                if (mState.isJustClickStarting()) {
                    mState.status = GameState.GameStatus.IDLE;
                }
                ((BaseActivity) fragmentActivity).dismissLoadingProgress();
                showStartCountdown(false, 0);
                switchBottomPanel(true);
                if (room.isPutDoll != 2)
                    room.isPutDoll = 0;
                refreshSettleView();
            }
        });
        App.restartGameRunner.execute();
        // Each new start re-arms the hold-machine success guard.
        hasReciveBajiIq = false;
    }


    private boolean isStreamReady;

    /**
     * Preparation runs before the guards, so even a dropped call clears the live info and the
     * reservation dialog.
     */
    private void showNextDollChangeDialog(NextDollChangeIq iq, boolean isSameRoom, boolean hasChange, long leftTime) {
        // For the same room the queued flag is cleared and the gaming badge hidden before the
        // dialog shows.
        if (isSameRoom) {
            isStreamReady = false;
            showGamingState(false);
        }
        MyContext.gameState.clearLiveInfo();
        if (messageDialog != null)
            messageDialog.dismissAllowingStateLoss();
        // A second call within 500 ms is dropped, as is any call while this activity is not
        // current or a next-user dialog is already open.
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
    /**
     * Reads the last confirmation time stored per user and catchType by onConfirmPlay; the empty
     * string is the default when nothing was stored.
     */
    private void showComplianceDialog() {
        String firstTime = MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + "liveRoom" + infos.roomInfo.catchType, "");
        EnterRoomInfo.ComplianceInfo info = this.infos.roomInfo.complianceInfo;
        try {
            // Without compliance info, or when TransitionTime.needShowAct says no reminder is due,
            // the game starts at once; any exception in this block also falls back to starting.
            if (info == null || !TransitionTime.needShowAct(firstTime, info.frequency, 2)) {
                tryStartGame();
                return;
            }
            // The first-access flag chooses between the full prompt dialog and the short tips
            // picture; either one calls onConfirmPlay on a button.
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

    /**
     * Runs 60 s after initViews unless a successful start or the limited-buy flow removed the
     * message.
     */
    private void checkNewUserFreeRoom() {
        // Both the balance and the price must be integer strings; dollType 2 rooms have price "0"
        // set in showEnterRoom. With enough balance a free room is fetched and recommended unless
        // play has begun.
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
            // Without enough balance the quick-purchase offer is shown at most once per user per
            // day, because the key contains today's date.
            boolean isFirstAccess = MMKV.defaultMMKV().decodeBool("wawa_over_one_dialog" + Account.curUid() + timeStr, true);
            if(isFirstAccess) {
                // The date string is passed in the parameter named roomId and becomes part of the
                // MMKV key that loadFastPurchase sets to false.
                loadFastPurchase(1, timeStr);
            }
        }
    }

    /**
     * Null or empty flowKey falls back to the stored flow key, which is how the msgFlow poll calls
     * it.
     */
    private void requestGameResult(String flowKey) {
        if (TextUtils.isEmpty(flowKey)) {
            flowKey = mState.getFlowKey(mState.gameInfo);
        }
        if (mState == null || TextUtils.isEmpty(flowKey)) {
            return;
        }
        // A flow key of "0" marks a round that has already ended, so no request is made.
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
                // A result of 0 or more counts as final; a failed request or a negative result
                // schedules another poll.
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
                    // result 1 or 2 is a hit; result 2 also marks a guaranteed catch through
                    // tradingCatch 1, and result 0 is a loss with tradingCatch 0.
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
                    // isHttpResult keeps leftTime unchanged on a loss in handleGameResult, whereas
                    // IM losses have it zeroed there.
                    LogUtil.dx("请求结果成功，发送手动发送IM：" + iq);
                    // The built message goes through the same handler as an IM result, so its
                    // room, doll and flow checks apply, and a later IM copy is ignored once the
                    // state has left CATCHING.
                    onEventMainThread(iq);
                } else {
                    // Polls every 3 s; with catchCount reset to 0 by finishCatch this allows 20
                    // retries, about 60 s after the first poll.
                    if (catchCount++ < 20) {
                        handler.sendEmptyMessageDelayed(msgFlow, 3000);
                    }
                }
            }
        }.showToast(false));
    }

    /**
     * The clock runs from callLeftTime out of a maximum of callLimitTime.
     */
    private void startSettleClock() {
        settleClock.setMax(room.callLimitTime);
        settleClock.setLeftSecs(room.callLeftTime);
        // At zero resetCallLeftTime sets callLeftTime to 0 and redraws, so the frame may stay
        // visible but the clock is not restarted.
        settleClock.setTimeFinishListener(() -> resetCallLeftTime());
        settleClock.start();
    }

    
    

    /**
     * An empty notice hides the address bar and its stub.
     */
    private void showAnnounce() {
        if (!TextUtils.isEmpty(room.userAddrNotice)) {
            tvAnnounce.setText(room.userAddrNotice);
            // The line count used by updateAnnounceLayout is only known after layout, so the check
            // is posted to the view.
            tvAnnounce.post(() -> {
                updateAnnounceLayout();
            });
        } else {
            showAddress(false);
        }
    }

    /**
     * Code 1317 is in the ignore list handed to the callback.
     */
    private void refreshRoomState() {
        List<Integer> ingoreCode = new ArrayList<Integer>();
        ingoreCode.add(1317);
        App.retrofit.create(DollService.class).reqRoomState(room.machineId, room.dollId)
                .enqueue(new Tcallback<BaseEntity<MachineInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<MachineInfo> result, int code) {
                        if (code > 0) {
                            reserveCount = result.data.subscribeNum;
                            if (successFailDialog != null) {
                                successFailDialog.setReserveCountAndFlush(reserveCount);
                            }

                            if (failDialog != null) {
                                failDialog.setReserveCountAndFlush(reserveCount);
                            }
                            refreshReserveViews();
                            // A rank of 0 or more means this user is queued and the rank badge is
                            // shown. Otherwise the badge shows the reservation count when status
                            // is 1 or reservations exist, else the waiting image; rank -1, status
                            // 0 and three reservations show 3.
                            int showNum = result.data.subscribeRank >= 0 ? result.data.subscribeRank : reserveCount;
                            if (result.data.subscribeRank >= 0) {
                                showQueueRank(showNum);
                            } else {
                                if (result.data.status == 1 || result.data.subscribeNum > 0) {
                                    showRankResult(showNum);
                                } else {
                                    showWaitingState();
                                }
                            }
                        }
                    }
                }.setIgnoreCode(ingoreCode));
    }

    /**
     * Stops the current stream first, then plays gameSid for the user's own game or sid1
     * otherwise.
     */
    private void restartLivePlay(boolean useGame) {
        livePlayer.stopPlay();
        livePlayer.startLivePlay(useGame ? infos.roomInfo.gameSid : infos.roomInfo.sid1);
    }


    /**
     * The default message is the room's reset tip; only the welfare case with showFwIcon 0
     * replaces it.
     */
    private void showCallDialog() {
        String msg = room.resetTip;
        int openType;
        String des;
        // openType for reqPutDoll: in the user's own game isPutDoll 3 gives 5, 2 gives 1 and any
        // other value 3; a spectator always uses 2.
        if (mState.isWholePlaying()) {
            if (room.isPutDoll == 3) {
                openType = 5;
                if (room.showFwIcon == 0) {
                    msg = room.welfareTip;

                }
                des = "福利摆娃娃";
            } else if (room.isPutDoll == 2) {
                openType = 1;
                des = "游戏中一次性摆娃娃";
            } else {
                openType = 3;
                des = "摆娃娃";
            }
        } else {
            openType = 2;
            des = "观众端一次性摆娃娃";
        }
        // Once the state is at least CATCHING the request goes out directly with no confirmation
        // dialog.
        if(mState.isAtLeast(GameState.GameStatus.CATCHING)) {
            performCatch(openType);
        }else {
            (callDialog = MessageDialog.newInstance().setLayoutRes(R.layout.ek).setMsg(msg).
                    setOnClickListener(v -> onCallClick(openType, des, v)).
                    setOnCancelListener(v -> {
                        onCancelCall(des, v);
                    }).
                    setCanceledOnOutside(false).setButton("取消", "呼叫"))
                    .show(getChildFragmentManager(), "PUT");
            LogUtil.dx("弹出召唤" + des + "弹窗");
        }
    }

    /**
     * Also requests the play type so the guide can be shown; the saved red packet is restored only
     * when the MMKV entry is non-empty.
     */
    private void loadFreeHbState() {
        initPlayState();
        String data = MMKV.defaultMMKV().decodeString("tiyanji_hb" + Account.curUid());
        if (!TextUtils.isEmpty(data)) {
            restorePurchaseFavor(data);
        } else {
            purchaseFavor = null;
            hide(ivFreeHb, stFreeHb);
        }

    }

    /**
     * Starts the ping loop once; hasMessages stops a second call from running two loops at the
     * same time.
     */
    private void scheduleRefresh() {
        if (!handler.hasMessages(msgPing))
            handler.sendEmptyMessage(msgPing);
    }

    private void initViews() {
        // The alias has its "{x}" placeholder removed; refreshBaoClipWindow and the start handler
        // later add the counts.
        tvBaoJia.setText(App.myAccount.data.switchData.guaranteedWinAlias.replace("{x}", ""));
        vBgGuide2.setText(App.myAccount.data.switchData.guaranteedWinRuleDesc);
        // The free-room check is delayed one minute and is removed when a start succeeds or the
        // limited-buy flow opens the quick purchase.
        handler.sendEmptyMessageDelayed(msgCheckFreeRoom, 60000L);
        // Music defaults to on when the user has no stored choice.
        musicEnabled = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "wwj_music", true);
        ivMusic.setSelected(musicEnabled);
        ivLeft.setOnTouchListener(this);
        ivBottom.setOnTouchListener(this);
        ivRight.setOnTouchListener(this);
        ivUp.setOnTouchListener(this);
        ivGo.setOnTouchListener(this);

        audienceAdapter = new AudienceAdapter(fragmentActivity, R.layout.fw);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragmentActivity, RecyclerView.HORIZONTAL, false);
        rvPeople.setLayoutManager(linearLayoutManager);
        // Every avatar except the last overlaps the next one by 6 dp through a negative right
        // offset; the last entry, which carries the audience count, keeps normal spacing.
        rvPeople.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int dataSize = audienceAdapter.getDataSize();
                if (parent.getChildAdapterPosition(view) != dataSize - 1) {

                    outRect.right = -UIUtil.dip2px(App.mContext, 6.0);
                }

            }
        });
        rvPeople.setAdapter(audienceAdapter);

        loadAudienceList();
        // After the first load the list is refreshed every minute through refreshTask.
        refreshHandler.postDelayed(refreshTask, refreshIntervalMs);

        // New users who have not yet started a round get the alternative catch image, the bubble
        // and the pulse; the start handler sets the key to false and hides them.
        if (Account.isNewUser() && MMKV.defaultMMKV().decodeBool("user_qipao_tips" + Account.curUid(), true)) {
            pendingRetry = R.drawable.e5;
            show(ivQipao);
            toggleCatchDollAnimation(true);
        }
        refreshPlayState();
        loadFreeHbState();
        // The observer opens the order query dialog the first time a hold-machine dialog appears,
        // then removes itself.
        bajiDialogShowing.observe(WaWaFragment.this, this::onBajiQuery);
    }

    /**
     * The player is created before startLivePlayer uses it in initData.
     */
    private void initLivePlayer() {
        livePlayer = new V2TXLivePlayerImpl(fragmentActivity);
        livePlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                LogUtil.dx("腾讯播放器：视频播放错误，code：" + code);
                // An error during this user's game restarts the ordinary stream sid1.
                if (mState.isPlaying()) {
                    restartLivePlay(false);
                }
            }
        });
        // Allows up to 60 reconnection attempts and keeps the last frame on screen instead of
        // clearing it.
        livePlayer.setProperty("maxNumberOfReconnection", 60);
        livePlayer.setProperty("clearLastImage", Boolean.FALSE);
        livePlayer.setRenderView(txVideoView);
    }

    /**
     * Marks the guide shown for this user and play type; inserts a row when none exists and
     * updates otherwise. It runs on the disk IO thread from loadPlayGuide.
     */
    private void savePlayGuide(PlayGuide playGuide) {
        PlayGuide playGuide1 = new PlayGuide();
        playGuide1.userId = Account.curUid();
        playGuide1.playShow = 1;
        playGuide1.playTypeId = playType.playTypeId;
        if (playGuide == null) {
            AppDatabase.getInstance(App.mContext).playGuideDao().insert(playGuide1);
        } else {
            AppDatabase.getInstance(App.mContext).playGuideDao().update(playGuide1);
        }
    }

    /**
     * Codes 1317, 2101 and 506 are ignored by the callback's default handling and dealt with
     * below.
     */
    private void fetchReserveData() {
        List<Integer> ingoreCode = new ArrayList<Integer>();
        ingoreCode.add(1317);
        ingoreCode.add(2101);
        ingoreCode.add(506);

        // reserveType is 0 when isStreamReady is already true and 1 otherwise; a success then sets
        // isStreamReady to reserveType == 1, so two successful calls flip it back.
        int reserveType = isStreamReady ? 0 : 1;
        App.retrofit.create(DollService.class).reqReserveData(room.machineId, reserveType, room.dollId)
                .enqueue(new Tcallback<BaseEntity<ReserveBaseInfo.ReserveInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<ReserveBaseInfo.ReserveInfo> result, int code) {
                        ((BaseActivity) fragmentActivity).dismissLoadingProgress();
                        if (code > 0) {
                            // In the queued case the live info is stored for the shared state and
                            // the rank image is shown; otherwise the live info is cleared and the
                            // reservation count is shown.
                            isStreamReady = reserveType == 1;
                            ReserveBaseInfo.ReserveInfo data = result.data;
                            if (isStreamReady) {
                                MyContext.gameState.liveInfo = buildListInfo();
                                rlCatchDoll.setImageResource(R.drawable.e2);
                                showQueueRank(data.subscribeRank);
                            } else {
                                MyContext.gameState.clearLiveInfo();
                                showRankResult(data.subscribeNum);
                            }
                        } else {
                            if (result != null) {
                                if (isStreamReady) {
                                    isStreamReady = false;
                                }


                                // 2101 returns to IDLE with the waiting image, 1317 shows the
                                // cannot-play dialog, and 506 opens the daily charge flow and
                                // shows the user's reservation count.
                                int caseCode = result.code;
                                if (caseCode == 2101) {
                                    mState.setStatus(GameState.GameStatus.IDLE);
                                    showWaitingState();
                                    MyContext.gameState.clearLiveInfo();
                                } else if (caseCode == 1317) {
                                    showReserveCannotPlay();
                                } else if (caseCode == 506) {
                                    showDailyCharge();
                                    showRankResult(infos.user.subscribeNum);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Only catchType 7 rooms show the chip counter; for others the view keeps its layout state.
     */
    private void fetchChipCount() {
        if (room.catchType == 7) {
            App.retrofit.create(DollService.class).reqRoomChipCount(infos.roomInfo.dollId)
                    .enqueue(new Tcallback<BaseEntity<RoomChipInfo>>() {
                        @Override
                        public void onCallback(BaseEntity<RoomChipInfo> result, int code) {
                            if (code > 0) {
                                show(clChip);
                                int fragmentNum = result.data.getFragmentNum();
                                int total = result.data.getTotal();
                                tvChipCount.setText(String.format("%d/%d", fragmentNum, total));
                                // A full count starts the shake loop if the star is not already
                                // playing; for example 5/5 starts it and 3/5 stops a running one.
                                if (fragmentNum >= total) {

                                    if (!lottieChipStar.isAnimating()) {
                                        playChipShakeAnim();
                                    }
                                } else {
                                    if (lottieChipStar.isAnimating()) stopChipShakeAnim();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Logs type 28 first, then prefers the promotional small hold-machine dialog when the offer
     * allows it.
     */
    private void showDailyCharge() {
        sendGameLog(28, "");
        LogUtil.dx("请求每日充值特惠");
        // The dialog is created only when none is open; its dismiss listener clears the reference.
        if (firstGameData != null && firstGameData.isPromoteCharge()) {
            if (smallBajiDialog == null) {

                // isEndTime true distinguishes this daily-charge use from startSmallBaji, which
                // sets it to false.
                firstGameData.isEndTime = true;
                smallBajiDialog = SmallBajiDialog.newInstance(fragmentActivity, firstGameData,
                        infos.roomInfo.machineId, v -> {
                            onSmallBajiClick(v);
                        });

                smallBajiDialog.setPaySuccess(!TextUtils.isEmpty(bajiResultInfo.bajiOrderId));
                smallBajiDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        smallBajiDialog = null;
                    }
                });
                smallBajiDialog.showAllowingLoss(getChildFragmentManager(), "");
            }
        } else {
            // Without a quick-charge price list the plain recharge prompt appears; otherwise the
            // quick-charge dialog.
            if (fastAmount == null) {
                showUnbalanceDialog();
            } else {
                showPurchaseDialog();
            }
        }
    }


    /**
     * Code 1317 is ignored by the callback's default handling and handled below.
     */
    private void reqEnterRoom() {
        List<Integer> ingoreCode = new ArrayList<Integer>();
        ingoreCode.add(1317);
        App.retrofit.create(DollService.class).reqEnterRoom(infos.roomInfo.dollId, infos.roomInfo.roomId)
                .enqueue(new Tcallback<BaseEntity<EnterRoomInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<EnterRoomInfo> result, int code) {
                        if (code > 0) {
                            // The room is replaced and redrawn only when videoType is neither 1
                            // nor 2.
                            if (result.data.roomInfo.videoType != 1 && result.data.roomInfo.videoType != 2) {
                                infos = result.data;
                                showEnterRoom();
                            }
                        } else {
                            // 1317 shows the cannot-play dialog and posts
                            // EVENT_MAIN_FLUSH_ONLY_CURRENT so the list page refreshes only its
                            // current item.
                            if (result != null && result.code == 1317) {
                                ((BaseActivity) fragmentActivity).showReserveCannotPlayDialog(null, true, true);
                                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT));
                            }
                        }

                    }
                }.setIgnoreCode(ingoreCode));

    }

    private void onBuyCoinClick(View v) {
        APPUtils.dealUrl(getContext(), "app://myWallet");
        LogUtil.dx("霸机超时提示弹窗：点击购买金币");
    }

    /**
     * The reply is handed to handleTimeOutData together with its status code.
     */
    private void fetchTimeOutData() {
        WaWaFragment fragment = this;
        App.retrofit.create(DollService.class).getTimeOutData("first")
                .enqueue(new NetCallback<>((bee, code) -> fragment.handleTimeOutData(bee, code)));
    }

    /**
     * Loads four things in parallel: the pay list, the quick-charge prices, the hold-machine items
     * and the welfare ad.
     */
    private void loadPurchaseData() {
        loadFastPurchaseData();
        // On a failed request fastAmount keeps its previous value.
        App.retrofit.create(DollService.class).fastPurchaseItem(0).enqueue(new Tcallback<BaseEntity<FastPurchaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<FastPurchaseInfo> result, int code) {
                if (code > 0) {
                    if (result.data.fastAmountPriceVo != null && result.data.fastAmountPriceVo.amountPrice != null) {
                        fastAmount = result.data.fastAmountPriceVo.amountPrice;
                    } else {
                        fastAmount = null;
                    }
                }
            }
        });
        // Stores the list in the static data field, which onDestroy sets back to null.
        App.retrofit.create(DollService.class).reqBajiItem().enqueue(new Tcallback<BaseEntity<HoldMachine>>() {
            @Override
            public void onCallback(BaseEntity<HoldMachine> result, int code) {
                if (code > 0) {
                    data = result.data.list;
                }
            }
        });

        loadWelfareAd();
    }

    /**
     * moveNext true starts the round in this room; false opens the other room with autoStart.
     */
    private void onChangeClick(boolean moveNext, NextDollChangeIq nextDoll, boolean continuous, View v) {
        if (moveNext) {
            onTurnToPlay();
        } else {
            startWaWaRoom(nextDoll, continuous, true);
        }
    }


    /**
     * Closes the hold-machine start and purchase dialogs and nulls both references so the next
     * session can open new ones.
     */
    private void dismissDialogs() {
        if (bajiBeginDialog != null) {
            bajiBeginDialog.close();
            bajiBeginDialog = null;
        }
        if (showBoxBuyDialog != null) {
            showBoxBuyDialog.dismissAllowingStateLoss();
            showBoxBuyDialog = null;
        }
    }


    /**
     * The expand controls appear only when the notice takes three or more lines; one or two lines
     * hide them.
     */
    private void updateAnnounceLayout() {
        int lineCount = tvAnnounce.getTextView().getLineCount();
        if (lineCount <= 1) {
            hide(ivAddressButton, ivAddressPress);
        } else if (lineCount == 2) {
            hide(ivAddressButton, ivAddressPress);
        } else {
            show(ivAddressButton, ivAddressPress);
        }
        // The address bar is shown only while no game is in play.
        showAddress(!mState.isPlaying());
    }

    /**
     * Runs when the query dialog is dismissed; nulling the dialog lets showBajiQueryDialog create
     * another.
     */
    private void resetBajiResult() {
        bajiResultInfo.bajiOrderId = null;
        bajiResultInfo.shouldWait = false;
        bajiResultInfo.needRectify = false;
        bajiQueryDialog = null;
    }


    private void onCallClick(int catchType, String des, View v) {
        performCatch(catchType);
        LogUtil.dx("召唤" + des + "弹窗：点击召唤小哥哥");
    }

    /**
     * Restores the idle layout: start panel, IDLE, enabled control buttons, a 30s label and no
     * gaming badge.
     */
    private void resetGame() {
        switchBottomPanel(true);
        mState.setStatus(GameState.GameStatus.IDLE);
        setGameButtonsEnabled(true);
        hide(clPeople);
        tvCatchEnd.setText("30s");
        showGamingState(false);
    }

    /**
     * Sends the same StartNew IQ as sendStartGameIq but changes no state, waiting view or restart
     * task, so it is a single retry.
     */
    private void resendStartGame() {
        LogUtil.dx("开始时游戏掉线,重发一次StartGame");
        GameStartSendIq request = new GameStartSendIq();
        GameStartQuery query = new GameStartQuery();
        query.xmlns = "jabber:iq:doll:gameStart";
        query.req = "StartNew";
        request.id = APPUtils.getRandomCharAndNumr(8);
        request.from = App.myAccount.data.userId + "@mk";
        request.to = infos.roomInfo.machineId + "@doll";
        request.type = "set";
        EnterRoomInfo.RoomInfo roomInfo = infos.roomInfo;
        request.roomid = roomInfo.roomId;
        request.dollId = roomInfo.dollId;
        request.query = query;
        IMClient.getIns().sendMessageV2(request);
    }

    /**
     * Removing the observer makes the query dialog open only on the first hold-machine dialog.
     */
    private void onBajiQuery(Boolean show) {
        if (show) {
            LogUtil.d("Query0");
            bajiDialogShowing.removeObservers(this);
            // Clearing shouldWait first lets showBajiQueryDialog proceed instead of returning
            // early; -1 passes no remaining time.
            bajiResultInfo.shouldWait = false;
            showBajiQueryDialog(-1L);
        }
    }


    /**
     * Only when no begin dialog is open is the record reset to [1], the state set to BAJI and the
     * purchase dialog shown, which appends 2 to the record.
     */
    private void startBaji(long overTime) {
        if (bajiBeginDialog == null) {
            MyContext.bajiRecord.clear();
            MyContext.bajiRecord.add(1);
            mState.setStatus(GameState.GameStatus.BAJI);
            showBajiCountdown(overTime);
        }
    }


    boolean isStreamReloading;

    private FanShangCatchDialog fanShangDialog;

    /**
     * 显示保夹进度的初始状态
     */
    private void refreshBaoClipWindow() {
        // Resets the bar to a neutral 50 and hides the current count behind "?"; with total 10 the
        // text ends in "?/10".
        if (room != null) {
            progressText.setProgress(50);

            String alias = App.myAccount.data.switchData.guaranteedWinAlias;

            tvBaoJia.setText(alias.replace("{x}", "") + "：" + "?" + "/" + room.totalTradingValue);
        }
    }

    /**
     * A null or empty record returns without uploading or clearing.
     */
    private void sendBajiLog(int channelType) {
        if (MyContext.bajiRecord == null || MyContext.bajiRecord.isEmpty()) {
            LogUtil.dx("sendBaJiLog 是空的");
            return;
        }

        // Records with -2, -4, -5 or -6 show the overtime dialog first, with channelType passed as
        // its code.
        if (MyContext.bajiRecord.contains(-2)
                || MyContext.bajiRecord.contains(-4)
                || MyContext.bajiRecord.contains(-5)
                || MyContext.bajiRecord.contains(-6)) {
            showOvertimeDialog(channelType);
        }

        // Joins the record with commas; [1, 2, -2] becomes "1,2,-2".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < MyContext.bajiRecord.size(); i++) {
            Integer ex = MyContext.bajiRecord.get(i);
            sb.append(ex);
            if (i != MyContext.bajiRecord.size() - 1) {
                sb.append(",");
            }
        }

        // The upload needs a cached flow; without one it is skipped, but the record is still
        // cleared below.
        String flow = cacheLogFlow;
        if (!TextUtils.isEmpty(flow)) {
            String record = sb.toString();
            App.retrofit.create(DollService.class)
                    .sendHoldMachineLog(flow, record).enqueue(
                    new Tcallback<BaseEntity<Data>>() {
                        @Override
                        public void onCallback(BaseEntity<Data> result, int id) {
                        }
                    }.acceptNullData(true));
        }

        // Clearing after every call means each hold-machine session is uploaded once.
        MyContext.bajiRecord.clear();
    }

    /**
     * 恢复用户在房间中的游戏
     */
    private void startByAdmin() {
        // Resumes with the flow and leftTime from the enter-room data; a leftTime of 0 becomes 10
        // in sendStartGameIq.
        EnterRoomInfo.RoomUser user = infos.user;
        cacheLogFlow = user.flow;
        sendStartGameIq(user.leftTime);
        sendGameLog(24, "");
    }

    /**
     * Copies this room's identifiers into the shared game info and stamps the start in elapsed
     * realtime; the dollId string must be numeric.
     */
    private void setGameFlow(String flow) {
        mState.gameInfo.flow = flow;
        cacheLogFlow = flow;
        mState.gameInfo.roomId = room.roomId;
        mState.gameInfo.dollId = Integer.parseInt(room.dollId);
        mState.gameInfo.machineId = room.machineId;
        mState.gameInfo.roomFirstCatchShareAwardNumber = room.roomFirstCatchShareAwardNumber;
        mState.gameInfo.startTime = SystemClock.elapsedRealtime();
        // The flow key set here is what control, requestGameResult and the duplicate-start check
        // read.
        mState.setFlowKey(mState.gameInfo, flow);
    }

    /**
     * Gives up the machine on the server and leaves the room.
     */
    private void onChangeDollCancel(View view) {
        giveUpDoll();
        fragmentActivity.finish();
    }

    /**
     * 请求放娃娃相关操作
     */
    private void performCatch(int type) {
        // Nothing is sent when room is null.
        if (room != null)
            App.retrofit.create(DollService.class).reqPutDoll(room.dollId, room.roomId, type).enqueue(new Tcallback<BaseEntity<Object>>() {
                @Override
                public void onCallback(BaseEntity<Object> result, int id) {
                    if (id > 0) {
                        // On success type 2 clears isPutDoll and hides the clock, while types 1, 3
                        // and 5 restart the clock from the full callLimitTime.
                        switch (type) {
                            case 2:
                                room.isPutDoll = 0;
                                hide(clockFrame);
                                break;
                            case 1:
                            case 3:
                            case 5:
                                room.callLeftTime = room.callLimitTime;
                                startSettleClock();
                                break;
                        }
                    } else if (result != null && result.code == 8007) {
                        hide(clockFrame);
                    }
                    if (result != null) {
                        ToastUtil.show(result.msg);
                    }
                }
            }.acceptNullData(true));
    }

    /**
     * 停止星星动画
     */
    private void stopChipShakeAnim() {
        // Removing msgRefresh stops the 2 s repeat that playChipShakeAnim schedules, and the star
        // is reset to its first frame.
        handler.removeMessages(msgRefresh);
        lottieChipStar.setProgress(0);
        lottieChipStar.cancelAnimation();
    }

    /**
     * 换娃娃后进入对应房间
     */
    private void onChangeDollClick(GameStartSendIq iq, GameStartQuery query, View view) {
        // Opens the room with the changed doll and starts automatically.
        WaWaListInfo info = new WaWaListInfo();
        info.setRoomId(iq.roomid);
        info.setDollId(Integer.parseInt(query.changeDollId));
        info.autoStart = true; //默认自动开始
        WaWaLiveRoomActivity.start(fragmentActivity, info);
    }

    /**
     * 分享抓中结果
     */
    private void shareLotteryResult(Bitmap bitmap, LotteryResultInfo data) {
        // Title and text are fixed; the link depends on whether lottery data exists.
        WebShareParam info = new WebShareParam();
        info.setTitle("我抓中娃娃啦，分享给你一个惊喜！");
        info.setContent("免费领宝箱，数量有限，先到先的得，快来抢啦！");
        String icon;
        // Without lottery data the cached flow is the share key and the room icon is used; with
        // data the game record id and the doll image are used.
        if (data == null) {
            icon = infos.roomInfo.icon;
            String encryptKey = cacheLogFlow;
            APPUtils.shareSuccess(encryptKey);
            String urlDraw = String.format(AppConfig.H5_SHARE_BOX, Account.curUid(), infos.roomInfo.dollId, encryptKey, System.currentTimeMillis() / 1000, App.platForm);
            // The signature is the MD5 hex of the part of the URL after the share-box path joined
            // with a salt string, and is appended as the sign parameter.
            String encode = MD5.hexDigest(urlDraw.split("client/share_box/index?")[1] + "SHARE_SIGN_SALT");
            info.setLinkurl(urlDraw + "&sign=" + encode);
        } else {
            icon = data.dollImg;
            APPUtils.shareSuccess(data.gameRecordId);
            String urlDraw = String.format(AppConfig.H5_SHARE_BOX, Account.curUid(), data.dollId, data.gameRecordId, System.currentTimeMillis() / 1000, App.platForm);
            String encode = MD5.hexDigest(urlDraw.split("client/share_box/index?")[1] + "SHARE_SIGN_SALT");
            info.setLinkurl(urlDraw + "&sign=" + encode);
        }
        ArrayList<String> shareList = new ArrayList<>();
        shareList.add("weixin");
        shareList.add("weixin_friend");
        info.setSharelist(shareList);
        if (bitmap != null) {
            info.btp = bitmap;
        }
        final ShareDialog shareDialog = ShareDialog.newInstance(fragmentActivity, info);
        // The dialog is shown whether the icon loads or not; only a successful load sets a custom
        // icon.
        ImageUtil.loadOnly(this, icon, new ImageUtil.DownOnlyListener() {
            @Override
            public void success(Bitmap bt) {
                shareDialog.setCustomIcon(bt);
                shareDialog.showAllowingLoss(getChildFragmentManager(), null);
            }

            @Override
            public void failed() {
                shareDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        });
    }

    /**
     * 取消免费红包倒计时
     */
    private void stopCountdown() {
        // Cancelling and nulling keeps the timer from writing localTime after onDestroy saved it.
        if (freeHbTimer != null) {
            freeHbTimer.cancel();
            freeHbTimer = null;
        }
    }

    /**
     * 控制福利入口显隐状态
     *
     * @param isShow 是否显示福利入口
     */
    private void setWelfareVisible(boolean isShow) {
        // A false request or a missing ad always hides the entry.
        if (!isShow || adInfo == null) {
            hide(clWelfare);
            return;
        }

        // The tag remembers a user close: false, set by the close button, keeps it hidden, and the
        // first show sets it to true.
        Object tag = clWelfare.getTag();

        if (tag instanceof Boolean) {
            if ((boolean) tag) {
                show(clWelfare);
            }
        } else {
            show(clWelfare);
            clWelfare.setTag(true);
        }
    }

    /**
     * 取消游戏倒计时
     */
    private void stopPlayTimer() {
        // Cancelling and nulling prevents a second automatic drop after a manual catch or a new
        // start.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 显示限定购买
     */
    private void handleTimeOutData(BaseEntity data, int status) {
        // A null reply does nothing; a code other than 200 shows the server message.
        if (data != null) {
            if (data.code == 200) {

                String format = TransitionTime.formartTime(System.currentTimeMillis());
                // The reminder fires at most once per user per day because today's date is part of
                // the key.
                boolean userReminded = MMKV.defaultMMKV().decodeBool("wawa_show_quick_charge" + Account.curUid() + format, true);
                // A balance that covers the price turns the reminder off; both strings must be
                // integers.
                if (userReminded && !TextUtils.isEmpty(App.myAccount.data.amount) && !TextUtils.isEmpty(room.price)) {
                    if (Integer.parseInt(App.myAccount.data.amount) >= Integer.parseInt(room.price)) {
                        //余额足够支付娃娃价格时不再提醒
                        userReminded = false;
                    }
                }

                if (data.data != null) {
                    TimeOutEntity out = (TimeOutEntity) data.data;
                    // The entity is kept in the view's tag so the click handler can open the
                    // limited-time dialog with it.
                    consLimitBuy.setTag(out);
                    consLimitBuy.setVisibility(View.VISIBLE);

                    if (out.getShowTimeOut() == 1) {
                        tvTimeOut.setVisibility(View.VISIBLE); // 倒计时显隐

                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        // The countdown shows minutes and seconds, so 3725 s displays as 62:05
                        // followed by the end label.
                        countDownTimer = new CountDownTimer(out.getTimeOutSec() * 1000L, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long sec = millisUntilFinished / 1000L;

                                long min = sec / 60;
                                long second = sec % 60;

                                tvTimeOut.setText(String.format("%02d:%02d 结束", min, second));
                                // The remaining seconds are written back into the entity, so the
                                // dialog opened from the tag later starts from the current time.
                                out.setTimeOutSec(sec);
                            }

                            @Override
                            public void onFinish() {
                                countDownTimer.cancel();
                                consLimitBuy.setVisibility(View.INVISIBLE);
                            }
                        };
                        countDownTimer.start();

                    } else {
                        tvTimeOut.setVisibility(View.GONE); // 倒计时显隐
                    }

                    ImageUtil.loadImg(ivLimitImage, out.getIcon());
                    tvLimitCount.setText(String.format("剩余数量：%d", out.getNumSum()));


                    // The key is cleared first, and the entry is clicked automatically only before
                    // play begins.
                    if (userReminded) {
                        MMKV.defaultMMKV().encode("wawa_show_quick_charge" + Account.curUid() + format, false);
                        if (!mState.isAtLeast(GameState.GameStatus.PLAY)) {
                            //未在游戏中时自动弹出
                            consLimitBuy.performClick();
                        }

                    }

                } else {
                    // Without limited-time data the quick purchase is offered instead, and the
                    // one-minute free-room check is dropped.
                    if (userReminded) {
                        loadFastPurchase(0, format);
                        handler.removeMessages(msgCheckFreeRoom);
                    }
                }
            } else {
                ToastUtil.show(data.msg);
            }
        }
    }

    /**
     * 显示霸机购买弹窗
     */
    private void showBajiCountdown(long bajiOnLeftTime) {
        // Only one purchase dialog is created at a time.
        if (showBoxBuyDialog == null) {
            hasReciveBajiIq = false;

            // Marker 2 follows the 1 written by the session start.
            MyContext.bajiRecord.add(2);
            ShowBoxBuyDialog buyDialog = showBoxBuyDialog = ShowBoxBuyDialog.newInstance(infos.roomInfo.machineId);
            // A time of zero or less keeps the dialog's own default.
            if (bajiOnLeftTime > 0)
                buyDialog.setRestoreTime(bajiOnLeftTime);
            showBoxBuyDialog.setOrderSuccess(!TextUtils.isEmpty(bajiResultInfo.bajiOrderId));
            showBoxBuyDialog.showAllowingLoss(getChildFragmentManager(), "showbox");
            bajiDialogShowing.setValue(true);
        }
    }

    /**
     * 根据能否游戏切换抓取按钮图片
     */
    private void updateCanPlay(boolean hasCache) {
        // false shows the disabled image and true the play image; both hide the rank badge.
        int id = pendingRetry;
        if (!hasCache) id = R.drawable.bg_catch_doll_disabled;
        rlCatchDoll.setImageResource(id);

        updateRankView(0);
    }

    /**
     * 显示霸机成功弹窗
     */
    private void showBajiSuccessDialog(int leftTime) {
        // The small offer and the query dialog are closed before the success dialog opens.
        if (smallBajiDialog != null) {
            smallBajiDialog.cancel();
            smallBajiDialog.dismissAllowingStateLoss();
        }

        if (bajiQueryDialog != null) {
            bajiQueryDialog.dismissAllowingStateLoss();
        }

        // BAJIRESULT makes showEnterRoom's status 7 return early, so a re-entry does not reopen
        // the purchase dialog.
        mState.setStatus(GameState.GameStatus.BAJIRESULT);
        closeChargeDialog();
        sendGameLog(24, "");
        LogUtil.dx("准备显示霸机成功弹框");
        if (bajiSuccessDialog == null) {
            bajiSuccessDialog = BajiSuccessDialog.newInstance(this);
            bajiSuccessDialog.setLeftTime(leftTime);
            bajiSuccessDialog.showAllowingLoss(getChildFragmentManager(), "success");
        }
        bajiResultInfo.tempOrderId.clear();
    }

    /**
     * 取消进入游戏的等待
     */
    private void cancelStartTimeout() {
        // Drops the pending restart task and hides the waiting views, as soon as any start reply
        // arrives.
        App.restartGameRunner.clear();
        showStartCountdown(false, 0);
    }

    /**
     * 再玩一局
     */
    private void handleDialogResult(DialogFragment fragment) {
        // A SuccessFailNewDialog supplies its button time; any other dialog, including the
        // placeholder made by the Dialog overloads, starts with 10.
        isGiftSelected = false;

        if (fragment instanceof SuccessFailNewDialog) {
            sendStartGameIq(((SuccessFailNewDialog) fragment).getButtonLeftTime());
        } else sendStartGameIq(10L);
    }

    /**
     * 恢复抓取按钮默认图片
     */
    private void showWaitingState() {
        // Shows the default catch image with no rank badge.
        rlCatchDoll.setImageResource(pendingRetry);

        updateRankView(0);
    }

    /**
     * 点击开始游戏
     */
    private void requestStartGame() {
        // IDLE starts a round, WATCH asks to reserve, and any other state only shows a toast.
        if (mState.isIdle()) {
            LogUtil.dx("点击开始按钮-开始游戏 ");
            ((BaseActivity) fragmentActivity).showLoadingProgress();
            sendStartGameIq(10L);
            APPUtils.reportEvent("room_play");
        } else if (mState.isWatching()) requestSubscribeRank(); // another player holds the machine: reserve it
        else ToastUtil.show("游戏者下机后才可以上机哦~");
    }

    /**
     * Shows the queue image with the given rank.
     */
    private void showQueueRank(int rank) {
        rlCatchDoll.setImageResource(R.drawable.bg_catch_doll_rank);
        updateRankView(rank);
    }

    /**
     * Listeners are removed before dismissing so listeners set elsewhere do not run during this
     * cleanup.
     */
    private void releaseDialogs() {
        if (successFailDialog != null) {
            // The success dialog is dismissed and nulled so handleGameResult can create the next
            // one.
            successFailDialog.setOnDismissListening(null);
            successFailDialog.dismissAllowingStateLoss();
            successFailDialog = null;
        }

        if (failDialog != null) {
            failDialog.setOnDismissListening(null);
            failDialog.dismissAllowingStateLoss();
            failDialog = null;
        }

        if (freeSuccessDialog != null) {
            freeSuccessDialog.setOnDismissListening(null);
            freeSuccessDialog.dismissAllowingStateLoss();
            freeSuccessDialog = null;
        }

        // A free-purchase dialog whose button was already clicked is kept open.
        if (freePurchaseDialog != null && freePurchaseDialog.getClickState() == FreePurchaseDialog.ClickState.NONE) {
            freePurchaseDialog.setOnDismissListening(null);
            freePurchaseDialog.dismissAllowingStateLoss();
            freePurchaseDialog = null;
        }

        if (bajiSuccessDialog != null) {
            bajiSuccessDialog.setOnDismissListening(null);
            bajiSuccessDialog.dismissAllowingStateLoss();
            bajiSuccessDialog = null;
        }

        if (nextUserDialog != null) {
            nextUserDialog.dismissAllowingStateLoss();
        }

        // Fragments tagged "success" and "fail" are removed again by tag, covering instances the
        // fields no longer reference.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("success");
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            LogUtil.dx("successDialog再次移除一遍");
        }

        fragment = getChildFragmentManager().findFragmentByTag("fail");
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            LogUtil.dx("failDialog再次移除一遍");
        }
    }

    /**
     * 显示霸机开始弹窗
     *
     * @param timeOut 倒计时时间
     */
    private void showBajiDialog(int timeOut) {
        // The record is reset even when a begin dialog already exists; only the state change and
        // the dialog depend on there being none.
        MyContext.bajiRecord.clear();
        MyContext.bajiRecord.add(1);
        if (bajiBeginDialog == null) {
            mState.setStatus(GameState.GameStatus.BAJI);
            bajiBeginDialog = BajiBeginDialog.newInstance(this);
            bajiBeginDialog.setLeftTime(timeOut);
            bajiBeginDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * infos is assigned directly, and every method that reads it relies on this factory having run
     * before initData.
     */
    public static WaWaFragment newInstance(EnterRoomInfo room) {
        WaWaFragment waWaFragment = new WaWaFragment();
        waWaFragment.infos = room;
        return waWaFragment;
    }

    /**
     * 收藏或取消收藏娃娃
     */
    private void openHistory() {
        // A null room or a doll that cannot be collected stops here with a toast for the second
        // case.
        if (room == null) return;

        if (!room.canCollect) {
            ToastUtil.show("该娃娃暂不支持收藏");
            return;
        }

        BaseActivity activity = (BaseActivity) fragmentActivity;

        activity.showLoadingProgress();

        // cancel is 1 when already collected; the request sends 1 to collect and 0 to uncollect.
        int cancel = room.collectionDoll ? 1 : 0; // 1-当前已收藏

        App.retrofit.create(DollService.class)
                .collect(room.dollId, cancel == 0 ? 1 : 0).enqueue(
                new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> result, int id) {
                        activity.dismissLoadingProgress();
                        if (id > 0) {
                            // On success collectionDoll takes the requested value; for example an
                            // uncollected doll sends 1, becomes collected and shows the success
                            // toast.
                            room.collectionDoll = (cancel == 0 ? 1 : 0) == 1;
                            updateCollectView();

                            ToastUtil.show(room.collectionDoll ? "娃娃收藏成功" : "已取消收藏娃娃");
                        }
                    }
                }.acceptNullData(true));
    }

    /**
     * 快速充值
     */
    private void showPurchaseDialog() {
        // The dismiss listener nulls the reference, so only one quick-charge dialog exists at a
        // time.
        if (fastChargeDialog == null) {
            FastChargeDialog chargeDialog = fastChargeDialog = FastChargeDialog.newInstance(fastAmount);

            chargeDialog.setOnDismissListening(di -> {
                onFastChargeDismiss(di);
            });
            chargeDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * 显示或隐藏进入游戏的等待提示
     */
    private void showStartCountdown(boolean show, long baseTime) {
        // The restart task is added or removed even when the host activity is absent; only the
        // loading views need it.
        if (show) {
            startRestartGameTask(baseTime);
        } else {
            removeRestartGameTask();
        }

        // A local copy is read once so the null check and later use see the same reference.
        WaWaLiveRoomActivity liveRoomActivity = this.liveRoomActivity;
        if (liveRoomActivity == null) return;

        if (show) {
            show(liveRoomActivity.tvLoadingGame, liveRoomActivity.ivLoadingGame, liveRoomActivity.tvLoading);
            LogUtil.dx("GameReadyDialog:显示 “不要走开，正在进入游戏...”");
        } else {
            hide(liveRoomActivity.tvLoadingGame, liveRoomActivity.ivLoadingGame, liveRoomActivity.tvLoading);
            LogUtil.dx("GameReadyDialog:关闭 “不要走开，正在进入游戏...”");
        }
    }

    /**
     * 霸机放弃保留娃娃
     */
    private void onSmallBajiClick(View view) {
        // Re-arms the success guard and gives up the machine, after which handleComeAgain updates
        // the room state.
        hasReciveBajiIq = false;
        LogUtil.dx("537 BAJI giveUpKeep");
        giveUpAndComeAgain();

    }

    /**
     * 弹出抓取失败弹窗
     */
    private void showCatchFail() {
        // Only one failure dialog can exist; the reservation count and leftTime from the result
        // are passed in.
        if (failDialog == null && fragmentActivity != null) {
            failDialog = FailDialog.newInstance(gameResult, this);
            // 设置预购次数
            failDialog.setReserveCount(reserveCount);

            playEffectSound(3);

            failDialog.setLeftTime(gameResult.leftTime);
            failDialog.showAllowingLoss(getChildFragmentManager(), "fail");
        }
    }

    private void onInviteClick(View view) {
        APPUtils.dealUrl(getContext(), "app://invitePage");
        LogUtil.dx("普通充值提示弹窗：点击邀请好友");
    }

    /**
     * Only one draw countdown dialog exists; its dismiss handler runs the draw when it was closed
     * before its own draw.
     */
    private void startFsCountdown(int time, int tradingCatch) {
        if (fanShangDialog == null) {
            fanShangDialog = FanShangCatchDialog.newInstance(infos.roomInfo);
            fanShangDialog.setLeftTime(time);
            fanShangDialog.setTradingCatch(tradingCatch);
            fanShangDialog.setOnDismissListening(di -> {
                onFanShangDismiss(di);
            });
            fanShangDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    private String dollCoverUrl;
    private int lastTouchId;

    /**
     * Sets the default catch image, casts the host, resets the state to IDLE, then builds the
     * player before startLivePlayer uses it. initViews runs before showEnterRoom, whose first pass
     * adds the catch layout and expands the menu; the purchase data and the ping loop follow.
     */
    @Override
    protected void initData() {
        pendingRetry = R.drawable.e4;
        liveRoomActivity = (WaWaLiveRoomActivity) fragmentActivity;

        mState.setStatus(GameState.GameStatus.IDLE);
        fastAmount = null;
        hasReciveBajiIq = false;
        // The player must be created before startLivePlayer, which plays immediately.
        initLivePlayer();
        startLivePlayer();

        initViews();
        showEnterRoom();
        loadPurchaseData();
        scheduleRefresh();

    }

    /**
     * A running game only shows a toast.
     */
    private void tryStartGame() {
        if (mState.isPlaying()) {
            ToastUtil.show(App.mContext.getString(R.string.rc));
            return;
        }
        // Presses within 600 ms of the previous one are ignored.
        if (!NoFastClickUtils.isFastClickNoDelay(600)) {
            // dollType 2 rooms show a confirmation dialog before the start request.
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
        // The machine-down tip being visible at result time routes a loss to the plain failure
        // dialog.
        boolean noonGaming = tvMachineDownTip.getVisibility() == View.VISIBLE;
        GameResultIq result = gameResult;
        // A guaranteed catch counts as a win even when ret was false.
        if (result.guaranteeCatch.tradingCatch == 1) {
            canPlay = true;
        }
        if (canPlay) {
            hitSuccess = true;
            // dollType 2 rooms show the award dialogs: a red-packet award opens the free-purchase
            // dialog, anything else the free-success dialog.
            if (room.dollType == 2) {
                List<Award> awards = gameResult.hit.awards;
                if (awards != null && awards.size() > 0) {
                    Award award = gameResult.hit.awards.get(0);
                    if (award.amountPrice != null) {
                        award.purchaseFavor = new PurchaseFavor(award.amountPrice);
                    }
                    if (award.purchaseFavor != null) {
                        if (freePurchaseDialog == null) {
                            playEffectSound(4);
                            freePurchaseDialog = FreePurchaseDialog.newInstance(award.purchaseFavor);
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
                // catchType 6 rooms draw from a lottery: stage 0 starts the draw countdown, any
                // other stage shows the drawn result.
                if (infos.roomInfo.catchType == 6) {
                    int time = gameResult.leftTime;
                    // Ten seconds are reserved from leftTime, and less than 3 s left after that
                    // draws at once; 12 s draws immediately, 20 s gives a 10 s countdown and 40 s
                    // is capped at 15.
                    if (gameResult.stage == 0) {
                        if (time > 0) {
                            if ((time - 10) < 3) {
                                handleFsTimeout(result.guaranteeCatch.tradingCatch);
                                return;
                            }
                            time -= 10;
                            time = Math.min(time, 15);
                        }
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
                    // Dialog mode: a mix room without auto select is 6, a room's first catch is 4,
                    // a guaranteed catch is 3 and anything else 0.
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

            // A loss takes leftTime from the HTTP result but zeroes it for an IM result.
            boolean isMachineDown = noonGaming;

            if (!result.isHttpResult) {
                gameResult.leftTime = 0;
            }

            if (isMachineDown) {
                showCatchFail();
            } else {
                // Result code 537 starts the small hold-machine offer, 536 the hold-machine
                // dialog, and anything else the failure dialog.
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

    /**
     * The chip swings ±25° and settles back to 0 in 800 ms.
     */
    private void playChipShakeAnim() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(clChip, View.ROTATION, 0, 25f, -25f, 15f, -10f, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!lottieChipStar.isAnimating()) {
                    lottieChipStar.playAnimation();
                }
                // At the end it schedules itself again 2 s later through msgRefresh, a loop
                // stopped by stopChipShakeAnim or onDestroy.
                handler.sendEmptyMessageDelayed(msgRefresh, 2000L);
            }
        });
        animator.setDuration(800);
        animator.start();
    }


    /**
     * Only OK starts the game and stores the time in seconds under the key showComplianceDialog
     * reads.
     */
    private void onConfirmPlay(Object target, CompatDialogK.ChooseCode code) {
        if (code == CompatDialogK.ChooseCode.OK) {
            tryStartGame();

            MMKV.defaultMMKV().encode(App.myAccount.data.userId + "liveRoom" + infos.roomInfo.catchType,
                    System.currentTimeMillis() / 1000 + "");
        }
    }

    /**
     * Both buttons finish the activity, so the user leaves the room either way.
     */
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
        // Shows the loading spinner, which the reservation callback closes.
        LogUtil.dx("点击预约按钮-预约游戏 ");
        ((BaseActivity) fragmentActivity).showLoadingProgress();
        fetchReserveData();
    }


    /**
     * Called when the settle clock runs out; the redraw keeps the frame but does not restart the
     * clock.
     */
    private void resetCallLeftTime() {
        room.callLeftTime = 0;
        refreshSettleView();
    }

    /**
     * hasReceiveChangeDollIq is set so the shared state treats the room as changed.
     */
    private void showReserveCannotPlay() {
        MyContext.gameState.clearLiveInfo();
        MyContext.gameState.hasReceiveChangeDollIq = true;

        if (messageDialog != null) {
            messageDialog.dismissAllowingStateLoss();
        }

        DialogFragment nextDollChangeDialog = ((BaseActivity) fragmentActivity).nextDollChangeDialog;
        if (nextDollChangeDialog != null) {
            nextDollChangeDialog.dismissAllowingStateLoss();
        }

        // The host's dialog is kept in nextUserDialog, and its dismiss listener clears the field.
        nextUserDialog = ((BaseActivity) fragmentActivity).showReserveCannotPlayDialog(null, true, true);

        nextUserDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                nextUserDialog = null;

            }
        });

    }

    /**
     * Every release sends ButtonRelease, which control sends only while a flow key exists.
     */
    private void onButtonRelease(View v) {
        lastActionTime = SystemClock.elapsedRealtime();
        lastTouchId = v.getId();
        updateControlButton(v, MotionEvent.ACTION_UP);
        control("ButtonRelease");
    }


    /**
     * Live info with status 2 for this room; the dollId string must be numeric.
     */
    private WaWaListInfo buildListInfo() {
        WaWaListInfo listInfo = new WaWaListInfo();
        listInfo.dollId = Integer.parseInt(infos.roomInfo.dollId);
        listInfo.roomId = infos.roomInfo.roomId;
        listInfo.machineId = infos.roomInfo.machineId;
        listInfo.setStatus(2);
        return listInfo;
    }


    /**
     * RTT of 0–100 ms is green, 101–300 yellow, and anything else, negative values included, red;
     * 250 ms logs yellow.
     */
    private void logNetworkQuality(TRTCStatistics statistics) {

        int rtt = statistics.getRtt();
        String status;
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

    /**
     * Playing shows the gaming badge and its animation; not playing cancels it and resets the
     * badge text.
     */
    private void showGamingState(boolean playing) {
        if (playing) {
            show(clPeople);
            lottieGame.playAnimation();
        } else {
            lottieGame.cancelAnimation();
            stGaming.setText("游戏中");
            hide(clPeople);
        }

        // The tips are dimmed to 0.55 alpha while this user's game is on.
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
        // Sounds play only with music enabled; an asset or player error is printed and that sound
        // is skipped.
        if (!musicEnabled) {
            return;
        }
        if (effectPlayer == null) {
            effectPlayer = new MediaPlayer();
        }
        // type must be 0 to 4, the indexes of soundFiles.
        String fileName = soundFiles[type];
        AssetFileDescriptor fd = null;
        try {
            fd = App.mContext.getResources().getAssets().openFd(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset lets a reused player accept a new data source.
        if (effectPlayer != null) {
            effectPlayer.reset();
        }
        try {
            effectPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            effectPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Playback starts when asynchronous preparation finishes, at half volume.
            effectPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    effectPlayer.start();
                    effectPlayer.setVolume(0.5f, 0.5f);
                }
            });
            effectPlayer.prepareAsync();
            // On completion the player is released and nulled, so the next effect builds a fresh
            // one.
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


    /**
     * true switches to the waiting text at dimension sr; false makes the view invisible and
     * restores "30s" at dimension vu.
     */
    private void showCatchEndTip(boolean show) {
        if (tvCatchEnd == null) {
            return;
        }
        if (show) {
            show(tvCatchEnd);
            tvCatchEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.mContext.getResources().getDimension(R.dimen.sr));
            tvCatchEnd.setText("等待游戏结果...");
        } else {
            invisiable(tvCatchEnd);
            tvCatchEnd.setText("30s");
            tvCatchEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.mContext.getResources().getDimension(R.dimen.vu));
        }
    }

    /**
     * Gives up the machine on the server; the reply is ignored and shows no toast.
     */
    private void giveUpDoll() {
        App.retrofit.create(DollService.class).giveUp(room.machineId).enqueue(
                new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<GiveUpKeepEntity> result, int type) {

                    }
                }.acceptNullData(true).showToast(false));
    }


    /**
     * The button state follows the music flag even when nothing is started.
     */
    private void playBgm() {

        ivMusic.setSelected(musicEnabled);
        // A paused player is resumed instead of reloaded.
        if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
            bgmPlayer.start();
            return;
        }
        if (bgmPlayer == null) {
            bgmPlayer = new MediaPlayer();
        }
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
            // Each completed play releases the player, counts the loop and calls playBgm again,
            // which builds a new player, so the track loops until music is turned off or the
            // fragment stops.
            bgmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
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

    /**
     * An empty notice hides the bar even when show is true.
     */
    private void showAddress(boolean show) {
        if (show) {
            if (TextUtils.isEmpty(room.userAddrNotice)) {
                hide(clAddress, vAddressStub);
            } else {
                Object tag = clAddress.getTag();
                // A missing tag means the first show, which records true; a false tag set by the
                // close button keeps the bar hidden.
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

    /**
     * Clears the temporary order ids before giving up; a successful reply passes its data to
     * handleComeAgain.
     */
    private void giveUpAndComeAgain() {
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


    /**
     * The host replacement runs first so gameSid uses the configured IP; without sid1 nothing
     * plays.
     */
    private void startLivePlayer() {

        replaceRtmpDnsInGameSid();
        if (infos == null || TextUtils.isEmpty(infos.roomInfo.sid1)) {
            return;
        }
        String sid;
        // gameSid is used while the user's own game is on and falls back to sid1 when empty.
        if (infos.isGaming()) {
            sid = infos.roomInfo.gameSid;
        } else {
            sid = infos.roomInfo.sid1;
        }

        if (TextUtils.isEmpty(sid)) {
            sid = infos.roomInfo.sid1;
        }

        // A playing stream, reported as 1, is stopped before the new one starts.
        if (livePlayer.isPlaying() == 1) {
            livePlayer.stopPlay();
        }

        livePlayer.startLivePlay(sid);
    }

    /**
     * Starts the round with the default wait of 10.
     */
    void onTurnToPlay() {
        LogUtil.dx("轮到上场弹窗-开始游戏");
        sendStartGameIq(10L);
    }

    /**
     * Sends a direction, catch or release command for the current flow.
     */
    public void control(String cmd) {
        String flowKey = mState.getFlowKey(mState.gameInfo);
        // A missing or "0" flow key drops the command, so nothing is sent outside a live round.
        if (TextUtils.isEmpty(flowKey) || TextUtils.equals(flowKey, "0")) {
            LogUtil.dx("游戏指令flowInfo 为空");
            return;
        }
        String id = APPUtils.getRandomCharAndNumr(8);
        // The IQ is built by string concatenation; for example MoveLeft during flow F1 sends req
        // MoveLeft with flow F1 to machineId@doll.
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

    /**
     * Called by the catch button and by the play timer.
     */
    public void finishCatch(boolean autoGame) {

        // The status becomes CATCHING only when a flow key exists; the Catch command is sent in
        // either case.
        if (mState.gameInfo != null && !TextUtils.isEmpty(mState.getFlowKey(mState.gameInfo))) {
            mState.setStatus(GameState.GameStatus.CATCHING);
            LogUtil.dx(String.format("是否为自动下抓：%s。有局号，改变状态为CATCHING", autoGame ? "是" : "否"));
        }

        control("Catch");
        playEffectSound(1);
        showCatchEndTip(true);
        canPlay = true;
        catchCount = 0;
        // The HTTP poll starts 10 s later unless one is already pending, so a lost IM result is
        // still fetched; catchCount was reset just above.
        if (!fragmentActivity.isFinishing() && !handler.hasMessages(msgFlow)) {
            handler.sendEmptyMessageDelayed(msgFlow, 10000);
        }

        // Cancelling the timer ensures a manual drop is not followed by an automatic one.
        stopPlayTimer();
    }

    //放弃娃娃机返回  消息
    public void handleComeAgain(GiveUpKeepEntity data) {


        // During play the give-up reply is ignored.
        if (mState.isPlaying()) {
            return;
        }

        isStreamReady = false;


        updateReadyGoColor(false);
        // Reservations by others leave the user watching with a disabled button; no reservations
        // make the room playable. A null reply keeps the current state.
        if (data != null) {
            if (data.subscribeNum > 0) {//有人预约
                updateCanPlay(false);
                mState.setStatus(GameState.GameStatus.WATCH);
            } else {
                updateCanPlay(true);
                mState.setStatus(GameState.GameStatus.IDLE);
            }
        }

        refreshRoomState();

        switchBottomPanel(true);
        showGamingState(false);

        // A cached flow means the user played here, so the put state is cleared and the settle
        // view redrawn.
        if (!TextUtils.isEmpty(cacheLogFlow)) {
            room.isPutDoll = 0;
            refreshSettleView();
        }
    }

    private boolean hasPendingTip;

    @OnClick({2131296786, 2131297169, 2131296842, 2131296772, 2131296470, 2131297371, 2131296797, 2131296508,
            2131296889, 2131296858, 2131296476, 2131296766, 2131296894, 2131296501, 2131296521, 2131296835, 2131296813,
            2131296775, 2131296370, 2131297722, 2131296865, 2131296767, 2131296816})
    @Optional
    public void onViewClicked(View v) {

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
            // The free red packet opens only before play and while no free-purchase dialog exists.
            case R.id.of:
                if (!mState.isAtLeast(GameState.GameStatus.PLAY)) {
                    if (purchaseFavor != null && freePurchaseDialog == null) {
                        freePurchaseDialog = FreePurchaseDialog.newInstance(purchaseFavor);
                        freePurchaseDialog.showAllowingLoss(getChildFragmentManager(), null);
                    }
                    playEffectSound(0);
                }
                break;
            case R.id.gi:
                // The limited-time dialog opens only when the tag holds an entity, which
                // handleTimeOutData stores.
                if (consLimitBuy.getTag() instanceof TimeOutEntity) {
                    LimitTimeLiveRoomDialog.newInstance((TimeOutEntity) consLimitBuy.getTag()).showAllowingLoss(getChildFragmentManager(), "");
                }
                playEffectSound(0);
                break;
            case R.id.p2:
                // countDownTimer exists only when the limited-buy data had a countdown.
                if (countDownTimer != null) countDownTimer.cancel();
                consLimitBuy.setVisibility(View.INVISIBLE);
                break;
            // The settle clock ignores clicks while counting or while the lock tip is shown.
            case R.id.g6:
                if (settleClock.isCounting() || ivLock.getVisibility() == View.VISIBLE) {
                    break;
                }
                showCallDialog();
                break;
            // Ignored during play; presses within 1000 ms of the last one are dropped.
            case R.id.f_:
                if (mState.isPlaying()) {
                    return;
                }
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
            // hasPendingTip is true only after showEnterRoom's first pass, so clicks before the
            // room is drawn are ignored.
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
            // Expanding shows the menu items and, when allowed, the tutorial; collapsing hides the
            // items and the tutorial.
            case R.id.a3p:
                isMenuExpanded = !isMenuExpanded;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) svMenuDown.getLayoutParams();
                if (isMenuExpanded) {
                    show(ivMusic, ivCollection, ivApply, ivPlayRule, clMenu);
                    showTutorialIfNeeded();
                    ivMenuDown.setImageResource(R.drawable.m8);
                } else {
                    hide(ivMusic, ivCollection, ivApply, ivPlayRule, ivTutorial);
                    ivMenuDown.setImageResource(R.drawable.m7);
                }
                svMenuDown.setLayoutParams(layoutParams);
                // showEnterRoom's first pass clicks this view while hasPendingTip is still false,
                // so that programmatic click plays no sound.
                if (hasPendingTip) {
                    playEffectSound(0);
                }
                break;

            case R.id.qi:
                if (room == null || room.playTutorial == null) {
                    return;
                }
                // A video tutorial is opened in the tutorial screen, and a relative path is
                // prefixed with App.LOADIMAGE_URL; otherwise the configured URL opens.
                if (!TextUtils.isEmpty(room.playTutorial.video)) {
                    String videoUrl = room.playTutorial.video;
                    if (!videoUrl.startsWith("http")) {
                        videoUrl = App.LOADIMAGE_URL + videoUrl;
                    }
                    GameTutorialActivity.start(getContext(), videoUrl);
                } else if (!TextUtils.isEmpty(room.playTutorial.url)) {
                    APPUtils.dealUrl(getContext(), room.playTutorial.url);
                } else {
                    // Without video or URL a play-instruction page for this room is opened, with
                    // the host chosen by AppConfig.environment.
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

            // dollType 2 rooms cannot appeal.
            case R.id.nb:
                if (room != null && room.dollType == 2) {
                    ToastUtil.show("体验机器不支持申诉");
                    return;
                }
                // During play: a "0" flow is ignored, a flow already appealed shows a toast,
                // presses within 1 s are dropped, and the appeal catalog is fetched; outside play
                // the appeal page opens.
                String flowKey = mState.getFlowKey(mState.gameInfo);
                if (mState.isPlaying()) {
                    if (TextUtils.equals(flowKey, "0")) {
                        break;
                    }

                    // appealedFlow is compared with the current flow so each round is appealed at
                    // most once.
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

            // catchType 6 opens the draw dialog, a mix room without auto select the style list,
            // and anything else the doll details.
            case R.id.f4:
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

            // The false tag keeps the welfare entry hidden on later setWelfareVisible(true) calls.
            case R.id.qn:
                clWelfare.setTag(false);
                setWelfareVisible(false);
                break;

            default:
                break;
        }
    }

    /**
     * When the machine-down tip is visible the machine is given up and the offline dialog replaces
     * all other handling.
     */
    @Override
    public void onClickLeftBtn(int type, DialogFragment dialog) {
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            refreshGameUi();
            return;
        }

        // The success dialog's state chooses one follow-up: switch to a free room, fly a chip,
        // open the order page, or ask for a style.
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
                // composeChip runs through the gameMode message, 400 ms later when a cover exists
                // and immediately otherwise.
                if (!TextUtils.isEmpty(dollCoverUrl)) {
                    handler.sendEmptyMessageDelayed(gameMode, 400);
                } else {
                    handler.sendEmptyMessageDelayed(gameMode, 0);
                }
            } else if (successFailDialog.getCloseCode() == 1) {
                MiniManager.getInstance().openUniToPath("pages/loading/index?path=subOrder");
            } else if (successFailDialog.getDialogType() == 6) {
                // The style prompt appears only when no style list is open and no style has been
                // chosen.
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
        // After any follow-up the room returns to idle: the local game info is cleared, the
        // ordinary stream plays and the start panel, address bar and welfare entry come back.
        isGiftSelected = false;
        bajiBeginDialog = null;
        bajiSuccessDialog = null;
        clearSelection();
        restartLivePlay(false);
        showTutorialIfNeeded();
        resetGame();
        setPlayingViews(false);
        showAddress(true);
        setWelfareVisible(true);

        // type 1 also requests the catch-fail ad.
        if (type == 1) {
            showCatchFailAd();
        }
        LogUtil.dx("onClickLeftBtn giveUpKeep");
    }

    /**
     * The machine-down case is handled first, as in onClickLeftBtn.
     */
    @Override
    public void onClickRightBtn(int type, DialogFragment dialog) {
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            refreshGameUi();
            return;
        }

        // 999 shares the result, 5 opens the hold-machine purchase, 6 opens the style list, and
        // any other value starts the next round.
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
            showBajiCountdown(0);
        } else if (type == 6) {
            if (isGiftSelected) {
                ToastUtil.show("您已选款成功，无需再次选款");
                return;
            }
            // The style list is bound to this result's catch id; its dismiss clears
            // giftListDialog.
            giftListDialog = GiftListDialog.newInstance(room.dollId, false, gameResult.hit.catchId);
            giftListDialog.setOnDismissListening(this::onGiftDismiss);
            giftListDialog.showAllowingLoss(getChildFragmentManager(), null);
        } else {
            LogUtil.dx("结果弹窗-开始游戏");
            // After a chip win the next round starts only when the chip flight has finished.
            if (successFailDialog != null && successFailDialog.isSuccessChip) {
                clearSelection();
                composeChip(new IChipComposeListener() {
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

    /**
     * Registers for EventBus events and binds mState before any other lifecycle callback uses
     * them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.dx("channel 直播间被创建" + (savedInstanceState != null));
        EventBus.getDefault().register(this);
        // mState and MyContext.gameState are the same object, so state changes here are seen
        // everywhere else in the app.
        mState = MyContext.gameState;
    }

    /**
     * Saves the red packet while seconds remain, before stopCountdown cancels the timer.
     */
    @Override
    public void onDestroy() {
        // localTime above 0 is saved as JSON for restorePurchaseFavor on the next entry.
        if (purchaseFavor != null && purchaseFavor.localTime > 0) {
            MMKV.defaultMMKV().encode("tiyanji_hb" + Account.curUid(), JSON.toJSONString(purchaseFavor));
        }
        stopCountdown();
        LogUtil.dx("channel  直播间开始销毁");
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        livePlayer.stopPlay();
        txVideoView.onDestroy();
        releaseDialogs();
        dismissDialogs();
        // The static hold-machine list is released with the fragment.
        data = null;
        EventBus.getDefault().unregister(this);
        try {
            releaseIm();
            releaseMediaPlayers();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Removes every pending message and runnable on both handlers, ending the ping, poll, chip
        // and audience loops.
        handler.removeCallbacksAndMessages(null);
        refreshHandler.removeCallbacksAndMessages(null);
        Glide.get(fragmentActivity).clearMemory();
        super.onDestroy();
    }


    /**
     * Any Query message cancels the pending countdownLimit IM start.
     */
    public void onEventMainThread(Query query) {
        handler.removeMessages(countdownLimit);
    }

    /**
     * isResume follows the resumed state.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * An order-processing dialog left open is closed on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (easyDialog != null && easyDialog.isShowing()) {
            easyDialog.dismissDialog();
        }
        isResume = true;
        // -1 passes no remaining time; a pending shouldWait makes this call return without a
        // dialog.
        showBajiQueryDialog(-1);
    }

    /**
     * Starts music and resumes the video, except on the first start when initData already began
     * the stream.
     */
    @Override
    public void onStart() {
        super.onStart();
        hasVideoStarted = true;
        if (musicEnabled) {
            playBgm();
        }
        // The first onStart skips resuming, and afterwards every start resumes.
        if (!hasPendingLoad) {
            setVideoPaused(false);
        }
        hasPendingLoad = false;
    }

    /**
     * Video pauses and music pauses while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();

        hasVideoStarted = false;
        setVideoPaused(true);
        if (musicEnabled) {
            if (bgmPlayer != null && bgmPlayer.isPlaying()) {
                bgmPlayer.pause();
            }
        }
    }


    /**
     * Handles the five control buttons registered in initViews.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // On a press the time since the last release decides whether this is a repeat to drop.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long current = SystemClock.elapsedRealtime();
            long d = current - lastActionTime;
            LogUtil.d("channel:" + d);

            // ignore a repeated press on the same button within 10 ms
            if (lastTouchId == view.getId() && d <= 10) {
                LogUtil.dx("channel:被阻断了:" + lastTouchId + "--" + d);
                return false;
            }

            // The pressed state is set on every accepted press, even when no command follows.
            updateControlButton(view, 0);

            switch (view.getId()) {
                case R.id.nm:
                    playEffectSound(0);
                    control("MoveDown");
                    break;
                case R.id.oj:
                    // The catch button is ignored without network or an IM connection, so no Catch
                    // is sent that cannot arrive.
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
        // Returning true keeps receiving the rest of the gesture; only the dropped repeat returns
        // false.
        return true;
    }

    private String catchId;
    private boolean dollPreviewShown;//判断DollPreview是否在当前房间显示过
    /**
     * Milliseconds for the next play timer; showEnterRoom's status 3 sets it from the server and
     * the start handler resets it to playDuration after use.
     */
    private long leftTime = playDuration;//倒计时

    /**
     * Draws the room from infos and restores the user's game according to infos.user.status; it
     * runs from initData and again after reqEnterRoom.
     */
    public void showEnterRoom() {
        replaceRtmpDnsInGameSid();

        EnterRoomInfo.RoomInfo info = infos.roomInfo;

        room = info;
        // consecutiveCount is the total minus keepTipNum; total 10 and keepTipNum 3 give 7.
        App.myAccount.data.switchData.consecutiveCount = room.totalTradingValue - App.myAccount.data.switchData.keepTipNum;
        // The first pass only: updates the balance, refreshes the collect view, adds the footer
        // for videoType 0 and places the catch layout child.
        if (!hasPendingTip) {
            App.myAccount.data.amount = infos.user.amount;
            // 初始化并添加CatchLayoutFragment
            // 检查Activity状态
            if (isAdded()) {
                initLiveViews();
                if (room.videoType == 0) {
                    ((WaWaLiveRoomActivity) fragmentActivity).addFooter();
                }
                // The catch layout replaces whatever sat in frameCatch, so a repeated first pass
                // keeps one instance.
                catchLayoutFragment = CatchLayoutFragment.newInstance();
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.l5, catchLayoutFragment, "catch")
                        .commitAllowingStateLoss();
            }
        }

        ImageUtil.loadInto(this, room.icon, civImg);
        // The cover falls back to the icon when empty.
        dollCoverUrl = TextUtils.isEmpty(room.dollCover) ? room.icon : room.dollCover;

        MyContext.gameState.roomId = room.roomId;
        MyContext.gameState.dollId = room.dollId;
        // The shake-paws flag adds a leading drawable to the room number.
        tvRoomNum.setCompoundDrawablesWithIntrinsicBounds(
                room.shakePaws == 1 ? App.mContext.getResources().getDrawable(R.drawable.ux) : null, null, null, null);
        tvRoomNum.setText(String.format("No.%s", room.machineId));
        fetchChipCount();

        tvDollName.setText(room.name);
        if (room.dollType == 2) {
            room.price = "0";
        }

        if (room.isMix == 1) {
            stXkj.setText(room.mixDollNum + "款随意挑");
        } else {
            stXkj.setText(String.format("%d件包邮", room.postageNum));
        }

        // The guarantee window shows in the room only when a total exists and the position string
        // contains "2".
        if (room.totalTradingValue > 0 && room.guaranteedDisplayPosition.contains("2")) {
            show(baoClipWindow);
            if (infos.gamers != null && TextUtils.equals(infos.gamers.username, App.myAccount.data.userId)) {
                String baoClip = App.myAccount.data.switchData.guaranteedWinAlias.replace("{x}", "");
                baoClip = baoClip + "：" + room.currentTradingValue + "/" + room.totalTradingValue;
                tvBaoJia.setText(baoClip);
                // The bar shows a percentage, so 3 out of 10 gives 30.
                progressText.setProgress((int) (room.currentTradingValue * 100.0F / room.totalTradingValue));
            } else {
                refreshBaoClipWindow();
            }
        } else {
            hide(baoClipWindow);
        }

        // The room is posted sticky so subscribers registered later still receive it.
        EventBus.getDefault().postSticky(room);

        showAnnounce();
        refreshPrice(room.isPutDoll);
        tvPoint.setText(String.format("可兑%s积分", room.score));

        // A rank of 0 or more shows the queue image with the rank.
        showSubscribeRank(infos.user.subscribeRank);
        tvYue.setText(APPUtils.showBiCoinNum(infos.user.amount));
        tvCoin.setText("余额：" + APPUtils.showBiCoinNum(infos.user.amount));
        if (!TextUtils.isEmpty(room.tips)) {
            show(stSummerTips);
            stSummerTips.setText(room.tips);
        } else {
            hide(stSummerTips);
        }

        if (infos.user.reviveAmount == 0) {
            hide(tvRevive);
        } else {
            show(tvRevive);
            tvRevive.setText(App.mContext.getString(R.string.nf, infos.user.reviveAmount));
        }
        // 显示正在游戏中的玩家信息
        if (infos.gamers != null) {
            showGamingState(true);
            ImageUtil.loadImg(cvAvatar, infos.gamers.avatar);
            tvPeopleName.setText(
                    APPUtils.handUserNick(infos.gamers.username
                            + "@mk", infos.gamers.nick));
        } else {
            showGamingState(false);
        }
        // Status 0 idles, 1 and 2 watch, 3 resumes a running round, 4 and 5 wait for a result, 5
        // or 6 with autoStart start at once, 7 resumes a hold-machine order, and 8 the small
        // offer.
        int status = infos.user.status;

        // 根据状态进行处理
        if (status == 0) {
            // Status 0 puts the room into the idle layout.
            resetGame();
        } else if (status == 1) {
            updateCanPlay(false);
            mState.setStatus(GameState.GameStatus.WATCH);
        } else if (status == 2) {
            updateCanPlay(false);
            mState.setStatus(GameState.GameStatus.WATCH);
            refreshRoomState();
        } else if (status == 3) {
            // A running round is resumed by building a "result" start IQ from the enter-room data
            // and passing it to the start handler, which redraws the play views and starts the
            // timer.
            if (!mState.isAtLeast(GameState.GameStatus.PLAY)) {
                switchBottomPanel(false);

                GameStartSendIq iq = new GameStartSendIq();
                iq.roomid = room.roomId;
                iq.dollId = room.dollId;
                iq.query = new GameStartQuery();
                iq.query.flow = infos.user.flow;
                iq.query.guaranteeCatch = new GameStartSendIq.GuaranteeCatch();
                iq.query.guaranteeCatch.currentTradingValue = room.currentTradingValue + "";
                iq.query.guaranteeCatch.totalTradingValue = room.totalTradingValue + "";
                iq.type = "result";
                iq.query.callMachineLeftTime = room.callLeftTime;
                iq.query.putTargetNum = room.putTargetNum;
                iq.query.putCurrentNum = room.putCurrentNum;
                iq.query.showFwIcon = room.showFwIcon;
                iq.query.isPutDoll = room.isPutDoll;
                // The timer uses the server's remaining seconds; 18 becomes an 18 000 ms timer,
                // and 0 shows the waiting text.
                leftTime = infos.user.leftTime * 1000L;
                if (infos.user.leftTime == 0) {
                    showCatchEndTip(true);//倒计时结束
                }
                // The start handler takes its success branch because the type is "result".
                onEventMainThread(iq);

                // Logs type 24 under the resumed flow.
                sendRetry(infos.user.flow);
            }
        } else if (status == 4 || status == 5) {
            // Status 5 with autoStart resumes through startByAdmin; otherwise the room waits for
            // the result.
            if (status == 5 && infos.autoStart) {
                startByAdmin();
            } else {
                prepareGameView();
                switchBottomPanel(false);

                mState.setStatus(GameState.GameStatus.CATCHING);
                showCatchEndTip(true);
                // A result dialog already on screen moves the state to RESULT; otherwise the flow
                // is cached and the result polled.
                if (isResultHandled()) {
                    mState.setStatus(GameState.GameStatus.RESULT);
                } else {
                    cacheLogFlow = infos.user.flow;
                    mState.setFlowKey(mState.gameInfo, cacheLogFlow);
                    requestGameResult(infos.user.flow);//请求结果
                }
            }
        } else if (status == 6) {
            // Status 6 starts only with autoStart; otherwise an open next-user dialog stops the
            // rest of this method.
            if (infos.autoStart) {
                startByAdmin();
            } else {
                if (nextUserDialog != null) {
                    return;
                }

            }
        } else if (status == 7) {
            // After a hold-machine success the rest of the method is skipped.
            if (mState.status == GameState.GameStatus.BAJIRESULT) {
                return;
            }
            prepareGameView();
            mState.setStatus(GameState.GameStatus.BAJI);
            // The flow comes from the enter-room data, or from the stored flow key when that is
            // empty.
            cacheLogFlow = TextUtils.isEmpty(infos.user.flow) ? mState.getFlowKey(mState.gameInfo) : infos.user.flow;
            handleBajiOrder(infos.user.holdMachineType, infos.user.orderId, infos.user.leftTime);
        } else if (status == 8) {
            // A start just clicked returns early so the small offer does not cover it.
            if (mState.isJustClickStarting()) {
                return;
            }
            prepareGameView();
            startSmallBaji(infos.user.leftTime);
        }

        // Watching always ends on the start panel.
        if (mState.isWatching()) {
            switchBottomPanel(true);
        }
        refreshPlayPanel();

        // The first pass also expands the menu and shows the one-time intro dialogs.
        if (!hasPendingTip) {
            svMenuDown.performClick();
            // Intro dialogs and the grab icon are handled only while no round of this user is
            // running.
            if (status < 3) {
                if (room.catchType == 6) {
                    FanShangDialog.newInstance(room).showAllowingLoss(getChildFragmentManager(), null);
                } else if (room.catchType == 7) {
                    // 每个用户每天只提示一次
                    String today = TransitionTime.formartTime(System.currentTimeMillis());
                    // The chip tip shows once per user per day; the key is written false before
                    // showing.
                    if (MMKV.defaultMMKV().decodeBool("chipTip" + today + App.myAccount.data.userId, true)) {
                        MMKV.defaultMMKV().encode("chipTip" + today + App.myAccount.data.userId, false);
                        MessageDialog.newComposeDoll()
                                .showAllowingLoss(getChildFragmentManager(), null);
                    }
                } else if (room.isMix == 1 && TextUtils.equals(MMKV.defaultMMKV().decodeString("isShowMixTipGuide_"
                        + App.myAccount.data.userId, "0"), "0")) {
                    MMKV.defaultMMKV().encode("isShowMixTipGuide_" + App.myAccount.data.userId, "1");
                    MessageDialog.newCleanIns()
                            .setTitle("温馨提示")
                            .setCloseShow(false).setMsg(getString(R.string.p0))
                            .singleButton().setButton("", "我知道了")
                            .showAllowingLoss(getChildFragmentManager(), null);
                }
                if (room.isGrab == 1) {
                    show(ivDz);
                } else {
                    hide(ivDz);
                }
            }
        }
        // autoStart is consumed so a later redraw does not start again.
        infos.autoStart = false;
        hasPendingTip = true;
        // Every call refreshes the limited-time purchase data.
        fetchTimeOutData();

        String imageUrl = TextUtils.isEmpty(room.dollCover) ? room.icon : room.dollCover;
        // The doll preview is added over the content once per fragment and only when no round is
        // running.
        if (!dollPreviewShown && !TextUtils.isEmpty(imageUrl) && status < 3) {
            DollPreview dollPreview = DollPreview.newInstance(room);
            ((BaseActivity) fragmentActivity).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, dollPreview)
                    .commitAllowingStateLoss();
            dollPreviewShown = true;
        }

        // The tutorial icon shows when a tutorial exists and the other conditions of
        // showTutorialIfNeeded hold.
        if (room.playTutorial != null) {
            showTutorialIfNeeded();
            Glide.with(WaWaFragment.this).load(R.drawable.uy).into(ivTutorial);
        } else {
            hide(ivTutorial);
        }
    }

    /**
     * Uploads one log line for the cached flow; the reply is ignored.
     */
    public void sendGameLog(int logType, String msg) {
        String flow = cacheLogFlow;
        if (!TextUtils.isEmpty(flow)) {
            App.retrofit.create(DollService.class).sendGameLog(flow, logType, msg)
                    .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> result, int errorCode) {

                        }
                    }.acceptNullData(true).showToast(false));
        }
    }

    /**
     * data must be non-null because its image is read.
     */
    public void showFsResultDialog(LotteryResultInfo data, int time, int tradingCatch) {
        if (successFailDialog == null) {
            successFailDialog = SuccessFailNewDialog.newInstance(0, (ITwoBtnClick2Listener) this);
            successFailDialog.setCatchType("6");
            successFailDialog.setLotteryResultInfo(data);
            successFailDialog.setDollImage(data.dollImg);
            successFailDialog.setLeftTime(time);
            successFailDialog.setTradingCatch(tradingCatch);
            successFailDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * A pending shouldWait swallows this one call and is cleared.
     */
    public void showBajiQueryDialog(long leftTime) {
        if (bajiResultInfo.shouldWait) {
            bajiResultInfo.shouldWait = false;
            return;
        }
        // With an order id: after the success message the order state is reset; otherwise the
        // processing dialog closes and the query dialog opens.
        if (!TextUtils.isEmpty(bajiResultInfo.bajiOrderId)) {
            // 已收到霸机IQ时复位结果；否则显示查询对话框
            if (hasReciveBajiIq) {
                resetBajiResult();
            } else {
                EasyDialog easyDialog = this.easyDialog;
                if (easyDialog != null && easyDialog.isShowing()) {
                    this.easyDialog.dismissDialog();
                }

                // 创建并显示查询对话框
                if (bajiQueryDialog == null) {
                    LogUtil.dx("出现：霸机查询蒙层");
                    bajiQueryDialog = BajiQueryDialog
                            .newInstance(String.join(",", bajiResultInfo.tempOrderId), leftTime, bajiResultInfo.needRectify);
                    bajiQueryDialog.setOnDismissListening(di -> resetBajiResult());
                    bajiQueryDialog.showAllowingLoss(getChildFragmentManager(), null);
                }
            }
        } else if (bajiQueryDialog != null) {
            bajiQueryDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Offers an invite or a recharge; both buttons and the close are logged.
     */
    public void showUnbalanceDialog() {
        MessageDialog.newInstance().setLayoutRes(R.layout.dd)
                .setMsg("连续抓取，会更容易抓中娃娃")
                .setButton("邀请免费玩", "立即充值")
                .setCloseShow(true)
                .setOnCancelListener(view -> onInviteClick(view))
                .setOnClickListener(view -> onRechargeClick(view))
                .setOnCloseListener(view -> onUnbalanceClose(view))
                .showAllowingLoss(getChildFragmentManager(), "");
        LogUtil.dx("弹出普通充值提示弹窗");
    }

    /**
     * The confirm button reserves; the dismiss listener clears messageDialog.
     */
    public void showReverseDialog() {
        (messageDialog = MessageDialog.newInstance().setTitle("您已预约了")
                .setMsg("预约新的娃娃会取消之前的预约哦~")
                .setButton("放弃预约", "确定预约")
                .setOnClickListener(view -> onReserveConfirmClick(view)))
                .setOnDismissListening(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        messageDialog = null;
                    }
                })
                .showAllowingLoss(getChildFragmentManager(), "");
    }

    /**
     * Adapts the plain Dialog callback by passing a placeholder DialogFragment.
     */
    @Override
    public void onClickLeftBtn(int type, Dialog dialog) {
        onClickLeftBtn(type, new DialogFragment());
    }

    /**
     * Ignored while playing; any next-doll dialog the host is showing is closed first.
     */
    public void onEventMainThread(NextDollChangeIq nextUserIq) {
        if (nextUserIq == null || mState.isPlaying()) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) fragmentActivity;
        if (baseActivity.nextDollChangeDialog != null) {
            baseActivity.nextDollChangeDialog.dismissAllowingStateLoss();
        }

        // req other than 0 marks the shared state as having received a change.
        if (nextUserIq.query.req != 0) MyContext.gameState.hasReceiveChangeDollIq = true;

        boolean isSameRoomDoll = true, isChangeDoll = false;
        // The same room and doll with a different changeDollId switches this room's doll; a
        // different room or doll marks the message as for another room.
        if (TextUtils.equals(nextUserIq.query.roomId, infos.roomInfo.roomId) && TextUtils.equals(nextUserIq.dollId, infos.roomInfo.dollId)) {
            if (!TextUtils.isEmpty(nextUserIq.query.changeDollId) && !TextUtils.equals(infos.roomInfo.dollId, nextUserIq.query.changeDollId)) {
                infos.roomInfo.dollId = nextUserIq.query.changeDollId;
                isChangeDoll = true;
                isSameRoomDoll = true;
            }
        } else {
            isSameRoomDoll = false;
        }

        // After a doll switch hasPendingTip is cleared, so the new room data runs showEnterRoom's
        // first pass again.
        if (isChangeDoll) {
            hasPendingTip = false;
            reqEnterRoom();
        }
        boolean showChangeDollTip = isSameRoomDoll && !isChangeDoll;
        // Only req values other than 0 and 1 are passed to the host's change dialog.
        if (nextUserIq.query.req != 0 && nextUserIq.query.req != 1) {
            baseActivity.showOtherChange(nextUserIq, isSameRoomDoll, showChangeDollTip);
        }
        LogUtil.dx(nextUserIq);
    }

    public void onEventMainThread(RoomReserveIq roomReserveIq) {
        TextUtils.equals(roomReserveIq.roomid, infos.roomInfo.roomId);
    }

    /**
     * Ignored for other rooms; a start in this room shows the gaming badge.
     */
    public void onEventMainThread(StartNoticeIq startNoticeIq) {
        if (!TextUtils.equals(startNoticeIq.roomid, infos.roomInfo.roomId)) {
            return;
        }
        showGamingState(true);

        gamingUser = startNoticeIq.query.gamingUser;


        if (gamingUser != null) {
            // Another player's start moves this user to WATCH and greys the button once; isPutDoll
            // 2 hides the settle clock.
            if (!TextUtils.equals(gamingUser.userid, App.myAccount.data.userId)) {
                if (!mState.isWatching()) {
                    updateCanPlay(false);
                }
                mState.setStatus(GameState.GameStatus.WATCH);

                if (room.isPutDoll == 2) {
                    handlePutDollWatching();
                }
            }

            if (TextUtils.isEmpty(gamingUser.avatar)) {
                cvAvatar.setImageResource(R.drawable.u9);
            } else {
                ImageUtil.loadImg(cvAvatar, gamingUser.avatar);
            }

            tvPeopleName.setText(APPUtils.handUserNick(gamingUser.userid + "@mk", gamingUser.nick));
        }
        LogUtil.dx(startNoticeIq);
    }

    /**
     * Messages for another room or doll are ignored.
     */
    public void onEventMainThread(GameResultIq gameResultIq) {
        if (gameResultIq == null || !TextUtils.equals(gameResultIq.hit.roomid, infos.roomInfo.roomId) || !TextUtils.equals(gameResultIq.hit.dollId, infos.roomInfo.dollId)) {
            return;
        }

        // An arriving result cancels the pending HTTP poll.
        handler.removeMessages(msgFlow);

        // When a flow key is stored, only the result of that flow is accepted.
        String saveFlow = mState.getFlowKey(mState.gameInfo);
        if (!TextUtils.isEmpty(saveFlow)) {
            if (!TextUtils.equals(gameResultIq.flow, saveFlow)) {
                return;
            }
        }
        gameResult = gameResultIq;
        String userId = gameResultIq.hit.userid;
        boolean ret = gameResultIq.hit.ret;
        dollCoverUrl = gameResultIq.hit.dollicon;

        // This user's result is handled only while catching, so a second copy after the HTTP one
        // is dropped.
        if (TextUtils.equals(App.myAccount.data.userId, userId)) {
            catchId = gameResultIq.hit.catchId;
            // The catch id is stored first even when the result is then ignored.
            if (!mState.isCatching()) {
                return;
            }

            try {
                if (fragmentActivity instanceof WaWaLiveRoomActivity) {
                    MessageDialog messageDialog = ((WaWaLiveRoomActivity) fragmentActivity).messageDialog;
                    if (messageDialog != null && messageDialog.isVisible()) {
                        messageDialog.dismissAllowingStateLoss();
                    }
                }
                if (callDialog != null) {
                    callDialog.dismissAllowingStateLoss();
                }
                if (appealDialog != null) {
                    appealDialog.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Open dialogs from the round are closed before the result view appears.
            refreshBaoClipWindow();

            mState.setStatus(GameState.GameStatus.RESULT);
            showGamingState(false);
            showCatchEndTip(false);
            handleGameResult(ret);
            showBaoJiaProgress(false);
            //未中奖且非保夹时交给抓取布局展示结果
            if (!ret && gameResultIq.guaranteeCatch.tradingCatch != 1) {
                if (catchLayoutFragment != null) {
                    catchLayoutFragment.show(gameResultIq);
                }
            }
        } else if (catchLayoutFragment != null) {
            // Other players' results go only to the catch layout.
            catchLayoutFragment.show(gameResultIq); // 其他玩家的结果
        }

        LogUtil.dx(gameResultIq);
    }

    private final List<AudienceBaseInfo.AudienceUser> audienceUsers = new ArrayList<>();

    /**
     * Uploads the hold-machine record with channel code 0.
     */
    public void onEventMainThread(EventTypes.SendBajiLog sendBajiLog) {
        sendBajiLog(0);
    }

    public void onEventMainThread(EventTypes.SendGameLog eventLog) {
        sendGameLog(eventLog.logType, "");
    }

    /**
     * EVENT_ENTERROOM_AGAIN reloads the room data.
     */
    public void onEventMainThread(Integer integer) {
        if (integer.intValue() == MyConstants.EVENT_ENTERROOM_AGAIN) {
            reqEnterRoom();
        }
    }

    /**
     * Dispatches app events by their what code.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
        if (msgEvent.what == MyConstants.EVENT_NetWork_Change) {
            Boolean isNetFree = (Boolean) msgEvent.obj;
            // isImStarted takes the inverse of the network-free flag, so a false event followed by
            // a true one resumes the video.
            if (isImStarted && isNetFree) {
                setVideoPaused(false);
            }

            // The stored flag is set after the check, so one event is needed before resuming can
            // happen.
            isImStarted = !isNetFree;
        } else if (msgEvent.what == MyConstants.EVENT_BAJI_ORDER_HANDLER) {
            if (easyDialog != null && easyDialog.isShowing()) {
                easyDialog.dismissDialog();
            }

            // The processing dialog closes after 10 s through msgDismissDialog if nothing else
            // closes it.
            easyDialog = DialogUtils.showOrderHandler(fragmentActivity, "订单正在处理，请耐心等候");
            handler.sendEmptyMessageDelayed(msgDismissDialog, 10000L);
        } else if (msgEvent.what == MyConstants.EVENT_FLUSH_CHIP_COUNT) {
            fetchChipCount();
        } else if (msgEvent.what == MyConstants.EVENT_SELECT_FINISH) {
            if (successFailDialog != null) {
                isGiftSelected = true;
            }
        } else if (msgEvent.what == 2049) {
            loadMyLeBi();
        } else if (msgEvent.what == MyConstants.EVENT_REFRESH_HOME_LIMIT) {
            if (consLimitBuy.getVisibility() == View.VISIBLE) {
                if (countDownTimer != null) countDownTimer.cancel();
                consLimitBuy.setVisibility(View.INVISIBLE);
            }
        } else if (msgEvent.what == MyConstants.EVENT_CUCHONG_BAJI_SUCCESS) {
            firstGameData = null;
        } else if (msgEvent.what == MyConstants.EVENT_FREE_PURCHASE) {
            loadFreeHbState();
        } else if (msgEvent.what == MyConstants.EVENT_SHOW_FREE_PURCHASE_SUCCESS) {
            RegisterPaySuccessDialog.newInstance((RegisterPackage) msgEvent.obj).showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * The first message of a session updates the balance and closes the start dialogs.
     */
    public void onEventMainThread(HoldMachineContent holdMachineContent) {
        if (hasReciveBajiIq) {
            LogUtil.dx("已经霸机成功过了");
            return;
        }
        hasReciveBajiIq = true;
        // Posting 2049 refreshes the coin balance through loadMyLeBi.
        App.myAccount.data.amount = holdMachineContent.holdMachine.amount;

        tvYue.setText(APPUtils.showBiCoinNum(holdMachineContent.holdMachine.amount));
        EventBus.getDefault().post(MsgEvent.obtain(2049));
        dismissDialogs();

        // The success dialog appears only for a state at least BAJI, an effect other than "false"
        // and a positive leftTime.
        if (mState.isAtLeast(GameState.GameStatus.BAJI) && !TextUtils.equals(holdMachineContent.holdMachine.effect, "false")) {
            if (holdMachineContent.holdMachine.leftTime > 0) {
                showBajiSuccessDialog((int) holdMachineContent.holdMachine.leftTime);
            }
        }

        // firstGameData is cleared to null on event 2053 and is null until the first request
        // returns.
        if (firstGameData != null && firstGameData.isPromoteCharge()) {
            APPUtils.reportEvent("hold_newuser_button_succeeded");
        }
    }

    /**
     * type 0 comes from the limited-time flow and 1 from the free-room check; roomId carries the
     * date part of the key.
     */
    private void loadFastPurchase(int type, String roomId) {
        App.retrofit.create(DollService.class).fastPurchaseItem(1).enqueue(new Tcallback<BaseEntity<FastPurchaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<FastPurchaseInfo> result, int code) {
                if (code > 0) {
                    FastPurchaseInfo.FastAmountPriceVo vo = result.data.fastAmountPriceVo;
                    if (vo != null && vo.amountPrice != null && !vo.amountPrice.isEmpty()) {
                        // Nothing opens during play or while a charge dialog is already open.
                        if (mState.isAtLeast(GameState.GameStatus.PLAY) || fastChargeDialog != null || newUserQuickDialog != null)
                            return;
                        newUserQuickDialog = NewUserQuickDialog.newInstance(vo);
                        newUserQuickDialog.setOnDismissListening(di -> newUserQuickDialog = null);
                        newUserQuickDialog.showAllowingLoss(getChildFragmentManager(), null);
                        // Remember per user and room that the dialog was already shown
                        if (!TextUtils.isEmpty(roomId)) {
                            if (type == 0) {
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


    /**
     * The list shows at most three avatars plus a final entry carrying the total.
     */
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
                        // Five users with an audience of 12 give three avatars and a last entry
                        // showing 12.
                        if (list.size() > 3) {
                            List<AudienceBaseInfo.AudienceUser> base = list.subList(0, 3);
                            audienceUsers.addAll(base);
                        } else {
                            audienceUsers.addAll(list);
                        }
                    }

                    // Trailing entry carries the total audience count
                    AudienceBaseInfo.AudienceUser lastUser = new AudienceBaseInfo.AudienceUser();
                    lastUser.avatar = "-1";
                    lastUser.username = "" + count;
                    audienceUsers.add(lastUser);
                    // The adapter receives the same list object every time.
                    audienceAdapter.setNewData(audienceUsers);
                }
            }
        });
    }

    /**
     * Updates the stored balance, then redraws the balance texts directly.
     */
    private void loadMyLeBi() {
        App.retrofit.create(DollService.class).getMyLeBi().enqueue(new Tcallback<BaseEntity<MyLeBiBean.Data>>() {
            @Override
            public void onCallback(BaseEntity<MyLeBiBean.Data> result, int code) {
                if (code > 0) {
                    Account myAccount = App.myAccount;
                    myAccount.data.amount = result.data.coin;
                    onEventMainThread(myAccount);
                }
            }
        });
    }

    /**
     * A mini-program payment reloads the coin balance.
     */
    public void onEventMainThread(MiniPaySuccess retInstance) {
        loadMyLeBi();
    }

    /**
     * Outside play isPutDoll 2 is cleared and the settle view redrawn.
     */
    public void onEventMainThread(OnePutWawa event) {
        if (!mState.isPlaying()) {
            if (room.isPutDoll == 2) {
                room.isPutDoll = 0;
            }
            refreshSettleView();
        }
    }

    /**
     * An empty reverse message hides the machine-down tip; otherwise it shows with the text.
     */
    public void onEventMainThread(MachineErrorIq machineErrorIq) {
        if (!TextUtils.equals(machineErrorIq.roomid, infos.roomInfo.roomId)) return;
        if (TextUtils.isEmpty(machineErrorIq.query.reverseMsg)) {
            hide(tvMachineDownTip);
        } else {
            show(tvMachineDownTip);
            tvMachineDownTip.setText(machineErrorIq.query.reverseMsg);
        }
    }

    /**
     * Ignored for other rooms and during the user's own game.
     */
    public void onEventMainThread(GameStatusIq gameStatusIq) {
        if (!TextUtils.equals(gameStatusIq.roomid, infos.roomInfo.roomId)) return;
        // Resets the room to idle and shows the offline dialog when the machine-down tip is
        // visible.
        if (mState.isWholePlaying()) return;

        if (messageDialog != null) {
            messageDialog.dismissAllowingStateLoss();
        }
        isStreamReady = false;

        // Live info is cleared only when it belongs to this room.
        WaWaListInfo mLiveInfo = MyContext.gameState.liveInfo;
        if (mLiveInfo != null && TextUtils.equals(mLiveInfo.getRoomId(), gameStatusIq.roomid)) {
            MyContext.gameState.clearLiveInfo();
        }

        resetGame();
        refreshSettleView();
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            showMachineOfflineDialog();
        }
        LogUtil.dx(gameStatusIq);
    }

    /**
     * Handles the reply to a start request, or the synthetic reply from showEnterRoom; any
     * exception is only logged.
     */
    public void onEventMainThread(GameStartSendIq gameStartSendIq) {
        try {
            LogUtil.dx(gameStartSendIq);
            ((BaseActivity) fragmentActivity).dismissLoadingProgress();
            // The waiting views close before the room checks, so any reply ends the wait.
            cancelStartTimeout();

            // Replies for another room or doll are ignored.
            if (!TextUtils.equals(gameStartSendIq.roomid, infos.roomInfo.roomId) || !TextUtils.equals(gameStartSendIq.dollId, infos.roomInfo.dollId)) {
                return;
            }
            LogUtil.d("retro LOG:收到开始游戏Iq:" + TransitionTime.formartMillSecondTime(System.currentTimeMillis()));


            // Ignore a repeated start for the flow that is already running
            if (!TextUtils.isEmpty(gameStartSendIq.query.flow)) {
                // A repeated reply for the flow already running is ignored.
                if (TextUtils.equals(mState.getFlowKey(mState.gameInfo), gameStartSendIq.query.flow)) {
                    return;
                }
            }
            LogUtil.dx("游戏开始前,上一个状态为" + mState.status.toString());
            // An already running round ignores the reply.
            if (mState.isPlaying()) {
                return;
            }
            handler.removeMessages(countdownLimit);
            LogUtil.dx("view_button:接收到开始游戏成功，开始游戏按钮可以按，");
            // Type "result" means the start succeeded; any other type is an error with a code.
            if (TextUtils.equals(gameStartSendIq.type, "result")) {
                toggleCatchDollAnimation(false);
                handler.removeMessages(msgCheckFreeRoom);
                if(Account.isNewUser()) {
                    pendingRetry = R.drawable.e4;
                    MMKV.defaultMMKV().encode("user_qipao_tips" + Account.curUid(), false);
                    hide(ivQipao);
                }
                hide(ivTutorial);

                // The game stream plays and the host scrolls up to show it.
                restartLivePlay(true);
                ((WaWaLiveRoomActivity) fragmentActivity).scrollUp();

                if (!TextUtils.isEmpty(gameStartSendIq.query.reverseMsg)) {
                    ToastUtil.show(gameStartSendIq.query.reverseMsg);
                }

                LogUtil.i("retro LOG:显示按钮" + TransitionTime.formartMillSecondTime(System.currentTimeMillis()));
                releaseDialogs(); // the last round's result dialog goes, so this round's can show
                mState.setStatus(GameState.GameStatus.PLAY);
                setGameFlow(gameStartSendIq.query.flow);

                room.callLeftTime = gameStartSendIq.query.callMachineLeftTime;
                room.putTargetNum = gameStartSendIq.query.putTargetNum;
                room.putCurrentNum = gameStartSendIq.query.putCurrentNum;
                room.showFwIcon = gameStartSendIq.query.showFwIcon;
                // The settle values from the reply replace the room's, then the settle view is
                // redrawn.
                room.isPutDoll = gameStartSendIq.query.isPutDoll;
                refreshSettleView();
                showAddress(false);

                showBaoJiaProgress(true);
                // The catch button is disabled while the round runs.
                updateCanPlay(false);
                if (!TextUtils.isEmpty(gameStartSendIq.query.amount)) {
                    tvYue.setText(APPUtils.showBiCoinNum(gameStartSendIq.query.amount));
                    App.myAccount.data.amount = gameStartSendIq.query.amount;
                }
                tvCoin.setText("余额：" + APPUtils.showBiCoinNum(App.myAccount.data.amount));

                if (!"0".equals(gameStartSendIq.query.revive_amount) && !TextUtils.isEmpty(gameStartSendIq.query.revive_amount)) {
                    show(tvRevive);
                    tvRevive.setText(App.mContext.getString(R.string.uu, gameStartSendIq.query.revive_amount));
                } else {
                    hide(tvRevive);
                }

                switchBottomPanel(false);
                ivReadyGo.setVisibility(View.VISIBLE);
                // The ready image grows to three times its size in 1.5 s, then hides and resets
                // its scale.
                updateReadyGoColor(true);
                ViewPropertyAnimator pro = ivReadyGo.animate();
                pro.scaleX(3.0f).scaleY(3.0f).setDuration(1500).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ivReadyGo.setVisibility(View.GONE);
                        pro.scaleX(1.0f).scaleY(1.0f);
                    }
                }).start();

                // Any previous timer is cancelled before the new one starts from leftTime.
                stopPlayTimer();
                tvCatchEnd.setText(leftTime / 1000 + "s");
                this.timer = new PlayTimer(this.leftTime, 1000L);
                this.timer.start();
                // After the start leftTime goes back to 30 000 ms for later rounds.
                leftTime = playDuration;

                sendGameLog(2, "");

                try {
                    // The counts are integers; a parse error skips the guarantee display.
                    int total = Integer.parseInt(gameStartSendIq.query.guaranteeCatch.totalTradingValue);
                    int cur = Integer.parseInt(gameStartSendIq.query.guaranteeCatch.currentTradingValue);

                    if (total > 0) {
                        String title = App.myAccount.data.switchData.guaranteedWinAlias.replace("{x}", "") + "：" + cur + "/" + total;
                        progressText.setProgress((int) ((((cur * 100f)) / total)));
                        tvBaoJia.setText(title);

                        // The badge shows the current count once it reaches consecutiveCount; 7
                        // and 8 show it with 8.
                        if (room.consecutiveCount > 0 && Integer.parseInt(gameStartSendIq.query.guaranteeCatch.currentTradingValue) >= room.consecutiveCount) {
                            stGaming.setText(String.format("游戏中(%s)", gameStartSendIq.query.guaranteeCatch.currentTradingValue));
                        } else {
                            stGaming.setText("游戏中");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Posting the account refreshes the balance views subscribed to it.
                try {
                    EventBus.getDefault().post(App.myAccount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new EventTypes.ClearNavigation());
            } else {
                // A failed start returns to the ordinary stream and the idle views.
                restartLivePlay(false);
                GameStartError data = gameStartSendIq.error;
                switchBottomPanel(true);
                showTutorialIfNeeded();
                showBaoJiaProgress(false);
                showAddress(true);
                updateCanPlay(true);

                // A start just clicked falls back to IDLE.
                if (mState.isJustClickStarting()) {
                    mState.setStatus(GameState.GameStatus.IDLE);
                }

                if (null != data) {
                    String code = data.code;
                    // Error codes: 506 opens the daily charge, 536 the hold-machine dialog with
                    // 60, 537 the small offer with 60, 1317 the cannot-play dialog, 1304 the
                    // offline dialog, 1324 the stock-change dialog.
                    if (TextUtils.equals(code, "506")) {
                        LogUtil.dx("开始游戏iq：" + code);
                        showDailyCharge();
                        giveUpAndComeAgain();
                    } else if (TextUtils.equals(code, "536")) showBajiDialog(60);
                    else if (TextUtils.equals(code, "537")) startSmallBaji(60L);
                    else if (TextUtils.equals(code, "1317")) {
                        showReserveCannotPlay();
                        giveUpAndComeAgain();
                    } else if (TextUtils.equals(code, "1304")) {
                        refreshGameUi();
                    } else if (TextUtils.equals(code, "1324")) {
                        GameStartQuery query = gameStartSendIq.query;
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
                        // Other codes are shown and logged as type 30; 1305, 1302 and 1306 reload
                        // the room, anything else gives up the machine.
                        if(TextUtils.equals(code, "1305") || TextUtils.equals(code, "1302") || TextUtils.equals(code, "1306")) {
                            reqEnterRoom();
                        } else  {
                            giveUpDoll();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.dx(e.getMessage());
        }
    }

    /**
     * Every event gives up the machine first.
     */
    public void onEventMainThread(EventTypes.GiveUpKeep giveUpKeep) {
        giveUpAndComeAgain();
        // Code 8110 stops after giving up, with no record change or log upload.
        if (giveUpKeep.code == 8110) return;
        if (506 == giveUpKeep.code) {
            LogUtil.dx("onEventMainThread EventTypes.GiveUpKeep 的放弃");
            showDailyCharge();
        } else {
            // A record with marker 3 gains -3 unless -4 is present; otherwise -2 marks an
            // automatic give-up on timeout. [1, 2, 3] gains -3, and [1, 2] gains -2.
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
        // The code is passed as the channel type, which becomes the overtime dialog code.
        sendBajiLog(giveUpKeep.code);
    }

    /**
     * Redraws both balance texts from the stored amount.
     */
    public void onEventMainThread(Account account) {
        tvYue.setText(APPUtils.showBiCoinNum(App.myAccount.data.amount));
        tvCoin.setText("余额：" + APPUtils.showBiCoinNum(App.myAccount.data.amount));
    }

    /**
     * Only index 1 plays the side animations, from their first frame.
     */
    public void onEventMainThread(EventTypes.CatchDismiss event) {
        if (event.index == 1) {
            laLeft.cancelAnimation();
            laright.cancelAnimation();
            laLeft.setProgress(0.0f);
            laright.setProgress(0.0f);

            show(laLeft, laright);
            laLeft.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The listener removes itself so the next event attaches a fresh one.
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

    /**
     * Drops pendingTask from the restart runner.
     */
    private void removeRestartGameTask() {
        App.restartGameRunner.removeTask(pendingTask);
    }


    
    
    

    

    /**
     * Opens the draw and shows the result with a 10 s time.
     */
    private void handleFsTimeout(int stickerNum) {
        DollService dollService = App.retrofit.create(DollService.class);
        dollService.openLottery(infos.roomInfo.dollId).enqueue(new Tcallback<BaseEntity<LotteryResultInfo>>() {
            @Override
            public void onCallback(BaseEntity<LotteryResultInfo> baseEntity, int i) {
                if (i > 0) {
                    baseEntity.data.dollId = infos.roomInfo.dollId;
                    // The doll id is copied onto the result before it is displayed.
                    showFsResultDialog(baseEntity.data, 10, stickerNum);
                }
            }
        });
    }

    /**
     * Hides the settle clock while another player plays.
     */
    private void handlePutDollWatching() {
        hide(clockFrame);
    }

    /**
     * Stores the play type, then checks on disk whether its guide was shown.
     */
    private void initPlayState() {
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

    /**
     * catchType 5 with a queued user or an existing rank reserves at once; otherwise it asks to
     * replace the earlier reservation.
     */
    private void requestSubscribeRank() {
        DollService dollService = App.retrofit.create(DollService.class);
        dollService.reqSubscribeRankInfo().enqueue(new Tcallback<BaseEntity<YuyueInfo>>() {
            @Override
            public void onCallback(BaseEntity<YuyueInfo> baseEntity, int i) {
                if (i <= 0) return;
                // A failed request does nothing.
                if (room.catchType == 5) {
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

    /**
     * Any positive isPutDoll allows the settle view.
     */
    private boolean shouldShowSettle() {
        return this.room.isPutDoll > 0;
    }

    /**
     * Preloads the small hold-machine offer; a failed request leaves the field unchanged.
     */
    private void refreshPlayState() {
        DollService dollService = App.retrofit.create(DollService.class);
        dollService.reqSmallBajiItem(App.platForm).enqueue(new Tcallback<BaseEntity<FirstGameWindow.Data>>() {
            @Override
            public void onCallback(BaseEntity<FirstGameWindow.Data> baseEntity, int i) {
                if (i > 0)
                    firstGameData = baseEntity.data;
            }
        });
    }

    /**
     * A result dialog already exists when any of the three references is non-null.
     */
    private boolean isResultHandled() {
        return successFailDialog != null ||
                failDialog != null ||
                fanShangDialog != null;
    }

    private void onContinueBajiClick(View view) {
        continueBaji();
    }

    /**
     * Only logs the rest choice.
     */
    private static void onOvertimeCancel(View view) {
        LogUtil.dx("霸机超时提示弹窗：点击休息一下");
    }

    private void onSummonClick(View view) {
        showCallDialog();
    }

    private static void onCancelCall(String name, View view) {
        LogUtil.dx("召唤" + name + "弹窗：点击取消召唤");
    }

    private static void onNegativeClick(View view) {
        ToastUtil.show("选款成功，可前往我的娃娃列表查看");
    }

    /**
     * Adds pendingTask to the restart runner with the given delay.
     */
    private void startRestartGameTask(long time) {
        App.restartGameRunner.addTask(pendingTask, time);
    }

    private void onSelectGiftClick(View view) {
        GiftListDialog.newInstance(room.dollId, false, catchId).showAllowingLoss(getChildFragmentManager(), null);
    }

    private void onGiftDismiss(DialogInterface dialog) {
        giftListDialog = null;
    }

    private void updateCollectView() {
        ivCollection.setActivated(room.collectionDoll);
    }

    private static void onNextDollCancel(View view) {

    }

    private void onDismissResetBaji(DialogInterface dialog) {
        resetBajiResult();
    }

    private void onFastChargeDismiss(DialogInterface dialog) {
        fastChargeDialog = null;
    }

    /**
     * Shows the price per catch; a price of "20" shows 20 followed by the unit.
     */
    private void refreshPrice(int isPutDoll) {
        this.tvCatchCount.setText(String.format("%s金币/次", this.room.price));
    }

    private void onFanShangDismiss(DialogInterface dialog) {
        if (fanShangDialog.getCanClick()) handleFsTimeout(fanShangDialog.getTradingCatch()); // closed before its draw: drawn as at its timeout
        fanShangDialog = null;
    }

    private void onOfflineDialogCancel(View view) {
        fragmentActivity.finish();
    }

    private void onOfflineDialogConfirm(View view) {
        fragmentActivity.finish();
    }

    private void onReserveConfirmClick(View view) {
        onReserveClick();
    }

    private void clearSelection() {
        mState.clearLocalGameInfo();
    }

    /**
     * Reads the guide row on the disk IO thread.
     */
    private void loadPlayGuide() {
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PlayGuide userPlayRoom = AppDatabase.getInstance(App.mContext)
                        .playGuideDao().getUserPlayRoom(Account.curUid(), playType.playTypeId);
                // playShow other than 0 means the guide was shown and nothing more is done.
                if (userPlayRoom != null) {
                    if (userPlayRoom.playShow != 0) {
                        return;
                    }
                }

                // The guide shows only outside play with both images configured, then the row is
                // saved.
                if (!mState.isPlaying() && isAdded()) {
                    if (playType != null && !TextUtils.isEmpty(playType.bigGuideImg) &&
                            !TextUtils.isEmpty(playType.smallGuideImg))
                        PlayRoomGuideDialog.newInstance(playType).showAllowingLoss(getChildFragmentManager(), null);
                    savePlayGuide(userPlayRoom);
                }
            }
        });
    }

    /**
     * Flies a chip from off screen to the chip counter, bounces the counter, plays the chip
     * animation and adds one to the count.
     */
    private void composeChip(IChipComposeListener listener) {
        clChip.post(new Runnable() {
            @Override
            public void run() {
                // Positions are measured once: the start sits left of the screen by 17% of its
                // width and 20% of the width above the counter; the end is the chip image.
                if (endLocation == null) {
                    startLocation = new int[2];
                    clChip.getLocationOnScreen(startLocation);
                    // Negative x places the start left of the screen edge.
                    startLocation[0] = -((int) (App.screen_width * 0.17f));
                    startLocation[1] = (int) (startLocation[1] - App.screen_width * 0.2f);
                    endLocation = new int[2];
                    chipImg.getLocationOnScreen(endLocation);
                }
                final PointF end = new PointF(endLocation[0], endLocation[1]);
                final PointF start = new PointF(startLocation[0], startLocation[1]);
                float abs = (end.x - start.x) / 2;
                float abs1 = (end.y - start.y) / 2;
                // The curve's control point is half the difference between end and start.
                PointF c = new PointF(abs, abs1);

                // The animator runs from end to start along that curve.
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
                // The flight and shrink last 320 ms; the counter bounce that follows lasts 160 ms.
                animatorSet.setDuration(320);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (listener != null) {
                            listener.finished();
                        }

                        // The chip image is hidden and reset after the flight.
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
                                        lottieChip.setProgress(0f);
                                        lottieChip.removeAnimatorListener(this);
                                        // The count is read back from the "count/total" text, so
                                        // "3/5" becomes "4/5", and a full count starts the shake.
                                        String[] split = tvChipCount.getText().toString().split("/");
                                        int count = Integer.parseInt(split[0]);
                                        int total = Integer.parseInt(split[1]);
                                        count++;
                                        tvChipCount.setText(String.format("%d/%d", count, total));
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

                // A short alpha dip starts 280 ms in, near the end of the flight.
                ObjectAnimator delay = ObjectAnimator.ofFloat(chipImg, View.ALPHA, 1f, 0.8f).setDuration(40);
                delay.setStartDelay(280);
                delay.start();
            }
        });
    }

    private static void onUnbalanceClose(View view) {
        LogUtil.dx("普通充值提示弹窗：点击关闭");
    }

    private void onShowChange(boolean isShow) {

    }

    private void updateEmpty() {

    }

    private void loadFastPurchaseData() {
        MyContext.reqPayList(null);
    }

    /**
     * Only ACTION_DOWN, value 0, sets the pressed state.
     */
    private void updateControlButton(View sf, int action) {
        sf.setPressed(action == MotionEvent.ACTION_DOWN);
    }

    /**
     * Adapts the plain Dialog callback by passing a placeholder DialogFragment.
     */
    @Override
    public void onCLickRightBtn(int flag, Dialog dialog) {
        onClickRightBtn(flag, new DialogFragment());
    }

    public void onEventMainThread(com.talrera.bean.im.Message message) {
    }

    public void onEventMainThread(MixDollDetail.Data detail) {
    }


    @Override
    protected int setContentView() {
        return R.layout.fu;
    }

    /**
     * True when no red packet exists or 5 s or less remain.
     */
    public boolean shouldSaveTiYanNewPurchase() {
        return purchaseFavor == null || purchaseFavor.localTime <= 5;
    }

    private void continueBaji() {
        showBajiCountdown(0);
    }

    private void onTryNowClick(View view) {
        requestStartGame();
    }

    /** 首次进房（或换娃娃后）初始化直播区视图 */
    private void initLiveViews() {
        updateCollectView();
    }

    private void onGameStarting() {
        hide(ivTutorial);
    }

    /** 进房时自己的游戏仍在进行：收起地址栏和教程 */
    private void prepareGameView() {
        hide(ivTutorial);
        showAddress(false);
    }

    private void refreshPlayPanel() {
        refreshSettleView();
    }

    private void refreshReserveViews() {
        updateCanPlay(reserveCount == 0);
    }

    private void releaseIm() {
        handler.removeMessages(countdownLimit);
    }

    /**
     * Caches the flow and logs type 24.
     */
    private void sendRetry(String flow) {
        cacheLogFlow = flow;
        sendGameLog(24, "");
    }

    /**
     * Enables or disables all five control buttons together.
     */
    private void setGameButtonsEnabled(boolean enabled) {
        ivLeft.setEnabled(enabled);
        ivUp.setEnabled(enabled);
        ivRight.setEnabled(enabled);
        ivBottom.setEnabled(enabled);
        ivGo.setEnabled(enabled);
    }

    /**
     * Playing shows the control pad, otherwise the start panel.
     */
    private void setPlayingViews(boolean playing) {
        switchBottomPanel(!playing);
    }

    /** 保夹进度：guaranteedDisplayPosition 含 "1" 时游戏中显示，含 "2" 时房间内显示 */
    private void showBaoJiaProgress(boolean playing) {
        // Position "1,2" shows the window both in game and in the room.
        if (room.totalTradingValue > 0 && room.guaranteedDisplayPosition.contains(playing ? "1" : "2")) {
            show(baoClipWindow);
        } else {
            hide(baoClipWindow);
        }
    }

    /** 排名 >= 0 表示自己在预约队列中 */
    private void showSubscribeRank(int rank) {
        if (rank >= 0) {
            showQueueRank(rank);
        }
    }

    /** 抓取按钮上的排队名次，0 表示不显示 */
    private void updateRankView(int rank) {
        if (rank > 0) {
            show(stCatchCount);
            stCatchCount.setText(String.valueOf(rank));
        } else {
            hide(stCatchCount);
        }
    }

    /**
     * Both dialogs clear their own references through their dismiss listeners.
     */
    private void closeChargeDialog() {
        if (fastChargeDialog != null) {
            fastChargeDialog.dismissAllowingStateLoss();
        }
        if (newUserQuickDialog != null) {
            newUserQuickDialog.dismissAllowingStateLoss();
        }
    }
}
