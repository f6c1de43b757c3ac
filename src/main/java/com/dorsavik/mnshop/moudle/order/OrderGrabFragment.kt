/*
 * Shows four order tabs in a ViewPager, each an OrderChildFragment built with the status id at the
 * same index of statusId, under a MagicIndicator title strip. The fragment listens on EventBus
 * from onCreateView to onDestroyView and refreshes matching tabs for two event codes, while a tab
 * selection or a handlerSwitch call from the parent refreshes one tab. Every refresh goes through
 * MyViewPageAdapter.getItem, which returns the instance the pager attached.
 */
package com.dorsavik.mnshop.moudle.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talrera.compose.bean.MsgEvent
import com.talrera.constant.MyConstants
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.order.OrderChildFragment
import com.talrera.util.APPUtils
import com.talrera.view.KindTitleView
import com.talrera.voicebroadcast.databinding.FrOrderGrabBinding
import com.ruibin.szqq.R
import de.greenrobot.event.EventBus
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class OrderGrabFragment : BaseKotlinFragment<FrOrderGrabBinding>() {

    private lateinit var pageAdapter: MyViewPageAdapter
    private var tabTitles = arrayOf(
        "全部", "待发货", "待收货", "已完成"
    )
    /**
     * Tab to open first, 0 to 3 in tabTitles order, applied at the end of onViewCreated.
     */
    var jumpPos: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)

    }

    /**
     * EventBus calls this by name on the main thread for each posted MsgEvent; codes not listed
     * are ignored.
     */
    fun onEventMainThread(msgEvent: MsgEvent) {
        when (msgEvent.what) {
            // Refreshes the first two tabs, statuses 0 and 2; getItem builds a tab first if the
            // pager has not created it yet.
            2057 -> {
                pageAdapter.getItem(0).refreshOnTypeChanged()
                pageAdapter.getItem(1).refreshOnTypeChanged()

            }
            // Refreshes the first and third tabs, statuses 0 and 3.
            MyConstants.EVENT_FLUSH_ORDER_LIST_FOR_SHOUHUO -> {
                pageAdapter.getItem(0).refreshOnTypeChanged()
                pageAdapter.getItem(2).refreshOnTypeChanged()

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = viewBinding ?: return

        pageAdapter = MyViewPageAdapter(childFragmentManager, OrderChildFragment.ORDERGRAB)
        viewBinding.viewPager.adapter = pageAdapter
        viewBinding.viewPager.addOnPageChangeListener(pageChangeListener)

        initIndicator()
        //执行滑动
        viewBinding.viewPager.currentItem = jumpPos
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(p0: Int) {
        }

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
        }

        override fun onPageSelected(position: Int) {
            val fragment = pageAdapter.getItem(position)
            fragment.refreshOnTypeChanged()
        }
    }


    /**
     * Refreshes only the first tab; OrderFragment calls this when its page holding this fragment
     * is selected.
     */
    fun handlerSwitch() {
        pageAdapter.getItem(0).refreshOnTypeChanged()
    }


    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(con: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = KindTitleView(con, R.layout.f_, index)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(con, R.color.aq)
                simplePagerTitleView.normalColor = ContextCompat.getColor(con, R.color.cy)
                val textView = simplePagerTitleView.textView
                textView.text = tabTitles[index]
                val pading = APPUtils.getWidth(con, 6.2f)
                val paddings = APPUtils.getWidth(con, 6.8f)
                // The first tab's left edge and the last tab's right edge take the 6.2 width,
                // every inner edge the 6.8 one: index 0 gets (6.2, 0, 6.8, 0), index 3 gets (6.8,
                // 0, 6.2, 0).
                if (index == 0) {
                    simplePagerTitleView.getLLayout().setPadding(pading, 0, paddings, 0)
                } else if (index == tabTitles.size - 1) {
                    simplePagerTitleView.getLLayout().setPadding(paddings, 0, pading, 0)
                } else {
                    simplePagerTitleView.getLLayout().setPadding(paddings, 0, paddings, 0)
                }
                simplePagerTitleView.setNormalSize(con.resources.getDimension(R.dimen.qi))
                simplePagerTitleView.setSelectedSize(con.resources.getDimension(R.dimen.r6))
                simplePagerTitleView.setIndicatorImgRes(R.drawable.ro)
                simplePagerTitleView.setUseBold(true)
                simplePagerTitleView.setUseImg(true)
                // The listener sits on the text view, so only taps on the text switch tabs.
                textView.setOnClickListener { viewBinding?.viewPager?.currentItem = index }
                return simplePagerTitleView
            }
        }
        viewBinding?.indicator?.navigator = commonNavigator
        ViewPagerHelper.bind(viewBinding?.indicator, viewBinding?.viewPager)
    }


    /**
     * Inner so it can read tabTitles; its jumpPos parameter receives OrderChildFragment.ORDERGRAB.
     */
    inner class MyViewPageAdapter(fm: FragmentManager?, private var jumpPos: Int) : FragmentPagerAdapter(fm!!) {

        var data: Array<OrderChildFragment?> = arrayOfNulls(tabTitles.size)

        /**
         * Status id per tab position, so position 1 maps to 2 and position 3 to 4.
         */
        var statusId: IntArray = intArrayOf(0, 2, 3, 4)

        override fun getItem(position: Int): OrderChildFragment {
            if (data[position] == null) {
                data[position] = OrderChildFragment.newInstance(statusId[position])
            }
            return data[position]!!
        }

        override fun getCount(): Int {
            return tabTitles.size
        }

        /**
         * super.instantiateItem may return a fragment the FragmentManager already holds instead of
         * calling getItem; storing it in data makes later getItem calls return that attached
         * instance.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as OrderChildFragment
            data[position] = fragment
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }


    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): OrderGrabFragment {
            val args = Bundle()
            val fragment = OrderGrabFragment()
            fragment.jumpPos = position
            fragment.arguments = args
            return fragment
        }
    }
}
