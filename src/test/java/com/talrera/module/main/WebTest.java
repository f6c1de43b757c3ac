/*
 * Drives the web pages of the signed-in home, the welcome statement, a plain web link and push
 * clicks under Robolectric, and checks what each web view loads, which headers it sends, what the
 * page bridge answers and which activity each link starts. setUp starts the app and signs in
 * before every test, so App.myAccount already holds the userId and sessionId that the assertions
 * compare against. exchangeTab builds HomeActivity into the inherited home field, and the tests
 * later read started activities from that field. The main looper is idled after each step that
 * commits fragments or posts work, because that work runs only while the looper is idle.
 */
package com.talrera.module.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ruibin.szqq.R;
import com.talrera.compose.push.PushManager;
import com.talrera.compose.share.WxShareActivity;
import com.talrera.compose.util.MD5;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.ShareDialog;
import com.talrera.module.common.StatementDialog;
import com.talrera.module.order.OrderActivity;
import com.talrera.util.APPUtils;
import com.talrera.module.wwj.WaWaListNewActivity;
import com.talrera.view.FragmentTabHost;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Face B's web tabs: the signed page load, the page's bridge, its app:// links and share with WeChat absent. */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends AppTestBase {

    /**
     * Number signed in before every test; its account supplies the userId and sessionId checked in
     * the signed headers.
     */
    private static final String PHONE = "13600136000";

    @Before
    public void setUp() throws Exception {
        startApp();
        // Signing in after startApp leaves App.myAccount.data filled, which the header and bridge
        // assertions read directly.
        signIn(PHONE);
    }

    /** The exchange tab's web view, as the tab shows it. */
    private android.webkit.WebView exchangeTab() {
        // Stores the activity in the inherited home field so callers can later ask it for the next
        // started activity.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentTabHost tabs = home.get().findViewById(R.id.a48);
        tabs.setCurrentTab(1);
        // The tab switch commits its fragment through the looper; without idling, findFragmentById
        // below would return nothing.
        shadowOf(getMainLooper()).idle();
        WebViewFragment tab = (WebViewFragment) home.get().getSupportFragmentManager().findFragmentById(com.lihang.R.id.contentPanel);
        com.tencent.smtt.sdk.WebView x5 = tab.getView().findViewById(R.id.ado);
        // The test relies on the X5 view's getView returning a platform WebView here, because only
        // that type has a Robolectric shadow that records loaded URLs and headers.
        return (android.webkit.WebView) x5.getView();
    }

    @Test
    public void theExchangeTabLoadsItsSignedPageAndThePageReachesTheBridge() throws Exception {
        ShadowWebView web = shadowOf(exchangeTab());
        // The page URL is the server's base URL followed by AppConfig.H5MALL, with no query
        // string; the account travels in headers.
        assertEquals(server.url() + AppConfig.H5MALL, web.getLastLoadedUrl());
        Map<String, String> params = web.getLastAdditionalHttpHeaders();
        String userId = App.myAccount.data.userId;
        assertEquals(userId, params.get("username"));
        assertEquals(App.myAccount.data.sessionId, params.get("sessionId"));
        // The sign is a two-step MD5 hex digest: first over timestamp, userId and the key literal
        // joined in that order, then over that digest followed by the "key" header, so changing
        // any input or the joining order breaks the match.
        assertEquals(MD5.hexDigest(MD5.hexDigest(params.get("timestamp") + userId + "YOUR_SIGN_KEY") + params.get("key")),
                params.get("sign"));

        // the page's script calls client.enterUrl(); the app answers into the page
        ((WebViewFragment.AndroidJavaScript) web.getJavascriptInterface("client")).enterUrl();
        // The bridge's reply reaches the page only after the looper runs, as a javascript: URL
        // passed to loadUrl.
        shadowOf(getMainLooper()).idle();
        String answer = web.getLastLoadedUrl();
        // Passing the URL as the message makes a failure print what was actually loaded.
        assertTrue(answer, answer.startsWith("javascript:app.getUserInfo(")
                && answer.contains(App.myAccount.data.sessionId));
    }

    @Test
    public void anAppLinkInThePageOpensItsScreen() throws Exception {
        android.webkit.WebView view = exchangeTab();
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://orderList"));
        assertEquals(OrderActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareWithWeChatAbsentSaysSoAndEnds() throws Exception {
        android.webkit.WebView view = exchangeTab();
        // The invitePage link opens a ShareDialog as a fragment, and the fragment exists only once
        // the looper has idled.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://invitePage");
        shadowOf(getMainLooper()).idle();
        FragmentManager fm = home.get().getSupportFragmentManager();
        // findFirst().get() throws if no ShareDialog was added, which fails the test at this
        // point.
        ShareDialog share = (ShareDialog) fm.getFragments().stream().filter(f -> f instanceof ShareDialog).findFirst().get();
        screen("share", share.getView());
        tap(share.getView().findViewById(R.id.sg)); // WeChat friend
        shadowOf(getMainLooper()).idle();
        // Choosing WeChat first asks whether to leave the app; sharing starts only after this
        // dialog is confirmed.
        MessageDialog leave = (MessageDialog) fm.getFragments().stream().filter(f -> f instanceof MessageDialog).findFirst().get();
        tap(leave.getView().findViewById(R.id.wc)); // allow leaving the app
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(WxShareActivity.class.getName(), intent.getComponent().getClassName());
        // WeChat is not installed under Robolectric, so building WxShareActivity should show the
        // install toast and finish at once.
        WxShareActivity wx = Robolectric.buildActivity(WxShareActivity.class, intent).setup().get();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
    }

    @Test
    public void offlineTheStatementsAgreementLinkOpensTheBundledProtocolPage() throws Exception {
        // A null active network makes the device look offline, which is what sends the agreement
        // link to the bundled page.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        StatementDialog statement = (StatementDialog) welcome.getSupportFragmentManager().findFragmentByTag("statementDialog");
        TextView content = statement.getView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The span is looked up at the first character of 《用户协议》 inside the statement text, so the
        // click hits that link and no other span.
        int at = text.toString().indexOf("《用户协议》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        AgreementWebActivity page = Robolectric.buildActivity(AgreementWebActivity.class, next).setup().get();
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.ado);
        String url = shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl();
        // Offline, the agreement page loads the HTML file from the app's assets rather than from
        // the server.
        assertEquals("file:///android_asset/www/user_protocol.html", url);
        // Opening the asset confirms that the file the URL names is packaged and holds the
        // agreement text.
        try (java.io.InputStream in = page.getAssets().open("www/user_protocol.html")) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("用户协议"));
        }
        shadowOf(getMainLooper()).idle();
        // The title bar's back finishes the page rather than going back in the web history.
        tap(page.findViewById(R.id.d_)); // the title bar's back
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWebLinkOpensItsPageAndThePagesBackClosesIt() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // dealUrl takes an http link and starts WebViewActivity from the given activity, so a bare
        // Activity is enough as the sender.
        APPUtils.dealUrl(from, server.url() + "h5/notice");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.ado);
        assertEquals(server.url() + "h5/notice", shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl());
        // The page's own back control finishes the activity.
        tap(page.findViewById(R.id.ne));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWeixinLinkInThePageIsHandedToItsAppAndNotLoaded() throws Exception {
        android.webkit.WebView view = exchangeTab();
        String pay = "weixin://wap/pay?prepayid=wx1";
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, pay));
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(pay, intent.getDataString());
        // The last loaded URL is still the mall page, which proves the web view never tried to
        // load the weixin link.
        assertEquals(server.url() + AppConfig.H5MALL, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aPushClickOpensItsLinkFromTheApplication() throws Exception {
        // The click starts from the Application, not an activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK, as checked next.
        PushManager.click("app://dollRoomPage?dollId=102", false); // the push service hands its Application
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        WaWaListNewActivity machines = AppStartTest.open(WaWaListNewActivity.class, intent);
        // More than one row shows the machine list has arrived from the server, not just an empty
        // adapter.
        idleUntil(() -> machines.getViewBinding().rvList.getAdapter().getItemCount() > 1);
        screen("push-machines", machines.getViewBinding().rvList);
        // The dollId query parameter of the link arrives as the "doll" string extra.
        assertEquals("102", intent.getStringExtra("doll"));

        PushManager.click("app://couponPage", false);
        // The couponPage link starts no activity; the test sees it only through the MiniManager
        // log line naming path=coupon.
        assertTrue(ShadowLog.getLogsForTag("MiniManager").stream().anyMatch(log -> log.msg.contains("path=coupon")));
    }

}
