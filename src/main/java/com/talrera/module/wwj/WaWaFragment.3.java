package com.talrera.module.wwj;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.chip.RoomChipInfo;
import com.talrera.bean.im.GameStartQuery;
import com.talrera.bean.im.GameStartSendIq;
import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.other.BajiResultInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.FastPurchaseInfo;
import com.talrera.bean.other.FirstGameWindow;
import com.talrera.bean.other.HoldMachine;
import com.talrera.bean.other.MachineInfo;
import com.talrera.bean.other.PlayTypeEntity;
import com.talrera.bean.other.PurchaseEntity;
import com.talrera.bean.other.PurchaseFavor;
import com.talrera.bean.other.ReserveBaseInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.repository.AppDatabase;
import com.talrera.module.repository.PlayGuide;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.view.ExpandTextView;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class WaWaFragment extends BaseFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener,
        View.OnTouchListener, ITwoBtnClickListener {


    @BindView(R.id.nm)
    @Nullable
    ImageView ivBottom;
    @BindView(R.id.p1)
    @Nullable
    ImageView ivLeft;
    @BindView(R.id.px)
    @Nullable
    ImageView ivRight;
    @BindView(R.id.qj)
    @Nullable
    ImageView ivUp;
    @BindView(R.id.n5)
    ImageView ivAddressButton;
    @BindView(R.id.n7)
    View ivAddressPress;
    @BindView(R.id.oj)
    @Nullable
    ImageView ivGo;
    @BindView(R.id.y9)
    @Nullable
    ImageView rlCatchDoll;


    @BindView(R.id.a6l)
    TextView tvBaoJia;
    @BindView(R.id.pr)
    ImageView ivQipao;


    @BindView(R.id.p9)
    @Nullable
    ImageView ivMusic;


    @BindView(R.id.a6z)
    TextView tvChipCount;
    @BindView(R.id.st)
    LottieAnimationView lottieChipStar;

    @BindView(R.id.a6e)
    ExpandTextView tvAnnounce;
    @BindView(R.id.abv)
    TXCloudVideoView txVideoView;

    //取消叫娃娃弹窗
    MessageDialog callDialog;
    @BindView(R.id.f_)
    ConstraintLayout clChip;


    @BindView(R.id.a29)
    ShapeText stFreeHb;
    @BindView(R.id.of)
    ImageView ivFreeHb;


    private GiftListDialog giftListDialog;                  //礼物列表弹窗
    private boolean musicEnabled;                        //背景音乐播放状态


    private Handler handler;                        //延时操作

    public GameState mState;
    private Handler delayHandler;
    private Runnable delayedTask;

    @BindView(R.id.z7)
    @Nullable
    RecyclerView rvPeople;

    @BindView(R.id.fo)
    @Nullable
    ConstraintLayout clPeople;
    public EnterRoomInfo.RoomInfo room;


    public List<PurchaseEntity> fastAmount;

    /**
     * 进入房间回传数据
     */
    public EnterRoomInfo infos;
    public BajiResultInfo bajiResultInfo;


    public static List<PurchaseEntity> data;

    private final int gameMode;

    private BajiSuccessDialog bajiSuccessDialog;
    private BajiQueryDialog bajiQueryDialog;
    private BajiBeginDialog bajiBeginDialog;


    @BindView(R.id.ac8)
    @Nullable
    TextView vBgGuide2;

    @BindView(R.id.a6x)
    @Nullable
    TextView tvCatchEnd;

    private V2TXLivePlayer livePlayer;
    private PurchaseFavor purchaseFavor;

    private void showAnnounce() {
        if (!TextUtils.isEmpty(room.userAddrNotice)) {
            tvAnnounce.setText(room.userAddrNotice);
            tvAnnounce.post(() -> {
                updateAnnounceLayout();
            });
        } else {
            showAddress(false);
        }
    }


    private int pendingRetry;

    private void refreshRoomState() {
        List<Integer> ingoreCode = new ArrayList<Integer>();
        ingoreCode.add(1317);
        App.retrofit.create(DollService.class).reqRoomState(room.machineId, room.dollId)
                .enqueue(new Tcallback<BaseEntity<MachineInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<MachineInfo> result, int code) {
                        // Code 1317 is ignored by this callback, so only a positive code updates
                        // the counters and views.
                        if (code > 0) {
                            reserveCount = result.data.subscribeNum;
                            if (successFailDialog != null) {
                                successFailDialog.setReserveCountAndFlush(reserveCount);
                            }

                            if (failDialog != null) {
                                failDialog.setReserveCountAndFlush(reserveCount);
                            }
                            refreshReserveViews();
                            // A rank of 0 or more means this user is in the queue and gets their
                            // own position. A negative rank falls back to the total reserve count,
                            // for example rank -1 with 4 reservations shows 4.
                            int showNum = result.data.subscribeRank >= 0 ? result.data.subscribeRank : reserveCount;
                            if (result.data.subscribeRank >= 0) {
                                showQueueRank(showNum);
                            } else {
                                // With no rank, the count is shown only if the machine status is 1
                                // or someone is waiting. Otherwise the view returns to the waiting
                                // state.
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

    private int reserveCount;
    private ShowBoxBuyDialog showBoxBuyDialog;
    boolean hasPendingLoad;
    private SuccessFailNewDialog successFailDialog;

    /**
     * Stops the current stream before starting another, so only one URL plays at a time. true
     * picks the game stream (gameSid), false the room stream (sid1).
     */
    private void restartLivePlay(boolean useGame) {
        livePlayer.stopPlay();
        livePlayer.startLivePlay(useGame ? infos.roomInfo.gameSid : infos.roomInfo.sid1);
    }


    private void showCallDialog() {
        String msg = room.resetTip;
        int openType;
        String des;
        // openType tells performCatch which put-doll request to send. 5, 1 and 3 are used while a
        // whole game is playing (based on isPutDoll), and 2 is used for a viewer.
        if (mState.isWholePlaying()) {
            if (room.isPutDoll == 3) {
                openType = 5;
                // The welfare tip replaces the reset tip only when showFwIcon is 0.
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
        // Once catching has begun, there is no confirm dialog and the call is sent at once.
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

    private void loadFreeHbState() {
        initPlayState();
        // The saved free-red-packet state is stored per user under "tiyanji_hb" plus the uid. An
        // empty or missing value clears purchaseFavor and hides both views.
        String data = MMKV.defaultMMKV().decodeString("tiyanji_hb" + Account.curUid());
        if (!TextUtils.isEmpty(data)) {
            restorePurchaseFavor(data);
        } else {
            purchaseFavor = null;
            hide(ivFreeHb, stFreeHb);
        }

    }

    private void scheduleRefresh() {
        // Message 2000 is queued only if one is not already pending, so repeated calls cause a
        // single refresh.
        if (!handler.hasMessages(2000))
            handler.sendEmptyMessage(2000);
    }

    private void initViews() {
        // The "{x}" placeholder in the alias is removed, leaving the alias without its number.
        tvBaoJia.setText(App.myAccount.data.switchData.guaranteedWinAlias.replace("{x}", ""));
        vBgGuide2.setText(App.myAccount.data.switchData.guaranteedWinRuleDesc);
        // Message 1040 is scheduled to fire once, 60 seconds after the views are set up.
        handler.sendEmptyMessageDelayed(1040, 60000L);
        // The music setting is stored per user and defaults to on the first time.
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
        rvPeople.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int dataSize = audienceAdapter.getDataSize();
                // Every item except the last gets a negative right offset of 6dp, so the audience
                // avatars overlap. The last item keeps its full width.
                if (parent.getChildAdapterPosition(view) != dataSize - 1) {

                    outRect.right = -UIUtil.dip2px(App.mContext, 6.0);
                }

            }
        });
        rvPeople.setAdapter(audienceAdapter);

        loadAudienceList();
        delayHandler.postDelayed(delayedTask, 60000L);

        // The bubble tip is shown only to new users who have not yet turned it off. The per-user
        // flag defaults to true.
        if (Account.isNewUser() && MMKV.defaultMMKV().decodeBool("user_qipao_tips" + Account.curUid(), true)) {
            pendingRetry = R.drawable.e5;
            show(ivQipao);
            toggleCatchDollAnimation(true);
        }
        refreshPlayState();
        loadFreeHbState();
        // The observer is removed in onBajiQuery after the first true value, so the query dialog
        // opens once per setup.
        bajiDialogShowing.observe(WaWaFragment.this, this::onBajiQuery);
    }

    private void initLivePlayer() {
        livePlayer = new V2TXLivePlayerImpl(fragmentActivity);
        livePlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                LogUtil.dx("腾讯播放器：视频播放错误，code：" + code);
                if (mState.isPlaying()) {
                    restartLivePlay(false);
                }
            }
        });
        // Lets the player retry the connection up to 60 times before it gives up on its own.
        livePlayer.setProperty("maxNumberOfReconnection", 60);
        // Keeps the last decoded frame on screen after a stop, so a restart does not flash an
        // empty view.
        livePlayer.setProperty("clearLastImage", Boolean.FALSE);
        livePlayer.setRenderView(txVideoView);
    }

    private boolean isStreamReady;

    private AudienceAdapter audienceAdapter;

    /**
     * Each call builds a new record with playShow = 1 for the current play type. A null argument
     * means there is no stored row, so it inserts. Otherwise it updates.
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

    private FirstGameWindow.Data firstGameData;

    private void fetchReserveData() {
        List<Integer> ingoreCode = new ArrayList<Integer>();
        ingoreCode.add(1317);
        ingoreCode.add(2101);
        ingoreCode.add(506);

        // The request type comes from the state before the call: 0 when the stream is ready and 1
        // when it is not. The callback turns isStreamReady into its opposite on success.
        int reserveType = isStreamReady ? 0 : 1;
        App.retrofit.create(DollService.class).reqReserveData(room.machineId, reserveType, room.dollId)
                .enqueue(new Tcallback<BaseEntity<ReserveBaseInfo.ReserveInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<ReserveBaseInfo.ReserveInfo> result, int code) {
                        ((BaseActivity) fragmentActivity).dismissLoadingProgress();
                        if (code > 0) {
                            // Success with type 1 means a queue slot is now held; success with
                            // type 0 means the slot was released. The flag follows that result.
                            isStreamReady = reserveType == 1;
                            ReserveBaseInfo.ReserveInfo data = result.data;
                            // While holding a slot, the live info is published and the queue rank
                            // is shown. After a release, the live info is cleared and the total
                            // reserve count is shown.
                            if (isStreamReady) {
                                MyContext.gameState.liveInfo = buildListInfo();
                                rlCatchDoll.setImageResource(R.drawable.e2);
                                showQueueRank(data.subscribeRank);
                            } else {
                                MyContext.gameState.clearLiveInfo();
                                showRankResult(data.subscribeNum);
                            }
                        } else {
                            // A null result means the request itself failed. The state is left as
                            // it was, since there is no code to act on.
                            if (result != null) {
                                if (isStreamReady) {
                                    isStreamReady = false;
                                }


                                int caseCode = result.code;
                                // Code 2101 forces the game back to IDLE and clears the shared
                                // live info, so the view does not stay in the queued state.
                                if (caseCode == 2101) {
                                    mState.setStatus(GameState.GameStatus.IDLE);
                                    showWaitingState();
                                    MyContext.gameState.clearLiveInfo();
                                } else if (caseCode == 1317) {
                                    showReserveCannotPlay();
                                } else if (caseCode == 506) {
                                    // Code 506 opens the top-up offer but still shows the reserve
                                    // count from when the room was entered.
                                    showDailyCharge();
                                    showRankResult(infos.user.subscribeNum);
                                }
                            }
                        }

                    }
                });
    }

    private void fetchChipCount() {
        // Chip counts are fetched only for catchType 7 rooms. The chip panel stays as it was for
        // other rooms.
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
                                // Once collected chips reach the total, for example 5/5, the star
                                // animation runs. It is started only if not already running and
                                // stopped when below the total.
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

    private SmallBajiDialog smallBajiDialog;

    private void showDailyCharge() {
        sendGameLog(28, "");
        LogUtil.dx("请求每日充值特惠");
        if (firstGameData != null && firstGameData.isPromoteCharge()) {
            // Only one small baji dialog exists at a time. The dismiss listener clears the field,
            // so a later call can show a new one.
            if (smallBajiDialog == null) {

                // The offer is marked as ended before the dialog is built with this data.
                firstGameData.isEndTime = true;
                smallBajiDialog = SmallBajiDialog.newInstance(fragmentActivity, firstGameData,
                        infos.roomInfo.machineId, v -> {
                            onSmallBajiClick(v);
                        });

                // A non-empty baji order id means payment already went through, and the dialog
                // opens in its paid state.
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
            // With no fast-purchase amounts loaded, the unbalance dialog is shown instead of the
            // purchase dialog.
            if (fastAmount == null) {
                showUnbalanceDialog();
            } else {
                showPurchaseDialog();
            }
        }
    }

    private FailDialog failDialog;


    private void reqEnterRoom() {
        List<Integer> ingoreCode = new ArrayList<Integer>();
        ingoreCode.add(1317);
        App.retrofit.create(DollService.class).reqEnterRoom(infos.roomInfo.dollId, infos.roomInfo.roomId)
                .enqueue(new Tcallback<BaseEntity<EnterRoomInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<EnterRoomInfo> result, int code) {
                        if (code > 0) {
                            // Enter-room data is applied only when videoType is neither 1 nor 2.
                            // Otherwise the current infos is kept.
                            if (result.data.roomInfo.videoType != 1 && result.data.roomInfo.videoType != 2) {
                                infos = result.data;
                                showEnterRoom();
                            }
                        } else {
                            if (result != null && result.code == 1317) {
                                ((BaseActivity) fragmentActivity).showReserveCannotPlayDialog(null, true, true);
                                EventBus.getDefault().post(MsgEvent.obtain(2045));
                            }
                        }

                    }
                }.setIgnoreCode(ingoreCode));

    }

    private void onBuyCoinClick(View v) {
        APPUtils.dealUrl(getContext(), "app://myWallet");
        LogUtil.dx("霸机超时提示弹窗：点击购买金币");
    }

    private void fetchTimeOutData() {
        WaWaFragment fragment = this;
        App.retrofit.create(DollService.class).getTimeOutData("first")
                .enqueue(new NetCallback<>((bee, code) -> fragment.handleTimeOutData(bee, code)));
    }

    private PlayTypeEntity playType;

    private void loadPurchaseData() {
        loadFastPurchaseData();
        App.retrofit.create(DollService.class).fastPurchaseItem(0).enqueue(new Tcallback<BaseEntity<FastPurchaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<FastPurchaseInfo> result, int code) {
                if (code > 0) {
                    // The fast amounts are replaced only on success. A response without a price
                    // list sets them to null, and that later sends showDailyCharge to the
                    // unbalance dialog.
                    if (result.data.fastAmountPriceVo != null && result.data.fastAmountPriceVo.amountPrice != null) {
                        fastAmount = result.data.fastAmountPriceVo.amountPrice;
                    } else {
                        fastAmount = null;
                    }
                }
            }
        });
        App.retrofit.create(DollService.class).reqBajiItem().enqueue(new Tcallback<BaseEntity<HoldMachine>>() {
            @Override
            public void onCallback(BaseEntity<HoldMachine> result, int code) {
                if (code > 0) {
                    // The baji item list is stored in a static field, so it is shared by every
                    // instance of this fragment.
                    data = result.data.list;
                }
            }
        });

        loadWelfareAd();
    }

    private void onChangeClick(boolean moveNext, NextDollChangeIq nextDoll, boolean continuous, View v) {
        if (moveNext) {
            onTurnToPlay();
        } else {
            startWaWaRoom(nextDoll, continuous, true);
        }
    }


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


    private void updateAnnounceLayout() {
        int lineCount = tvAnnounce.getTextView().getLineCount();
        // Announcements of one or two lines need no expand button. It is shown only from three
        // lines up.
        if (lineCount <= 1) {
            hide(ivAddressButton, ivAddressPress);
        } else if (lineCount == 2) {
            hide(ivAddressButton, ivAddressPress);
        } else {
            show(ivAddressButton, ivAddressPress);
        }
        // The address panel is shown only while not playing.
        showAddress(!mState.isPlaying());
    }

    private void resetBajiResult() {
        // This clears all pending baji order state and drops the query dialog reference, so the
        // next query builds a new one.
        bajiResultInfo.bajiOrderId = null;
        bajiResultInfo.shouldWait = false;
        bajiResultInfo.needRectify = false;
        bajiQueryDialog = null;
    }


    private void onCallClick(int catchType, String des, View v) {
        performCatch(catchType);
        LogUtil.dx("召唤" + des + "弹窗：点击召唤小哥哥");
    }

    private void resetGame() {
        switchBottomPanel(true);
        mState.setStatus(GameState.GameStatus.IDLE);
        setGameButtonsEnabled(true);
        hide(clPeople);
        tvCatchEnd.setText("30s");
        showGamingState(false);
    }

    private void resendStartGame() {
        LogUtil.dx("开始时游戏掉线,重发一次StartGame");
        GameStartSendIq request = new GameStartSendIq();
        GameStartQuery query = new GameStartQuery();
        query.xmlns = "jabber:iq:doll:gameStart";
        query.req = "StartNew";
        // The resent StartGame gets a new random 8-character id. The from and to addresses use the
        // user id with "@mk" and the machine id with "@doll".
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

    private MutableLiveData<Boolean> bajiDialogShowing;

    private void onBajiQuery(Boolean show) {
        if (show) {
            LogUtil.d("Query0");
            bajiDialogShowing.removeObservers(this);
            bajiResultInfo.shouldWait = false;
            // -1 is passed as the time value for a query started from this observer.
            showBajiQueryDialog(-1L);
        }
    }


    private void startBaji(long overTime) {
        // A baji that is already showing its begin dialog is not restarted. Otherwise the record
        // is reset to a single entry of 1 before the countdown starts.
        if (bajiBeginDialog == null) {
            MyContext.bajiRecord.clear();
            MyContext.bajiRecord.add(1);
            mState.setStatus(GameState.GameStatus.BAJI);
            showBajiCountdown(overTime);
        }
    }
}
