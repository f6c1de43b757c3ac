/*
 * An IM message that Simple XML binds from a <message> element and that LitePal can also save as a
 * row, so the same fields serve parsing and the local table. Attributes carry the addressing and
 * the type, and child elements carry the content. isClick is a flag that exists only on the
 * client. The constants name the system message categories and their tab indexes.
 */
package com.talrera.bean.im;

import org.litepal.crud.LitePalSupport;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 功能 : IM消息 (<message>); system messages are kept in the local database and acknowledged
 * with type "result".
 */
@Root(name = "message", strict = false)
public class Message extends LitePalSupport {

    /**
     * systemMessageType of the three message tabs, and the tabs' indexes.
     */
    public static final String Inform = "inform";
    public static final String Activity = "activity";
    public static final String Order = "order";
    /**
     * Index 1 has no constant of its own; inform uses 0 and order uses 2.
     */
    public static final int Idinform = 0;
    public static final int Idorder = 2;

    @Attribute(required = false)
    public String from;

    @Attribute(required = false)
    public String to;

    @Attribute(required = false)
    public String type;//system | result | 弹幕等

    @Attribute(required = false)
    public String message_id;

    /**
     * Text holding seconds: "1700000000" becomes 1700000000000 once multiplied by 1000 for a
     * millisecond time.
     */
    @Element(required = false)
    public String at;//发送时间（秒）

    @Element(required = false)
    public String systemMessageType;

    @Element(required = false)
    public String subject;

    @Element(required = false)
    public String body;

    @Element(required = false)
    public String url;

    @Element(required = false)
    public String orderid;

    @Element(required = false)
    public String button;

    @Element(required = false)
    public String picture;

    @Element(required = false)
    public String dollName;

    @Element(required = false)
    public String nick;

    @Element(required = false)
    public String roomid;

    /**
     * Not part of the XML: a column of the stored message only.
     */
    public boolean isClick;
}
