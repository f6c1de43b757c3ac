/*
 * Tracking steps of one shipment. Each step's place and time default to empty strings.
 */
package com.talrera.bean

/**
 * 物流轨迹
 */
class LogisticWrap {
    var list: List<Bean>? = null

    class Bean {
        var acceptStation = ""
        var acceptTime = ""
    }
}
