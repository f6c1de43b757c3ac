package com.talrera.module.wwj;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.talrera.bean.im.GameStartQuery;
import com.talrera.bean.im.GameStartSendIq;
import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.RoomReserveIq;
import com.talrera.bean.live.StartNoticeIq;
import com.talrera.bean.other.BajiResultInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.fanshang.FanShangDialog;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.view.dialog.EasyDialog;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class WaWaFragment extends BaseFragment<IWawaMVP.Model, WawaPresenter>
        implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

    @BindView(R.id.oc)
    ImageView ivDz;
    @BindView(R.id.a6l)
    TextView tvBaoJia;
    @BindView(R.id.qi)
    @Nullable ImageView ivTutorial;
    @BindView(R.id.f4)
    @Nullable ImageView civImg;
    @BindView(R.id.aa1)
    @Nullable TextView tvRoomNum;
    @BindView(R.id.a_9)
    @Nullable TextView tvPoint;
    @BindView(R.id.abq)
    @Nullable TextView tvYue;
    @BindView(R.id.a73)
    TextView tvCoin;
    @BindView(R.id.a2s)
    ShapeText stSummerTips;
    @BindView(R.id.a2w)
    ShapeText stXkj;
    @BindView(R.id.a_w)
    @Nullable TextView tvRevive;
    @BindView(R.id.h6)
    @Nullable CircleImageView cvAvatar;
    @BindView(R.id.a_6)
    @Nullable TextView tvPeopleName;
    @BindView(R.id.a7t)
    @Nullable TextView tvDollName;
    @BindView(R.id.a3p)
    @Nullable ShapeView svMenuDown;
    @BindView(R.id.ce)
    @Nullable public ConstraintLayout baoClipWindow;
    @BindView(R.id.wo)
    @Nullable public ProgressBar progressText;

    public EnterRoomInfo infos;
    public EnterRoomInfo.RoomInfo room;
    public BajiResultInfo bajiResultInfo;
    private EasyDialog easyDialog;
    private GameResultIq gameResult;
    private boolean isStreamReady;
    private CatchLayoutFragment catchLayoutFragment;
    private BajiQueryDialog bajiQueryDialog;
    private String catchId;
    public MessageDialog nextUserDialog;
    private MessageDialog messageDialog;
    MessageDialog callDialog;
    private AppealDialog appealDialog;
    private GiftListDialog giftListDialog;
    private StartNoticeIq.GamingUser gamingUser;
    public GameState mState;
    private final int countdownLimit;
    private String dollCoverUrl;
    private boolean dollPreviewShown;//判断DollPreview是否在当前房间显示过
    private boolean hasPendingTip;
    private Handler handler;
    private SuccessFailNewDialog successFailDialog;
    private BajiSuccessDialog bajiSuccessDialog;
    private long leftTime;//倒计时
    public static boolean hasReciveBajiIq;
    public String cacheLogFlow;

    public void showEnterRoom() {
        replaceRtmpDnsInGameSid();

        EnterRoomInfo.RoomInfo info = infos.roomInfo;

        room = info;
        // The consecutive count is the guaranteed total minus keepTipNum; with totalTradingValue
        // 10 and keepTipNum 3 it becomes 7.
        App.myAccount.data.switchData.consecutiveCount = room.totalTradingValue - App.myAccount.data.switchData.keepTipNum;
        // hasPendingTip is false only on the first entry or after a doll change; the live views,
        // footer and CatchLayoutFragment are built then and not on later refreshes.
        if (!hasPendingTip) {
            App.myAccount.data.amount = infos.user.amount;
            // 初始化并添加CatchLayoutFragment
            // 检查Activity状态
            if (isAdded()) {
                initLiveViews();
                if (room.videoType == 0) {
                    ((WaWaLiveRoomActivity) fragmentActivity).addFooter();
                }
                catchLayoutFragment = CatchLayoutFragment.newInstance();
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.l5, catchLayoutFragment, "catch")
                        .commitAllowingStateLoss();
            }
        }

        ImageUtil.loadInto(this, room.icon, civImg);
        dollCoverUrl = TextUtils.isEmpty(room.dollCover) ? room.icon : room.dollCover;

        MyContext.gameState.roomId = room.roomId;
        MyContext.gameState.dollId = room.dollId;
        tvRoomNum.setCompoundDrawablesWithIntrinsicBounds(
                room.shakePaws == 1 ? App.mContext.getResources().getDrawable(R.drawable.ux) : null, null, null, null);
        tvRoomNum.setText(String.format("No.%s", room.machineId));
        fetchChipCount();

        tvDollName.setText(room.name);
        // A dollType of 2 always shows a price of "0", whatever the server sent.
        if (room.dollType == 2) {
            room.price = "0";
        }

        if (room.isMix == 1) {
            stXkj.setText(room.mixDollNum + "款随意挑");
        } else {
            stXkj.setText(String.format("%d件包邮", room.postageNum));
        }

        // The guaranteed-catch window appears only when a total exists and the display positions
        // include "2". Progress is current over total in percent, so 3 of 10 gives 30.
        if (room.totalTradingValue > 0 && room.guaranteedDisplayPosition.contains("2")) {
            show(baoClipWindow);
            // Only the user who is currently playing gets the value filled in here; others get it
            // from refreshBaoClipWindow.
            if (infos.gamers != null && TextUtils.equals(infos.gamers.username, App.myAccount.data.userId)) {
                String baoClip = App.myAccount.data.switchData.guaranteedWinAlias.replace("{x}", "");
                baoClip = baoClip + "：" + room.currentTradingValue + "/" + room.totalTradingValue;
                tvBaoJia.setText(baoClip);
                progressText.setProgress((int) (room.currentTradingValue * 100.0F / room.totalTradingValue));
            } else {
                refreshBaoClipWindow();
            }
        } else {
            hide(baoClipWindow);
        }

        // Posted sticky so subscribers registering later still receive the current room.
        EventBus.getDefault().postSticky(room);

        showAnnounce();
        refreshTopInfo();
        tvPoint.setText(String.format("可兑%s积分", room.score));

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
        // Status drives the restored game state: 0 resets, 1 and 2 watch (2 also fetches the
        // recharge time), 3 resumes a game in progress, 4 and 5 wait for a result, 6 waits or
        // auto-starts, 7 holds the machine, 8 shows the recharge countdown.
        int status = infos.user.status;

        // 根据状态进行处理
        if (status == 0) {
            resetGame();
        } else if (status == 1) {
            updateCanPlay(false);
            mState.setStatus(GameState.GameStatus.WATCH);
        } else if (status == 2) {
            updateCanPlay(false);
            mState.setStatus(GameState.GameStatus.WATCH);
            fetchRechargeLeftTime();
        } else if (status == 3) {
            // A game already at PLAY or beyond is not restarted, so a repeated room refresh does
            // not send the start twice.
            if (!mState.isAtLeast(GameState.GameStatus.PLAY)) {
                showBottomSwitch(false);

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
                // leftTime arrives in seconds and is kept in milliseconds; 15 becomes 15000.
                leftTime = infos.user.leftTime * 1000L;
                if (infos.user.leftTime == 0) {
                    showCatchEndTip(true);//倒计时结束
                }
                // Replays a start notice built from the room data so the usual start handling
                // restores the running game.
                onEventMainThread(iq);

                sendRetry(infos.user.flow);
            }
        } else if (status == 4 || status == 5) {
            if (status == 5 && infos.autoStart) {
                startByAdmin();
            } else {
                prepareGameView();
                showBottomSwitch(false);

                mState.setStatus(GameState.GameStatus.CATCHING);
                showCatchEndTip(true);
                // A result handled before re-entry moves straight to RESULT; otherwise the flow is
                // saved so the requested result passes the flow check.
                if (isResultHandled()) {
                    mState.setStatus(GameState.GameStatus.RESULT);
                } else {
                    cacheLogFlow = infos.user.flow;
                    mState.setFlowKey(mState.gameInfo, cacheLogFlow);
                    requestGameResult(infos.user.flow);//请求结果
                }
            }
        } else if (status == 6) {
            if (infos.autoStart) {
                startByAdmin();
            } else {
                if (nextUserDialog != null) {
                    return;
                }

            }
        } else if (status == 7) {
            // While the hold-machine result is showing the rest of the refresh is skipped so that
            // state is not reset to BAJI.
            if (mState.status == GameState.GameStatus.BAJIRESULT) {
                return;
            }
            prepareGameView();
            mState.setStatus(GameState.GameStatus.BAJI);
            // Falls back to the saved flow key when the server sends no flow, so game logs still
            // have a flow to send.
            cacheLogFlow = TextUtils.isEmpty(infos.user.flow) ? mState.getFlowKey(mState.gameInfo) : infos.user.flow;
            handleBajiOrder(infos.user.holdMachineType, infos.user.orderId, infos.user.leftTime);
        } else if (status == 8) {
            // A start click just sent is not overridden by the recharge countdown.
            if (mState.isJustClickStarting()) {
                return;
            }
            prepareGameView();
            showRechargeCountdown(infos.user.leftTime);
        }

        if (mState.isWatching()) {
            showBottomSwitch(true);
        }
        refreshPlayPanel();

        if (!hasPendingTip) {
            svMenuDown.performClick();
            // First-entry tips appear only before a game is under way (status below 3).
            if (status < 3) {
                if (room.catchType == 6) {
                    FanShangDialog.newInstance(room).showAllowingLoss(getChildFragmentManager(), null);
                } else if (room.catchType == 7) {
                    // 每个用户每天只提示一次
                    String today = TransitionTime.formartTime(System.currentTimeMillis());
                    // The key holds the date and user id, so the compose tip shows once per user
                    // per day.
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
        // autoStart is used once; clearing it stops a later refresh from starting again, and
        // hasPendingTip marks the first-entry work as done.
        infos.autoStart = false;
        hasPendingTip = true;
        fetchTimeOutData();

        String imageUrl = TextUtils.isEmpty(room.dollCover) ? room.icon : room.dollCover;
        // The preview shows at most once for each fragment instance and only when there is an
        // image and no game running.
        if (!dollPreviewShown && !TextUtils.isEmpty(imageUrl) && status < 3) {
            DollPreview dollPreview = DollPreview.newInstance(room);
            ((BaseActivity) fragmentActivity).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, dollPreview)
                    .commitAllowingStateLoss();
            dollPreviewShown = true;
        }

        if (room.playTutorial != null) {
            showTutorialIfNeeded();
            Glide.with(WaWaFragment.this).load(R.drawable.uy).into(ivTutorial);
        } else {
            hide(ivTutorial);
        }
    }

    public void sendGameLog(int logType, String msg) {
        // Logs are sent only when a flow is cached; without one nothing is sent. Failures are
        // silent.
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

    public void showFsResultDialog(LotteryResultInfo data, int time, int tradingCatch) {
        // Only one result dialog is created; later calls do nothing while the field is set.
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

    public void showBajiQueryDialog(long leftTime) {
        // shouldWait skips one call and is cleared, so only the next call goes on.
        if (bajiResultInfo.shouldWait) {
            bajiResultInfo.shouldWait = false;
            return;
        }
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
                    bajiQueryDialog.setOnDismissListening(di -> onBajiQueryDismiss(di));
                    bajiQueryDialog.showAllowingLoss(getChildFragmentManager(), null);
                }
            }
        } else if (bajiQueryDialog != null) {
            bajiQueryDialog.dismissAllowingStateLoss();
        }
    }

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
     * The field is cleared on dismiss so it refers only to a dialog that is showing.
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

    @Override
    public void onClickLeftBtn(int type, Dialog dialog) {
        // Passes a fresh DialogFragment to the overload that takes one, since the caller gave a
        // plain Dialog.
        onClickLeftBtn(type, new DialogFragment());
    }

    public void onEventMainThread(NextDollChangeIq nextUserIq) {
        // Change notices are ignored while the user is playing so an active game is not
        // interrupted.
        if (nextUserIq == null || mState.isPlaying()) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) fragmentActivity;
        if (baseActivity.nextDollChangeDialog != null) {
            baseActivity.nextDollChangeDialog.dismissAllowingStateLoss();
        }

        if (nextUserIq.query.req != 0) MyContext.gameState.hasReceiveChangeDollIq = true;

        boolean isSameRoomDoll = true, isChangeDoll = false;
        // The notice is taken as a doll change only when both room and doll match the current ones
        // and changeDollId names a different doll; any other room or doll makes isSameRoomDoll
        // false.
        if (TextUtils.equals(nextUserIq.query.roomId, infos.roomInfo.roomId) && TextUtils.equals(nextUserIq.dollId, infos.roomInfo.dollId)) {
            if (!TextUtils.isEmpty(nextUserIq.query.changeDollId) && !TextUtils.equals(infos.roomInfo.dollId, nextUserIq.query.changeDollId)) {
                infos.roomInfo.dollId = nextUserIq.query.changeDollId;
                isChangeDoll = true;
                isSameRoomDoll = true;
            }
        } else {
            isSameRoomDoll = false;
        }

        // A changed doll clears hasPendingTip so the re-entry rebuilds views and shows the
        // first-entry tips again for the new doll.
        if (isChangeDoll) {
            hasPendingTip = false;
            reqEnterRoom();
        }
        boolean showChangeDollTip = isSameRoomDoll && !isChangeDoll;
        // Only req values other than 0 and 1 show the change prompt; req 1 only sets the flag and
        // req 0 does neither.
        if (nextUserIq.query.req != 0 && nextUserIq.query.req != 1) {
            baseActivity.showOtherChange(nextUserIq, isSameRoomDoll, showChangeDollTip);
        }
        LogUtil.dx(nextUserIq);
    }

    public void onEventMainThread(RoomReserveIq roomReserveIq) {
        TextUtils.equals(roomReserveIq.roomid, infos.roomInfo.roomId);
    }

    public void onEventMainThread(StartNoticeIq startNoticeIq) {
        // Start notices for other rooms are ignored.
        if (!TextUtils.equals(startNoticeIq.roomid, infos.roomInfo.roomId)) {
            return;
        }
        showGamingState(true);

        gamingUser = startNoticeIq.query.gamingUser;


        if (gamingUser != null) {
            // Someone else playing puts this user into WATCH; updateCanPlay is called only when
            // not already watching.
            if (!TextUtils.equals(gamingUser.userid, App.myAccount.data.userId)) {
                if (!mState.isWatching()) {
                    updateCanPlay(false);
                }
                mState.setStatus(GameState.GameStatus.WATCH);

                if (room.isPutDoll == 2) {
                    handlePutDollWatching();
                }
            }

            // With no avatar URL the default image is used.
            if (TextUtils.isEmpty(gamingUser.avatar)) {
                cvAvatar.setImageResource(R.drawable.u9);
            } else {
                ImageUtil.loadImg(cvAvatar, gamingUser.avatar);
            }

            tvPeopleName.setText(APPUtils.handUserNick(gamingUser.userid + "@mk", gamingUser.nick));
        }
        LogUtil.dx(startNoticeIq);
    }

    public void onEventMainThread(GameResultIq gameResultIq) {
        if (gameResultIq == null || !TextUtils.equals(gameResultIq.hit.roomid, infos.roomInfo.roomId) || !TextUtils.equals(gameResultIq.hit.dollId, infos.roomInfo.dollId)) {
            return;
        }

        // Cancels the pending message 1000 on the handler once a result for this room and doll
        // arrives, so it no longer fires for a game that already has its result.
        handler.removeMessages(1000);

        String saveFlow = mState.getFlowKey(mState.gameInfo);
        if (!TextUtils.isEmpty(saveFlow)) {
            // A flow key already saved for this game gates results: a result whose flow differs
            // belongs to another round and is dropped; with no saved key every matching room/doll
            // result is accepted.
            if (!TextUtils.equals(gameResultIq.flow, saveFlow)) {
                return;
            }
        }
        gameResult = gameResultIq;
        String userId = gameResultIq.hit.userid;
        boolean ret = gameResultIq.hit.ret;
        dollCoverUrl = gameResultIq.hit.dollicon;

        if (TextUtils.equals(App.myAccount.data.userId, userId)) {
            catchId = gameResultIq.hit.catchId;
            // Only a player still in CATCHING takes the result; a late or repeated result after
            // the state has moved on changes no state, though catchId is still updated.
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

            refreshBaoClipWindow();

            mState.setStatus(GameState.GameStatus.RESULT);
            showGamingState(false);
            showCatchEndTip(false);
            handleGameResult(ret);
            onGameFinished();
            //未中奖且非保夹时交给抓取布局展示结果
            if (!ret && gameResultIq.guaranteeCatch.tradingCatch != 1) {
                if (catchLayoutFragment != null) {
                    catchLayoutFragment.show(gameResultIq);
                }
            }
        }

        LogUtil.dx(gameResultIq);
    }
}
