/*
 * Static store for values shared across screens: result and login codes, a single GameState,
 * flags, reward and box fields, and the name of the currently resumed activity. reqPayList fetches
 * the payment configuration and copies its fields into the signed-in account's switch data, then
 * calls the listener. Every field is static and mutable, so writers and readers share one copy for
 * the whole process.
 */
package com.talrera.module.base;

import android.app.Activity;

import com.talrera.bean.Data;
import com.talrera.bean.WelfareWxNumber;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.wwj.GameState;
import com.talrera.net.DollService;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 类的功能：统一存放一些公用数据，当前类主要用来存储参数，
 * </p>
 */

public class MyContext {

    public static final int VERIFY_CONSISTENT = 9000;
    public static final int homeThematicbMargin = 12;
    public static final int CODE_LOGIN_SUCCESS = 6000, CODE_LOGIN_FAILED = 6001,
            CODE_LOGIN_CANCELD = 6002, FETCH_TOKEN_SUCCESS = 2000;

    public static GameState gameState = new GameState();
    public static boolean isBjRestoreTimeOut = false,
            inKefuConversation = false;

    static String lastActivity = "";
    static String curActivity = "";


    /**
     * Screens call this on resume so that isCurrentAct can later tell whether they are in front.
     */
    public static void onResume(Activity act) {
        curActivity = act.getClass().getName();

        lastActivity = "";
    }

    /**
     * The comparison uses only the class name, so any instance of the same activity class counts
     * as current; before any onResume, curActivity is empty and nothing matches.
     */
    public static boolean isCurrentAct(Activity act) {
        return curActivity.equals(act.getClass().getName());
    }

    public static boolean needUpdateCredit = false;
    public static boolean homeRefresh = true;
    public static boolean questRedDot = false;

    public static WelfareWxNumber welfareWxNumber = null;

    public static String rewardNum = "";

    public static String Access_token = "";

    public static String boxCoverImage = null;

    public static int beanMaxValue = 1000;

    public static String loadTurntableId = "", aRewardId = "";

    public static List<Integer> bajiRecord = new ArrayList<>();

    public interface PayListener {
        void doNext();
    }

    /**
     * App.myAccount.data must already be loaded, because a successful response writes into its
     * switchData.
     */
    public static void reqPayList(final PayListener listener) {
        App.retrofit.create(DollService.class).reqWechatConfig().enqueue(new Tcallback<BaseEntity<PayConfigInfo>>() {
            @Override
            public void onCallback(BaseEntity<PayConfigInfo> result, int code) {
                // Fields are copied only for a positive code; on failure the previous payment
                // switches stay as they were.
                if (code > 0) {
                    Data.SwitchData switchData = App.myAccount.data.switchData;
                    switchData.wechatPay = result.data.wechatType;
                    switchData.payAppId = result.data.miniAppId;
                    switchData.firstPopFoldWechat = result.data.firstPopFoldWechat;
                    switchData.popFoldWechat = result.data.popFoldWechat;
                    switchData.zfbType = result.data.zfbType;
                    switchData.mchId = result.data.mchId;
                }

                // The listener runs after both success and failure, so doNext must not assume the
                // config was updated; a null listener is allowed.
                if (listener != null) {
                    listener.doNext();
                }

            }
        });
    }

}
