/*
 * Base iq envelope read by Simple XML, with the root element named iq. Only the routing attributes
 * are mapped, and any other content is ignored because strict is off. Subclasses such as
 * MachineErrorIq add their own body elements.
 */
package com.talrera.bean.live;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "iq", strict = false)
public class Iq implements Serializable {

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

}
