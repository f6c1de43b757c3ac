/*
 * Shows the amount paid after an order and offers three ways onward: the order list, the home
 * screen with the mall fragment class passed as an extra, or back. On creation it reads the
 * amount, position and source extras, formats the amount through APPUtils.subZeroAndDot, wires the
 * buttons and posts EVENT_SHOP_FLUSH over EventBus. The source extra decides whether leaving by
 * the back arrow also opens the order list.
 */
package com.talrera.module.order

import android.content.Context
import android.content.Intent
import android.view.View

import com.talrera.compose.bean.MsgEvent
import com.talrera.constant.MyConstants
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.HomeActivity
import com.talrera.module.main.ShopMallNewFragment
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.AcOrderSuccessBinding

import de.greenrobot.event.EventBus

class OrderSuccessActivity : BaseKotlinActivity<AcOrderSuccessBinding>() {

    private var source: Int = 0
    private var position: Int = 0
    private lateinit var amount: String

    companion object {
        /**
         * This overload puts no source extra, so initData falls back to source 0 and back simply
         * closes the screen.
         */
        @JvmStatic
        fun start(context: Context, amount: String, position: Int) {

            val intent = Intent(context, OrderSuccessActivity::class.java)
            intent.putExtra("data", amount)
            intent.putExtra("position", position)

            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, amount: String, position: Int, source: Int) {
            val intent = Intent(context, OrderSuccessActivity::class.java)
            intent.putExtra("data", amount)
            intent.putExtra("position", position)
            intent.putExtra("source", source)

            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        viewBinding?.let { binding ->
            amount = intent.getStringExtra("data")!!
            source = intent.getIntExtra("source", 0)
            position = intent.getIntExtra("position", 0)
            binding.tvPayPrice.setRightText(APPUtils.subZeroAndDot(amount).toString())
            binding.stLeft.setOnClickListener { onOrderListClick(this, it) }
            binding.stRight.setOnClickListener { onHomeClick(this, it) }
            // Posted every time initData runs with a binding present, after both bottom buttons
            // are wired.
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHOP_FLUSH))
            binding.toolbar.setNavigationOnClickListener { onBackClick(this, it) }
        }
    }

    private fun onOrderListClick(activity: OrderSuccessActivity, view: View) {
        APPUtils.dealUrl(activity, "app://orderList")
        activity.finish()
    }

    private fun onHomeClick(activity: OrderSuccessActivity, view: View) {
        val intent = Intent(activity, HomeActivity::class.java)
        // The fragment class is passed as a Serializable extra under the key "class".
        intent.putExtra("class", ShopMallNewFragment::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    private fun onBackClick(activity: OrderSuccessActivity, view: View) {
        // Only source 1 routes to the order list before finishing. A value of 0 or any other value
        // just finishes.
        if (activity.source == 1) {
            APPUtils.dealUrl(activity, "app://orderList")
        }
        activity.finish()
    }

}
