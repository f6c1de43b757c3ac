/*
 * Dialog that shows an HTML description, loading the images inside it over the network.
 * onViewCreated caps the scroll area's height and parses describe with an ImageGetter. The
 * ImageGetter returns an empty UrlDrawable at once and fills it when the bitmap arrives. The close
 * button dismisses the dialog.
 */
package com.talrera.module.wwj;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.util.UrlDrawable;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

public class LivePlayShowDialog extends CompatDialog {

    /**
     * Set by newInstance; when null or empty, the text view keeps what the layout defines.
     */
    private String describe;

    public static LivePlayShowDialog newInstance(String describe) {
        Bundle args = new Bundle();
        LivePlayShowDialog fragment = new LivePlayShowDialog();
        fragment.setArguments(args);
        fragment.describe = describe;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.e2;
    }

    @BindView(R.id.a78)
    TextView tvContent;
    @BindView(R.id.zl)
    NestedScrollView scroll;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.iu);
    }

    @OnClick(R.id.g8)
    public void onViewClicked(View view) {
        // Only the close button is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.g8:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scroll.getLayoutParams();
        // Caps the scroll view at 78.5% of App.screen_height, e.g. 1570 px on a 2000 px screen;
        // taller content scrolls inside it.
        params.matchConstraintMaxHeight = (int) (App.screen_height * 0.785f);
        if (!TextUtils.isEmpty(describe)) {
            Html.ImageGetter imgGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // Returned at once so Html.fromHtml can lay out the text; its bounds start
                    // empty and are set only on success.
                    UrlDrawable urlDrawable = new UrlDrawable();
                    ImageUtil.loadOnlyForHtmlSupport(getContext(), source, new ImageUtil.DownOnlyListener() {
                        @Override
                        public void success(Bitmap bitmap) {
                            BitmapDrawable drawable = new BitmapDrawable(App.mContext.getResources(), bitmap);
                            drawable.setBounds(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                            // The holder takes the loaded drawable's intrinsic size, so the space
                            // kept for the image grows from nothing to that size.
                            urlDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            urlDrawable.setDrawable(drawable);
                            // Setting the text again lays it out anew so the loaded image shows up;
                            // a failed load leaves the empty holder.
                            tvContent.setText(tvContent.getText());
                        }

                        @Override
                        public void failed() {

                        }
                    });
                    return urlDrawable;
                }
            };
            tvContent.setText(Html.fromHtml(describe, imgGetter, null));
        }
    }
}
