/*
 * Shows a paged product list in a two-column staggered grid, with a title chosen by the type it
 * was started with. start passes the type as an intent extra. initData reads it, sets up the
 * adapter, layout and spacing, then requests the first page. Each load-more callback fetches the
 * adapter's next page with the same type.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.talrera.bean.shop.MainWrap;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.StagDivider;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.ruibin.szqq.R;

import retrofit2.Call;

public class ShopListActivity extends BaseActivity implements OnLoadMoreListener {

    private MainListAdapter listAdapter;
    @BindView(R.id.aaz)
    TextView tvTitle;

    @BindView(R.id.yq)
    RecyclerView rv;
    /**
     * Read once in initData; it is sent with every page request and also picks the title.
     */
    private int type;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.b6;
    }

    @Override
    protected void initData() {

        type = getIntent().getIntExtra("type", 0);

        // -30 gets the new-products title; every other value, including the default 0 when no
        // extra was passed, gets the popular-products title.
        if (type == -30) {
            tvTitle.setText("今日新品");
        } else {
            tvTitle.setText("热门商品");
        }


        listAdapter = new MainListAdapter(this);
        rv.setAdapter(listAdapter);
        listAdapter.setOnLoadMoreListener(this);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        int dividerHorEnd = APPUtils.getWidth(App.mContext, 2.4f);
        int dividerVertical = APPUtils.getWidth(App.mContext, 2.1f);
        StagDivider stagDivider = new StagDivider(dividerHorEnd, dividerVertical, 0, dividerVertical, dividerVertical);
        rv.addItemDecoration(stagDivider);

        // setRefresh is true only for the request started here; onLoadMoreRequested sets it to
        // false before each following page.
        listAdapter.setRefresh(true);
        requestData();
    }

    private void requestData() {
        DollService dollService = App.mallRetrofit.create(DollService.class);

        Call<BaseEntity<MainWrap>> call = dollService.reqShopListData(type,1, listAdapter.getNextPage(),  listAdapter.getPageSize());

        call.enqueue(new Tcallback<BaseEntity<MainWrap>>() {
            @Override
            public void onCallback(BaseEntity<MainWrap> result, int code) {
                // Results reach the adapter only when code is positive and data is present.
                // acceptNullData(true) lets responses without data arrive here, which is why data
                // is checked for null.
                if(code > 0 && result.data != null)
                listAdapter.onLoadSuccess(result.data.productList,result.data.more);
            }
        }.acceptNullData(true));
    }

    @Override
    public void onLoadMoreRequested() {
        listAdapter.setRefresh(false);
        requestData();
    }


}
