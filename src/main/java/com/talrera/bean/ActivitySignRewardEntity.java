/*
 * Holds the reward shown for a sign-in activity: a reward value, two description lines, a button
 * label and its link, an optional purchase item and a countdown. The five string fields are
 * private with plain getters and setters, while purchaseItem and leftTime are public and read or
 * written directly.
 */
package com.talrera.bean;

import com.talrera.bean.other.PurchaseEntity;

import java.io.Serializable;

public class ActivitySignRewardEntity implements Serializable {
    private static final long serialVersionUID = 6478649850545386861L;

    private String rewardBi;
    private String rewardDesc1;
    private String rewardDesc2;
    private String button;
    private String buttonLink;
    /**
     * Public with no accessor, unlike the string fields; it stays null unless something assigns
     * it.
     */
    public PurchaseEntity purchaseItem;
    public long leftTime; // 距离倒计时

    public String getButton() {
        return button;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public String getRewardBi() {
        return rewardBi;
    }

    public String getRewardDesc1() {
        return rewardDesc1;
    }

    public String getRewardDesc2() {
        return rewardDesc2;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setButtonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    public void setRewardBi(String rewardBi) {
        this.rewardBi = rewardBi;
    }

    public void setRewardDesc1(String rewardDesc1) {
        this.rewardDesc1 = rewardDesc1;
    }

    public void setRewardDesc2(String rewardDesc2) {
        this.rewardDesc2 = rewardDesc2;
    }
}
