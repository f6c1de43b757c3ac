// Stand-in for the maker's push wrapper com.dorsavik.push (missing; it fronts vendor push services, not rebuilt).
// No push service is here: nothing is registered, so there is no push type and no token ("").
package com.dorsavik.push;

public final class MixPushManager {
    private static final MixPushManager INSTANCE = new MixPushManager();

    private MixPushManager() {
    }

    public static MixPushManager getInstance() {
        return INSTANCE;
    }

    public String getPushType() {
        return "";
    }

    public String getPushToken() {
        return "";
    }
}
