/*
 * Recommended dolls, given as MainDolls entries.
 */
package com.talrera.bean.other;

import com.talrera.bean.MainDolls;

import java.util.List;

/**
 * 功能 : 推荐娃娃
 */
public class RecommendInfo {
    public List<MainDolls> list;
}
