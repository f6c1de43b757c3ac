/*
 * Carries personal-center data: coin, doll count, nickname, avatar and optional order-status
 * counts.
 */
package com.talrera.bean

/**
 * 个人中心
 */

data class PersonalCenterEntity(
        val coin: String?,
        val dollNumber: Int,
        val nick: String?,
        val avatar: String?,
        val dollOrderStatus: OrderStatus?
) {
    /**
     * Per-status order counts; the enclosing dollOrderStatus field itself may be null.
     */
    data class OrderStatus(
            val finish: Int,
            val reSend: Int,
            val sendIn: Int,
            val waitSend: Int
    )
}
