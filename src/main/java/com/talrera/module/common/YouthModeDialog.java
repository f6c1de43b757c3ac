/*
 * Offers to switch youth mode on or off. The text depends on Account.isYouthOpen, and the mode
 * button opens the teenMode page of the mini program once it has loaded. The mode button shows a
 * loading indicator and checks the load asynchronously, then closes the dialog from the callback.
 * The close button simply dismisses.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.util.ToastUtil;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.ruibin.szqq.R;
import com.dorsavik.minisdk.MiniManager;
import com.dorsavik.minisdk.MiniUtils;

public class YouthModeDialog extends CompatDialog {

    @BindView(R.id.aaz)
    TextView tvTitle;      // 标题
    @BindView(R.id.a78)
    TextView tvContent;    // 文案
    @BindView(R.id.a9a)
    TextView tvMode;       // 开启关闭未成年模式

    public static YouthModeDialog newInstance() {
        Bundle bundle = new Bundle();
        YouthModeDialog fragment = new YouthModeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.ev;
    }

    @OnClick({R.id.a9a, R.id.aao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.a9a:
                // Shown before the asynchronous check and hidden in its callback on either
                // outcome.
                showLoadingProgress();
                MiniUtils.checkMiniLoad(new MiniUtils.OnMiniLoadListener() {
                    @Override
                    public void onLoadStatus(boolean loadFinish) {
                        dismissLoadingProgress();
                        // If the mini program has not finished loading, a toast is shown instead
                        // of opening the page.
                        if(loadFinish) {
                            MiniManager.getInstance().openUniToPath("pages/loading/index?path=teenMode");
                        }else {
                            ToastUtil.show(getString(R.string.oz));
                        }
                        // Closing happens inside the callback, not at the break, so the dialog
                        // stays with the loading indicator until the check answers.
                        dismissAllowingStateLoss();
                    }
                });

                break;
            case R.id.aao:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.gx);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the mode is on, the title and the button are formatted with the open and close
        // words; otherwise only the content changes, filled with the app name from com.lihang.R,
        // and the title and button keep the layout's text.
        if(Account.isYouthOpen()){
            tvTitle.setText(App.mContext.getString(R.string.v0,"开启"));
            tvContent.setText(App.mContext.getString(R.string.uz));
            tvMode.setText(App.mContext.getString(R.string.ux,"关闭"));
        }else {
            tvContent.setText(App.mContext.getString(R.string.uy, App.mContext.getString(com.lihang.R.string.app_name)));
        }
    }
}
