/*
 * Shows a dialog with an image carousel built from a list of ActInfo entries, plus a page
 * indicator. newInstance keeps the list only in a field and not in arguments, so onViewCreated
 * closes the dialog when that field is unset. MyAdapter creates or reuses one ImageView per
 * position and sends each tap either to closing the dialog or to APPUtils.dealUrl. onResume and
 * onPause start and stop the pager's playback.
 */
package com.talrera.module.common

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.talrera.bean.ActInfo
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.view.CRNavigator
import com.talrera.view.LoopViewPager
import com.talrera.voicebroadcast.databinding.DialogActivitiesBinding
import com.ruibin.szqq.R

/**
 * 广告弹窗（轮播Banner）
 */
class ActivitiesDialog : CompatDialogK<DialogActivitiesBinding>() {
    
    private lateinit var infoList: List<ActInfo>
    
    companion object {
        @JvmStatic
        fun newInstance(list: List<ActInfo>): ActivitiesDialog {
            val args = Bundle()
            val fragment = ActivitiesDialog()
            fragment.arguments = args
            fragment.infoList = list
            return fragment
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no list, because newInstance put nothing into arguments, so it
        // dismisses itself instead of showing an empty pager.
        if (!::infoList.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        getViewBinding()?.run {
            vp.adapter = MyAdapter(infoList)
            
            // The navigator gets two colors and an adapter built on this binding; bindIndicator
            // runs before notifyIndicator to tie it to the pager.
            val navigator = CRNavigator(context)
            navigator.setColor(
                App.mContext!!.resources.getColor(R.color.hy),
                App.mContext!!.resources.getColor(R.color.hc)
            )
            navigator.adapter = ActivitiesNavigatorAdapter(this)
            indy.navigator = navigator
            vp.bindIndicator(indy)
            vp.notifyIndicator()
        }
    }
    
    /**
     * Stops the pager's playback while the dialog is paused; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        getViewBinding()?.run {
            vp?.stop()
        }
    }
    
    override fun onResume() {
        super.onResume()
        getViewBinding()?.run {
            vp?.play()
        }
    }
    
    inner class MyAdapter(data: List<ActInfo>) : PagerAdapter(),
        LoopViewPager.LoopAdapter<ActInfo> {
        
        /**
         * Caches one ImageView per position; destroyItem removes a view from the container but not
         * from this cache, so the same view is reused later.
         */
        private val imageViews = SparseArray<ImageView>()
        private val items: MutableList<ActInfo> = ArrayList()
        
        init {
            // getCount and instantiateItem read items, which fillData fills from the passed data.
            fillData(items, data)
        }
        
        override fun getCount(): Int {
            return items.size
        }
        
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
        
        /**
         * On every call the click listener is replaced and the image is loaded again, even for a
         * cached view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var imageView = imageViews[position]
            val context = container.context
            if (imageView == null) {
                imageView = ImageView(context)
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageViews.put(position, imageView)
            }
            val image = items[position]
            imageView.setOnClickListener { v ->
                if (TextUtils.isEmpty(image.url)) {
                    dismissAllowingStateLoss()
                } else {
                    APPUtils.dealUrl(context, image.url)
                }
            }
            ImageUtil.loadInto(context, image.image, imageView)
            container.addView(imageView)
            return imageView
        }
        
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
