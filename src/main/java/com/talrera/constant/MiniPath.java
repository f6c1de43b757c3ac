/*
 * Holds route strings for mini-program pages. Every route opens pages/loading/index and names its
 * target in the path query parameter, and some also add a from parameter.
 */
package com.talrera.constant;

public class MiniPath {
    public static final String GOTO_CHARGE = "pages/loading/index?path=recharge";//充值
    public static final String GOTO_TASKCENTER = "pages/loading/index?path=taskCenter";//任务中心
    public static final String GOTO_ADDRESS_LIST = "pages/loading/index?path=addr&from=clientSubOrder";//地址列表
    /**
     * Ends with an empty params parameter, so callers append the order-list argument right after
     * the equals sign. The other routes are used as complete strings.
     */
    public static final String GOTO_ORDERLIST = "pages/loading/index?path=orderList&params=";//订单列表
    public static final String GOTO_COMMIT_ORDER = "pages/loading/index?path=subOrder";//提交订单
    public static final String GOTO_MODEL="pages/loading/index?path=teenMode";//青少年模
    public static final String GOTO_ADD_ADDRESS = "pages/loading/index?path=editAddr&from=client";//添加地址页面
    public static final String GOTO_MYDOLL = "pages/loading/index?path=dolls";//我的娃娃
    public static final String GOTO_MAIN = "pages/loading/index?path=mine";//主页
    public static final String GOTO_GAMERECORD = "pages/loading/index?path=catchlog";//抓取记录
    public static final String GOTO_APPEAL = "pages/loading/index?path=feedback";//意见反馈
    public static final String GOTO_REPORT = "pages/loading/index?path=complaint";//投诉举报
    public static final String GOTO_COUPON = "pages/loading/index?path=coupon";//优惠券
}
