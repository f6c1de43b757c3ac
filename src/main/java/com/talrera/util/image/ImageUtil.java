/*
 * Static helpers that put remote or local images into ImageViews, mostly through Glide and once
 * through Universal Image Loader, and that pick or capture photos and write bitmaps under
 * App.SAVE_PIC_PATH. Many Glide loaders follow the same steps: they return on an empty URL or a
 * destroyed Activity, pass the URL through APPUtils.getImgUrl, build a RequestOptions, and load
 * into the view. The display-free loaders hand the decoded Bitmap to a DownOnlyListener or return
 * it directly. takePhoto and savePictureToLocal both get their target file from createImageFile,
 * which names it from the current time.
 */
package com.talrera.util.image;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ruibin.szqq.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    public static int ROUND_IMAGE = 1000000;
    public static int SQUARE_IMAGE = 1000001;
    public static String url = "http://www.2cto.com/uploadfile/Collfiles/20140615/20140615094106112.jpg";
    /**
     * Universal Image Loader display options: images are cached in memory and on disk, scaled down
     * by a whole-number sample factor, and decoded as RGB_565 at two bytes per pixel. Because
     * resetViewBeforeLoading is false, a view keeps its old image until the new one arrives.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(0)
            .resetViewBeforeLoading(false)
            .build();
    /**
     * DiskCacheStrategy.ALL keeps both the original downloaded data and the transformed result in
     * Glide's disk cache.
     */
    public static RequestOptions glideOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);


    /**
     * A null context, or one that is not an Activity, counts as alive, and so does a null
     * fragment. A fragment counts as dead when it has no Activity or is detached, and the result
     * is true only if both checks pass. Every caller in this class passes a null fragment, so only
     * the Activity check applies.
     */
    private static boolean isContextAndFragmentAlive(@Nullable Context context, @Nullable Fragment fragment) {
        boolean contextAlive = true;
        if (context != null && context instanceof Activity) {
            contextAlive = !((Activity) context).isDestroyed();
        }
        boolean fragmentAlive = true;
        if (fragment != null) {
            if (fragment.getActivity() == null || fragment.isDetached()) {
                fragmentAlive = false;
            }
        }
        return contextAlive && fragmentAlive;
    }

    /**
     * The name is the epoch milliseconds plus ".png", so two calls within the same millisecond
     * produce the same name.
     */
    private static String createImageFileName() {
        // Create an image file name
        return String.valueOf(System.currentTimeMillis()) + ".png";
    }

    /**
     * Creates the save directory if it is missing and returns an empty file inside it. If the
     * directory still does not exist, createNewFile throws IOException to the caller.
     */
    private static File createImageFile() throws IOException {
        File file = new File(App.SAVE_PIC_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        File image = new File(file, createImageFileName());

        // An existing file with the same name is reused rather than replaced here. The stream that
        // writes to it later overwrites its contents.
        if (!image.exists()) {
            image.createNewFile();

        }

        return image;
    }

    /**
     * Picks the bounding box from the image's orientation and asks BitmapUtil to resize the image
     * and compress it back into the same file. The same File object is returned in every case, so
     * callers cannot tell from the result whether compression ran.
     */
    public static File compressImage(Context context, String imagePath) {

        boolean isWidthGreater = BitmapUtil.isBitmapWidthGreaterThanHeight(imagePath);

        int rw, rh;
        // Landscape images get 1280x768 bounds and portrait or square ones get 768x1280. For
        // example, a 4000x3000 photo reports width greater and uses the 1280x768 box.
        if (isWidthGreater) {
            rw = 1280;
            rh = 768;
        } else {
            rw = 768;
            rh = 1280;
        }

        File file = new File(imagePath);
        // A missing or zero-length file is returned untouched, without decoding.
        if (file.exists() && file.length() > 0) {
            Bitmap compressor = BitmapUtil.getResizeBitmap(imagePath, rw, rh);
            BitmapUtil.compressBitmap(context, compressor, Uri.fromFile(file));
        }

        return file;
    }

    /**
     * Has no empty-URL or destroyed-Activity check. Glide's default decoders choose the resource
     * type, so an animated GIF arrives as a GifDrawable without calling asGif.
     */
    public static void loadGifInto(Context ctx, String imgUrl, ImageView iv) {
        Glide.with(ctx)
                .load(APPUtils.getImgUrl(imgUrl))
                .into(iv);
    }

    /**
     * Loads through the App.mContext context, not a screen's, so the request does not follow any
     * Activity's lifecycle. Exceptions are only printed.
     */
    public static void loadImg(ImageView v, String imgUrl) {
        if (imgUrl == null)
            return;
        try {
            loadInto(App.mContext, imgUrl, v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an image with high priority and an error drawable.
     */
    public static void loadInto(Context ctx, String imgUrl, ImageView iv) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        // Glide.with throws IllegalArgumentException for a destroyed Activity, so the load is
        // skipped instead.
        if (ctx instanceof Activity) {
            if (((Activity) ctx).isDestroyed()) {
                return;
            }
        }

        // With only an error drawable set, the view keeps its current image while loading and
        // shows that drawable on failure.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .error(R.drawable.p_);

        Glide.with(ctx)
                .load(APPUtils.getImgUrl(imgUrl))
                .apply(options)
                .into(iv);

    }

    /**
     * Sets no placeholder and no error drawable, so on failure the view keeps whatever it showed
     * and only the listener learns of it. Exceptions from building the request are printed, not
     * thrown.
     */
    public static void loadIntoByNoDefault(Context ctx, String imgUrl, ImageView iv, RequestListener requestListener) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        if (ctx instanceof Activity) {
            if (((Activity) ctx).isDestroyed()) {
                return;
            }
        }
        try {
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH);

            Glide.with(ctx)
                    .load(APPUtils.getImgUrl(imgUrl))
                    .addListener(requestListener)
                    .apply(options)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadIntoCircle(Context ctx, String imgUrl, ImageView iv) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        if (ctx instanceof Activity) {
            if (((Activity) ctx).isDestroyed()) {
                return;
            }
        }

        // circleCrop crops the decoded image to a circle before it is cached in memory and shown.
        // The same drawable serves as placeholder and error image.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .circleCrop()
                .placeholder(R.drawable.p_)
                .error(R.drawable.p_);

        Glide.with(ctx)
                .load(APPUtils.getImgUrl(imgUrl))
                .apply(options)
                .into(iv);

    }

    /**
     * Loads an image with a placeholder and an error drawable.
     */
    public static void loadIntoWithPlace(Context ctx, String imgUrl, ImageView iv) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (ctx instanceof Activity) {
            if (((Activity) ctx).isDestroyed()) {
                return;
            }
        }
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .placeholder(R.drawable.p_)
                .error(R.drawable.p_);

        Glide.with(ctx)
                .load(APPUtils.getImgUrl(imgUrl))
                .apply(options)
                .into(iv);
    }


    /**
     * Unlike loadInto, this method does not return on an empty URL, and any exception is dropped
     * without a trace.
     */
    public static void loadLivePic(Context ctx, String imgUrl, ImageView iv) {
        if (!isContextAndFragmentAlive(ctx, null)) {
            return;
        }
        try {
            // DiskCacheStrategy.NONE makes every load go back to the source instead of Glide's
            // disk cache, while the memory cache still applies.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.m6);
            // A view that has not been laid out reports 0 for width or height, so Glide is left to
            // measure it. Once the view is measured, override decodes at exactly its pixel size,
            // for example 300x200.
            if (iv.getWidth() == 0 || iv.getHeight() == 0) {
                Glide.with(ctx)
                        .load(APPUtils.getImgUrl(imgUrl))
                        .apply(options)
                        .into(iv);
            } else {
                Glide.with(ctx)
                        .load(APPUtils.getImgUrl(imgUrl))
                        .override(iv.getWidth(), iv.getHeight())
                        .apply(options)
                        .into(iv);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Downloads a bitmap without displaying it and reports the result to the callback.
     */
    public static void loadOnly(Fragment fragment, String imgUrl, DownOnlyListener callback) {
        // The request is bound to the fragment's lifecycle, so if the fragment is destroyed first,
        // neither callback method may be called.
        Glide.with(fragment)
                .asBitmap()
                .load(APPUtils.getImgUrl(imgUrl))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A null callback is allowed; the result is then dropped.
                        if (callback != null) {
                            callback.failed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.success(resource);
                        }
                    }
                });
    }

    /**
     * Downloads a fit-center bitmap without animation, for use in HTML content.
     */
    public static void loadOnlyForHtmlSupport(Context context, String imgUrl, DownOnlyListener callback) {

        // Unlike the loaders above, the context is not checked here.
        RequestOptions options = new RequestOptions()
                .dontAnimate();

        // A SimpleTarget made without a size asks for the original dimensions, so fitCenter only
        // scales the image to fit those dimensions.
        Glide.with(context)
                .asBitmap()
                .load(APPUtils.getImgUrl(imgUrl))
                .fitCenter()
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.failed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.success(resource);
                        }
                    }
                });

    }

    /**
     * Loads a bitmap synchronously; must not be called on the main thread.
     */
    @Nullable
    public static Bitmap loadOnlySync(Context context, String imgUrl) {
        // Returns null at once for a destroyed Activity. Otherwise it returns null whenever get
        // throws, whether from a failed load or an interruption, because the exception is caught.
        if (!isContextAndFragmentAlive(context, null)) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            FutureTarget<Bitmap> futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(APPUtils.getImgUrl(imgUrl))
                    .submit();
            // get blocks the calling thread until Glide finishes decoding the image or the load
            // fails.
            bitmap = futureTarget.get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Same flow as loadLivePic, except that the default disk cache is used and the error drawable
     * differs.
     */
    public static void loadRVInto(Context ctx, String imgUrl, ImageView iv) {
        if (!isContextAndFragmentAlive(ctx, null)) {
            return;
        }
        try {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.p_);
            if (iv.getWidth() == 0 || iv.getHeight() == 0) {
                Glide.with(ctx)
                        .load(APPUtils.getImgUrl(imgUrl))
                        .apply(options)
                        .into(iv);
            } else {
                Glide.with(ctx)
                        .load(APPUtils.getImgUrl(imgUrl))
                        .override(iv.getWidth(), iv.getHeight())
                        .apply(options)
                        .into(iv);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Converts the URL through APPUtils.getImgUrl and then calls loadIntoCircle, which applies
     * APPUtils.getImgUrl to the result again. The placeholder, error drawable and circle crop come
     * from loadIntoCircle.
     */
    public static void loadRoundImg(ImageView v, String imgUrl) {
        if (imgUrl == null)
            return;
        try {
            loadIntoCircle(App.mContext, APPUtils.getImgUrl(imgUrl), v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a raw resource as RGB_565, with no alpha channel, which halves memory against
     * ARGB_8888. For example, a 100x100 image takes 20,000 bytes instead of 40,000.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }

    public static String savePictureToLocal(Context context, Bitmap bm) throws IOException {
        File file = createImageFile();
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        // PNG is lossless, so Bitmap.compress ignores the quality value of 80.
        bm.compress(Bitmap.CompressFormat.PNG, 80, out);
        out.flush();
        out.close();
        // Ask the media scanner to index the saved file
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

        return file.getAbsolutePath();
    }

    /**
     * resultCode is passed as the request code of startActivityForResult and comes back in
     * onActivityResult. A null Activity builds the chooser but starts nothing, and failures such
     * as a missing picker app are only printed.
     */
    public static void selectPicture(Activity context, int resultCode) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            Intent chooser = Intent.createChooser(intent, null);
            if (context != null) {
                context.startActivityForResult(chooser, resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The file is created before the camera starts, and its path is returned even if the launch
     * fails afterwards. The result is null only if createImageFile throws. The caller reads the
     * photo from this file after the camera returns.
     */
    public static File takePhoto(Activity context, int resultCode) {
        File filePath = null;
        try {
            filePath = createImageFile();
            Uri outUri = null;
            if (Build.VERSION.SDK_INT < 24)// before Android 7.0 a file uri can be shared directly
            {
                outUri = Uri.fromFile(filePath);
            } else {// newer versions need a content uri from the media store
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, filePath.getAbsolutePath());
                // Inserts a MediaStore row whose DATA column points at the new file, and the
                // camera writes through the returned content URI. A null Activity throws
                // NullPointerException here, which is caught, and the created file is still
                // returned.
                outUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
            if (context != null) {
                context.startActivityForResult(intent, resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    public static void loadGifInto(Context ctx, String imgUrl, ImageView iv, RequestListener<GifDrawable> requestListener) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (ctx instanceof Activity) {
            if (((Activity) ctx).isDestroyed()) {
                return;
            }
        }
        // Using the view's current drawable as placeholder keeps the old picture on screen until
        // the GIF is ready, instead of clearing the view.
        RequestOptions options = new RequestOptions()
                .placeholder(iv.getDrawable());

        Glide.with(ctx)
                .asGif()
                .load(APPUtils.getImgUrl(imgUrl))
                .apply(options)
                .listener(requestListener)
                .into(iv);
    }

    /**
     * Downloads a bitmap without displaying it and reports the result to the callback.
     */
    public static void loadOnly(Activity activity, String imgUrl, DownOnlyListener callback) {

        // Same as the Fragment overload, but the request follows the Activity's lifecycle.
        Glide.with(activity)
                .asBitmap()
                .load(APPUtils.getImgUrl(imgUrl))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.failed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.success(resource);
                        }
                    }
                });

    }

    /**
     * Loads a local drawable resource.
     */
    public static void loadImg(Context context, ImageView view, Integer resId) {
        try {
            // A boxed Integer is treated by Glide as an Android resource id, not as a URL.
            Glide.with(context).load(resId).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadInto(Fragment ctx, String imgUrl, ImageView iv) {
        // Glide.with throws for a fragment that is not attached, and getContext returns null in
        // that state, so both checks stop before the call.
        if (ctx == null) {
            return;
        }

        if (ctx.getContext() == null) {
            return;
        }

        try {
            // Has no empty-URL check or priority, and exceptions are dropped silently.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.p_);

            Glide.with(ctx)
                    .load(APPUtils.getImgUrl(imgUrl))
                    .apply(options)
                    .into(iv);
        } catch (Exception e) {

        }

    }

    /**
     * Loads an image keeping the current drawable as placeholder.
     */
    public static void loadIntoWithPlace(Context ctx, String imgUrl, ImageView iv, @Nullable RequestListener<Drawable> requestListener) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (ctx instanceof Activity) {
            if (((Activity) ctx).isDestroyed()) {
                return;
            }
        }
        // The current drawable is the placeholder, so a reload replaces the old image only when
        // the new one arrives. The error drawable is shown on failure.
        RequestOptions options = new RequestOptions()
                .placeholder(iv.getDrawable())
                .priority(Priority.HIGH)
                .error(R.drawable.p_);

        Glide.with(ctx)
                .load(APPUtils.getImgUrl(imgUrl))
                .apply(options)
                .addListener(requestListener)
                .into(iv);
    }

    /**
     * Loads an image with a placeholder and a request listener.
     */
    public static void loadInto(Context ctx, String imgUrl, ImageView iv, RequestListener requestListener) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        if (ctx instanceof Activity) {
            if (((Activity) ctx).isDestroyed()) {
                return;
            }
        }

        // Same as the three-argument loadInto, plus a placeholder drawable and a listener.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .placeholder(R.drawable.p_)
                .error(R.drawable.p_);

        Glide.with(ctx)
                .load(APPUtils.getImgUrl(imgUrl))
                .addListener(requestListener)
                .apply(options)
                .into(iv);

    }

    /**
     * Returns whether the current thread is the main thread.
     */
    public static boolean isUiThread() {
        // On a thread with no Looper, myLooper returns null, which never equals the main Looper,
        // so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void loadIntoUseFitWidth(final ImageView imageView, final String urlString) {
        // Uses Universal Image Loader, which must have been initialized with a configuration;
        // otherwise displayImage throws IllegalStateException. Only the completion callback does
        // any work.
        ImageLoader.getInstance().displayImage(urlString, imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                if (imageView == null) return;
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Compares the view's content width with the bitmap's intrinsic width, which
                // BitmapDrawable scales to the screen density. For example, a 400px-wide view with
                // 20px padding on each side gives 360, and a 300px image gives a scale of 1.2.
                int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                float scale = (float) vw / (float) new BitmapDrawable(App.mContext.getResources(), bitmap).getIntrinsicWidth();
                // A scale above 1 means the image is narrower than the view, so FIT_CENTER scales
                // it up to fill the width while keeping its aspect ratio.
                if (scale > 1) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                imageView.setLayoutParams(params);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * Callback for the display-free loaders. success receives the decoded Bitmap, and failed is
     * called when Glide reports a failed load.
     */
    public interface DownOnlyListener {

        void success(Bitmap bitmap);

        void failed();

    }
}
