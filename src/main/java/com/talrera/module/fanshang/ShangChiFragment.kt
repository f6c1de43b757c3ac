/*
 * Shows the prize pool of one room and hosts a FanShangShowFragment that lists the pool items.
 * initData restores the room and adds the child fragment. It shows an optional guarantee tip and
 * compliance text, then calls loadShangChiList. That call fetches the pool by room.dollId, writes
 * the remaining and total counts into tvCount and passes the items to the child. Between onCreate
 * and onDestroy the fragment listens on EventBus, and a flush event reloads the pool.
 */
package com.talrera.module.fanshang

import android.os.Bundle
import android.text.TextUtils

import com.talrera.bean.other.EnterRoomInfo
import com.talrera.bean.other.ShangChiBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.kt.setRichTextContent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.constant.MyConstants
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.main.WebViewActivity
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.FrShangchiBinding
import com.ruibin.szqq.R

import de.greenrobot.event.EventBus

class ShangChiFragment : BaseKotlinFragment<FrShangchiBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo): ShangChiFragment {
            val args = Bundle()
            args.putSerializable("room", room)

            val fragment = ShangChiFragment()
            fragment.arguments = args
            // The room is kept in a field and also in the arguments bundle, so it can be read back
            // when the system recreates the fragment.
            fragment.room = room
            return fragment
        }
    }

    /**
     * Set by newInstance or restored in initData; loadShangChiList reads its dollId.
     */
    private lateinit var room: EnterRoomInfo.RoomInfo
    lateinit var adapter: RecyclerAdapter<ShangChiBean.LotteryVos>
    var canClick = true
    /**
     * One lazily created child, so the instance added in initData is the same one that later
     * receives setNewData.
     */
    private val fragment: FanShangShowFragment by lazy {
        FanShangShowFragment.newInstance()
    }

    override fun initData() {
        super.initData()
        (arguments?.getSerializable("room") as? EnterRoomInfo.RoomInfo)?.let { room = it }
        viewBinding?.apply {
            // commitAllowingStateLoss lets the add go through even after the host's state has been
            // saved.
            childFragmentManager.beginTransaction().add(R.id.l2, this@ShangChiFragment.fragment).commitAllowingStateLoss()
            // Shown only for a positive value; the "{x}" placeholder in the tip template is
            // replaced, so a value of 30 puts 30 in its place.
            if (room.totalTradingValue > 0) {
                tvBj.show()
                tvBj.text = App.myAccount.data.switchData.run { guaranteedWinTipText }.replace("{x}", room.totalTradingValue.toString())
            }
            // tvTips is hidden when complianceInfo is null or its prizePoolDetail is empty; links
            // in the rich text open WebViewActivity with the tapped target.
            if (room.complianceInfo != null) {
                if (!TextUtils.isEmpty(room.complianceInfo.prizePoolDetail)) {
                    tvTips.show()
                    LogUtil.dx("合规信息：" + room.complianceInfo.prizePoolDetail)
                    tvTips.setRichTextContent(room.complianceInfo.prizePoolDetail) {
                        WebViewActivity.toWebView(this@ShangChiFragment.context, it)
                    }
                } else {
                    tvTips.hide()
                }
            } else {
                tvTips.hide()
            }

            loadShangChiList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * de.greenrobot EventBus finds this handler by the name onEventMainThread and calls it on the
     * main thread for every posted MsgEvent; other what values are ignored.
     */
    fun onEventMainThread(msgEvent: MsgEvent) {
        // EVENT_FLUSH_LOTTERY resets canClick and reloads the pool counts, so remaining stock stays
        // current after another screen changes it.
        if (msgEvent.what == MyConstants.EVENT_FLUSH_LOTTERY) {
            canClick = true
            loadShangChiList()
        }
    }

    private fun loadShangChiList() {
        val service = App.retrofit.create(DollService::class.java)
        service.requestShangChi(room.dollId).enqueue(object : Tcallback<BaseEntity<ShangChiBean>>(this) {
            override fun onCallback(result: BaseEntity<ShangChiBean>, i: Int) {
                // Only a positive result code updates the counts and the child list; otherwise
                // both keep their previous content.
                if (i > 0) {
                    // The safe call skips the text when the view is gone; leftNum 12 and poolNum
                    // 80 produce "剩余12/总数80" inside the brackets.
                    viewBinding?.tvCount?.text = "全部商品【剩余${result.data.leftNum}/总数${result.data.poolNum}】"
                    this@ShangChiFragment.fragment.setNewData(result.data.list)
                }
            }
        })
    }

}
