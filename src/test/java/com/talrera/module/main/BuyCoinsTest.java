/*
 * Buys coins through the pay sheet and the register offer on a logged-in home, with the StubServer
 * holding the user's coins and pay orders. setUp saves a login answer so that goHome passes from
 * WelcomeActivity straight to HomeActivity, then waits for the switches and moves the clock past
 * PayManager's one-second guard. Each test opens a PayChargeDialog or the register dialog, picks a
 * channel and pays. It then plays out the result: building the UnionPay screen from its intent,
 * setting Utils.resultInfo, pausing and resuming home so the app queries the order, or waiting for
 * the toast a channel shows when its app is missing. The assertions read the server's user record
 * for orders and balance.
 */
package com.talrera.module.main;

import static android.os.Looper.getMainLooper;
import static com.talrera.module.main.AppStartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.chinapay.mobilepayment.activity.MainActivity;
import com.chinapay.mobilepayment.utils.Utils;
import com.ruibin.szqq.R;
import com.talrera.compose.pay.ToastDialogFragment;
import com.talrera.module.app.App;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.PayChargeDialog;
import com.talrera.module.common.RegisterPurchaseDialog;
import com.talrera.stub.server.PayRoutes;
import com.talrera.stub.server.State.User;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Buying coins from the recharge sheet and the home's register offer: ComposeManager.payV2 through App's PayAdapter, each channel (UnionPay, WeChat, Alipay) and the order query. */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinsTest extends AppTestBase {

    private static final String PHONE = "13800138001";
    /**
     * The server's record of the test user; its coins and payOrders are what the tests assert on.
     */
    private User user;
    /**
     * The UnionPay screen's intent, kept by payByUnionPay for the test that builds that screen.
     */
    private Intent payScreen;

    @Before
    public void setUp() throws Exception {
        startServer();
        saveAccount("A");
        // Marks the statement as handled, so the welcome screen goes on without its dialog.
        MMKV.defaultMMKV().encode("check_statement_dialog", false);
        // The login in saveAccount has created this user on the server; find picks it out by
        // phone.
        user = server.state.find(u -> PHONE.equals(u.phone));
        // The pay library's static result is cleared so that a paid answer set by an earlier test
        // is not read.
        Utils.resultInfo = null;
    }

    /** The account saved as a login answers it, on the face (view) given. */
    private void saveAccount(String view) throws Exception {
        // The seed must hold the face before login, whose answer carries it.
        server.state.seed.put("view", view);
        MMKV.defaultMMKV().encode("save_my_account_data", login(PHONE));
    }

    /** The saved account goes home; its quiet re-login fetches the switches and installs the PayAdapter. */
    private void goHome() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(getMainLooper()).idle();
        // Kept in the base's home field so that stopServer closes its IM after the test.
        home = Robolectric.buildActivity(HomeActivity.class, next(welcome)).setup();
        // the switches of the server (seed customerService true) arrive, and initAfterLogin installs the PayAdapter
        idleUntil(() -> App.myAccount.data.switchData.customerService);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // PayManager drops a purchase within 1 s of the last
    }

    private PayChargeDialog sheet(String price, String productId) {
        // Only the price and product id are set; the other fields of the sheet's data are zero or
        // null.
        PayChargeDialog dialog = PayChargeDialog.newInstance(new PayChargeDialog.PayDialogData(0, price, productId, 0, null, null, null));
        dialog.show(home.get().getSupportFragmentManager(), "pay");
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    /** Pays by UnionPay from the sheet; returns the order the server created, once the payment screen opened. */
    private Map<String, Object> payByUnionPay(PayChargeDialog dialog) throws Exception {
        // cl_yun picks UnionPay; tv_pay then starts the purchase.
        tap(dialog.getView().findViewById(R.id.cl_yun));
        screen("pay-sheet", dialog.getView());
        tap(dialog.getView().findViewById(R.id.tv_pay));
        idleUntil(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        payScreen = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), payScreen.getComponent().getClassName());
        // Exactly one order is on the server, and the payment screen's orderInfo contains its
        // orderId, which ties the screen to that order.
        assertEquals(1, user.payOrders.size());
        Map<String, Object> order = user.payOrders.values().iterator().next();
        assertTrue(payScreen.getStringExtra("orderInfo").contains((String) order.get("orderId")));
        return order;
    }

    @Test
    public void aPurchaseEndsUnpaidAndLeavesTheBalance() throws Exception {
        goHome();
        long coins = user.coins;
        PayChargeDialog dialog = sheet("6", "c6");
        payByUnionPay(dialog);
        // The screen is only created; pausing and resuming home then plays the user's return from
        // it.
        Robolectric.buildActivity(MainActivity.class, payScreen).create(); // the stand-in answers unpaid
        home.pause().resume();
        shadowOf(getMainLooper()).idle();

        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded()); // the sheet stays for another try
        // The balance is unchanged, because the unpaid order credits nothing.
        assertEquals(coins, user.coins);
    }

    @Test
    public void anOrderPaidOnTheServerIsCreditedAfterTheQuery() throws Exception {
        goHome();
        long coins = user.coins;
        PayChargeDialog dialog = sheet("6", "c6");
        Map<String, Object> order = payByUnionPay(dialog);
        // The server marks the order paid and the pay library's result says paid, so the query
        // made after the resume finds it paid.
        PayRoutes.markPaid(server, (String) order.get("orderId"));
        Utils.resultInfo = new Utils.ResultInfo("0000", "paid", null); // the test's own paid answer
        home.pause().resume();
        // The sheet closes once the purchase succeeds, so waiting for that means the query has
        // answered.
        idleUntil(() -> !dialog.isAdded());

        // The c6 product at price 6 credits 60 coins on this server.
        assertEquals(coins + 60, user.coins);
    }

    @Test
    public void theYouthLockBlocksPayment() throws Exception {
        // The lock is set on the server's user before home loads, so the app receives it with the
        // account.
        user.youthLock = true;
        goHome();
        PayChargeDialog dialog = sheet("6", "c6");
        tap(dialog.getView().findViewById(R.id.tv_pay));
        // A second of looper time lets any delayed purchase step run; still no screen may start
        // and no order may exist.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("青少年模式已开启，无法充值！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        assertTrue(user.payOrders.isEmpty());
    }

    @Test
    public void aChargeCouponIsOfferedOnlyFromItsThreshold() throws Exception {
        goHome();
        // Two sheets are shown, at 6 and at 30; their tips fill in later, so the test waits for
        // both.
        TextView cheap = sheet("6", "c6").getView().findViewById(R.id.tv_tip);
        PayChargeDialog dialog = sheet("30", "c30");
        TextView tip = dialog.getView().findViewById(R.id.tv_tip);
        idleUntil(() -> tip.getText().length() > 0 && cheap.getText().length() > 0);

        // The coupon starts at 30: the 6 sheet offers none and the 30 sheet offers 30 extra coins.
        assertEquals("无可用优惠券", cheap.getText().toString());
        assertEquals("满30.0加送30币", tip.getText().toString());
    }

    /** Pays from the sheet by the channel row given; returns the order the server created, once the channel has ended. */
    private Map<String, Object> payBy(int row, String toast) throws Exception {
        PayChargeDialog dialog = sheet("6", "c6");
        tap(dialog.getView().findViewById(row));
        tap(dialog.getView().findViewById(R.id.tv_pay));
        idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // The sheet stays open and no ToastDialogFragment is shown after the channel's failure
        // toast.
        assertTrue(dialog.isAdded());
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag(ToastDialogFragment.class.getSimpleName()));
        // The channel failed, yet one order was made on the server before it ran.
        assertEquals(1, user.payOrders.size());
        return user.payOrders.values().iterator().next();
    }

    @Test
    public void weChatAbsentEndsThePurchaseUnpaid() throws Exception {
        goHome();
        long coins = user.coins;
        Map<String, Object> order = payBy(R.id.cl_wx, "请先安装微信,若已安装,请升级微信版本到最新版本!");

        assertEquals("2", order.get("payType")); // the server's wechatConfig chose WeChat H5
        assertEquals(coins, user.coins);
    }

    @Test
    public void alipayWithoutItsAppEndsThePurchaseUnpaid() throws Exception {
        goHome();
        long coins = user.coins;
        Map<String, Object> order = payBy(R.id.cl_alipay, "请先安装支付宝APP,若已安装,请升级版本到最新版本！");

        assertEquals("28", order.get("payType")); // the switches' zfbType sends Alipay through its app
        assertEquals(coins, user.coins);
    }

    @Test
    public void theRegisterOffersWeChatButtonPaysByWeChat() throws Exception {
        // the operator's offer to a new player: a product to buy (awardType 2)
        server.state.seed.put("registerAward", Map.of("awardType", 2, "purchaseFavor", Map.of("productId", "c30", "rmb", "30", "amount", 300)));
        saveAccount("B"); // the face whose home queues the popups
        goHome();
        RegisterPurchaseDialog[] offer = new RegisterPurchaseDialog[1];
        // Waits until the register offer is among home's fragments and has its view, since face
        // B's popups are queued and shown later.
        idleUntil(() -> (offer[0] = (RegisterPurchaseDialog) home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RegisterPurchaseDialog).findFirst().orElse(null)) != null && offer[0].getView() != null);
        screen("register-offer", offer[0].getView());
        tap(offer[0].getView().findViewById(R.id.wx));
        idleUntil(() -> "请先安装微信,若已安装,请升级微信版本到最新版本!".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> order = user.payOrders.values().iterator().next();
        // The order takes the offer's price of 30, and the WeChat button gives payType 2, as the
        // sheet does.
        assertEquals("30", order.get("rmb"));
        assertEquals("2", order.get("payType"));
    }

    @Test
    public void anOrderStillUnpaidAfterSixQueriesEndsInTheProcessingDialog() throws Exception {
        goHome();
        PayChargeDialog dialog = sheet("6", "c6");
        Map<String, Object> order = payByUnionPay(dialog);
        Utils.resultInfo = new Utils.ResultInfo("0000", "paid", null); // the SDK says paid, the server never hears of it
        home.pause().resume();
        // Each idleUntil round advances the looper clock by 100 ms, so the repeated order queries
        // come due without waiting in real time.
        idleUntil(() -> home.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageDialog));

        MessageDialog processing = (MessageDialog) home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDialog).findFirst().get();
        TextView message = processing.getView().findViewById(com.lihang.R.id.message);
        // The processing message names the orderId the server created for this purchase.
        assertEquals("订单" + order.get("orderId") + "仍在处理中，请稍后在订单记录中查看", message.getText().toString());
        assertTrue(dialog.isAdded());
    }
}
