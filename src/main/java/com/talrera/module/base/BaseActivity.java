/*
 * onCreate runs in a fixed order: join App's activity list, set the content, bind ButterKnife,
 * colour the status bar, register on EventBus, and build model and presenter. initData comes last,
 * so subclasses can use all of these there. onDestroy undoes the EventBus and App registrations
 * and closes the loading dialog. The show* dialogs take finishHost for an activity that exists
 * only to host one dialog; dismissing that dialog then finishes the activity. A second reservation
 * dialog always replaces the first one.
 */
package com.talrera.module.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.viewbinding.ViewBinding;

import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.LiveNoticeIq;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.util.HelperAdapter;
import com.talrera.module.app.App;
import com.talrera.module.common.BuyPurchaseDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.ShareDialog;
import com.talrera.module.main.ShareTipsDialog;
import com.talrera.module.wwj.FailDialog;
import com.talrera.module.wwj.ITwoBtnClick2Listener;
import com.talrera.module.wwj.SuccessFailNewDialog;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.InstanceUtil;
import com.talrera.util.StatusBarUtil;
import com.talrera.util.WebShareParam;

import java.lang.reflect.ParameterizedType;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Base of the app's screens: sets the content (binding or layout id), binds ButterKnife fields,
 * registers on EventBus, tracks itself in App, colours the status bar, owns the loading dialog,
 * wires MVP for activities that implement BaseView and hosts the app-wide dialogs.
 */
public abstract class BaseActivity<M, P extends BasePresenter> extends AppCompatActivity {

    /**
     * Built only when the activity implements BaseView; otherwise mModel and mPresenter stay null.
     */
    protected M mModel;
    protected P mPresenter;
    /**
     * Kept so that a new reservation dialog first closes the one still showing.
     */
    public DialogFragment nextDollChangeDialog;
    /**
     * Created on the first showLoadingProgress and reused afterwards.
     */
    private Dialog loadingDialog;
    private DollService api;

    /**
     * Used only when getViewBing returns null; 0 means this class sets no content.
     */
    protected abstract int getContentView();

    protected abstract void initData();

    protected int getStatusColor() {
        return Color.WHITE;
    }

    protected ViewBinding getViewBing() {
        return null;
    }

    /** The model is the Retrofit service named by the first type argument. */
    @SuppressWarnings("unchecked")
    public M buildM() {
        // Reads the first type argument of the direct superclass, so the subclass must extend
        // BaseActivity with a concrete service type itself. Extending an intermediate class or a
        // raw BaseActivity breaks the casts here.
        return (M) App.retrofit.create((Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first; isTopActivity treats the last entry of App.myActivities as the top one.
        App.addActivity(this);
        ViewBinding binding = getViewBing();
        // A binding wins over a layout id.
        if (binding != null) {
            setContentView(binding.getRoot());
        } else if (getContentView() != 0) {
            setContentView(getContentView());
        }
        // After setContentView, since ButterKnife looks up the views in the content just set.
        ButterKnife.bind(this);
        setStatusBarBgColor(getStatusColor());
        // EventBus throws when one subscriber registers twice, so the check covers a subclass that
        // registered already. This class's own onEventMainThread methods give EventBus the handler
        // it requires of every subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initMVP();
        initData();
    }

    @SuppressWarnings("unchecked")
    private void initMVP() {
        if (this instanceof BaseView) {
            mModel = buildM();
            mPresenter = (P) InstanceUtil.getInstance(this, 1);
            // A null presenter is allowed; setMV is then skipped.
            if (mPresenter != null) mPresenter.setMV(this, mModel, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContext.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no event reaches a screen being torn down; the dialog is closed
        // before the window goes away, which avoids a leaked window.
        EventBus.getDefault().unregister(this);
        dismissLoadingProgress();
        App.remove(this);
        super.onDestroy();
    }

    public static boolean isTopActivity(Activity activity) {
        // An empty list gives false.
        return !App.myActivities.isEmpty() && App.myActivities.get(App.myActivities.size() - 1) == activity;
    }

    public DollService getApi() {
        // Cached for the activity's life after first use.
        if (api == null) api = App.retrofit.create(DollService.class);
        return api;
    }

    /**
     * Empty here; EventBus calls it on the main thread for every posted MsgEvent, and subclasses
     * override it.
     */
    public void onEventMainThread(MsgEvent event) {
    }

    /** A third-party answer ends the wait that started it. */
    public void onEventMainThread(ThirdPartyRespond event) {
        dismissLoadingProgress();
    }

    public void showLoadingProgress() {
        // Nothing is shown once the activity is finishing.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            // Only outside touches are blocked from closing it; the back key still cancels it.
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Repeated calls show it once, and a single dismissLoadingProgress closes it however many
        // shows came before.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissLoadingProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void dismissProgress() {
        dismissLoadingProgress();
    }

    /**
     * Null views are skipped, so optional views can be passed as they are.
     */
    public void showView(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE also frees the space the views took in the layout.
     */
    public void hideView(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.GONE);
        }
    }

    /** dark: dark status-bar words on a light bar. */
    public void setStatusBarWordColor(boolean dark) {
        StatusBarUtil.setStatusBarTextColor(getWindow(), dark);
    }

    public void setStatusBarBgColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /** Shows a dialog; a host opened only for it (MiniDialogActivity) closes with the dialog. */
    private <D extends ExposedDialogFragment> D showHosted(D dialog, boolean finishHost) {
        if (finishHost) dialog.setOnDismissListening(d -> finish());
        dialog.showAllowingLoss(getSupportFragmentManager(), null);
        return dialog;
    }

    /** The reserved machine can't start a game now. */
    public MessageDialog showReserveCannotPlayDialog(String msg, boolean inRoom, boolean closeShow) {
        // Any reservation dialog still open is closed first so only one shows.
        if (nextDollChangeDialog != null) nextDollChangeDialog.dismissAllowingStateLoss();
        MessageDialog dialog = MessageDialog.newCleanIns()
                .setTitle("预约的机器暂时无法开始游戏")
                .setMsg(msg != null ? msg : (inRoom ? "请稍后再试" : "请选择其他房间继续游戏"))
                .singleButton()
                .setButton("", "我知道了")
                .setCloseShow(closeShow);
        dialog.showAllowingLoss(getSupportFragmentManager(), null);
        return dialog;
    }

    /** The doll of the reserved machine changed (or the reserved turn came). */
    public void showNextDollChange(NextDollChangeIq iq, boolean finishHost) {
        if (nextDollChangeDialog != null) nextDollChangeDialog.dismissAllowingStateLoss();
        // Remembered so the next reservation dialog, or showReserveCannotPlayDialog, can close
        // this one.
        nextDollChangeDialog = showHosted(MessageDialog.newNextDollChange(iq), finishHost);
    }

    public void showOtherChange(NextDollChangeIq iq, boolean isSameRoomDoll, boolean showChangeDollTip) {
        // Example: a doll in the same room with no tip flag shows nothing; a doll in another room
        // always shows the dialog, and the host is never finished here.
        if (showChangeDollTip || !isSameRoomDoll) showNextDollChange(iq, false);
    }

    public void showResultDialog(GameResultIq iq, boolean finishHost) {
        // Both buttons just close the dialog.
        ITwoBtnClick2Listener close = new ITwoBtnClick2Listener() {
            @Override
            public void onClickLeftBtn(int type, DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onClickRightBtn(int type, DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
            }
        };
        // Success needs a hit whose ret is true; a missing hit counts as failure.
        if (iq.hit != null && iq.hit.ret) {
            showHosted(SuccessFailNewDialog.newInstance(0, close), finishHost);
        } else {
            FailDialog dialog = FailDialog.newInstance(iq, close);
            dialog.setInRoom(false);
            showHosted(dialog, finishHost);
        }
    }

    public void showShareDialog(WebShareParam param, boolean finishHost) {
        showHosted(ShareDialog.newInstance(this, param), finishHost);
    }

    /** A reserved live show begins: offer to go to its room. */
    public void showLiveNoticeDialog(LiveNoticeIq iq, boolean finishHost) {
        showHosted(MessageDialog.newCleanIns().setMsg("您预约的直播开始了")
                .setButton("取消", "去看看")
                .setOnClickListener(v -> APPUtils.dealUrl(this, "app://jumpRoom?roomId=" + iq.roomid)), finishHost);
    }

    /** The after-recharge offer kept in App.buyList. */
    public void showBuyPurchaseDialog() {
        // With nothing to offer the host just closes; otherwise only the first offer is shown, and
        // the host always finishes with it.
        if (App.buyList.isEmpty()) {
            finish();
            return;
        }
        showHosted(BuyPurchaseDialog.newInstance(App.buyList.get(0)), true);
    }

    public void showShareTipsDialog() {
        // Always finishes the host when the dialog closes.
        showHosted(ShareTipsDialog.newInstance(0), true);
    }

    /** WeChat payment goes on in the WeChat mini program; its button takes the user there. */
    public void showWxFeedBackDialog(HelperAdapter helperAdapter, boolean finishHost) {
        showHosted(MessageDialog.newCleanIns().setMsg("即将前往微信完成支付")
                .singleButton().setButton("", "去支付")
                .setOnClickListener(v -> helperAdapter.onClickCenterButton()), finishHost);
    }

    public void showCheckOrderMaxDialog(String orderNo, boolean finishHost) {
        // The order number is put into the message so the user can find it in the order records.
        showHosted(MessageDialog.newCleanIns().setMsg("订单" + orderNo + "仍在处理中，请稍后在订单记录中查看")
                .singleButton().setButton("", "我知道了"), finishHost);
    }

    /** This screen is the middle step of an Alipay payment: the payment goes on from here. */
    public void showHandleHFAlipayNext() {
        // Does nothing while App.helperAdapter is unset.
        if (App.helperAdapter != null) App.helperAdapter.onAlipayHFMiddle(this);
    }

    public void showEnterThirdDialog(String content) {
        // Always finishes the host when the dialog closes.
        showHosted(MessageDialog.newCleanIns().setMsg(content).singleButton().setButton("", "我知道了"), true);
    }

    public void pay(PayReqV2 payReq) {
        // The activity finishes on every result, paid or not; neither success nor the order is
        // read here.
        ComposeManager.payV2(this, payReq, new PayAdapter() {
            @Override
            public void onPayDone(boolean success, String orderId, com.talrera.compose.bean.QueryOrderResp resp) {
                finish();
            }
        });
    }
}
