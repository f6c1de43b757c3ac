package com.talrera.module.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.module.app.App;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

public class BanDialog extends ExposedDialogFragment {

    private String name;

    /**
     * name is kept on the instance, not in the bundle.
     */
    public static BanDialog newInstance(String name) {
        Bundle bundle = new Bundle();
        BanDialog fragment = new BanDialog();
        fragment.setArguments(bundle);
        fragment.setName(name);
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.remove("save_my_account_data");
        LogService.writeLog(App.mContext, "BanDialog(封号提示弹窗) onCancel disconnect");
        App.cleanBeforeKick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.hd);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.d8, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the root's click handler, so tapping the root runs no action.
        view.setOnClickListener(null);
        TextView tvMsg = view.findViewById(com.lihang.R.id.message);
        // The message resource is formatted with the app name first and the banned name second.
        String msg = getString(R.string.l6, getString(com.lihang.R.string.app_name), name);
        tvMsg.setText(msg);
        View kefuBtn = view.findViewById(R.id.wc);
        kefuBtn.setOnClickListener(this::onKefuClick);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Back is consumed and dismisses the dialog directly. The dialog's own cancel path is
        // skipped, so onCancel's cleanup does not run on back.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK: {
                        dismissAllowingStateLoss();
                        return true;
                    }
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void onKefuClick(View v) {
        APPUtils.dealUrl(getContext(), "app://kefuPage");
    }

    public void setName(String name) {
        this.name = name;
    }
}
