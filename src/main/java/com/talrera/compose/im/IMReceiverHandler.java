/*
 * Runs the client side of an XMPP-style session over a Netty channel carrying newline-terminated
 * string frames. The sequence is: the channel becomes active, the server sends a
 * channel-assignment iq, openStream writes the stream header with the session id, and an incoming
 * stream:stream sets mOpenStream, which unlocks sendMessage(String). channelRead0 routes each
 * frame by its content to one of these: ping echo, iq control or namespace mapping, the abstract
 * message hooks, or session invalidation. channelCtx, mChannelId and mOpenStream are shared by
 * these paths, and channelInactive resets all three.
 */
package com.talrera.compose.im;

import android.text.TextUtils;

import com.talrera.compose.R;
import com.talrera.compose.bean.IMSignalInfo;
import com.talrera.compose.bean.PingBean;
import com.talrera.compose.bean.XMPPMapping;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.LogUtil;
import com.talrera.compose.util.ToastUtil;

import de.greenrobot.event.EventBus;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class IMReceiverHandler extends SimpleChannelInboundHandler<String> {

    /**
     * Sentinel for the channel id; while mChannelId equals it, idle pings are suppressed.
     */
    private static final String NoChannelId = "No ChannelId";

    private static String PING = "urn:xmpp:ping";

    /**
     * Set in channelActive and cleared in channelInactive; sendMessage(String) writes through it
     * and treats null as needing a fresh start.
     */
    private ChannelHandlerContext channelCtx;

    /**
     * Filled from the <channelId> element of the channel-assignment iq; used as the ping sender
     * when userId is empty.
     */
    private String mChannelId = NoChannelId;

    /**
     * 已经建立xmpp连接
     */
    private boolean mOpenStream;

    /**
     * xmpp登录的sessionId 连接时判断用
     */
    protected String mSid = "";


    /**
     * 使用新的报文规则
     */
    private boolean useNewStream;

    /**
     * 连接ws的实例包名+类名 根据包名+类名 调用反射获取授权接口获取最新的sessionId
     */
    private String userClassName = "";

    private String userId;


    /**
     * Without a session id it tries to fetch one by calling a static no-arg curSid on the class
     * named by userClassName; any reflection failure is swallowed, so mSid stays empty and only a
     * failure is logged.
     */
    private void openStream(ChannelHandlerContext ctx) {
        if (TextUtils.isEmpty(mSid)) {
            LogUtil.dx("\u8fde\u63a5IM\u670d\u52a1\u5668sid\u4e3a\u7a7a\uff0c\u5c1d\u8bd5\u518d\u6b21\u83b7\u53d6");
            try {
                mSid = (String) Class.forName(userClassName).getDeclaredMethod("curSid").invoke(null);
            } catch (Exception ignored) {
            }
        }

        if (!TextUtils.isEmpty(mSid)) {
            String msg;
            // The new format differs only by an extra service attribute on the same stream header.
            if(useNewStream){
                msg = "<stream:stream sessionId=\"" + mSid + "\" service=\"springBoot\"  xmlns:ns2=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\"/>";
            }else {
                msg = "<stream:stream sessionId=\"" + mSid + "\" xmlns:ns2=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\"/>";
            }
            sendMessage(ctx, msg);
            LogUtil.dx("\u8fde\u63a5IM\u670d\u52a1\u5668\u6210\u529f\uff0c\u53d1\u9001\u5f00\u6d41\u534f\u8bae, msg\u4fe1\u606f\u4e3a\uff1a" + msg);
        } else {
            LogUtil.dx("\u8fde\u63a5IM\u670d\u52a1\u5668\u5931\u8d25\uff0csid\u4e3a\u7a7a");
        }
    }

    private void sendMessage(ChannelHandlerContext ctx, String msg) {
        // Each frame is terminated by a newline, the same framing sendMessage(String) uses.
        ctx.writeAndFlush(msg + "\n");
    }

    /**
     * A non-null obj is a received ping already rewritten as a reply and is echoed unchanged. A
     * null obj builds an outgoing "set" ping, but only once a channel id has been assigned.
     */
    private void sendPing(ChannelHandlerContext ctx, PingBean obj) {
        if (obj != null) {// recv ping
            sendMessage(ctx, obj.toString());
        } else if (!NoChannelId.equals(mChannelId)) {// send ping
            obj = new PingBean();
            if (!TextUtils.isEmpty(userId))
                obj.from = userId + "@mk";
            else
                obj.from = mChannelId + "@mk";
            obj.to = "ping.mk";
            // A random 8-character id distinguishes each outgoing ping.
            obj.id = LUtils.getRandomCharAndNum(8);
            obj.type = "set";
            sendMessage(ctx, obj.toString());
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        this.channelCtx = ctx;
        LogUtil.dx("IM channel \u6fc0\u6d3b");
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Clearing these makes sendMessage(String) refuse writes and restart the client, and stops
        // idle pings until a new channel id arrives.
        mOpenStream = false;
        channelCtx = null;
        mChannelId = NoChannelId;
        IMClient.getIns().inactiveInfo.isNoNetwork = true;
        LogUtil.dx("IM channel \u5931\u6d3b");
        super.channelInactive(ctx);
    }

    @Override
    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        super.channelRegistered(ctx);
        LogUtil.dx("IM channel \u6ce8\u518c");
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        super.channelUnregistered(ctx);
        LogUtil.dx("IM channel \u6ce8\u9500");
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        LogUtil.dx("IM exceptionCaught");
        IMClient.getIns().inactiveInfo.isNoNetwork = true;
    }

    /**
     * Finds the first mapping whose xmln equals nameSpace, loads its class by name and
     * deserializes into it. If mapping.full is "true" the whole frame is used, otherwise the inner
     * iq body. The result is posted on EventBus. It returns true whenever a namespace matched,
     * even if parsing failed, and false when nothing matched or the list is null or empty.
     */
    protected boolean mappingXml(String nameSpace, String xml, String full) {
        try {
            List<XMPPMapping.Mapping> list = ComposeManager.xmppList;
            if (null != list && !list.isEmpty()) {
                for (XMPPMapping.Mapping mapping : list) {
                    if (mapping.xmln.equals(nameSpace)) {
                        try {
                            Class<?> clazz = Class.forName(mapping.clazz);
                            xml = "true".equals(mapping.full) ? full : xml;
                            Object obj = IMUtils.SERIALIZER_ANNOTATION_STRATEGY.read(clazz, xml, false);
                            EventBus.getDefault().post(obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent event = (IdleStateEvent) evt;
            // A read timeout closes the channel, which leads to channelInactive. A combined idle
            // sends a keep-alive ping. A write idle is only logged.
            if (event.state().equals(IdleState.READER_IDLE)) {
                LogUtil.dx("IM read \u7a7a\u95f2");
                ctx.close();
            } else if (event.state().equals(IdleState.WRITER_IDLE)) {
                LogUtil.dx("IM write \u7a7a\u95f2");
            } else if (event.state().equals(IdleState.ALL_IDLE)) {
                LogUtil.dx("IM  \u7a7a\u95f2");
                sendPing(ctx, null);
            }
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String recvMsg) {
        LogUtil.dx("IM recv\uff1a" + recvMsg + "   channelId>>>" + mChannelId);

        // Pings are themselves iq stanzas, so this check must come before the "<iq" branch; only
        // "set" pings are answered, with from and to swapped and type "result".
        if (recvMsg.contains(PING)) {
            PingBean ping = IMUtils.parseXml(recvMsg, PingBean.class);
            if (ping != null) {
                if (TextUtils.equals(ping.type, "set")) {// recv send ping
                    String nfrom = ping.from;
                    ping.from = ping.to;
                    ping.to = nfrom;
                    ping.type = "result";
                    sendPing(ctx, ping);
                }
            }
        } else if (recvMsg.startsWith("<iq")) {
            if (recvMsg.contains("jabber:connect:channel")) {
                // The lazy group takes the text up to the first closing tag; if nothing matches,
                // the previous id is kept and the stream is still opened.
                Pattern pattern = Pattern.compile("<channelId>(.+?)</channelId>");
                Matcher matcher = pattern.matcher(recvMsg);
                if (matcher.find()) {
                    mChannelId = matcher.group(1);
                }
                openStream(ctx);
            } else if (recvMsg.contains("accountConflict")) {//被其他用户挤下线
                LogUtil.dx("\u88ab\u6324\u4e0b\u7ebf\u4e86!");
                IMClient.getIns().disconnect();
                IMSignalInfo imSignal = new IMSignalInfo(0);
                EventBus.getDefault().post(imSignal);
            } else if (recvMsg.contains("multiClientLogin")) {//多端登录
                LogUtil.dx("\u591a\u7aef\u767b\u5f55");
                IMClient.getIns().disconnect();
                IMSignalInfo imSignal = new IMSignalInfo(4);
                EventBus.getDefault().post(imSignal);
            } else {
                // Extracts the namespace after the first xmlns=". Skipping 7 characters passes
                // xmlns and the quote, and stopping one character before the first '>' drops the
                // closing quote or slash. For <iq type="result"><query xmlns="a:b"/></iq> this
                // gives klass "a:b" and xml <query xmlns="a:b"/>.
                String str = recvMsg.substring(recvMsg.indexOf("xmlns=") + 7, recvMsg.length());
                str = str.substring(0, str.indexOf(">") - 1);
                String[] strings = str.split("\"");
                String klass = strings.length > 0 ? strings[0].replace("\"", "") : str.replace("\"", "");
                String xml = recvMsg.substring(recvMsg.indexOf(">") + 1, recvMsg.indexOf("</iq>"));
                mappingXml(klass, xml, recvMsg);
            }
        } else if (recvMsg.startsWith("<message")) {
            handleMsgReceived(recvMsg);
        } else if (recvMsg.contains("sessionId is invalid")) {
            IMClient.getIns().invalidateSession();
            IMClient.getIns().disconnect();
            IMSignalInfo imSignal = new IMSignalInfo(1);
            EventBus.getDefault().post(imSignal);
        } else if (recvMsg.contains("<stream:stream")) {
            // Receiving the stream header marks the session open; the first ping follows right
            // away.
            mOpenStream = true;
            //表示建立xmpp可以中途登录
            EventBus.getDefault().post(new IMSignalInfo(2));
            sendPing(ctx, null);
        } else {
            //表示其它自定义报文处理
            handleCustomMsgReceived(recvMsg);
        }
    }

    public abstract void handleMsgReceived(String recvMsg);

    public abstract void handleCustomMsgReceived(String recvMsg);

    /**
     * @return 消息已写出返回true, 无网络或未连接返回false
     */
    boolean sendMessage(String msg) {
        // With no network it shows a toast and returns without touching the channel.
        if (!LUtils.isNetworkAvailable(IMClient.getIns().ctx)) {
            ToastUtil.show(ComposeManager.mContext.getString(R.string.im_network_error1));
            LogUtil.dx("\u6ca1\u6709\u7f51\u7edc: " + msg);
            return false;
        }

        if (channelCtx != null && mOpenStream) {
            channelCtx.writeAndFlush(msg + "\n");
            LogUtil.dx("IM send:" + msg);
            return true;
        } else {
            ToastUtil.show(ComposeManager.mContext.getString(R.string.im_network_error2));
            // A missing context means the channel went inactive, so the client is restarted with
            // the current session id. A context whose stream is not yet open is left to finish its
            // handshake.
            if (channelCtx == null) {
                IMClient.getIns().start(mSid);
            }
            LogUtil.dx("IM\u672a\u8fde\u63a5: " + msg);
            return false;
        }
    }


    public IMReceiverHandler() {
    }

    public IMReceiverHandler(String sid) {
        this.mSid = sid;
    }

    public boolean isOpenStream() {
        return mOpenStream;
    }
}
