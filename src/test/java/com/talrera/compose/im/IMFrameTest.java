/*
 * Robolectric tests of IM input. One feeds raw IQ frames to an IMReceiverHandler and checks the
 * objects posted to the default EventBus. The other checks that removeStickyEvent matches MsgEvent
 * instances by their what code. onEvent receives every event posted while the instance is
 * registered. tearDown unregisters it and clears sticky events, because the bus is a process-wide
 * singleton shared by the tests.
 */
package com.talrera.compose.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.XMPPMapping;
import com.talrera.compose.main.ComposeManager;

import de.greenrobot.event.EventBus;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** IM frames reach the game as the IQ objects it reads; MsgEvent's equality drives sticky-event removal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IMFrameTest {

    private final List<Object> posted = new ArrayList<>();

    /**
     * Takes Object, so every posted type is delivered here, in post order.
     */
    public void onEvent(Object event) {
        posted.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Clears stickies so the event posted in the sticky test cannot reach later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void iqFramesAreReadIntoTheMappedClasses() throws Exception {
        // the app's table, as ComposeManager.init reads it
        ComposeManager.xmppList = IMUtils.parseXml(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("xmpp.xml")), XMPPMapping.class).mapping;
        EventBus.getDefault().register(this);
        // The two abstract hooks are left empty; only the IQ path of channelRead0 is exercised.
        IMReceiverHandler handler = new IMReceiverHandler() {
            @Override
            public void handleMsgReceived(String recvMsg) {
            }

            @Override
            public void handleCustomMsgReceived(String recvMsg) {
            }
        };

        // A null context is passed. The gameResult frame carries attributes on hit plus child
        // elements for flow and leftTime. The asserts read these back with their types, for
        // example leftTime 8 as an int and ret as a boolean.
        handler.channelRead0(null, "<iq type=\"set\" to=\"u1@mk\" xmlns=\"jabber:iq:doll:gameResult\"><query>"
                + "<hit ret=\"true\" userid=\"u1\" roomid=\"r9\" dollId=\"d7\"><awards><award type=\"coin\" num=\"5\"/></awards></hit>"
                + "<flow>F42</flow><leftTime>8</leftTime></query></iq>");
        handler.channelRead0(null, "<iq type=\"set\" roomid=\"r9\" dollId=\"d7\" xmlns=\"jabber:iq:doll:nextDoll\">"
                + "<query><req>2</req><roomId>r9</roomId><changeDollId>d8</changeDollId></query></iq>");

        // Two frames give two posts in reading order: first the GameResultIq, then the
        // NextDollChangeIq.
        assertEquals(2, posted.size());
        GameResultIq result = (GameResultIq) posted.get(0);
        assertTrue(result.hit.ret);
        assertEquals("u1", result.hit.userid);
        assertEquals("r9", result.hit.roomid);
        assertEquals("d7", result.hit.dollId);
        assertEquals("F42", result.flow);
        assertEquals(8, result.leftTime);
        assertEquals(5, result.hit.awards.get(0).num);
        NextDollChangeIq next = (NextDollChangeIq) posted.get(1);
        // roomid and dollId come from the iq element's own attributes, while query.roomId comes
        // from a child element.
        assertEquals("r9", next.roomid);
        assertEquals("d7", next.dollId);
        assertEquals(2, next.query.req);
        assertEquals("r9", next.query.roomId);
        assertEquals("d8", next.query.changeDollId);
    }

    @Test
    public void stickyEventIsRemovedByAnEventOfTheSameWhat() {
        EventBus bus = EventBus.getDefault();
        // The sticky event has what 2002 and a payload; the removal calls below pass events
        // without one.
        bus.postSticky(MsgEvent.obtain(2002, "payload"));

        // A different what (1008) does not match, so nothing is removed and false comes back.
        assertFalse(bus.removeStickyEvent(MsgEvent.obtain(1008)));
        // The same what matches even though no payload was given.
        assertTrue(bus.removeStickyEvent(MsgEvent.obtain(2002)));
        assertNull(bus.getStickyEvent(MsgEvent.class));
    }
}
