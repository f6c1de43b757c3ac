/*
 * Shows a payment dialog for holding a machine, with WeChat and Alipay buttons and an optional
 * countdown. The windowData passed to newInstance decides the background and pay images, the bonus
 * text and whether the timer runs. A pay-button click sets payChannel and calls startPay. startPay
 * takes the plain payment path when the timer is hidden, and the hold-order path when it is
 * visible. The hold path records created order ids on the host activity's WaWaFragment. When the
 * timer ends, TimeCount either gives up the hold or passes the collected orders to WaWaFragment
 * for a query, depending on paySuccess. Instances must come from newInstance, because
 * onViewCreated reads windowData without a null check.
 */
package com.talrera.module.wwj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.EventTypes;
import com.talrera.bean.other.FirstGameWindow;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.util.LogUtil;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;

public class SmallBajiDialog extends ExposedDialogFragment {
  /**
   * Static, so every instance reads the value from the most recent newInstance call.
   */
  private static String machineId;
  /**
   * Created only in onViewCreated when windowData.isEndTime is false; otherwise it stays null and
   * cancel() swallows the resulting exception.
   */
  public TimeCount mTimer;
  @BindView(R.id.adz)
  ImageView wx;
  @BindView(R.id.ae3)
  ImageView zfb;
  @BindView(R.id.aay)
  TextView tvTips;
  @BindView(R.id.acf)
  TextView vMore;
  @BindView(R.id.a1j)
  Space spaceAli;
  @BindView(R.id.a_o)
  TextView tvRecomend;
  @BindView(R.id.ox)
  ImageView ivJiao;
  @BindView(R.id.ac5)
  ImageView bg;
  @BindView(com.lihang.R.id.time)
  TextView time;
  @BindView(R.id.nw)
  ImageView close;
  @BindView(R.id.pw)
  ImageView ivReduce;

  /**
   * Countdown length in seconds; onViewCreated turns a value of zero or less back into 60.
   */
  private long countDownSeconds = 60;
  private String productId;
  /**
   * Stays -1 until a pay button is clicked. WeChat always sets 1, while Alipay sets 0 only when
   * the account's pay type reaches Zfb.
   */
  private int payChannel = -1;
  View.OnClickListener closeListener;
  private WaWaFragment waWaFragment = null;
  /**
   * Read by TimeCount.onFinish to choose between giving up the hold and querying the orders.
   * startPay and onCreateOrder set it, and setPaySuccess can override it from outside.
   */
  private boolean paySuccess;
  private FirstGameWindow.Data windowData;
  /**
   * Value 1 hides the WeChat button behind vMore; clicking vMore resets it to 0 and redraws.
   */
  private int foldWechatFlag = 0;
  Activity activity;

  /**
   * Sets button visibility from Account.getPayType(). For example, with type All, WeChat enabled
   * and foldWechatFlag 1, wx is hidden and vMore is shown. With a zfbAward of 5 the bonus text
   * reads "加送5币". A pay type that matches no known case hides both pay buttons and the bonus
   * badge.
   */
  private void refreshPayViews() {
    if (windowData.zfbAward > 0) {
      tvRecomend.setText(String.format("加送%d币", windowData.zfbAward));
    }
    Account.PayType payType = Account.getPayType();
    if (payType == Account.PayType.All) {
      if (Account.payWx()) {
        if (foldWechatFlag == 1) {
          hideView(wx);
          showView(vMore);
        } else {
          hideView(vMore);
          showView(wx);

        }

      } else {
        refreshAwardViews();

      }

    } else if (payType == Account.PayType.Zfb) {
      refreshAwardViews();
    } else if(payType == Account.PayType.Wx){
      hideView(tvRecomend, ivJiao);
      refreshAwardViews();

    }else {
      hideView(zfb, wx, tvRecomend, ivJiao);
    }
  }

  /**
   * Always hides the WeChat button, and hides the bonus text and corner badge when zfbAward is 0.
   */
  private void refreshAwardViews() {
    hideView(wx);
    if (windowData.zfbAward == 0) {
      hideView(tvRecomend, ivJiao);
    }
  }


  @OnClick({R.id.nw, R.id.adz, R.id.ae3, R.id.acf})
  public void onClick(View view) {
    // Only the two pay buttons reach startPay below. vMore just unfolds the WeChat option, and
    // close goes through the confirmation flow.
    switch (view.getId()) {
      case R.id.nw:
        LogService.writeLog(App.mContext, "霸机购买项选择弹窗：点击关闭");
        onCloseClicked(close);
        // The reported event depends on whether the countdown was still visible when close was
        // clicked.
        if (windowData.isPromoteCharge()) {
          if (time.getVisibility() == View.VISIBLE) {
            APPUtils.reportEvent("hold_newuser_close");
          } else {
            APPUtils.reportEvent("insufficient_newuser_close");
          }
        }
        break;
      case R.id.acf://更多
        foldWechatFlag = 0;
        refreshPayViews();
        break;
      case R.id.adz:
        // Repeated clicks within 1000 ms return before payChannel changes or payment starts.
        if (NoFastClickUtils.isFastClickNoDelay(1000)) {
          return;
        }
        payChannel = 1;
        LogService.writeLog(App.mContext, "霸机购买项选择弹窗：点击微信");
        break;
      case R.id.ae3:
        if (NoFastClickUtils.isFastClickNoDelay(1000)) {
          return;
        }
        payChannel = 1;
        if (Account.isAtLeast(Account.PayType.Zfb)) {
          payChannel = 0;
        }
        LogService.writeLog(App.mContext, "霸机购买项选择弹窗：点击支付宝");
        break;
    }
    if (view.getId() == R.id.ae3 || view.getId() == R.id.adz) {
      startPay();
    }
  }

  /**
   * While the countdown shows, the hold is still active, so a confirmation dialog is shown and
   * only its negative button cancels. Once the timer is hidden, the dialog closes directly.
   */
  private void onCloseClicked(View view) {
    if (time.getVisibility() == View.VISIBLE) {
      MessageDialog.newCleanIns()
          .hideMsg()
          .setTitle("机器还帮你占着，还有时间，充值即可上机")
          .setButton("退下，我不要了", "继续霸机充值")
          .setCloseShow(false)
          .setNegativeListener(btn -> onCancelPay(view, btn))
          .showAllowingLoss(getChildFragmentManager(), null);
    } else {
      dismissAllowingStateLoss();
    }
  }

  /**
   * Passes the close view to closeListener, so callers of newInstance must supply a non-null
   * listener for this path.
   */
  private void onCancelPay(View view, View btn) {
    APPUtils.sendGameLog(23);
    closeListener.onClick(view);
    dismissAllowingStateLoss();
    ToastUtil.show("充值已取消");
  }

  /**
   * The time view becomes GONE when the window has already ended or after a timeout in promote
   * mode. In that case a plain type "0" payment is made, which on success updates the account's
   * coin amount and closes the dialog.
   */
  private void startPay() {
    boolean timeGreaterUserCut = time.getVisibility() == View.GONE;
    if (timeGreaterUserCut) {
      PayReqV2 payReq = new PayReqV2(productId, "0", payChannel);
      ComposeManager.payV2(requireActivity(), payReq, new PayAdapter() {
        @Override
        public void onPayDone(boolean paySuccess, @Nullable String orderId, @Nullable QueryOrderResp queryOrderResp) {
          super.onPayDone(paySuccess, orderId, queryOrderResp);
          if (paySuccess) {
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CUCHONG_BAJI_SUCCESS));
            // On success this branch reads queryOrderResp.coin directly, so it relies on the
            // adapter supplying a response on success.
            App.myAccount.data.amount = queryOrderResp.coin;
            EventBus.getDefault().post(App.myAccount);
            dismissAllowingStateLoss();
          }
        }
      });
      return;
    }
    // paySuccess is set to true before the order exists, so a timer that expires mid-payment takes
    // the order-query path. Youth mode leaves the flag unchanged.
    if (!Account.isYouthOpen()) {
      paySuccess = true;
      MsgEvent event = new MsgEvent();
      event.what = MyConstants.EVENT_BAJI_ORDER_HANDLER;
      EventBus.getDefault().post(event);
    }
    PayReqV2 pay = new PayReqV2(productId, "3", payChannel);
    pay.machineId = machineId;
    // No check runs right after payment. The order is settled later through bajiResultInfo when
    // the timer finishes.
    pay.setCheckOrderAfterPay(false);

    ComposeManager.payV2(requireActivity(), pay, new PayAdapter() {
      @Override
      public void onCreateOrder(@NonNull PayReq payReq, @Nullable String orderId, boolean success) {
        super.onCreateOrder(payReq, orderId, success);
        // Each successful order creation appends its id to tempOrderId, while bajiOrderId keeps
        // only the latest id.
        if (success) {
          if (waWaFragment != null) {
            waWaFragment.bajiResultInfo.bajiOrderId = orderId;
            waWaFragment.bajiResultInfo.tempOrderId.add(orderId);
          }
        } else {
          // A failed creation keeps paySuccess true only if an earlier order was recorded. For
          // example, a first attempt that fails with an empty list sets it to false.
          SmallBajiDialog.this.paySuccess = waWaFragment != null && !waWaFragment.bajiResultInfo.tempOrderId.isEmpty();
        }
      }

      @Override
      public void onPayDone(boolean paySuccess, @Nullable String orderId, @Nullable QueryOrderResp queryOrderResp) {
        super.onPayDone(paySuccess, orderId, queryOrderResp);
        if (windowData.isPromoteCharge()) {
          APPUtils.reportEvent(paySuccess ? "hold_newuser_button_succeeded" : "hold_newuser_button_fail");
        }
        if (paySuccess) {
          EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CUCHONG_BAJI_SUCCESS));
        }
      }
    });
  }

  /**
   * Type All loads small images for both buttons and keeps the layout's image when a URL is empty.
   * Other types load only the Alipay image, falling back to drawable km.
   */
  private void loadPayImages() {
    if (Account.getPayType() == Account.PayType.All) {
      if (!TextUtils.isEmpty(windowData.smallImageWeiXin)) {
        ImageUtil.loadInto(this, windowData.smallImageWeiXin, wx);
      }
      if (!TextUtils.isEmpty(windowData.smallImageAli)) {
        ImageUtil.loadInto(this, windowData.smallImageAli, zfb);
      }
    } else {
      if (!TextUtils.isEmpty(windowData.aliImage)) {
        ImageUtil.loadInto(this, windowData.aliImage, zfb);
      } else {
        zfb.setImageResource(R.drawable.km);
      }
    }
  }

  /**
   * State is placed directly on the fields; the argument bundle stays empty. machineId is written
   * to the static field shared by all instances.
   */
  public static SmallBajiDialog newInstance(Activity activity, FirstGameWindow.Data windowData, String machineId, View.OnClickListener closeListener) {
    Bundle args = new Bundle();
    SmallBajiDialog fragment = new SmallBajiDialog();
    fragment.setArguments(args);
    fragment.activity = activity;
    fragment.closeListener = closeListener;
    fragment.windowData = windowData;
    SmallBajiDialog.machineId = machineId;
    fragment.productId = windowData.productId;
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.hd);
    setCanceledOnTouchOutside(false);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.kt, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the countdown so its callbacks do not touch views after the fragment is destroyed.
    cancel();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Requires App.myAccount and its switch data to be loaded before the view is created.
    foldWechatFlag = App.myAccount.data.switchData.firstPopFoldWechat;
    ImageUtil.loadImg(bg, windowData.image);

    if (activity != null) {
      if (activity instanceof WaWaLiveRoomActivity) {
        // waWaFragment stays null unless the host is a WaWaLiveRoomActivity holding a fragment
        // tagged "wawa"; every later use checks for null.
        waWaFragment = (WaWaFragment) ((WaWaLiveRoomActivity) activity).getSupportFragmentManager().findFragmentByTag("wawa");
      }
    }
    if (!windowData.isEndTime) {
      if (windowData.isPromoteCharge()) {
        APPUtils.reportEvent("hold_newuser");
      }
      // For example, setTime(0) becomes 60 seconds, which gives TimeCount(60000, 1000).
      if (countDownSeconds <= 0) {
        countDownSeconds = 60;
      }
      mTimer = new TimeCount(countDownSeconds * 1000, 1000);
      mTimer.start();
    } else {
      hideView(time);
      // With no countdown, the tips text is anchored to both sides of bg. leftToRight = -1 (UNSET)
      // removes its previous left anchor.
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTips.getLayoutParams();
      layoutParams.leftToLeft = bg.getId();
      layoutParams.leftToRight = -1;
      layoutParams.rightToRight = bg.getId();
      tvTips.setText("充值成功即可上机抓娃娃");
    }
    if (windowData.isPromoteCharge()) {
      APPUtils.reportEvent("hold_newuser");
    }
    LogUtil.dx("弹出小额/促冲霸机");
    refreshPayViews();
    loadPayImages();
    APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());
  }

  /**
   * Swallows the exception when mTimer was never created.
   */
  public void cancel() {
    try {
      mTimer.cancel();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Static helper that opens HomeActivity with extra pos = 2; it does not touch any dialog
   * instance.
   */
  public static void Open(Context context) {
    context.startActivity(new Intent(context, HomeActivity.class).putExtra("pos", 2));
  }

  /**
   * Takes effect only if called before onViewCreated, which is where the timer is built.
   */
  public SmallBajiDialog setTime(long countDownSeconds) {
    this.countDownSeconds = countDownSeconds;
    return this;
  }

  /**
   * Inner class so its callbacks can update this dialog's views and read paySuccess and
   * windowData.
   */
  public class TimeCount extends CountDownTimer {
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
    }
    @Override
    public void onFinish() {
      time.setText("0s");
      EventTypes.UpdateCountDown updateCountDown = new EventTypes.UpdateCountDown();
      updateCountDown.time = 0;
      EventBus.getDefault().post(updateCountDown);
      if (!paySuccess) {
        MyContext.bajiRecord.add(-4);
        EventTypes.GiveUpKeep giveUpKeep = new EventTypes.GiveUpKeep();
        if (windowData.isPromoteCharge()) {
          giveUpKeep.code = -1;
          // Hiding the time view switches later startPay calls to the plain path and makes close
          // dismiss directly.
          hideView(time);
          tvTips.setText("你已超时，充值成功后，可选其他娃娃上机");
          APPUtils.reportEvent("insufficient_newuser");
        } else {
          dismissAllowingStateLoss();
        }
        EventBus.getDefault().post(giveUpKeep);
      } else {
        if (waWaFragment != null) {
          waWaFragment.bajiResultInfo.bajiOrderId = String.join(",", waWaFragment.bajiResultInfo.tempOrderId);
          waWaFragment.bajiResultInfo.needRectify = true;
          if (waWaFragment.isResume) {
            waWaFragment.showBajiQueryDialog(0);
          }
        }
        dismissAllowingStateLoss();
      }
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Integer division floors the value, so 59999 ms displays as "59s". The event carries the
      // raw milliseconds.
      time.setText(millisUntilFinished / 1000 + "s");
      EventTypes.UpdateCountDown updateCountDownEvent = new EventTypes.UpdateCountDown();
      updateCountDownEvent.time = millisUntilFinished;
      EventBus.getDefault().post(updateCountDownEvent);
    }
  }

  /**
   * Lets outside code override paySuccess before the timer finishes.
   */
  public void setPaySuccess(boolean paySuccess) {
    this.paySuccess = paySuccess;
  }
}
