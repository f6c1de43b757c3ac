/*
 * Writes bitmaps, view snapshots and videos to storage and registers them with the system media
 * store, and also copies, deletes and locates files. The bitmap-saving methods ask for the
 * write-storage permission through XXPermissions and do the writing in the granted callback. The
 * PNG/JPG paths then pass the new file to addImage, which builds a media-store row through
 * insertImageRecord. The JPEG path uses MediaStore.insertImage plus a scan broadcast instead,
 * while videos use a MediaStore insert on Android Q and later or a media scan on older versions.
 * Several methods read resources or query content through the static App.mContext.
 */
package com.talrera.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.app.App;
import com.ruibin.szqq.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 文件操作工具类
 */
public class FileUtil {
    public static final String ORIENTATION = MediaStore.Images.Media.ORIENTATION;
    public static final String DATE_TAKEN = MediaStore.Images.Media.DATE_TAKEN;
    public static final String DATA = MediaStore.Images.Media.DATA;
    public static final String MIME_TYPE = MediaStore.Images.Media.MIME_TYPE;
    public static final String IMAGE = "images";

    public static final String LATITUDE = MediaStore.Images.Media.LATITUDE;
    public static final String LONGITUDE = MediaStore.Images.Media.LONGITUDE;
    public static final String SIZE = MediaStore.Images.Media.SIZE;
    public static final String DISPLAY_NAME = MediaStore.Images.Media.DISPLAY_NAME;
    public static final String TITLE = MediaStore.MediaColumns.TITLE;

    /**
     * Content URI of the external images table; insertImageRecord inserts its rows here.
     */
    private static final Uri imageUri = Uri.parse("content://media/external/images/media");

    // 将保存的图片添加到系统图库中
    private static Uri insertImageRecord(ContentResolver resolver, String title, long dateTaken, Location location,
            String directory, String name, int[] degree) {
        // Builds one image row from the file on disk. The MIME type is always recorded as
        // image/jpeg, even when addImage is given a .png file. Latitude and longitude are added
        // only when a location is supplied, which addImage never does.
        ContentValues value = new ContentValues(9);
        File file = new File(directory, name);
        long size = file.length();

        value.put(TITLE, title);
        value.put(DISPLAY_NAME, name);
        value.put(DATE_TAKEN, dateTaken);
        value.put(MIME_TYPE, "image/jpeg");
        value.put(ORIENTATION, degree[0]);
        value.put(DATA, file.getAbsolutePath());
        value.put(SIZE, size);

        if (location != null) {
            value.put(LATITUDE, location.getLatitude());
            value.put(LONGITUDE, location.getLongitude());
        }

        return resolver.insert(imageUri, value);
    }

    // 将保存的图片添加到系统图库中
    public static Uri addImage(ContentResolver resolver, String filePath) {
        // The file name must contain a dot, otherwise lastIndexOf returns -1 and substring(0, -1)
        // throws. For "/sdcard/Pictures/photo.jpg", name is "photo" and displayName rebuilds
        // "photo.jpg". The title is "photo", the directory is "/sdcard/Pictures" and the time
        // taken is the current time.
        File f = new File(filePath);
        String fileName = f.getName();
        // 去掉后缀
        int pos = fileName.lastIndexOf(".");
        String name = fileName.substring(0, pos);
        // 加上后缀
        String displayName = name + fileName.substring(pos);

        long dateTaken = System.currentTimeMillis();
        // A fresh int array holds 0, so the row's orientation is always recorded as 0 degrees.
        int[] degree = new int[1];
        return insertImageRecord(resolver, name, dateTaken, null, f.getParent(), displayName, degree);
    }

    /**
     * 复制单个文件，复制后删除原文件
     *
     * @param oldPath : 原文件路径
     * @param newPath : 复制后路径
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            // A missing source returns silently, with no copy and no error.
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                return;
            }
            FileInputStream fileInputStream = new FileInputStream(oldPath);
            FileOutputStream fileOutputStream = new FileOutputStream(newPath);
            // Copies in chunks of up to 1444 bytes, writing only the byteRead bytes actually
            // filled on each pass.
            byte[] buffer = new byte[1444];
            int byteRead;
            int bytesum = 0;
            while ((byteRead = fileInputStream.read(buffer)) != -1) {
                bytesum += byteRead; // 字节数文件大小
                System.out.println(bytesum);
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileInputStream.close();
            fileOutputStream.close();
            // The source is removed only after the whole copy loop finishes without an exception,
            // so a failed copy leaves the original in place.
            deleteOldFile(oldPath);
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath : 文件路径及名称
     * @return 是否删除成功
     */
    public static boolean deleteFile(String filePath) {
        // Returns false when the path is a directory, does not exist, or the delete itself fails.
        boolean bea = false;
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            bea = file.delete();
        }
        return bea;
    }

    /**
     * Same check as deleteFile, but the delete result is discarded.
     */
    public static void deleteOldFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    public static String getFilePathByUri(Uri uri) {
        String filePath = null;
        // Looks up the DATA column for the Uri; the result is null when the query returns no
        // cursor or no rows.
        Cursor cursor =
                App.mContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return filePath;
    }

    //获取资源ContentType
    public static String getMimeType(File file) {
        // Derives the type from the file name's extension only, via the JDK's file-name map, and
        // returns null for extensions the map does not know.
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = filenameMap.getContentTypeFor(file.getName());
        return contentType;
    }

    public static File getOutputPackagePath(Context context, String type) {
        // Resolves a subfolder of the app's private files directory. An empty or null type falls
        // back to "images", so getOutputPackagePath(ctx, "docs") gives filesDir/docs and a null
        // type gives filesDir/images. The folder is created if it is missing.
        String fileRoot = context.getFilesDir().getAbsolutePath();

        File baseFile = new File(fileRoot);
        File fileDir;
        if (TextUtils.isEmpty(type)) {
            type = IMAGE;
        }
        fileDir = new File(baseFile, type);

        if (!fileDir.isDirectory()) {
            fileDir.mkdirs();
        }
        return fileDir;
    }


    // type 未被使用，始终保存到缓存目录下的 images 中
    public static File getOutputPath(Context context, String type) {
        // Returns cacheDir/images, creating it on first use.
        File fileRoot = context.getCacheDir();
        File fileDir = new File(fileRoot, IMAGE);

        if (!fileDir.isDirectory()) {
            fileDir.mkdirs();
        }

        return fileDir;
    }

    public static String saveBitmap(final Activity activity, Bitmap bitmap, Bitmap.CompressFormat format) {
        // A one-element array lets the anonymous callback store the saved path so the enclosing
        // method can return it.
        final String[] imageUri = {null};
        XXPermissions.with(activity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Writes into the shared public Pictures directory, creating it if needed.
                File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!fileDir.isDirectory()) {
                    fileDir.mkdirs();
                }
                String suffix;
                // Only PNG gets ".png"; JPEG and any other format get ".jpg". The file name is the
                // current millisecond timestamp, for example 1700000000000.jpg.
                if (format == Bitmap.CompressFormat.PNG) {
                    suffix = ".png";
                } else {
                    suffix = ".jpg";
                }
                File file = new File(fileDir, System.currentTimeMillis() + suffix);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    // Compresses at quality 100. The path is stored and registered with the media
                    // store only if no exception is thrown, and any failure resets the stored path
                    // to null.
                    bitmap.compress(format, 100, out);
                    imageUri[0] = file.getAbsolutePath();
                    addImage(activity.getContentResolver(), imageUri[0]);
                } catch (Exception e) {
                    imageUri[0] = null;
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // The toast is shown only when never is false; otherwise the denial passes
                // silently.
                if (!never) {
                    ToastUtil.show("没有存储权限，无法进行保存操作");
                }
            }
        });
        return imageUri[0];
    }

    public static String saveBitmap2Package(final Activity activity, Bitmap bitmap, final String name) {
        final String[] imageUri = {null};

        XXPermissions.with(activity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Saves into the app's private files/images folder as <name>.png, overwriting any
                // file of that name. The file is still registered in the image table through
                // addImage.
                File fileDir = getOutputPackagePath(activity, null);
                File file = new File(fileDir, name + ".png");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    imageUri[0] = file.getAbsolutePath();
                    addImage(activity.getContentResolver(), imageUri[0]);
                } catch (Exception e) {
                    imageUri[0] = null;
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Unlike saveBitmap with a format, this toast is shown on every denial.
                ToastUtil.show("获取不到存储权限");
            }
        });
        return imageUri[0];
    }


    public static void saveBitmapFromView(final Activity activity, final View view) {
        XXPermissions.with(activity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Renders the view at its current size, so the view must already be laid out,
                // since a zero width or height makes createBitmap throw.
                Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                view.draw(c);
                Matrix matrix = new Matrix();
                // Halves both dimensions, so a 1080x1920 snapshot is saved as 540x960.
                matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
                Bitmap newbm = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
                DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                // Passing a String name selects the saveBitmap overload that writes a JPEG under
                // DCIM; the name is a timestamp such as 20240101120000.JPEG.
                saveBitmap(activity, newbm, df.format(new Date()) + ".JPEG");
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ToastUtil.show("获取不到存储权限");
            }
        });
    }

    public static void updateMovieAlbum(Context context, File file) {
        // On Android Q and later, the file's bytes are copied into a new MediaStore video entry
        // under the Movies relative path. The original file is left where it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, getMimeType(file));
            values.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            ContentResolver contentResolver = context.getContentResolver();
            Uri insertVideoUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // A null Uri means the insert was refused, so nothing is copied.
            if (insertVideoUri == null) {
                return;
            }
            try {
                OutputStream out = contentResolver.openOutputStream(insertVideoUri);
                FileInputStream in = new FileInputStream(file);
                FileUtils.copy(in, out);
                in.close();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // On older versions the file is scanned in place, with its type fixed as video/mp4
            // whatever the file actually holds. The completion callback only logs the path and the
            // detected type.
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getPath()}, new String[]{"video/mp4"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            LogUtil.d("视频保存" + path + "------" + getMimeType(file));
                        }
                    });
        }
    }

    public static void saveBitmap(Activity act, Bitmap bitmap, String bitName) {
        String fileName;
        // Devices whose brand string is exactly "Xiaomi" save to DCIM/Camera; all others save
        // directly to DCIM.
        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        File file = new File(fileName);

        // An existing file of the same name is deleted first, so each call replaces it.
        if (file.exists()) {
            file.delete();
        }
        boolean saved = false;
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Compresses at JPEG quality 90. saved becomes true only when compress reports success
            // and the stream closes without throwing, and only then is the image inserted into the
            // media store.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                saved = true;
                MediaStore.Images.Media.insertImage(act.getContentResolver(), file.getAbsolutePath(), bitName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The scan broadcast and success toast are sent only when the file was written.
        if (saved) {
            act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
            ToastUtil.show(act.getString(R.string.s1));
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // Any drawable that is not a BitmapDrawable makes the cast throw; only null is handled, by
        // returning null.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    public static Drawable idToDrawable(int id) {
        // Loads through the application context held in App.mContext, so the drawable comes from
        // that context's resources and theme.
        return App.mContext.getResources().getDrawable(id);

    }
}
