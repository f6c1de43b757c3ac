/*
 * Ignores its server argument and always returns the same client, created once when the class is
 * initialized.
 */
package httpconfig;

import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/**
 * The default of IRequestServer.getOkHttpClient(): one client shared by every request.
 */
public final class RequestServerHelper {

    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient a(IRequestServer server) {
        return client;
    }
}
