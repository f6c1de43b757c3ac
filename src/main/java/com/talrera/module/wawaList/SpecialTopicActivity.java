/*
 * Shows a two-column staggered grid of dolls for one thematic type, with a title and a banner
 * image, and loads it page by page. start() puts the type id into the intent, and every request
 * reads it back from there. initData wires up the adapter, item clicks, load-more and the back
 * button, then asks for page 1. requestData asks for 20 items of page pageNo. Its callback
 * replaces the list on page 1 and appends on later pages, and the response's more flag decides
 * whether load-more stays open.
 */
package com.talrera.module.wawaList;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.MainDolls;
import com.talrera.bean.ThematicDollList;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.StagDivider;
import com.talrera.module.main.NewMainAdapter;
import com.talrera.net.ServerApi;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialTopicActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.a5t)
    ImageView topImg;
    @BindView(R.id.c7)
    ImageView back;
    @BindView(R.id.yq)
    RecyclerView rv;
    private NewMainAdapter mainAdapter;
    @BindView(R.id.aaz)
    TextView tvTitle;

    /**
     * Every request reads thematicTypeId back from the intent, so callers must pass the id of the
     * list to show.
     */
    public static void start(Context context, String id, int layoutType) {
        Intent intent = new Intent(context, SpecialTopicActivity.class);
        intent.putExtra("thematicTypeId", id);
        intent.putExtra("layouttype", layoutType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.b7;
    }

    /**
     * Shared by the request and its callback. initData resets it to 1 and onLoadMoreRequested
     * raises it. The callback reads it when the response arrives, not when the request was sent,
     * to choose between replacing and appending.
     */
    private int pageNo = 1;

    @Override
    protected void initData() {
        mainAdapter = new NewMainAdapter(new ArrayList<>());
        rv.setAdapter(mainAdapter);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                APPUtils.dealUrl(SpecialTopicActivity.this, "app://listOrRoom&dollId=" + ((MainDolls) mainAdapter.getData().get(position)).getDollId());
            }
        });
        // Asks for the next page while 10 items are still left below the visible ones, so loading
        // starts before the user reaches the bottom.
        mainAdapter.setPreLoadNumber(10);
        mainAdapter.setOnLoadMoreListener(this, rv);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Two vertical columns. A staggered grid lets items of different heights pack without
        // gaps.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);

        // Both spacing values scale with the width through APPUtils.getWidth. w2 is passed to the
        // divider twice.
        int w3 = APPUtils.getWidth(App.mContext, 2.7f);
        int w2 = APPUtils.getWidth(App.mContext, 2.4f);

        rv.addItemDecoration(new StagDivider(w3, w2, 0, 0, w2));
        // Reset before the first request so its response replaces the adapter data instead of
        // appending to it.
        pageNo = 1;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {

        // Example: after page 1 has loaded, the first load-more asks for page 2 (items 21 to 40
        // when 20 are served per page), and the response is appended.
        pageNo++;
        requestData();
    }

    private void requestData() {
        // Retrofit's enqueue runs the call in the background and delivers the callbacks on the
        // main thread, so the adapter can be touched in them directly.
        App.retrofit.create(ServerApi.class)
                .thematicDollList(getIntent().getStringExtra("thematicTypeId"), pageNo, 20)
                .enqueue(new Callback<ThematicDollList>() {
                    @Override
                    public void onResponse(Call<ThematicDollList> call, Response<ThematicDollList> response) {
                        // A missing body or data object throws here; it is printed and load-more
                        // is marked as failed.
                        try {
                            // Title and banner are set again from every page's response, not only
                            // from the first.
                            tvTitle.setText(response.body().data.title);
                            ImageUtil.loadImg(topImg, response.body().data.banner);
                            if (pageNo == 1) {
                                mainAdapter.setNewData(response.body().data.thematicDollList);
                            } else {
                                mainAdapter.addData(response.body().data.thematicDollList);
                            }
                            // more true calls loadMoreComplete, so the adapter may ask for the
                            // next page. false calls loadMoreEnd, which stops further requests.
                            if (response.body().data.more) {
                                mainAdapter.loadMoreComplete();
                            } else {
                                mainAdapter.loadMoreEnd();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            mainAdapter.loadMoreFail();
                        }
                    }

                    // Failures mark load-more as failed, so the adapter shows its retry state.
                    @Override
                    public void onFailure(Call<ThematicDollList> call, Throwable t) {
                        mainAdapter.loadMoreFail();
                    }
                });
    }
}
