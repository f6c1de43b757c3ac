package com.talrera.bean;

import com.talrera.util.LogUtil;

import java.io.Serializable;

public class Data implements Serializable {

    /**
     * code: 返回状态码
     * data: {
     * newUser： 是否为新用户
     * user_id： 用户id
     * nick： 用户昵称
     * avatar： 用户头像
     * phone： 用户绑定的手机号
     * version： 客户端最新版本号
     * business_name: 商户名称
     * business_logo: 商户logo
     * session_id: session_id
     * downFrom: 渠道（如果有）
     * channel： 渠道渠道
     * register_time： 注册时间
     * now_time： 当前时间
     * msg: 提示消息
     * }
     * app_version: 是否要刷新版本
     * app_msg: 刷新版本提示新
     */
    public boolean newUser;  // 是否是新用户
    public String userId; //用户id
    public String nick;   //昵称
    public String avatar; //头像
    public String phone;  //用户手机
    public String version; // 当前抓娃娃最新版本号
    public String businessName;
    public String businessLogo;
    public String sessionId;
    public String downFrom;
    public String token;
    public String amount;
    public long registerTime; // 注册时间
    public long nowTime; // 当前时间
    public String view; // 引导图地址

    public float headHeight;//共用头高度
    //新增
    public boolean firstLogin;

    /**
     * Returns true when registration was less than 7 days (604800 seconds) ago. If the local clock
     * is within an hour after the server's nowTime, the local clock is used; otherwise the server
     * time is used. Example: nowTime=1000, registerTime=0, current=2000 uses the local clock and
     * gives 2000 < 604800, true. A device clock behind nowTime also gives a negative difference,
     * so it uses the local clock too.
     */
    public boolean isNewPeople() {
        long current = System.currentTimeMillis()/1000;
        // Times are in seconds, matching current, which is milliseconds divided by 1000.
        LogUtil.i(String.format("判断是否是新人：current=%d now_time=%d register_time=%d", current, nowTime, registerTime), true);
        return current - nowTime < 3600 ? (current - registerTime) < 60 * 60 * 24 * 7 : (nowTime - registerTime) < 60 * 60 * 24 * 7;
    }

    public static class SwitchData implements Serializable {
        public int wechatPay; // 微信支付 0 关闭 1 打开微信
        public int zfbType = 0; // 支付宝支付 0 关闭 1 用户 2 商户
        public int defaultSelectedPayType;
        public int popFoldWechat; // 选中微信后需要收起其他支付 0 不需要 1 需要
        public boolean audit; // 是否在审核
        public boolean discountsPay; // 是否是游戏券支付
        public boolean alipay; // 是否支持支付宝支付
        public boolean customerService; // 是否可以联系客服
        public String clawGrabAlias; // 抓必中点了确定的toast提示
        public String guaranteedWinAlias; // 必中的退烧药名字，为空url会报错
        public String guaranteedWinRuleDesc; // 退烧药介绍
        public String payAppId;
        public String mchId;
        public String guaranteedWinTipText; // 退烧药赠送文案
        public String discountsDesc;
        public boolean needHideNickSwitch; // 是否需要隐藏昵称开关
        public boolean youngPop; // 是否需要弹出青少年通知
        public int consecutiveCount; // 连投次数
        public int firstPopFoldWechat; // 首次支付是否选中微信 1 选中
        public boolean userAppLock; // 用户APP免密锁  false：没有启用  true：启用了
        public String miniName;  //小程序原始ID
        public int keepTipNum; //小猫工作第几次开始提醒
        public String sensitiveWordVersion; // 敏感词版本
    }

    /**
     * Created up front so reads of switchData fields do not hit null before any assignment.
     */
    public SwitchData switchData = new SwitchData();


    //不需要展示的列表参数，程序内设置
    public String platform = "Android";
    public int isDevelop = 1;
    public boolean useNewStream = true;// true:打开红彩色推流的方式

    /**
     * Returns Object rather than String, so callers must cast or call toString.
     */
    public Object getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns Object, like getToken.
     */
    public Object getPhone() {
        return phone;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserAvatar(String userAvatar) {
        this.avatar = userAvatar;
    }

    public void setUserNick(String userNick) {
        this.nick = userNick;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return nick;
    }

    public String getUserAvatar() {
        return avatar;
    }

    public String getSessionId() {
        return sessionId;
    }
}
