/*
 * Shows the list of catch records for a doll in a vertical RecyclerView. initData builds the
 * adapter first and then calls requestData, whose callback writes into that adapter, so the order
 * of those calls matters. A positive callback id puts the server list into the adapter. Any other
 * id passes null to onLoadSuccess instead. Each row shows an avatar, a name and how long ago the
 * record started.
 */
package com.talrera.module.wwj;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.other.DollsCatchRecordEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.util.TransitionTime;
import com.ruibin.szqq.R;

/**
 * 抓娃娃页面-娃娃描述-背景 碰抓记录
 */
public class NewDollsCatchFragment extends BaseFragment {

    /**
     * Filled by NewDollsCatchFragment_ViewBinding from R.id.z2 and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.z2)
    RecyclerView rvList;

    private MyDollsCatchAdapter adapter;

    public static NewDollsCatchFragment newInstance() {
        Bundle args = new Bundle();
        NewDollsCatchFragment fragment = new NewDollsCatchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created here rather than at field declaration because it needs the fragment's Context,
        // which exists only once the fragment is attached.
        adapter = new MyDollsCatchAdapter(getContext(), R.layout.go);
        rvList.setAdapter(adapter);
        adapter.setShowEndHint(true);
        adapter.setRefresh(true);
        requestData();
    }

    private void requestData() {
        App.retrofit.create(DollService.class).requestCatchRecords().enqueue(
                new Tcallback<BaseEntity<DollsCatchRecordEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<DollsCatchRecordEntity> member, int id) {
                        // A positive id counts as success, and member.data.list replaces the whole
                        // adapter content; no paging or appending happens here.
                        if (id > 0) {
                            adapter.setNewData(member.data.list);
                        } else {
                            // The failure path hands null to the adapter rather than an empty
                            // list.
                            adapter.onLoadSuccess(null);
                        }
                    }
                });
    }

    @Override
    protected int setContentView() {
        return R.layout.ff;
    }

    private class MyDollsCatchAdapter extends RecyclerAdapter<DollsCatchRecordEntity.CatchRecords> {

        /**
         * The reference time is taken once, when the adapter is built. Every row's "time ago" text
         * is measured against that moment, not against the moment the row is bound.
         */
        private TransitionTime transitionTime = new TransitionTime(System.currentTimeMillis());

        public MyDollsCatchAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }


        /**
         * Replaces the base loading view with an image and a prompt asking whether the user will
         * be the first to catch this doll.
         */
        @Override
        protected void onBindLoadingView(BaseViewHolder holder) {
            super.onBindLoadingView(holder);
            holder.setVisible(R.id.jm, true);
            holder.setVisible(R.id.jk, true);
            holder.setImageResource(R.id.jm, R.drawable.to);
            holder.setText(R.id.jk, "你会是第一个抓中的人吗？");
        }

        @Override
        protected void convert(BaseViewHolder helper, DollsCatchRecordEntity.CatchRecords item) {
            helper.setImageUrl(R.id.ot, item.avatar);
            helper.setText(io.dcloud.base.R.id.tv_name, item.name);
            // startTime is turned into a distance from the adapter's creation time, so a
            // long-lived screen shows older distances than the real ones.
            helper.setText(R.id.aat, transitionTime.twoDateDistanceOfDay(item.startTime));
        }
    }
}
