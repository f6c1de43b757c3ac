/*
 * Starts a StubServer, points the TEST dispatch setting at it under the host name localhost, and
 * builds the app's Retrofit clients from that setting. The first test calls the dispatch endpoint
 * and checks that its answer replaces the API URL, both Retrofit clients and the IM host and port
 * with the server's own values. The second test calls getMyLeBi three times: with no session, with
 * a session the server issued, and after the server stopped. It checks what NetCallback hands over
 * each time. The await helper polls while idling Robolectric's main looper, so work posted to the
 * main thread can run.
 */
package com.talrera.module.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talrera.bean.Data;
import com.talrera.bean.other.MyLeBiBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.constant.MyConstants;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.stub.server.State;
import com.talrera.stub.server.StubServer;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

/** The app finds the stand-in server through its dispatch setting, then calls it with the user's session. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigServerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Started before anything else, because its url() feeds the dispatch setting written
        // below.
        server = new StubServer(0).start();
        // The IM port the dispatch answer reports; the first test expects MyConstants.IM_PORT to
        // equal 45222 afterwards.
        server.imPort = 45222;
        // Replaces the account data so that a session from another test does not carry into these
        // calls.
        App.myAccount.setData(new Data());
        // The setting names the dispatch host as localhost; the dispatch answer names 127.0.0.1.
        MMKV.defaultMMKV().encode("DISPATCH_TEST", server.url().replace("127.0.0.1", "localhost"));
        // environment must be TEST before switchEnvironment reads DISPATCH_TEST, and initRetrofit
        // must come after it, or App.retrofit would not be built on the localhost URL the first
        // test checks.
        AppConfig.environment = AppConfig.Environment.TEST;
        AppConfig.switchEnvironment();
        AppConfig.initRetrofit();
    }

    @After
    public void tearDown() {
        server.stop();
        // The setting and the static IM values stay in the process between tests, so they are
        // cleared here.
        MMKV.defaultMMKV().remove("DISPATCH_TEST");
        MyConstants.IM_HOST = "";
        MyConstants.IM_PORT = 0;
    }

    @Test
    public void dispatchFillsTheHostsTheCodeUses() {
        assertEquals(server.url().replace("127.0.0.1", "localhost"), App.retrofit.baseUrl().toString());
        Retrofit before = App.retrofit;
        // A one-slot array, since the lambda can only capture effectively final locals.
        boolean[] done = {false};

        AppConfig.getDispatchAddress(() -> done[0] = true);
        await(() -> done[0]);

        assertEquals(server.url(), AppConfig.API_URL);
        assertEquals(server.url(), App.retrofit.baseUrl().toString());
        assertEquals(server.url(), App.chargeRetrofit.baseUrl().toString());
        // A different instance shows that a new client was built on the dispatched URL.
        assertNotSame(before, App.retrofit);
        assertEquals("127.0.0.1", MyConstants.IM_HOST);
        assertEquals(45222, MyConstants.IM_PORT);
    }

    @Test
    public void dollServiceCallDeliversTheServersCodeThenData() {
        List<BaseEntity<MyLeBiBean.Data>> answers = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        NetCallback<BaseEntity<MyLeBiBean.Data>> callback = new NetCallback<>((data, code) -> {
            answers.add(data);
            codes.add(code);
        });

        // First call, made without a session; the asserts below expect code 302 in the body and no
        // data.
        App.retrofit.create(DollService.class).getMyLeBi().enqueue(callback);
        await(() -> answers.size() == 1);
        State.User user;
        // The user and session are made under server.state's monitor, as the server's request
        // threads read the same state.
        synchronized (server.state) {
            user = server.state.newUser();
            user.coins = 88;
            App.myAccount.data.sessionId = server.state.newSession(user);
        }
        App.retrofit.create(DollService.class).getMyLeBi().enqueue(callback);
        await(() -> answers.size() == 2);
        // With the server stopped the third call fails, and NetCallback delivers null data with
        // code -1.
        server.stop();
        App.retrofit.create(DollService.class).getMyLeBi().enqueue(callback);
        await(() -> answers.size() == 3);

        // The second callback argument is 200 for both calls that got an answer, even the refused
        // one, whose 302 sits in the body's own code.
        assertEquals(List.of(200, 200, -1), codes);
        assertEquals(302, answers.get(0).code);
        assertNull(answers.get(0).data);
        assertEquals(200, answers.get(1).code);
        assertEquals("88", answers.get(1).data.coin);
        assertNull(answers.get(2));
    }

    private static void await(BooleanSupplier condition) {
        // At most 500 rounds of a 10 ms sleep plus a main-looper idle, about 5 s of waiting; the
        // assert after the loop fails with "timed out" if the condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of quietly cutting the wait short.
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
