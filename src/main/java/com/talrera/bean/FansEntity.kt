package com.talrera.bean

/**
 * 用户公众号信息
 */
data class FansEntity(
        val wechat : String,
        val url: String
)
