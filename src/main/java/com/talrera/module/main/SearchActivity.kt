/*
 * Runs a keyword search screen for doll listings. initData restores the saved keyword history from
 * MMKV, wires a history tag cloud, two staggered-grid lists and the search box, and starts the
 * recommendation request. Submitting a keyword or tapping a history tag resets page to 1 and calls
 * requestData, and the results adapter's load-more hook advances page and calls it again. Each
 * successful response either replaces or appends results depending on page, sets the load-more
 * state from the more flag, and shows the recommendations cached by requestRecommend. History
 * edits are written back through saveSearchHistory, which also refreshes the tag cloud.
 */
package com.talrera.module.main

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.fastjson.JSON
import com.google.android.material.internal.TextWatcherAdapter
import com.talrera.bean.MainBaseDolls
import com.talrera.bean.MainDolls
import com.talrera.bean.other.RecommendInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.JsonUtils
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.StagDivider
import com.talrera.module.kt.jumpUrl
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.view.ShapeText
import com.talrera.voicebroadcast.databinding.AcSearchBinding
import com.ruibin.szqq.R
import com.tencent.mmkv.MMKV
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SearchActivity : BaseKotlinActivity<AcSearchBinding>() {

    /**
     * Keyword history, newest first; it is handed to the tag adapter at creation, and later
     * in-place edits reach that adapter through saveSearchHistory.
     */
    private var searchHistory: MutableList<String> = arrayListOf()

    /**
     * Filled by requestRecommend but only read when a search response arrives, so recommendations
     * appear under search results, not on their own.
     */
    var recommendList: List<MainDolls> = ArrayList()

    private lateinit var mainAdapter: NewMainAdapter

    lateinit var recommendAdapter: NewMainAdapter

    /**
     * Current search term, sent by requestData for the first page and every later page.
     */
    private var keyword: String = ""

    /**
     * Page number starting at 1; refreshSearch resets it and loadNextPage increments it.
     */
    private var page = 1

    private val pageSize = 20

    override fun initData() {
        super.initData()
        val b = getViewBinding() ?: return
        // The empty default means nothing saved yet; isValidArray keeps empty or malformed stored
        // text away from parseArray.
        val searchHistoryJson = MMKV.defaultMMKV().decodeString("save_search_dolls_list", "")
        if (JsonUtils.isValidArray(searchHistoryJson)) {
            searchHistory = JSON.parseArray(searchHistoryJson, String::class.java)
            if (searchHistory.isNotEmpty()) {
                // The history panel is shown only when at least one entry was restored.
                showView(b.clHistory)
            }
        }

        b.tagFlow.adapter = object : TagAdapter<String>(searchHistory) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val view = LayoutInflater.from(this@SearchActivity)
                    .inflate(R.layout.hi, parent, false)
                val textView: ShapeText = view.findViewById(R.id.a2t)
                val historyStr: String = APPUtils.getNumString2(t, 5)
                textView.text = historyStr
                return view
            }
        }

        val activity = this
        mainAdapter = NewMainAdapter(arrayListOf())
        // Each load-more trigger from the results list fetches the next page; setPreLoadNumber(10)
        // asks the adapter to fire it before the very end of the list is reached.
        mainAdapter.setOnLoadMoreListener({
            activity.loadNextPage()
        }, b.rvList)
        mainAdapter.setPreLoadNumber(10)
        setupRecyclerView(b.rvList, mainAdapter)
        mainAdapter.setOnItemClickListener { adapter, _, position ->
            val dolls: MainDolls = adapter.data[position] as MainDolls
            // Opens the tapped listing through the app route with its dollId appended.
            b.jumpUrl(activity, "app://listOrRoom&dollId=" + dolls.dollId)
        }


        recommendAdapter = NewMainAdapter(arrayListOf())
        setupRecyclerView(b.rvRecommend, recommendAdapter)
        recommendAdapter.setOnItemClickListener { adapter, _, position ->
            val dolls: MainDolls = adapter.data[position] as MainDolls
            b.jumpUrl(activity, "app://listOrRoom&dollId=" + dolls.dollId)
        }

        // Requested once up front so the cached list can be ready by the first search response.
        requestRecommend()

        b.tagFlow.setOnTagClickListener { view, position, parent ->
            keyword = searchHistory[position]
            b.etSearch.setText(keyword)
            b.etSearch.setSelection(keyword.length)
            refreshSearch()
            false
        }
        b.ivClearContent.setOnClickListener {
            // Clearing the text returns to the history panel and hides the results area.
            b.etSearch.setText("")
            b.etSearch.hint = "搜索"
            showView(b.clHistory)
            hideView(b.scContent)
        }
        b.ivDelete.setOnClickListener {
            if (searchHistory != null && searchHistory.size > 0) {
                // Confirming clears the list in place, persists the now empty array and hides the
                // panel; with no history, nothing is shown.
                MessageDialog.newCleanIns()
                    .setTitle("温馨提示")
                    .setMsg("是否确认删除历史搜索记录？")
                    .setButton("取消", "删除")
                    .setOnClickListener {
                        searchHistory.clear()
                        saveSearchHistory()
                        hideView(b.clHistory)
                    }.showAllowingLoss(supportFragmentManager, "")
            }
        }
        b.tvCancel.setOnClickListener {
            activity.finish()
        }
        b.etSearch.setOnEditorActionListener { v, actionId, event ->
            // 3 is the IME search action
            if (actionId == 3) {
                // Surrounding blanks are trimmed, so a blank-only entry counts as empty and is
                // rejected with a toast.
                keyword = b.etSearch.text?.trim().toString()
                if (keyword.isEmpty()) {
                    ToastUtil.show("请输入搜索内容哦")
                    return@setOnEditorActionListener false
                }
                APPUtils.hideInputMethod(activity)
                refreshSearch()
                // A keyword already in history is searched but neither duplicated nor moved to the
                // front.
                if (searchHistory.contains(keyword)) {
                    return@setOnEditorActionListener false
                }
                // Cap of 10: when full, the last and oldest entry is dropped before the new one
                // goes to index 0, so 10 entries stay 10.
                if (searchHistory.size >= 10) {
                    searchHistory.removeAt(searchHistory.size - 1)
                }
                searchHistory.add(0, keyword)
                // Persisting and refreshing the tags run 200 ms later, after the search request
                // has been sent.
                b.etSearch.postDelayed({
                    saveSearchHistory()
                }, 200)
            }
            // Returning false leaves the editor action to default handling in every branch.
            false
        }
        b.etSearch.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Empty text hides the clear button and brings back the history panel only if some
                // history exists.
                if (s.isEmpty()) {
                    hideView(b.ivClearContent)
                    if (!searchHistory.isEmpty()) {
                        showView(b.clHistory)
                    }
                } else {
                    showView(b.ivClearContent)
                }
            }
        })
        // Focus and the keyboard are requested 500 ms after setup.
        b.etSearch.postDelayed({
            b.etSearch.requestFocus()
            APPUtils.showInputMethod(this)
        }, 500)
    }

    private fun refreshSearch(){
        page = 1
        requestData()
    }
    /**
     * Only a positive code with a non-null list replaces recommendList; anything else keeps the
     * prior value, which starts empty.
     */
    private fun requestRecommend() {
        App.retrofit.create(DollService::class.java).requestRecommendDolls(2)
            .enqueue(object : Tcallback<BaseEntity<RecommendInfo>>() {
                override fun onCallback(t: BaseEntity<RecommendInfo>?, code: Int) {
                    val list = t?.data?.list as? List<MainDolls>
                    if (code > 0 && list != null) {
                        recommendList = list
                    }
                }
            }.acceptNullData(true))
    }

    /**
     * Both lists share this setup: a two-column vertical staggered grid with StagDivider spacing
     * sized through APPUtils.getWidth.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView?, adapter: NewMainAdapter) {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView?.layoutManager = layoutManager
        val dp4 = APPUtils.getWidth(App.mContext, 2.7f)
        val dp2 = APPUtils.getWidth(App.mContext, 2.4f)
        recyclerView?.addItemDecoration(StagDivider(dp4, dp2, 0, 0, 0))
        recyclerView?.adapter = adapter
    }

    /**
     * Fetches one page for keyword; a callback with code 0 or below changes nothing on screen. On
     * success it swaps the history panel for the results area and copies each item's videoType
     * into itemType before the adapter receives the items.
     */
    private fun requestData() {
        App.retrofit.create(DollService::class.java).reqMainSearchList(page, pageSize, keyword)
            .enqueue(object : Tcallback<BaseEntity<MainBaseDolls>>(this) {
                override fun onCallback(t: BaseEntity<MainBaseDolls>?, code: Int) {
                    if (code > 0) {
                        val b = getViewBinding() ?: return
                        showView(b.scContent)
                        hideView(b.clHistory)
                        val dolls = t?.data?.dolls as? List<MainDolls>
                        if (dolls != null && dolls.size > 0) {
                            for (doll in dolls) {
                                doll.itemType = doll.videoType
                            }
                        }
                        // Page 1 either replaces the list or shows the no-results text built from
                        // the keyword; later pages only append non-empty data.
                        if (page == 1) {
                            if (dolls == null || dolls.isEmpty()) {
                                showView(b.tvSearchNull)
                                hideView(b.rvList)
                                b.tvSearchNull.text = getString(R.string.to, keyword)
                            } else {
                                hideView(b.tvSearchNull,b.clHistory)
                                showView(b.rvList)
                                mainAdapter.setNewData(dolls)
                            }
                            APPUtils.hideInputMethod(this@SearchActivity)
                        } else {
                            if (dolls != null && dolls.isNotEmpty()) {
                                mainAdapter.addData(dolls)
                            }
                        }
                        val more = t?.data?.more
                        // A more value of "false" ends paging, with the loadMoreEnd argument true
                        // when fewer than 6 items are loaded in total, e.g. 4 gives true and 20
                        // gives false; any other or missing value marks this load complete so
                        // paging continues.
                        if (!more.isNullOrEmpty() && more == "false") {
                            mainAdapter.loadMoreEnd(mainAdapter.data.size < 6)
                        } else {
                            mainAdapter.loadMoreComplete()
                        }

                        // Recommendations are shown below the results only when the cached list is
                        // non-empty.
                        if (recommendList.size > 0) {
                            showView(b.ivRecommendTip, b.rvRecommend)
                            recommendAdapter.setNewData(recommendList)
                        } else {
                            hideView(b.ivRecommendTip, b.rvRecommend)
                        }
                    }
                }
            })
    }

    private fun loadNextPage() {
        // Incremented before the request, so after page 1 the next call sends page 2 with the same
        // keyword and pageSize 20.
        page++
        requestData()
    }

    private fun saveSearchHistory() {
        // Writes the whole history as a JSON array under the key initData reads, then tells the
        // tag cloud to redraw.
        MMKV.defaultMMKV().encode("save_search_dolls_list", JSON.toJSONString(searchHistory))
        val b = getViewBinding() ?: return
        b.tagFlow.adapter?.notifyDataChanged()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val

                    // Static entry point that starts this screen from any Context.
                    i = Intent(context, SearchActivity::class.java)
            context.startActivity(i)
        }
    }
}
