/*
 * Shows a series of guide images one tap at a time and then closes. initData stores false under
 * the user id plus "is_show_guide", picks two drawables depending on App.isFullScreenPhone, and
 * shows the first. Each tap advances guideIndex; a tap on the last image finishes instead. Only
 * one decoded Bitmap is held: showGuideImage recycles the previous one before decoding the next,
 * and onDestroy recycles the last.
 */
package com.talrera.module.wwj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

public class WawaRoomGuideActivity extends BaseActivity {

    public static final int WAWA_GUIDE = 2;
    @BindView(R.id.om)
    ImageView ivGuide;
    int guideIndex = 0;
    private Bitmap guideBitmap;
    private int[] guideImages;

    @Override
    protected int getContentView() {
        return R.layout.b8;
    }

    private void onGuideClick(View view) {
        // With two images, a tap at index 0 moves to 1, and a tap at index 1 (not below length - 1
        // = 1) finishes.
        if (guideIndex >= guideImages.length - 1) {
            finish();
            return;
        }
        guideIndex++;
        showGuideImage(guideImages[guideIndex]);
    }

    private void showGuideImage(int resId) {

        // The previous bitmap is recycled before the new one replaces it.
        if (guideBitmap != null && !guideBitmap.isRecycled()) {
            guideBitmap.recycle();
        }
        guideBitmap = ImageUtil.readBitMap(this, resId);
        ivGuide.setImageBitmap(guideBitmap);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WawaRoomGuideActivity.class));
    }

    @Override
    protected void initData() {
        //设置标识位
        MMKV.defaultMMKV().encode(App.myAccount.data.userId + "is_show_guide", false);
        if (App.isFullScreenPhone) {
            guideImages = new int[]{R.drawable.p5, R.drawable.p7};
        } else {
            guideImages = new int[]{R.drawable.p4, R.drawable.p6};
        }
        showGuideImage(guideImages[0]);
        ivGuide.setOnClickListener(view -> onGuideClick(view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (guideBitmap != null && !guideBitmap.isRecycled()) {
            guideBitmap.recycle();
            guideBitmap = null;
        }
    }

    @Override
    protected void onStart() {
        Window window = getWindow();
        // The translucent navigation flag is added before super.onStart runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onStart();
    }

    @Override
    protected int getStatusColor() {
        return Color.TRANSPARENT;
    }
}
