/*
 * Shows the detail tab for one doll: a header view above a vertical list of product images.
 * initData reads dollId, roomInfo and postageNum from the arguments, creates detailAdapter, builds
 * the header and then requests the details. initHeadView fills the guaranteed-win tip and the
 * free-postage text, and for mix rooms (isMix == 1) it creates tipText and a horizontal
 * dollsAdapter. When the detail request succeeds, autoChooseIfNeeded may call requestChooseList.
 * That method writes into tipText and dollsAdapter, which exist only because it uses the same
 * isMix == 1 check. The image list comes from the comma-separated image2 field.
 */
package com.talrera.module.wwj;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.other.DollsDetailsEntity;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.MixDollDetail;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 抓娃娃页面-娃娃描述-背景 娃娃详情
 */
public class NewDollsDetailFragment extends BaseFragment {

    @BindView(R.id.z2)
    RecyclerView rvList;

    /**
     * Read back from the arguments in initData and used as the key for both the detail request and
     * the variant-list request.
     */
    private String dollId;

    /**
     * Its isMix, roomAutoSelect, roomSupportSelect, totalTradingValue and tradingNum fields decide
     * which parts of the header are shown.
     */
    private EnterRoomInfo.RoomInfo roomInfo;

    private MyDollsDetailAdapter detailAdapter;

    /**
     * Created only in the mix branch of initHeadView; null for non-mix rooms.
     */
    private MyAdapter dollsAdapter;

    /**
     * Assigned only in the mix branch of initHeadView, like dollsAdapter.
     */
    private TextView tipText;

    /**
     * Only a positive value shows the free-postage text in the header.
     */
    private int postageNum;

    /**
     * dollId, roomInfo and postageNum are held in fields and also in the Bundle, so they are read
     * back if the system recreates the fragment.
     */
    public static NewDollsDetailFragment newInstance(String dollId, EnterRoomInfo.RoomInfo roomInfo, int postageNum) {
        Bundle args = new Bundle();
        args.putString("dollId", dollId);
        args.putSerializable("roomInfo", roomInfo);
        args.putInt("postageNum", postageNum);
        NewDollsDetailFragment fragment = new NewDollsDetailFragment();
        fragment.setArguments(args);
        fragment.dollId = dollId;
        fragment.roomInfo = roomInfo;
        fragment.postageNum = postageNum;
        return fragment;
    }


    private void initHeadView() {

        // Inflated against rvList without attaching, so it gets the RecyclerView's layout params,
        // and then handed to the adapter as its top view.
        View root = getLayoutInflater().inflate(R.layout.f4, rvList, false);
        detailAdapter.setTopView(root);

        ImageView ivSure = root.findViewById(R.id.oh);
        TextView tvTip = root.findViewById(R.id.a8a);
        // The server template's "{x}" placeholder is replaced with the value. For example, a
        // totalTradingValue of 30 puts "30" in place of "{x}". A value of zero or less hides both
        // the icon and the tip.
        if (roomInfo.totalTradingValue > 0) {
            tvTip.setText(App.myAccount.data.switchData.guaranteedWinTipText.replace("{x}", roomInfo.totalTradingValue + ""));
        } else {
            hide(ivSure, tvTip);
        }

        ShapeText stFree = root.findViewById(R.id.a_a);
        // With postageNum 2 the text says two items ship with free postage. If postageNum is zero
        // or less the view is neither shown nor changed here.
        if (postageNum > 0) {
            show(stFree);
            stFree.setText(String.format("抓中之后获得该奖品，%d件免邮发货哦~", postageNum));
            // The shape switches to Round only when tradingNum is zero or less.
            if (roomInfo.tradingNum <= 0) {
                stFree.setShape(ShapeText.Shape.Round);
            }
        }

        ConstraintLayout clChooseLayout = root.findViewById(R.id.fa);
        // Only mix rooms get the variant picker; all other rooms hide the whole choose layout.
        if (roomInfo.isMix == 1) {

            tipText = root.findViewById(R.id.a70);
            RecyclerView recyclerView = root.findViewById(R.id.ys);
            show(clChooseLayout);
            dollsAdapter = new MyAdapter(getContext(), R.layout.gq);

            recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(dollsAdapter);

            int heightClice = getResources().getDimensionPixelSize(R.dimen.zf);
            int lineWidth = getResources().getDimensionPixelSize(R.dimen.pw);
            LinearDivider linearDivider = new LinearDivider(lineWidth, heightClice);
            recyclerView.addItemDecoration(linearDivider);
        } else {
            hide(clChooseLayout);
        }
    }

    private void requestChooseList() {
        App.retrofit.create(DollService.class).reqChooseDollList(dollId).enqueue(new Tcallback<BaseEntity<MixDollDetail.Data>>() {
            @Override
            public void onCallback(BaseEntity<MixDollDetail.Data> member, int id) {
                if (id > 0) {

                    // When auto-select is on and manual selection is off, the text states the
                    // variant count and that the variant is picked at random. Otherwise the count
                    // is put into an HTML string resource.
                    if (roomInfo.roomAutoSelect == 1 && roomInfo.roomSupportSelect == 0) {
                        tipText.setText(String.format("该商品共有%d款，不支持选款。会根据仓库实际库存随机发货。", member.data.list.size()));
                    } else {
                        tipText.setText(Html.fromHtml(App.mContext.getString(R.string.rv, member.data.list.size())));
                    }

                    dollsAdapter.setNewData(member.data.list);
                }
            }
        });
    }


    @Override
    protected void initData() {
        // The values are read from the arguments again so that a fragment recreated by the system,
        // which skips newInstance, still has them.
        dollId = getArguments().getString("dollId");
        roomInfo = (EnterRoomInfo.RoomInfo) getArguments().getSerializable("roomInfo");
        postageNum = getArguments().getInt("postageNum");
        // detailAdapter must exist before initHeadView, which calls setTopView on it.
        detailAdapter = new MyDollsDetailAdapter(getContext(), R.layout.gn);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(detailAdapter);
        initHeadView();
        requestData();
    }

    private void autoChooseIfNeeded(DollsDetailsEntity entity) {
        // Fetches the variant list only for mix rooms with auto-select on. This is the same isMix
        // check that created tipText and dollsAdapter.
        if (roomInfo.isMix == 1 && roomInfo.roomAutoSelect == 1) {
            requestChooseList();//如果房间可以选款，并开启自动选款
        }
    }

    private void requestData() {
        App.retrofit.create(DollService.class).requestDollsDetails(dollId).enqueue(new Tcallback<BaseEntity<DollsDetailsEntity>>() {
            @Override
            public void onCallback(BaseEntity<DollsDetailsEntity> member, int id) {

                if (id > 0) {
                    // Runs before the image check, so the variant list is requested even when
                    // image2 is empty.
                    autoChooseIfNeeded(member.data);
                    String imgSrc = member.data.image2;
                    // With no image string the list is left unchanged and only the header shows.
                    if (TextUtils.isEmpty(imgSrc)) return;

                    List<String> list = new ArrayList<>();
                    // For example, "a.jpg,b.jpg" gives two rows. split drops trailing empty
                    // pieces, so "a.jpg," gives one row, but a leading comma keeps an empty first
                    // entry.
                    if (imgSrc.contains(",")) {
                        String[] strings = imgSrc.split(",");
                        for (String img : strings) {
                            list.add(img);
                        }
                    } else {
                        list.add(imgSrc);
                    }
                    detailAdapter.setNewData(list);
                }

            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fg;
    }

    private class MyDollsDetailAdapter extends RecyclerAdapter<String> {

        public MyDollsDetailAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each row shows one image URL from the split image2 string.
            helper.setImageUrl(R.id.ot, item);
        }
    }

    private class MyAdapter extends RecyclerAdapter<MixDollDetail.Data.Dolls> {

        public MyAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MixDollDetail.Data.Dolls item) {
            // The sold-out marker is shown when stock is zero or below.
            helper.setVisible(R.id.p0, item.stock <= 0);
            helper.setImageUrl(R.id.f4, item.icon);
            helper.setText(io.dcloud.base.R.id.tv_name, item.name);
        }
    }
}
