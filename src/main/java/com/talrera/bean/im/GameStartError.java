/*
 * The reason a game failed to start, read from XML attributes, with the code kept as text.
 * toString() shows both values and prints null for a missing one.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * 功能 : 开始游戏失败的原因
 */
@Root(strict = false)
public class GameStartError {

    @Attribute(required = false)
    public String code;//错误码

    @Attribute(required = false)
    public String msg;//错误描述

    @Override
    public String toString() {
        return "GameStartError{code='" + code + "', msg='" + msg + "'}";
    }
}
