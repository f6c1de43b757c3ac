package com.talrera.bean.other;

import java.io.Serializable;

public class EnterRoomInfo implements Serializable {

    public RoomInfo roomInfo;
    public RoomGamers gamers;
    public RoomUser user;
    public int fromType;
    public boolean autoStart;

    /**
     * Primitive fields default to 0 or false when the response leaves them out.
     */
    public static class RoomInfo implements Serializable {
        /**
         * machineType : doll
         * machineId : 6fv2p
         * cameraSwitch : 0     0 没权限显示摄像机 1有权限
         * shutUp : false  当前摄像机是否关闭
         * name : 香辣你一脸
         * catchType : 50000
         * roomId : hlwn
         * score : 0
         * roomSupportSelect : 0  1 开启自动补位 0关闭
         * roomAutoSelect : 0    补位后剩余时间丢失时是否自动补位
         * isMix : 1  是否是融合房间 0不是 1是
         * isGrab; // 抓取按钮状态
         */

        public String machineType;
        public String machineId;
        /**
         * 0 means no permission to show the camera, 1 means permission.
         */
        public int cameraSwitch;
        public boolean shutUp;
        public String icon;
        public String name;
        public int catchType;
        public String roomId;
        public String score;
        /**
         * 1 turns automatic seat-filling on, 0 turns it off.
         */
        public int roomSupportSelect;
        public int roomAutoSelect;
        /**
         * 1 marks a mixed room, 0 a normal one.
         */
        public int isMix;
        public int isGrab;
        public String gameSid; // 游戏房间sid，禁止返回房间功能
        public String sid1; // 麦位场见识码，点击麦位时判断上麦权限
        public String sid2; // 观战场见识码，点击麦位时判断上麦权限
        public int isPutDoll; // 是否是幸运房
        public int putCurrentNum; // 当前值，幸运值计算
        public int putTargetNum; // 目标值，幸运值计算
        public int hitAward; // 奖励数量，插币抓中后弹窗测算
        /**
         * The count is hidden when it is 0.
         */
        public int consecutiveCount; // 免费抓取次数，为0时不显示
        /**
         * 0 means playback, 1 means a live stream.
         */
        public int videoType; // 0：回放（ts视频）1：直播
        public int showFwIcon;// 1 显示 0 不显示
        public String mixDollNum; // 娃娃机模吧 勿**混抓提醒
        public int postageNum;// 免邮补贴数量
        public boolean collectionDoll;// 是否为收藏娃娃
        public String tips; //机器维修提示
        public String userAddrNotice; //购买提示跳转地址
        public PlayTutorial playTutorial; // 按钮教程
        public int trialLimitNum;     //机器试玩限制次数
        public int currentTradingValue;   //当前保底激活进度
        public int totalTradingValue;   //当前保底总值
        public boolean canCollect;      //是否可收藏娃娃
        public int dayTrialNum;         //当天可抓取剩余次数
        public String resetTip;         //切换娃娃tips
        public int shakePaws;       //1：显示抖爪按钮   0：隐藏抖爪按钮
        public int welfarePutDoll;  //1:福袋娃娃弹窗提示   0不需要弹窗
        public String welfareTip;  //福袋弹窗提示
        public int tradingNum;//高级保底触发的剩余抓取次数
        public ComplianceInfo complianceInfo;
        /**
         * Starts as an empty string rather than null, so comparisons work before the server sends
         * a value.
         */
        public String guaranteedDisplayPosition = "";       //1：显示提示文字以及进度条  2：显示提示文字不显示进度条  3：不显示提示文字
        public String anchorId;     //如果有值，则为游戏界面上方可以进入主页
        public String anchorTitle; //游戏界面上方文案，<Color>数字</Color> 数字 部分颜色为#F15B1E
        public String dollCover;
        public String fullBottomImg; //首次抓中倍数超过倍率配置值后的投屏图片地址
        public int dollType;
        public String dollId;
        public int shareFreePlay; //新手抢包次数
        public String clickNum;
        public int callLeftTime;
        public int callLimitTime;
        public String price;
        public int roomFirstCatchShareAwardNumber;
        public String tencentSign;
    }

    public static class ComplianceInfo implements Serializable{
        public String protocolName; //协议名称
        public String protocolUrl; //协议跳转地址
        public String popePic; //弹框图片
        public String firstPopTxt; //首次进入房间弹框内容
        public String prizePoolDetail; //奖池详情
        /**
         * Popup frequency, given as values like 1, 2, 3 or -1.
         */
        public String frequency; //进入游戏页面的弹框频率 1,2,3... -1
    }

    public static class RoomGamers implements Serializable {
        public String avatar;
        public String nick;
        public String username;
    }

    public static class RoomUser implements Serializable {
        /**
         * status : 1
         * amount : 0
         */

        public int status;
        public String amount;
        public String orderId;
        public int leftTime;
        public String flow;
        public int reviveAmount;
        public int subscribeRank;
        public int subscribeNum;
        /**
         * Any value means jump straight there: 1 to spectating, 2 to taking a seat.
         */
        public int holdMachineType; //有值直接跳转 观战=1  上麦=2
        public boolean muted;
    }

    /**
     * True when autoStart is set, or when user.status is 3, 4 or 5. && binds tighter than ||, so
     * autoStart alone is enough. If autoStart is false and user is null, this throws.
     */
    public boolean isGaming() {
        if (autoStart || user.status > 2 && user.status < 6) {
            return true;
        }
        return false;
    }

}
