/*
 * IQ announcing that the doll changes for the next game. dollId is the current doll, and query
 * holds the change request. toString() checks for a missing query and prints req as null instead
 * of throwing.
 */
package com.talrera.bean.im;

import com.talrera.bean.live.Iq;
import com.talrera.bean.live.NextUserIq;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 功能 : 下一局换娃娃
 */
@Root(strict = false)
public class NextDollChangeIq extends Iq {

    @Attribute(required = false)
    public String dollId;//当前娃娃id

    @Element(required = false)
    public NextUserIq query;

    @Override
    public String toString() {
        return "NextDollChangeIq{to='" + to + "', roomid='" + roomid + "', dollId='" + dollId + "', req="
                + (query == null ? null : query.req) + '}';
    }
}
