/*
 * Shows a share dialog whose two buttons set a platform string, pass through
 * APPUtils.beforeJumpToOtherApp and, on result code 2, build a ShareParams for
 * ComposeManager.share. Share content comes from the factory arguments and setters (a prepared
 * bitmap, a WebShareParam, a custom icon). initData, run from onViewCreated, fills the link, text
 * and visible buttons before any click. shareToWx picks between a link share with a small square
 * thumbnail and a picture share, using the shared fields platform, picType, shareBitmap and
 * bitmapMode, then dismisses the dialog. The bitmap helpers scale and compress images toward the
 * 32 KB limit and the 99-pixel thumbnails used here.
 */
package com.talrera.module.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.LUtils;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.WebShareParam;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ShareDialog extends CompatDialog {

    @BindView(R.id.si)
    LinearLayout llWxPengyouquan;//朋友圈Button
    @BindView(R.id.sg)
    LinearLayout llWxHaoyou;//微信好友Button
    @BindView(R.id.nw)
    ImageView ivClose;
    @BindView(R.id.aaf)
    TextView tvShareTitle;
    @BindView(R.id.fp)
    ConstraintLayout llContainer;

    PercentRelativeLayout captureView;

    /**
     * Set by the button handlers to "weixin" for the friend button or "weixin_friend" for the
     * circle button, and matched against the picType and isPic lists; it is public, so callers can
     * set it too.
     */
    public String platform;
    public static final int WECHAT = 100;//微信好友
    public static final int CIRCLE = 200;//朋友圈
    public static final int QZONE = 300;//QQ空间
    public static final int WEIBO = 400;//微博
    public static final int QQ = 500;//QQ好友

    public static final String INVITE = "invite";
    public static final String INVITELOCAL = "invite_local";
    public static final String WAWA_DETAILS = "wawa_details";
    public static final String WAWA = "wawa";
    public static final String WORDCUP = "wordcup";
    public static final String OTHERS = "others";

    /**
     * Read once from the default MMKV store when the dialog object is created; initData appends it
     * to the generated share link.
     */
    private String inviteCode = MMKV.defaultMMKV().decodeString(MyConstants.InviteCode);

    private String source;

    private Context context;
    private Bitmap shareBitmap;
    private WebShareParam webShareParam;
    /**
     * Copied from the WebShareParam in initData; shareWithParams uses it as the image URL when a
     * picture share has no bitmap.
     */
    private String picUrl;

    /**
     * True means the share carries a picture rather than a link; buildShareParams and
     * fillShareParams rewrite it for each share and shareWithParams reads it, so they must run
     * before shareWithParams.
     */
    private boolean bitmapMode = true;

    /**
     * Comma-separated platform names, taken from WebShareParam.isPic, that should share the
     * picture; a value without commas is compared whole.
     */
    private String picType;

    /**
     * Platforms to offer, taken from WebShareParam; when null or empty both buttons stay as the
     * layout shows them and buildShareParams returns an empty ShareParams.
     */
    List<String> shareList;

    private void captureLayout() {
        captureView.setDrawingCacheEnabled(true);
        captureView.buildDrawingCache();
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        // 设置一个 Handler
        Handler handle = new Handler();
        handle.post(new Runnable() {
            @Override
            public void run() {
                Bitmap b = captureView.getDrawingCache();
                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                captureView.destroyDrawingCache();
            }
        });
        Looper.loop();
    }

    /**
     * Returns an empty ShareParams unless the share list is non-empty. With isPic "weixin,qq" and
     * platform "weixin" the split finds a match, so the prepared bitmap is attached and bitmapMode
     * becomes true; with platform "weixin_friend" the link fields are filled instead. An empty
     * isPic always gives the link form. webShareParam must be non-null whenever shareList is set,
     * and initData only takes shareList from it.
     */
    private ShareParams buildShareParams() {
        ShareParams shareParams = new ShareParams();

        if (shareList != null && !shareList.isEmpty()) {
            if (!TextUtils.isEmpty(webShareParam.getIsPic())) {
                String isPic = webShareParam.getIsPic();
                if (isPic.contains(",")) {
                    String[] strings = isPic.split(",");
                    List<String> picTypeList = Arrays.asList(strings);
                    boolean isIn = false;
                    for (String type : picTypeList) {
                        if (TextUtils.equals(type, platform)) {
                            isIn = true;
                            break;
                        }
                    }
                    if (isIn) {
                        bitmapMode = true;
                        shareParams.bitmap = shareBitmap;
                    } else {
                        shareParams = fillShareParams(shareParams);
                    }
                } else {
                    if (TextUtils.equals(isPic, platform)) {
                        bitmapMode = true;
                        shareParams.bitmap = shareBitmap;
                    } else {
                        shareParams = fillShareParams(shareParams);
                    }
                }
            } else {
                shareParams = fillShareParams(shareParams);
            }
        }
        return shareParams;
    }

    /**
     * Fills a link share and clears bitmapMode first, so only the no-picture fallback below can
     * turn picture mode back on. For "sina" the link is appended to the text because no separate
     * site URL is set; other platforms get it as the site URL.
     */
    private ShareParams fillShareParams(ShareParams shareParams) {
        bitmapMode = false;
        String title = webShareParam.getTitle();
        String content = webShareParam.getContent();
        String picurl = webShareParam.getPicurl();
        String linkurl = webShareParam.getLinkurl();
        shareParams.setTitle(title);
        if (TextUtils.equals(platform, "sina")) {
            shareParams.setText(content + linkurl);
        } else {
            shareParams.setText(content);
            shareParams.setSiteUrl(linkurl);
        }
        // With no picture URL, the two weixin platforms get the icon resource as a 99x99 square
        // PNG in memory, "qq" gets the app logo URL, and any other platform falls back to picture
        // mode.
        if (TextUtils.isEmpty(picurl)) {
            if (TextUtils.equals(platform, "weixin") || TextUtils.equals(platform, "weixin_friend")) {
                Bitmap launcher = BitmapFactory.decodeResource(context.getResources(), iconRes);
                Bitmap bitmap = createBitmapThumbnail(launcher);
                byte[] bytes = bmpToByteArray(bitmap, true);
                shareParams.setImageData(bytes);
            } else if (TextUtils.equals(platform, "qq")) {
                shareParams.setImageUrl(AppConfig.APP_LOGO);
            } else {
                bitmapMode = true;
            }
        } else {
            // Any value containing "http" anywhere is used as is; otherwise it counts as a
            // relative path, so "img/a.png" becomes App.LOADIMAGE_URL + "img/a.png".
            if (!picurl.contains("http")) {
                picurl = App.LOADIMAGE_URL + picurl;
            }
            shareParams.setImageUrl(picurl);
        }
        return shareParams;
    }

    /**
     * In picture mode with no bitmap, the WebShareParam picture URL becomes the image. Flag 1 is
     * set for the non-friend target, which shareToWx selects for the circle button.
     */
    private void shareWithParams(ShareParams shareParams, boolean isWeixin) {
        if (bitmapMode && shareBitmap == null && !TextUtils.isEmpty(picUrl)) {
            shareParams.setImageUrl(picUrl);
        }
        if (!isWeixin) {
            shareParams.setFlag(1);
        }

        ComposeManager.share(context, shareParams);
    }

    /**
     * True only when there is no prepared bitmap and the current platform is not listed in
     * picType, meaning a link share is wanted. Example: picType "weixin", platform "weixin_friend"
     * and no bitmap give true; a non-null shareBitmap always gives false.
     */
    private boolean shouldShareWithoutBitmap() {
        boolean isIn = false;
        if (!TextUtils.isEmpty(picType)) {
            if (picType.contains(",")) {
                String[] strings = picType.split(",");
                List<String> picTypeList = Arrays.asList(strings);
                for (String type : picTypeList) {
                    if (TextUtils.equals(type, platform)) {
                        isIn = true;
                    }
                }
            } else {
                if (TextUtils.equals(platform, picType)) {
                    isIn = true;
                }
            }
        }

        return shareBitmap == null && !isIn;
    }

    /**
     * 32768 bytes, that is 32 KB, the target size for the static JPEG encoder below.
     */
    public static final int IMAGE_SIZE = 32768;

    /**
     * The circle button maps to platform "weixin_friend" and jump type 1, which ends in
     * shareToWx(false).
     */
    private void onCircleClick(View view) {
        //朋友圈
        platform = "weixin_friend";
        jumpToPlatform(1);
    }

    /**
     * The friend button maps to platform "weixin" and jump type 0, which ends in shareToWx(true).
     */
    private void onFriendClick(View view) {
        //微信好友
        platform = "weixin";
        jumpToPlatform(0);
    }

    /**
     * Each factory only stores its arguments; the context may be null, in which case onViewCreated
     * substitutes getContext().
     */
    public static ShareDialog newInstance(Context context) {
        ShareDialog dialog = new ShareDialog();
        dialog.context = context;
        return dialog;
    }

    public static ShareDialog newInstance(Context context, Bitmap shareBitmap) {
        ShareDialog dialog = new ShareDialog();
        dialog.context = context;
        dialog.shareBitmap = shareBitmap;
        return dialog;
    }

    public static ShareDialog newInstance(Context context, WebShareParam webShareParam) {
        ShareDialog dialog = new ShareDialog();
        dialog.context = context;
        dialog.webShareParam = webShareParam;
        return dialog;
    }

    /**
     * Re-encodes as JPEG until the bytes are at most IMAGE_SIZE or quality reaches 10. The first
     * encode and the first loop pass both use quality 100, then 90, 80 and so on down to 20, so
     * the result can still exceed 32 KB. The input bitmap is recycled, so callers must not draw it
     * afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap) {
        //新建一个字节数组输出流
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        //开始时，质量压缩比为100
        int quality = 100;
        //利用质量压缩的方法，减小bit大小将它存储到输出流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        //循环 如果压缩后的图片仍然大于最大限制，继续压缩
        while (byteArrayOutputStream.toByteArray().length > IMAGE_SIZE) {
            if (quality == 10) {
                break;
            }
            // 清空baos
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality,
                    byteArrayOutputStream);
            //每次都减少10
            quality = quality - 10;
        }

        //回收原图
        bitmap.recycle();

        //复制byteArrayOutputStream到一个字节数组中
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            //关闭byteArrayOutputStream流
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * Crops the top-left square whose side is the shorter edge, draws it on a white canvas and
     * returns it as PNG (PNG ignores the quality value). A 200x120 bitmap gives a 120x120 result.
     * With needRecycle the source is recycled after drawing, and the working square is recycled
     * before returning.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int i;
        int j;
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth();
            j = bmp.getWidth();
        } else {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }

        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);

        localCanvas.drawColor(Color.parseColor("#ffffff"));
        while (true) {
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new
                    Rect(0, 0, i, j), null);
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new
                    ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                    localByteArrayOutputStream);
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                localByteArrayOutputStream.close();
                return arrayOfByte;
            } catch (Exception e) {
                i = bmp.getHeight();
                j = bmp.getHeight();
            }
        }
    }


    /**
     * 创建缩略图
     *
     * @param bitMap
     * @return
     */
    public Bitmap createBitmapThumbnail(Bitmap bitMap) {
        // Stretches to exactly 99x99 without keeping the aspect ratio: a 200x100 image is scaled
        // by 0.495 horizontally and 0.99 vertically. Filtering is on and the source is not
        // recycled here.
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();

        // 设置想要的大小
        int newWidth = 99;
        int newHeight = 99;

        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // 得到新的图片
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        return newBitMap;
    }


    /**
     * 处理图片压缩
     *
     * @param bitmap 原图
     * @return 返回压缩后的图片
     */
    public Bitmap handleImageCompress(Bitmap bitmap) {
        // Measures the JPEG size at quality 100 in whole KB. Integer division makes 32.9 KB count
        // as 32. Above 32 KB it shrinks each side by the square root of the ratio, so the pixel
        // area drops by that ratio. Example: 128 KB gives ratio 4 and root 2, so 1000x800 becomes
        // 500x400. At or below the limit the same bitmap is returned.
        ByteArrayOutputStream streams = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, streams);
        byte[] bytes = streams.toByteArray();
        double imageSize = bytes.length / 1024;//大小
        double IMAGE_SIZE = 32;//设定限定的大小

        // 压缩因子
        double gression = 0;
        if (imageSize > IMAGE_SIZE) {
            // 算出压缩比例
            gression = imageSize / IMAGE_SIZE;
            double width;
            double height;
            // 开根号
            double sqrt = Math.sqrt(gression);
            // 得到新的宽、高
            width = bitmap.getWidth() / sqrt;
            height = bitmap.getHeight() / sqrt;
            bitmap = zoomImage(bitmap, width, height);
        }
        return bitmap;
    }

    /**
     * @param bgimage
     * @param newWidth
     * @param newHeight
     * @return 实现图片按比例缩小
     */
    public Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        float sx = (float) newWidth / width;
        float sy = (float) newHeight / height;
        matrix.postScale(sx, sy);
        // Scales by separate x and y factors, so the aspect ratio is kept only when the caller
        // passes proportional sizes, as handleImageCompress does; the source is left unrecycled.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

    /**
     * Runs from onViewCreated, so the bound views exist. It fills defaults first and then lets a
     * WebShareParam override title, text, link, picType, share list and picture URL; the later
     * assignments win, so this order matters.
     */
    protected void initData() {
        setCanceledOnTouchOutside(true);

        TextUtils.equals(source, INVITE);

        boolean b;
        // The HTML from WebShareParam.getText() replaces the layout title only when it is
        // non-empty.
        if (webShareParam != null) {
            b = !TextUtils.isEmpty(webShareParam.getText());
            if (b) {
                tvShareTitle.setText(Html.fromHtml(webShareParam.getText()));
            }
        }

        appName = App.mContext.getString(com.lihang.R.string.app_name);
        int appId = 1;
        // The share link carries the stored invite code and an app id. In TEST the id stays 1. In
        // OPERATION it is chosen by comparing the localized app name with fixed names, and unknown
        // names map to 1. In any other environment shareUrl stays null unless a WebShareParam
        // supplies one.
        switch (AppConfig.environment) {
            case TEST:
                shareUrl = "http://share-test.example/share/index?invite_code=" + inviteCode + "&id=" + appId;
                break;
            case OPERATION:
                if (TextUtils.equals(appName, "叮叮抓娃娃")) {
                    appId = 1;
                } else if (TextUtils.equals(appName, "多多夹娃娃")) {
                    appId = 3;
                } else if (TextUtils.equals(appName, "快手夹娃娃")) {
                    appId = 4;
                } else if (TextUtils.equals(appName, "小鸡抓娃娃")) {
                    appId = 5;
                } else {
                    appId = 1;
                }
                shareUrl = "https://share.example/share/index?invite_code=" + inviteCode + "&id=" + appId;
                break;
            default:

        }

        // Assigned on every initData, so an icon given through setIcon before the view is created
        // is replaced by the launcher icon.
        iconRes = R.drawable.app_launcher;

        shareText = "又夹到一个娃娃了，来来来膜拜我一下，要不要一起玩啊";

        llWxPengyouquan.setOnClickListener(this::onCircleClick);
        llWxHaoyou.setOnClickListener(this::onFriendClick);

        if (webShareParam != null) {
            appName = webShareParam.getTitle();
            shareText = webShareParam.getContent();
            shareUrl = webShareParam.getLinkurl();
            picType = webShareParam.isPic;
            shareList = webShareParam.getSharelist();
            picUrl = webShareParam.getPicurl();
        }

        // A non-empty list hides both buttons, then the loop passes to showView the button named
        // by each entry: "weixin" for the friend button and "weixin_friend" for the circle button.
        // Other names add nothing, and duplicates reach the same button again.
        if (shareList != null && !shareList.isEmpty()) {
            llWxPengyouquan.setVisibility(View.GONE);
            llWxHaoyou.setVisibility(View.GONE);
        }

        if (shareList != null) {
            for (String share : shareList) {
                if (share.equals("weixin")) {
                    showView(llWxHaoyou);
                } else if (share.equals("qq")) {

                } else if (share.equals("weixin_friend")) {
                    showView(llWxPengyouquan);
                } else if (share.equals("sina")) {

                } else if (share.equals("qzone")) {

                } else if (share.equals("sms")) {

                } else if (share.equals("face")) {

                }
            }
        }

    }


    /**
     * Bound only to the close button. It always dismisses, and when the WebShareParam asks for it
     * also posts EVENT_WEB_CLOSE on the default EventBus.
     */
    @OnClick({R.id.nw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nw:
                break;
        }
        dismiss();
        if (view.getId() == R.id.nw) {
            if (webShareParam != null && webShareParam.isCloseWeb()) {
                EventBus.getDefault().post(MyConstants.EVENT_WEB_CLOSE);
            }
        }
    }

    /**
     * Uses the state-loss-tolerant dismiss because it runs after control passes to another app,
     * when the host may already have saved its state.
     */
    private void dismissSafely() {
        dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.el;
    }

    /**
     * 跳转到对应平台
     *
     * @param type
     */
    private void jumpToPlatform(final int type) {
        BaseActivity mainActivity = (BaseActivity) getActivity();
        APPUtils.beforeJumpToOtherApp(mainActivity, resultCode -> onJumpResult(type, resultCode));
    }

    /**
     * Only result code 2 triggers a share: type 0 goes to the friend target and type 1 to the
     * circle target. Any other code or type does nothing, and the dialog stays open because
     * dismissal happens in shareToWx.
     */
    private void onJumpResult(int type, int resultCode) {
        switch (resultCode) {
            case 2:
                switch (type) {
                    case 0:
                        //微信好友
                        shareToWx(true);
                        break;
                    case 1:
                        shareToWx(false);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the SMS composer with no recipient and the message prefilled through the "sms_body"
     * extra; the dialog must be attached so that getContext() returns a context.
     */
    private void sendSms(String message) {
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", message);
        getContext().startActivity(intent);
    }

    private int iconRes;
    private String shareText;
    private String appName;
    private String shareUrl;

    /**
     * isWx true is the friend target; false is the circle target, which gets flag 1. The link
     * branch sets title, text, site URL and an optional video URL, and takes the thumbnail from
     * customIcon, else WebShareParam.btp, else the icon resource. The picture branch goes through
     * buildShareParams and shareWithParams.
     */
    private void shareToWx(boolean isWx) {
        if (shouldShareWithoutBitmap()) {//分享字符串
            ShareParams shareParams = new ShareParams();
            shareParams.shareType = "wx";
            shareParams.setTitle(appName);
            shareParams.setText(shareText);
            shareParams.setSiteUrl(shareUrl);
            if(webShareParam!=null){
                shareParams.setVideoUrl(webShareParam.videoUrl);
            }
            if (!isWx) {
                shareParams.setFlag(1);
            }

            Bitmap launcher = BitmapFactory.decodeResource(context.getResources(), iconRes);
            Bitmap cover = webShareParam != null ? webShareParam.btp : null;
            Bitmap thumb;
            if (cover != null) {
                thumb = cover;
            } else {
                thumb = launcher;
            }

            Bitmap customIcon = this.customIcon;
            if (customIcon != null) {
                thumb = customIcon;
            }

            // Shrinks the chosen image to 99x99, then encodes a square PNG; passing true recycles
            // the bitmap handed to bmpToByteArray.
            thumb = createBitmapThumbnail(thumb);
            byte[] bytes = bmpToByteArray(thumb, true);
            shareParams.setImageData(bytes);

            ComposeManager.share(context, shareParams);
        } else {
            ShareParams shareParams = buildShareParams();
            shareParams.shareType = "wx";
            // Without a WebShareParam the share list is null, so buildShareParams returns empty
            // params and the prepared bitmap is attached here.
            if (webShareParam == null) {
                if (shareBitmap != null) {
                    shareParams.bitmap = shareBitmap;
                }
            }
            shareWithParams(shareParams, isWx);
        }

        // Posted to the container's message queue so the dismissal runs after the current click
        // handling finishes.
        llContainer.post(() -> dismissSafely());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to the dialog's own context when the factory was given null.
        if (context == null) {
            context = getContext();
        }
        initData();
    }

    public Bitmap getShareBmp() {
        return shareBitmap;
    }

    /**
     * The fluent setters must be called before a button is clicked, because shareToWx reads these
     * fields at click time.
     */
    public ShareDialog setBmp(Bitmap bmp) {
        shareBitmap = bmp;
        return this;
    }

    private Bitmap customIcon;

    public ShareDialog setCustomIcon(Bitmap bitmap) {
        customIcon = bitmap;
        return this;
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }
}
