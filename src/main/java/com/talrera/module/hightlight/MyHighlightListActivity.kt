/*
 * Shows the signed-in user's highlight videos in a two-column staggered grid, fetched page by page
 * through DollService.reqMyHighlight. initData sets up the list, registers a load-more listener
 * and requests the first page with the adapter in refresh mode, while each load-more request turns
 * refresh off first. The adapter's nextPage and pageSize choose which page is asked for, and
 * onLoadSuccess receives each result. Deleting an item calls delHighlight and, on success, reloads
 * with refresh on, and tapping a cover opens HighlightVideoActivity only while the item's endTime
 * lies in the future.
 */
package com.talrera.module.hightlight

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talrera.bean.HighlightEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.common.adapter.StagDivider
import com.talrera.net.DollService
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.AcHighlightListBinding
import com.ruibin.szqq.R
import org.json.JSONObject

class MyHighlightListActivity : BaseKotlinActivity<AcHighlightListBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyHighlightListActivity::class.java))
        }
    }

    /**
     * Created on first access and shared by initData, both request methods and the inner adapter's
     * click handlers, so every page result and reload goes to this one instance.
     */
    private val adapter by lazy { MyAdapter(this, R.layout.gw) }
    override fun initData() {
        // When viewBinding is null nothing is set up and no first request is sent.
        viewBinding?.apply {
            rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

            rvList.adapter = adapter
            // getDimension returns pixels as a Float, and toInt truncates them, so 12.75 becomes
            // 12.
            val space = resources.getDimension(R.dimen.q7).toInt()
            val padding = resources.getDimension(R.dimen.pk).toInt()

            val divider = StagDivider(padding, space, padding, padding, 0)
            rvList.addItemDecoration(divider)

            // Refresh is switched off before each load-more request and back on in the first load
            // and after a delete, so it must be set before requestHighlights runs.
            adapter.setOnLoadMoreListener {
                adapter.setRefresh(false)
                requestHighlights()
            }

            adapter.setRefresh(true)
            requestHighlights()
        }
    }


    inner class MyAdapter(context: Context, i: Int) :
        RecyclerAdapter<HighlightEntity.HighlightItem>(context, i) {

        /**
         * Fills the loading view with a fixed image and a prompt that asks the user to go catch
         * dolls to create highlight moments.
         */
        override fun onBindLoadingView(helper: BaseViewHolder) {
            super.onBindLoadingView(helper)
            helper.setImageResource(R.id.jm, R.drawable.mt)
            helper.setText(R.id.jk, "去抓娃娃生成你的高光时刻吧")
        }


        /**
         * A null holder skips binding, while a null item still binds, loading a null cover and
         * using an empty id for deletion.
         */
        override fun convert(holder: BaseViewHolder?, item: HighlightEntity.HighlightItem?) {
            holder ?: return
            val cover = holder.getView<ImageView>(R.id.os)

            ImageUtil.loadImg(cover, item?.cover)
            // Holders are recycled, so rl is hidden on every bind, or a row reused after a long
            // press would still show it.
            holder.setVisible(R.id.rl, false)

            holder.setOnClickListener(R.id.nq) { holder.setVisible(R.id.rl, false) }

            holder.setOnClickListener(R.id.o7) {
                this@MyHighlightListActivity.deleteHighlight(item?.gameId ?: "")
            }

            // Returning true consumes the long press, so the click listener on the same view does
            // not also fire.
            holder.setOnLongClickListener(R.id.os) {
                holder.setVisible(R.id.rl, true)
                true
            }

            holder.setOnClickListener(R.id.os) {
                // endTime is in seconds; expired videos are not opened
                val now = System.currentTimeMillis() / 1000

                // endTime is compared in whole seconds, so an endTime of 1000 against a now of 999
                // opens the video, while an equal or missing endTime shows the expired toast.
                if ((item?.endTime ?: 0) > now) {
                    // The whole adapter list goes along with this row's layout position, so the
                    // position indexes into that list.
                    HighlightVideoActivity.start(context, adapter.data as ArrayList<HighlightEntity.HighlightItem>, holder.layoutPosition)
                } else {
                    ToastUtil.show("视频已失效")
                }

            }
        }

        /**
         * Keeps the constructor arguments as properties, and context is what the cover click uses
         * to start the video screen.
         */
        val context = context
        val layout = i
    }

    /**
     * Builds a fixed list of eighteen items, where each pair of arguments is one video URL and
     * that same URL with a query string appended.
     */
    fun testdata(): ArrayList<HighlightEntity.HighlightItem> {
        val list = ArrayList<HighlightEntity.HighlightItem>()
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867836.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867836.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867817.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867817.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867804.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867804.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867602.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867602.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867609.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867609.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867836.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867836.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867817.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867817.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867804.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867804.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867602.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867602.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867609.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867609.mp4"))

        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867836.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867836.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867817.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867817.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867804.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867804.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867602.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867602.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867609.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867609.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867836.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867836.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867817.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867817.mp4"))
        list.add(HighlightEntity.HighlightItem("https://media.example/highlight2/dy165867804.mp4?vframe/png/offset/1",
            "https://media.example/highlight2/dy165867804.mp4"))


        return list
    }

    /**
     * On success only the result's msg is read and shown, then the adapter goes back to refresh
     * mode and the list is requested again, like the first load, so the deleted item drops out.
     */
    private fun deleteHighlight(gameId: String) {
        App.retrofit.create(DollService::class.java).delHighlight(gameId).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(result: BaseEntity<JSONObject>, succCount: Int) {
                if (succCount > 0) {
                    ToastUtil.show(result.msg)
                    adapter.setRefresh(true)
                    requestHighlights()
                }
            }

        }.acceptNullData(true))
    }

    /**
     * Asks for adapter.nextPage with adapter.pageSize and hands the returned list and its more
     * flag to onLoadSuccess, and when succCount is zero this callback changes nothing.
     */
    private fun requestHighlights() {
        App.retrofit.create(DollService::class.java).reqMyHighlight(adapter.nextPage, adapter.pageSize)
            .enqueue(object : Tcallback<BaseEntity<HighlightEntity>>() {
                override fun onCallback(t: BaseEntity<HighlightEntity>, succCount: Int) {
                    if (succCount > 0) {
                        adapter.onLoadSuccess(t.data.list, t.data.more)
                    }
                }

            })
    }
}
