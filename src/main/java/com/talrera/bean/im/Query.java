package com.talrera.bean.im;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 功能 : 预约返回的数据
 */
@Root(strict = false)
public class Query {

    /**
     * Non-strict root; the primitive fields below fall back to 0 or false when their element is
     * missing.
     */
    @Element(required = false)
    public String req; //是否成功（ok | error）

    @Element(required = false)
    public int reserveCount; //排队人数

    /**
     * The same flag both queries and books, depending on its value.
     */
    @Element(required = false)
    public boolean reserve; //是否预约（true | false）设为true为查询如果设为false则为直接预约

    @Element(required = false)
    public String flow; //排队流水（预约成功才有）

    @Element(required = false)
    public String userid; //排队的人的userid（非自己看不到）

    @Element(required = false)
    public int isMuted; //全员禁音改变（0 非管理员才收到| 1 打开 | 2 关闭）
}
