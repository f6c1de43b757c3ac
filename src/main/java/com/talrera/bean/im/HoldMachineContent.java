/*
 * Push sent when holding a machine succeeds. The holdMachine element carries the remaining coins
 * as text, the remaining hold time in seconds, and the effect flag. Every part is optional, and a
 * missing leftTime reads as 0.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 功能 : 霸机成功推送
 */
@Root(strict = false)
public class HoldMachineContent {

    @Element(required = false)
    public HoldMachine holdMachine;

    @Root(strict = false)
    public static class HoldMachine {

        @Attribute(required = false)
        public String amount;//玩家剩余币数

        @Attribute(required = false)
        public long leftTime;//霸机剩余时间（单位：s）

        /**
         * "false" when the hold does not start a countdown.
         */
        @Attribute(required = false)
        public String effect;
    }
}
