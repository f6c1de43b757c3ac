/*
 * Groups small event classes as static nested types; each instance is a message whose class names
 * the event and whose public fields, when present, carry its data. Many have no fields, so only
 * their type matters.
 */
package com.talrera.bean;

public class EventTypes {

    /**
     * 测试wifi
     */
    public static class UpdateWifiState {
        public String desc;
    }

    /**
     * 支付宝支付完成
     */
    public static class ALPaySuccess {

    }

    /**
     * 微信支付完成
     */
    public static class WeiXinPaySuccess {

    }

    /**
     * Has no fields, so posting it conveys only that the tab host animation finished.
     */
    public static class TabHostAnimationFinish {
    }

    /**
     * 切换到游戏列表页
     */
    public static class HideHomePageTabHost {
    }

    public static class GiveUpKeep {
        public int code;
    }

    public static class SendBajiLog {
    }

    public static class RequestMyGoldEvent {
    }

    public static class INQUIRE {
        public boolean success;
    }

    public static class ClearOtherLive{

    }

    public static class TopCamera{

    }

    public static class UpdateCountDown{
        public long time;
    }

    public static class CatchDismiss{
        public boolean isBegin;
        public int index;
    }

    public static class GiftDismiss{
    }

    public static class ClearNavigation{

    }

    public static class RefreshMainIndicatorBg{
        public int showType;//0:无任何轮播图（默认） 1：只显示轮播图 2：轮播图+频道入口
    }

    public static class SendGameLog{
        public int logType;// 0:调度 1:小程序 2：公众号 3:快捷登录
    }
}
