/*
 * Mutable record of an offer's product, prices, payment type, images and Strategy list. Each field
 * starts at zero or null, so any value left unset reads as that default.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
class TimeOutEntity {
    var totalTime: Int = 0
    var timeOutSec: Long = 0
    var showTimeOut = 0
    var strategyList: List<Strategy>? = null
    var icon: String? = null
    var productId: String? = null
    var productAmount: String? = null
    var price = 0.0
    var defaultPayType = 0
    var originalPrice = 0.0
    var numSum = 0

    /**
     * Kept like the outer class; as a data class, two instances are equal when all three values
     * match.
     */
    @Keep()
    data class Strategy(val endRatio: Int, val startRatio: Int, val time: Int)

    /**
     * 支付宝福利
     */
    var zfbAward = 0
    var position: String? = null//位子
    var images: String? = null// 广告图部分
    var productDesc: String? = null
    var packageId = 0//支付包ID
    var frequency: String? = null//广告frequency
    var aliImage: String? = null//支付宝大图url
    var smallImageWeiXin: String? = null//微信支付活动  小图url
    var smallImageAli: String? = null//支付宝支付活动  小图url
}
