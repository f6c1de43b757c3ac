/*
 * Shows the draw records for one item id in a list, with a link to the finished records page above
 * it. newInstance stores the id, and initData reads it back, attaches the adapter and starts
 * request. request fetches the records through the Retrofit DollService and gives the list to the
 * adapter. The text in tvRecord becomes a single clickable span that opens AppConfig.FS_RECORD in
 * WebViewActivity. dollId must be set before request runs.
 */
package com.talrera.module.fanshang

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.bean.other.ScRcordBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.main.WebViewActivity
import com.talrera.net.DollService
import com.talrera.view.ComposeTextView
import com.talrera.voicebroadcast.databinding.FrScRecordBinding
import com.ruibin.szqq.R

class ScRecordFragment : BaseKotlinFragment<FrScRecordBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(dollId: String): ScRecordFragment {
            val args = Bundle()
            args.putString("dollId", dollId)

            val fragment = ScRecordFragment()
            fragment.arguments = args
            // The id is kept in a field and also in the arguments bundle, so it can be read back
            // when the system recreates the fragment.
            fragment.dollId = dollId
            return fragment
        }
    }

    /**
     * Set by newInstance or restored in initData; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dollId: String
    /**
     * Built lazily on first use in initData, when the fragment is attached, so the context it gets
     * is normally non-null.
     */
    private val adapter: MyAdapter by lazy {
        MyAdapter(context, R.layout.hh)
    }

    override fun initData() {
        super.initData()
        // If the arguments lack the key, the field keeps whatever newInstance assigned.
        arguments?.getString("dollId")?.let { dollId = it }
        viewBinding?.apply {
            rvList.layoutManager = LinearLayoutManager(activity)
            rvList.adapter = adapter
            adapter.setRefresh(true)
            request()

            val spannable = SpannableString("已完结一番赏出赏记录")
            // The span runs from 0 to the full length, so a tap anywhere on the text opens the
            // page; updateDrawState recolors the whole text.
            spannable.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#5890FF")
                }

                override fun onClick(widget: View) {
                    WebViewActivity.toWebView(this@ScRecordFragment.context, AppConfig.FS_RECORD)
                }
            }, 0, spannable.length, 18)
            // ClickableSpan only receives taps with LinkMovementMethod set; the transparent
            // highlight hides the pressed background.
            tvRecord.movementMethod = LinkMovementMethod.getInstance()
            tvRecord.highlightColor = App.mContext.resources.getColor(android.R.color.transparent)
            tvRecord.text = spannable
        }
    }

    fun request() {
        val service = App.retrofit.create(DollService::class.java)
        service.reqScRecordList(dollId).enqueue(object : Tcallback<BaseEntity<ScRcordBean>>() {
            // Runs asynchronously; on a non-positive success code or null body the adapter keeps
            // its current rows.
            override fun onCallback(t: BaseEntity<ScRcordBean>?, success: Int) {
                if (success > 0 && t != null) {
                    adapter.onLoadSuccess(t.data.list, false)
                }
            }
        })
    }

    private class MyAdapter(context: Context?, layoutId: Int) : RecyclerAdapter<ScRcordBean.LotteryList>(context, layoutId) {
        /**
         * Sets up the placeholder cell that the base adapter binds when it has no rows: a fixed
         * message and image, with one view hidden.
         */
        override fun onBindLoadingView(helper: BaseViewHolder) {
            super.onBindLoadingView(helper)
            helper.apply {
                setVisible(R.id.jk, true)
                setVisible(R.id.cw, false)
                setVisible(R.id.jm, true)
                setText(R.id.jk, "暂无抽赏记录～")
                setImageResource(R.id.jm, R.drawable.u_)
            }
        }

        override fun convert(helper: BaseViewHolder, item: ScRcordBean.LotteryList) {
            helper.setImageUrl(R.id.oo, item.avatar)
            helper.setText(R.id.a9l, item.nick)
            helper.setText(R.id.a7t, item.dollName)
            (helper.getView(R.id.aae) as ComposeTextView).apply {
                setLeftText(item.loRewName)
                // An empty or null fontColor leaves the view's current color; a malformed value
                // makes Color.parseColor throw IllegalArgumentException.
                if (!item.fontColor.isNullOrEmpty()) {
                    setTextColor(Color.parseColor(item.fontColor))
                }
            }
            // Visible on every row but the last: with dataSize 5, positions 0 to 3 pass true and
            // position 4 passes false.
            helper.setVisibleNotGone(R.id.ace, helper.layoutPosition != dataSize - 1)
        }
    }

}
