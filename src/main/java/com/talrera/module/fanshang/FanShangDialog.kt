/*
 * Shows a no-title dialog for one room with three tabbed pages: the prize pool, the draw records
 * and the explanation. newInstance stores the room on the fragment. onViewCreated dismisses the
 * dialog when the room is missing; otherwise it attaches a pager adapter and then builds the tab
 * strip. MyAdapter builds each page from the room the first time it is asked for and caches it.
 * The tab strip reads the same tabTitles array, so tabs and pages match by count and position, and
 * ViewPagerHelper keeps the strip in step when the user swipes.
 */
package com.talrera.module.fanshang

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talrera.bean.other.EnterRoomInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.view.KindTitleView
import com.talrera.voicebroadcast.databinding.DialogFanshangBinding
import com.ruibin.szqq.R
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FanShangDialog : CompatDialogK<DialogFanshangBinding>() {

    private var room: EnterRoomInfo.RoomInfo? = null
    /**
     * Both the pager adapter and the tab adapter take their count from this array, so adding a
     * title adds a page, and every position past 1 gets the explanation page.
     */
    private val tabTitles = arrayOf("一番赏赏池", "抽赏记录", "抽赏说明")

    companion object {
        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo): FanShangDialog {
            val args = Bundle()
            val fragment = FanShangDialog()
            fragment.arguments = args
            // The room is held only in a field, not in the arguments bundle, so a dialog recreated
            // by the system has room null and dismisses itself.
            fragment.room = room
            return fragment
        }
    }

    /**
     * Position 0 gets the pool page with the whole room, position 1 the record page with only
     * dollId, and any other position the explanation page.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        // Pages are created once per position and reused afterwards
        private val fragmentCache = SparseArray<Fragment>()

        override fun getItem(p0: Int): Fragment {
            fragmentCache[p0]?.let { return it }
            val fragment = when (p0) {
                0 -> {
                    // room!! is safe here only because the adapter is created after onViewCreated
                    // has returned early for a null room.
                    ShangChiFragment.newInstance(room!!)
                }
                1 -> {
                    ScRecordFragment.newInstance(room!!.dollId)
                }
                else -> {
                    FanShangExplain.newInstance(room!!)
                }
            }

            fragmentCache[p0] = fragment
            return fragment
        }

        override fun getCount(): Int {
            return tabTitles.size
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is built, and DialogFragment builds it after
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.iu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss lets the dismissal go through even if the fragment state has
        // already been saved.
        if (room == null) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.apply {
            val adapter = MyAdapter(childFragmentManager)
            viewpager.adapter = adapter

            setupIndicator()
        }
    }

    private fun setupIndicator() {
        viewBinding?.apply {
            val commonNavigator = CommonNavigator(activity)
            val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getIndicator(p0: Context?): IPagerIndicator? {
                    return null
                }

                override fun getTitleView(p0: Context, p1: Int): IPagerTitleView {
                    val titleView = KindTitleView(activity, R.layout.f_, p1)
                    titleView.textView.text = tabTitles[p1]
                    titleView.setUseBold(true)
                    titleView.setUseImg(true)
                    titleView.setUseGrandient(false)
                    titleView.findViewById<ImageView>(R.id.ot)
                        .setImageResource(R.drawable.rp)
                    titleView.findViewById<TextView>(com.lihang.R.id.text).setTextColor(Color.WHITE)
                    val padding = APPUtils.getWidth(p0, 6f)
                    titleView.lLayout.setPadding(padding, 0, padding, 0)
                    titleView.setNormalSize(p0.resources.getDimension(R.dimen.r6))
                    titleView.setSelectedSize(p0.resources.getDimension(R.dimen.r6))
                    // Tapping a title moves the pager to that position, and the null-safe chain
                    // skips the move once the binding is gone.
                    titleView.setOnClickListener { viewBinding?.viewpager?.currentItem = p1 }

                    return titleView
                }
            }


            commonNavigator.adapter = commonNavigatorAdapter
            indicator.navigator = commonNavigator
            ViewPagerHelper.bind(indicator, viewpager)
            // With three pages, a limit of 2 keeps all of them alive: from page 0, pages 1 and 2
            // are both within two positions.
            viewpager.offscreenPageLimit = 2
        }
    }
}
