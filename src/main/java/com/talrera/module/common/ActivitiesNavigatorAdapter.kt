/*
 * MagicIndicator navigator adapter whose count follows the dialog's looping pager. It supplies no
 * title views and no indicator.
 */
package com.talrera.module.common

import android.content.Context
import com.talrera.view.LoopViewPager
import com.talrera.voicebroadcast.databinding.DialogActivitiesBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** One marker per activity shown in the dialog's pager; markers only, no titles. */
class ActivitiesNavigatorAdapter(private val binding: DialogActivitiesBinding) : CommonNavigatorAdapter() {

    /**
     * Reads showingCount from the LoopAdapter; any other adapter, or no adapter at all, gives 0
     * markers.
     */
    override fun getCount(): Int = (binding.vp.adapter as? LoopViewPager.LoopAdapter<*>)?.showingCount ?: 0

    override fun getTitleView(context: Context, index: Int): IPagerTitleView? = null

    override fun getIndicator(context: Context): IPagerIndicator? = null
}
