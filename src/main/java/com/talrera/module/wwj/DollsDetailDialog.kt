/*
 * Shows a detail dialog for one room, with a header filled from the room and three pages under a
 * tab strip. newInstance stores the room in a field. onViewCreated then builds a CommonNavigator
 * whose titles switch the ViewPager, binds the two with ViewPagerHelper, and fills the header.
 * MyDetailPagerAdapter creates each page lazily and caches it by position. tabTitles sets the
 * count for both the tab strip and the pager.
 */
package com.talrera.module.wwj

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talrera.bean.other.EnterRoomInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.util.image.ImageUtil
import com.talrera.view.KindTitleView
import com.talrera.voicebroadcast.databinding.DialogDollsDetailFullBinding
import com.ruibin.szqq.R
import kotlin.jvm.JvmStatic
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class DollsDetailDialog : CompatDialogK<DialogDollsDetailFullBinding>() {
    private lateinit var room: EnterRoomInfo.RoomInfo
    /**
     * Computed in onViewCreated before the pager adapter is set, so the first page receives the
     * value already derived from the room.
     */
    private var postage = 0

    private val tabTitles = arrayOf("零食详情", "抓中记录", "用户须知")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.iu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops a dialog that has no room, such as one recreated by the system, because every
        // later line reads room.
        if (!::room.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {
            // A dollType of 2 forces postage to 0; any other type uses room.postageNum.
            postage = if (room.dollType == 2) 0 else room.postageNum
            CommonNavigator(context).apply {
                adapter = object : CommonNavigatorAdapter() {
                    // Returning null leaves the tab strip without an indicator, so the selected
                    // tab shows only through the title view's sizes and colours.
                    override fun getIndicator(context: Context): IPagerIndicator? {
                        return null
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return KindTitleView(context, R.layout.f3, index).apply {
                            textView.text = tabTitles[index]
                            this.useImg = true
                            selectedSize = context.resources.getDimension(R.dimen.r6)
                            normalSize = context.resources.getDimension(R.dimen.qi)
                            // As ARGB ints, -0xd2d2d3 is 0xFF2D2D2D and -0x636364 is 0xFF9C9C9C,
                            // both fully opaque.
                            selectedColor = -0xd2d2d3
                            normalColor = -0x636364
                            // Tapping a title sets the pager's current item, and the
                            // ViewPagerHelper binding moves the tab strip to match.
                            setOnClickListener { selectPage(this@run, index, it) }
                        }
                    }

                    private fun selectPage(binding: DialogDollsDetailFullBinding, index: Int, it: View) {
                        binding.vpDolls.currentItem = index
                    }

                    override fun getCount(): Int {
                        return tabTitles.size
                    }
                }
                this.isAdjustMode = true
            }.let { indicatorBottom.navigator = it }
            // With three pages, a limit of 2 keeps every page alive from any position, so
            // switching tabs rebuilds none.
            vpDolls.offscreenPageLimit = 2
            vpDolls.adapter = MyDetailPagerAdapter(childFragmentManager)
            ViewPagerHelper.bind(indicatorBottom, vpDolls)
            ImageUtil.loadInto(this@DollsDetailDialog, room.icon, civImg)
            tvName.text = room.name
            ctvCoin.leftText = room.price
            tvPoint.text = "可兑${room.score}积分"
            vClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private inner class MyDetailPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        private val fragments = SparseArray<Fragment>()
        override fun getItem(position: Int): Fragment {
            var fragment = fragments[position]
            if (fragment == null) {
                // Any position past 1 falls to UserKnowFragment, which with a count of three means
                // only position 2.
                fragment = when (position) {
                    0 -> //娃娃详情
                        NewDollsDetailFragment.newInstance(room.dollId, room, postage)
                    1 -> //抓中记录
                        NewDollsCatchFragment.newInstance()
                    else -> //用户须知
                        UserKnowFragment.newInstance()
                }
                fragments.put(position, fragment)
            }
            return fragment
        }

        override fun getCount(): Int {
            return tabTitles.size
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo): DollsDetailDialog {
            val args = Bundle()
            val fragment = DollsDetailDialog()
            fragment.arguments = args
            // room is held only in a field, not in the arguments bundle; if the system recreates
            // the dialog, room is unset and onViewCreated dismisses it.
            fragment.room = room
            return fragment
        }
    }
}
