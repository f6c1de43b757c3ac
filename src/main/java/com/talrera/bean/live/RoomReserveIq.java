package com.talrera.bean.live;

import org.simpleframework.xml.Root;

/**
 * 功能 : 房间预约变化
 */
@Root(strict = false)
public class RoomReserveIq extends Iq {
}
