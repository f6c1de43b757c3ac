/*
 * Shows a series of guide images in a dialog, one page at a time, and moves to the next page on
 * each tap of the image. onViewCreated picks the small or big guide list from the entity according
 * to the current screen type and sets the image's aspect ratio to match. It then decodes every
 * image on a disk thread and shows the first one on the main thread. The bitmaps list is filled by
 * that background thread and read by the click handler. A tap past the last page posts the
 * guide-finish event and closes the dialog.
 */
package com.talrera.module.wwj;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.PlayTypeEntity;
import com.talrera.compose.util.AppExecutors;
import com.talrera.constant.MyConstants;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.base.MyContext;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏说明弹窗
 */

public class PlayRoomGuideDialog extends CompatDialog {
    @BindView(R.id.mi)
    ImageView img;
    /**
     * Set directly by newInstance rather than stored in the argument bundle, so it is null after
     * the framework recreates the dialog, and onViewCreated then dismisses at once.
     */
    private PlayTypeEntity playType;
    /**
     * Index of the page on screen; it starts at 0 because the loader shows bitmaps[0] first.
     */
    private int pageIndex = 0;
    /**
     * Filled in name order by the disk thread, skipping images that fail to load, so it can hold
     * fewer entries than there are names.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    public static PlayRoomGuideDialog newInstance(PlayTypeEntity info) {
        Bundle bundle = new Bundle();
        PlayRoomGuideDialog fragment = new PlayRoomGuideDialog();
        fragment.setArguments(bundle);
        fragment.playType = info;
        return fragment;
    }

    @OnClick(R.id.mi)
    public void onClick() {
        // Example with two bitmaps: the first tap moves to index 1 and shows it, and the second
        // makes the index 2, which is at least the size, so the guide finishes. If nothing has
        // loaded yet, the size is 0 and the first tap finishes.
        pageIndex++;
        if(pageIndex>=bitmaps.size()){
            EventBus.getDefault().post(MyConstants.EVENT_ZHIBOJIAN_GUIDE_FINISH);
            dismissAllowingStateLoss();
        }else if(pageIndex<bitmaps.size()){
            img.setImageBitmap(bitmaps.get(pageIndex));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.eb;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gx);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guide list is a comma-separated string chosen by the current screen type;
        // "a.jpg,b.jpg" yields two pages. split never returns null, so only a missing entity or an
        // empty first entry aborts.
        if (playType == null) {
            dismissAllowingStateLoss();
            return;
        }
        String[] imgs = MyContext.gameState.screenType == GameState.ScreenType.SMALL ? playType.smallGuideImg.split(",") : playType.bigGuideImg.split(",");
        if (imgs == null || TextUtils.isEmpty(imgs[0])) {
            dismissAllowingStateLoss();
            return;
        }
        // ConstraintLayout reads dimensionRatio as width:height, so the image keeps the
        // proportions chosen for each screen type.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) img.getLayoutParams();
        if (MyContext.gameState.screenType == GameState.ScreenType.SMALL) {
            params.dimensionRatio = "750:1334";
        } else {
            params.dimensionRatio = "1125:2436";
        }
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Loads synchronously on the disk thread, one image at a time, so the main thread
                // only receives the finished list.
                for (int i = 0; i < imgs.length; i++) {
                    Bitmap bitmap = ImageUtil.loadOnlySync(getContext(), imgs[i]);
                    if (bitmap != null) bitmaps.add(bitmap);
                }
                AppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // If every image failed to load, the view stays empty until a tap ends the
                        // guide.
                        if (!bitmaps.isEmpty()) {
                            img.setImageBitmap(bitmaps.get(0));
                        }
                    }
                });
            }
        });

    }
}
