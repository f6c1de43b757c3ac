/*
 * Describes the iq envelope of a game-start exchange for Simple XML. Request ids and routing data
 * come from attributes of the root iq element, and the body may hold a GameStartQuery child, a
 * GameStartError child, or both, each optional. The NameSpace annotation attaches the namespace
 * string to the class. The nested GuaranteeCatch holds guarantee progress and is shared with
 * GameStartQuery and GameResultIq.
 */
package com.talrera.bean.im;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 功能 : 开始游戏
 */
@Root(name = "iq", strict = false)
@NameSpace(desc = "jabber:iq:doll:gameStart")
public class GameStartSendIq {

    @Attribute(required = false)
    public String id;//请求唯一id

    @Attribute(required = false)
    public String type;//请求的类型（get set）

    @Attribute(required = false)
    public String from; //谁请求（发送方）

    @Attribute(required = false)
    public String to;//谁需要响应请求

    @Attribute(required = false)
    public String roomid;//房间id （本人id｜vip_true+本人id）房间id(加锁房间为vip_true+userid)

    @Attribute(required = false)
    public String dollId;//开始游戏娃娃id

    @Element(required = false)
    public GameStartQuery query; //分组内容

    @Element(required = false)
    public GameStartError error;//错误时的内容

    @Override
    public String toString() {
        // Prints the routing attributes and the query and error bodies; dollId is not included.
        return "GameStartSendIq{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", roomid='" + roomid + '\'' +
                ", query=" + query +
                ", error=" + error +
                '}';
    }

    /**
     * 保底popbean
     */
    public static class GuaranteeCatch implements Serializable{

        /**
         * Progress values are kept as strings, so any arithmetic on them needs a parse first.
         */
        @Attribute(required = false)
        public String currentTradingValue;//当前保底进度

        @Attribute(required = false)
        public String totalTradingValue;//保底总次数

        /**
         * A primitive int stays 0 when the attribute is missing, which reads the same as the "no
         * popup" value.
         */
        @Attribute(required = false)
        public int tradingCatch;// 0 表示不弹窗,1 弹窗
    }

}
