/*
 * Shows a one-time registration gift dialog built from a RegisterPackage that newInstance stores
 * in a field. onViewCreated fills the coin text and image from that package and reports a view
 * event. A tap on the image reports a click event, opens the live room for the package's doll and
 * room when both ids are set, and then closes the dialog.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.RegisterPackage;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.module.wwj.WaWaLiveRoomActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

public class UserRegisterGiftDialog extends ExposedDialogFragment {

    private RegisterPackage registerPackage;

    @BindView(R.id.a73)
    TextView tvCoin;          // 送么币数量

    @BindView(R.id.ci)
    ImageView base;          // 包

    /**
     * The package is held only in a field, not in the arguments bundle, so the bundle set here
     * stays empty and the package lives only as long as this instance.
     */
    public static UserRegisterGiftDialog newInstance(RegisterPackage registerGift) {
        Bundle bundle = new Bundle();
        UserRegisterGiftDialog fragment = new UserRegisterGiftDialog();
        fragment.setArguments(bundle);
        fragment.registerPackage = registerGift;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run here, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.gx);
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.es, container, false);
        // Binding fills tvCoin and base and wires onViewClicked; the views stay null until this
        // runs.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick({R.id.ci})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ci:

                // The click is reported before the id check, so every tap counts, even one that
                // opens no room.
                APPUtils.reportEvent("home_register_button");

                // Both ids must be non-empty. For example, roomId "12" with an empty dollId skips
                // the room but still closes the dialog.
                if(!TextUtils.isEmpty(registerPackage.dollId) && !TextUtils.isEmpty(registerPackage.roomId)) {
                    WaWaListInfo info = new WaWaListInfo();
                    info.setRoomId(registerPackage.roomId);
                    info.setDollId(Integer.parseInt(registerPackage.dollId));
                    info.fromType = 1;
                    WaWaLiveRoomActivity.start(getActivity(), info);
                }

                // dismissAllowingStateLoss closes the dialog even after state is saved, where
                // dismiss would throw.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // registerPackage is set only by newInstance; a dialog the system recreates closes itself.
        if (registerPackage == null) {
            dismissAllowingStateLoss();
            return;
        }
        // With an empty URL, base keeps the image set by the layout.
        if(!TextUtils.isEmpty(registerPackage.coinPic)) {
            ImageUtil.loadImg(base, registerPackage.coinPic);
        }

        tvCoin.setText(registerPackage.coin);

        APPUtils.reportEvent("home_register");
    }
}
