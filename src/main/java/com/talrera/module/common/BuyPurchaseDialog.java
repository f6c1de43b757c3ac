/*
 * Shows a purchase popup for one ActInfo offer, with Alipay and WeChat pay buttons and a "more
 * payment methods" link. onViewCreated reads the offer from the arguments and takes the initial
 * fold state from the account's switch data. It then lays out the buttons through refreshPayViews
 * and loadPayImages, both of which need actInfo already set. Tapping a pay button builds a
 * PayReqV2 for the offer's amountPriceId and passes it to ComposeManager.payV2. A successful
 * payment clears App.buyList, posts event 2049 on the default EventBus and dismisses the dialog,
 * while tapping the link only unfolds the WeChat option.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.ActInfo;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;

public class BuyPurchaseDialog extends ExposedDialogFragment {


    @BindView(R.id.ac5)
    ImageView vBg;
    @BindView(R.id.g8)
    ImageButton close;
    @BindView(R.id.ae3)
    ImageView zfb;//支付宝
    @BindView(R.id.adz)
    ImageView wx;//微信
    @BindView(R.id.acf)
    TextView vMore;//更多充值方式

    @BindView(R.id.a1j)
    Space spaceAli;//支付宝的space

    @BindView(R.id.a_o)
    TextView tvRecomend;//推荐
    @BindView(R.id.ox)
    ImageView ivJiao;//角标
    @BindView(R.id.pw)
    ImageView ivReduce;
    private ActInfo actInfo;

    /**
     * Pay type sent in PayReqV2; it stays -1 until a pay button is clicked, then onViewClicked
     * sets it to 0 or 1.
     */
    private int selectedPayType = -1;
    /**
     * Read by refreshPayViews, where 1 hides the WeChat button behind vMore and any other value
     * shows it; onViewCreated overwrites the default from account switch data.
     */
    private int popFoldState = 0;//0――展开，1――收起

    /**
     * The offer travels in the fragment arguments under "info", and onViewCreated reads it back
     * from there.
     */
    public static BuyPurchaseDialog newInstance(ActInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        BuyPurchaseDialog fragment = new BuyPurchaseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, com.ruibin.szqq.R.style.hd);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.ruibin.szqq.R.layout.bg, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.ae3, R.id.adz, R.id.acf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The Alipay button starts at type 1 and drops to 0 only when Account.isAtLeast(Zfb)
            // holds, so both buttons can send the same type.
            case R.id.ae3:
                selectedPayType = 1;
                if (Account.isAtLeast(Account.PayType.Zfb)) selectedPayType = 0;
                LogService.writeLog(getContext(), "在首页弹窗进行购买--支付宝支付");
                break;
            case R.id.adz:
                selectedPayType = 1;
                LogService.writeLog(getContext(), "在首页弹窗进行购买--微信支付");
                break;
            // The link starts no payment: it forces the unfolded state 0 and re-lays out the
            // buttons, which in the All plus payWx case hides vMore and shows WeChat.
            case R.id.acf:
                popFoldState = 0;
                refreshPayViews();
                break;
        }

        // Only the two pay buttons reach payment, and selectedPayType has just been set above for
        // either of them.
        if (view.getId() == R.id.ae3 || view.getId() == R.id.adz) {
            PayReqV2 req = new PayReqV2(actInfo.amountPriceId, "0", selectedPayType);
            ComposeManager.payV2(getActivity(), req, new PayAdapter() {
                @Override
                public void onPayDone(boolean isSuccess, @Nullable String whichAct, @Nullable QueryOrderResp resp) {
                    super.onPayDone(isSuccess, whichAct, resp);
                    // A failed payment leaves the dialog open and the purchase list untouched.
                    if (isSuccess) {
                        App.buyList.clear();//置空
                        EventBus.getDefault().post(MsgEvent.obtain(2049));
                        // dismissAllowingStateLoss does not throw if the host has already saved
                        // its state when the pay callback arrives.
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before refreshPayViews and loadPayImages, which both dereference actInfo.
        actInfo = (ActInfo) getArguments().getSerializable("info");
        // Replaces the default 0 before the first refreshPayViews call reads it.
        popFoldState = App.myAccount.data.switchData.firstPopFoldWechat;
        ImageUtil.loadImg(vBg, actInfo.getImage());
        setCanceledOnTouchOutside(false);
        close.setOnClickListener(v -> dismiss());
        refreshPayViews();
        loadPayImages();
        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());
    }

    //加载支付方式图片
    private void loadPayImages() {
        if (Account.getPayType() == Account.PayType.All) {
            if (!TextUtils.isEmpty(actInfo.smallImageWeiXin)) {
                ImageUtil.loadInto(this, actInfo.smallImageWeiXin, wx);
            }
            if (!TextUtils.isEmpty(actInfo.smallImageAli)) {
                ImageUtil.loadInto(this, actInfo.smallImageAli, zfb);
            }
        } else {
            if (!TextUtils.isEmpty(actInfo.aliImage)) {
                ImageUtil.loadInto(this, actInfo.aliImage, zfb);
            } else {
                zfb.setImageResource(R.drawable.kn);
            }
        }
    }


    /**
     * Hides the WeChat button, and also the recommendation tag and corner badge when zfbAward is
     * 0.
     */
    private void updateAwardViews() {
        hideView(wx);
        if (actInfo.zfbAward == 0) {
            hideView(tvRecomend, ivJiao);
        }
    }

    private void refreshPayViews() {
        // For example, zfbAward 5 sets the tag to "加送5币"; with 0 the text is left as laid out and
        // updateAwardViews may hide it.
        if (actInfo.zfbAward > 0) {
            tvRecomend.setText(String.format("加送%d币", actInfo.zfbAward));
        }

        Account.PayType payType = Account.getPayType();
        // PayType All shows WeChat folded or unfolded per popFoldState when Account.payWx() holds;
        // Zfb and Wx go through updateAwardViews, Wx also hiding the tag and badge; any other type
        // hides both pay buttons and the tag.
        if (payType == Account.PayType.All) {
            //判断是否显示微信支付
            if (Account.payWx()) {
                if (popFoldState == 0x01) {
                    hideView(wx);
                    showView(vMore);
                } else {
                    hideView(vMore);
                    showView(wx);
                }
            } else {
                updateAwardViews();
            }
        } else if (payType == Account.PayType.Zfb) {
            updateAwardViews();
        } else if (payType == Account.PayType.Wx) {
            hideView(tvRecomend, ivJiao);
            updateAwardViews();
        } else {
            hideView(zfb, wx, tvRecomend, ivJiao);
        }


    }
}
