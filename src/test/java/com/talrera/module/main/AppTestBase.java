/*
 * Base for the job tests. It clears process-wide state that outlives each Robolectric test, starts
 * a StubServer, points the TEST dispatch setting at it and rebuilds Retrofit. startServer must run
 * first in each test. startApp adds App.delayRun and waits until the dispatch answer is in. signIn
 * and enterRoom build on the server's login answer and fill the room field, and subclasses set
 * home; stopServer checks both after each test to close the IM. idleUntil, tap, row, find and
 * screen drive the main looper and the views, while get calls the server directly over HTTP.
 */
package com.talrera.module.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.talrera.bean.Data;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayManager;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.MyContext;
import com.talrera.module.wwj.GameState;
import com.talrera.module.wwj.WaWaFragment;
import com.talrera.module.wwj.WaWaLiveRoomActivity;
import com.talrera.stub.server.StubServer;
import com.talrera.util.APPUtils;
import com.talrera.util.NoFastClickUtils;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app started as WelcomeActivity starts it, against a stand-in server of its own, for the job tests. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public abstract class AppTestBase {

    /**
     * Set by startServer; stopServer checks it for null, since a test may fail before it is set.
     */
    protected StubServer server;
    /** The room a test entered (enterRoom). */
    protected ActivityController<WaWaLiveRoomActivity> room;
    /** The home a test opened; it links the IM, which is closed after the test as the room's is. */
    protected ActivityController<HomeActivity> home;

    /** The stand-in server and the app's start after the launcher (App.delayRun), as the job tests want it. */
    protected void startApp() throws Exception {
        startServer();
        // delayRun asks for dispatch, and its answer sets MyConstants.IM_PORT, so a port equal to
        // the server's imPort shows the answer has been applied.
        App.app.delayRun();
        idleUntil(() -> MyConstants.IM_PORT == server.imPort);
    }

    /**
     * IMClient, EventBus, the game state, the home tab's type request, the tap and payment timers and the services
     * ComposeManager registers with its context are one per process, while each test has a new Application, main
     * looper and clock: they start over. Then the stand-in
     * server and the TEST dispatch setting that points the app at it (App.onCreate has read the settings already, so
     * it is applied as a switch does).
     */
    protected void startServer() throws Exception {
        // Clears the context, receiver and handler the IMClient instance kept from the previous
        // test's Application.
        forget(IMClient.class, IMClient.getIns(), "ctx");
        forget(IMClient.class, IMClient.getIns(), "receiver");
        forget(IMClient.class, IMClient.getIns(), "imHandler");
        // Nulling EventBus's static default instance makes getDefault() create a new bus, so
        // subscribers from the last test are dropped.
        forget(EventBus.class, null, "defaultInstance");
        ComposeManager.mContext = RuntimeEnvironment.getApplication();
        // Clearing the static initialized flag lets ComposeManager register its services again
        // with this test's context.
        Field registered = ComposeManager.class.getDeclaredField("initialized");
        registered.setAccessible(true);
        registered.setBoolean(null, false);
        // The static game state and the home tab's refresh flag start over.
        MyContext.gameState = new GameState();
        CatchDollFragment.isRefresh = false;
        forgetTaps();
        server = new StubServer(0).start();
        // MMKV is initialised on this test's Application before the setting is written to it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().encode("DISPATCH_TEST", server.url());
        // switchEnvironment reads the setting first, then initRetrofit builds the clients on it;
        // the other order would leave Retrofit on the previous URL.
        AppConfig.switchEnvironment();
        AppConfig.initRetrofit();
    }

    @After
    public void stopServer() throws Exception {
        // && binds tighter than ||, so closeIM runs when either the room or the home is still not
        // destroyed.
        if (room != null && !room.get().isDestroyed() || home != null && !home.get().isDestroyed()) {
            ComposeManager.closeIM();
        }
        if (server != null) {
            server.stop();
        }
        // Cleared after the test too, so leftover tap times do not reach the next test.
        forgetTaps();
    }

    private static void forgetTaps() throws ReflectiveOperationException {
        for (String name : new String[] {"lastClickTime", "lastCallTime"}) {
            Field field = NoFastClickUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            // With the last tap and call times at zero, the next tap cannot fall within the
            // fast-click interval of an earlier one.
            field.setLong(null, 0);
        }
        // PayManager drops a payment within 1 s of its last one
        Field cache = ComposeManager.class.getDeclaredField("serviceCache");
        cache.setAccessible(true);
        // PayManager is in serviceCache only after ComposeManager has created it; before that
        // there is no pay time to clear.
        Object payManager = ((Map<?, ?>) cache.get(ComposeManager.getInstance())).get(PayManager.class.getName());
        if (payManager != null) {
            Field lastPay = PayManager.class.getDeclaredField("lastPayTime");
            lastPay.setAccessible(true);
            lastPay.setLong(payManager, 0);
        }
    }

    /**
     * Sets the declared field to null through reflection; owner is null for a static field.
     */
    protected static void forget(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, null);
    }

    /** The phone login's answer for phone, with the code the server sent it. */
    protected String login(String phone) throws Exception {
        get("user/login/sendCode?phone=" + phone + "&type=1");
        // sendCode comes first so that issuedCode has a code for the phone; the answer is the
        // login JSON the app saves.
        return get("user/login/phoneLogin?phone=" + phone + "&verifyCode=" + server.state.issuedCode(phone, 1));
    }

    /** Logs phone in as the login screen does: the account saved and read, then the switches it fetches. */
    protected void signIn(String phone) throws Exception {
        // Same order as the login screen: the answer is saved under save_my_account_data,
        // checkAccount reads it into App.myAccount, and the switches are fetched with its new
        // session id.
        MMKV.defaultMMKV().encode("save_my_account_data", login(phone));
        APPUtils.checkAccount();
        App.myAccount.data.switchData = JSON.parseObject(get("user/user/control?sessionId=" + App.myAccount.data.sessionId))
                .getObject("data", Data.SwitchData.class);
    }

    /** Enters the room of the doll from a new screen of the type given, as a list item would. */
    protected WaWaFragment enterRoom(String roomId, int dollId, Class<? extends Activity> screen) throws Exception {
        // A fresh screen of the given type, so only this entry's intents land in its queue.
        Activity from = Robolectric.buildActivity(screen).setup().get();
        WaWaListInfo item = new WaWaListInfo();
        item.dollId = dollId;
        item.roomId = roomId;
        WaWaLiveRoomActivity.start(from, item);
        Intent[] intent = new Intent[1];
        // Each round takes the next started intent off the queue and skips any other screen until
        // the room's intent appears.
        idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                && intent[0].getComponent().getClassName().equals(WaWaLiveRoomActivity.class.getName()));
        room = Robolectric.buildActivity(WaWaLiveRoomActivity.class, intent[0]).setup();
        // The room holds its game fragment under the tag wawa; its view is waited for, since it
        // may be created after setup.
        WaWaFragment fragment = (WaWaFragment) room.get().getSupportFragmentManager().findFragmentByTag("wawa");
        idleUntil(() -> fragment.getView() != null);
        return fragment;
    }

    protected String get(String path) throws Exception {
        // A plain HTTP GET to the server, outside the app's clients; the body is read as UTF-8.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper (its clock too) until done holds, while the network answers on other threads. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000; // a slow machine's first screens load their classes
        while (!done.getAsBoolean()) {
            // Fails after 30 s of wall time. Each round sleeps 20 ms for the network threads, then
            // advances the looper by 100 ms so delayed posts come due.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The item view at the position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the position has no laid-out holder, for example before layout or when it is
        // off screen.
        return holder == null ? null : holder.itemView;
    }

    /** The first fragment of the type that the manager holds (a dialog shown), or null. */
    protected static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        return manager.getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** A person's tap: a touch at the centre of the view as the screen shows it, dispatched to its window. */
    public static void tap(View view) {
        // Refuses hidden or unmeasured views, since a touch at their centre would land on
        // something else.
        assertTrue(view + " is not on screen", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a view 100 by 40 placed at (20, 300) in its window, the touch lands at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down, then up 50 ms later at the same point, both sent through the root so the
        // hierarchy's own hit-testing picks the target.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Draws the window that shows view to target/screens/name.png, to be looked at. */
    protected static void screen(String name, View view) throws Exception {
        View root = view.getRootView();
        // Math.max keeps the bitmap at least 1 by 1 when the window has not been laid out, since
        // createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
