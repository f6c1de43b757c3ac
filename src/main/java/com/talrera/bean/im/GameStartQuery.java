/*
 * Maps the query payload of a game-start reply from XML through Simple XML with strict off, so
 * unknown elements are skipped. Every field is optional and stays null when its element is absent.
 * It reuses GameStartSendIq.GuaranteeCatch for guarantee progress and is carried as the query
 * element of GameStartSendIq.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 功能 : 开始
 */
@Root(strict = false)
public class GameStartQuery {

    @Attribute(required = false)
    public String xmlns;//dollxmlns命名空间

    @Element(required = false)
    public String req;//req返回值

    @Element(required = false)
    public String flow;//流水号

    @Element(required = false)
    public String amount;//玩家剩余币数

    @Element(required = false)
    public String dollPrice;//娃娃价格（积分，如果为坚果则表示可兑换的积分）

    @Element(required = false)
    public String dollName; //娃娃名字

    @Element(required = false)
    public String changeDollId; //更换娃娃的id(返回字段=1需要跳转到切换页面)

    @Element(required = false)
    public String reverseMsg; //失败原因

    /**
     * Boxed Integer fields like this one stay null when the element is missing, so a reader that
     * unboxes them must check for null first.
     */
    @Element(required = false)
    public Integer isPutDoll; //是否福袋娃娃(返回字段=1需要跳转到切换页面)

    @Element(required = false)
    public Integer putCurrentNum; //福袋进度当前值

    @Element(required = false)
    public Integer putTargetNum;//福袋进度目标值

    @Element(required = false)
    public Integer leftTime; //可供操作的剩余时间（单位：s）

    @Element(required = false)
    public Integer callMachineLeftTime;//叫机剩余时间（单位：s）

    @Element(required = false)
    public String revive_amount; //复活所需硬币

    /**
     * Nested element whose values are read from its own attributes, as declared in
     * GameStartSendIq.GuaranteeCatch.
     */
    @Element(required = false)
    public GameStartSendIq.GuaranteeCatch guaranteeCatch; //保底开

    @Element(required = false)
    public Integer showFwIcon;//是否显示复活币  1 显示 0 不显示

}
