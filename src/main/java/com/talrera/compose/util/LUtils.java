/*
 * Static helpers for the compose layer, sharing no state between them. They cover manifest
 * meta-data lookup, JSON object and network checks, and random letter-and-digit strings. Others
 * copy a request's public fields into a text map, download a Glide bitmap for a listener, hide the
 * navigation bar, check a developer setting and find the device's IPv4 address. Where a lookup can
 * fail, the method catches it and returns "" or false instead of throwing.
 */
package com.talrera.compose.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrera.annotation.IgnorField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class LUtils {

    public interface DoNextListener {
        void doNext(String value);
    }

    /**
     * Gets the outcome of loadOnlyForHtmlSupport: the bitmap on success, or Glide's error
     * drawable, which may be null, on failure.
     */
    public interface DownOnlyListener {
        void success(Bitmap resource);

        void failed(Drawable errorDrawable);
    }

    /**
     * The application's manifest meta-data value as text, "" when it is absent.
     */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing meta-data bundle and a missing key both end as ""; other values become
            // text, e.g. an integer 3 gives "3".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True only when org.json parses the whole text as an object: "{}" is true, "[]" and malformed
     * text are false.
     */
    public static boolean isValidObject(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // The stricter of the two checks: the active network must be connected, not merely
        // available.
        return isNetAvailable(context, true);
    }

    /**
     * With needConnected the active network must be connected, else it need only be available.
     */
    public static boolean isNetAvailable(Context context, boolean needConnected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager or no active network counts as unavailable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && (needConnected ? info.isConnected() : info.isAvailable());
    }

    /**
     * Each of the length characters is drawn uniformly from the 62 letters and digits with a new
     * Random; a length of 0 or less gives "".
     */
    public static String getRandomCharAndNum(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The public fields of a request with a value, as text, leaving out those marked IgnorField.
     */
    public static Map<String, String> toMap(Object object) {
        Map<String, String> map = new HashMap<>();
        // getFields yields only public fields, inherited ones included, so private fields never
        // appear; the HashMap keeps no field order.
        for (Field field : object.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(IgnorField.class)) {
                continue;
            }
            try {
                Object value = field.get(object);
                // Null fields are left out rather than sent as "null"; other values go through
                // String.valueOf, e.g. an Integer 5 becomes "5".
                if (value != null) {
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }

    /**
     * Loads url into a CustomTarget instead of a view, so the Bitmap goes only to listener;
     * nothing is reported when Glide clears the target.
     */
    public static void loadOnlyForHtmlSupport(Context context, String url, DownOnlyListener listener) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.success(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.failed(errorDrawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void hideNavigationBar(Window window) {
        // IMMERSIVE_STICKY lets a swipe bring the bar back for a moment before it hides again, and
        // LAYOUT_STABLE keeps the content's layout from moving as it does.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Warns when the developer option "Don't keep activities" is on.
     */
    public static void checkOpenNotKeepActivity(Context context) {
        // The default 0 treats a missing setting as off; only the value 1 shows the warning.
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1) {
            ToastUtil.show("检测到已开启“不保留活动”，请在开发者选项中关闭");
        }
    }

    /**
     * The device's first IPv4 address that is not loopback, "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and their addresses are scanned in the order the system lists them, so
            // with several the first match wins; IPv6 and loopback addresses are passed over.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no address matches, or when listing the interfaces throws.
        return "";
    }
}
