/*
 * ipv6 defaults to false, and ip stays null until something sets it.
 */
package com.talrera.bean

/**
 * 是否走ipv6，以及ipv6地址
 */
class IPv6Entity {
    var ipv6 = false
    var ip: String? = null
}
