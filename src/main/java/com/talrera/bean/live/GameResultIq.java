/*
 * Maps the gameResult payload through Simple XML with strict off. The Hit child holds the outcome
 * and winner details as attributes, plus an awards list. Guarantee progress reuses
 * GameStartSendIq.GuaranteeCatch. The fields without Simple XML annotations (isHttpResult, stage,
 * lotteryResultInfo, isFormFragment) are not read from the XML, so they keep their Java defaults
 * unless assigned in code.
 */
package com.talrera.bean.live;

import com.talrera.bean.Award;
import com.talrera.bean.im.GameStartSendIq;
import com.talrera.bean.im.NameSpace;
import com.talrera.bean.other.LotteryResultInfo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 功能 : 结果 书内容
 * gameresult
 */
@Root(strict = false)
@NameSpace(desc = "jabber:iq:doll:gameResult")
public class GameResultIq implements Serializable {

    @Element(required = false)
    public Hit hit; //抓中

    @Element(required = false)
    public String flow;//流水号

    @Element(required = false)
    public GameStartSendIq.GuaranteeCatch guaranteeCatch; // 保底游戏

    /**
     * Primitive ints here stay 0 when the element is absent, so a missing value cannot be told
     * apart from a real 0.
     */
    @Element(required = false)
    public int integral;//所持积分

    @Element(required = false)
    public int shareAwardNumber;//分享赠送次数

    @Element(required = false)
    public int leftTime;//剩余时间

    public boolean isHttpResult;

    public int stage;//自动start

    public LotteryResultInfo lotteryResultInfo;//扭蛋结果

    public boolean isFormFragment;

    /**
     * Shows only flow and hit; the other fields are left out of the text.
     */
    @Override
    public String toString() {
        return "GameResultIq{" +
                "flow='" + flow + '\'' +
                ", hit=" + hit +
                '}';
    }

    /**
     * 中的描述
     */
    @Root(strict = false)
    public static class Hit implements Serializable {

        /**
         * Defaults to false when the attribute is missing, which is the same as a miss.
         */
        @Attribute(required = false)
        public boolean ret;//false:没中; true:中

        @Attribute(required = false)
        public String userid;

        @Attribute(required = false)
        public String nick;

        @Attribute(required = false)
        public String avatar;

        @Attribute(required = false)
        public String dollId;

        @Attribute(required = false)
        public String dollname;//名字

        @Attribute(required = false)
        public String dollicon;// icon

        @Attribute(required = false)
        public String roomid;

        /**
         * Both codes are primitive ints and read as 0 when not sent.
         */
        @Attribute(required = false)
        public int closeCode;

        @Attribute(required = false)
        public int resultCode;

        @Attribute(required = false)
        public String isLiveShow;

        @Attribute(required = false)
        public String catchId;

        @Attribute(required = false)
        public String catchNum;

        @Attribute(required = false)
        public String catchType;

        @Attribute(required = false)
        public String weekRank;//朋克/活跃值,   firstRank 值 为1时 显示朋克

        @Attribute(required = false)
        public String firstRank;

        /**
         * Read as a nested element list rather than an attribute; it may be null when the reply
         * has no awards.
         */
        @ElementList(required = false)
        public List<Award> awards;

        /**
         * Kept as a string, so the greater-than-zero check needs a numeric parse by the reader.
         */
        @Attribute(required = false)
        public String postage;// 是否强制显示邮费,如果返回>0则强制显示

        @Attribute(required = false)
        public String roomFirstCaught;//首抓

    }


}
