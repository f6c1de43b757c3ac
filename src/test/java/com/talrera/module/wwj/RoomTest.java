/*
 * Drives a machine room end to end under Robolectric: entering and leaving, a round with moves and
 * a catch, misses and the exit question, short balances leading to a quick top-up or a paid hold,
 * watching and queueing behind another player, and trial and mix-doll machines. Tests seed
 * server.state (a machine's plays or holdSeconds, a user's coins or pay orders), tap real views,
 * wait with idleUntil, then check the fragment's GameState and the server's records. Rooms that
 * play rounds are entered from HomeActivity so the IM link comes up. Player acts as a second
 * player over a raw socket to the same IM port.
 */
package com.talrera.module.wwj;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.ruibin.szqq.R;
import com.talrera.bean.other.AudienceBaseInfo;
import com.talrera.compose.im.IMClient;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.main.AppTestBase;
import com.talrera.module.main.HomeActivity;
import com.talrera.stub.server.State;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A machine room, entered from a logged-in app, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        startApp();
    }

    /** Logs in as the app does and enters room r1 (doll 101, price 20) from a screen, as a list item would. */
    private WaWaFragment enterRoom(Class<? extends Activity> screen) throws Exception {
        signIn("13700137001");
        return enterRoom("r1", 101, screen);
    }

    /**
     * Asks the server for room r1's audience as the given session sees it, parses the response's
     * data into AudienceBaseInfo and returns its list.
     */
    private List<AudienceBaseInfo.AudienceUser> audienceSeenBy(String session) throws Exception {
        return JSON.parseObject(get("show/room/audienceList?roomId=r1&sessionId=" + session))
                .getObject("data", AudienceBaseInfo.class).list;
    }

    @Test
    public void enteringARoomShowsItsPriceStateAndAudience() throws Exception {
        // The second user only logs in over HTTP; its session id is all audienceSeenBy needs.
        String other = JSON.parseObject(login("13700137002")).getJSONObject("data").getString("sessionId");
        audienceSeenBy(other);
        WaWaFragment fragment = enterRoom(Activity.class);
        // Room r1's price of 20 is shown per round, and the room starts idle.
        assertEquals("20金币/次", fragment.tvCatchCount.getText().toString());
        assertEquals(GameState.GameStatus.IDLE, fragment.mState.status);
        // the other watcher and this user: the summary entry ("-1") carries the count
        AudienceAdapter audience = (AudienceAdapter) fragment.rvPeople.getAdapter();
        idleUntil(() -> audience.getItemCount() == 3);
        assertEquals("2", audience.getItem(2).username);
    }

    @Test
    public void leavingTheRoomSendsOutRoom() throws Exception {
        String other = JSON.parseObject(login("13700137002")).getJSONObject("data").getString("sessionId");
        WaWaFragment fragment = enterRoom(Activity.class);
        // The fragment first shows two audience entries. The activity is then taken through pause,
        // stop and destroy in that order, as a real exit would.
        idleUntil(() -> fragment.rvPeople.getAdapter().getItemCount() == 2);
        room.pause().stop().destroy();
        // idleUntil takes a lambda that cannot throw checked exceptions, so a failed HTTP call is
        // rethrown as an AssertionError. The wait ends once the other session's view of the
        // audience is down to one entry.
        idleUntil(() -> {
            try {
                return audienceSeenBy(other).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aRoundWithMovesAndACatchEndsInTheResultOfTheServersHit() throws Exception {
        server.state.machines.get("m1").put("plays", 2L); // the next round on m1 is the catchHitEvery-th: a hit
        WaWaFragment fragment = enterRoom(HomeActivity.class); // the home screen links the IM
        idleUntil(() -> IMClient.getIns().isIMConnected());
        tap(fragment.getView().findViewById(R.id.y9));
        idleUntil(() -> fragment.mState.isPlaying());
        // 80 coins: 100 at the start less the room's price of 20, taken when the round starts.
        assertEquals(80, server.state.find(u -> u.phone.equals("13700137001")).coins);
        screen("room-playing", fragment.getView());
        // p1 and qj are move taps that the server records in order, checked below as MoveLeft then
        // MoveUp.
        tap(fragment.getView().findViewById(R.id.p1));
        tap(fragment.getView().findViewById(R.id.qj));
        tap(fragment.getView().findViewById(R.id.oj));
        // The hit ends the round in the dialog tagged success, with the state at RESULT.
        idleUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("success") instanceof SuccessFailNewDialog);
        assertEquals(GameState.GameStatus.RESULT, fragment.mState.status);
        assertEquals(List.of("MoveLeft", "MoveUp"), server.state.machines.get("m1").get("moves"));
    }

    @Test
    public void startingWithTooFewCoinsOffersATopUp() throws Exception {
        WaWaFragment fragment = enterRoom(HomeActivity.class);
        // the room has loaded its quick top-up products (else a short balance offers the invite dialog)
        idleUntil(() -> IMClient.getIns().isIMConnected() && fragment.fastAmount != null);
        State.User me = server.state.find(u -> u.phone.equals("13700137001"));
        me.coins = 10; // the price is 20: the server refuses the start with 506
        tap(fragment.getView().findViewById(R.id.y9));
        FastChargeDialog[] offer = new FastChargeDialog[1]; // the server's quick top-up
        // The one-element array lets the lambda keep the dialog it finds, since a plain local
        // assigned inside a lambda would break the effectively-final rule.
        idleUntil(() -> (offer[0] = dialog(fragment, FastChargeDialog.class)) != null && offer[0].getView() != null);
        // The refused start leaves the room idle.
        assertEquals(GameState.GameStatus.IDLE, fragment.mState.status);

        RecyclerView products = offer[0].getView().findViewById(R.id.rv_list);
        // Waits for more than one product row so the second one can be tapped.
        idleUntil(() -> products.getChildCount() > 1);
        screen("room-fast-charge", products);
        tap(products.getChildAt(1)); // the second product, 30 yuan
        tap(offer[0].getView().findViewById(R.id.zfb));
        // Paying with zfb first creates the order on the server; the hand-off then ends in this
        // toast under Robolectric.
        idleUntil(() -> "请先安装支付宝APP,若已安装,请升级版本到最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        // The order records 30 yuan, as in the tapped product, and the balance stays 10 because
        // nothing was paid.
        assertEquals("30", me.payOrders.values().iterator().next().get("rmb"));
        assertEquals(10, me.coins);
    }

    @Test
    public void aMissedCatchEndsInTheFailDialogAndLeavingIsAskedOnce() throws Exception {
        WaWaFragment fragment = enterRoom(HomeActivity.class); // m1's first round is not a catchHitEvery-th: a miss
        idleUntil(() -> IMClient.getIns().isIMConnected());
        screen("room-waiting", fragment.getView());
        tap(fragment.getView().findViewById(R.id.y9));
        idleUntil(() -> fragment.mState.isPlaying());
        tap(fragment.getView().findViewById(R.id.oj));
        // The miss ends in the dialog tagged fail, and no success dialog is added.
        idleUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("fail") instanceof FailDialog);
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("success"));
        leaveAfterTheMiss(fragment, R.id.positive); // stay
        // Staying keeps the activity open.
        assertFalse(room.get().isFinishing());
        tap(fragment.getView().findViewById(R.id.ne)); // asked once: now the room is left at once
        assertTrue(room.get().isFinishing());
    }

    /** Gives the missed round up in its fail dialog, then taps back and, in the question to leave, the button given. */
    private void leaveAfterTheMiss(WaWaFragment fragment, int button) throws Exception {
        View fail = fragment.getChildFragmentManager().findFragmentByTag("fail").getView();
        screen("room-fail", fail);
        // negative in the fail dialog gives the round up. ne is tapped only once that dialog is
        // gone and the state is idle again.
        tap(fail.findViewById(R.id.negative));
        idleUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("fail") == null && fragment.mState.isIdle());
        tap(fragment.getView().findViewById(R.id.ne));
        ExitRoomDialog[] ask = new ExitRoomDialog[1];
        // The exit question sits on the activity's fragment manager, not the fragment's child
        // manager, hence find on room.get().
        idleUntil(() -> (ask[0] = find(room.get().getSupportFragmentManager(), ExitRoomDialog.class)) != null && ask[0].getView() != null);
        screen("room-exit", ask[0].getView());
        tap(ask[0].getView().findViewById(button));
        idleUntil(() -> find(room.get().getSupportFragmentManager(), ExitRoomDialog.class) == null);
    }

    @Test
    public void continuingAfterAMissPlaysANextRoundWithItsOwnResult() throws Exception {
        WaWaFragment fragment = enterRoom(HomeActivity.class); // m1's first two rounds are misses
        idleUntil(() -> IMClient.getIns().isIMConnected());
        tap(fragment.getView().findViewById(R.id.y9));
        idleUntil(() -> fragment.mState.isPlaying());
        tap(fragment.getView().findViewById(R.id.oj));
        idleUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("fail") instanceof FailDialog);
        // positive in the fail dialog plays again at once, without leaving the machine.
        tap(fragment.getChildFragmentManager().findFragmentByTag("fail").getView().findViewById(R.id.positive));
        idleUntil(() -> fragment.mState.isPlaying() && fragment.getChildFragmentManager().findFragmentByTag("fail") == null);
        // 60 coins: 100 less two rounds at 20.
        assertEquals(60, server.state.find(u -> u.phone.equals("13700137001")).coins);
        tap(fragment.getView().findViewById(R.id.oj));
        idleUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("fail") instanceof FailDialog);
        // The second miss is left through the exit question, whose negative button finishes the
        // activity.
        leaveAfterTheMiss(fragment, R.id.negative); // leave
        assertTrue(room.get().isFinishing());
    }

    @Test
    public void holdingTheMachineEndsUnpaidWithTheCoinsUnchanged() throws Exception {
        server.state.machines.get("m1").put("holdSeconds", 1L); // m1 holds itself 1 s for a player short of coins
        WaWaFragment fragment = enterRoom(HomeActivity.class);
        idleUntil(() -> IMClient.getIns().isIMConnected());
        State.User me = server.state.find(u -> u.phone.equals("13700137001"));
        // Down to 10 coins against a price of 20.
        me.coins = 10;
        tap(fragment.getView().findViewById(R.id.y9)); // the server answers 536
        // The 536 answer offers a hold on the machine; positive takes it up and brings the
        // purchase dialog.
        idleUntil(() -> dialog(fragment, BajiBeginDialog.class) != null);
        screen("room-baji-begin", dialog(fragment, BajiBeginDialog.class).getView());
        tap(dialog(fragment, BajiBeginDialog.class).getView().findViewById(R.id.positive));
        idleUntil(() -> dialog(fragment, ShowBoxBuyDialog.class) != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // a person's pause between taps
        screen("room-hold-purchase", dialog(fragment, ShowBoxBuyDialog.class).getView());
        View[] query = new View[1]; // the query's dialog, shown while its answer comes
        // Registered before the purchase, because the query dialog it catches is gone again by the
        // time the wait below ends. false limits it to fragments in this child manager itself.
        fragment.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment shown, View view, Bundle state) {
                if (shown instanceof BajiQueryDialog) {
                    query[0] = view;
                }
            }
        }, false);
        // n9 buys the hold, which creates an order that is never paid here.
        tap(dialog(fragment, ShowBoxBuyDialog.class).getView().findViewById(R.id.n9));
        idleUntil(() -> !TextUtils.isEmpty(fragment.bajiResultInfo.bajiOrderId)); // the order, created unpaid
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60)); // the hold's countdown runs out: the order is queried
        // The query dialog closes and the room returns to IDLE.
        idleUntil(() -> dialog(fragment, BajiQueryDialog.class) == null && fragment.mState.status == GameState.GameStatus.IDLE);
        // The captured view outlives its dialog; it is screenshot once its Lottie composition has
        // loaded.
        LottieAnimationView waiting = query[0].findViewById(R.id.ae_ufo);
        idleUntil(() -> waiting.getComposition() != null);
        screen("room-hold-query", waiting);
        // Status 0 leaves the order unpaid, the balance stays 10, and m1 no longer has a holder.
        assertEquals(0L, ((Number) me.payOrders.values().iterator().next().get("status")).longValue());
        assertEquals(10, me.coins);
        assertFalse(server.state.machines.get("m1").containsKey("holder")); // given up
    }

    @Test
    public void givingTheHoldUpAfterARoundFreesTheMachine() throws Exception {
        // A 60-second hold, long enough for m1 to still be held when checked below.
        server.state.machines.get("m1").put("holdSeconds", 60L);
        WaWaFragment fragment = enterRoom(HomeActivity.class);
        idleUntil(() -> IMClient.getIns().isIMConnected());
        tap(fragment.getView().findViewById(R.id.y9));
        idleUntil(() -> fragment.mState.isPlaying());
        tap(fragment.getView().findViewById(R.id.oj)); // a miss
        FailDialog fail = awaitDialog(fragment, FailDialog.class);
        // negative gives the missed round up.
        tap(fail.getView().findViewById(R.id.negative));
        idleUntil(() -> dialog(fragment, FailDialog.class) == null && fragment.mState.isIdle());
        server.state.find(u -> u.phone.equals("13700137001")).coins = 10; // the next start is answered 536: m1 is held
        tap(fragment.getView().findViewById(R.id.y9));
        BajiBeginDialog offer = awaitDialog(fragment, BajiBeginDialog.class);
        // While the hold offer is shown, the server lists a holder for m1.
        assertTrue(server.state.machines.get("m1").containsKey("holder"));
        // Declining the offer asks for confirmation in a MessageDialog on the offer's own child
        // manager.
        tap(offer.getView().findViewById(R.id.negative));
        idleUntil(() -> find(offer.getChildFragmentManager(), MessageDialog.class) != null);
        View confirm = find(offer.getChildFragmentManager(), MessageDialog.class).getView();
        screen("room-hold-give-up", confirm);
        tap(confirm.findViewById(R.id.v4)); // 放弃并下机
        idleUntil(() -> !server.state.machines.get("m1").containsKey("holder")); // told by the give-up's game log
        // The room is idle once the hold is released.
        assertTrue(fragment.mState.isIdle());
    }

    /** A second player: its own IM connection to the stand-in, speaking the frames the app's IMClient speaks. */
    private final class Player implements AutoCloseable {
        /**
         * Fields are set up in declaration order: the socket connects first, then the reader and
         * writer wrap its streams as UTF-8. The port comes from the enclosing test's server, which
         * is why Player is an inner class.
         */
        private final Socket socket = new Socket("127.0.0.1", server.imPort);
        private final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        private final Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        /**
         * The opening of every iq frame for this machine and room; each request appends its
         * query-namespace suffix and body.
         */
        private final String iq;

        /** Logs in by phone and opens its stream, to play the machine of the room. */
        Player(String phone, String machine, String roomId) throws Exception {
            // A 10-second read timeout bounds every wait in ask, which otherwise reads until a
            // matching line comes.
            socket.setSoTimeout(10_000);
            iq = "<iq type=\"set\" to=\"" + machine + "@doll\" roomid=\"" + roomId + "\"><query xmlns=\"jabber:iq:doll:";
            // Opens the stream with a session id from an HTTP login; the stream counts as open
            // once a line with stream:stream comes back.
            ask("<stream:stream sessionId=\"" + JSON.parseObject(login(phone)).getJSONObject("data").getString("sessionId") + "\"/>", "<stream:stream");
        }

        /** Sends the frame, then reads frames up to the one that holds the text given, and returns it. */
        String ask(String frame, String answer) throws Exception {
            // One frame per line; the flush sends it before any answer is read.
            out.write(frame + "\n");
            out.flush();
            // Lines without the expected text, such as notices sent meanwhile, are skipped.
            for (String line = in.readLine(); ; line = in.readLine()) {
                if (line.contains(answer)) {
                    return line;
                }
            }
        }

        /** Starts a round and returns its flow. */
        String start() throws Exception {
            // The answer is the first line holding a flow element; the regex keeps only the text
            // between the flow tags, which catchIn must send back.
            return ask(iq + "gameStart\"><req>StartNew</req></query></iq>", "<flow>").replaceAll(".*<flow>(.*?)</flow>.*", "$1");
        }

        /** Catches, which ends the round (a miss but every catchHitEvery-th). */
        void catchIn(String flow) throws Exception {
            // Returns once a gameResult frame arrives, so the round is over on the server before
            // the caller goes on.
            ask(iq + "operatDoll\"><req>Catch</req><flow>" + flow + "</flow></query></iq>", "jabber:iq:doll:gameResult");
        }

        @Override
        public void close() throws Exception {
            socket.close();
        }
    }

    @Test
    public void watchingAnotherPlayersRoundShowsItThenTheRoomIsIdleAgain() throws Exception {
        WaWaFragment fragment = enterRoom(HomeActivity.class);
        idleUntil(() -> IMClient.getIns().isIMConnected() && fragment.rvPeople.getAdapter().getItemCount() == 2);
        try (Player player = new Player("13700137002", "m1", "r1")) { // the other player plays m1 (a miss)
            String flow = player.start();
            idleUntil(() -> fragment.mState.isWatching()); // told of the round (startNotice)
            screen("room-watching", fragment.getView());
            // The catch is sent inside try, so the round ends before try-with-resources closes the
            // second player's socket.
            player.catchIn(flow);
        }
        // The catch banners live in the child fragment tagged catch.
        CatchLayoutFragment catches = (CatchLayoutFragment) fragment.getChildFragmentManager().findFragmentByTag("catch");
        idleUntil(() -> catches.catch1.getAlpha() == 1); // the banner of the other's miss slides in
        assertEquals(View.VISIBLE, catches.catch1.clFail.getVisibility());
        idleUntil(() -> fragment.mState.isIdle()); // told the round ended (gameStatus)
    }

    @Test
    public void theCatchButtonOnABusyMachineQueuesForItAndTheMachineComesWhenTheRoundEnds() throws Exception {
        // Signs in directly because this room is r3, not the r1 of the enterRoom overload.
        signIn("13700137001");
        State.User me = server.state.find(u -> u.phone.equals("13700137001"));
        WaWaFragment fragment = enterRoom("r3", 102, HomeActivity.class); // doll 102, price 30, a guarantee of 5 rounds
        idleUntil(() -> IMClient.getIns().isIMConnected() && fragment.rvPeople.getAdapter().getItemCount() == 2);
        try (Player player = new Player("13700137002", "m3", "r3")) {
            String flow = player.start();
            idleUntil(() -> fragment.mState.isWatching());
            // With m3 busy, tapping y9 joins its queue instead of starting a round.
            tap(fragment.getView().findViewById(R.id.y9));
            idleUntil(() -> fragment.stCatchCount.isShown()); // queued: the rank on the catch button
            assertEquals("1", fragment.stCatchCount.getText().toString());
            // The server's queue for m3 holds only this user.
            assertEquals(List.of(me.userId), server.state.machines.get("m3").get("queue"));
            screen("room-queued", fragment.getView());
            player.catchIn(flow);
        }
        idleUntil(() -> fragment.mState.isPlaying()); // the round ended: the machine came to the first in its queue
        assertEquals(me.userId, server.state.machines.get("m3").get("player"));
        // 70 coins: 100 less r3's price of 30.
        assertEquals(70, me.coins);
        assertEquals("次必中：1/5", fragment.tvBaoJia.getText().toString()); // the start answer's guarantee progress
        screen("room-queue-played", fragment.getView());
    }

    @Test
    public void theDollsPictureOpensItsDetailsWithItsGuarantee() throws Exception {
        signIn("13700137001");
        WaWaFragment fragment = enterRoom("r3", 102, Activity.class); // doll 102, a guarantee of 5 rounds
        idleUntil(() -> fragment.room != null);
        tap(fragment.getView().findViewById(R.id.f4)); // the doll's picture
        DollsDetailDialog details = awaitDialog(fragment, DollsDetailDialog.class);
        TextView[] tip = new TextView[1]; // the guarantee tip atop its first page
        // The tip is looked up again on every pass, since the page may not be inflated yet, and is
        // taken only once shown.
        idleUntil(() -> (tip[0] = details.getView().findViewById(R.id.a8a)) != null && tip[0].isShown());
        assertEquals("抓满5次必中", tip[0].getText().toString());
        screen("room-doll-details", tip[0]);
    }

    @Test
    public void aTrialMachinesRoundIsFreeAndItsAwardShowsInTheBalance() throws Exception {
        signIn("13700137001");
        State.User me = server.state.find(u -> u.phone.equals("13700137001"));
        me.payOrders.put("1", new HashMap<>(Map.of("status", 1))); // has paid before: the award comes with no charge offer
        server.state.machines.get("m4").put("plays", 2L); // the next round on m4 (doll 201, dollType 2) is a hit
        WaWaFragment fragment = enterRoom("r4", 201, HomeActivity.class);
        idleUntil(() -> IMClient.getIns().isIMConnected());
        // A trial machine costs 0 per round.
        assertEquals("0金币/次", fragment.tvCatchCount.getText().toString());
        tap(fragment.getView().findViewById(R.id.y9));
        // Starting asks first; wc in that dialog starts the free round.
        MessageDialog tryNow = awaitDialog(fragment, MessageDialog.class); // 立即体验
        tap(tryNow.getView().findViewById(R.id.wc));
        idleUntil(() -> fragment.mState.isPlaying());
        // Still 100 coins: the trial round charged nothing.
        assertEquals(100, me.coins);
        tap(fragment.getView().findViewById(R.id.oj));
        FreeSuccessDialog awards = awaitDialog(fragment, FreeSuccessDialog.class);
        idleUntil(() -> "余额：120".equals(fragment.tvCoin.getText().toString())); // 20 coins of room.json's award
        screen("room-trial-award", awards.getView());
    }

    @Test
    public void aMixDollsCatcherWhoClosesTheResultPicksAStyleAmongItsDolls() throws Exception {
        signIn("13700137001");
        State.User me = server.state.find(u -> u.phone.equals("13700137001"));
        server.state.machines.get("m5").put("plays", 2L); // the next round on m5 (mix doll 301) is a hit
        WaWaFragment fragment = enterRoom("r5", 301, HomeActivity.class);
        idleUntil(() -> IMClient.getIns().isIMConnected());
        MessageDialog tip = awaitDialog(fragment, MessageDialog.class); // a mix room's first visit: 温馨提示
        tap(tip.getView().findViewById(R.id.wc)); // 我知道了
        idleUntil(() -> dialog(fragment, MessageDialog.class) == null);
        tap(fragment.getView().findViewById(R.id.y9));
        idleUntil(() -> fragment.mState.isPlaying());
        tap(fragment.getView().findViewById(R.id.oj));
        tap(awaitDialog(fragment, SuccessFailNewDialog.class).getView().findViewById(R.id.nw)); // closed, no style picked
        tap(awaitDialog(fragment, MessageDialog.class).getView().findViewById(R.id.wc)); // 立即选款 (or 要随机款)
        RecyclerView styles = awaitDialog(fragment, GiftListDialog.class).getView().findViewById(R.id.xi);
        idleUntil(() -> styles.getChildCount() == 2); // doll 301's dolls: 102, and 201 sold out
        screen("room-mix-styles", styles);
        // ady on the first style row picks doll 102; a confirm dialog follows on the activity's
        // fragment manager.
        tap(row(styles, 0).findViewById(R.id.ady));
        MessageDialog[] sure = new MessageDialog[1];
        idleUntil(() -> (sure[0] = find(room.get().getSupportFragmentManager(), MessageDialog.class)) != null && sure[0].getView() != null);
        tap(sure[0].getView().findViewById(R.id.wc));
        // The server records an order for doll 102, the style picked.
        idleUntil(() -> me.orders.stream().anyMatch(o -> "102".equals(o.get("dollId"))));
    }

    /**
     * Looks a fragment of the type up in the room fragment's child manager, returning null when
     * none is added; awaitDialog also waits for its view.
     */
    private static <T extends Fragment> T dialog(WaWaFragment fragment, Class<T> type) {
        return find(fragment.getChildFragmentManager(), type);
    }

    private static <T extends Fragment> T awaitDialog(WaWaFragment fragment, Class<T> type) throws InterruptedException {
        idleUntil(() -> dialog(fragment, type) != null && dialog(fragment, type).getView() != null);
        return dialog(fragment, type);
    }

}
