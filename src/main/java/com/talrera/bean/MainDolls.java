/*
 * Represents one doll machine entry in a list and also acts as a multi-item adapter entity, so
 * getItemType picks the row layout it uses. Public fields hold room, preview and stream data;
 * private pricing and naming fields are reached through accessors whose names differ from the
 * fields, such as getDollName for name and getOriginal_price for oldPrice. Equality and hashing
 * use only dollId and name, so two entries in different rooms with the same doll id and name count
 * as equal, for example in a HashSet.
 */
package com.talrera.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Objects;

public class MainDolls implements Serializable , MultiItemEntity {
    public String roomId;
    public String previewId;
    public String sid1;
    public String dollId;
    public String anchorId;
    public String anchorTitle;

    public String anchorImage;
    public String audienceNum;
    public String playTitle;

    public int tradingNum;
    public long previewTime;
    public long preSaleTime;
    public int videoType;// 1:flv 2:hls（保利威srt）3:rtmp 4: 4k
    public int dollType;// 1:普通娃娃 2：小猫娃娃 3： 必中视频；4：月卡。
    public int itemType;//0：默认 1：本地使用字段，表示是二图样式

    private static final long serialVersionUID = -6277052650549593250L;

    private int score;
    private String name;
    private String icon;
    private String amount;
    private String isFree;
    private String marketingIcon;

    private int totalTradingValue;
    private int oldPrice;

    private String price;


    public String guaranteedDisplayPosition = "";



    /**
     * Returns "0" for a null or empty price, so callers can show or parse it without a check; a
     * stored "12" comes back unchanged.
     */
    public String getPrice() {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        return price;
    }

    public String getAmount() {
        return amount;
    }

    public String getDollId() {
        return dollId;
    }

    public String getDollName() {
        return name;
    }

    public int getGoods_score() {
        return score;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsFree() {
        return isFree;
    }

    /**
     * Uses the itemType field, 0 unless set, as the layout key for the adapter.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMarketingIcon() {
        return marketingIcon;
    }

    public int getOriginal_price() {
        return oldPrice;
    }

    public int getTotal_trading_value() {
        return totalTradingValue;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDollId(String dollId) {
        this.dollId = dollId;
    }

    public void setDollName(String dollName) {
        this.name = dollName;
    }

    public void setGoods_score(int goods_score) {
        this.score = goods_score;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setMarketingIcon(String marketingIcon) {
        this.marketingIcon = marketingIcon;
    }

    public void setOriginal_price(int original_price) {
        this.oldPrice = original_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotal_trading_value(int total_trading_value) {
        this.totalTradingValue = total_trading_value;
    }

    /**
     * Compares the same two values that hashCode hashes, keeping the equals and hashCode contract;
     * the getClass check means a subclass instance never equals a plain MainDolls.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MainDolls gameBean = (MainDolls) o;
        return Objects.equals(getDollId(), gameBean.getDollId()) &&
                Objects.equals(getDollName(), gameBean.getDollName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getDollId(), getDollName());
    }
}
