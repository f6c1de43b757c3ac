/*
 * Checks the IM link HomeActivity opens for a signed-in user, using the `server.im` side of the
 * test server. setUp stores a login answer in MMKV, lets APPUtils.checkAccount load it, builds
 * home and waits for the connection, so every test starts connected. The tests then check that the
 * client answers pings and disconnects when home is destroyed, and that a login of the same phone
 * on a raw socket sends the user to LoginActivity. They also check that a system message is acked,
 * stored through LitePal and counted in MsgCenterActivity.
 */
package com.talrera.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ruibin.szqq.R;
import com.talrera.bean.im.Message;
import com.talrera.compose.im.IMClient;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.notice.MsgCenterActivity;
import com.talrera.util.APPUtils;
import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The IM link of a logged-in user: HomeActivity connects it to the stand-in IM server beside the game server. */
@RunWith(RobolectricTestRunner.class)
public class IMLinkTest extends AppTestBase {

    private static final String PHONE = "13900139000";
    private String uid;

    @Before
    public void setUp() throws Exception {
        startApp();
        // The login answer is saved under save_my_account_data before checkAccount runs, so
        // Account.curUid has a user to return.
        MMKV.defaultMMKV().encode("save_my_account_data", login(PHONE));
        APPUtils.checkAccount();
        uid = Account.curUid();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idleUntil(() -> IMClient.getIns().isIMConnected());
    }

    @Test
    public void afterLoginTheClientAnswersPingsAndClosesWithHome() throws Exception {
        assertTrue(server.im.ping(uid, 5000));
        // Destroying home is what closes the link.
        home.destroy();
        idleUntil(() -> !IMClient.getIns().isIMConnected());
        assertFalse(server.im.ping(uid, 1000));
    }

    @Test
    public void aLoginElsewhereKicksTheUserToTheLoginScreen() throws Exception {
        // A second login of the same phone gives a new session id, used on a socket of its own.
        String otherSid = JSON.parseObject(login(PHONE)).getJSONObject("data").getString("sessionId");
        try (Socket other = new Socket("127.0.0.1", server.imPort)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8));
            in.readLine(); // the channel iq
            OutputStream out = other.getOutputStream();
            // The opening stanza names the new session, so the server sees a second client for the
            // same user.
            out.write(("<stream:stream sessionId=\"" + otherSid + "\" service=\"springBoot\"/>\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            assertTrue(in.readLine().startsWith("<stream:stream"));
            // peek leaves the intent in the queue, so getNextStartedActivity below still returns
            // it.
            idleUntil(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        }
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MyConstants.ACTION_RET, next.getAction());
        assertTrue(home.get().isFinishing());
        idleUntil(() -> !IMClient.getIns().isIMConnected());
    }

    @Test
    public void aSystemMessageIsStoredAckedAndCountedInTheMessageCenter() throws Exception {
        String id = server.im.sendSystemMessage(uid, "order", "发货通知", "您的娃娃已发货");
        Map<String, Object> sent = server.state.users.get(uid).messages.get(0);
        // The sent message is the first in the user's server record; its acked flag is set once
        // the client acknowledges it.
        idleUntil(() -> Boolean.TRUE.equals(sent.get("acked")));
        // Ack and storage are awaited separately, since the message is looked up in LitePal by
        // message_id.
        idleUntil(() -> !LitePal.where("message_id = ?", id).find(Message.class).isEmpty());

        MsgCenterActivity center = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        RecyclerView list = center.findViewById(R.id.z4);
        // The list is measured and laid out at 1080 by 1920 on every poll. Position 2 is the order
        // entry, and its R.id.acc count must read 1.
        idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder order = list.findViewHolderForAdapterPosition(2);
            return order != null && "1".contentEquals(((TextView) order.itemView.findViewById(R.id.acc)).getText());
        });
    }

}
