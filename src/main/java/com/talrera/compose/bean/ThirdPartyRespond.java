/*
 * The outcome of a login or bind as public fields; platform names where the user came from.
 */
package com.talrera.compose.bean;

/**
 * Result of a third-party login or bind: code 1 is a success, with the platform's user.
 */
public class ThirdPartyRespond {

    public int code;
    public String platform;
    /**
     * "bind" when an account is being bound rather than logged in.
     */
    public String type;
    public ThirdPartyUser user;

    /**
     * Prints user through ThirdPartyUser.toString, which leaves out the access token and the
     * profile fields.
     */
    @Override
    public String toString() {
        return "ThirdPartyRespond{" +
                "code=" + code +
                ", platform='" + platform + '\'' +
                ", type='" + type + '\'' +
                ", user=" + user +
                '}';
    }
}
