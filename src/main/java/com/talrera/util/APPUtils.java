package com.talrera.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.dorsavik.minisdk.MiniManager;
import com.talrera.bean.ConfirmOrderVo;
import com.talrera.bean.Data;
import com.talrera.bean.EventTypes;
import com.talrera.bean.UserDollsEntity;
import com.talrera.bean.other.GameRestoreMode;
import com.talrera.bean.other.SharedBean;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MiniPath;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.ShareDialog;
import com.talrera.module.hightlight.MyHighlightListActivity;
import com.talrera.module.main.CatchDollFragment;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.KefuWeb;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.ShareTipsDialog;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.ASettingsActivity;
import com.talrera.module.order.CommitOrderActivity;
import com.talrera.module.order.OrderActivity;
import com.talrera.module.wwj.WaWaListNewActivity;
import com.talrera.module.wwj.WaWaLiveRoomActivity;
import com.talrera.net.DollService;
import com.talrera.voicebroadcast.BuildConfig;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * App-wide helpers, and the router of the app's links: dealUrl opens "app://route?k=v&…" (or
 * "app://route&k=v") on its screen or mini-program page, and http(s) links in the web page.
 */
public class APPUtils {

    /** Answer of beforeJumpToOtherApp: 2 the user lets the app go to the other app, 1 not. */
    public interface JumpCallback {
        void onResult(int resultCode);
    }

    /** First-start activation of this device. */
    interface ActivateService {
        /**
         * The path is resolved against the base URL of App.activateRetrofit, which activateUser
         * uses instead of the main client.
         */
        @GET("client/activate")
        Call<BaseEntity> activate(@Query("imei") String imei, @Query("downFrom") String downFrom, @Query("model") String model);
    }

    /**
     * Builds a new DollService proxy from App.retrofit on every call; the reports below use it,
     * while goodDetail uses App.chargeRetrofit instead.
     */
    private static DollService api() {
        return App.retrofit.create(DollService.class);
    }

    // ---------------------------------------------------------------- router

    public static void dealUrl(Context context, String url) {
        // A null or empty link does nothing; any other link becomes a web page, a
        // logged-and-dropped link, or one of the routes in the switch below.
        if (TextUtils.isEmpty(url)) return;
        // Outside an activity (a push click hands the Application) each screen starts in a new task.
        Context ctx = context instanceof Activity ? context : new ContextWrapper(context != null ? context : App.mContext) {
            // Only startActivity is changed, because an activity started from a non-activity
            // context needs FLAG_ACTIVITY_NEW_TASK; a null context falls back to App.mContext.
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        // Trimmed first so that surrounding whitespace does not defeat the prefix checks below.
        url = url.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            WebViewActivity.toWebView(ctx, url);
            return;
        }
        if (!url.startsWith("app://")) {
            LogUtil.e("dealUrl: not a link: " + url);
            return;
        }
        String rest = url.substring("app://".length());
        int end = rest.length();
        for (char c : new char[]{'?', '&'}) {
            int i = rest.indexOf(c);
            if (i >= 0 && i < end) end = i;
        }
        String route = rest.substring(0, end);
        // Routes are matched exactly and case-sensitively, some routes share one case as aliases,
        // and an unknown route is only logged.
        switch (route) {
            case "dollRoomPage":
            case "listOrRoom":
                // dollId is passed on as text; an absent parameter gives the empty string.
                WaWaListNewActivity.start(ctx, getValueByName(url, "dollId"));
                break;
            case "jumpRoom":
            case "anchorRoom":
                WaWaListInfo info = new WaWaListInfo();
                info.setRoomId(getValueByName(url, "roomId"));
                String dollId = getValueByName(url, "dollId");
                // An absent or empty dollId becomes 0, while a non-numeric one is logged and opens
                // nothing; e.g. dollId=3 gives 3, and dollId=x stops here.
                try {
                    info.setDollId(dollId.isEmpty() ? 0 : Integer.parseInt(dollId));
                } catch (NumberFormatException e) {
                    LogUtil.e("dealUrl: bad dollId in " + url);
                    return;
                }
                WaWaLiveRoomActivity.start(ctx, info);
                break;
            case "jump_dollpage":
                Intent home = new Intent(ctx, HomeActivity.class);
                home.putExtra("class", CatchDollFragment.class);
                // CLEAR_TOP together with SINGLE_TOP reuses a HomeActivity already in the task and
                // drops the screens above it, handing it the fragment class in the "class" extra.
                ctx.startActivity(home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "orderList":
                OrderActivity.start(ctx, 0);
                break;
            case "myHightlight":
                MyHighlightListActivity.start(ctx);
                break;
            case "settings":
                ASettingsActivity.start(ctx);
                break;
            case "invitePage":
                // The dialog needs a fragment manager, so from a non-activity context (the wrapper
                // above) this route does nothing.
                if (ctx instanceof FragmentActivity) {
                    ShareDialog.newInstance(ctx).showAllowingLoss(((FragmentActivity) ctx).getSupportFragmentManager(), null);
                }
                break;
            case "kefuPage":
                // The support page needs a BaseActivity; any other context ignores this route.
                if (ctx instanceof BaseActivity) KefuWeb.newInstance((BaseActivity) ctx).launchKefu(null);
                break;
            case "myWallet":
                // This route and the ones like it open fixed mini-program pages by MiniPath
                // constant and do not use ctx.
                MiniManager.getInstance().openUniToPath(MiniPath.GOTO_CHARGE);
                break;
            case "taskCenter":
                MiniManager.getInstance().openUniToPath(MiniPath.GOTO_TASKCENTER);
                break;
            case "addrList":
                MiniManager.getInstance().openUniToPath(MiniPath.GOTO_ADDRESS_LIST);
                break;
            case "mydolls":
                MiniManager.getInstance().openUniToPath(MiniPath.GOTO_MYDOLL);
                break;
            case "gameRecordList":
                MiniManager.getInstance().openUniToPath(MiniPath.GOTO_GAMERECORD);
                break;
            case "couponPage":
                MiniManager.getInstance().openUniToPath(MiniPath.GOTO_COUPON);
                break;
            case "appeal":
            case "feedBackPage":
                MiniManager.getInstance().openUniToPath(MiniPath.GOTO_APPEAL);
                break;
            case "goodDetail":
                int spuId;
                try {
                    // A missing or non-numeric spuId makes parseInt throw, so the route logs and
                    // sends no request.
                    spuId = Integer.parseInt(getValueByName(url, "spuId"));
                } catch (NumberFormatException e) {
                    LogUtil.e("dealUrl: bad spuId in " + url);
                    return;
                }
                // Asks the charge server to confirm an order for spuId, with the other arguments
                // fixed as shown; only a positive code opens the order screen.
                App.chargeRetrofit.create(DollService.class).commitOrder(1, spuId, 1, "", "", 0, 0)
                        .enqueue(new Tcallback<BaseEntity<ConfirmOrderVo>>() {
                            @Override
                            public void onCallback(BaseEntity<ConfirmOrderVo> res, int code) {
                                // The price handed on is that of the first good in the answer, so
                                // this relies on a successful answer carrying at least one good.
                                if (code > 0) CommitOrderActivity.start(ctx, res.data, 1, res.data.goodList.get(0).price);
                            }
                        });
                break;
            case "dollOrderList":
                // params is appended unchanged to the order-list page path.
                MiniManager.getInstance().openUniToPath(MiniPath.GOTO_ORDERLIST + getValueByName(url, "params"));
                break;
            case "localMiniPath":
                // path is inserted unchanged as the loading page's path parameter; since
                // getValueByName splits on '?' and '&', a path containing either character arrives
                // cut at that character.
                MiniManager.getInstance().openUniToPath("pages/loading/index?path=" + getValueByName(url, "path"));
                break;
            default:
                LogUtil.e("dealUrl: no screen for " + url);
                break;
        }
    }

    /** Value of the parameter name in url ("" if absent); "?" and "&" both separate parameters. */
    public static String getValueByName(String url, String name) {
        if (url == null) return "";
        for (String part : url.split("[?&]")) {
            if (part.startsWith(name + "=")) return part.substring(name.length() + 1);
        }
        return "";
    }

    // ---------------------------------------------------------------- screens and dialogs

    /** After login: the home screen replaces the login screens. */
    public static void handle2H5page(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task before HomeActivity starts, so back cannot
        // return to the login screens; finish() also ends the calling activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Local sign-out; fromH5 marks a sign-out asked for by a web page. */
    public static void outLogin(Activity activity, boolean fromH5) {
        // Both the saved copy in MMKV and the in-memory data are cleared, so checkAccount will not
        // restore this account at the next start.
        MMKV.defaultMMKV().remove("save_my_account_data");
        // App.myAccount stays non-null with an empty Data, so code reading App.myAccount.data, as
        // eventTrack does for its token, does not meet a null.
        App.myAccount.data = new Data();
        ComposeManager.disconnectIM();
        if (fromH5) App.cleanAndFromH5(activity);
        else App.cleanAndKick(activity);
    }

    /** After the account was deleted: the mini program drops its session too. */
    public static void logoff(Activity activity) {
        // Unlike outLogin, this touches no local account data.
        MiniManager.getInstance().closeUni();
    }

    /** Restores the saved account, if there is one. */
    public static void checkAccount() {
        String saved = MMKV.defaultMMKV().decodeString("save_my_account_data");
        // With nothing saved, App.myAccount is left as it is; a saved value that parses to an
        // account without data is ignored as well.
        if (TextUtils.isEmpty(saved)) return;
        Account account = JSON.parseObject(saved, Account.class);
        if (account != null && account.data != null) App.myAccount = account;
    }

    public static boolean checkIsBusiness() {
        // True only when the account's data has view "B"; a null anywhere along the way gives
        // false.
        return App.myAccount != null && App.myAccount.data != null && "B".equals(App.myAccount.data.view);
    }

    public static boolean supportKefu() {
        // Support counts as available whenever the configured H5Kefu value is non-empty.
        return !TextUtils.isEmpty(AppConfig.H5Kefu);
    }

    /** Asks before the app hands the user over to another app. */
    public static void beforeJumpToOtherApp(BaseActivity activity, JumpCallback callback) {
        // The negative button reports 1 to the callback and the positive button reports 2.
        MessageDialog.newCleanIns().setMsg("即将离开本应用，打开第三方应用")
                .setButton("取消", "允许")
                .setNegativeListener(v -> callback.onResult(1))
                .setOnClickListener(v -> callback.onResult(2))
                .showAllowingLoss(activity.getSupportFragmentManager(), null);
    }

    /** Shows the storage/share tips once per type, then goes on. */
    public static void showShareTipsDialog(int type, FragmentActivity activity, Runnable next) {
        String key = "share_tips_" + type;
        // Without an activity, or once this type's flag is set, next runs at once and nothing is
        // shown; a null activity leaves the flag unset, so the tips can still appear later.
        if (activity == null || MMKV.defaultMMKV().decodeBool(key, false)) {
            if (next != null) next.run();
            return;
        }
        // The type is marked as shown before the dialog is displayed, so it counts as shown even
        // if it never appears.
        MMKV.defaultMMKV().encode(key, true);
        ShareTipsDialog dialog = ShareTipsDialog.newInstance(type);
        // next waits for the dialog's dismiss listener instead of running when the dialog shows.
        dialog.setOnDismissListening(d -> {
            if (next != null) next.run();
        });
        dialog.showAllowingLoss(activity.getSupportFragmentManager(), null);
    }

    /** The discount badge of the pay buttons: shown while discounted payment is on. */
    public static void handleDiscountPay(ImageView ivReduce, FragmentManager manager) {
        if (ivReduce == null) return;
        // Visibility follows Account.payDiscountOpen() at the moment of the call; this method does
        // not update it later.
        ivReduce.setVisibility(Account.payDiscountOpen() ? View.VISIBLE : View.GONE);
        ivReduce.setOnClickListener(v -> MessageDialog.newCleanIns().setMsg("使用指定支付方式付款可享立减优惠")
                .singleButton().setButton("", "我知道了").showAllowingLoss(manager, null));
    }

    public static void gotoMiniOrderDetail(Activity activity, String submitId, String goodsType) {
        // submitId and goodsType are appended, unescaped, as further & parameters of the
        // order-list path.
        MiniManager.getInstance().openUniToPath(MiniPath.GOTO_ORDERLIST + "&submitId=" + submitId + "&goodsType=" + goodsType);
    }

    public static void gotoMiniWawaDetail(Activity activity, UserDollsEntity.Dolls dolls) {
        // Passes the doll's status as the status parameter of the my-dolls page.
        MiniManager.getInstance().openUniToPath(MiniPath.GOTO_MYDOLL + "&status=" + dolls.status);
    }

    // ---------------------------------------------------------------- reports to the server

    public static void activateUser() {
        // Sends the device id, the clipboard channel and the device model through
        // App.activateRetrofit; the answer is ignored.
        App.activateRetrofit.create(ActivateService.class)
                .activate(MyConstants.IMEI, getPromoteDownFrom(), Build.MODEL)
                .enqueue(new Tcallback<BaseEntity>() {
                    @Override
                    public void onCallback(BaseEntity res, int code) {
                    }
                }.acceptNullData(true).showToast(false));
    }

    public static void eventTrack(int type, int id) {
        // Sends type and id with the current account's token; as with the other reports, failures
        // stay silent.
        api().reqEventTrack(type, id, App.myAccount.data.token).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> res, int code) {
            }
        }.acceptNullData(true).showToast(false));
    }

    public static void reportEvent(String typeEvent) {
        // Sends the event name and the current user id; the first argument is read from a string
        // resource.
        api().reportEvent(App.mContext.getString(com.ruibin.szqq.R.string.q1), Account.curUid(), typeEvent)
                .enqueue(new Tcallback<BaseEntity>() {
                    @Override
                    public void onCallback(BaseEntity res, int code) {
                    }
                }.acceptNullData(true).showToast(false));
    }

    /** Tells the server a share went out; key names the shared round or record. */
    public static void shareSuccess(String key) {
        Map<String, Object> params = new HashMap<>();
        // userId is always sent, but key only when it is non-null, so a share without a key sends
        // no key field.
        params.put("userId", Account.curUid());
        if (key != null) params.put("key", key);
        api().notifyServerShared(params).enqueue(new Tcallback<BaseEntity<SharedBean>>() {
            @Override
            public void onCallback(BaseEntity<SharedBean> res, int code) {
            }
        }.acceptNullData(true).showToast(false));
    }

    /** A game log line of the current room (the room fragment sends it with its round). */
    public static void sendGameLog(int logType) {
        // Does not call the server itself: it posts a SendGameLog event on the default EventBus,
        // which has an effect only through a registered subscriber.
        EventTypes.SendGameLog event = new EventTypes.SendGameLog();
        event.logType = logType;
        EventBus.getDefault().post(event);
    }

    /** A kept round given up outside the room: logged like a give-up in the fail dialog (21). */
    public static void sendGameLog(GameRestoreMode mode) {
        // Without a flow id there is nothing to log against, so the method returns without a
        // request.
        if (mode == null || TextUtils.isEmpty(mode.flow)) return;
        api().sendGameLog(mode.flow, 21, "").enqueue(new Tcallback<BaseEntity<org.json.JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<org.json.JSONObject> res, int code) {
            }
        }.acceptNullData(true).showToast(false));
    }

    // ---------------------------------------------------------------- device

    /** A stable id of this install: ANDROID_ID, else a saved random id. */
    public static String getIMEI() {
        // ANDROID_ID comes first; the fallback is saved under local_imei, so later calls return
        // the same id.
        String id = Settings.Secure.getString(App.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        MMKV mmkv = MMKV.defaultMMKV();
        id = mmkv.decodeString("local_imei", "");
        if (TextUtils.isEmpty(id)) {
            // A UUID with its dashes removed is 32 hexadecimal characters.
            id = UUID.randomUUID().toString().replace("-", "");
            mmkv.encode("local_imei", id);
        }
        return id;
    }

    /** The promotion channel left on the clipboard by the download page ("downFrom=…"), or "". */
    public static String getPromoteDownFrom() {
        ClipboardManager clipboard = (ClipboardManager) App.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // No clip, a clip with no items, or an item without text all give "".
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) return "";
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
        // Clipboard text such as "code=1&downFrom=abc" gives "abc"; text without downFrom= gives
        // "".
        return text == null ? "" : getValueByName("?" + text, "downFrom");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only a network that reports itself connected counts; a missing ConnectivityManager
        // counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean sdk(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /** Whether version is newer than this app's. */
    public static boolean needUpdate(String version) {
        if (TextUtils.isEmpty(version)) return false;
        // Every character other than digits and dots is stripped from the given version, then both
        // versions are compared part by part as numbers, with missing parts counting as 0. For
        // example, "v1.10" against 1.9 compares 1 with 1, then 10 with 9, and gives true; "1.2"
        // against 1.2.0 gives false.
        String[] a = version.replaceAll("[^0-9.]", "").split("\\.");
        String[] b = BuildConfig.VERSION_NAME.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // An empty part, as in "1..2", counts as 0 instead of failing to parse.
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    public static void hideInputMethod(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (imm != null && focus != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void showInputMethod(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the system may decline; nothing is shown when no view has
        // focus.
        if (imm != null && focus != null) imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** percent of the screen width, in pixels. */
    public static int getWidth(Context context, float percent) {
        // For example, 50 on a screen 1080 pixels wide gives 540; any fraction is truncated.
        return (int) (context.getResources().getDisplayMetrics().widthPixels * percent / 100f);
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** A picture of the view as it is laid out. */
    public static Drawable convertViewToDrawable(View view) {
        // UNSPECIFIED in both directions lets the view take the size it wants regardless of any
        // parent; that size then sets its layout and the bitmap it is drawn into.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // At least 1×1 because createBitmap rejects a zero width or height, which a view with no
        // content would measure to.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(view.getResources(), bitmap);
    }

    // ---------------------------------------------------------------- text

    /** Relative image paths are on the web host. */
    public static String getImgUrl(String url) {
        // Empty values, absolute http(s) links and an unset H5_URL pass through unchanged;
        // otherwise "/img/a.png" and "img/a.png" both become H5_URL + "img/a.png", since the join
        // adds no slash of its own.
        if (TextUtils.isEmpty(url) || url.startsWith("http") || AppConfig.H5_URL == null) return url;
        return AppConfig.H5_URL + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** "1.50" → "1.5", "2.00" → "2". */
    public static String subZeroAndDot(String number) {
        if (number == null) return "";
        // Only a number with a dot after its first character is trimmed, so "100" keeps its zeros
        // and ".50" stays as it is; the trailing zeros go first and then a dot left at the end, so
        // "2.00" becomes "2." and then "2".
        if (number.indexOf('.') > 0) number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        return number;
    }

    /** At most two decimals (cut, not rounded). */
    public static String keepTwoDecimal(String number) {
        if (number == null) return "";
        int dot = number.indexOf('.');
        // Cuts after the second digit past the dot, so "3.14159" gives "3.14", while "3.1" and
        // "12" stay as they are.
        return dot >= 0 && number.length() > dot + 3 ? number.substring(0, dot + 3) : number;
    }

    /** Coin amounts from ten thousand up in 万. */
    public static String showBiCoinNum(String amount) {
        try {
            double value = Double.parseDouble(amount);
            // For example, 12345 gives 1.2345, then "1.2", then "1.2万", and 20000 gives "2.0",
            // then "2万"; Locale.US keeps the decimal separator a dot so that subZeroAndDot can
            // trim it. Amounts below 10000 come back unchanged, and unparsable or null text comes
            // back as itself or as "".
            if (value >= 10000) return subZeroAndDot(String.format(java.util.Locale.US, "%.1f", value / 10000)) + "万";
        } catch (NumberFormatException | NullPointerException e) {
            return amount == null ? "" : amount;
        }
        return amount;
    }

    /** The price, smaller the more digits it has. */
    public static void setCoinSize(TextView tv, String price) {
        tv.setText(price);
        int length = price == null ? 0 : price.length();
        // Five or more characters get 11sp, four get 12sp, and fewer get 14sp; e.g. "1234" is
        // shown at 12sp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, length >= 5 ? 11 : length == 4 ? 12 : 14);
    }

    /** The first max characters, "…" when cut. */
    public static String getNumString2(String text, int max) {
        if (text == null) return "";
        // For example, ("abcdef", 4) gives "abcd…", while text of exactly max characters stays
        // whole.
        return text.length() > max ? text.substring(0, max) + "…" : text;
    }

    /** "123@mk/res" → "123". */
    public static String getUserIdFrom(String from) {
        if (from == null) return "";
        int at = from.indexOf('@');
        // Text without '@' comes back whole.
        return at >= 0 ? from.substring(0, at) : from;
    }

    /** With nick hiding on, other users show only their first character. */
    public static String handUserNick(String from, String nick) {
        // The nick is kept when it is empty, when hiding is off, or when from carries the current
        // user's own id; otherwise, e.g., "abc" becomes "a***".
        if (TextUtils.isEmpty(nick) || !Account.isNickHide() || TextUtils.equals(getUserIdFrom(from), Account.curUid())) {
            return nick;
        }
        return nick.charAt(0) + "***";
    }

    public static String getRandomCharAndNumr(int length) {
        return FormatUtils.getStringRandom(length);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** A second click within 500 ms. */
    public static boolean isFastClick() {
        // Uses NoFastClickUtils' single static clock, so any click within 500 ms of the last
        // passing click counts as fast, whichever view it is on.
        return NoFastClickUtils.isFastClick(500);
    }
}
