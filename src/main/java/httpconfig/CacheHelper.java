/*
 * Both methods ignore the server argument and return constants, so every server gets
 * CacheMode.DEFAULT and a cache time of Long.MAX_VALUE.
 */
package httpconfig;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.CacheMode;

/**
 * The defaults of IRequestServer.getCacheMode() (b) and getCacheTime() (c).
 */
public final class CacheHelper {

    public static CacheMode b(IRequestServer server) {
        return CacheMode.DEFAULT;
    }

    public static long c(IRequestServer server) {
        return Long.MAX_VALUE;
    }
}
