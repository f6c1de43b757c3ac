/*
 * Shows a notice that a coupon is about to expire, listing its name, extra value, end date and,
 * for recharge coupons, the minimum top-up. Only coupons of type "express" or "charge" are shown;
 * any other type, or an exception while reading it, dismisses the dialog at once. The confirm view
 * opens the coupon page in the mini program and closes the dialog.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.bean.ExpireCoupon;
import com.ruibin.szqq.R;
import com.dorsavik.minisdk.MiniManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 优惠券即将到期弹窗
 */
public class CouponDialog extends ExposedDialogFragment {

    /**
     * Set directly by newInstance rather than stored in the arguments; if the fragment is
     * recreated it stays null, getType then throws inside the try and the dialog dismisses itself.
     */
    private ExpireCoupon coupon;

    public static CouponDialog newInstance(ExpireCoupon coupen) {
        Bundle args = new Bundle();
        CouponDialog fragment = new CouponDialog();
        fragment.setArguments(args);
        fragment.coupon = coupen;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.hd);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The empty branch lets the two supported types continue past the try block.
            if ("express".equals(coupon.getType()) || "charge".equals(coupon.getType())) {

            } else {
                this.dismiss();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.dismiss();
            return;
        }

        TextView extra = view.findViewById(R.id.a7c);
        TextView end = view.findViewById(R.id.aat);
        TextView message = view.findViewById(com.lihang.R.id.message);
        TextView title = view.findViewById(com.lihang.R.id.title);
        title.setText(coupon.getName() + "即将到期");
        extra.setText(String.valueOf(coupon.getExtra()));
        SimpleDateFormat dateFormat = new SimpleDateFormat("使用期限：yyyy年M月d日");
        // getEnd is in seconds; multiplying by 1000L turns it into milliseconds as a long, e.g.
        // 100 becomes 100000.
        String dateString = dateFormat.format(new Date(coupon.getEnd() * 1000L));
        end.setText(dateString);
        // The condition is in hundredths of a yuan: 5000 gives 50.0, shown as "充值满50.00元使用".
        float condition = coupon.getCondition() / 100.0F;
        if ("charge".equals(coupon.getType())) {
            message.setText(String.format("充值满%.2f元使用", condition));
        } else {// 快递类优惠券不显示满多少可用
            message.setVisibility(View.INVISIBLE);
        }
        view.findViewById(R.id.wc).setOnClickListener(v -> openCouponPage(v));
    }

    private void openCouponPage(View v) {
        // Opens the coupon page inside the mini program, then closes this dialog even if state was
        // already saved.
        MiniManager.getInstance().openUniToPath("pages/loading/index?path=coupon");
        this.dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.di, container, false);
    }

}
