/*
 * Body of a doll change. req decides whether the next game changes doll, and the change fields
 * give the new doll's id, price and name, with the price kept as text.
 */
package com.talrera.bean.live;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 功能 : 换娃娃的内容
 */
@Root(strict = false)
public class NextUserIq implements Serializable {

    /**
     * 0: the next game keeps the IQ's dollId; otherwise it changes to changeDollId.
     */
    @Element(required = false)
    public int req;

    @Element(required = false)
    public String roomId;

    @Element(required = false)
    public String changeDollId; //更换娃娃的id

    @Element(required = false)
    public String dollPrice;//娃娃价格

    @Element(required = false)
    public String dollName; //娃娃名字
}
