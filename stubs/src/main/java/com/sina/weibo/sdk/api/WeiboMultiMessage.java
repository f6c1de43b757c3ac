// Stand-in for the Weibo SDK (native, cannot load here): one share, text and image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
