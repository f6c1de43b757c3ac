/*
 * An activity that asks the server to enter a room for a list item and then hosts that room in a
 * WaWaFragment. The static start() sends the enter request and, on success, launches this activity
 * with the returned EnterRoomInfo as the "info" extra. onCreate takes info from saved state or
 * that extra, then initData places a fragment built from it under tag "wawa"; onNewIntent swaps in
 * a new one. Back presses choose between an in-game confirm dialog, a one-time ExitRoomDialog, or
 * leaving directly. onDestroy leaves the room and resets the shared MyContext.gameState.
 */
package com.talrera.module.wwj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.AppExecutors;
import com.talrera.compose.util.LUtils;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.main.WebViewActivity;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.QuietLoginRunner;
import com.talrera.util.StatusBarUtil;
import com.talrera.util.TransitionTime;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class WaWaLiveRoomActivity extends BaseActivity {

    @BindView(R.id.a91)
    public View tvLoadingGame;
    @BindView(R.id.p4)
    public ImageView ivLoadingGame;
    @BindView(R.id.a90)
    public TextView tvLoading;
    public MessageDialog messageDialog;
    public EnterRoomInfo info;

    /**
     * 进入直播间
     *
     * @param context  context
     * @param listInfo item
     */
    public static void start(final Context context, final WaWaListInfo listInfo) {
        // Codes in this list are handed to the callback through setIgnoreCode below; only 1317 is
        // put in.
        final List<Integer> list = new ArrayList<>();
        list.add(1317);
        // dollId is turned into a String by concatenating it with an empty string, while roomId is
        // passed as is.
        Call<BaseEntity<EnterRoomInfo>> call = App.retrofit.create(DollService.class).reqEnterRoom(listInfo.dollId + "", listInfo.roomId);
        if (call.isExecuted()) {
            return;
        }

        call.enqueue(new Tcallback<BaseEntity<EnterRoomInfo>>() {
            @Override
            public void onCallback(BaseEntity<EnterRoomInfo> result, int code) {
                // On success, autoStart and fromType are copied from the list item onto the
                // returned room info, so the new activity sees them inside the "info" extra.
                if (code > 0) {
                    result.data.autoStart = listInfo.autoStart;
                    result.data.fromType = listInfo.fromType;
                    Intent intent = new Intent(context, WaWaLiveRoomActivity.class);
                    intent.putExtra("info", result.data);
                    context.startActivity(intent);

                } else if (result != null) {
                    // For a failed call that still has a body, result.code picks the follow-up;
                    // any other code does nothing here.
                    switch (result.code) {
                        case 1317:
                            if (context instanceof BaseActivity) {
                                // hasDialogShow is true only when the caller is itself a
                                // WaWaLiveRoomActivity, and the same flag is passed for both
                                // boolean arguments.
                                boolean hasDialogShow = context.getClass().equals(WaWaLiveRoomActivity.class);
                                ((BaseActivity) context).showReserveCannotPlayDialog(null, hasDialogShow, hasDialogShow);
                            }
                            // The main list refresh event is posted for 1317 whether or not the
                            // caller was a BaseActivity.
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT));
                            break;
                        case 8106:
                        case 8108:
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT));
                            break;
                        default:
                            break;

                    }
                }
            }
        }.setIgnoreCode(list));
    }

    /**
     * 生命周期结束后推出房间
     */
    private void exitRoom() {
        // The leave request is only sent when info was loaded, and its result is ignored; the
        // events and the reset below run in every case.
        if (info != null) {
            App.retrofit.create(IWawaMVP.Model.class).outRoom(info.roomInfo.roomId, info.roomInfo.dollId).enqueue(new Tcallback<BaseEntity<String>>() {
                @Override
                public void onCallback(BaseEntity<String> result, int code) {
                }
            }.acceptNullData(true));
        }
        // The list-refresh constant is posted as is, not wrapped in MsgEvent.obtain as on the line
        // below.
        EventBus.getDefault().post(MyConstants.EVENT_WWJ_LIST_FLUSH);
        if (MyContext.gameState.hasReceiveChangeDollIq) {
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT));
        }
        // resetRoom runs after hasReceiveChangeDollIq is read, so the check above sees the state
        // from this stay.
        MyContext.gameState.resetRoom();
    }

    public void scrollDown() {
    }

    public void scrollUp() {
    }

    public void addFooter() {
    }

    /**
     * Handles the dialog's cancel action by calling finishCatch(true) on the fragment when its
     * timer is set, then leaving through gotoNewWeb.
     */
    private void onCancelDialog(WaWaFragment waWaFragment, View view) {
        if (waWaFragment.timer != null) {
            waWaFragment.finishCatch(true);
        }
        gotoNewWeb();
        LogService.writeLog(WaWaLiveRoomActivity.this, "游戏中退出房间提示弹窗：点击退出");
    }

    public void gotoNewWeb() {
        // Only rooms entered with fromType 1 open the H5NewWelfare page, and only when that URL is
        // non-empty; the room_exit report and finish() happen for every exit.
        if (info != null && info.fromType == 1) {
            if (!TextUtils.isEmpty(AppConfig.H5NewWelfare)) {
                WebViewActivity.toWebView(WaWaLiveRoomActivity.this, AppConfig.H5NewWelfare);
            }
        }

        APPUtils.reportEvent("room_exit");
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.ap;
    }


    @Override
    protected void initData() {
        // The tag "wawa" given here is what onBackPressed uses to find this fragment again;
        // commitAllowingStateLoss lets the commit proceed even after state was saved.
        WaWaFragment waWaFragment = WaWaFragment.newInstance(info);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.sf, waWaFragment, "wawa").commitAllowingStateLoss();

        tvLoadingGame.setOnClickListener(v -> onLoadingGameClick(v));
    }

    private static void onLoadingGameClick(View view) {
    }

    @Override
    public void onBackPressed() {
        Log.i("leaveRoom", "点击叉叉-onBackPressed：");
        // If no fragment with this tag exists, waWaFragment is null.
        WaWaFragment waWaFragment = (WaWaFragment) getSupportFragmentManager().findFragmentByTag("wawa");
        Log.i("leaveRoom", "点击叉叉- WaWa：" + waWaFragment);

        String currentTime = TransitionTime.formartTime(System.currentTimeMillis());
        boolean firstShow = MMKV.defaultMMKV().decodeBool("user_exit_room" + Account.curUid() + currentTime, true);
        // While a game is playing a confirm dialog is shown; otherwise, on the first exit for this
        // key with a non-empty cacheLogFlow and no hitSuccess, ExitRoomDialog is shown; all
        // remaining cases leave at once.
        if (MyContext.gameState.isPlaying()) {
            messageDialog = MessageDialog.newCleanIns().setTitle("确定退出？")
                    .setMsg("游戏中退出，会直接下抓哦！")
                    .setButton("退出", "取消")
                    .setOnClickListener(view -> onConfirmDialog(view))
                    .setOnCancelListener(view -> onCancelDialog(waWaFragment, view))
                    .setOnCloseListener(view -> onCloseDialog(view));
            messageDialog.show(getSupportFragmentManager(), "");
            LogService.writeLog(WaWaLiveRoomActivity.this, "弹出游戏中退出房间提示弹窗");
        } else if (firstShow && !TextUtils.isEmpty(waWaFragment.cacheLogFlow) && !waWaFragment.hitSuccess) {
            // Storing false before showing the dialog means a second back press with the same key
            // skips this branch.
            MMKV.defaultMMKV().encode("user_exit_room" + Account.curUid() + currentTime, false);
            ExitRoomDialog.newInstance().showAllowingLoss(getSupportFragmentManager(), null);
        } else {
            gotoNewWeb();
        }

    }

    private void onConfirmDialog(View view) {
        LogService.writeLog(WaWaLiveRoomActivity.this, "游戏中退出房间提示弹窗：点击取消");
    }

    private void onCloseDialog(View view) {
        LogService.writeLog(WaWaLiveRoomActivity.this, "游戏中退出房间提示弹窗：点击关闭");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        //页面被回收  保存的数据获取
        if (savedInstanceState != null && savedInstanceState.getSerializable("info") != null) {
            info = (EnterRoomInfo) savedInstanceState.getSerializable("info");
            MyContext.gameState.roomId = info.roomInfo.roomId;
            MyContext.gameState.dollId = info.roomInfo.dollId;
            App.myAccount = (Account) savedInstanceState.getSerializable("Account");
            LogService.writeLogx("channel 直播间页面被重建,开始恢复页面");
            AppExecutors.mainThread().post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(MsgEvent.obtain(2099));
                    ComposeManager.restartIM(QuietLoginRunner.lock);
                }
            }, 1000);

        } else {
            info = (EnterRoomInfo) getIntent().getSerializableExtra("info");
        }
        // The room is cleaned as NORMAL on both paths, before the null check below.
        App.cleanWaWaRoom(GameState.RoomType.NORMAL);


        if (info == null) {
            finish();
        }

        super.onCreate(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Any exception while saving is swallowed, so this method never throws.
        try {
            outState.putSerializable("info", info);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        // The status bar text color flag is true only when videoType is 0.
        StatusBarUtil.setStatusBarTextColor(getWindow(), info.roomInfo.videoType == 0);
        LUtils.hideNavigationBar(getWindow());
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // exitRoom runs before the navigation flag is cleared and before super.onDestroy.
        exitRoom();

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents carrying "open" true keep the current room; others replace info and put a new
        // fragment in R.id.sf under the same "wawa" tag.
        if (!intent.getBooleanExtra("open", false)) {
            info = (EnterRoomInfo) intent.getSerializableExtra("info");
            WaWaFragment waWaFragment = WaWaFragment.newInstance(info);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.sf, waWaFragment, "wawa").commitAllowingStateLoss();
            // An empty string is logged in place of the dollId when the new intent has no info.
            LogService.writeLogx("onNewIntent.dollId:" + (info == null ? "" : info.roomInfo.dollId));
        }
    }

}
