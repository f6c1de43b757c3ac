package com.talrera.bean.other;

/**
 * 功能 : 新手房间开门 弹窗
 */

public class FirstGameWindow {

    /**
     * data : {"type":0,"aliImage":"","smallImageAli":"","smallImageWeiXin":""}
     * code : 1
     */
    public int code;
    public String msg;
    public Data data;



    /**
     * Fields are filled straight from the JSON payload.
     */
    public static class Data {
        /**
         * type : 0
         * 1: 首次游戏礼包
         * aliImage : 阿里上传的图片地址
         * smallImageAli : 结束界面的支付宝的图片地址
         * smallImageWeiXin :结束界面 微信的图片地址
         */

        public int type; // 弹窗类型
        public int defaultPayType;
        public String aliImage;
        public String smallImageAli;
        public String smallImageWeiXin;
        public int zfbAward;
        public String image;
        public String productId;
        public boolean isEndTime;

        /**
         * Type 1 is the first-game gift pack; every other type returns false.
         */
        public boolean isPromoteCharge(){
            return type==1;
        }
    }
}
