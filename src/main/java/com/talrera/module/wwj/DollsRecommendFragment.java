/*
 * Shows a horizontal list of recommended dolls, and tapping one opens that doll's room. initData
 * restores position, wires the RecyclerView, adapter and divider, then fetches the list once. A
 * successful response replaces the adapter's data. Taps go through openRoom, which checks the
 * fragment tagged "wawa" before routing the request through APPUtils.dealUrl.
 */
package com.talrera.module.wwj;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.MainDolls;
import com.talrera.bean.other.RecommendInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

public class DollsRecommendFragment extends BaseFragment {
    @BindView(R.id.z2)
    RecyclerView rvList;

    private MyRecommendAdapter adapter;
    /**
     * The value comes from newInstance and is sent to the server as position + 1.
     */
    private int position;

    private class MyRecommendAdapter extends RecyclerAdapter<MainDolls> {
        public MyRecommendAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainDolls data) {
            ImageUtil.loadInto(context, data.getIcon(), helper.getView(R.id.f4));
            // An isFree of "1" picks p1, "2" picks p3, and any other value, including null, picks
            // p2.
            helper.setImageResource(R.id.q_, TextUtils.equals(data.getIsFree(), "1") ? R.drawable.p1 :
                    TextUtils.equals(data.getIsFree(), "2") ? R.drawable.p3 : R.drawable.p2);
            helper.setOnItemClickListener(v -> onDollClick(data, v));
        }
    }

    private void onDollClick(MainDolls data, View v) {
        openRoom(data.dollId);
    }

    /**
     * 打开娃娃房间
     */
    private void openRoom(String dollId) {
        //是否正在游戏
        WaWaFragment wwjFrg = (WaWaFragment) getActivity().getSupportFragmentManager().findFragmentByTag("wawa");
        // While a game is playing in the "wawa" fragment, the tap does nothing.
        if (wwjFrg != null && MyContext.gameState.isPlaying()) {// 正在游戏中
        } else {
            // Tapping the doll of the room already shown only shows a toast; any other doll is
            // opened through the app URL scheme.
            if (wwjFrg != null && TextUtils.equals(wwjFrg.infos.roomInfo.dollId, dollId)) {
                ToastUtil.show("您当前就在此房间");
                return;
            }
            //app协议跳转
            APPUtils.dealUrl(fragmentActivity, "app://listOrRoom&dollId=" + dollId);
        }
    }

    public static DollsRecommendFragment newInstance(int position) {

        Bundle args = new Bundle();
        DollsRecommendFragment fragment = new DollsRecommendFragment();
        fragment.setArguments(args);
        // Stored on the field and in the arguments bundle so it survives recreation.
        args.putInt("position", position);
        fragment.position = position;
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // The field value is the default, so a bundle without the key keeps what newInstance
            // set.
            position = args.getInt("position", position);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new MyRecommendAdapter(getContext(), R.layout.gr);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);
        int interval = getContext().getResources().getDimensionPixelSize(R.dimen.pw);
        rvList.addItemDecoration(new LinearDivider(interval));

        requestData();
    }

    private void requestData() {
        // Position 0 sends 1 to requestRecommendDolls.
        App.retrofit.create(DollService.class).requestRecommendDolls(position + 1).enqueue(new Tcallback<BaseEntity<RecommendInfo>>() {
            @Override
            public void onCallback(BaseEntity<RecommendInfo> result, int rspCode) {
                // Only a positive response code counts as success; otherwise the current list
                // stays as it is.
                if(rspCode> 0){
                    adapter.setNewData(result.data.list);
                }
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.f5;
    }
}
