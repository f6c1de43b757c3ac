package com.talrera.bean.live;

import org.simpleframework.xml.Root;

/**
 * 功能 : 直播预告提醒
 */
@Root(strict = false)
public class LiveNoticeIq extends Iq {
}
