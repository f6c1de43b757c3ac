/*
 * Doll detail data that extends BaseBean, adding an image, a name and two integer values, price
 * and score.
 */
package com.talrera.bean.other;

import com.talrera.bean.BaseBean;

import java.io.Serializable;

/**
 * 功能 : 娃娃详情
 */
public class DollsDetailsEntity extends BaseBean implements Serializable{
    public String image2;
    public String name;
    public int price;
    public int score;
}
