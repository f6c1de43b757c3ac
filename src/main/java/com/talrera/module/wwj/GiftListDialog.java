/*
 * Dialog that loads the doll list of one mix doll entry and lets the user pick one as the prize
 * for a catch. onViewCreated requests the details for mixDollId, posts the returned data on the
 * EventBus and fills the RecyclerView with one row per doll. Tapping a row opens GiftDetailDialog.
 * The choose button is hidden in show mode or when stock is zero or less; pressing it asks for
 * confirmation, then sends catchId with the doll id. A code of 200 posts EVENT_SELECT_FINISH and
 * closes the dialog. Closing outside show mode first shows a reminder, and its button closes the
 * dialog.
 */
package com.talrera.module.wwj;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.BaseBean;
import com.talrera.bean.other.MixDollDetail;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.net.DollService;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftListDialog extends CompatDialog {
    private String mixDollId;
    /**
     * True when the list is only for viewing: the choose buttons stay hidden and the close icon
     * dismisses at once.
     */
    private boolean showMode;
    private String catchId;
    @BindView(R.id.dx)
    TextView catchdoll;
    @BindView(R.id.xj)
    TextView redeemableforpoints;
    @BindView(R.id.xi)
    RecyclerView recylerview;
    @BindView(R.id.nw)
    ImageView ivClose;

    /**
     * The values are assigned straight to fields; the arguments Bundle carries none of them.
     */
    public static GiftListDialog newInstance(String mixdollid, boolean isShowMode, String catchId) {
        Bundle args = new Bundle();
        GiftListDialog fragment = new GiftListDialog();
        fragment.setArguments(args);
        fragment.mixDollId = mixdollid;
        fragment.showMode = isShowMode;
        fragment.catchId = catchId;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.g0;
    }

    @OnClick(R.id.nw)
    public void onClick() {
        if (showMode) {
            dismissAllowingStateLoss();
        } else {
            // The reminder's single button calls closeDialog, which dismisses this dialog; the
            // cast assumes the context is a BaseActivity.
            MessageDialog.newCleanIns()
                    .setTitle("还没选好，在过期时间内可以在我的娃娃去继续选款").singleButton().setButton("", "我知道了")
                    .setOnClickListener(this::closeDialog)
                    .showAllowingLoss(((BaseActivity) getContext()).getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.iu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Retrofit's enqueue returns before the response arrives, so the layout manager set at the
        // end of this method is in place when the adapter is attached.
        App.retrofit.create(DollService.class).getMixDollDetails(mixDollId).enqueue(new Tcallback<BaseEntity<MixDollDetail.Data>>() {
            @Override
            public void onCallback(BaseEntity<MixDollDetail.Data> itemBean, int code) {
                // Only a positive code is handled; otherwise nothing is shown and the list stays
                // empty.
                if (code > 0) {
                    // Posts the whole data object, so subscribers registered for that type receive
                    // it before the list is built.
                    EventBus.getDefault().post(itemBean.data);
                    recylerview.setAdapter(new BaseQuickAdapter<MixDollDetail.Data.Dolls, BaseViewHolder>(R.layout.g1, itemBean.data.list) {

                        @Override
                        protected void convert(BaseViewHolder helper, MixDollDetail.Data.Dolls item) {
                            ImageUtil.loadImg((ImageView) helper.getView(R.id.c6), item.icon);
                            helper.setText(R.id.uw, item.name);
                            // Rows with stock zero or below show R.id.p0 and, further down, lose
                            // the choose button.
                            helper.setVisible(R.id.p0, item.stock <= 0);
                            helper.setText(R.id.wk, String.format("价格 %s币／抓", item.price));
                            // Opens the details for this doll on top of this dialog, through the
                            // child fragment manager.
                            helper.itemView.setOnClickListener(v -> {
                                GiftDetailDialog.newInstance("" + item.dollId, item.name).showAllowingLoss(getChildFragmentManager(), null);
                            });

                            if (showMode || item.stock <= 0) {
                                helper.setVisible(R.id.ady, false);
                            } else {
                                helper.setVisible(R.id.ady, true);
                            }

                            helper.setOnClickListener(R.id.ady, v -> {
                                MessageDialog.newCleanIns()
                                        .setTitle("是否确定选择" + item.name + "为奖品？").setButton("取消", "确定")
                                        .setOnClickListener(confirmView -> {
                                            // Runs only after the user confirms; catchId ties the
                                            // choice to the catch this dialog was opened for.
                                            App.retrofit.create(DollService.class).getUserChooseMixDoll(catchId, "" + item.dollId).enqueue(new Callback<BaseBean>() {
                                                @Override
                                                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                                    // A null body is dropped without any message.
                                                    if (response.body() == null) {
                                                        return;
                                                    }
                                                    // 200 means accepted: subscribers of
                                                    // EVENT_SELECT_FINISH are told and the dialog
                                                    // closes; any other code shows the server's msg.
                                                    if (response.body().code == 200) {
                                                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SELECT_FINISH));
                                                        ToastUtil.show("选款成功，可前往我的娃娃列表查看");
                                                        dismissAllowingStateLoss();
                                                    } else {
                                                        ToastUtil.show(response.body().msg);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<BaseBean> call, Throwable t) {

                                                }
                                            });
                                        }).showAllowingLoss(GiftListDialog.this.getActivity().getSupportFragmentManager(), null);
                            });

                        }
                    });
                }
            }
        });

        recylerview.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void closeDialog(View v) {
        dismissAllowingStateLoss();
    }
}
