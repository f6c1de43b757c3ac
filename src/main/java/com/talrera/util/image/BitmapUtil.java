/*
 * Decodes image files with BitmapFactory without holding more pixels than needed, and writes
 * bitmaps out through a ContentResolver. Every size question goes through bounds, which reads only
 * the header, so no pixels are allocated. getResizeBitmap first picks a power-of-two sample size,
 * decodes with it, and then applies an exact scale.
 */
package com.talrera.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    public static boolean isBitmapWidthGreaterThanHeight(String path) {
        BitmapFactory.Options options = bounds(path);
        return options.outWidth > options.outHeight;
    }

    /** Decodes the file scaled down so that it fits in maxWidth x maxHeight. */
    public static Bitmap getResizeBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = bounds(path);
        int sample = 1;
        // Doubles the sample while half the current size still reaches a limit. Example: a
        // 4000x3000 file with a 1080x1920 limit stops at sample 2, because 4000/4 = 1000 is below
        // 1080. It decodes at 2000x1500, then scales by 0.54 to 1080x810.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        // A fresh Options object is used so that inJustDecodeBounds is false again and the real
        // pixels are decoded.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    /** Writes the bitmap as JPEG (quality 80) to uri. */
    public static void compressBitmap(Context context, Bitmap bitmap, Uri uri) {
        if (bitmap == null) return;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out != null) bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
