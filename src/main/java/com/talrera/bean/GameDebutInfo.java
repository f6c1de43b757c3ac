package com.talrera.bean;

public class GameDebutInfo {
    public String id;
    // 宣传图
    public String pictureLink;
    // 宣传显示频次 -1：屏蔽、0：不控制、 1：每天弹一次、...、N：每天弹出N次
    public String frequency;
    // 上次弹出的时间 时间戳
    public String lastTime;
    public String popPicture;
}
