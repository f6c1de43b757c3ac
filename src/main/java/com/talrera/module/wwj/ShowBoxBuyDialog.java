/*
 * A purchase dialog with a countdown: it lists purchase items, shows the coin balance and starts a
 * WeChat or Alipay payment for the selected item. initData, run from onViewCreated, registers on
 * EventBus and loads the balance. It takes the items from WaWaFragment.data or from the server and
 * starts a CountDownTimer of restoreTime seconds. The timer's ticks come back through EventBus to
 * onEventMainThread(UpdateCountDown). That handler updates the label or, at zero, either closes
 * with code 1 or passes the collected order ids to WaWaFragment for a query. Each pay click calls
 * ComposeManager.payV2 and appends any created order id to the fragment's bajiResultInfo. Closing
 * by choice or for a missing item goes through dismissWithCode, which posts GiveUpKeep.
 */
package com.talrera.module.wwj;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.EventTypes;
import com.talrera.bean.WeiXinPayInfoBean;
import com.talrera.bean.other.BajiResultInfo;
import com.talrera.bean.other.HoldMachine;
import com.talrera.bean.other.MyLeBiBean;
import com.talrera.bean.other.PurchaseEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.module.IBuyCoinMVP;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.main.HomeActivity;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShowBoxBuyDialog extends ExposedDialogFragment implements IBuyCoinMVP.View {

    @BindView(R.id.yr)
    RecyclerView rvBuy;

    @BindView(R.id.pw)
    ImageView ivReduce;

    @BindView(R.id.n9)
    ImageView ivAli;

    @BindView(R.id.a1j)
    Space spaceAli;

    @BindView(R.id.qo)
    ImageView ivWx;

    @BindView(R.id.a6k)
    TextView tvBalanceValue;

    @BindView(R.id.a_o)
    TextView tvRecomend;

    @BindView(R.id.ox)
    ImageView ivJiao;

    @BindView(R.id.acf)
    TextView vMore;

    @BindView(R.id.a4h)
    ShapeText tag_seconds;

    private String productId;

    private ShowBoxBuyAdapter adapter;

    /**
     * Static and set by newInstance, so all instances share it and the latest call wins; it is
     * sent as the machineId of every pay request.
     */
    private static String machineId;

    /**
     * Countdown length in seconds, set through setRestoreTime before the dialog is shown; a value
     * of 0 or less starts no timer.
     */
    private long restoreTime;

    /**
     * Pay channel passed to PayReqV2: a WeChat click sets it to 1, and an Alipay click sets it to
     * 1, or to 0 when Account.isAtLeast(Zfb) holds.
     */
    private int payType = 0;
    private String orderNo;
    private MessageDialog cancelDialog;
    private WaWaFragment waWaFragment = null;

    private WeiXinPayInfoBean.Data wxPayData;
    public static final int SDK_PAY_FLAG = 21;
    public static final int QUERY_ORDER = 22;
    private boolean checkingOrder = false;
    private boolean orderSuccess;
    private int firstPopState = 0;// 0 - 都显示， 1- 只显示支付宝
    private static final int defaultState = 0;
    /**
     * Created only when restoreTime is positive; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * The argument bundle stays empty; the machine id goes to the static field instead.
     */
    public static ShowBoxBuyDialog newInstance(String machineId) {
        ShowBoxBuyDialog.machineId = machineId;
        Bundle args = new Bundle();
        ShowBoxBuyDialog fragment = new ShowBoxBuyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public ShowBoxBuyDialog setRestoreTime(long time) {
        this.restoreTime = time;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.hf);
        // Together with the back-key listener in initData, this leaves the close button, payment
        // and the countdown as the only ways the dialog ends.
        setCanceledOnTouchOutside(false);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife binds the annotated fields and click handlers
        // here, so they are null until this runs.
        View view = View.inflate(getContext(), R.layout.fp, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Must run after the view exists, because it uses bound views and getDialog(); onViewCreated
     * calls it.
     */
    protected void initData() {
        firstPopState = App.myAccount.data.switchData.firstPopFoldWechat;

        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());
        // Adds 3 to MyContext.bajiRecord on each open; onItemClick adds 4 and a timeout adds -4.
        MyContext.bajiRecord.add(3);
        // Needed for both onEventMainThread handlers, including the countdown events this dialog
        // posts itself; onDestroy unregisters.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvBuy.setLayoutManager(linearLayoutManager);
        adapter = new ShowBoxBuyAdapter(getContext());
        rvBuy.setAdapter(adapter);

        int topC = App.mContext.getResources().getDimensionPixelSize(R.dimen.qi);
        int marginC = App.mContext.getResources().getDimensionPixelSize(R.dimen.pw);
        int bottomC = App.mContext.getResources().getDimensionPixelSize(R.dimen.zf);
        rvBuy.addItemDecoration(new LinearDivider(topC, marginC, bottomC));

        loadBalance();

        // Uses the static list held by WaWaFragment when there is one, otherwise asks the server;
        // if the request fails (code 0 or less), no items appear and the dialog stays open.
        List<PurchaseEntity> purchaseDatas = WaWaFragment.data;
        if (purchaseDatas != null) {
            showPurcharseItem(purchaseDatas);
        } else {
            App.retrofit.create(DollService.class)
                    .reqBajiItem()
                    .enqueue(new Tcallback<BaseEntity<HoldMachine>>() {
                        @Override
                        public void onCallback(BaseEntity<HoldMachine> entity, int code) {
                            if (code > 0) {
                                HoldMachine machine = entity.data;
                                showPurcharseItem(machine.list);
                            }
                        }
                    });
        }

        LogService.writeLog(App.mContext, "弹出霸机购买项选择弹窗");

        // Returning true consumes the back key, so it never closes the dialog; every other key is
        // passed on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });


        // Example: restoreTime 30 shows "30 s" at once and starts a 30000 ms timer that ticks
        // every 1000 ms.
        if (restoreTime > 0) {
            tag_seconds.setText(restoreTime + " s");

            // The timer only posts events and never touches views; onFinish posts time 0, which
            // the handler treats as expiry.
            countDownTimer = new CountDownTimer(restoreTime * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    EventTypes.UpdateCountDown countDown = new EventTypes.UpdateCountDown();
                    countDown.time = millisUntilFinished;
                    EventBus.getDefault().post(countDown);
                }

                @Override
                public void onFinish() {
                    EventTypes.UpdateCountDown countDown = new EventTypes.UpdateCountDown();
                    countDown.time = 0;
                    EventBus.getDefault().post(countDown);
                }
            };

            countDownTimer.start();

        }

        // The fragment is looked up only when the host is WaWaLiveRoomActivity; otherwise it stays
        // null, no order ids are recorded, and a failed order leaves orderSuccess false.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof WaWaLiveRoomActivity) {
            waWaFragment = (WaWaFragment) activity.getSupportFragmentManager().findFragmentByTag("wawa");
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering and cancelling the timer stop further countdown events from reaching this
        // dialog after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Account events, including the one loadBalance posts, redraw the balance.
     */
    public void onEventMainThread(Account myAccount) {
        if (myAccount != null) {
            refreshBalance();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Clears the selection flag on every entity, selects index 0 and takes productId from it
     * before laying out the pay buttons; a null or empty list closes the dialog with code 506.
     */
    public void showPurcharseItem(List<PurchaseEntity> purchaseEntities) {
        if (purchaseEntities != null && purchaseEntities.size() > 0) {
            LogService.writeLog(App.mContext, "霸机:购买项加载成功");
            for (PurchaseEntity purchaseEntity : purchaseEntities) {
                purchaseEntity.setSelected(false);
            }
            adapter.setNewData(purchaseEntities);
            adapter.setSelectItem(0);
            adapter.notifyDataSetChanged();
            productId = adapter.getSelectItem().getProductId();
            updatePayView();
        } else {
            LogService.writeLog(getContext(), "536霸机，但是购买项不存在，走506逻辑");
            dismissWithCode(506);
        }
    }

    /**
     * n9 and qo are the Alipay and WeChat buttons and share the order flow below, aca opens the
     * close confirmation, and acf reveals the WeChat button.
     */
    @OnClick({R.id.aca, R.id.n9, R.id.acf, R.id.qo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qo://微信支付
                // Returns before any payment starts when NoFastClickUtils reports a fast repeat
                // within 500 ms.
                if (NoFastClickUtils.isFastClickNoDelay(500)) {
                    return;
                }
                payType = 1;
                LogService.writeLog(App.mContext, "霸机购买项选择弹窗：点击微信");
                break;
            case R.id.n9://支付宝
                if (NoFastClickUtils.isFastClickNoDelay(500)) {
                    return;
                }
                payType = 1;
                if(Account.isAtLeast(Account.PayType.Zfb)) payType = defaultState;

                LogService.writeLog(App.mContext, "霸机购买项选择弹窗：点击支付宝");
                break;

            case R.id.aca:
                LogService.writeLog(App.mContext, "霸机购买项选择弹窗：点击关闭");

                showCancelDialog();

                break;
            case R.id.acf:
                // Setting firstPopState to 0 and redrawing swaps the "more" label for the WeChat
                // button when all pay types are allowed.
                firstPopState = 0;
                updatePayView();
                break;
        }
        if (view.getId() == R.id.n9 || view.getId() == R.id.qo) {
            // Without a selected item there is nothing to buy, so no event is posted and no order
            // is made.
            if (adapter.getSelectItem() == null) return;
            // orderSuccess is set optimistically before the order exists and cleared if order
            // creation fails and no earlier order was created. It decides whether the countdown's end dismisses the dialog or
            // starts an order query.
            orderSuccess = true;
            MsgEvent event = new MsgEvent();
            event.what = MyConstants.EVENT_BAJI_ORDER_HANDLER;
            EventBus.getDefault().post(event);

            PayReqV2 req = new PayReqV2(adapter.getSelectItem().getProductId(), "3", payType);
            req.machineId = machineId;
            // The pay flow here does not check the order; when the countdown ends, the collected
            // ids go to WaWaFragment's query dialog.
            req.setCheckOrderAfterPay(false);
            req.rmb = adapter.getSelectItem().getRmb() + "";
            ComposeManager.payV2(requireActivity(), req, new PayAdapter() {
                @Override
                public void onCreateOrder(@NonNull PayReq payReq, @Nullable String orderNo, boolean isSuccessful) {
                    super.onCreateOrder(payReq, orderNo, isSuccessful);

                    // Each successful order becomes the current bajiOrderId and is appended to
                    // tempOrderId, so orders made during one countdown add up; for example, orders
                    // A then B give [A, B].
                    if (isSuccessful) {
                        if (waWaFragment != null) {
                            waWaFragment.bajiResultInfo.bajiOrderId = orderNo;
                            waWaFragment.bajiResultInfo.tempOrderId.add(orderNo);
                        }
                    } else {
                        orderSuccess = waWaFragment != null && !waWaFragment.bajiResultInfo.tempOrderId.isEmpty();
                    }
                }
            });
        }
    }

    /**
     * Called by the adapter after the selection moves; it updates productId and the recommendation
     * text but not which pay buttons are visible.
     */
    public void onItemClick(PurchaseEntity purchaseEntity) {
        MyContext.bajiRecord.add(4);
        productId = purchaseEntity.getProductId();
        updateRecommendText();
        Log.i("TAG", "productId == " + productId + "   rmb == " + purchaseEntity.getRmb());
    }

    /**
     * Reads the adapter's selected item; zfbAward 5 shows "加送5币", and 0 or less shows "推荐".
     */
    private void updateRecommendText() {
        PurchaseEntity purchaseEntity = adapter.getSelectItem();
        int rbCoinCount = purchaseEntity.zfbAward;
        if (rbCoinCount > 0) {
            tvRecomend.setText(String.format("加送%d币", rbCoinCount));
        } else {
            tvRecomend.setText("推荐");
        }

    }

    /**
     * Each row shows its description only when it is not empty, and shows the selection marks a3r
     * and q2 only for the selected item.
     */
    private class ShowBoxBuyAdapter extends RecyclerAdapter<PurchaseEntity> {

        public ShowBoxBuyAdapter(Context context) {
            super(context, R.layout.fq);
        }

        /**
         * Tapping the item that is already selected does nothing; otherwise the selection moves,
         * the whole list rebinds, and the dialog is told.
         */
        private void selectEntity(PurchaseEntity purchaseEntity, View view) {
            if (purchaseEntity.isSelected()) return;
            setSelectItem(purchaseEntity);
            notifyDataSetChanged();
            onItemClick(purchaseEntity);

        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseEntity item) {
            String desc = item.getDesc();
            if (TextUtils.isEmpty(desc)) {
                helper.setVisible(R.id.a7l, false);
            } else {
                helper.setVisible(R.id.a7l, true);
                helper.setText(R.id.a7l, desc);
            }
            if (!TextUtils.isEmpty(item.getPicture()))
                helper.setImageUrlQuick(R.id.nx, item.getPicture());

            helper.setText(R.id.gx, item.getAmount() + "金币");
            helper.setVisible(R.id.a3r, item.isSelected());

            helper.setVisible(R.id.q2, item.isSelected());
            // The price is formatted from the string form of getRmb passed through subZeroAndDot.
            helper.setText(R.id.a_c, String.format("¥ %s", APPUtils.subZeroAndDot(item.getRmb() + "")));
            helper.setOnItemClickListener(view -> {
                selectEntity(item, view);
            });
        }
    }

    /**
     * Static and unrelated to the dialog's state; it opens HomeActivity with the extra pos set to
     * 2.
     */
    public static void Open(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class).putExtra("pos", 2));
    }

    /**
     * On success it writes the coin value into the shared account, redraws the balance and posts
     * the account, so every subscriber, this dialog included, refreshes.
     */
    private void loadBalance() {
        App.retrofit.create(DollService.class)
                .getMyLeBi()
                .enqueue(new Tcallback<BaseEntity<MyLeBiBean.Data>>() {
                    @Override
                    public void onCallback(BaseEntity<MyLeBiBean.Data> dataBaseEntity, int code) {
                        if (code > 0) {
                            MyLeBiBean.Data myInfo = dataBaseEntity.data;
                            App.myAccount.data.amount = myInfo.coin;
                            refreshBalance();
                            EventBus.getDefault().post(App.myAccount);
                        }
                    }
                });
    }


    /**
     * The cancel listener of the confirmation dialog ends the purchase with code 0.
     */
    private void onCancelPay(View view) {
        dismissWithCode(defaultState);
    }

    /**
     * 刷新余额
     */
    private void refreshBalance() {
        tvBalanceValue.setText(App.myAccount.data.amount);
    }

    /**
     * Integer division makes any remaining time under 1000 ms count as expiry; for example, a tick
     * at 950 ms is handled like onFinish's 0.
     */
    public void onEventMainThread(EventTypes.UpdateCountDown event) {
        if (event.time / 1000 == 0) {
            if (!orderSuccess) {
                dismissWithCode(1);
                return;
            }

            LogUtil.d("Query1 时间已到");

            if (waWaFragment != null) {
                BajiResultInfo bajiResultInfo = waWaFragment.bajiResultInfo;
                // Joins every order id from this countdown, so [A, B] becomes "A,B", and marks the
                // result to be rectified; the query dialog is shown only while the fragment is
                // resumed.
                bajiResultInfo.bajiOrderId = String.join(",", bajiResultInfo.tempOrderId);
                bajiResultInfo.needRectify = true;
                if (waWaFragment.isResume) {
                    waWaFragment.showBajiQueryDialog(0L);
                }

            }

            LogService.writeLog(getContext(), "霸机购买项选择弹窗：时间已到");
            dismissAllowingStateLoss();

        } else {
            // Example: 29400 ms left shows "29s".
            tag_seconds.setText(event.time / 1000 + "s");
        }
    }


    /**
     * The reference is kept only while the confirmation dialog is showing; its dismiss listener
     * clears it.
     */
    private void showCancelDialog() {
        cancelDialog = MessageDialog.newCleanIns()
                .setTitle("机器还帮你占着，还有时间，充值即可上机")
                .hideMsg()
                .setButton("退下，我不要了", "继续霸机充值")
                .setOnCancelListener(this::onCancelPay);

        cancelDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelDialog = null;
            }
        });

        cancelDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Code 506 puts 506 on the event, code 0 sends game log 23 and a toast, and any other code
     * adds -4 to bajiRecord and logs the timeout; GiveUpKeep is posted in every case before the
     * dialog closes.
     */
    private void dismissWithCode(int requestCode) { //0：主动取消,1：倒计时完成,506:不存在却收到536
        EventTypes.GiveUpKeep event = new EventTypes.GiveUpKeep();
        if (506 == requestCode) {
            event.code = 506;
        } else if (requestCode == defaultState) {
            APPUtils.sendGameLog(23);
            ToastUtil.show("已取消霸机充值");
        } else {
            MyContext.bajiRecord.add(-4);
            LogService.writeLog(getContext(), "霸机购买项选择弹窗：时间已到");
        }
        EventBus.getDefault().post(event);
        dismissAllowingStateLoss();
    }

    /**
     * Hides WeChat and switches the Alipay icon; the recommendation badge is hidden when the
     * selected item has no Alipay award.
     */
    private void showAliPayStyle() {
        PurchaseEntity purchaseEntity = adapter.getSelectItem();

        hideView(ivWx);
        ivAli.setImageResource(R.drawable.kn);

        if (purchaseEntity.zfbAward == 0) {
            hideView(tvRecomend, ivJiao);
        }
    }

    /**
     * With all pay types allowed and WeChat payable, WeChat shows directly or behind the "more"
     * label, depending on firstPopState. If WeChat is not payable, or the type is Zfb, the
     * Alipay-only style applies. Wx hides the badge and then applies the same style, and any other
     * type hides both buttons and the badge.
     */
    private void updatePayView() {
        updateRecommendText();

        Account.PayType payType = Account.getPayType();
        if (payType == Account.PayType.All) {
            if (!Account.payWx()) {
                showAliPayStyle();
                return;
            }
            if (firstPopState == 1) {
                hideView(ivWx);
                showView(vMore);
            } else {
                hideView(vMore);
                showView(ivWx);
            }
        } else if (payType == Account.PayType.Zfb) {
            showAliPayStyle();
        } else if (payType == Account.PayType.Wx) {
            hideView(tvRecomend, ivJiao);
            showAliPayStyle();
        } else {
            hideView(ivAli, ivWx, tvRecomend, ivJiao);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redraws the balance when the dialog becomes visible again.
        if (!hidden) refreshBalance();
    }

    /**
     * Lets outside code set the flag that decides, at the countdown's end, whether to close the
     * dialog or start an order query.
     */
    public void setOrderSuccess(boolean orderSuccess) {
        this.orderSuccess = orderSuccess;
    }
}
