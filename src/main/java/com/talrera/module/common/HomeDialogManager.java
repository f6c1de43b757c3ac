/*
 * Shows home-screen popup dialogs one after another from a FIFO queue of DialogModel entries.
 * Callers push entries and call run, which looks at the head entry. A placeholder (token) entry is
 * polled every 300 ms while shouldWait is set and is dropped once it is cleared. Any other entry
 * is removed and its dialog is chosen by payload type or winType. Each dialog's dismiss listener
 * calls runNext, which clears busy and reposts run after 200 ms, so the next entry waits until the
 * current dialog closes. An update dialog started by a sticky EventBus event sets updateShowing,
 * which blocks run until that dialog is dismissed.
 */
package com.talrera.module.common;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.bean.ActInfo;
import com.talrera.bean.AdServiceInnerInfo;
import com.talrera.bean.DriveTrafficInfo;
import com.talrera.bean.ExpireCoupon;
import com.talrera.bean.GameDebutInfo;
import com.talrera.bean.RegisterPackage;
import com.talrera.bean.UserCouponIq;
import com.talrera.bean.VersionInfoBean;
import com.talrera.bean.other.GameRestoreMode;
import com.talrera.bean.other.MainActBaseInfo;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.constant.MyConstants;
import com.talrera.module.main.DriveTrafficDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.wwj.AddWxWelfareDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

public class HomeDialogManager implements Runnable {

    /**
     * winType codes: run's switch maps each code to a dialog class, and its decimal string becomes
     * that dialog's fragment tag.
     */
    public static final int Young = 1;
    public static final int XinrenRegisterGift = 2;
    public static final int LimitGift = 3;
    public static final int Charge = 4;
    public static final int Activity = 5;
    public static final int CouponSend = 6;
    public static final int Coupon = 7;
    public static final int WxWelfare = 8;
    public static final int GameGuide = 9;
    public static final int BackGift = 10;
    public static final int GameRestore = 11;
    public static final int DriveTraffic = 12;

    /**
     * Only read and changed by callers and by runnables posted to the handler, which uses the
     * constructing thread's looper.
     */
    private Queue<DialogModel> dialogQueue = new LinkedList<>();
    /**
     * Set when run takes an entry and cleared by runNext, so nested or repeated run calls do
     * nothing while a dialog is open.
     */
    private boolean busy = false;
    private boolean stopped = false;
    private boolean updateShowing = false;
    private Handler handler;
    private HomeActivity activity;

    public HomeDialogManager(HomeActivity homeActivity) {
        handler = new Handler();
        activity = homeActivity;
        // Registering for sticky events means a previously posted update event is delivered
        // straight away rather than lost.
        EventBus.getDefault().registerSticky(this);

    }

    /**
     * Clears shouldWait on the first token whose placeholder object is of class cla and whose
     * winType matches. The next run that finds it at the head drops it without showing anything.
     */
    public void clearToken(Class cla, int type){
        for(DialogModel model :dialogQueue) {
            if (model.isToken && model.obj.getClass().equals(cla) && model.winType == type) {
                model.shouldWait = false;
                return;
            }
        }
    }

    private void dismissDialogByType(int type) {
        DialogFragment topDialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("" + type);
        if (topDialog != null){
            topDialog.dismiss();
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Matching uses the runtime class, so the placeholder must be an instance of the same class as
     * the real payload. The first match becomes a normal entry carrying obj and is shown when it
     * reaches the head. If nothing matches, obj is discarded.
     */
    public void fillToken(Object obj, int type) {
        for(DialogModel model : dialogQueue) {
            if (model.isToken && model.obj.getClass().equals(obj.getClass()) && model.winType == type) {
                model.obj = obj;
                model.isToken = false;
                return;
            }
        }

    }

    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {

            case MyConstants.EVENT_APP_UPDATE:
                // The sticky copy is removed so that a later sticky registration does not handle
                // the same update again.
                EventBus.getDefault().removeStickyEvent(MsgEvent.obtain(MyConstants.EVENT_APP_UPDATE));
                VersionInfoBean infoBean = (VersionInfoBean) event.obj;
                if (TextUtils.isEmpty(infoBean.getNewestVersion())) {
                    return;
                }

                String lastVer = MMKV.defaultMMKV().decodeString("latest_ver", "");
                Boolean lastPass = MMKV.defaultMMKV().decodeBool("pass_update", false);

                // Shows the update only when a newer version exists and the stored pass_update
                // flag is false. The stored version fields below are refreshed whether or not the
                // dialog is queued.
                if (APPUtils.needUpdate(infoBean.getNewestVersion()) && !lastPass) {
                    push(new DialogModel(infoBean));
                    // run returns at once if another dialog is busy, so the update may wait until
                    // the current dialog is dismissed.
                    run();
                }

                // Storage is written only when the announced version differs from latest_ver, and
                // versionDot is set true each time that happens.
                if (!TextUtils.equals(infoBean.getNewestVersion(), lastVer)) {
                    MMKV.defaultMMKV().encode("latest_ver", infoBean.getNewestVersion());
                    MMKV.defaultMMKV().encode("apk_url", infoBean.getDownloadAddr());
                    MMKV.defaultMMKV().encode("alwefjinfo", infoBean.getVerIntro());
                    MMKV.defaultMMKV().encode("versionDot", true);

                }
                break;

        }
    }

    @Override
    public void run() {

        if (stopped || busy || dialogQueue.isEmpty() || updateShowing) {
            return;
        }

        // The head is only peeked here because a waiting token must stay at the front of the
        // queue.
        DialogModel model = dialogQueue.peek();
        busy = true;
        if (model.isToken) {
            if (model.shouldWait) {
                // busy is reset before rescheduling so the 300 ms retry can pass the guard above.
                busy = false;
                handler.postDelayed(this, 300);
            } else {
                dialogQueue.poll();
                runNext();
            }

            return;
        }

        model = dialogQueue.poll();
        Object obj = model.obj;

        LogUtil.i(String.format("弹窗队列管理： 获取到一条数据显示弹窗,数据%s", model.toString()));

        // The payload type is checked before winType. DialogModel(obj) leaves winType at 0, and
        // this branch is the only way such an entry gets shown.
        if (obj instanceof VersionInfoBean) {

            if (activity == null) {
                return;
            }

            updateShowing = true;

            UpdateDialog version = UpdateDialog.newInstance((VersionInfoBean) obj);
            version.setOnDismissListening(dialogInterface -> {
                HomeDialogManager.this.onUpdateDismissed(dialogInterface);
            });
            version.showAllowingLoss(activity.getSupportFragmentManager(), "update");

            return;
        }

        ExposedDialogFragment dialog = null;

        switch (model.winType) {
            case Young:
                dialog = YouthModeDialog.newInstance();
                break;
            case Charge:
                dialog = BuyPurchaseDialog.newInstance((ActInfo) obj);
                break;
            case Coupon:
                dialog = CouponDialog.newInstance((ExpireCoupon) obj);
                break;
            case CouponSend:
                dialog = UserCouponDialog.newInstance((UserCouponIq) obj);
                break;
            case Activity:
                dialog = ActivitiesDialog.newInstance((((MainActBaseInfo) obj).showActivityList));
                break;
            case XinrenRegisterGift:
                RegisterPackage packageInfo = (RegisterPackage) obj;
                // awardType 2 together with a purchaseFavor selects the purchase variant. Its
                // second argument is 0 here and 1 for BackGift, which tells the two callers apart.
                if (packageInfo.awardType == 2 && packageInfo.purchaseFavor != null) {
                    dialog = RegisterPurchaseDialog.newInstance((RegisterPackage) obj, 0);
                } else {
                    dialog = UserRegisterGiftDialog.newInstance((RegisterPackage) obj);
                }
                break;
            case WxWelfare:
                dialog = AddWxWelfareDialog.newInstance((AdServiceInnerInfo) obj);
                break;
            case GameGuide:
                dialog = GameGuideDialog.newInstance((GameDebutInfo) obj);
                break;
            case BackGift:
                RegisterPackage packageInfo2 = (RegisterPackage) obj;
                if (packageInfo2.awardType == 2 && packageInfo2.purchaseFavor != null) {
                    dialog = RegisterPurchaseDialog.newInstance((RegisterPackage) obj, 1);
                } else {
                    dialog = BackGiftDialog.newInstance((RegisterPackage) obj);
                }
                break;
            case GameRestore:
                dialog = GameRestoreDialog.newInstance((GameRestoreMode) obj);
                break;
            case DriveTraffic:
                dialog = DriveTrafficDialog.newInstance((DriveTrafficInfo)obj);
                break;
            default:
                break;
        }

        if (dialog == null || activity.isFinishing()) {
            return;
        }

        dialog.setOnDismissListening(dialogInterface -> {
            HomeDialogManager.this.onDialogDismissed(dialogInterface);
        });

        // GameRestore dialogs get the fixed tag "GameRestore". All other types are tagged with
        // their numeric winType.
        if (model.winType == GameRestore){
            dialog.showAllowingLoss(activity.getSupportFragmentManager(), "GameRestore");
            return;
        }
        dialog.showAllowingLoss(activity.getSupportFragmentManager(), "" + model.winType);
    }

    public void runNext() {
        busy = false;
        // The 200 ms gap separates one dialog's dismissal from the next dialog's appearance.
        handler.postDelayed(this, 200);
        LogUtil.i(String.format("弹窗队列管理： 弹窗队列数据：%s", dialogQueue.toString()));
    }

    public void stop() {
        // The queue is emptied and run does nothing until setIsStop(false) is called. A dialog
        // that is already on screen is left open.
        stopped = true;
        dialogQueue.clear();
        busy = false;
    }

    private void onUpdateDismissed(DialogInterface dialogInterface) {
        updateShowing = false;
        runNext();

    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        runNext();
    }

    public boolean isShowUpdate() {
        return updateShowing;
    }


    /**
     * Only adds the entry; run must be called for it to be shown.
     */
    public void push(DialogModel model) {
        dialogQueue.add(model);
    }

    public void setIsStop(boolean isStop) {
        stopped = isStop;
    }

    /**
     * A token entry holds a position in the queue for a payload that is not ready yet, until
     * fillToken or clearToken resolves it. The shorter constructors create entries that are
     * neither tokens nor waiting.
     */
    public static class DialogModel {
        public Object obj;  // 标识需要弹出的窗口类
        public boolean shouldWait;  //轮询等待
        public boolean isToken;     // 当前是否token
        public int winType; // 窗口标识

        public DialogModel(Object obj) {
            this(obj, false, false, 0);
        }

        public DialogModel(Object obj, int winType) {
            this(obj, false, false, winType);
        }

        public DialogModel(Object obj, boolean shouldWait, boolean isToken, int winType) {
            this.obj = obj;
            this.shouldWait = shouldWait;
            this.isToken = isToken;
            this.winType = winType;
        }

        @Override
        public String toString() {
            return "DialogModel{" +
                    "obj=" + obj +
                    ", shouldWait=" + shouldWait +
                    ", isToken=" + isToken +
                    ", winType=" + winType +
                    '}';
        }
    }
}
