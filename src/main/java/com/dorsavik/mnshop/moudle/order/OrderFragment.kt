/*
 * Hosts a ViewPager with a single OrderGrabFragment page and a one-tab MagicIndicator title strip
 * bound to it. newInstance stores the start position in jumpPos, onViewCreated passes it through
 * MyAdapter to OrderGrabFragment.newInstance, and each page selection fetches that page from the
 * adapter and calls handlerSwitch on it.
 */
package com.dorsavik.mnshop.moudle.order

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.view.KindTitleView
import com.talrera.voicebroadcast.databinding.FrOrderBinding
import com.ruibin.szqq.R
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class OrderFragment : BaseKotlinFragment<FrOrderBinding>() {
    /**
     * Built in onViewCreated before initIndicator, because the title views and the page listener
     * both read it, and reading a lateinit field before it is set throws.
     */
    private lateinit var mAdp: MyAdapter
    /**
     * Start position for the child page, set by newInstance and kept only in this field, since the
     * arguments Bundle stays empty.
     */
    var jumpPos = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = viewBinding ?: return

        mAdp = MyAdapter(childFragmentManager, jumpPos)
        initIndicator()
        viewBinding.viewpager.adapter = mAdp
        viewBinding.viewpager.addOnPageChangeListener(pageChangeListener)
        // Posted so the reset runs after the current setup pass, once adapter and listener are in
        // place; it selects page 0, the only page.
        viewBinding.viewpager.post { resetPosition(viewBinding) }
    }

    private fun resetPosition(binding: FrOrderBinding) {
        binding.viewpager.currentItem = 0;
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Caches each page in data so getItem returns the same instance the listener casts and calls
     * handlerSwitch on; jump_pos goes to the child when first built.
     */
    private class MyAdapter(fm: FragmentManager?, var jump_pos: Int) : FragmentPagerAdapter(fm!!) {
        var titles = arrayOf(
            "商城订单",
        )
        var data = arrayOfNulls<Fragment>(titles.size)

        override fun getItem(position: Int): Fragment {
            if (data[position] != null) {
                return data[position]!!
            }
            // Only position 0 has a case; getCount keeps positions below titles.size, which is 1.
            when (position) {
                0 -> data[position] = OrderGrabFragment.newInstance(jump_pos)
            }
            return data[position]!!
        }

        override fun getCount() = titles.size

        /**
         * Returns the first title for every position, which matches the single entry in titles.
         */
        override fun getPageTitle(position: Int): CharSequence = titles[0]
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getCount(): Int {
                return 1
            }


            override fun getTitleView(con: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = KindTitleView(con, R.layout.ao, index)
                val textView = simplePagerTitleView.textView
                textView.text = mAdp.getPageTitle(index)

                simplePagerTitleView.selectedColor = ContextCompat.getColor(con, R.color.aq)
                simplePagerTitleView.normalColor = ContextCompat.getColor(con, R.color.cy)
                //自动设置颜色和大小
                simplePagerTitleView.setUseGrandient(true)
                // If viewBinding is null when tapped, the safe calls make the tap do nothing.
                simplePagerTitleView.setOnClickListener { viewBinding?.viewpager?.currentItem = index }
                return simplePagerTitleView
            }
        }
        viewBinding?.indyState?.navigator = commonNavigator
        // Links the pager's scroll and selection events to the indicator so the title strip
        // follows swipes.
        ViewPagerHelper.bind(viewBinding?.indyState, viewBinding?.viewpager)
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(p0: Int) {
        }

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
        }

        override fun onPageSelected(position: Int) {
            // getItem returns the cached page, building it first if needed; only an
            // OrderGrabFragment gets handlerSwitch.
            when (val fragment = mAdp.getItem(position)) {
                is OrderGrabFragment -> {
                    fragment.handlerSwitch()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): OrderFragment = OrderFragment().apply {
            jumpPos = position
            arguments = Bundle()
        }
    }

}
