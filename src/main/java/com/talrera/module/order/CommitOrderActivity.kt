/*
 * Runs the checkout screen for an order passed in as a ConfirmOrderVo. It builds one PayShopReq
 * from the launch extras, lists the goods and totals, and keeps that request updated as the user
 * switches payment method and address. After layout it fetches the WeChat pay config and the
 * default address. A kept address is checked off the main thread by AddressChecker, whose result
 * returns as an event that sets addressValid. The pay button proceeds only once addressValid is
 * false, then routes by moneyType to payOrder or payByBalance. Other MsgEvents replace the address
 * or resubmit the order to refresh the goods and the total.
 */
package com.talrera.module.order

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.bean.ConfirmOrderVo
import com.talrera.bean.OrderGoodsVo
import com.talrera.bean.PayShopReq
import com.talrera.bean.address.Address
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.ToastUtil
import com.talrera.constant.MyConstants
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.AcCommitOrderBinding
import com.ruibin.szqq.R

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

class CommitOrderActivity : BaseKotlinActivity<AcCommitOrderBinding>() {

    /**
     * Created in initData and given the goods list inside the posted block; the 2008 event later
     * replaces its data wholesale.
     */
    private lateinit var adapter: RecyclerAdapter<OrderGoodsVo>

    private var confirmOrder: ConfirmOrderVo? = null
    /**
     * The address the pay request will use. It stays null when none came back, or when the default
     * lookup returned an address not flagged as default.
     */
    private var address: Address? = null

    /**
     * 地址校验结果：null 表示尚无地址，true 时不可支付
     */
    private var addressValid: Boolean? = null

    /**
     * Launch mode read from the "position" extra; 0 and any other value build different requests
     * in initData.
     */
    private var position = 0

    // 娃娃价格
    private var dollPrice: String? = null

    companion object {

        /**
         * These extra keys must match the ones initData reads. orderInfo is read back with
         * getSerializableExtra, so it travels as a Serializable.
         */
        @JvmStatic
        fun start(
            context: Context,
            orderInfo: ConfirmOrderVo,
            position: Int,
            price: String
        ) {
            val intent = Intent(context, CommitOrderActivity::class.java)
            intent.putExtra("data", orderInfo)
            intent.putExtra("position", position)
            intent.putExtra("doll", price)
            context.startActivity(intent)
        }
    }

    /**
     * Built in initData, then changed in place by the payment-method buttons, the pay button and
     * the 2008 resubmit, so it must exist before any of those run.
     */
    private lateinit var payShopReq: PayShopReq

    override fun initData() {
        super.initData()
        // A missing extra yields null here, which the check below turns into a toast and an
        // immediate finish. The early return also leaves payShopReq, adapter and the click
        // listeners unset.
        confirmOrder = intent.getSerializableExtra("data") as ConfirmOrderVo?
        position = intent.getIntExtra("position", 0)
        dollPrice = intent.getStringExtra("doll")
        if (confirmOrder == null) {
            ToastUtil.show("订单异常，请取消后重新创建！")
            finish()
            return
        }

        // For position 0 the request is type 2 with skuId 0, num 1, and empty price and score. For
        // any other position, e.g. 1 with totalNum 3, it is type 1 with the first good's skuId and
        // score, num 3 and the "doll" price, so goodList must then hold at least one entry.
        payShopReq = PayShopReq().apply {
            type = if (position == 0)  2 else 1
            skuId = if (position == 0) 0L else confirmOrder!!.goodList[0].skuId
            price = if (position == 0) "" else dollPrice
            num = if (position == 0) 1 else confirmOrder!!.totalNum
            score = if (position == 0) "" else confirmOrder!!.goodList[0].score
            moneyType = confirmOrder!!.moneyType
        }

        getViewBinding()?.apply {
            adapter = object : RecyclerAdapter<OrderGoodsVo>(this@CommitOrderActivity,
                R.layout.he
            ) {
                // Each row shows the item's image, name, skuStr and count, with price and countRmb
                // prefixed by the yuan sign.
                override fun convert(helper: BaseViewHolder, item: OrderGoodsVo) {
                    helper.setImageUrlQuick(R.id.ql, item.image)
                    helper.setText(R.id.a8f, item.name)
                    helper.setText(R.id.a_c, "¥" + item.price)
                    helper.setText(R.id.a6b, "¥" + item.countRmb)
                    helper.setText(R.id.a7l, item.skuStr)
                    helper.setText(R.id.a7c, item.count.toString())
                }
            }
            rvList.layoutManager = LinearLayoutManager(this@CommitOrderActivity)
            val lineSpace = resources.getDimensionPixelSize(R.dimen.r6)
            rvList.addItemDecoration(LinearDivider(lineSpace))

            // Filling the list and starting both network requests is deferred to a message posted
            // on the pay button, so it runs after initData returns and the view is attached.
            stPay.post {

                rvList.adapter = adapter
                tvSum.text = "共" + confirmOrder?.totalNum + "件 合计："
                adapter.onLoadSuccess(confirmOrder?.goodList, false)
                tvPriceSum.setRightText(APPUtils.subZeroAndDot(confirmOrder?.totalPrice).toString())

                stPay.setText("立即支付")

                showView(frame)
                // 默认选中支付宝支付
                bnAli.isActivated = true
                reqWxConfig()
                loadDefaultAddress()
            }

            // 查看收货地址
            ivAddress.setOnClickListener {
                APPUtils.dealUrl(this@CommitOrderActivity, "app://addrList")
            }

            // 支付宝支付
            bnAli.setOnClickListener {
                bnAli.isActivated = true
                bnWx.isActivated = false
                payShopReq.payType = 0
            }
            // 微信支付
            bnWx.setOnClickListener {

                bnAli.isActivated = false
                bnWx.isActivated = true
                payShopReq.payType = 1
            }

            // 立即支付
            stPay.setOnClickListener {
                if (addressValid == null) {
                    ToastUtil.show("请填写收货地址！")
                    return@setOnClickListener
                }
                // A true value blocks payment: addressValid holds the inverse of the checker's isValidate.
                if (addressValid == true) {
                    ToastUtil.show("收货地址不合规，请重新填写！")
                    return@setOnClickListener
                }

                // addressId comes from whichever address was last loaded or picked; the two checks
                // above look only at addressValid.
                payShopReq.addressId = address?.addressId

                payShopReq.productType = "5"

                // Only moneyType 0 and 1 lead anywhere; any other value makes the tap do nothing
                // once the address checks pass.
                if (payShopReq.moneyType == 0) {
                    payOrder()
                }else if (payShopReq.moneyType == 1)
                {
                    payByBalance()
                }


            }
        }
    }

    private fun loadDefaultAddress() {
        // A non-positive i leaves the address and its views untouched. Otherwise the response
        // decides both the stored address and what the header shows.
        App.retrofit.create(DollService::class.java).defaulAddr.enqueue(object: Tcallback<BaseEntity<Address>>() {

            override fun onCallback(addressBaseEntity: BaseEntity<Address>?, i: Int) {
                if (i <= 0) {
                    return
                }
                address = addressBaseEntity?.data
                getViewBinding()?.apply {
                    // An address that comes back but is not marked as the default is shown and
                    // kept the same way as no address, so the user picks one.
                    if (address != null) {
                        if (address!!.defaultSelection) {
                            showView(tvPhone, tvAddress)
                            tvName.text = address!!.getToname()
                            tvPhone.text = address!!.phone
                            tvAddress.text = address!!.fullAddress
                        } else {
                            address = null
                            tvName.text = "请选择收货地址"
                            hideView(tvPhone, tvAddress)
                        }
                    } else {
                        tvName.text = "请选择收货地址"
                        hideView(tvPhone, tvAddress)
                    }
                }

                // Validation runs only for an address kept above, on the disk IO executor. On
                // first load addressValid stays null until its event arrives, so the pay button
                // asks for an address in the meantime.
                address?.let {
                    AppExecutors.diskIO().execute(
                        AddressChecker(
                            this@CommitOrderActivity,
                            it
                        )
                    )
                }
            }
        }.acceptNullData(true))
    }

    /**
     * EventBus delivers this on the main thread by its method-name convention. The flag is stored
     * inverted, so isValidate false gives true, and the pay button then rejects the address.
     */
    fun onEventMainThread(addressValidate: AddressChecker.AddressValidate) {
        addressValid = !addressValidate.isValidate
    }

    /**
     * Writes the returned miniAppId and wechatType into App.myAccount's switchData, which is
     * global state outside this screen. A non-positive i leaves the previous values in place.
     */
    fun reqWxConfig() {
        App.retrofit.create(DollService::class.java).reqWechatConfig()
            .enqueue(object : Tcallback<BaseEntity<PayConfigInfo?>>() {
                override fun onCallback(entity: BaseEntity<PayConfigInfo?>?, i: Int) {
                    if (i <= 0) {
                        return
                    }
                    App.myAccount.data.switchData.payAppId = entity?.data?.miniAppId
                    App.myAccount.data.switchData.wechatPay = entity?.data?.wechatType!!
                }
            })
    }


    /**
     * Dispatches on msgEvent.what; values not matched here are ignored.
     */
    override fun onEventMainThread(msgEvent: MsgEvent) {
        when (msgEvent.what) {
            // 缺货商品
            2006 -> {
                val resp = msgEvent.obj as PrepayResp
                val commonList = arrayListOf<OrderGoodsVo>()
                for (map in resp.noStockList) {
                    val good = OrderGoodsVo()
                    good.name = map["name"]
                    good.image = map["image"]
                    // count must be present and numeric: a missing key fails at the !!, and
                    // non-numeric text throws NumberFormatException.
                    good.count = map["count"]!!.toInt()
                    commonList.add(good)
                }
            }
            // 选中收货地址
            MyConstants.EVENT_ADDRESS_SELECT -> {
                val obj = msgEvent.obj
                // The event's obj is turned into a string and sent as the address lookup key.
                App.retrofit.create(DollService::class.java)
                    .getAddrInfo(obj.toString())
                    .enqueue(object : Tcallback<BaseEntity<Address>>() {
                        override fun onCallback(
                            entity: BaseEntity<Address>?,
                            i: Int
                        ) {
                            if (i <= 0 || entity?.data == null) {
                                return
                            }
                            address = entity?.data as Address
                            // A picked address is marked payable at once without running
                            // AddressChecker, replacing any earlier result.
                            addressValid = false
                            getViewBinding()?.apply {
                                showView(tvPhone, tvAddress)
                                tvName.setText(address!!.getToname())
                                tvPhone.setText(address!!.phone)
                                tvAddress.setText(address!!.fullAddress)
                            }
                        }
                    }.acceptNullData(true))
            }
            // 重新提交订单并刷新商品与总价
            2008 -> {
                // Price is cleared before resubmitting. skuId is narrowed from Long to Int, so an
                // id beyond Int range would wrap.
                payShopReq.price = ""
                App.chargeRetrofit.create(DollService::class.java)
                    .commitOrder(payShopReq.type, payShopReq.skuId.toInt(), payShopReq.num, payShopReq.price,
                        payShopReq.score, payShopReq.moneyType, payShopReq.saleActId)
                    .enqueue(object : Tcallback<BaseEntity<ConfirmOrderVo>>() {
                        override fun onCallback(entity: BaseEntity<ConfirmOrderVo>?, i: Int) {
                            if (entity == null) {
                                return
                            }
                            // Only a positive i with code 200 refreshes the list and the total.
                            // Any other reply with a non-null entity posts EVENT_SHOP_FLUSH
                            // instead.
                            if (i > 0 && entity.code == 200) {
                                adapter.setNewData(entity.data.goodList)
                                getViewBinding()?.tvPriceSum?.setRightText(
                                    APPUtils.subZeroAndDot(entity.data?.totalPrice).toString())
                            } else {
                                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHOP_FLUSH))
                                val data = entity.data
                                if (data != null) {
                                    data.noStockList.isEmpty()
                                }
                            }
                        }
                    })
            }
        }
    }


    private fun payOrder() {
        // On success the order screen opens with the paid amount and the chosen payType, and this
        // screen closes; info must then be non-null.
        ComposeManager.payV2(this, payShopReq, object : PayAdapter() {
            override fun onPayDone(success: Boolean, result: String?,
                info: QueryOrderResp?) {
                super.onPayDone(success, result, info)
                if (success) {
                    OrderSuccessActivity.start(this@CommitOrderActivity, info!!.amount,
                        payShopReq.payType)

                    finish()
                    return
                }

                // On failure a dialog offers two choices. Leaving finishes the screen, and paying
                // again calls payOrder with the same payShopReq.
                MessageDialog.newCleanIns()
                    .setTitle("温馨提示")
                    .setMsg("刚才选择的商品没有支付成功，已生成订单，请尽快完成支付避免宝贝被抢完")
                    .setButton("确认离开", "立即支付")
                    .setNegativeListener(View.OnClickListener {
                        finish()
                    })
                    .setOnClickListener(View.OnClickListener {
                        payOrder()
                    })
                    .showAllowingLoss(supportFragmentManager, null)
            }
        })
    }


    private fun payByBalance() {


    }

}
