/*
 * Two ad lists for a room, floating entries and pop-up entries, with every item in the same
 * ad-slot shape.
 */
package com.talrera.bean.other;

import com.talrera.bean.AdServiceInnerInfo;

import java.util.List;

/**
 * 功能 : 房间广告位（悬浮和弹窗）
 */
public class AdServiceInfo {
    public List<AdServiceInnerInfo> floatList;
    public List<AdServiceInnerInfo> popUpList;
}
