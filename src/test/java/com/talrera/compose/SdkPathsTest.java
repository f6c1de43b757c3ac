/*
 * Robolectric tests that drive ComposeManager's pay, device-ID and login entry points. setUp
 * stores the Application in ComposeManager's static context and initializes ToastUtils before
 * every test. results collects ThirdPartyRespond events only while this instance is registered on
 * the default EventBus. The pay test serves a fixed HTTP answer through an interceptor, pumps the
 * main looper until the pay screen is started, then pauses and resumes the host activity so the
 * flow reports its result.
 */
package com.talrera.compose;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.chinapay.mobilepayment.activity.MainActivity;
import com.hjq.toast.ToastUtils;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.oaid.AppIdsAdapter;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.share.WxShareActivity;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The code's paths into the SDK stand-ins and served SDKs end as the code reports a missing service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkPathsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();

    /** PayManager reads the user through this static method of the class handed to injectPay. */
    public static String curUid() {
        return "u1";
    }

    /**
     * Public and named onEvent so this EventBus finds it by reflection; the ThirdPartyRespond
     * parameter type selects which posts arrive.
     */
    public void onEvent(ThirdPartyRespond respond) {
        results.add(respond);
    }

    @Before
    public void setUp() {
        // Set before each test because ComposeManager keeps the context in a static field shared
        // by all tests.
        ComposeManager.mContext = app;
        ToastUtils.init(app);
    }

    @Test
    public void chinaPayEndingUnpaidIsReportedUnpaid() throws InterruptedException {
        List<String> urls = new ArrayList<>();
        // Every request is answered locally with one JSON body, and each URL is recorded so the
        // test can check the first call's path.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"),
                            "{\"code\":200,\"msg\":\"\",\"data\":{\"orderId\":\"O1\",\"rmb\":\"6\",\"sign\":\"S1\"}}"))
                    .build();
        }).build();
        // Retrofit callbacks are posted to this main-looper handler, so they run only when the
        // test idles that looper.
        Handler main = new Handler(getMainLooper());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://pay.test/").client(client)
                .callbackExecutor(main::post).addConverterFactory(GsonConverterFactory.create()).build();
        List<Object> done = new ArrayList<>();
        PayAdapter adapter = new PayAdapter() {
            @Override
            public void onPayDone(boolean success, String orderId, QueryOrderResp resp) {
                done.add(success);
                done.add(orderId);
            }
        };
        ComposeManager.injectPay(adapter, retrofit, SdkPathsTest.class.getName());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));

        ComposeManager.payV2(controller.get(), new PayReqV2("g1", "0", 22), adapter);
        Intent payScreen = null;
        // Polls up to 250 times, 20 ms apart, about 5 s in all. Sleeping lets work off the main
        // thread progress, and idling runs whatever that work posted to the main looper.
        for (int i = 0; i < 250 && payScreen == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
            payScreen = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertNotNull(payScreen);
        assertTrue(urls.get(0).startsWith("http://pay.test/pay/createPay?"));
        assertEquals(MainActivity.class.getName(), payScreen.getComponent().getClassName());
        // The served JSON's sign field, S1, must come through as the orderInfo extra.
        assertEquals("S1", payScreen.getStringExtra("orderInfo"));
        // The pay screen is created without completing a payment. The host is then paused and
        // resumed, and the assertions below expect this to be reported as unpaid.
        Robolectric.buildActivity(MainActivity.class, payScreen).create();
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();

        // List equality proves onPayDone ran exactly once, with success false and the orderId O1
        // from the served JSON.
        assertEquals(List.of(false, "O1"), done);
        // Compares the exact toast text, so changing that message breaks this test.
        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceIdSdkNotSupportedEndsInvalidOnce() {
        List<String> calls = new ArrayList<>();
        ComposeManager.injectIMEI(app, false, new AppIdsAdapter() {
            @Override
            public void onIdsInValid() {
                calls.add("invalid");
            }

            @Override
            public void onIdsValid(String ids) {
                calls.add("valid " + ids);
            }
        });
        // Idling 6 s runs any delayed main-looper task, so a late callback would show up as a
        // second entry in calls.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));

        // On API 29+ an unsupported device has no id; the 5 s fallback was cancelled by the answer.
        assertEquals(List.of("invalid"), calls);
    }

    @Test
    public void weChatLoginReportsNotInstalled() {
        // Registered so that onEvent collects the ThirdPartyRespond the login path posts.
        EventBus.getDefault().register(this);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

        ComposeManager.login(activity, "wx");
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent is used to build and set up WxShareActivity, so its lifecycle runs
        // under Robolectric.
        WxShareActivity screen = Robolectric.buildActivity(WxShareActivity.class, started).setup().get();
        // Unregistered right after setup so later tests sharing the default bus do not post into
        // results.
        EventBus.getDefault().unregister(this);

        assertTrue(screen.isFinishing());
        assertEquals(1, results.size());
        // Exactly one respond is expected, and its code must be 3; the screen must also have
        // finished itself.
        assertEquals(3, ((ThirdPartyRespond) results.get(0)).code);
    }
}
