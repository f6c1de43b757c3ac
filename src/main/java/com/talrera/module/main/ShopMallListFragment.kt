/*
 * Shows one goods type as a two-column staggered list loaded page by page from the mall API. The
 * type lives in the fragment arguments. Every load, whether first, refresh or next page, sets the
 * adapter's refresh mode and then goes through request(), which asks for the adapter's next page
 * and hands the result back to it.
 */
package com.talrera.module.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talrera.bean.shop.GoodTypeBean
import com.talrera.bean.shop.MainWrap
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.common.adapter.OnLoadMoreListener
import com.talrera.module.common.adapter.StagDivider
import com.talrera.net.DollService
import com.talrera.util.APPUtils

/** One goods type of the mall: its goods in two columns, paged like ShopListActivity. */
class ShopMallListFragment : Fragment(), OnLoadMoreListener {

    private var goodType: GoodTypeBean? = null
    private var adapter: MainListAdapter? = null

    companion object {
        fun newInstance(goodType: GoodTypeBean): ShopMallListFragment = ShopMallListFragment().apply {
            // The type is kept in the arguments so that a fragment rebuilt by the system reads the
            // same type in onCreate.
            arguments = Bundle().apply { putSerializable("type", goodType) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodType = arguments?.getSerializable("type") as GoodTypeBean?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rv = RecyclerView(inflater.context)
        rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val side = APPUtils.getWidth(App.mContext, 2.4f)
        val gap = APPUtils.getWidth(App.mContext, 2.1f)
        // begin is 0, so the first row has no top space; the last two items get max(gap, gap), the
        // same gap as every other row.
        rv.addItemDecoration(StagDivider(side, gap, 0, gap, gap))
        adapter = MainListAdapter(inflater.context).also {
            it.setOnLoadMoreListener(this)
            rv.adapter = it
        }
        return rv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page loads as soon as the view exists.
        onRefresh()
    }

    fun equalType(type: GoodTypeBean): Boolean = goodType?.id == type.id && goodType?.goodsType == type.goodsType

    fun changeTypeAndRefresh(type: GoodTypeBean) {
        goodType = type
        // The arguments are updated too, so a recreated fragment keeps the new type.
        arguments?.putSerializable("type", type)
        onRefresh()
    }

    fun onRefresh() {
        adapter?.setRefresh(true)
        request()
    }

    override fun onLoadMoreRequested() {
        adapter?.setRefresh(false)
        request()
    }

    private fun request() {
        // Before onCreateView there is no adapter, so no request is made.
        val a = adapter ?: return
        // With no type stored, the request asks for id 0; the page and the size come from the
        // adapter.
        App.mallRetrofit.create(DollService::class.java)
            .reqShopListData(goodType?.id ?: 0, 1, a.nextPage, a.pageSize)
            .enqueue(object : Tcallback<BaseEntity<MainWrap>>() {
                override fun onCallback(res: BaseEntity<MainWrap>?, code: Int) {
                    val data = res?.data
                    // A failed answer or null data leaves the list as it was; the result goes to
                    // the adapter held when the answer arrives.
                    if (code > 0 && data != null) adapter?.onLoadSuccess(data.productList, data.more)
                }
            }.acceptNullData(true))
    }
}
