/*
 * Hosts an OrderFragment. start() passes a position as the "pos" extra, and initData() builds the
 * fragment from that value, using 0 when the extra is absent. It then swaps the fragment into the
 * activity's layout with a replace transaction.
 */
package com.talrera.module.order

import android.content.Context
import android.content.Intent

import com.talrera.module.base.BaseKotlinActivity
import com.talrera.voicebroadcast.databinding.AcOrderBinding
import com.ruibin.szqq.R
import com.dorsavik.mnshop.moudle.order.OrderFragment

class OrderActivity : BaseKotlinActivity<AcOrderBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, pos: Int) {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra("pos", pos)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        val orderFragment = OrderFragment.newInstance(intent.getIntExtra("pos", 0))
        supportFragmentManager.beginTransaction().replace(R.id.l4, orderFragment).commit()
    }
}
