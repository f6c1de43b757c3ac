/*
 * Holds the profile and credentials that a third-party login returns. The fields are private, with
 * plain getters and setters that neither check nor convert values. The object is filled field by
 * field and read back the same way, so any field that is never set stays null or 0.
 */
package com.talrera.compose.bean;

/**
 * The user a third-party login returns; sex is 1 for male, 2 for female.
 */
public class ThirdPartyUser {

    private String nick;
    private String openId;
    /**
     * sex reads 0 until setSex is called, which is neither of the two defined values.
     */
    private int sex;
    private String avatar;
    /**
     * unionId and openId are kept separately, and neither is derived from the other here.
     */
    private String unionId;
    private String country;
    private String province;
    private String city;
    private String accessToken;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Prints only nick, openId and unionId, so logging the user never writes the access token or
     * location fields.
     */
    @Override
    public String toString() {
        return "ThirdPartyUser{nick='" + nick + "', openId='" + openId + "', unionId='" + unionId + "'}";
    }
}
