/*
 * Notice that someone in the room has started a game. The player's id, nick and avatar sit two
 * levels down, at query.gamingUser. Either level may be missing from the XML, so both query and
 * gamingUser can be null.
 */
package com.talrera.bean.live;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 功能 : 房间里有人开始游戏
 */
@Root(strict = false)
public class StartNoticeIq extends Iq {

    @Element(required = false)
    public Query query;

    public static class Query implements Serializable {

        @Element(required = false)
        public GamingUser gamingUser;
    }

    /**
     * 正在玩的人
     */
    public static class GamingUser implements Serializable {

        @Attribute(required = false)
        public String userid;

        @Attribute(required = false)
        public String nick;

        @Attribute(required = false)
        public String avatar;
    }
}
