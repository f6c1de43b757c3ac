/*
 * IM service interface resolved through its Helper class; registerIM takes the server address, the
 * handler and user class names, and a protobuf message.
 */
package com.talrera.compose.im;

import android.content.Context;

import com.google.protobuf.MessageLite;
import com.talrera.compose.anotation.Helper;

@Helper("com.talrera.compose.im.IMClient")
public interface IIMService {

    void registerIM(Context ctx, String host, int port, String msgHandlerClass, String userClassName,
                    MessageLite messageLite);
}
