/*
 * Holds one game reward, bound from XML attributes by Simple XML in non-strict mode, so unknown
 * attributes are ignored and every field may be absent. amountPrice comes from a nested element.
 * purchaseFavor has no annotation, so parsing never fills it.
 */
package com.talrera.bean;

import com.talrera.bean.other.PurchaseFavor;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 功能 : 游戏奖励, read from the game result IQ and from the JSON game result.
 */
@Root(strict = false)
public class Award implements Serializable {

    @Attribute(required = false)
    public String type;// coin | gold | charge | vip | revive | express

    /**
     * num is an int, so a missing attribute leaves it 0, while awardNum is text and stays null.
     */
    @Attribute(required = false)
    public int num;

    @Attribute(required = false)
    public String awardNum;

    @Attribute(required = false)
    public String awardTitle;

    @Attribute(required = false)
    public String awardDesc;

    /**
     * A time-limited charge offer that comes with the award, if any.
     */
    @Element(required = false)
    public RegisterPackage.AmountPriceVo amountPrice;

    /**
     * Filled on the client from amountPrice.
     */
    public PurchaseFavor purchaseFavor;
}
