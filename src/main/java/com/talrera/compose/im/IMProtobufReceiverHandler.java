/*
 * Tracks the Netty channel context between channelActive and channelInactive so that sendMessage
 * can write while the link is up.
 */
package com.talrera.compose.im;

import com.google.protobuf.MessageLite;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * Protobuf counterpart of IMReceiverHandler, used when injectIM gets a keep-alive message.
 * Subclasses handle the decoded messages and need a public no-arg constructor.
 */
public abstract class IMProtobufReceiverHandler extends SimpleChannelInboundHandler<MessageLite> {

    private ChannelHandlerContext channelCtx;

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        channelCtx = ctx;
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Clearing the context makes isOpenStream false, and sendMessage refuses to write until
        // the channel is active again.
        channelCtx = null;
        super.channelInactive(ctx);
    }

    public boolean isOpenStream() {
        return channelCtx != null;
    }

    /**
     * Returns true once the write is queued; writeAndFlush completes asynchronously, so true does
     * not mean the message was delivered.
     */
    public boolean sendMessage(Object message) {
        if (channelCtx == null) return false;
        channelCtx.writeAndFlush(message);
        return true;
    }
}
