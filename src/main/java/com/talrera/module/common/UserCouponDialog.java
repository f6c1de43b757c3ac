/*
 * Shows a coupon's name, coin bonus, rule text and expiry time, and opens the coupon page of the
 * mini program when its button is tapped. The views are filled by UserCouponDialog_ViewBinding.
 * The coupon is held only in a field set by newInstance.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.UserCouponIq;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.ruibin.szqq.R;
import com.dorsavik.minisdk.MiniManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserCouponDialog extends CompatDialog {

    @BindView(R.id.aaz)
    TextView tvTitle;          // 标题
    @BindView(R.id.aak)
    TextView tvSpContent;          // 包
    @BindView(R.id.a73)
    TextView tvCoin;               // 送么币
    @BindView(R.id.a7f)
    TextView tvCouponRule;         // 使用描述
    @BindView(R.id.a7k)
    TextView tvDeadTime;           // 过期时间

    private UserCouponIq coupon;

    public static UserCouponDialog newInstance(UserCouponIq item) {
        Bundle bundle = new Bundle();
        UserCouponDialog fragment = new UserCouponDialog();
        fragment.setArguments(bundle);
        // The coupon is not put in the bundle, so a recreated instance has null here and closes
        // itself in onViewCreated.
        fragment.coupon = item;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.hd);
    }

    /**
     * Opens the coupon path through MiniManager, then closes the dialog.
     */
    @OnClick(R.id.a96)
    public void onViewClicked() {
        MiniManager.getInstance().openUniToPath("pages/loading/index?path=coupon");
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (coupon == null) {
            dismissAllowingStateLoss();
            return;
        }

        if(!TextUtils.isEmpty(coupon.coupon_name)){
            tvSpContent.setText(coupon.coupon_name);
        }

        tvCoin.setText(coupon.coupon_extra);

        //  单次充值满10元送25金币
        tvCouponRule.setText(String.format("单次充值满%s元送%s金币", APPUtils.subZeroAndDot(coupon.coupon_condition / 100f + ""), coupon.coupon_extra));

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // coupon_end is in seconds; multiplying by 1000L does the math in long, so a value like
        // 2,000,000,000 does not overflow int. The format uses the device's default time zone.
        String time = sf.format(new Date(coupon.coupon_end * 1000L));

        tvDeadTime.setText(time + "前有效");
    }
}
