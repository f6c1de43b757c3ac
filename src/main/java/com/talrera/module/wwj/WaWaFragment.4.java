package com.talrera.module.wwj;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.AdServiceInnerInfo;
import com.talrera.bean.Data;
import com.talrera.bean.TimeOutEntity;
import com.talrera.bean.im.GameStartQuery;
import com.talrera.bean.im.GameStartSendIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.other.BajiResultInfo;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.bean.other.PurchaseEntity;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.ShareDialog;
import com.talrera.module.fanshang.FanShangCatchDialog;
import com.talrera.net.DollService;
import com.talrera.util.ALMd5;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.WebShareParam;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WaWaFragment extends BaseFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

    /**
     * 当前房间状态
     */
    public GameState mState;

    public String cacheLogFlow;

    public EnterRoomInfo infos;
    public EnterRoomInfo.RoomInfo room;

    private boolean isStreamReady;

    boolean isStreamReloading;

    public PlayTimer timer;
    private GameResultIq gameResult;

    public MessageDialog nextUserDialog;

    private AdServiceInnerInfo adInfo;

    private boolean isGiftSelected;

    private int reserveCount;

    /**
     * 是否收到霸机消息
     */
    public static boolean hasReciveBajiIq;

    private MutableLiveData<Boolean> bajiDialogShowing;
    private PurchaseFavorTimer freeHbTimer;
    public BajiResultInfo bajiResultInfo;
    private BajiSuccessDialog bajiSuccessDialog;


    final String[] soundFiles = {
            "dianji.mp3",
            "xiazhua.mp3",
            "szqqready.mp3",
            "shibai.mp3",
            "shengli.mp3",
    };

    private BajiBeginDialog bajiBeginDialog;

    CountDownTimer countDownTimer;

    private WaWaLiveRoomActivity liveRoomActivity;

    private SuccessFailNewDialog successFailDialog;
    /**
     * 抓取失败弹窗
     */
    private FailDialog failDialog;

    private FreeSuccessDialog freeSuccessDialog;

    public FreePurchaseDialog freePurchaseDialog;

    public List<PurchaseEntity> fastAmount;

    private BajiQueryDialog bajiQueryDialog;
    private ShowBoxBuyDialog showBoxBuyDialog;

    private SmallBajiDialog smallBajiDialog;

    private FanShangCatchDialog fanShangDialog;

    private FastChargeDialog fastChargeDialog;

    @BindView(R.id.rl_catch_doll)
    @Nullable
    ImageView rlCatchDoll;

    @BindView(R.id.clock_frame)
    @Nullable
    ConstraintLayout clockFrame;


    @BindView(R.id.pb_text)
    @Nullable
    public ProgressBar progressText;


    @BindView(R.id.lottie_chip_star)
    LottieAnimationView lottieChipStar;

    @BindView(R.id.tv_bao_jia)
    TextView tvBaoJia;

    @BindView(R.id.tv_limit_count)
    TextView tvLimitCount;

    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;

    @BindView(R.id.iv_limit_image)
    ImageView ivLimitImage;

    @BindView(R.id.cl_welfare)
    ConstraintLayout clWelfare;

    @BindView(R.id.cons_limit_buy)
    View consLimitBuy;

    private int pendingRetry;

    private Handler handler;

    public static List<PurchaseEntity> data;

    /**
     * 显示保夹进度的初始状态
     */
    private void initGuaranteedWinView() {
        if (room != null) {
            progressText.setProgress(50);

            String alias = App.myAccount.data.switchData.guaranteedWinAlias;

            tvBaoJia.setText(alias.replace("{x}", "") + "：" + "?" + "/" + room.totalTradingValue);
        }
    }

    private void sendBajiLog(int channelType) {
        if (MyContext.bajiRecord == null || MyContext.bajiRecord.isEmpty()) {
            LogUtil.dx("sendBaJiLog 是空的");
            return;
        }

        if (MyContext.bajiRecord.contains(-2)
                || MyContext.bajiRecord.contains(-4)
                || MyContext.bajiRecord.contains(-5)
                || MyContext.bajiRecord.contains(-6)) {
            showOvertimeDialog(channelType);
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < MyContext.bajiRecord.size(); i++) {
            Integer ex = MyContext.bajiRecord.get(i);
            sb.append(ex);
            if (i != MyContext.bajiRecord.size() - 1) {
                sb.append(",");
            }
        }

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

        MyContext.bajiRecord.clear();
    }

    /**
     * 恢复用户在房间中的游戏
     */
    private void resumeUserGame() {
        EnterRoomInfo.RoomUser user = infos.user;
        cacheLogFlow = user.flow;
        sendStartGameIq(user.leftTime);
        sendGameLog(24, "");
    }

    private void initGameInfo(String flow) {
        mState.gameInfo.flow = flow;
        cacheLogFlow = flow;
        mState.gameInfo.roomId = room.roomId;
        mState.gameInfo.dollId = Integer.parseInt(room.dollId);
        mState.gameInfo.machineId = room.machineId;
        mState.gameInfo.roomFirstCatchShareAwardNumber = room.roomFirstCatchShareAwardNumber;
        mState.gameInfo.startTime = SystemClock.elapsedRealtime();
        mState.setFlowKey(mState.gameInfo, flow);
    }

    private void giveUpAndFinish(View view) {
        giveUpDoll();
        fragmentActivity.finish();
    }

    /**
     * 请求放娃娃相关操作
     */
    private void putDoll(int type) {
        if (room != null)
            App.retrofit.create(DollService.class).reqPutDoll(room.dollId, room.roomId, type).enqueue(new Tcallback<BaseEntity<Object>>() {
                @Override
                public void onCallback(BaseEntity<Object> result, int id) {
                    if (id > 0) {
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
    private void stopChipStarAnim() {
        handler.removeMessages(10000);
        lottieChipStar.setProgress(0);
        lottieChipStar.cancelAnimation();
    }

    /**
     * 换娃娃后进入对应房间
     */
    private void goChangeDollRoom(GameStartSendIq iq, GameStartQuery query, View view) {
        WaWaListInfo info = new WaWaListInfo();
        info.setRoomId(iq.roomid);
        info.setDollId(Integer.parseInt(query.changeDollId));
        info.autoStart = true; //默认自动开始
        WaWaLiveRoomActivity.start(fragmentActivity, info);
    }

    /**
     * 分享抓中结果
     */
    private void shareCatchSuccess(Bitmap bitmap, LotteryResultInfo data) {
        WebShareParam info = new WebShareParam();
        info.setTitle("我抓中娃娃啦，分享给你一个惊喜！");
        info.setContent("免费领宝箱，数量有限，先到先的得，快来抢啦！");
        String icon;
        if (data == null) {
            icon = infos.roomInfo.icon;
            String encryptKey = cacheLogFlow;
            APPUtils.shareSuccess(encryptKey);
            String urlDraw = String.format(AppConfig.H5_SHARE_BOX, Account.curUid(), infos.roomInfo.dollId, encryptKey, System.currentTimeMillis() / 1000, App.platForm);
            String encode = ALMd5.encode(urlDraw.split("client/share_box/index?")[1] + "SHARE_SIGN_SALT");
            info.setLinkurl(urlDraw + "&sign=" + encode);
        } else {
            icon = data.dollImg;
            APPUtils.shareSuccess(data.gameRecordId);
            String urlDraw = String.format(AppConfig.H5_SHARE_BOX, Account.curUid(), data.dollId, data.gameRecordId, System.currentTimeMillis() / 1000, App.platForm);
            String encode = ALMd5.encode(urlDraw.split("client/share_box/index?")[1] + "SHARE_SIGN_SALT");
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
    private void cancelPurchaseFavorTimer() {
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
    private void showWelfare(boolean isShow) {
        if (!isShow || adInfo == null) {
            hide(clWelfare);
            return;
        }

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
    private void cancelPlayTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 显示限定购买
     */
    private void onLimitBuyResult(BaseEntity data, int status) {
        if (data != null) {
            if (data.code == 200) {

                String format = TransitionTime.formartTime(System.currentTimeMillis());
                boolean userReminded = MMKV.defaultMMKV().decodeBool("wawa_show_quick_charge" + Account.curUid() + format, true);
                if (userReminded && !TextUtils.isEmpty(App.myAccount.data.amount) && !TextUtils.isEmpty(room.price)) {
                    if (Integer.parseInt(App.myAccount.data.amount) >= Integer.parseInt(room.price)) {
                        //余额足够支付娃娃价格时不再提醒
                        userReminded = false;
                    }
                }

                if (data.data != null) {
                    TimeOutEntity out = (TimeOutEntity) data.data;
                    consLimitBuy.setTag(out);
                    consLimitBuy.setVisibility(View.VISIBLE);

                    if (out.getShowTimeOut() == 1) {
                        tvTimeOut.setVisibility(View.VISIBLE); // 倒计时显隐

                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        countDownTimer = new CountDownTimer(out.getTimeOutSec() * 1000L, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long sec = millisUntilFinished / 1000L;

                                long min = sec / 60;
                                long second = sec % 60;

                                tvTimeOut.setText(String.format("%02d:%02d 结束", min, second));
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


                    if (userReminded) {
                        MMKV.defaultMMKV().encode("wawa_show_quick_charge" + Account.curUid() + format, false);
                        if (!mState.isAtLeast(GameState.GameStatus.PLAY)) {
                            //未在游戏中时自动弹出
                            consLimitBuy.performClick();
                        }

                    }

                } else {
                    if (userReminded) {
                        loadFastPurchase(0, format);
                        handler.removeMessages(1040);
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
    private void showBajiBuyDialog(long bajiOnLeftTime) {
        if (showBoxBuyDialog == null) {
            hasReciveBajiIq = false;

            MyContext.bajiRecord.add(2);
            ShowBoxBuyDialog buyDialog = showBoxBuyDialog = ShowBoxBuyDialog.newInstance(infos.roomInfo.machineId);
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
    private void updateCatchButton(boolean hasCache) {
        int id = pendingRetry;
        if (!hasCache) id = R.drawable.bg_catch_doll_disabled;
        rlCatchDoll.setImageResource(id);

        updateRankView(0);
    }

    /**
     * 显示霸机成功弹窗
     */
    private void showBajiSuccessDialog(int leftTime) {
        if (smallBajiDialog != null) {
            smallBajiDialog.cancel();
            smallBajiDialog.dismissAllowingStateLoss();
        }

        if (bajiQueryDialog != null) {
            bajiQueryDialog.dismissAllowingStateLoss();
        }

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
    private void cancelGameReady() {
        App.restartGameRunner.clear();
        showGameLoading(false, 0);
    }

    /**
     * 再玩一局
     */
    private void restartGame(DialogFragment fragment) {
        isGiftSelected = false;

        if (fragment instanceof SuccessFailNewDialog) {
            sendStartGameIq(((SuccessFailNewDialog) fragment).getButtonLeftTime());
        } else sendStartGameIq(10L);
    }

    /**
     * 恢复抓取按钮默认图片
     */
    private void resetCatchButton() {
        rlCatchDoll.setImageResource(pendingRetry);

        updateRankView(0);
    }

    /**
     * 点击开始游戏
     */
    private void onStartClick() {
        if (mState.isIdle()) {
            LogUtil.dx("点击开始按钮-开始游戏 ");
            ((BaseActivity) fragmentActivity).showLoadingProgress();
            sendStartGameIq(10L);
            APPUtils.reportEvent("room_play");
        } else ToastUtil.show("游戏者下机后才可以上机哦~");
    }

    private void showCatchButtonRank(int rank) {
        rlCatchDoll.setImageResource(R.drawable.bg_catch_doll_rank);
        updateRankView(rank);
    }

    private void dismissResultDialogs() {
        if (successFailDialog != null) {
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
    private void showBajiBeginDialog(int timeOut) {
        MyContext.bajiRecord.clear();
        MyContext.bajiRecord.add(1);
        if (bajiBeginDialog == null) {
            mState.setStatus(GameState.GameStatus.BAJI);
            bajiBeginDialog = BajiBeginDialog.newInstance(this);
            bajiBeginDialog.setLeftTime(timeOut);
            bajiBeginDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    public static WaWaFragment newInstance(EnterRoomInfo room) {
        WaWaFragment waWaFragment = new WaWaFragment();
        waWaFragment.infos = room;
        return waWaFragment;
    }

    /**
     * 收藏或取消收藏娃娃
     */
    private void toggleCollect() {
        if (room == null) return;

        if (!room.canCollect) {
            ToastUtil.show("该娃娃暂不支持收藏");
            return;
        }

        BaseActivity activity = (BaseActivity) fragmentActivity;

        activity.showLoadingProgress();

        int cancel = room.collectionDoll ? 1 : 0; // 1-当前已收藏

        App.retrofit.create(DollService.class)
                .collect(room.dollId, cancel == 0 ? 1 : 0).enqueue(
                new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> result, int id) {
                        activity.dismissLoadingProgress();
                        if (id > 0) {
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
    private void showFastChargeDialog() {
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
    private void showGameLoading(boolean show, long baseTime) {
        if (show) {
            startRestartGameTask(baseTime);
        } else {
            removeRestartGameTask();
        }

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
    private void onGiveUpKeep(View view) {
        hasReciveBajiIq = false;
        LogUtil.dx("537 BAJI giveUpKeep");
        giveUpAndComeAgain();

    }

    /**
     * 弹出抓取失败弹窗
     */
    private void showFailDialog() {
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

    private void showFanShangCatchDialog(int time, int tradingCatch) {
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

}
