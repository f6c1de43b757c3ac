package com.talrera.module.wwj;

/**
 * Catch result kinds; Other sits apart at 99, outside the 1-7 run.
 */
public interface CatchType {

    //普通抓中
    int Normal = 1;
    //金币包
    int CoinPacket = 2;
    //礼品卡
    int GiftBox = 3;
    //选择款式
    int ChooseStyle = 4;
    //虚拟物品
    int Virtual = 5;
    //返赏
    int Fanshang = 6;
    //碎片
    int Chip = 7;

    //其它
    int Other = 99;

}
