/*
 * Keeps one Netty TCP connection to an IM server, framed as protobuf when registerIM receives a
 * MessageLite and as newline-delimited strings otherwise. registerIM stores the host, port and
 * handler class names and registers a connectivity receiver; it must come before start, because
 * run reads ctx and msgHandlerClass. start resolves the session id and posts run on a dedicated
 * "im" HandlerThread. run builds the pipeline and then blocks that thread until the channel
 * closes. After a close or a failed connect, restartOnFailure posts run again after a delay, and
 * disconnect detaches the close listener first so it does not trigger that reconnect.
 */
package com.talrera.compose.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.protobuf.MessageLite;
import com.talrera.compose.anotation.Singleton;
import com.talrera.compose.bean.InactiveInfo;
import com.talrera.compose.bean.Lock;
import com.talrera.compose.google.GoogleHelper;
import com.talrera.compose.huawei.HwHelper;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.LogUtil;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.FutureListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.channels.UnresolvedAddressException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class IMClient implements Runnable, IIMService {

    /**
     * These are static values that registerIM overwrites, so serverAddress and every later run use
     * whichever host and port were registered last.
     */
    private static String HOST = "203.0.113.10";
    private static int PORT = 8993;
    public Context ctx;
    private ConnectReceiver receiver;
    private Channel mChannel;
    private String mSid;

    /**
     * mRetryDelay grows by 10 s on each UnresolvedAddressException, so the first retry waits 20 s
     * and the next 30 s. connectListener resets it to 10 s once a connection succeeds.
     */
    private final long INCREMENT = 10 * 1000;
    private long mRetryDelay = INCREMENT;
    /**
     * This is the fixed 2 s wait before retrying after any other connect failure.
     */
    private final long mRetryConnectDelay = 2 * 1000;
    public String userClassName = "";
    private String msgHandlerClass = "";
    private boolean useNewStream;
    private String userId;
    private volatile Lock lock = null;
    /**
     * run sets isNoNetwork when it finds no network, and connectListener clears it after a
     * connect. resetKillStatus sets isKill, and isNeedReconnect combines the two flags.
     */
    public volatile InactiveInfo inactiveInfo = new InactiveInfo();
    private IMProtobufReceiverHandler imProtobufHandler;
    private IMReceiverHandler imHandler;
    /**
     * Used as the all-idle seconds of the string pipeline only. It is read inside initChannel, so
     * a change applies from the next connection.
     */
    private long allIdleTime = 60;
    private HandlerThread handlerThread;
    private MessageLite messageLite;
    private Handler handler;

    /**
     * Declared volatile so that the double-checked creation in getIns does not publish a
     * half-built instance to other threads.
     */
    private static volatile IMClient INSTANCE;

    /**
     * The IM server's address; PingManager times a connection to it.
     */
    public static InetSocketAddress serverAddress() {
        return new InetSocketAddress(HOST, PORT);
    }

    public IMClient() {
    }

    @Singleton
    public static IMClient getIns() {
        if (INSTANCE == null) {
            synchronized (IMClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new IMClient();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Stores the application context only on the first call and registers at most one receiver. If
     * the passed context implements IgnorFirstConnect, the receiver drops the first broadcast it
     * gets.
     */
    private void registerReceiver(Context ctx) {
        if (this.ctx == null) {
            this.ctx = ctx.getApplicationContext();
        }
        if (receiver == null) {
            receiver = new ConnectReceiver(ctx instanceof IgnorFirstConnect);
            IntentFilter networkIntent = new IntentFilter();
            networkIntent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.ctx.registerReceiver(receiver, networkIntent);
        }
    }

    /**
     * Clearing mChannel comes first because start only schedules run while mChannel is null and
     * the HandlerThread is alive.
     */
    private void restartOnFailure(long time) {
        mChannel = null;
        start(mSid, time);
    }

    /**
     * The class must have a public no-argument constructor. Any failure is printed and null is
     * returned.
     */
    public IMProtobufReceiverHandler createIMProtobufHandler(String name) {
        try {
            return (IMProtobufReceiverHandler) Class.forName(name).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The handler class must directly extend the class that declares the private fields mSid,
     * userClassName, useNewStream and userId, because the lookup uses getSuperclass(). The values
     * are copied once when the handler is created, so each run call hands the current session to a
     * fresh handler. Any failure returns null.
     */
    public IMReceiverHandler createIMReceiverHandler(String name) {
        try {
            IMReceiverHandler imHandler = (IMReceiverHandler) Class.forName(name).newInstance();
            Class<?> aClass = imHandler.getClass().getSuperclass();
            // 反射设置
            Field mSid = aClass.getDeclaredField("mSid");
            mSid.setAccessible(true);
            mSid.set(imHandler, this.mSid);

            Field userClassName = aClass.getDeclaredField("userClassName");
            userClassName.setAccessible(true);
            userClassName.set(imHandler, this.userClassName);

            Field useNewStream = aClass.getDeclaredField("useNewStream");
            useNewStream.setAccessible(true);
            useNewStream.set(imHandler, this.useNewStream);

            Field userId = aClass.getDeclaredField("userId");
            userId.setAccessible(true);
            userId.set(imHandler, this.userId);
            return imHandler;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes closeListener and the connection attempts queued behind the open one before closing,
     * so a deliberate disconnect does not trigger a reconnect. Clearing mSid also makes a later
     * start(null) look up the sid again. The close runs on a separate executor thread.
     */
    public synchronized void disconnect() {
        if (mChannel == null) return;
        handler.removeCallbacks(this);
        mSid = "";
        mChannel.closeFuture().removeListener(closeListener);
        // The channel is copied into a local first because mChannel is set to null before the
        // executor task runs.
        Channel channel = mChannel;
        mChannel = null;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            if (channel != null) {
                channel.disconnect();
                channel.close();
                System.out.println("IM channel 断开连接");
            }
        });
    }

    /**
     * Asks the string handler first and the protobuf handler second. It returns false until a run
     * has created one of them.
     */
    public boolean isIMConnected() {
        if (imHandler != null) {
            return imHandler.isOpenStream();
        } else if (imProtobufHandler != null) {
            return imProtobufHandler.isOpenStream();
        }
        return false;
    }

    @Override
    public void registerIM(Context ctx, String host, int port, String msgHandlerClass, String userClassName,
                           MessageLite messageLite) {
        HOST = host;
        PORT = port;
        this.msgHandlerClass = msgHandlerClass;
        this.userClassName = userClassName;
        this.messageLite = messageLite;
        registerReceiver(ctx);
    }

    /**
     * disconnect clears mSid, so a null or empty sid here makes start look the session up again
     * through userClassName.
     */
    public void restart(String sid) {
        this.disconnect();
        start(sid);
    }

    @Override
    public void run() {
        LogUtil.dx("IM channel run start");
        // When offline, run only marks isNoNetwork and schedules no retry. Reconnecting then
        // depends on ConnectReceiver or a later start call.
        if (LUtils.isNetAvailable(ctx, true)) {
            // A live channel means a connection already exists, so this run quits instead of
            // opening a second one.
            if (mChannel != null) {
                LogUtil.dx("IM channel is not null");
                return;
            }
        } else {
            inactiveInfo.isNoNetwork = true;
            return;
        }
        Bootstrap mBootstrap = new Bootstrap();

        // Each attempt gets its own event loop group, and the finally block shuts it down once the
        // channel has closed or the connect has failed.
        NioEventLoopGroup workerGroup = new NioEventLoopGroup();
        mBootstrap.group(workerGroup).channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 15000);
        // The handler has to exist before connect, because initChannel adds it to the pipeline.
        if (messageLite != null) {
            imProtobufHandler = createIMProtobufHandler(msgHandlerClass);
        } else {
            imHandler = createIMReceiverHandler(msgHandlerClass);
        }

        mBootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) throws Exception {
                ChannelPipeline pipeline = ch.pipeline();
                if (messageLite != null) {
                    // IdleStateHandler fires an idle event after 40 s with no read or no write, or
                    // 30 s with neither.
                    pipeline.addLast("ping", new IdleStateHandler(40, 40, 30, TimeUnit.SECONDS));
                    // Each inbound message is split on a varint32 length prefix before being
                    // parsed as messageLite. On the way out, the prepender adds the same prefix.
                    ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
                    ch.pipeline().addLast(new ProtobufDecoder(messageLite));
                    ch.pipeline().addLast(new ProtobufVarint32LengthFieldPrepender());
                    ch.pipeline().addLast(new ProtobufEncoder());
                    ch.pipeline().addLast(imProtobufHandler);
                } else {
                    pipeline.addLast("ping", new IdleStateHandler(70, 70, allIdleTime, TimeUnit.SECONDS));
                    // Frames are cut at line endings, and a frame longer than 10240 bytes before a
                    // delimiter is rejected by the decoder.
                    pipeline.addLast(new DelimiterBasedFrameDecoder(1024 * 10, Delimiters.lineDelimiter()));
                    pipeline.addLast(new StringDecoder());
                    pipeline.addLast(new StringEncoder());
                    pipeline.addLast(imHandler);
                }
            }
        });
        LogUtil.dx("IM 开始连接到服务器" + HOST + ":" + PORT);
        try {
            // If the connect fails, future.sync() throws, which sends control to the catch block.
            ChannelFuture future = mBootstrap.connect(new InetSocketAddress(HOST, PORT)).addListener(connectListener);
            Channel channel = future.sync().channel();
            mChannel = channel;
            // Blocks the "im" thread until the channel closes. For that reason start does not post
            // another run while mChannel is set. The close then fires closeListener, which posts
            // the next run.
            mChannel.closeFuture().addListener(closeListener).sync();

        } catch (Exception e) {
            // Only an unresolved address backs off progressively. Every other failure retries
            // after 2 s.
            if (e instanceof UnresolvedAddressException) {
                mRetryDelay += INCREMENT;
                restartOnFailure(mRetryDelay);
                LogUtil.dx("ConnectTimeoutException*************");
            } else {
                restartOnFailure(mRetryConnectDelay);
            }
            e.printStackTrace();
        } finally {
            // The group is shut down with no quiet period and a 1 s timeout.
            workerGroup.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            LogUtil.dx("IM channel 关闭group");
        }

    }

    /**
     * Sends only through the string handler, so in protobuf mode it returns false.
     */
    public boolean sendMessage(String message) {
        if (imHandler != null) {
            return imHandler.sendMessage(message);
        }
        return false;
    }

    /**
     * Serializes the object with IMUtils.toXml and sends the result as a single string message.
     */
    public boolean sendMessageV2(Object object) {
        if (imHandler != null) {
            return imHandler.sendMessage(IMUtils.toXml(object));
        }
        return false;
    }

    public void start(String sid) {
        start(sid, 0);
    }

    public void unregister() {
        if (receiver != null) {
            ctx.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * With an empty sid, it calls the static methods curSid, isUseNewStream and curUid on
     * userClassName. If that lookup fails, mSid keeps its previous value. A new or terminated
     * HandlerThread gets run posted at once, ignoring time. Otherwise run is posted after time,
     * for example 2000 ms after an ordinary connect failure.
     */
    public synchronized void start(String sid, long time) {
        if (TextUtils.isEmpty(sid)) {
            try {
                Class<?> baseClass = Class.forName(userClassName);
                Method usid = baseClass.getDeclaredMethod("curSid");
                mSid = (String) usid.invoke(null);
                useNewStream = (Boolean) baseClass.getDeclaredMethod("isUseNewStream").invoke(null);
                userId = (String) baseClass.getDeclaredMethod("curUid").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mSid = sid;
        }

        if (TextUtils.isEmpty(mSid)) {
            LogUtil.dx("连接IM出错：sid为空，停止连接");
            return;
        }
        if (handlerThread != null) {
            System.out.println("HT state:" + handlerThread.getState().name());
        }
        if (null == handlerThread || Thread.State.TERMINATED.equals(handlerThread.getState())) {
            handlerThread = new HandlerThread("im");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            handler.post(this);
        } else {
            if (mChannel == null) {//非连接状态才进行连接
                handler.postDelayed(this, time);
            }
        }
    }

    /**
     * Sends only in protobuf mode and returns false when no protobuf handler exists.
     */
    public boolean sendMessage(Object message) {
        if (imProtobufHandler != null) {
            return imProtobufHandler.sendMessage(message);
        }
        return false;
    }

    public void bindLock(Lock lock) {
        this.lock = lock;
    }

    /**
     * A successful connect resets the back-off to 10 s and clears the no-network flag.
     */
    FutureListener connectListener = future -> {
        if (future.isSuccess()) {
            mRetryDelay = INCREMENT;
            inactiveInfo.isNoNetwork = false;
            LogUtil.dx("IM channel success to connect " + HOST + " port:" + PORT);
        } else {
            LogUtil.dx("IM channel fail to connect " + HOST + " port:" + PORT);
        }
    };

    /**
     * Any close not started by disconnect schedules an immediate reconnect. The reconnect runs
     * after the current run returns on the same thread.
     */
    FutureListener closeListener = future -> {
        restartOnFailure(0);
        if (future.isSuccess()) {
            LogUtil.dx("IM channel close success");
        } else {
            LogUtil.dx("IM channel close fail");
        }
    };

    /**
     * When the active network reports connected and no lock is held, it first runs the Huawei and
     * Google order checks. It then calls start(mSid), which looks the session up again if mSid is
     * empty.
     */
    private class ConnectReceiver extends BroadcastReceiver {
        private boolean first = true;

        public ConnectReceiver() {
        }

        public ConnectReceiver(boolean theFirst) {
            first = theFirst;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.dx("IM BroadcastReceiver onReceive");
            if (first) {
                first = false;
                return;
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = null;
                if (connectivityManager != null) {
                    activeNetInfo = connectivityManager.getActiveNetworkInfo();
                }
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    if (!isLock()) {
                        HwHelper.checkOrder(context, false);
                        GoogleHelper.INSTANCE.checkOrder(context);
                        LogUtil.dx("IM channel 断网重连");
                        start(mSid);
                    }
                }
            }
        }
    }

    public boolean isLock() {
        return lock != null && lock.locking;
    }

    /**
     * handlerThread stays null until the first start, so this is only meaningful after start has
     * run.
     */
    public void checkState() {
        System.out.println("the Thread state " + handlerThread.getState().name());
    }

    public IMProtobufReceiverHandler getImProtobufHandler() {
        return imProtobufHandler;
    }

    //清除当前会话
    void invalidateSession() {
        mSid = "";
    }

    /**
     * Reconnection is needed only when run found no network and the kill flag is not set.
     */
    public boolean isNeedReconnect() {
        if (inactiveInfo.isNoNetwork) {
            return !inactiveInfo.isKill;
        }
        return false;
    }

    public void resetKillStatus(boolean flag) {
        inactiveInfo.isKill = flag;
    }

    public void setAllIdleTime(long allIdleTime) {
        this.allIdleTime = allIdleTime;
    }
}
