package com.talrera.bean.live;

import org.simpleframework.xml.Root;

/**
 * 功能 : 房间状态变化 (机器重置)
 */
@Root(strict = false)
public class GameStatusIq extends Iq {
}
