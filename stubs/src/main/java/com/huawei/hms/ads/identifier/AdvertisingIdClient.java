// Stand-in for Huawei's advertising id client (com.huawei.hms.ads.identifier, not served): a device service (HMS
// Core), not rebuilt. No HMS Core is here, so there is no id info (null) and the caller goes on without it.
package com.huawei.hms.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static final class Info {
        private final boolean limitAdTracking;

        Info(boolean limitAdTracking) {
            this.limitAdTracking = limitAdTracking;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
