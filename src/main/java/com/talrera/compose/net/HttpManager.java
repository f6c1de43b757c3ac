/*
 * Implements the HTTP service on OkHttp. registerHttp must run first, because download finds its
 * target directory through the stored context. get and upload both go through request, which turns
 * the declared fields of a parameter object into query parameters by reflection. request then
 * picks the result type from the listener's generic signature and parses the body with Gson or
 * hands it on as text. Every callback is posted to the main looper and dropped there once the
 * owner's lifecycle is DESTROYED, so a listener never runs on OkHttp's threads.
 */
package com.talrera.compose.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.talrera.compose.bean.UploadType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HTTP service behind ComposeManager.get, download and upload, on the client of RequestServer.
 * Results reach the listeners on the main thread, and are dropped once the owner is destroyed.
 */
public class HttpManager implements IHttpService {

    private final RequestServer server = new RequestServer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    @Override
    public void registerHttp(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * GET of the api's path (a full URL, or one relative to the server's host) with the api's
     * fields as the query. The body is handed on as text, or parsed from JSON into the listener's
     * type.
     */
    @Override
    public <T> void get(LifecycleOwner owner, IRequestApi api, OnHttpListener<T> listener) {
        String path = api.getApi();
        // A path that starts with http is taken as absolute. Any other path, e.g. "user/info", is
        // appended to getHost() as it is, so the host string must supply any slash between them.
        request(owner, path.startsWith("http") ? path : server.getHost() + path, api, listener);
    }

    /**
     * Fetches the upload token from the upload type's address, with its fields as the query;
     * UploadListener then sends the file and reports its key to the adapter.
     */
    @Override
    public void upload(LifecycleOwner owner, UploadType uploadType, HttpAdapter adapter) {
        // The UploadType itself is the parameter object, so bucket, servlet, suffix, filePath and
        // key all go into the token query; url is left out because it equals the address.
        request(owner, uploadType.url, uploadType, new UploadListener(adapter, uploadType));
    }

    /**
     * An error while building the URL or the call reaches onHttpFail with no onHttpStart or
     * onHttpEnd. Once the call is enqueued, every outcome ends with onHttpEnd.
     */
    private <T> void request(LifecycleOwner owner, String address, Object params, OnHttpListener<T> listener) {
        Call call;
        try {
            HttpUrl.Builder url = HttpUrl.get(address).newBuilder();
            // getDeclaredFields covers only the parameter object's own class, so fields inherited
            // from a superclass are never sent.
            for (Field field : params.getClass().getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static and transient fields are skipped, as are synthetic ones such as an inner
                // class's outer reference, so only request values reach the query.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                field.setAccessible(true);
                Object value = field.get(params);
                // The field that holds the address is not a parameter.
                if (value != null && !value.toString().equals(address)) {
                    // Values are sent through toString, e.g. an int field uid of 42 becomes
                    // uid=42; null fields are left out rather than sent empty.
                    url.addQueryParameter(field.getName(), value.toString());
                }
            }
            call = server.getOkHttpClient().newCall(new Request.Builder().url(url.build()).build());
        } catch (Exception e) {
            post(owner, () -> listener.onHttpFail(e));
            return;
        }
        Type type = resultType(listener);
        // Runs on the caller's thread, not posted, so it comes before every posted callback of
        // this call.
        listener.onHttpStart(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                post(owner, () -> {
                    listener.onHttpFail(e);
                    listener.onHttpEnd(call);
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body is thrown as an IOException, e.g. "HTTP
                    // 404", and then follows the same path as a network error.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String text = body.string();
                    // String listeners get the raw text; any other type is parsed by Gson, e.g. a
                    // listener typed BaseEntity<QiniuInfo> gets a filled envelope. JSON that does
                    // not fit the type throws.
                    T result = type == String.class ? (T) text : new Gson().fromJson(text, type);
                    post(owner, () -> {
                        listener.onHttpSuccess(result, false);
                        listener.onHttpEnd(call);
                    });
                } catch (Exception e) {
                    // Parse errors are wrapped and sent through onFailure, so the listener sees
                    // onHttpFail and then onHttpEnd, just as for a network error.
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                }
            }
        });
    }

    /**
     * Saves the file as files/compose/fileName in the app's external storage.
     */
    @Override
    public void download(LifecycleOwner owner, String url, String fileName, HttpDownloadAdapter adapter) {
        // context is null until registerHttp has run; an existing file of this name is overwritten
        // once writing starts.
        File file = new File(context.getExternalFilesDir("compose"), fileName);
        Call call;
        try {
            call = server.getOkHttpClient().newCall(new Request.Builder().url(url).build());
        } catch (Exception e) {
            post(owner, () -> adapter.onDownloadFail(file, e));
            return;
        }
        post(owner, () -> adapter.onDownloadStart(file));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Deleting here leaves no partial file behind when the body fails midway.
                file.delete();
                post(owner, () -> {
                    adapter.onDownloadFail(file, e);
                    adapter.onDownloadEnd(file);
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the length is unknown; percent then stays 0, so
                    // progress is posted only once.
                    long total = body.contentLength();
                    long done = 0;
                    int progress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            long downloaded = done;
                            // Whole percent of bytes written, e.g. 3000 of 12000 bytes gives 25;
                            // done * 100 is a long, so large files do not overflow.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Reported once a percent, not for every block read.
                            if (percent != progress) {
                                progress = percent;
                                post(owner, () -> {
                                    adapter.onDownloadByteChange(file, total, downloaded);
                                    adapter.onDownloadProgressChange(file, percent);
                                });
                            }
                        }
                    }
                    post(owner, () -> {
                        adapter.onDownloadSuccess(file, false);
                        adapter.onDownloadEnd(file);
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    /**
     * The owner's state is checked when the action runs on the main thread, not when it is queued;
     * a destroyed owner drops success, failure and end alike.
     */
    private void post(LifecycleOwner owner, Runnable action) {
        mainHandler.post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                action.run();
            }
        });
    }

    /**
     * The type argument the listener gives OnHttpListener, String when it gives none.
     */
    private static Type resultType(OnHttpListener<?> listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        // A raw implementation, or a listener that gets OnHttpListener only through another
        // interface, finds no type argument and falls back to String, so it receives the raw body
        // text.
        return String.class;
    }
}
