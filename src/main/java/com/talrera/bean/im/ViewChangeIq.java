/*
 * Carries the home view to switch to as the text of its req element.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 功能 : 切换首页视图
 */
@Root(strict = false)
public class ViewChangeIq {

    @Element(required = false)
    public String req;//视图 A | B
}
