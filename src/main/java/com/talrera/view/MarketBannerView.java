/*
 * Banner carousel built on a looping pager: the constructor inflates the layout into this view,
 * binds the pager and indicator fields, and wires adapter, pager and indicator together. fillData
 * hands a list to the adapter, and start and stop toggle the pager's looping playback. Each page
 * loads its picture and, on click, either opens a payment dialog when the item carries purchase
 * data or hands the item's url to APPUtils.dealUrl; clickPurchase records which branch ran last.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.bean.other.MarketBannerInfo;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.PayChargeDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.weiget.LoopAdapter;
import com.ruibin.szqq.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MarketBannerView extends FrameLayout{

    @BindView(R.id.adb)
    LoopViewPager viewpager;

    @BindView(R.id.mm)
    MagicIndicator indicator;

    /**
     * Created in initViews; fillData and every page bind go through it.
     */
    private MyAdapter adapter;

    private Context context;

    /**
     * Set on every banner click: true for the payment branch, false for the url branch.
     */
    private boolean clickPurchase;

    public MarketBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MarketBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing this as root attaches the inflated layout to this FrameLayout, so the bind below
        // finds the pager and indicator inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.l0, this);
        // Must run before the pager and indicator fields are touched on the next lines, or they
        // are still null.
        ButterKnife.bind(this, view);
        adapter = new MyAdapter(context);
        viewpager.setAdapter(adapter);
        // The adapter receives the pager first, the indicator then takes the adapter's navigator,
        // and finally the pager is bound to that indicator.
        adapter.setViewPager(viewpager);
        indicator.setNavigator(adapter.getIndicator());
        viewpager.bindIndicator(indicator);
    }

    public void fillData(List<MarketBannerInfo.MarketBannerInnerInfo> data) {
        adapter.setDataAndNotify(data);
    }

    public boolean isClickPurchase() {
        return clickPurchase;
    }

    public void setClickPurchase(boolean clickPurchase) {
        this.clickPurchase = clickPurchase;
    }

    public void start() {
        viewpager.play();
    }

    public void stop() {
        viewpager.stop();
    }

    private class MyAdapter extends LoopAdapter<MarketBannerInfo.MarketBannerInnerInfo> {

        public MyAdapter(Context ctx) {
            super(ctx);
        }

        private void handleItemClick(MarketBannerInfo.MarketBannerInnerInfo itemInfo, View view) {
            // A non-null purchaseFavor selects the payment dialog; anything else is treated as a
            // link.
            if (itemInfo.purchaseFavor != null) {
                clickPurchase = true;
                PayChargeDialog dialog = PayChargeDialog.newInstance(new PayChargeDialog.PayDialogData(0,
                        APPUtils.subZeroAndDot(itemInfo.purchaseFavor.rmb), itemInfo.purchaseFavor.productId, 0L, null, null, null));
                // Pay type 2 is chosen only when Account.payWx() is true and firstPopFoldWechat is
                // 0, otherwise 1; the value is written back onto the item.
                if (Account.payWx() && App.myAccount.data.switchData.firstPopFoldWechat == 0) {
                    itemInfo.purchaseFavor.defaultPayType = 2;//2 : wechat 1 : zfb
                } else {
                    itemInfo.purchaseFavor.defaultPayType = 1;//2 : wechat 1 : zfb
                }
                dialog.setDefaultPayType(itemInfo.purchaseFavor.defaultPayType);
                dialog.setZfbAward(itemInfo.purchaseFavor.zfbAward);
                // The context is cast to BaseActivity, so this view must be created with such an
                // activity or the click throws ClassCastException.
                dialog.showAllowingLoss(((BaseActivity) context).getSupportFragmentManager(), "");
            } else {
                clickPurchase = false;
                APPUtils.dealUrl(context, itemInfo.url);
            }
        }

        @Override
        protected void bindView(View v, int pos) {
            MarketBannerInfo.MarketBannerInnerInfo itemInfo = getItem(pos);
            // A null item leaves the page with no image and no click listener.
            if (itemInfo == null) {
                return;
            }
            ImageView imageView = v.findViewById(R.id.pi);

            ImageUtil.loadInto(context, itemInfo.pic, imageView);

            // The listener captures the item bound at this position, so a click acts on that item.
            v.setOnClickListener(view -> {
                handleItemClick(itemInfo, view);
            });
        }
    }
}
