package com.talrera.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.talrera.bean.Data;
import com.talrera.module.app.App;
import com.talrera.module.main.CatchDollFragment;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MyIMReceiverHandler;
import com.talrera.module.repository.AppDatabase;
import com.talrera.module.repository.MsgType;
import com.talrera.module.wwj.GameState;
import com.talrera.module.wwj.GameState.GameStatus;
import com.talrera.module.wwj.WaWaListNewActivity;
import com.talrera.compose.util.AppExecutors;
import com.talrera.util.APPUtils;

import java.util.UUID;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/** The app:// router, the claw game's round, and the unread counters the IM handler keeps in Room. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    /**
     * The Robolectric application of the current test; LitePal, App.mContext and the Room database
     * are set up on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routerOpensTheScreenOfEachLinkAndIgnoresABadOne() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

        APPUtils.dealUrl(activity, "app://listOrRoom&dollId=12");
        // getNextStartedActivity removes the intent from the queue, so each variable holds the
        // screen of its own link.
        Intent list = shadowOf(activity).getNextStartedActivity();
        APPUtils.dealUrl(activity, "app://jump_dollpage");
        Intent home = shadowOf(activity).getNextStartedActivity();
        Retrofit retrofit = App.retrofit;
        App.retrofit = null; // a link that went on would ask the server to enter the room
        // The finally restores the client even if dealUrl throws, so later tests keep a working
        // App.retrofit.
        try {
            APPUtils.dealUrl(activity, "app://jumpRoom?roomId=r1&dollId=x1");
        } finally {
            App.retrofit = retrofit;
        }

        assertEquals(WaWaListNewActivity.class.getName(), list.getComponent().getClassName());
        // The link's dollId value 12 arrives as the string extra doll.
        assertEquals("12", list.getStringExtra("doll"));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(CatchDollFragment.class, home.getSerializableExtra("class"));
        // The queue is empty: the jumpRoom link started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void roundGoesThroughItsStatesInOrder() {
        GameState state = new GameState();
        state.setStatus(GameStatus.WATCH);
        assertFalse(state.isWholePlaying()); // another's round: a room state change (gameStatus) still resets it
        assertFalse(state.isClickStarting());

        state.setStatus(GameStatus.START);
        // Just after START the tap has registered, but the round does not count as playing yet.
        assertTrue(state.isJustClickStarting());
        assertFalse(state.isPlaying());
        state.setStatus(GameStatus.PLAY);
        // The flow key is stored on gameInfo and read back from it; clearing and resetting later
        // turn it into the empty string.
        state.setFlowKey(state.gameInfo, "F1");
        assertTrue(state.isPlaying());
        // isAtLeast follows the order of the statuses, so PLAY does not reach CATCHING yet.
        assertFalse(state.isAtLeast(GameStatus.CATCHING));
        assertEquals("F1", state.getFlowKey(state.gameInfo));
        state.setStatus(GameStatus.CATCHING);
        assertTrue(state.isCatching());
        state.setStatus(GameStatus.RESULT);
        state.setStatus(GameStatus.BAJI); // holding the machine is no round yet
        assertFalse(state.isPlaying());
        assertTrue(state.isAtLeast(GameStatus.BAJI));

        // Both calls come before the idle check: the local game info is cleared, then the room
        // state is reset.
        state.clearLocalGameInfo();
        state.resetRoom();
        assertTrue(state.isIdle());
        assertEquals("", state.getFlowKey(state.gameInfo));
    }

    @Test
    public void systemMessagesCountUnreadOncePerMessageAndType() throws Exception {
        // The handler checks for duplicates through LitePal, so LitePal needs the application
        // first.
        LitePal.initialize(app);
        App.mContext = app;
        // A random user id keeps this test's counters apart from rows of other runs in the same
        // database.
        String uid = UUID.randomUUID().toString();
        App.myAccount.setData(new Data());
        App.myAccount.data.userId = uid;
        MyIMReceiverHandler handler = new MyIMReceiverHandler();

        handler.handleMsgReceived(message(uid, "m1", "order", "100", "shipped"));
        handler.handleMsgReceived(message(uid, "m2", "order", "200", "delivered"));
        // m1 arrives again and is not counted again, so the order row ends at 2 rather than 3.
        handler.handleMsgReceived(message(uid, "m1", "order", "100", "shipped"));
        // The promo message is counted in the inform row, as the second read shows.
        handler.handleMsgReceived(message(uid, "m3", "promo", "300", "hello"));
        // Both reads run as one FutureTask on AppExecutors.diskIO(), and get() blocks until they
        // have finished.
        FutureTask<MsgType[]> read = new FutureTask<>(() -> new MsgType[]{
                AppDatabase.getInstance(app).unreadDao().get(uid, "order"),
                AppDatabase.getInstance(app).unreadDao().get(uid, "inform")});
        AppExecutors.diskIO().execute(read);
        MsgType[] rows = read.get();

        assertEquals(2, rows[0].getUnread());
        // The row keeps the subject and time of the latest counted message, m2 at 200, not those
        // of the repeated m1.
        assertEquals("delivered", rows[0].getContent());
        assertEquals(200, rows[0].getTime());
        assertEquals(1, rows[1].getUnread());
    }

    /**
     * Builds a system message to uid@mk: message_id is used for the duplicate check, at becomes
     * the row's time, systemMessageType picks the counter and subject becomes the content.
     */
    private static String message(String uid, String id, String type, String at, String subject) {
        return "<message from=\"sys@mk\" to=\"" + uid + "@mk\" type=\"system\" message_id=\"" + id + "\"><at>" + at
                + "</at><systemMessageType>" + type + "</systemMessageType><subject>" + subject + "</subject></message>";
    }
}
