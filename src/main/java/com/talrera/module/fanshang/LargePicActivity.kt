/*
 * Shows a swipeable full-screen gallery of reward images, opened through start with a list and a
 * starting index passed as intent extras. initData reads those extras, attaches MyImageAdapter to
 * the ViewPager and fills the name, counter and reward header for the current page. A page-change
 * listener repeats the same header update on every swipe. Tapping either overlay view or any page
 * image finishes the activity.
 */
package com.talrera.module.fanshang

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talrera.bean.other.ShangChiBean
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.AcLargePicBinding
import com.ruibin.szqq.R
import java.io.Serializable

/**
 * 查看大图
 */
class LargePicActivity :
    BaseKotlinActivity<AcLargePicBinding>() {

    /**
     * Index of the page shown; taken from the intent and then updated on every page change.
     */
    var position: Int = 0
    /**
     * Assigned in initData; reading it earlier throws.
     */
    lateinit var lotteryPoolVos: List<ShangChiBean.LotteryVos>

    private fun closeFromView1(view: View) { finish() }
private fun closeFromView2(view: View) { finish() }
                private fun closeFromPage(view: View) { finish() }

    /**
     * Fills the reward label, the stock text (stock 3 of 10 reads "3/10") and the large type icon
     * for one item.
     */
    private fun showReward(vos: ShangChiBean.LotteryVos) {
        getViewBinding()?.apply {

            tvDesc.setLeftText(ShangChiBean.getTypeString(vos.rewardType))
            tvDesc.setRightText("赏")
            tvNum.setText("${vos.stock}/${vos.totalStock}")
            ivSBg.setImageResource(ShangChiBean.getTypeIconBig(vos.rewardType!!))
        }
    }

    override fun initData() {
        super.initData()
        getViewBinding()?.apply {

            // Falls back to the first page when the extra is missing.
            position = intent.getIntExtra("position", 0)
            // Reads back the list that start stored, cast to ArrayList.
            lotteryPoolVos =
                intent.getSerializableExtra("lotteryPoolVos") as ArrayList<ShangChiBean.LotteryVos>

            viewpager.adapter = MyImageAdapter(lotteryPoolVos)
            // Set after the adapter is attached, so the requested page exists when it is selected.
            viewpager.currentItem = position
            tvName.setText(lotteryPoolVos[position].dollName)
            // One-based counter: the third page of five reads "3/5".
            tvCount.setText("${position + 1}/${lotteryPoolVos.size}")
            showReward(lotteryPoolVos[position])

            // Keeps the header in step with the page swiped to, with the same updates made above
            // for the starting page.
            viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

                override fun onPageSelected(pos: Int) {
                    super.onPageSelected(pos)
                    position = pos
                    tvName.setText(lotteryPoolVos[pos].dollName)
                    tvCount.setText("${pos + 1}/${lotteryPoolVos.size}")
                    showReward(lotteryPoolVos[pos])
                }
            })

            view1.setOnClickListener(::closeFromView1)
            view2.setOnClickListener(::closeFromView2)
        }
    }

    inner class MyImageAdapter(private val items: List<ShangChiBean.LotteryVos>?) :
        PagerAdapter() {
        override fun getCount(): Int {
            return items?.size ?: 0
        }

        /**
         * Reports every page as changed, so a data-set change rebuilds all pages.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

        /**
         * instantiateItem returns the page view itself as its key, so identity comparison matches
         * a page to its view.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Inflates a new page and loads the item's image; tapping that image closes the screen.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val ivPc = View.inflate(this@LargePicActivity, R.layout.kl, null)
            val pc: ImageView = ivPc.findViewById<ImageView>(R.id.pc)
            val vos = items?.get(position)
            ImageUtil.loadInto(this@LargePicActivity, vos?.dollImg, pc)
            container.addView(ivPc)
            pc.setOnClickListener(::closeFromPage)
            return ivPc
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            position: Int,
            lotteryPoolVos: List<ShangChiBean.LotteryVos>
        ) {
            val intent = Intent(context, LargePicActivity::class.java)
            intent.putExtra("position", position)
            // The list must be Serializable, and initData casts it back to ArrayList.
            intent.putExtra("lotteryPoolVos", lotteryPoolVos as Serializable)
            context.startActivity(intent)
        }
    }
}
